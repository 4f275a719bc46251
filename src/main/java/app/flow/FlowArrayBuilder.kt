/*
 * Supplies a fresh all-null array sized to the number of flows.
 */
package app.flow

import kotlinx.coroutines.flow.Flow

class FlowArrayBuilder(val flows: Array<out Flow<*>>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
