/*
 * Defines a Room entity for the "games" table that is filled from a JSON object whose short keys
 * each map to one column. All parsing happens in the init block, which runs after the field
 * defaults have been set, so every field that the JSON does not set keeps its default. Several
 * fields are derived from fields parsed earlier in init, so the order of assignments matters. The
 * remaining methods read this state to work out clamped countdowns, fallback image URLs, Play
 * Store link checks, a Play Store intent and a Bundle of identifying strings.
 */
package com.brinetia.common.model.models.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.json.JsonUtils
import app.text.TextUtils

import java.util.ArrayList
import java.util.TimeZone

import io.Registry

import org.json.JSONObject

@Entity(tableName = "games")
open class Game(json: JSONObject? = null) : Registry {

    /**
     * Primary key, so two Games with the same pid refer to the same row. The same value is the
     * Play Store id in createPlayStoreIntent and the substring that isURLCorrect looks for.
     */
    @PrimaryKey
    @ColumnInfo(name = "pid")
    var packageNumber: String = ""

    @ColumnInfo(name = "title")
    var title: String = ""

    @ColumnInfo(name = "description")
    var desc: String = ""

    @ColumnInfo(name = "rating")
    var rating: Double = 0.0

    @ColumnInfo(name = "ratingCount")
    var ratingCount: Int = 0

    @ColumnInfo(name = "coolRank")
    var coolRank: Double = 0.0

    @ColumnInfo(name = "mlRank")
    var mlRank: Double = 0.0

    @ColumnInfo(name = "offerId")
    var offerId: String = ""

    @ColumnInfo(name = "networkId")
    var networkId: String = ""

    /**
     * Set in init only when "sta" equals exactly 2; any other status leaves it false.
     */
    @ColumnInfo(name = "converted")
    var converted: Boolean = false

    @ColumnInfo(name = "category")
    var category: String = ""

    @ColumnInfo(name = "categoryEnglish")
    var categoryEnglish: String = ""

    @ColumnInfo(name = "revenue")
    var revenue: Double = 0.0

    @ColumnInfo(name = "isNewArrival")
    var isNewArrival: Boolean = false

    @ColumnInfo(name = "did")
    var did: String = ""

    @ColumnInfo(name = "imgURL")
    var imgURL: String = ""

    @ColumnInfo(name = "mixHigh")
    var mixHigh: String = ""

    @ColumnInfo(name = "detailsHigh")
    var detailsHigh: String = ""

    @ColumnInfo(name = "loadImg")
    var loadImg: String = ""

    @ColumnInfo(name = "portraitImg")
    var portraitImg: String = ""

    @ColumnInfo(name = "largePortraitImg")
    var largePortraitImg: String = ""

    @ColumnInfo(name = "fullImg")
    var fullImg: String = ""

    @ColumnInfo(name = "videoURL")
    var videoURL: String = ""

    @ColumnInfo(name = "appLink")
    var appLink: String = ""

    @ColumnInfo(name = "economyVersion")
    var economyVersion: Int = 0

    @ColumnInfo(name = "gameLevel")
    var gameLevel: Int = 0

    @ColumnInfo(name = "gxp")
    var gxp: Int = 0

    @ColumnInfo(name = "gxpForLevel")
    var gxpForLevel: Int = 0

    @ColumnInfo(name = "unitsRewardedAtLevelUp")
    var unitsRewardedAtLevelUp: Int = 0

    @ColumnInfo(name = "gameTime")
    var gameTime: Long = 0

    @ColumnInfo(name = "gameTimeForLevel")
    var gameTimeForLevel: Long = 0

    @ColumnInfo(name = "unitsForLevel")
    var unitsForLevel: Int = 0

    @ColumnInfo(name = "pxpForLevel")
    var pxpForLevel: Int = 0

    @ColumnInfo(name = "totalUnitsAvailable")
    var totalUnitsAvailable: Int = 0

    @ColumnInfo(name = "maxGameLevel")
    var maxGameLevel: Int = 0

    @ColumnInfo(name = "fpts")
    var fpts: Long = 0

    @ColumnInfo(name = "lpl")
    var lpl: Long = 0

    @ColumnInfo(name = "unitMultiplier")
    var unitMultiplier: Double = 0.0

    @ColumnInfo(name = "pxpMultiplier")
    var pxpMultiplier: Double = 0.0

    /**
     * The init block never assigns this, so it stays false unless it is set from outside.
     */
    @ColumnInfo(name = "isNew")
    var isNew: Boolean = false

    @ColumnInfo(name = "appURL")
    var appURL: String = ""

