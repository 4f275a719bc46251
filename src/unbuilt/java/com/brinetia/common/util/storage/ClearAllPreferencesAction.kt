/*
 * Clears every entry of the context's dataStore in one edit and returns the resulting, now empty,
 * preferences.
 */
package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal class ClearAllPreferencesAction(private val context: Context) {
    suspend operator fun invoke(): Preferences = context.dataStore.edit { it.clear() }
}
