/*
 * Holds one list of games built from a JSON object. The constructor reads the title, emoji, type,
 * size flag and unlock time, and the init block fills an ordered pid list and a list of Game
 * objects. Callers change the pids only through the methods below and read copies through pids and
 * games. A separate dirty list collects pids until it is cleared, and getListBundle adds this
 * list's details to a game's bundle.
 */
package com.brinetia.common.model.models.gamelist

import android.os.Bundle
import android.os.Parcelable
import app.json.JsonUtils
import com.brinetia.common.model.models.game.Game
import org.json.JSONObject
import java.util.ArrayList
import java.util.UUID

class GameList(json: JSONObject?, val listPosition: Int) {

    /**
     * A new id is generated for each instance and never read from the JSON, so two lists built
     * from the same object get different ids.
     */
    var id: String = UUID.randomUUID().toString()
    var title: String = JsonUtils.optString(json, "title")
    var emoji: String = JsonUtils.optStringOrEmpty("emoji", json)
    var type: String = JsonUtils.optString(json, "type")
    var large: Boolean = JsonUtils.optBoolean("large", json)
    val unlock: Long = JsonUtils.optLongOr(json, "unlock", 0L)
    var scrollState: Parcelable? = null
    var lastEvaluatedKey: JSONObject? = null

    private val mutablePids: MutableList<String> = ArrayList()
    private val dirty: MutableList<String> = ArrayList()
    /**
     * Each read returns a new copy, so callers can't change the stored order through it.
     */
    val pids: List<String>
        get() = mutablePids.toList()


    private val mutableGames = mutableListOf<Game>()
    val games: List<Game>
        get() = mutableGames.toList()

    /**
     * Gives the milliseconds left before unlock, or -1 once that time is reached. For example, an
     * unlock 5000 ms ahead gives 5000, and an unlock of 0 gives -1. The clock is read once so that
     * both uses see the same time.
     */
    val timeUntilUnlock: Long
        get() {
            val curr = System.currentTimeMillis()
            if (unlock - curr <= 0) {
                return -1
            }
            return unlock - curr
        }

    init {
        JsonUtils.optJsonArray("pids", json).let {
            for (i in 0 until it.length()) {
                mutablePids.add(JsonUtils.getStringAtOrEmpty(it, i))
            }
        }
        JsonUtils.optJsonArray("games", json).let {
            for (i in 0 until it.length()) {
                val gameJson = JsonUtils.getJsonObjectAt(it, i)
                mutableGames.add(Game(gameJson))
            }
        }
    }

    fun removePids(pids: List<String>) {
        mutablePids.removeAll(pids)
    }

    /**
     * Moves an existing pid to the front instead of adding it twice: [a, b, c] with c becomes [c,
     * a, b].
     */
    fun addPid(pid: String) {
        if (mutablePids.contains(pid)) {
            mutablePids.removeAt(mutablePids.indexOf(pid))
        }
        mutablePids.add(0, pid)
    }

    /**
     * Returns true only when the pid was absent and has been appended.
     */
    fun addPidEnd(pid: String): Boolean {
        if (!mutablePids.contains(pid)) {
            mutablePids.add(pid)
            return true
        }
        return false
    }

    fun setPids(list: List<String>) {
        mutablePids.clear()
        mutablePids.addAll(list)
    }

    fun getDirty(): List<String> = dirty.toList()

    fun addDirty(pid: String) {
        if (!dirty.contains(pid)) {
            dirty.add(pid)
        }
    }

    fun clearDirty() = dirty.clear()

    /**
     * The keep-playing, discover-weekly, boosted and special-offer types are not in this set, so
     * this returns false for them.
     */
    fun isStandardListType() = listOf(
        SIMILAR_GAMES,
        BECAUSE_YOU_PLAYED,
        CATEGORY,
        TRENDING_NOW,
        POPULAR,
        TAG,
        NEW_RELEASE,
        BRINETIA_FAVORITE,
        NEW_ARRIVAL,
        COMING_SOON
    ).contains(type)

    fun getListBundle(game: Game): Bundle {
        val gameBundle = game.getGameBundle()
        gameBundle.putInt("LIST_POSITION", listPosition)
        // The position comes from the pid list, not from games, so a game whose packageNumber
        // isn't in pids gets -1.
        gameBundle.putInt("GAME_POSITION", this.getGamePosition(game))
        gameBundle.putString("LIST_TYPE", this.type)
        gameBundle.putString("LIST_TITLE", this.title)
        return gameBundle
    }

    fun getGamePosition(game: Game): Int {
        return mutablePids.indexOf(game.packageNumber)
    }

    companion object {
        const val SIMILAR_GAMES = "sim"
        const val BECAUSE_YOU_PLAYED = "bec"
        const val CATEGORY = "cat"
        const val TRENDING_NOW = "trend"
        const val POPULAR = "pop"
        const val TAG = "tag"
        const val NEW_RELEASE = "new"
        const val BRINETIA_FAVORITE = "mist"
        const val NEW_ARRIVAL = "arr"
        const val KEEP_PLAYING = "kp"
        const val DISCOVER_WEEKLY = "dw"
        const val BOOSTED = "boost"
        const val SPECIAL_OFFER = "special"
        const val COMING_SOON = "soon"

        const val LIST_ARG = "GAME_LIST_ARG"
    }
}
