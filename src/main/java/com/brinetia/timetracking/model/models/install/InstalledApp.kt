package com.brinetia.timetracking.model.models.install

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "installed_app")
class InstalledApp {
    /**
     * Writes only positive counters and times, so the -1 and 0 defaults leave their keys out;
     * returns null if a put fails.
     */
    fun toJson(): JSONObject? {
        val json = JSONObject()
        try {
            if (launchCount > 0) json.put("lc", launchCount)
            if (lastUsed > 0) json.put("lu", lastUsed)
            if (firstPlayTime > 0) json.put("fp", firstPlayTime)
            // Null or empty ids are dropped, so "oid" appears only for a non-empty id.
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


    @PrimaryKey
    var name: String = ""
        private set

    var state: InstallState = InstallState.UNKNOWN
        private set

    var addedAt = System.currentTimeMillis()

    var originId: String? = ""

    /**
     * -1 means never recorded; toJson skips it.
     */
    var firstPlayTime = -1.toLong()

    var day1Time = -1.toLong()

    var day7Time = -1.toLong()

    var day30Time = -1.toLong()

    // only stamped by the (name, state) constructor
    var updatedAt = 0L

    var launchCount = -1

    var lastUsed = -1.toLong()

    constructor(name: String, state: InstallState) {
        this.name = name
        this.state = state
        updatedAt = System.currentTimeMillis()
    }

    /**
     * Leaves updatedAt at 0 and state UNKNOWN, so toJson omits "stamp".
     */
    constructor(name: String, id: String?) {
        this.name = name
        originId = id
    }

    constructor(name: String) : this(name, InstallState.UNKNOWN)

    /**
     * Copies progress and usage only; name, state, originId and addedAt keep this object's values.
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
