/*
 * Holds a time-limited campaign built from a JSON object or from given fields, and turns its type
 * and mod into an adjusted multiplier. The validity and remaining-time checks compare start and
 * end with the current clock in milliseconds, so their results change from one call to the next.
 */
package com.brinetia.common.model.models.game

import app.json.JsonUtils
import com.brinetia.common.model.models.bonus.SpecialOfferData
import org.json.JSONObject
import java.io.Serializable
import kotlin.math.floor

class Campaign(
    var pid: String,
    var campID: String,
    var campTitle: String,
    var campExplanation: String,
    var type: String,
    var mod: Double,
    val start: Long,
    val end: Long,
    var sortValue: Float,
    var isGlobal: Boolean
) : Serializable, SpecialOfferData {
    /**
     * Keys missing from the JSON take the JsonUtils defaults, and start and end fall back to 0.
     */
    constructor(jsonCampaign: JSONObject, isGlobal: Boolean) : this(
        JsonUtils.optString(jsonCampaign, "pid"),
        JsonUtils.optString(jsonCampaign, "camp_id"),
        JsonUtils.optString(jsonCampaign, "title"),
        JsonUtils.optString(jsonCampaign, "explanation"),
        JsonUtils.optString(jsonCampaign, "type"),
        JsonUtils.optDouble("mod", jsonCampaign),
        JsonUtils.optLongOr(jsonCampaign, "start", 0),
        JsonUtils.optLongOr(jsonCampaign, "end", 0),
        JsonUtils.optDouble("sortValue", jsonCampaign).toFloat(),
        isGlobal
    )

    val boostType: String = "paidBoost"

    fun getAdjustedMultiplier(defaultMul: Double): Double {
        val multiplier: Double
        multiplier = when (type) {
            TYPE_MULTIPLICATION -> defaultMul * mod
            TYPE_ADDITION -> defaultMul + mod
            TYPE_SET -> mod
            else -> defaultMul
        }
        // Rounds down to a multiple of 0.5. For example, unit_x with defaultMul 1.0 and mod 1.7
        // gives floor(3.4) / 2 = 1.5.
        return floor(multiplier * 2) / 2
    }

    fun isOver(): Boolean {
        return timeRemaining() <= 0
    }

    override fun isValid(): Boolean {
        val now = System.currentTimeMillis()
        // Both bounds are inclusive, so a campaign counts as valid at exactly start and at exactly
        // end.
        return now <= end && start <= now
    }

    override fun timeRemaining(): Long = end - System.currentTimeMillis()

    override fun duration(): Long = end - start

    companion object {
        const val TYPE_MULTIPLICATION = "unit_x"
        const val TYPE_ADDITION = "unit_plus"
        const val TYPE_SET = "unit_set"
    }
}
