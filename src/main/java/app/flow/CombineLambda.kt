package app.flow

import kotlinx.coroutines.flow.FlowCollector

class CombineLambda(
    private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<Any?>,
        p2: Array<Any?>
    ) {
        // Needs at least six entries, or indexing throws; extra entries are ignored.
        val a = p2[0]
        val b = p2[1]
        val c = p2[2]
        val d = p2[3]
        val e = p2[4]
        val p = p2[5]

        p1.emit(transform(a, b, c, d, e, p))
    }
}
