/*
 * Suspending action that writes the given value under the key by delegating to context.putValue.
 */
package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences

internal class PutValueAction(private val context: Context, private val key: Preferences.Key<Any>, private val value: Any)  {
    suspend operator fun invoke() = context.putValue(key,value)
}
