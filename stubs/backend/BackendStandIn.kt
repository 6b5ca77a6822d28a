// Stand-in for the app's backend server (not available here): a small HTTP server on 127.0.0.1 that the app reaches
// through its BASE_URL string. It keeps the API's data in memory, seeded from stubs/backend/seed.json:
// - "routes": a path (relative to BASE_URL) and the data it holds, an object or a list;
// - "members": the members who can sign in (email, password, the tokens they get, and their memberDTO).
// Every answer comes in the API's envelope {succeeded, data, reason, msgCode, start, length, recordsTotal, recordsFiltered}.
// GET of a list pages it by start/length and keeps the items whose fields equal the other query parameters; GET of
// <list>/<id> finds the item by id; POST to a list adds the body (JSON, or a form's fields) with a new id, POST/PUT
// elsewhere stores the body at that path, PUT/PATCH of <list>/<id> merges the body into the item, DELETE removes it.
// member/v2/login checks the member's password and member/v2/me answers for the member whose authToken comes in the
// Authorization header.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendStandIn(seed: File = File("stubs/backend/seed.json"), val port: Int = 8080) {

    private val routes = LinkedHashMap<String, JsonElement>()
    private val members = JsonArray()
    private var server: HttpServer? = null
    private val gson = Gson()

    init {
        val root = JsonParser.parseString(seed.readText()).asJsonObject
        root.getAsJsonObject("routes")?.entrySet()?.forEach { (path, data) -> routes[path.trim('/')] = data }
        root.getAsJsonArray("members")?.let { members.addAll(it) }
    }

    fun start(): BackendStandIn = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The data held at a path, as the app last wrote it or as seeded. */
    @Synchronized
    fun dataAt(path: String): JsonElement? = routes[path.trim('/')]

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        // A form-encoded body (@FormUrlEncoded calls) is stored as the JSON object of its fields.
        val form = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
        val body = if (form) gson.toJson(parseQuery(raw)) else raw
        val (status, envelope) = handle(exchange.requestMethod, path, query, body, exchange.requestHeaders.getFirst("Authorization"))
        val bytes = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handle(method: String, path: String, query: Map<String, String>, body: String, token: String?): Pair<Int, JsonObject> {
        val json = if (body.isBlank()) JsonNull.INSTANCE else runCatching { JsonParser.parseString(body) }.getOrDefault(JsonNull.INSTANCE)
        when (path) {
            "member/v2/login" -> {
                val key = json.field("authKey")
                val member = members.map { it.asJsonObject }.firstOrNull { it.field("email") == key }
                    ?: return 200 to failure("MEMBER_NOT_EXIST", "no member signs in as $key")
                if (member.field("password") != json.field("authSecret")) return 200 to failure("WRONG_PASSWORD", "wrong password")
                return 200 to success(memberInfo(member))
            }
            "member/v2/me" -> {
                val member = members.map { it.asJsonObject }.firstOrNull { !token.isNullOrBlank() && it.field("authToken") == token }
                    ?: return 401 to failure("UNAUTHORIZED", "not signed in")
                return 200 to success(memberInfo(member))
            }
        }
        val parentPath = path.substringBeforeLast('/', "")
        val id = path.substringAfterLast('/')
        val parent = routes[parentPath] as? JsonArray
        val item = parent?.firstOrNull { it.isJsonObject && it.field("id") == id }
        return when (method) {
            "GET" -> {
                val data = routes[path]
                when {
                    data is JsonArray -> 200 to page(data, query)
                    data != null -> 200 to success(data)
                    item != null -> 200 to success(item)
                    else -> 404 to failure("NOT_FOUND", "nothing at $path")
                }
            }
            "POST" -> {
                val list = routes[path] as? JsonArray
                if (list != null && json is JsonObject) {
                    val nextId = (list.mapNotNull { (it as? JsonObject)?.field("id")?.toLongOrNull() }.maxOrNull() ?: 0L) + 1
                    json.addProperty("id", nextId)
                    list.add(json)
                } else {
                    routes[path] = json
                }
                200 to success(json)
            }
            "PUT", "PATCH" -> {
                if (item is JsonObject && json is JsonObject) {
                    json.entrySet().forEach { (k, v) -> item.add(k, v) }
                    200 to success(item)
                } else {
                    routes[path] = json
                    200 to success(json)
                }
            }
            "DELETE" -> when {
                item != null -> { parent.remove(item); 200 to success(item) }
                routes.remove(path) != null -> 200 to success(JsonNull.INSTANCE)
                else -> 404 to failure("NOT_FOUND", "nothing at $path")
            }
            else -> 405 to failure("METHOD_NOT_ALLOWED", method)
        }
    }

    private fun page(list: JsonArray, query: Map<String, String>): JsonObject {
        val filters = query.filterKeys { it != "start" && it != "length" }
        val matching = list.filter { item -> filters.all { (k, v) -> !item.isJsonObject || !item.asJsonObject.has(k) || item.field(k) == v } }
        val start = query["start"]?.toIntOrNull() ?: 0
        val length = query["length"]?.toIntOrNull()?.takeIf { it >= 0 } ?: matching.size // length=-1 asks for all
        val slice = JsonArray().apply { matching.drop(start).take(length).forEach { add(it) } }
        return success(slice).apply {
            addProperty("start", start)
            addProperty("length", length)
            addProperty("recordsTotal", list.size())
            addProperty("recordsFiltered", matching.size)
        }
    }

    private fun memberInfo(member: JsonObject) = JsonObject().apply {
        add("memberDTO", member.get("memberDTO"))
        add("authToken", member.get("authToken"))
        add("firebaseToken", member.get("firebaseToken"))
    }

    private fun success(data: JsonElement) = JsonObject().apply {
        addProperty("succeeded", true)
        add("data", data)
    }

    private fun failure(code: String, reason: String) = JsonObject().apply {
        addProperty("succeeded", false)
        addProperty("msgCode", code)
        addProperty("reason", reason)
    }

    private fun JsonElement.field(name: String): String? =
        (this as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}
