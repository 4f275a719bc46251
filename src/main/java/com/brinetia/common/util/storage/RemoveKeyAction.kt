/*
 * DataStore edit step that removes the entry stored under a string preferences key built from the
 * given name.
 */
package com.brinetia.common.util.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class RemoveKeyAction(private val key: String) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences.remove(stringPreferencesKey(key))
    }
}
