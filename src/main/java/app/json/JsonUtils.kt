/*
 * Reads org.json values without throwing. Each helper catches JSONException and falls back to a
 * default, so callers get an empty string, zero, false, an empty container or null instead of an
 * exception. Most helpers check for a null object or key before reading. Several helpers differ
 * only in argument order (key first or object first), or in whether an empty string counts as
 * missing.
 */
package app.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList

object JsonUtils {
    /**
     * Elements are added in order until the first one getString rejects, and the ones already
     * added are kept; a null array gives an empty list.
     */
    fun toStringList(array: JSONArray?): LinkedList<String> {
        val list = LinkedList<String>()
        if (array == null) {
            return list
        }

        try {
            var i = 0
            val length = array.length()
            while (i < length) {
                list.add(array.getString(i))
                i++
            }
        } catch (ignored: JSONException) {
        }
        return list
    }

    /**
     * Gives an empty string when index i is out of range or getString rejects the element.
     */
    fun getStringAt(array: JSONArray, i: Int): String {
        try {
            return array.getString(i)
        } catch (ignored: JSONException) {
        }
        return ""
    }

    fun hasError(json: JSONObject): Boolean {
        // True only when "err" is present and not JSON null, since isNull is also true for an
        // absent key; parseError and fetchAndParse branch on this.
        return !json.isNull("err")
    }

    fun optString(obj: JSONObject?, key: String?): String {
        return optStringOr(obj, key, "")
    }

    /**
     * An empty stored value counts as missing, so {"k":""} yields defaultString, the same as an
     * absent key.
     */
    fun optStringOr(obj: JSONObject?, key: String?, defaultString: String): String {
        if (obj != null && key != null) {
            try {
                val value = obj.getString(key)
                return if (value.isEmpty()) defaultString else value
            } catch (ignored: JSONException) {
            }
        }
        return defaultString
    }

    fun optBooleanOr(obj: JSONObject?, key: String?, defaultBoolean: Boolean): Boolean {
        if (obj == null || key == null) {
            return defaultBoolean
        }

        try {
            return obj.getBoolean(key)
        } catch (ignored: JSONException) {
            return defaultBoolean
        }
    }

    fun optIntOr(obj: JSONObject?, key: String?, defaultInt: Int): Int {
        if (obj == null || key == null) {
            return defaultInt
        }
        try {
            return obj.getInt(key)
        } catch (ignored: JSONException) {
            return defaultInt
        }
    }

    fun optLongOr(obj: JSONObject?, key: String?, defaultLong: Long): Long {
        if (obj == null || key == null) {
            return defaultLong
        }

        try {
            return obj.getLong(key)
        } catch (ignored: JSONException) {
            return defaultLong
        }
    }

    /**
     * Null or malformed text yields a new empty object rather than null, so callers can query the
     * result directly.
     */
    fun parseJsonObject(body: String?): JSONObject {
        if (body == null) {
            return JSONObject()
        }
        try {
            return JSONObject(body)
        } catch (ignored: JSONException) {
            return JSONObject()
        }
    }

    fun optJsonArray(key: String?, json: JSONObject?): JSONArray {
        if (json == null || key == null) {
            return JSONArray()
        }

        try {
            return json.getJSONArray(key)
        } catch (ignored: JSONException) {
            return JSONArray()
        }
    }

    fun getJsonObjectAt(array: JSONArray, i: Int): JSONObject? {
        try {
            return array.getJSONObject(i)
        } catch (ignored: JSONException) {
        }
        return null
    }

    fun optBoolean(key: String?, json: JSONObject?): Boolean {
        if (json == null) {
            return false
        }

        try {
            return json.getBoolean(key)
        } catch (ignored: JSONException) {
        }
        return false
    }

    fun getStringAtOrEmpty(array: JSONArray, i: Int): String {
        try {
            return array.getString(i)
        } catch (ignored: JSONException) {
        }
        return ""
    }

    fun optDouble(key: String?, json: JSONObject?): Double {
        if (json == null) {
            return 0.0
        }

        try {
            return json.getDouble(key)
        } catch (ignored: JSONException) {
        }
        return 0.0
    }

    fun optStringOrEmpty(key: String?, json: JSONObject?): String {
        if (json == null) {
            return ""
        }

        try {
            return json.getString(key)
        } catch (ignored: JSONException) {
        }
        return ""
    }

    fun optInt(key: String?, json: JSONObject?): Int {
        return optIntOr(json, key, 0)
    }

    /**
     * Reads the value through getString and parses that text as a new JSONObject; a value whose
     * text does not parse as an object gives null.
     */
    fun optJsonObject(key: String?, json: JSONObject?): JSONObject? {
        if (json == null || key == null) {
            return null
        }

        try {
            return JSONObject(json.getString(key))
        } catch (ignored: JSONException) {
        }
        return null
    }

    /**
     * Null stands for a missing, empty or unreadable value, whereas optString returns an empty
     * string in those cases.
     */
    fun optNonEmptyString(key: String?, json: JSONObject?): String? {
        if (json == null || key == null) {
            return null
        }

        try {
            val value = json.getString(key)
            if (value.isEmpty()) {
                return null
            }
            return value
        } catch (ignored: JSONException) {
        }
        return null
    }
}
