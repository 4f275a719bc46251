/*
 * Gson-mapped user account with defaults for absent fields, showing how far its units have come
 * toward the maxUnits cap.
 */
package com.brinetia.hex.model.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("uid")
    val userId: String = "",
    @SerializedName("credits")
    val units: Int = 0,
    @SerializedName("maxUnits")
    val maxUnits: Int = 400,
    @SerializedName("timePlayed")
    val timePlayed: Long = 0L,
    @SerializedName("milestone")
    val milestone: Int = 0,
    @SerializedName("milestoneSettings")
    val milestoneSettings: MilestoneSettings = MilestoneSettings(),
    @SerializedName("installLink")
    val installLink: String = "",
    @SerializedName("country")
    val country: String = "",
) {
    /**
     * Float ratio of units to the cap, e.g. 100 of 400 gives 0.25; it goes past 1 once units
     * exceed maxUnits.
     */
    val progress: Float
        get() = units.toFloat() / maxUnits

    /**
     * Reaching the cap exactly counts as reached, e.g. 400 of 400.
     */
    fun hasReachedMaxUnits(): Boolean {
        return units >= maxUnits
    }
}
