/*
 * Suspending action that hands clearing the store with this name to clearNamedStore.
 */
package com.brinetia.common.util.storage

import android.content.Context

internal class ClearNamedStoreAction(private val context: Context, private val name: String)  {
    suspend operator fun invoke() {
        context.clearNamedStore(name)
    }
}
