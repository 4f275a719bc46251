/*
 * Room entity for the referralBoost table, keyed by eventId, describing a referral offer that runs
 * between two millisecond timestamps and sets payouts for both sides. It can be built from JSON
 * and implements SpecialOfferData, so the validity and timing checks read the stored window
 * against the current clock.
 */
package com.brinetia.common.model.models.bonus

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.json.JsonUtils
import org.json.JSONObject

@Entity(tableName = "referralBoost")
data class ReferralBoost(
    @PrimaryKey
    @ColumnInfo(name = "eventId")
    var eventId: String,
    @ColumnInfo(name = "start")
    var start: Long,
    @ColumnInfo(name = "end")
    var end: Long,
    /**
     * For sorting this object with other offers
     */
    @ColumnInfo(name = "sortValue")
    var sortValue: Float,
    /**
     * How much a referrer will receive
     */
    @ColumnInfo(name = "inviterPayout")
    var inviterPayout: Int,
    /**
     * How much an invitee will receive
     */
    @ColumnInfo(name = "inviteePayout")
    var inviteePayout: Int,
    @ColumnInfo(name = "inviteEventType")
    var inviteType: String,
    @ColumnInfo(name = "inviteEventValue")
    var inviteValue: Int,
) : SpecialOfferData {
    /**
     * A missing start or end defaults to 0, and sortValue is read as a double and narrowed to
     * Float.
     */
    constructor(jsonData: JSONObject) : this(
        JsonUtils.optString(jsonData, "eventId"),
        JsonUtils.optLongOr(jsonData, "start", 0L),
        JsonUtils.optLongOr(jsonData, "end", 0L),
        JsonUtils.optDouble("sortValue", jsonData).toFloat(),
        JsonUtils.optInt("inviterPayout", jsonData),
        JsonUtils.optInt("inviteePayout", jsonData),
        JsonUtils.optString(jsonData, "inviteEventType"),
        JsonUtils.optInt("inviteEventValue", jsonData)
    )

    /**
     * Both ends are inclusive: with start 1000 and end 2000, every time from 1000 through 2000
     * counts as valid.
     */
    override fun isValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime <= end && currentTime >= start
    }

    /**
     * Turns negative once end has passed.
     */
    override fun timeRemaining(): Long {
        return end - System.currentTimeMillis()
    }

    /**
     * Independent of the clock: start 1000 and end 2000 give 1000.
     */
    override fun duration(): Long {
        return end - start
    }
}
