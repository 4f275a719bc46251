package app.flow

import kotlinx.coroutines.flow.Flow

class FlowArrayBuilder : Function0<Array<Any?>> {
    val flows: Array<Flow<*>>? = null
    override fun invoke(): Array<Any?> {
        // Returns a new array of nulls with one slot per flow.
        return arrayOfNulls(flows!!.size)
    }
}
