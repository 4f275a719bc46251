/*
 * Casts each upstream value to a JSON String, parses it with a new Gson into the given type, and
 * forwards the result downstream.
 */
package com.brinetia.common.util.storage

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class JsonFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val type: Type,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val json = value as String

        downstream.emit(Gson().fromJson(json, type))
    }
}
