/*
 * Collector that turns each incoming preferences snapshot into the value context.getValue resolves
 * for this key and default, then emits it downstream. It does the same lookup as GetValueAction,
 * but for every snapshot rather than only the first.
 */
package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferencesMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val context: Context,
    private val key: Preferences.Key<Any>,
    private val defaultValue: Any,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) = downstream.emit(
        context.getValue(
            preferences,
            key = key,
            defaultValue,
        )
    )
}