    @ColumnInfo(name = "impressionUrl")
    var impressionUrl: String = ""

    @ColumnInfo(name = "frontEnd")
    var frontEnd: Boolean = false

    @ColumnInfo(name = "isInstall")
    var isInstall: Boolean = false

    /**
     * Read from "uts" only when "kp" is 1; otherwise it stays 0, and getTimeUntilGXPUnlocked then
     * returns 0.
     */
    @ColumnInfo(name = "unlockTime")
    var unlockTime: Long = 0

    @ColumnInfo(name = "isDiscover")
    var isDiscover: Boolean = false

    @ColumnInfo(name = "isSecretDiscover")
    var isSecretDiscover: Boolean = false

    /**
     * init replaces this with a fresh ArrayList before filling it. The add loop casts to
     * ArrayList, which relies on that replacement.
     */
    @ColumnInfo(name = "imgList")
    var imgList: List<String> = mutableListOf()

    //Chat variables
    @ColumnInfo(name = "latestMessage")
    var latestMessage: Long = 0

    @ColumnInfo(name = "userLastSaw")
    var userLastSaw: Long = 0

    /**
     * init passes Integer.MAX_VALUE as the fallback for "min_level".
     */
    @ColumnInfo(name = "minChatLevel")
    var minChatLevel: Int = 0

    @ColumnInfo(name = "comingSoonUnlock")
    var comingSoonUnlock: Long = 0

    @ColumnInfo(name = "isSearchResult")
    var isSearchResult: Boolean = false

    @ColumnInfo(name = "pinUrl")
    var pinUrl: String = ""

    @ColumnInfo(name = "pinUrlWide")
    var pinUrlWide: String = ""

    @ColumnInfo(name = "unitsDropped")
    var unitsDropped: Boolean = false

    @ColumnInfo(name = "badgesStatus")
    var badgesStatus: Int = 0

    /**
     * Holds either the parsed "tz" value or, when "tz" is empty or "-1", the device's TimeZone raw
     * offset in milliseconds.
     */
    @ColumnInfo(name = "timezone")
    var timezone: Int = 0

    @ColumnInfo(name = "badgesUnlocked")
    var badgesUnlocked: Boolean = false

    @ColumnInfo(name = "numBadges")
    var numBadges: Int = 0

    @ColumnInfo(name = "numCompleted")
    var numCompleted: Int = 0

    @ColumnInfo(name = "badgeUpdated")
    var badgeUpdated: String = ""

    @ColumnInfo(name = "achievementsEnabled")
    var achievementsEnabled: Boolean = false

    @ColumnInfo(name = "selected")
    var selected: Boolean = false

    @ColumnInfo(name = "isLoyalty")
    var isLoyalty: Boolean = false

    /**
     * Uses -1.0 to mean "no usable score". Only values in [0.0001, 1] replace it.
     */
    @ColumnInfo(name = "blackPantherScore")
    var blackPantherScore: Double = 0.0

    @JvmField
    @ColumnInfo(name = "campaign")
    var campaign: Campaign? = null

    @ColumnInfo(name = "campaignId")
    var campaignId: String? = null

