package json2

import org.json.JSONObject
import ui.util.JsonConverter

/**
 * The object as a JSONObject through Gson (see [JsonConverter.toJsonObject]).
 */
fun Any?.toJSONObject(): JSONObject = JsonConverter.toJsonObject(this)
