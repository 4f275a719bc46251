package com.brinetia.hex.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the hex server's time-tracking endpoints, not part of the app: the part of
 * [HexServer] that adds up the play time sent per game (install/addtime), keeps the latest
 * installed-app list sent per host app (user/apps/batchadd) and counts game launches
 * (badges/game/launch).
 */
class TrackingRoutes(server: HexServer) {
    /** Play time received per game package, in milliseconds. */
    val playTime = ConcurrentHashMap<String, Long>()

    /** The latest installed-app list received per host package. */
    val installedApps = ConcurrentHashMap<String, String>()

    /** Launches received per game package. */
    val launches = ConcurrentHashMap<String, Int>()

    init {
        server.route("install/addtime") { call ->
            val pid = call.params["pid"] ?: return@route server.error(400, 400, "install", "pid missing")
            val total = playTime.merge(pid, call.params["time"]?.toLongOrNull() ?: 0L, Long::plus)
            server.ok(JsonObject().apply {
                addProperty("pid", pid)
                addProperty("time", total)
            })
        }
        server.route("user/apps/batchadd") { call ->
            val bid = call.params["bid"].orEmpty()
            installedApps[bid] = call.params["apps"].orEmpty()
            server.ok(JsonObject().apply { addProperty("bid", bid) })
        }
        server.route("badges/game/launch") { call ->
            val pid = call.params["pid"] ?: return@route server.error(400, 400, "badges", "pid missing")
            val count = launches.merge(pid, 1, Int::plus)
            server.ok(JsonObject().apply {
                addProperty("pid", pid)
                addProperty("launches", count)
            })
        }
    }
}
