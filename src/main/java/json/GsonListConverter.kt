package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson converter with the ability to parse [List<String>]
 * @see stringsToListOfStrings
 */
object GsonListConverter {
    /**
     * Convert a given JSON string into a [List<String>]
     * @param from A JSON array string to deserialize into a [List]
     * @return The parsed list of strings, or an empty list if the result is null or parsing fails
     */
    fun stringsToListOfStrings(from: String?): List<String> {
        // The anonymous TypeToken subclass keeps the String element type that erasure would
        // otherwise lose.
        val listType = object : TypeToken<List<String>>() {}.type
        return try {
            // Gson returns null for null or empty input, so the elvis also yields an empty list
            // there.
            Gson().fromJson<List<String>>(from, listType) ?: listOf()
        } catch (ex: Exception) {
            listOf()
        }
    }

    /**
     * Transform a given [List<String>] into a JSON array serialized list
     * @param list A list of strings to be serialized
     * @return A serialized JSON array
     */
    @JvmStatic
    fun toJsonString(list: List<String>?): String {
        // A null list serializes to "null", not "[]".
        return Gson().toJson(list)
    }
}