    init {
        this.packageNumber = JsonUtils.optString(json, "pid")
        this.title = JsonUtils.optString(json, "tit")
        this.desc = JsonUtils.optString(json, "des")
        this.rating = JsonUtils.optDouble("rt", json)
        this.ratingCount = JsonUtils.optInt("rtc", json)
        this.coolRank = JsonUtils.optDouble("cr", json)
        this.mlRank = JsonUtils.optDouble("mlr", json)
        this.offerId = JsonUtils.optString(json, "oid")
        this.networkId = JsonUtils.optString(json, "nid")
        this.converted = JsonUtils.optInt("sta", json) == 2
        this.category = JsonUtils.optString(json, "cat")
        this.categoryEnglish = JsonUtils.optString(json, "tcat")
        this.revenue = JsonUtils.optDouble("rev", json)
        this.isNewArrival = JsonUtils.optBoolean("na", json)
        this.did = JsonUtils.optString(json, "did")
        this.imgURL = JsonUtils.optStringOrEmpty("url_img", json)
        this.mixHigh = JsonUtils.optStringOrEmpty("tgimg_h", json)
        this.detailsHigh = JsonUtils.optStringOrEmpty("tdimg_h", json)
        this.loadImg = JsonUtils.optStringOrEmpty("tlimg_h", json)
        this.portraitImg = JsonUtils.optStringOrEmpty("port_img", json)
        this.largePortraitImg = JsonUtils.optStringOrEmpty("lport_img", json)
        this.fullImg = JsonUtils.optStringOrEmpty("full_img", json)
        this.videoURL = JsonUtils.optStringOrEmpty("vurl", json)
        appLink = JsonUtils.optString(json, "app_link")
        this.economyVersion = JsonUtils.optInt("e_ver", json)
        this.gameLevel = JsonUtils.optInt("clv", json)
        this.gxp = JsonUtils.optInt("cgxp", json)
        this.gxpForLevel = JsonUtils.optInt("tgxp", json)
        this.unitsRewardedAtLevelUp = JsonUtils.optInt("nlu", json)
        this.maxGameLevel = JsonUtils.optInt("mglv", json)
        this.fpts = JsonUtils.optLongOr(json, "fpts", 0)
        this.lpl = JsonUtils.optLongOr(json, "lpl", 0)
        this.unitMultiplier = JsonUtils.optDouble("um", json)
        this.pxpMultiplier = JsonUtils.optDouble("pxpm", json)
        this.appURL = JsonUtils.optString(json, "trk")
        this.impressionUrl = JsonUtils.optString(json, "imp_trk")
        this.frontEnd = JsonUtils.optInt("fe", json) == 1
        this.isDiscover = JsonUtils.optInt("dw", json) == 1
        // Derived from offerId, not from a JSON flag, so it must come after offerId is assigned
        // above.
        this.isSecretDiscover = offerId.contains("discoverweekly")
        this.imgList = ArrayList()
        this.latestMessage = JsonUtils.optLongOr(json, "gcgts", 0)
        this.userLastSaw = JsonUtils.optLongOr(json, "gcts", 0)
        this.minChatLevel = JsonUtils.optIntOr(json, "min_level", Integer.MAX_VALUE)
        this.comingSoonUnlock = JsonUtils.optLongOr(json, "comingSoonUnlock", 0)
        this.pinUrl = JsonUtils.optStringOrEmpty("pinurl", json)
        this.pinUrlWide = JsonUtils.optStringOrEmpty("pinurlw", json)
        // Needs isDiscover from the line above. For example, "ud"=1 with "dw"=1 still gives false.
        this.unitsDropped = JsonUtils.optInt("ud", json) == 1 && !isDiscover
        this.badgesStatus = JsonUtils.optInt("badge", json)
        // Needs badgesStatus from the line above. With BADGES_CREATED = 1, a status of 2 or 3
        // counts as unlocked, while 0 or 1 does not.
        this.badgesUnlocked = badgesStatus > BADGES_CREATED
        this.numBadges = JsonUtils.optInt("bcount", json)
        this.numCompleted = JsonUtils.optInt("ccount", json)
        this.badgeUpdated = JsonUtils.optString(json, "bupdated")
        this.achievementsEnabled = JsonUtils.optInt("achievements", json) == 1
        this.isLoyalty = JsonUtils.optInt("lu", json) == 1
        // This preset is always overwritten by the range check below. It only fixes the value
        // while the steps in between run.
        this.blackPantherScore = -1.0
        this.campaignId = JsonUtils.optString(json, "campaignId")

        // Parse (optional) image list
        val imageArray = JsonUtils.optJsonArray("imgList", json)
        // Copies the "imgList" array into imgList in its original order.
        val length = imageArray.length()
        for (i in 0 until length) {
            //Just for fail-safe
            if (JsonUtils.getStringAt(imageArray, i).contains("undefined")) {
                continue
            }
            (imgList as ArrayList<String>).add(JsonUtils.getStringAt(imageArray, i))
        }

        // "kp"=1 sets isInstall and loads unlockTime. Any other value leaves unlockTime at 0.
        if (JsonUtils.optInt("kp", json) == 1) {
            isInstall = true
            unlockTime = JsonUtils.optLongOr(json, "uts", 0)
        } else {
            isInstall = false
        }
        val dataTimezone = JsonUtils.optString(json, "tz")
        // "tz" is first read as a string so the empty and "-1" cases can be told apart. Only other
        // values are read again as an Int.
        timezone = if (dataTimezone == "" || dataTimezone == "-1") {
            TimeZone.getDefault().rawOffset
        } else {
            JsonUtils.optInt("tz", json)
        }

        // Score is kept only within [0.0001, 1], otherwise it is set to -1.0
        val rawScore = JsonUtils.optDouble("list_points_orig", json)
        // The bounds are inclusive. For example, 0.5 and 0.0001 are kept, while 0.0, 0.00005 and
        // 1.2 become -1.0.
        val validScoreRange = 0.0001 <= rawScore && rawScore <= 1.0
        blackPantherScore = if (validScoreRange) rawScore else -1.0
        // Parse Campaign (optional)
        val campaignJSON = JsonUtils.optJsonObject("camp", json)
        if (campaignJSON != null) {
            // The second argument passed to Campaign is always false here.
            campaign = Campaign(campaignJSON, false)
        }
    }

