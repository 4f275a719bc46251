/*
 * Wraps a Jetpack DataStore of preferences, one per process name, behind typed read and write
 * helpers. Every read goes through getValue, which switches to the IO dispatcher, takes the first
 * snapshot of the data flow and looks up the key through readPreference with a default. Every
 * write goes through putValue, which edits the store on the same dispatcher. JSON helpers keep
 * lists, maps and objects as strings and decode them with Gson, falling back to an empty
 * collection or null when anything throws. Non-suspending variants wrap these calls in
 * runBlocking, so they block the calling thread until the store answers.
 */
package com.brinetia.common.util.storage

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.process.ProcessNames
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedList

object PrefUtils {

    /**
     * The delegate creates one store per name, so processes with different names read and write
     * separate preference files.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = ProcessNames.getCurrentProcessName()
    )

    // Reads the data store once so that it is loaded
    suspend fun preloadDataStore(context: Context) {
        try {
            // Taking the first emission makes the store read its file; a read failure is reported
            // as an analytics event instead of being thrown.
            context.dataStore.data.first()
        } catch (e: IOException) {
            Bundle().apply { putString("message", e.message) }
            Analytics.sendToMixPanel(context, "DATA_STORE_ERROR_PRELOAD")
        }
    }

    suspend fun <T> getJsonList(
        context: Context?,
        key: String?,
        typeToken: TypeToken<LinkedList<T>>
    ): LinkedList<T> {
        val defaultList = LinkedList<T>()
        // A null key or malformed JSON throws inside this block and is turned into an empty list.
        return try {
            val preferenceKey = stringPreferencesKey(key!!)
            val stringifiedList = getValue(context, preferenceKey, "")
            val listType: Type = typeToken.type
            Gson().fromJson(stringifiedList, listType)
        } catch (th: Throwable) {
            defaultList
        }
    }

    /**
     * Decodes a JSON object of string keys to integer values; a null key or bad JSON yields an
     * empty map instead of an exception.
     */
    suspend fun getMapAsync(context: Context?, key: String?): Map<String, Int> {
        val defaultMap: Map<String, Int> = HashMap()
        val mapType: Type = object : TypeToken<Map<String, Int>>() {}.type
        return try {
            val preferenceKey = stringPreferencesKey(key!!)
            val stringifiedMap = getValue(context, preferenceKey, "")
            Gson().fromJson(stringifiedMap, mapType)
        } catch (ex: Throwable) {
            defaultMap
        }

    }

    suspend fun <T> getObjectValue(context: Context?, key: String?, objectClass: Class<T>?): T? {
        // Any exception, whether from a null key or from decoding, yields null.
        return try {
            val preferenceKey = stringPreferencesKey(key!!)
            val json = getValue(context, preferenceKey, "")
            Gson().fromJson(json, objectClass)
        } catch (ex: Exception) {
            null
        }
    }

    private suspend fun <T> putValue(context: Context?, key: Preferences.Key<T>, value: T) {
        withContext(Dispatchers.IO) {
            // edit applies the change as one atomic transaction and suspends until it has been
            // written.
            context!!.dataStore.edit {
                it[key] = value
            }
        }
    }

    private suspend fun <T> getValue(
        context: Context?,
        key: Preferences.Key<T>,
        defaultValue: T
    ): T {
        return withContext(Dispatchers.IO) {
            // Only the current snapshot is used, because first() stops collecting after one value.
            context!!.dataStore.data.map {
                readPreference(context, it, key, defaultValue)
            }.first()
        }
    }

    private fun <T> readPreference(context: Context, value: Preferences, key: Preferences.Key<T>, default: T): T {
        return try {
            // A key absent from the snapshot yields the caller's default.
            value[key] ?: default
        } catch (e: IOException) {
            Bundle().apply { putString("message", e.message) }
            Analytics.sendToMixPanel(context, "DATA_STORE_ERROR_RUNTIME")
            default
        }
    }

    /**
     * Unlike the other readers, this returns a live flow that emits again whenever the store
     * changes; the flag counts as visible until it is stored as false.
     */
    fun tutorialVisibility(context: Context): Flow<Boolean> {
        val preferenceKey = booleanPreferencesKey("tutorial_visibility")
        return context.dataStore.data.map {
            readPreference(context, it, preferenceKey, true)
        }
    }
    
    fun isTermsAccepted(context: Context): Boolean {
        val preferenceKey = booleanPreferencesKey("accepted_terms")
        // Blocks the caller until the read finishes; terms count as not accepted when the flag was
        // never stored.
        return runBlocking { getValue(context, preferenceKey, false) }
    }

    fun getBoolean(context: Context, key: String): Boolean {
        // A flag that was never stored reads as false.
        return runBlocking { getValue(context, booleanPreferencesKey(key), false) }
    }

    fun getString(context: Context, key: String): String? {
        val preferenceKey = stringPreferencesKey(key)

        // The default is a sentinel string unlikely to be stored, so a missing key can be told
        // apart from any stored value, the empty string included; only the sentinel maps to null.
        val value = runBlocking { getValue(
            context,
            preferenceKey,
            "no_value_stored値が保存されていません"
        ) }

        return if (value == "no_value_stored値が保存されていません") {
            null
        } else {
            value
        }
    }

    suspend fun getStringAsync(context: Context, key: String): String {
        // Here a missing key reads as the empty string, unlike getString.
        return getValue(context, stringPreferencesKey(key), "")
    }

    fun putString(context: Context, key: String, string: String) {
        val preferenceKey = stringPreferencesKey(key)

        // Blocks the caller until the edit has been written.
        runBlocking { putValue(context, preferenceKey, string) }
    }

    suspend fun removeKey(context: Context, key: String?) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit {
                it.remove(stringPreferencesKey(key!!))
            }
        }
    }

    suspend fun putStringAsync(context: Context?, key: String?, value: String) {
        val preferenceKey = stringPreferencesKey(key!!)

        // Stays suspending so coroutine callers avoid the blocking path that putString takes.
        PrefUtils.putValue(context, preferenceKey, value)
    }

    suspend fun putInt(context: Context?, key: String?, value: Int) {
        val preferenceKey = intPreferencesKey(key!!)

        PrefUtils.putValue(context, preferenceKey, value)
    }

    suspend fun putBoolean(context: Context?, key: String?, value: Boolean) {
        val preferenceKey = booleanPreferencesKey(key!!)

        PrefUtils.putValue(context, preferenceKey, value)
    }

    suspend fun putLong(context: Context?, key: String?, value: Long) {
        val preferenceKey = longPreferencesKey(key!!)

        PrefUtils.putValue(context, preferenceKey, value)
    }

    /**
     * Reads the fixed click_fail_games entry synchronously; any failure while reading or decoding
     * returns an empty list.
     */
    fun <T> getClickFails(context: Context, typeToken: TypeToken<LinkedList<T>>): LinkedList<T> {
        val key = "click_fail_games"
        val defaultList = LinkedList<T>()
        return try {
            val preferenceKey = stringPreferencesKey(key)
            val stringifiedList = runBlocking { PrefUtils.getValue(context, preferenceKey, "") }
            Gson().fromJson(stringifiedList, typeToken.type)
        } catch (th: Throwable) {
            defaultList
        }
    }

}
