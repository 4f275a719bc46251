/*
 * Adapts a six-argument transform into a combine-style block. It takes the first six entries of
 * the values array, transforms them and emits the result to the collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class CombineLambda(
    private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        values: Array<Any?>
    ) {
        val a = values[0]
        val b = values[1]
        val c = values[2]
        val d = values[3]
        val e = values[4]
        val f = values[5]

        collector.emit(transform(a, b, c, d, e, f))
    }
}