    fun getTimeUntilGXPUnlocked(): Long {
        // Clamped at zero. For example, an unlockTime of 0 gives a negative difference, so the
        // method returns 0; an unlock 5000 ms ahead returns 5000.
        val timeDifference =  unlockTime - System.currentTimeMillis()
        return if(timeDifference < 0) 0 else timeDifference
    }

    fun getTimeUntilDelayedGameUnlocked(): Long {
        // Same clamping as getTimeUntilGXPUnlocked, but counts down to comingSoonUnlock. The
        // default of 0 returns 0.
        val timeDifference =  comingSoonUnlock - System.currentTimeMillis()
        return if(timeDifference < 0) 0 else timeDifference
    }

    fun getChoppedTitle(): String {
        return TextUtils.trimTitle(title)
    }

    fun getShortTitle(): String {
        return TextUtils.truncateLines(title, 1)
    }

    fun getGameValue(): Long {
        // Widens the stored Int gxp to Long. setGameValues narrows it again on the way in.
        return gxp.toLong()
    }

    fun getDisplayGameLevel(): Int {
        return gameLevel
    }

    fun getGameValueForLevel(): Long {
        return gxpForLevel.toLong()
    }

    fun getPortraitImage(isLandscape: Boolean): String {
        // Fallback chain: in landscape with a large image, that image is used. Otherwise
        // portraitImg is used if it is non-empty, else imgURL. For example, landscape with an
        // empty largePortraitImg and portraitImg "p" returns "p".
        return if (isLandscape && largePortraitImg.isNotEmpty()) {
            largePortraitImg
        } else if (portraitImg.isNotEmpty()) {
            portraitImg
        } else {
            imgURL
        }
    }

    fun getFullNetflixImage(): String {
        // Uses fullImg if it is set, otherwise mixHigh, even if mixHigh is also empty.
        return if (fullImg.isNotEmpty()) {
            fullImg
        } else {
            mixHigh
        }
    }

    /**
     * Sub-class overridable; a plain game is not a loader
     */
    open fun isLoader(): Boolean {
        return false
    }

    /**
     * Sets the game values for this game
     * @param newGameValue New value of the game
     * @param newValueForNextLevel New game value required for the player to level up game
     */
    fun setGameValues(newGameValue: Long, newValueForNextLevel: Long) {
        // Long.toInt keeps only the low 32 bits, so any value outside the Int range is stored as a
        // different number.
        gxp = newGameValue.toInt()
        gxpForLevel = newValueForNextLevel.toInt()
    }

    fun nextGameLevel(): String {
        // Gives the next level as text. For example, gameLevel 4 returns "5".
        return (this.gameLevel + 1).toString()
    }

    fun isURLCorrect(deepLink: String?): Boolean {
        if (deepLink == null) {
            return false
        }
        return if (deepLink.contains("play.google.com") || deepLink.contains("market")) {
            if (deepLink.contains("id=")) {
                deepLink.contains(packageNumber)
            } else {
                true
            }
        } else {
            false
        }
    }

    fun createPlayStoreIntent(): Intent {
        // FLAG_ACTIVITY_NEW_TASK is required when the intent is started from a non-Activity
        // Context.
        return Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=$packageNumber"))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
    }

    /**
     * Gets default game data for the [Game]
     */
    open fun getGameBundle(): Bundle {
        // Subclasses may override this. IS_DW is stored as the string "true" or "false", and
        // CAMPAIGN falls back to "NONE" when no campaign was parsed.
        val bundle = Bundle()
        bundle.putString("OFFER_ID", offerId)
        bundle.putString("TITLE", title)
        bundle.putString("PID", packageNumber)
        bundle.putString("NETWORK_ID", networkId)
        bundle.putString("IS_DW","$isDiscover")
        bundle.putString("CAMPAIGN", campaign?.campID ?: "NONE")
        return bundle
    }

    companion object {
        const val SHORT_TITLE_LENGTH = 22
        /**
         * The badge status values rise in order, and badgesUnlocked relies on that by comparing
         * with greater-than.
         */
        const val BADGES_CREATED = 1
        const val BADGES_UNLOCKED = 2
        const val BADGES_ACKNOWLEDGED = 3
    }
}
