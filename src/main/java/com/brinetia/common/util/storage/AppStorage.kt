package com.brinetia.common.util.storage

import android.content.Context
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import java.util.LinkedList

/**
 * The app's key-value storage under the names its callers use; [PrefUtils] holds the code.
 */
object AppStorage {

    fun save(context: Context, key: String, value: String) = PrefUtils.putString(context, key, value)

    /**
     * Null when nothing is stored under the key.
     */
    fun load(context: Context, key: String): String? = PrefUtils.getString(context, key)

    fun getBoolean(context: Context, key: String): Boolean = PrefUtils.getBoolean(context, key)

    suspend fun saveBoolean(context: Context, key: String, value: Boolean) = PrefUtils.putBoolean(context, key, value)

    suspend fun putBoolean(context: Context, key: String, value: Boolean) = PrefUtils.putBoolean(context, key, value)

    /**
     * An empty string when nothing is stored under the key.
     */
    suspend fun getString(context: Context, key: String): String = PrefUtils.getStringAsync(context, key)

    suspend fun saveString(context: Context, key: String, value: String) = PrefUtils.putStringAsync(context, key, value)

    /**
     * The JSON list stored under the key; empty when absent or unreadable.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(context: Context, key: String, type: TypeToken<out LinkedList<T>?>): LinkedList<T> =
        PrefUtils.getJsonList(context, key, type as TypeToken<LinkedList<T>>)

    fun <T> loadList(context: Context, type: TypeToken<LinkedList<T>>): LinkedList<T> = PrefUtils.getClickFails(context, type)

    fun observeTutorialVisibility(context: Context): Flow<Boolean> = PrefUtils.tutorialVisibility(context)
}
