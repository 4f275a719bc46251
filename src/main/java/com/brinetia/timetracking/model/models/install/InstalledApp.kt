/*
 * Room entity for one installed_app row, keyed by a package name, that holds install state and
 * usage timing. Several constructors build rows from different sources. copyProgressFrom moves
 * usage fields between instances, and toJson writes out only the fields that hold real values.
 */
package com.brinetia.timetracking.model.models.install

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "installed_app")
class InstalledApp {
    /**
     * Positive numbers are written under short keys, and the -1 or 0 defaults are skipped. For
     * example, launchCount 3 with all other numbers at their defaults and an empty originId gives
     * {"lc":3}. A JSONException from any put makes the whole result null.
     */
    fun toJson(): JSONObject? {
        val json = JSONObject()
        try {
            if (launchCount > 0) json.put("lc", launchCount)
            if (lastUsed > 0) json.put("lu", lastUsed)
            if (firstPlayTime > 0) json.put("fp", firstPlayTime)
            if (originId != null && originId != "") json.put("oid", originId)
            if (day1Time > 0) json.put("d1", day1Time)
            if (day7Time > 0) json.put("d7", day7Time)
            if (day30Time > 0) json.put("d30", day30Time)
            if (updatedAt > 0) json.put("stamp", updatedAt)
        } catch (ignored: JSONException) {
            return null
        }
        return json
    }

    companion object {}

    enum class InstallState {
        INSTALLED,
        UNKNOWN,
        REMOVED
    }


    /**
     * Both name and state have private setters, so only the constructors assign them.
     */
    @PrimaryKey
    @ColumnInfo(name = "pid")
    var name: String = ""
        private set

    var state: InstallState = InstallState.UNKNOWN
        private set

    @ColumnInfo(name = "last_state_update")
    var addedAt = System.currentTimeMillis()

    /**
     * Room ignores this field, so it is never stored. Its empty default keeps "oid" out of toJson
     * unless the (name, id) constructor sets a non-empty value.
     */
    @Ignore
    var originId: String? = ""

    @ColumnInfo(name = "when_installed")
    var firstPlayTime = -1L

    @ColumnInfo(name = "day_one")
    var day1Time = -1L

    @ColumnInfo(name = "day_seven")
    var day7Time = -1L

    @ColumnInfo(name = "day_thirty")
    var day30Time = -1L

    // only stamped by the (name, state) constructor
    @ColumnInfo(name = "timestamp")
    var updatedAt = 0L

    @ColumnInfo(name = "launch_count")
    var launchCount = -1

    @ColumnInfo(name = "last_used")
    var lastUsed = -1L

    constructor(name: String, state: InstallState) {
        this.name = name
        this.state = state
        updatedAt = System.currentTimeMillis()
    }

    /**
     * Leaves state UNKNOWN and updatedAt at 0, so toJson writes no "stamp" for rows built this
     * way.
     */
    constructor(name: String, id: String?) {
        this.name = name
        originId = id
    }

    /**
     * Delegating here means updatedAt also gets the current time.
     */
    constructor(name: String) : this(name, InstallState.UNKNOWN)

    /**
     * Builds a row read from installed_app, in the order of its columns.
     */
    constructor(
        name: String,
        state: InstallState?,
        addedAt: Long,
        firstPlayTime: Long?,
        day1Time: Long,
        day7Time: Long,
        day30Time: Long,
        updatedAt: Long,
        launchCount: Int,
        lastUsed: Long
    ) {
        this.name = name
        // A null state or a null firstPlayTime from the row falls back to UNKNOWN or -1, the same
        // as the field defaults.
        this.state = state ?: InstallState.UNKNOWN
        this.addedAt = addedAt
        this.firstPlayTime = firstPlayTime ?: -1
        this.day1Time = day1Time
        this.day7Time = day7Time
        this.day30Time = day30Time
        this.updatedAt = updatedAt
        this.launchCount = launchCount
        this.lastUsed = lastUsed
    }

    /**
     * Copies only usage and timing fields. The name, state, addedAt and originId of this instance
     * stay unchanged.
     */
    fun copyProgressFrom(installedApp: InstalledApp) {
        day1Time = installedApp.day1Time
        day7Time = installedApp.day7Time
        day30Time = installedApp.day30Time
        updatedAt = installedApp.updatedAt
        launchCount = installedApp.launchCount
        lastUsed = installedApp.lastUsed
        firstPlayTime = installedApp.firstPlayTime
    }
}
