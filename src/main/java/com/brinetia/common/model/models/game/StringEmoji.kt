/*
 * Pulls the text and emoji strings from the given JSON object at construction, and both fields
 * stay mutable afterwards.
 */
package com.brinetia.common.model.models.game

import app.json.JsonUtils
import org.json.JSONObject

class StringEmoji(game: JSONObject?) {
    var text = ""
    var emoji: String = ""

    init {
        text = JsonUtils.optString(game, "text")
        emoji = JsonUtils.optStringOrEmpty("emoji", game)
    }
}
