package com.brinetia.hex.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the hex server, not part of the app: a small working replacement that tests and the
 * example start in-process on 127.0.0.1 (an ephemeral port), pointing the app at [url] through
 * ApiUtils.baseUrl and Analytics.mixpanelServerUrl (and the Firehose recorder at url/firehose).
 * It keeps accounts by huid (each with an install link to its own /install page, which leads to
 * the store) and a session per login cookie, answers the hex API from what it stored, and records
 * the analytics events it receives. Further endpoints join with [route].
 */
class HexServer {

    class Account(val huid: String, val installLink: String = "") {
        val uid: String = UUID.randomUUID().toString()
        var did = ""
        var credits = 0
        var maxUnits = 400
        var timePlayed = 0L
        var milestone = 0

        fun toJson() = JsonObject().apply {
            addProperty("uid", uid)
            addProperty("credits", credits)
            addProperty("maxUnits", maxUnits)
            addProperty("timePlayed", timePlayed)
            addProperty("milestone", milestone)
            addProperty("installLink", installLink)
        }
    }

    /**
     * One request: its decoded form and query parameters, and the account of its session cookie.
     */
    class Call(val server: HexServer, val path: String, val params: Map<String, String>, cookies: String?, val body: String = "") {
        val sessionId: String? = cookies?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("$SESSION=") }?.substringAfter('=')
        val session: Account? get() = sessionId?.let { server.sessions[it] }?.let { server.accounts[it] }
        val account: Account? get() = params["huid"]?.let { server.accounts[it] }
    }

    class Reply(val status: Int, val body: String, val headers: Map<String, String> = emptyMap())

    val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val routes = ConcurrentHashMap<String, (Call) -> Reply>()

    /** The features answered with every login, keyed by feature name. */
    val features = JsonObject()

    /** Huids that validation/initialization refuses. */
    val refused: MutableSet<String> = ConcurrentHashMap.newKeySet()

    var unitsPerReward = 10

    /** Analytics events received, each with "event" and "properties". */
    val events = CopyOnWriteArrayList<JsonObject>()

    /** Firehose records received: delivery stream to the record's data. */
    val firehoseRecords = CopyOnWriteArrayList<Pair<String, String>>()

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    /** The time-tracking endpoints and what they received. */
    val tracking = TrackingRoutes(this)

    init {
        route("auth/login") { call ->
            val huid = call.params["huid"] ?: return@route error(400, 400, "auth", "huid missing")
            val account = accounts.getOrPut(huid) { Account(huid, "$url/install") }
            account.did = call.params["did"] ?: ""
            val session = UUID.randomUUID().toString()
            sessions[session] = huid
            val body = JsonObject().apply {
                add("user", account.toJson())
                add("features", features.deepCopy())
            }
            Reply(200, body.toString(), mapOf("Set-Cookie" to "$SESSION=$session; Path=/"))
        }
        route("validation/initialization") { call ->
            val huid = call.params["huid"] ?: return@route error(400, 400, "validation", "huid missing")
            if (huid in refused) {
                ok(err(403, "validation", "not eligible"))
            } else {
                ok(JsonObject().apply {
                    addProperty("eligible", true)
                    addProperty("registered", accounts.containsKey(huid))
                })
            }
        }
        route("user/addtime") { call ->
            val account = call.session ?: return@route error(401, 401, "auth", "no session")
            account.timePlayed += call.params["time"]?.toLongOrNull() ?: 0L
            updated(account)
        }
        route("user/incrementmilestone") { call ->
            val account = call.account ?: return@route error(404, 404, "user", "unknown huid")
            account.milestone += 1
            updated(account)
        }
        route("user/addunits") { call ->
            val account = call.account ?: return@route error(404, 404, "user", "unknown huid")
            account.credits += unitsPerReward
            updated(account)
        }
        // Mixpanel's endpoints: "data" holds a JSON array of messages, plain or in Base64.
        route("track") { call ->
            val raw = call.params["data"] ?: "[]"
            val text = if (raw.trimStart().startsWith("[")) raw else String(Base64.getDecoder().decode(raw))
            val data = JsonParser.parseString(text) as JsonArray
            data.forEach { events.add(it.asJsonObject) }
            Reply(200, "1")
        }
        // Firehose's PutRecordBatch (JSON): the delivery stream and its records, data in base64.
        route("firehose") { call ->
            val batch = JsonParser.parseString(call.body).asJsonObject
            val stream = batch.get("DeliveryStreamName").asString
            batch.getAsJsonArray("Records").forEach {
                firehoseRecords.add(stream to String(Base64.getDecoder().decode(it.asJsonObject.get("Data").asString)))
            }
            ok(JsonObject().apply { addProperty("FailedPutCount", 0) })
        }
        // The install link's page: it leads on to Brinetia's store page.
        route("install") { Reply(302, "", mapOf("Location" to "market://details?id=com.brinetia.brinetia")) }
        route("engage") { Reply(200, "1") }
        route("groups") { Reply(200, "1") }

        http.createContext("/") { exchange -> answer(exchange) }
    }

    fun route(path: String, answer: (Call) -> Reply) {
        routes[path.trim('/')] = answer
    }

    fun start(): HexServer = apply { http.start() }

    fun stop() = http.stop(0)

    fun eventNames(): List<String> = events.map { it.get("event").asString }

    fun ok(json: JsonObject) = Reply(200, json.toString())

    fun error(status: Int, code: Int, domain: String, message: String) =
        Reply(status, err(code, domain, message).toString())

    private fun err(code: Int, domain: String, message: String) = JsonObject().apply {
        add("err", JsonObject().apply {
            addProperty("code", code)
            addProperty("domain", domain)
            addProperty("msg", message)
        })
    }

    private fun updated(account: Account) = ok(JsonObject().apply { add("updatedUser", account.toJson()) })

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trim('/')
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val params = decode(exchange.requestURI.rawQuery) + decode(body)
            val route = routes[path]
            route?.invoke(Call(this, path, params, exchange.requestHeaders.getFirst("Cookie"), body))
                ?: error(404, 404, "server", "no endpoint $path")
        } catch (t: Throwable) {
            error(500, 500, "server", t.toString())
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", "application/json")
        val bytes = reply.body.toByteArray()
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(form: String?): Map<String, String> =
        form.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private companion object {
        const val SESSION = "hex_session"
    }
}
