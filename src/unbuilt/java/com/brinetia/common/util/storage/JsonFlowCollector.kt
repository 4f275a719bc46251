package com.brinetia.common.util.storage

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class JsonFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val json = value as String

        Gson().fromJson(json, null as Type?)
    }
}
