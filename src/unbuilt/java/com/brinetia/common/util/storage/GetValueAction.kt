/*
 * One-shot read: takes only the first snapshot of the dataStore data, then resolves the key
 * through context.getValue with the given default, instead of observing changes.
 */
package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

internal class GetValueAction(private val context: Context, private val key: Preferences.Key<Any>, private val defaultValue: Any) {
    suspend operator fun invoke(): Any? {
        val preferences = context.dataStore.data.first()
        return context.getValue(preferences, key =  key,defaultValue)
    }
}
