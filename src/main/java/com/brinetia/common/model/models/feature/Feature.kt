package com.brinetia.common.model.models.feature

import android.content.Context
import androidx.annotation.StringRes
import app.json.JsonUtils
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Value object that represents a feature.
 * Is immutable. All get param methods are null-safe
 *
 * @param name String representing the name of the feature
 * @param enabled Boolean representing whether the feature is considered 'enabled'
 */
data class Feature(
    val name: String,
    val enabled: Boolean,
    internal val params: JSONObject = JSONObject(),
    val segment: String = ""
) {

    /**
     * Only params are checked, so an enabled feature with no params still counts as empty.
     */
    fun isEmpty() : Boolean {
        return params.length() == 0
    }

    @Deprecated(
        message = "Access feature params only with the methods on the Feature class",
        replaceWith = ReplaceWith("params", imports = [])
    )
    fun getParams(): JSONObject {
        return params
    }

    /**
     * Null safe get method for integer param
     * @param paramName Name of the param
     * @param defaultValue int default value used if param not found
     */
    @JvmOverloads
    fun getIntParam(paramName: String, defaultValue: Int = 0): Int {
        return JsonUtils.optIntOr(params, paramName, defaultValue)
    }

    fun getBooleanFromIntParam(paramName: String): Boolean {
        // Only positive values are true; zero and negatives are false.
        return JsonUtils.optInt(paramName, params) > 0
    }

    /**
     * Null safe get method for long param
     * @param paramName Name of the param
     * @param defaultValue long default value used if param not found
     */
    fun getLongParam(paramName: String, defaultValue: Long = 0): Long {
        return JsonUtils.optLongOr(params, paramName, defaultValue)
    }

    /**
     * Null safe get method for string param
     * @param paramName Name of the param
     * @return String of the param, or empty string if not found
     */
    fun getStringParam(paramName: String): String {
        return JsonUtils.optString(params, paramName);
    }

    /**
     * Null safe get method for boolean param
     * @param paramName Name of the param
     * @param defaultValue boolean default value used if param not found
     */
    fun getBooleanParam(paramName: String, defaultValue: Boolean = false): Boolean {
        return JsonUtils.optBooleanOr(params, paramName, defaultValue)
    }

    /**
     * Null safe get method for JSONObject params, where the JSONObject is a dictionary of key/value pairs
     * @param paramName Name of the param
     * @return JSONObject of the param, or null if not found
     */
    fun getObjectParam(paramName: String): JSONObject? {
        return try {
            // Gson serializes the value's fields, so the key/value pairs are read back from its
            // "nameValuePairs" field. A missing name makes get throw JSONException, which yields
            // null.
            JsonUtils.optJsonObject(
                "nameValuePairs",
                JsonUtils.parseJsonObject(Gson().toJson(params.get(paramName)))
            )
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Null safe get method for converting a set of strings compiled from a array of objects which have the same key (<String, Any>)
     * @param paramName Name of the param
     * @return String Set
     */
    fun getStringSetFromListParam(paramName: String, uppercase: Boolean = false) : Set<String> {
        // Expects the param to be an object holding a "values" array.
        val list = JsonUtils.toStringList(JsonUtils.optJsonArray("values", JsonUtils.optJsonObject(paramName, params)))
        // Locale.US keeps uppercasing the same on every device locale. Entries that match after
        // uppercasing collapse into one.
        return if (uppercase) list.map { it.uppercase(Locale.US) }.toSet() else list.toSet()
    }

    /**
     * Null safe get method for converting from a string json array to an integer list
     * @param paramName Name of the param
     * @return Integer List
     */
    fun getIntegerList(paramName: String) : List<Int> {
        // Each entry is parsed as a float, then truncated: "3.7" becomes 3, and "abc" becomes -1.
        return JsonUtils.toStringList(JsonUtils.optJsonArray(paramName, params)).map { it.toFloatOrNull()?.toInt() ?: UNPARSEABLE_INTEGER }
    }

    fun getStringOrDefault(paramName: String, default: String): String {
        // A disabled feature always returns the default, whatever its params hold. So does a null
        // lookup.
        return if (!enabled) {
            default
        } else JsonUtils.optNonEmptyString(paramName, params) ?: default
    }

    fun getStringById(
        context: Context,
        @StringRes id: Int
    ): String {
        // The resource entry name is the param key, and the bundled string is the fallback. For
        // example, R.string.title looks up "title".
        return this.getStringOrDefault(
            context.resources.getResourceEntryName(id),
            context.getString(id)
        )
    }

    companion object {
        private const val UNPARSEABLE_INTEGER = -1
    }
}
