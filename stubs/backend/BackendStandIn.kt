// Stand-in for the app's backend server (not available here): a small HTTP server on 127.0.0.1 that the app reaches
// through its BASE_URL string. It keeps the API's data in memory, seeded from stubs/backend/seed.json:
// - "routes": a path (relative to BASE_URL) and the data it holds, an object or a list;
// - "members": the members who can sign in (email, password, the tokens they get, and their memberDTO).
// Every answer comes in the API's envelope {succeeded, data, reason, msgCode, start, length, recordsTotal, recordsFiltered}.
// GET of a list answers, page by page (start/length), the items that match its query's filters, in the asked order
// (sort/asc), see [page]; a list of a kind held elsewhere (review/1/comment for review/3/comment) answers empty. GET of
// <list>/<id> finds the item by id, and an id that the list doesn't hold is answered ex.not_exists, as the server does;
// POST to a list adds the body (JSON, or a form's fields) with a new id, POST/PUT elsewhere stores the body at that
// path, PUT/PATCH of <list>/<id> merges the body into the item, DELETE removes it.
// member/v2/login checks the member's password, member/v2/password changes it (given the current one) and member/v2/me
// answers for the member whose authToken comes in the Authorization header (a failure, ex.no_login_info, for any other).
// What the server makes itself:
// - a new item in a list gets its writer (the signed-in member) and creation time, in the fields the list's items carry;
//   a list of comments that holds nothing yet is made on the first comment;
// - POST/DELETE <item>/thumbUp, like, subscribe, zzim change the member's flag and the item's count on every copy of the
//   item held (same id and title), and the member's list <list>/<action> (page/zzim) gains or loses the item; an
//   answer's votes change its myAnswerVote and helpfulVoteCount;
// - the Q&A API (user/v2/treatment/qna) answers a new question with its id and its other writes with true;
// - a community post (POST document, PUT document/<id>) and a review (POST review, PUT review/<id>) are made from their
//   forms in the server's shape, a review deleted at review/new/<id> and a comment deleted at <kind>/<id>/comment/<id>
//   leave every list (a comment made or deleted sets its post's commentCount on every copy), review pictures
//   uploaded at review/new/upload come back as review photos, and
//   member/v2/<id>/agree-<...> sets the member's flag: see [madeByServer];
// - PUT hospital/enter/request/<id>/like marks the hospital requested and counts the request, once;
// - <entity>/share-links answers the link to the entity on this server;
// - consultation/<type>/<id> makes a consultation from the event, hospital or doctor it names, kept in the lists the
//   status screens read;
// - member/v2/signup makes a member who can sign in (member/v2/signup/validate refuses a taken key), PUT member/<id>
//   and POST member/<id>/optional change the member's data (a country set with the time of the change, a verified
//   phone's phoneNationalEncoded read into phoneNational),
//   member/v2/nickname/dup and member/email/loginable look at the members held;
// - PUT msg/block adds the member it names to the member's blocked list, or takes it out;
// - upload answers a URL on this server (host localhost) for each file sent and keeps the file; GET img/... (a middle
//   size's <name>_m too) answers an uploaded file's own bytes, and the placeholder image beside the seed for others;
// - purchases and payments (user/v1/purchases, user/v1/payments): see [purchaseRule];
// - bizcall/vnc makes a phone consultation, translate stands in for a translation service, and search/filter/treatment,
//   search/filter/treatment-groups/<id>, search (the all tab), search/alias, search/v2/rcmd (the keyword's candidates),
//   user/v2/events/new-recommends (none for an empty q) and hospital/count answer from the seed: see [rule].
// A request for a path that holds nothing is printed.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

class BackendStandIn(seed: File = File("stubs/backend/seed.json"), val port: Int = 8080) {

    private val routes = LinkedHashMap<String, JsonElement>()
    private val members = JsonArray()
    private var server: HttpServer? = null
    private val gson = Gson()
    private val image = File(seed.parentFile, "placeholder.png")
    private var lastVote = 0L
    private var lastPicture = 0L
    private val uploads = HashMap<String, ByteArray>()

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

    /** Holds data at a path (a test or run sets what the backend answers there); gives back what was there. */
    @Synchronized
    fun put(path: String, data: JsonElement): JsonElement? = routes.put(path.trim('/'), data)

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        if (path.startsWith("img/") && exchange.requestMethod == "GET") return sendImage(exchange)
        val query = parseQuery(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        // A form-encoded or multipart body (@FormUrlEncoded, @Multipart calls) is stored as the JSON object of its fields.
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = when {
            type.startsWith("application/x-www-form-urlencoded") -> gson.toJson(parseQuery(raw))
            type.startsWith("multipart/") -> gson.toJson(parseMultipart(raw, type.substringAfter("boundary=")))
            else -> String(raw.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
        val (status, envelope) = try {
            handle(exchange.requestMethod, path, query, body, exchange.requestHeaders)
        } catch (e: RuntimeException) {
            System.err.println("[backend stand-in] ${exchange.requestMethod} /$path failed: $e")
            500 to failure("SERVER_ERROR", e.toString())
        }
        val bytes = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun sendImage(exchange: HttpExchange) {
        val name = exchange.requestURI.path.substringAfterLast('/')
        val bytes = uploads[name] ?: uploads[name.replace("_m.", ".")] ?: image.readBytes()
        exchange.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(name) ?: "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handle(method: String, path: String, query: Map<String, String>, body: String, headers: Headers): Pair<Int, JsonObject> {
        val json = if (body.isBlank()) JsonNull.INSTANCE else runCatching { JsonParser.parseString(body) }.getOrDefault(JsonNull.INSTANCE)
        val token = headers.getFirst("Authorization")
        val signedIn = members.map { it.asJsonObject }.firstOrNull { !token.isNullOrBlank() && it.field("authToken") == token }
        val parentPath = path.substringBeforeLast('/', "")
        val id = path.substringAfterLast('/')
        val parent = routes[parentPath] as? JsonArray
        val item = parent?.firstOrNull { it.isJsonObject && it.field("id") == id }
        // A member's data changes where the member signs in (member/v2/me) and where others read it (member/<id>).
        // POST member/<id>/optional adds the optional fields to the member and answers the member, as PUT member/<id> does.
        val optional = Regex("member/(\\d+)/optional").matchEntire(path)?.groupValues?.get(1)?.takeIf { method == "POST" }
        val memberId = optional ?: id.takeIf { method == "PUT" && parentPath == "member" }
        if (memberId != null && json is JsonObject) {
            // the server records when a member's country is set (the app allows a change once a month)
            if (optional == null && json.has("country")) json.addProperty("countryChangedTime", System.currentTimeMillis())
            // a verified phone number comes as the Base64 of the national number (phoneNationalEncoded): the member's phoneNational
            json.remove("phoneNationalEncoded")?.let { json.addProperty("phoneNational", String(Base64.getDecoder().decode(it.asString))) }
            memberDTO(memberId)?.let { dto ->
                listOfNotNull(dto, item as? JsonObject).forEach { data -> json.entrySet().forEach { (k, v) -> data.add(k, v) } }
                if (optional != null) routes[path] = json
                return 200 to success(dto)
            }
        }
        madeByServer(method, path, json, headers, signedIn)?.let { return it }
        // A write that a rule answers is kept at its path too (unless a list is held there), as the store keeps a write.
        rule(method, path, query, json, headers, signedIn)?.let { answer ->
            if (method != "GET" && routes[path] !is JsonArray) routes[path] = json
            return answer
        }
        val (status, answer) = store(method, path, query, json, signedIn, parent, item)
        // The Q&A API answers a new question with its id ({id}) and its other writes with whether they were done.
        if (path.startsWith("user/v2/treatment/qna/") && method != "GET" && answer["succeeded"].asBoolean) {
            val question = method == "POST" && path.endsWith("/questions")
            return status to success(if (question) JsonObject().apply { add("id", answer["data"].asJsonObject["id"]) } else JsonPrimitive(true))
        }
        return status to answer
    }

    /**
     * The answers that the server computes itself (sign-in, sign-up, toggles, share links, consultations, phone
     * consultations, translations, the treatment filter of a category search ...); null for the store's.
     */
    private fun rule(method: String, path: String, query: Map<String, String>, json: JsonElement, headers: Headers, signedIn: JsonObject?): Pair<Int, JsonObject>? {
        when (path) {
            "member/v2/login" -> {
                val key = json.field("authKey")
                val member = memberSigningInAs(key) ?: return 200 to failure("MEMBER_NOT_EXIST", "no member signs in as $key")
                if (member.field("password") != json.field("authSecret")) return 200 to failure("WRONG_PASSWORD", "wrong password")
                return 200 to success(memberInfo(member))
            }
            "member/v2/password" -> {
                val member = memberSigningInAs(json.field("authKey"))
                if (member?.field("password") != json.field("authSecret")) return 200 to failure("WRONG_PASSWORD", "wrong password")
                member!!.addProperty("password", json.field("newPassword"))
                return 200 to success(memberInfo(member))
            }
            "member/v2/me" -> return 200 to (signedIn?.let { success(memberInfo(it)) } ?: failure("ex.no_login_info", "not signed in"))
            "member/v2/signup/validate" -> return 200 to
                if (memberSigningInAs(json.field("authKey")) != null) failure("ex.already.authentication", "already signed up")
                else success(JsonObject())
            "member/v2/signup" -> return 200 to signUp(json, headers.getFirst("accept-language"))
            "member/v2/nickname/dup" -> return 200 to
                success(JsonPrimitive(members.any { it.asJsonObject.getAsJsonObject("memberDTO").field("nickName") == query["nickName"] }))
            "member/email/loginable" -> return 200 to success(JsonPrimitive(memberSigningInAs(query["email"]) != null))
            // msg/block lists the members the signed-in member blocks: a PUT adds or takes out the member it names.
            "msg/block" -> if (method == "PUT") {
                val blocked = routes.getOrPut(path) { JsonArray() } as JsonArray
                val blockee = json.field("blockeeMemberId")
                val block = json.field("block") == "true"
                blocked.filter { it.field("id") == blockee }.forEach { blocked.remove(it) }
                if (block) find("member/$blockee", emptyMap())?.let { blocked.add(it) }
                return 200 to success(JsonObject().apply {
                    add("blocker", signedIn?.getAsJsonObject("memberDTO")?.get("id"))
                    addProperty("blockee", blockee?.toLongOrNull())
                    addProperty("blocked", block)
                })
            }
            "upload" -> return 200 to success(JsonArray().apply { uploaded(json).forEach { (_, url) -> add(url) } })
            "bizcall/vnc" -> if (method == "POST") return callConsult(json, signedIn)
            "translate" -> if (method == "POST") return translate(json, headers.getFirst("accept-language"))
            "search/filter/treatment" -> if (method == "GET") return 200 to treatmentFilter(query["treatmentCategoryIdList"])
            "search" -> if (method == "GET") return 200 to totalSearch(query, signedIn)
            // the new deals that q finds: none for an empty q, which asks for no keyword
            "user/v2/events/new-recommends" -> if (method == "GET" && query["q"].isNullOrBlank()) return 200 to page(JsonArray(), query)
            "search/v2/rcmd" -> if (method == "GET") return 200 to success(JsonObject().apply { add("candies", candidates(query["q"].orEmpty())) })
            // the keyword's alias, from the seed's aliases (search/alias); none for a keyword that has none
            "search/alias" -> if (method == "GET") return 200 to success(JsonObject().apply {
                val held = (routes[path] as? JsonArray)?.firstOrNull { it.field("keyword").equals(query["keyword"], ignoreCase = true) }
                addProperty("keyword", query["keyword"])
                addProperty("alias", held?.field("alias"))
            })
            // the number of the seed's hospitals in each district (sigunguCode)
            "hospital/count" -> if (method == "GET") return 200 to page(JsonArray().apply {
                (routes["hospital"] as? JsonArray)?.groupingBy { it.field("sigunguCode") }?.eachCount().orEmpty().forEach { (code, count) ->
                    if (code != null) add(JsonObject().apply { addProperty("sigunguCode", code); addProperty("count", count) })
                }
            }, emptyMap())
        }
        if (path.endsWith("/share-links") && method == "POST") {
            val entity = path.removeSuffix("/share-links")
            find(entity, query) ?: return notFound(method, path)
            return 200 to success(JsonObject().apply { addProperty("shareLink", "http://${headers.getFirst("Host")}/$entity") })
        }
        Regex("(.+/answers/\\d+)/votes(/\\d+)?").matchEntire(path)?.let { return vote(method, it.groupValues[1], json) }
        // GET search/filter/treatment-groups/<category id>: that category's treatments, as search/filter/treatment gives them
        Regex("search/filter/treatment-groups/(\\d+)").matchEntire(path)?.takeIf { method == "GET" }?.let { return 200 to treatmentFilter(it.groupValues[1]) }
        if (method == "POST" || method == "DELETE") toggle(method, path, query)?.let { return 200 to success(it) }
        // PUT hospital/enter/request/<id>/like: the member asks the hospital to join, once; its count follows on every copy.
        Regex("hospital/enter/request/(\\d+)/like").matchEntire(path)?.takeIf { method == "PUT" }?.let {
            val hospital = find("hospital-enter-request/${it.groupValues[1]}", emptyMap()) ?: return missing(path)
            if (hospital.field("enterRequested") != "true") copiesOf(hospital).forEach { copy ->
                copy.addProperty("enterRequested", true)
                copy.addProperty("enterRequestCount", copy["enterRequestCount"].asInt + 1)
            }
            return 200 to success(JsonNull.INSTANCE)
        }
        Regex("consultation/([a-z-]+)/(\\d+)").matchEntire(path)?.takeIf { method == "POST" }?.let {
            return consult(it.groupValues[1], it.groupValues[2], json, signedIn)
        }
        if (method == "POST" && (path.startsWith("user/v1/purchases") || path.startsWith("user/v1/payments"))) {
            return purchaseRule(path, json as? JsonObject ?: JsonObject(), signedIn)
        }
        return null
    }

    /**
     * A purchase is made from the bundles it names (held with their product at user/v2/treatment-products), their
     * items and prices, their products' options, its hospital and the signed-in buyer, and kept under user/v1/purchases,
     * INITIALIZED (unpaid); prepare-for-payment keeps the buyer and the options as picked. A payment (user/v1/payments)
     * is kept READY (unpaid) with the block the payment SDK takes (user/v1/payments/iamport holds the shop's code and
     * PG); only the PG would confirm it, and it is not reached. Points that cover the whole price pay the purchase at
     * once (loyalty-point), from the member's balance. A refund cancels an unsealed, purchased purchase and moves it
     * to user/v1/purchases/refunded.
     */
    private fun purchaseRule(path: String, json: JsonObject, member: JsonObject?): Pair<Int, JsonObject>? {
        val purchases = routes.getOrPut("user/v1/purchases") { JsonArray() } as JsonArray
        val refunded = routes.getOrPut("user/v1/purchases/refunded") { JsonArray() } as JsonArray
        val purchase = purchases.firstOrNull { it.field("id") == (json.field("purchaseId") ?: path.split('/').getOrNull(3)) } as? JsonObject
        val pricing = purchase?.getAsJsonObject("pricing")
        val balance = routes["rewards/user/me/loyalty-wallet/balance"] as? JsonObject
        val now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()
        val payments = routes.getOrPut("user/v1/payments") { JsonArray() } as JsonArray
        return when {
            path == "user/v1/purchases" -> {
                val hospital = find("hospital/${json.field("hospitalId")}", emptyMap()) ?: return notFound("POST", "hospital ${json.field("hospitalId")}")
                val products = (routes["user/v2/treatment-products"] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
                val items = json.getAsJsonArray("items")?.map { wanted ->
                    val product = products.firstOrNull { p -> p.getAsJsonArray("bundleList").any { it.field("id") == wanted.field("bundleId") } }
                        ?: return notFound("POST", "bundle ${wanted.field("bundleId")}")
                    val bundle = product.getAsJsonArray("bundleList").first { it.field("id") == wanted.field("bundleId") }.asJsonObject
                    val quantity = wanted.field("quantity")?.toIntOrNull() ?: 1
                    val parts = bundle.getAsJsonArray("itemList").map { it.asJsonObject }
                    val listPrice = parts.sumOf { it.getAsJsonObject("price")["value"].asLong } * quantity
                    JsonObject().apply {
                        add("product", JsonObject().apply { add("id", product["id"]); add("name", product["name"]) })
                        add("bundle", JsonObject().apply { add("id", bundle["id"]); add("name", bundle["name"]) })
                        add("items", JsonArray().apply {
                            parts.forEach { part -> add(JsonObject().apply {
                                add("id", part["id"]); add("name", part["name"])
                                add("price", part.getAsJsonObject("price")["value"]); add("currency", part.getAsJsonObject("price")["currency"])
                            }) }
                        })
                        add("pricing", price(bundle.getAsJsonObject("price").field("currency"), listPrice, bundle.getAsJsonObject("price")["value"].asLong * quantity))
                        addProperty("quantity", quantity)
                    }
                }.orEmpty()
                if (items.isEmpty()) return 200 to failure("NO_ITEM", "nothing to buy")
                val dto = member?.getAsJsonObject("memberDTO")
                val id = maxOf(nextId(purchases), nextId(refunded))
                val made = JsonObject().apply {
                    addProperty("id", id)
                    add("hospital", JsonObject().apply {
                        add("id", hospital["id"]); add("name", hospital["name"])
                        add("thumbnailImageUrl", hospital["mainImage"]); add("phoneNational", hospital["phoneNational"])
                    })
                    find("event/${json.field("campaignId")}", emptyMap())?.let { event ->
                        add("campaign", JsonObject().apply { add("id", event["id"]); add("title", event["title"]); add("thumbnailImageUrl", event["cardImage"]) })
                    }
                    add("purchaseItems", JsonArray().apply { items.forEach { add(it) } })
                    // the options of the products bought, for the buyer to pick (none picked yet)
                    add("options", JsonArray().apply {
                        items.map { it.getAsJsonObject("product").field("id") }.distinct()
                            .flatMap { id -> products.first { it.field("id") == id }.getAsJsonArray("options")?.toList().orEmpty() }
                            .forEach { add(it.deepCopy().asJsonObject.apply { addProperty("checked", false) }) }
                    })
                    add("pricing", price(items[0].getAsJsonObject("pricing").field("currency"),
                        items.sumOf { it.getAsJsonObject("pricing")["price"].asLong }, items.sumOf { it.getAsJsonObject("pricing")["salePrice"].asLong }))
                    if (dto != null) add("purchaser", JsonObject().apply {
                        add("id", dto["id"]); add("name", dto["name"])
                        add("phoneCountryCode", dto["phoneCountryCode"]); add("phoneNationalNumber", dto["phoneNational"])
                    })
                    addProperty("purchaseUid", "purchase-$id")
                    addProperty("isUnsealed", false)
                    addProperty("status", "INITIALIZED")
                }
                purchases.add(made)
                200 to success(made)
            }
            purchase == null -> notFound("POST", path)
            path.endsWith("/prepare-for-payment") -> {
                purchase.add("options", json["options"])
                purchase.add("purchaser", json["purchaser"])
                200 to success(purchase)
            }
            path == "user/v1/payments" -> {
                val methods = (routes["user/v1/payments/support-pay-methods"] as? JsonObject)?.getAsJsonArray("supportPayMethodList")
                val payMethod = methods?.firstOrNull { it.field("payMethodCode") == json.field("payMethod") }
                    ?: return 200 to failure("PAY_METHOD_NOT_SUPPORTED", "no pay method ${json.field("payMethod")}")
                val points = json.field("redeemLoyaltyPointsAmount")?.toLongOrNull() ?: 0L
                if (purchase.field("status") != "INITIALIZED") return 200 to failure("PURCHASE_NOT_PAYABLE", "purchase is ${purchase.field("status")}")
                if (points > (balance?.field("balance")?.toLongOrNull() ?: 0L)) return 200 to failure("NOT_ENOUGH_POINTS", "not enough points")
                val shop = routes["user/v1/payments/iamport"] as? JsonObject ?: return notFound("POST", "user/v1/payments/iamport")
                val payment = JsonObject().apply {
                    addProperty("id", nextId(payments)); add("purchaseId", purchase["id"]); addProperty("status", "READY")
                    addProperty("paidAmount", 0); add("payMethod", payMethod); addProperty("redeemLoyaltyPointsAmount", points)
                }
                payments.add(payment)
                val buyer = purchase.getAsJsonObject("purchaser")
                200 to success(JsonObject().apply {
                    add("paymentId", payment["id"])
                    add("iamport", JsonObject().apply {
                        add("userCode", shop["userCode"])
                        add("request", JsonObject().apply {
                            add("pg", shop["pg"]); addProperty("pay_method", json.field("payMethod")); add("merchant_uid", purchase["purchaseUid"])
                            add("name", purchase.getAsJsonArray("purchaseItems")[0].asJsonObject.getAsJsonObject("bundle")["name"])
                            addProperty("amount", (pricing!!["salePrice"].asLong - points).toString()); add("currency", pricing["currency"])
                            add("buyer_name", buyer?.get("name")); add("buyer_tel", buyer?.get("phoneNationalNumber"))
                        })
                    })
                })
            }
            path == "user/v1/payments/loyalty-point" -> {
                val price = pricing!!["salePrice"].asLong
                val points = balance?.field("balance")?.toLongOrNull() ?: 0L
                if (purchase.field("status") != "INITIALIZED") return 200 to failure("PURCHASE_NOT_PAYABLE", "purchase is ${purchase.field("status")}")
                if (points < price) return 200 to failure("NOT_ENOUGH_POINTS", "not enough points")
                balance!!.addProperty("balance", points - price)
                val payment = JsonObject().apply {
                    addProperty("id", nextId(payments)); add("purchaseId", purchase["id"]); addProperty("status", "PAID")
                    addProperty("paidAt", now); addProperty("paidAmount", 0); addProperty("redeemLoyaltyPointsAmount", price)
                }
                payments.add(payment)
                pricing.addProperty("point", price)
                purchase.add("payment", JsonObject().apply { addProperty("loyaltyPointAmount", price); addProperty("pgPaidAmount", 0) })
                purchase.addProperty("purchasedAtDateTime", now)
                purchase.addProperty("status", "PURCHASED")
                200 to success(JsonObject().apply { add("paymentId", payment["id"]) })
            }
            path == "user/v1/payments/commands/refund/execute" -> {
                val amount = json.field("cancelAmount")?.toLongOrNull() ?: 0L
                if (purchase.field("isUnsealed") != "true" || purchase.field("status") != "PURCHASED" || amount !in 1..pricing!!["salePrice"].asLong) {
                    return 200 to failure("NOT_REFUNDABLE", "purchase ${purchase.field("id")} can't be refunded by $amount")
                }
                purchase.addProperty("status", if (amount == pricing["salePrice"].asLong) "CANCELED_ALL" else "CANCELED_PARTIAL")
                purchase.add("refundReceipt", JsonObject().apply {
                    add("refund", JsonObject().apply { addProperty("amount", amount) })
                    addProperty("refundedAtUtc", now)
                })
                purchases.remove(purchase)
                refunded.add(purchase)
                200 to success(purchase)
            }
            else -> null
        }
    }

    /** A price block: list price, sale price and the discount between them. */
    private fun price(currency: String?, listPrice: Long, salePrice: Long) = JsonObject().apply {
        addProperty("currency", currency)
        addProperty("price", listPrice)
        addProperty("salePrice", salePrice)
        addProperty("discount", listPrice - salePrice)
        addProperty("discountPercent", if (listPrice > 0) (listPrice - salePrice) * 100 / listPrice else 0)
        addProperty("point", 0)
    }

    /** The generic store: reads, new items in lists, stored writes, merges and deletes. */
    private fun store(
        method: String, path: String, query: Map<String, String>, json: JsonElement, signedIn: JsonObject?,
        parent: JsonArray?, item: JsonElement?,
    ): Pair<Int, JsonObject> {
        // an id that the list held at the parent path doesn't hold
        val missingItem = parent != null && path.substringAfterLast('/').all(Char::isDigit)
        return when (method) {
            "GET" -> {
                val data = routes[path]
                when {
                    data is JsonArray -> 200 to page(data, query, signedIn)
                    data != null -> 200 to success(data)
                    item != null -> 200 to success(item)
                    missingItem -> missing(path)
                    // a list of a kind held elsewhere (review/1/comment for review/3/comment) holds nothing here yet
                    kin(path).isNotEmpty() -> 200 to page(JsonArray(), query)
                    else -> notFound(method, path)
                }
            }
            "POST" -> {
                // A list of the same kind held elsewhere (document/1/comment for document/2/comment) gives the new list its form.
                val kin = kin(path).firstOrNull { it.size() > 0 }
                val list = routes[path] as? JsonArray
                    ?: if (routes[path] == null && kin != null && json is JsonObject) JsonArray().also { routes[path] = it } else null
                if (list != null && json is JsonObject) {
                    json.addProperty("id", nextId(list))
                    stamp(json, (list.firstOrNull() ?: kin?.firstOrNull()) as? JsonObject, signedIn)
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
                item != null -> { parent?.remove(item); 200 to success(item) }
                routes.remove(path) != null -> 200 to success(JsonNull.INSTANCE)
                missingItem -> missing(path)
                else -> notFound(method, path)
            }
            else -> 405 to failure("METHOD_NOT_ALLOWED", method)
        }
    }

    /**
     * The lists of the kind of list at [path], held at other paths, when [path] is a list under an entity
     * (<kind>/<id>/<list>: review/3/comment, document/2/comment/best): the lists that end in the same name
     * (review/1/comment, document/1/comment/best).
     */
    private fun kin(path: String): List<JsonArray> {
        val name = path.substringAfterLast('/')
        val underEntity = path.split('/').dropLast(1).any { it.isNotEmpty() && it.all(Char::isDigit) }
        if (!underEntity || name.all(Char::isDigit)) return emptyList()
        return routes.filter { (k, v) -> v is JsonArray && '/' in k && k.substringAfterLast('/') == name }.values.map { it as JsonArray }
    }

    private fun nextId(list: JsonArray): Long = (list.mapNotNull { (it as? JsonObject)?.field("id")?.toLongOrNull() }.maxOrNull() ?: 0L) + 1

    /** What the server sets on a new item: its writer and creation time, in the fields that [template] (an item of its list) carries. */
    private fun stamp(item: JsonObject, template: JsonObject?, writer: JsonObject?) {
        val member = writer?.getAsJsonObject("memberDTO")
        template?.keySet()?.forEach { key ->
            when {
                key in listOf("createTime", "updateTime", "createdTimeStamp") -> item.addProperty(key, System.currentTimeMillis())
                member == null -> {}
                key == "writer" -> item.add(key, JsonObject().apply {
                    add("memberId", member["id"])
                    add("displayName", member["nickName"])
                    addProperty("isDoctor", (member.field("doctorId")?.toLongOrNull() ?: 0L) > 0)
                })
                // writerNickName is the member's nickName, writerLevel its level ...
                key.startsWith("writer") -> member[key.removePrefix("writer").replaceFirstChar { it.lowercase() }]?.let { item.add(key, it) }
            }
        }
    }

    /** The item at <list>/<id>; a comment (comment/<id>) is looked for in the comment lists of the query's entityType. */
    private fun find(itemPath: String, query: Map<String, String>): JsonObject? {
        val list = itemPath.substringBeforeLast('/', "")
        val id = itemPath.substringAfterLast('/')
        val lists = if (list == "comment") {
            // the entity whose comment lists to search: DOCUMENT or DOCU_COMMENT -> document/..., REVIEW_COMMENT -> review/...
            val entity = entityList(query["entityType"])
            routes.filter { (k, v) -> v is JsonArray && k.startsWith("$entity/") && k.endsWith("/comment") }.values
        } else listOfNotNull(routes[list])
        return lists.filterIsInstance<JsonArray>().flatten().firstOrNull { it.field("id") == id } as? JsonObject
            ?: routes[itemPath] as? JsonObject
    }

    /** The list that holds an entity type's items, for a comment's type its entity's: DOCUMENT or DOCU -> document, EVALUATION -> eval ... */
    private fun entityList(type: String?): String =
        type.orEmpty().lowercase().removeSuffix("_comment").let { mapOf("docu" to "document", "evaluation" to "eval")[it] ?: it }

    /** Every copy of [item] that the store holds: the items of any list, or objects, with its id and its title (or name, contents). */
    private fun copiesOf(item: JsonObject): List<JsonObject> {
        val key = listOf("title", "name", "contents", "text").firstOrNull { item.has(it) }
        return routes.values.flatMap { if (it is JsonArray) it.toList() else listOf(it) }.filterIsInstance<JsonObject>()
            .filter { it.field("id") == item.field("id") && (key == null || it.field(key) == item.field(key)) }
    }

    /**
     * The writes that the server answers in its own shape: a community post from its form (see [document]); a review
     * from its form (see [review]); a review's deletion (DELETE review/new/<id>) and a comment's (DELETE
     * <kind>/<id>/comment/<id>): the item is taken out of every list that holds it (the best comments' too); a comment's
     * creation or deletion: its post's commentCount, on every copy, counts the comments held (see [countComments]); the
     * review pictures' upload (POST review/new/upload: each picture kept and answered as a review photo, its URL and its
     * kind by the part it came in); a member's agreement (PUT member/v2/<id>/agree-<...>: the member's agree<...> flag takes the
     * form's agree). Null for other requests. These are answered ahead of [rule] and the store, and unlike a write that
     * [rule] answers, not kept at their path: a PUT document/<id> form kept there would answer a later GET of the post.
     */
    private fun madeByServer(method: String, path: String, json: JsonElement, headers: Headers, signedIn: JsonObject?): Pair<Int, JsonObject>? {
        if (method == "POST" && path == "document" || method == "PUT" && Regex("document/\\d+").matches(path)) {
            return document(path, json as? JsonObject ?: JsonObject(), signedIn)
        }
        if (method == "POST" && path == "review" || method == "PUT" && Regex("review/\\d+").matches(path)) {
            return review(path, json as? JsonObject ?: JsonObject(), signedIn)
        }
        val deleted = Regex("review/new/(\\d+)").matchEntire(path)?.let { "review/${it.groupValues[1]}" }
            ?: path.takeIf { Regex(".+/comment/\\d+").matches(it) }
        deleted?.takeIf { method == "DELETE" }?.let {
            val item = find(it, emptyMap()) ?: return missing(path)
            copiesOf(item).forEach { copy -> routes.values.filterIsInstance<JsonArray>().forEach { list -> list.remove(copy) } }
            countComments(path.substringBeforeLast("/comment/", ""))
            return 200 to success(item)
        }
        // a new comment (POST <kind>/<id>/comment) is kept as the store keeps it, and its post counts it
        if (method == "POST" && path.endsWith("/comment")) {
            return store(method, path, emptyMap(), json, signedIn, null, null).also { countComments(path.removeSuffix("/comment")) }
        }
        if (method == "POST" && path == "review/new/upload") return 200 to success(JsonArray().apply {
            val kinds = mapOf("prePhotos" to "BEFORE", "postPhotos" to "AFTER", "receiptPhoto" to "RECEIPT")
            uploaded(json).forEachIndexed { seq, (field, url) ->
                add(JsonObject().apply {
                    addProperty("id", ++lastPicture)
                    addProperty("url", url)
                    addProperty("seq", seq)
                    addProperty("photoType", kinds[field])
                    if (field != "receiptPhoto") addProperty("pre", field == "prePhotos")
                })
            }
        })
        Regex("member/v2/(\\d+)/(agree-[a-z-]+)").matchEntire(path)?.takeIf { method == "PUT" }?.let { m ->
            val flag = m.groupValues[2].split('-').mapIndexed { i, word -> if (i == 0) word else word.replaceFirstChar { it.uppercase() } }.joinToString("")
            val dto = memberDTO(m.groupValues[1]) ?: return missing(path)
            listOfNotNull(dto, find("member/${m.groupValues[1]}", emptyMap())).forEach { it.addProperty(flag, json.field("agree") == "true") }
            return 200 to success(dto)
        }
        return null
    }

    /** The commentCount of the post (or review, evaluation) at [postPath], on every copy: the comments its list holds. */
    private fun countComments(postPath: String) {
        val post = find(postPath, emptyMap()) ?: return
        val count = (routes["$postPath/comment"] as? JsonArray)?.size() ?: 0
        copiesOf(post).filter { it.has("commentCount") }.forEach { it.addProperty("commentCount", count) }
    }

    /**
     * A community post from its form (POST document, PUT document/<id>), kept in the document list and answered as the
     * server holds it: its text, the category it names (categoryId: the item of the category list), its photos as a
     * list (their URLs come comma-joined, as photoUrls on a new post and photos on an edit). A new post is open
     * (status 1), has its writer and times and, of the other fields that the list's posts carry, zero counts, unset
     * flags and empty lists; an edit keeps the rest of the post and gets its update time.
     */
    private fun document(path: String, form: JsonObject, member: JsonObject?): Pair<Int, JsonObject> {
        val list = routes.getOrPut("document") { JsonArray() } as JsonArray
        val edit = path != "document"
        val post = if (edit) find(path, emptyMap()) ?: return missing(path) else JsonObject()
        val category = form.field("categoryId")?.let { id -> find("category/$id", emptyMap()) ?: return missing("category/$id") }
        // an edit changes every copy of the post held (the hot and waiting lists' too)
        (if (edit) copiesOf(post) else listOf(post)).forEach { copy ->
            form.field("contents")?.let { copy.addProperty("contents", it) }
            (form.field("photoUrls") ?: form.field("photos"))?.let { urls ->
                copy.add("photos", JsonArray().apply { urls.split(',').filter { it.isNotBlank() }.forEach { add(it) } })
            }
            category?.let { copy.add("category", it) }
            if (edit) copy.addProperty("updateTime", System.currentTimeMillis())
        }
        return 200 to success(if (edit) post else added(post, list, member))
    }

    /**
     * A new [item] kept in [list]: open (status 1), with its id, writer and times and, of the other fields that the
     * list's items carry, zero counts, unset flags and empty lists.
     */
    private fun added(item: JsonObject, list: JsonArray, member: JsonObject?): JsonObject {
        val template = list.firstOrNull() as? JsonObject
        item.addProperty("id", nextId(list))
        item.addProperty("status", 1)
        stamp(item, template, member)
        template?.entrySet()?.filter { (k, v) -> !item.has(k) && (v.isJsonArray || v is JsonPrimitive && !v.isString) }?.forEach { (k, v) ->
            item.add(k, if (v.isJsonArray) JsonArray() else if ((v as JsonPrimitive).isBoolean) JsonPrimitive(false) else JsonPrimitive(0))
        }
        list.add(item)
        return item
    }

    /**
     * A review from its form (POST review, PUT review/<id>), kept in the review list in the shape the server answers:
     * the form's own fields, the hospital (hid) and doctors (doctorIds) it names as the seed holds them, its treatments
     * (treatmentIdList) with their category tags from the seed's tag-treatment relations, its price split
     * (treatmentIdsCostStr) as treatmentIdsCostMap, its free tags as tags, and its photos: those held, less those named
     * in deletePhotosIds, with the sent ones (uploaded at review/new/upload) added. A new review is open (status 1) and
     * has its writer and time and, of the other fields the list's reviews carry, zero counts, unset flags and empty
     * lists; an edit keeps what the form doesn't name.
     */
    private fun review(path: String, form: JsonObject, member: JsonObject?): Pair<Int, JsonObject> {
        val list = routes.getOrPut("review") { JsonArray() } as JsonArray
        val edit = path != "review"
        val review = if (edit) find(path, emptyMap()) ?: return missing(path) else JsonObject()
        val relations = (routes["user/v2/treatments/tag-treatment-relations"] as? JsonArray)?.map { it.asJsonObject }.orEmpty()
        val formOnly = listOf("hid", "doctorIds", "treatmentIdList", "treatmentIdsCostStr", "freeTagList", "prePhotos", "postPhotos", "deletePhotosIds", "cost")
        form.entrySet().filter { it.key !in formOnly }.forEach { (k, v) -> review.add(k, v) }
        form.field("hid")?.let { id -> review.add("hospital", find("hospital/$id", emptyMap())?.deepCopy() ?: return missing("hospital/$id")) }
        form.getAsJsonArray("doctorIds")?.let { ids ->
            review.add("doctors", JsonArray().apply {
                ids.map { it.asString }.forEach { id -> add(find("doctor/$id", emptyMap())?.deepCopy() ?: return missing("doctor/$id")) }
            })
        }
        form.getAsJsonArray("treatmentIdList")?.map { it.asString }?.let { ids ->
            val picked = relations.filter { r -> r.getAsJsonArray("destTreatmentList").any { it.field("id") in ids } }
            val treatments = picked.flatMap { it.getAsJsonArray("destTreatmentList") }.filter { it.field("id") in ids }.distinct()
            review.add("treatmentList", JsonArray().apply { treatments.forEach { add(it) } })
            review.add("treatmentCategoryTagList", JsonArray().apply { picked.map { it["srcTag"] }.distinct().forEach { add(it) } })
        }
        form.field("treatmentIdsCostStr")?.let { review.add("treatmentIdsCostMap", JsonParser.parseString(it)) }
        form.getAsJsonArray("freeTagList")?.let { tags ->
            review.add("freeTagList", JsonArray().apply { tags.forEach { tag -> add(JsonObject().apply { add("label", tag); add("name", tag) }) } })
        }
        val dropped = form.getAsJsonArray("deletePhotosIds")?.map { it.asString }.orEmpty()
        listOf("prePhotos", "postPhotos").forEach { kind ->
            val photos = (review[kind] as? JsonArray)?.filter { it.field("id") !in dropped }.orEmpty() + form.getAsJsonArray(kind)?.toList().orEmpty()
            review.add(kind, JsonArray().apply { photos.forEach { add(it) } })
        }
        return 200 to success(if (edit) review else added(review, list, member))
    }

    /**
     * POST <item>/<action> sets the member's flag has<Action> (a second POST clears it), DELETE clears it; the item's
     * <action>...Count follows, on every copy, and the member's list <list>/<action> gains or loses the item.
     * A comment's like is its thumbUp. Null when the path names no such item or flag.
     */
    private fun toggle(method: String, path: String, query: Map<String, String>): JsonObject? {
        val action = path.substringAfterLast('/').let { if (it == "like") "thumbUp" else it }
        if (action !in listOf("thumbUp", "subscribe", "zzim")) return null
        val itemPath = path.substringBeforeLast('/', "")
        val item = find(itemPath, query) ?: return null
        val flag = item.keySet().firstOrNull { it.startsWith("has" + action.replaceFirstChar { c -> c.uppercase() }) } ?: return null
        val count = item.keySet().firstOrNull { it.startsWith(action, ignoreCase = true) && it.endsWith("Count") }
        val on = method == "POST" && item[flag]?.takeUnless { it.isJsonNull }?.asBoolean != true
        if (item[flag]?.takeUnless { it.isJsonNull }?.asBoolean == on) return item
        copiesOf(item).forEach { copy ->
            copy.addProperty(flag, on)
            if (count != null && copy.has(count)) copy.addProperty(count, copy[count].asInt + if (on) 1 else -1)
        }
        (routes["${itemPath.substringBeforeLast('/', "")}/$action"] as? JsonArray)?.let { mine ->
            mine.filter { it.field("id") == item.field("id") }.forEach { mine.remove(it) }
            if (on) mine.add(item)
        }
        return item
    }

    /** An answer's helpful vote: POST gives the member's vote (myAnswerVote) and counts a HELPFUL one, DELETE takes it back. */
    private fun vote(method: String, answerPath: String, json: JsonElement): Pair<Int, JsonObject> {
        val answer = find(answerPath, emptyMap()) ?: return notFound(method, answerPath)
        val before = (answer["myAnswerVote"] as? JsonObject)?.field("type")
        val after = if (method == "POST") json.field("type") else null
        answer.add("myAnswerVote", if (after == null) JsonNull.INSTANCE else JsonObject().apply {
            addProperty("id", ++lastVote)
            addProperty("type", after)
        })
        val helpful = listOf(before, after).map { if (it == "HELPFUL") 1 else 0 }
        answer.addProperty("helpfulVoteCount", (answer.field("helpfulVoteCount")?.toIntOrNull() ?: 0) - helpful[0] + helpful[1])
        return 200 to success(answer)
    }

    /**
     * A consultation request (consultation/<type>/<id>: event, event-chat, realmodel, hospital, hospital-chat, doctor)
     * makes the consultation with the target it names and that target's hospital, kept under consultation (where the
     * detail reads it) and user/v3/consultations (the status list), newest first.
     */
    private fun consult(type: String, targetId: String, json: JsonElement, member: JsonObject?): Pair<Int, JsonObject> {
        val kind = type.substringBefore('-')
        val target = find("$kind/$targetId", emptyMap()) ?: return notFound("POST", "$kind/$targetId")
        val hospital = target.getAsJsonObject("hospitalInfo")
            ?: (if (kind == "hospital") target else find("hospital/${target.field("hospitalId")}", emptyMap()))
            ?: return notFound("POST", "hospital of $kind/$targetId")
        val list = routes.getOrPut("consultation") { JsonArray() } as JsonArray
        val id = nextId(list)
        val event = kind == "event" || kind == "realmodel"
        val origin = mapOf("event" to "EVENT", "realmodel" to "REALMODEL", "doctor" to "DOCTOR")[kind]
        val consultation = JsonObject().apply {
            addProperty("id", id)
            add("hospitalId", hospital["id"])
            add("hospitalName", hospital["name"])
            add("hospitalInfo", hospital)
            add("originId", target["id"])
            addProperty("origin", origin ?: "DIRECT")
            addProperty("originType", origin ?: "TENDER")
            addProperty("consultationType", origin ?: "TENDER")
            addProperty("means", json.field("means") ?: if (type.endsWith("-chat")) "CHAT" else "NORMAL")
            add("originName", target["title"] ?: target["name"])
            add("consultationName", target["title"] ?: target["name"])
            add("eventTitle", target["title"] ?: JsonPrimitive(""))
            addProperty("eventId", if (kind == "event") targetId.toLong() else 0L)
            addProperty("realmodelId", if (kind == "realmodel") targetId.toLong() else 0L)
            add("originImage", target["cardImage"] ?: target["profileImage"] ?: hospital["mainImage"])
            addProperty("specialOfferPrice", if (event) target.field("discountedCost")?.toLongOrNull() ?: 0L else 0L)
            addProperty("useVn", json.field("useVn") == "true")
            add("memberName", json.asJsonObjectOrNull()?.get("memberName") ?: member?.getAsJsonObject("memberDTO")?.get("name"))
            addProperty("state", "NONE")
            addProperty("consProcess", "CONS_START")
            addProperty("createTime", System.currentTimeMillis())
            if (type.endsWith("-chat") || json.field("means") == "CHAT") addProperty("chatRoomId", "room-$id")
            listOf("canChatConsultation", "canPhoneConsultation", "canNormalConsultation").forEach { add(it, target[it] ?: hospital[it]) }
            add("canEvalProcess", JsonArray())
            add("hasEvalProcess", JsonArray())
        }
        list.add(consultation)
        val statuses = routes["user/v3/consultations"] as? JsonArray ?: JsonArray()
        routes["user/v3/consultations"] = JsonArray().apply { add(JsonObject().apply { add("consultation", consultation) }); addAll(statuses) }
        return 200 to success(consultation)
    }

    /**
     * A phone consultation (bizcall/vnc) with the hospital hid, about the event or hospital it names (origin, originId),
     * made as [consult] makes one; the answer carries its id and the number to dial: with no virtual-number service here,
     * the hospital's consultation number (user/v2/hospitals), or none when the hospital has none.
     */
    private fun callConsult(json: JsonElement, member: JsonObject?): Pair<Int, JsonObject> {
        val kind = if (json.field("origin") == "EVENT") "event" else "hospital"
        val (status, answer) = consult(kind, json.field("originId").orEmpty(), JsonObject().apply { addProperty("means", "PHONE") }, member)
        val consultation = answer["data"] as? JsonObject ?: return status to answer
        consultation.add("consultationId", consultation["id"])
        consultation.add("hsptVirtualNumber", find("user/v2/hospitals/${json.field("hid")}", emptyMap())?.get("hospitalConsultationPhoneNumber"))
        return status to answer
    }

    /**
     * POST translate: no translation service can be had here, so the entity (a post, review or evaluation, or a comment
     * on one) comes back in its own shape with its stored text marked with the target language (the request's
     * accept-language), e.g. "[en] ...", and that language as its lang.
     */
    private fun translate(json: JsonElement, language: String?): Pair<Int, JsonObject> {
        val type = json.field("entityType").orEmpty()
        val id = json.field("entityId")
        val found = find(if (type.endsWith("_COMMENT")) "comment/$id" else "${entityList(type)}/$id", mapOf("entityType" to type))
            ?: return notFound("POST", "translate $type $id")
        val lang = language.orEmpty().substringBefore('-')
        return 200 to success(found.deepCopy().apply {
            addProperty("contents", "[$lang] ${found.field("contents").orEmpty()}")
            addProperty("lang", lang)
        })
    }

    /**
     * search/filter/treatment: the treatments of the searched categories (treatmentCategoryIdList), a group for each
     * category, from the seed's tag-treatment relations; answered bare, as the app reads it.
     */
    private fun treatmentFilter(ids: String?): JsonObject {
        val wanted = ids.orEmpty().split(',').map { it.trim() }
        val relations = (routes["user/v2/treatments/tag-treatment-relations"] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
        return JsonObject().apply {
            add("treatmentDistribution", JsonArray().apply {
                relations.filter { it["srcTag"].field("id") in wanted }.forEach { relation ->
                    add(JsonObject().apply {
                        add("name", relation.getAsJsonObject("srcTag")["name"])
                        add("itemList", JsonArray().apply {
                            relation.getAsJsonArray("destTreatmentList").forEach { treatment ->
                                add(JsonObject().apply { add("itemOriginalId", treatment.asJsonObject["id"]); add("name", treatment.asJsonObject["name"]) })
                            }
                        })
                    })
                }
            })
        }
    }

    /**
     * GET search (the all tab): each kind's items that the query finds in the seed's search list of that kind
     * (search/review, search/event ...; see [page]), with their count, and the count of all.
     */
    private fun totalSearch(query: Map<String, String>, member: JsonObject?): JsonObject {
        val kinds = mapOf("reviews" to "review", "evals" to "evals", "events" to "event", "hospitals" to "hospital", "doctors" to "doctor", "documents" to "document")
        val found = kinds.mapValues { (_, kind) -> page(routes["search/$kind"] as? JsonArray ?: JsonArray(), query, member) }
        return success(JsonObject().apply {
            found.forEach { (name, answer) -> add(name, answer["data"]); add("${name}Filtered", answer["recordsFiltered"]) }
            addProperty("recordsFiltered", found.values.sumOf { it["recordsFiltered"].asInt })
        })
    }

    /**
     * GET search/v2/rcmd: the candidates for the keyword q, as the app reads them (ctype, cname, cvalue, csub): the seed's
     * treatment tags (user/v2/tags), hospitals and doctors whose name holds it; a hospital's csub is its district code,
     * a doctor's its hospital's name. None for a keyword that no name holds.
     */
    private fun candidates(q: String): JsonArray = JsonArray().apply {
        mapOf("user/v2/tags" to "TREATMENT_CATEGORY_TAG", "hospital" to "HOSPITAL", "doctor" to "DOCTOR").forEach { (list, type) ->
            (routes[list] as? JsonArray)?.filter { q.isNotBlank() && it.field("name").orEmpty().contains(q, ignoreCase = true) }?.forEach { item ->
                add(JsonObject().apply {
                    addProperty("ctype", type)
                    addProperty("cname", item.field("name"))
                    addProperty("cvalue", item.field("id"))
                    addProperty("csub", mapOf("HOSPITAL" to "sigunguCode", "DOCTOR" to "hospitalName")[type]?.let { item.field(it) })
                })
            }
        }
    }

    /** The member whose email (the sign-in key) is [key]. */
    private fun memberSigningInAs(key: String?): JsonObject? = members.map { it.asJsonObject }.firstOrNull { it.field("email") == key }

    /** The data (memberDTO) of the member whose id is [id]. */
    private fun memberDTO(id: String): JsonObject? = members.map { it.asJsonObject.getAsJsonObject("memberDTO") }.firstOrNull { it.field("id") == id }

    /**
     * A new member from the sign-up request: the request's fields that a member's data carries (nickName, birthYear, sex,
     * agreeSms ...), its key as loginId, the country of its accept-language, a new id and token; it can sign in at once.
     */
    private fun signUp(json: JsonElement, language: String?): JsonObject {
        val key = json.field("authKey")
        if (key.isNullOrBlank() || memberSigningInAs(key) != null) return failure("ex.already.authentication", "already signed up")
        val others = members.map { it.asJsonObject.getAsJsonObject("memberDTO") } + ((routes["member"] as? JsonArray)?.toList() ?: emptyList())
        val id = others.mapNotNull { it.field("id")?.toLongOrNull() }.maxOrNull()!! + 1
        val dto = JsonObject()
        members[0].asJsonObject.getAsJsonObject("memberDTO").keySet().forEach { k -> json.asJsonObject[k]?.let { dto.add(k, it) } }
        dto.addProperty("id", id)
        dto.addProperty("loginId", key)
        dto.add("sessionAuthenticationType", json.asJsonObject["authType"])
        dto.add("name", json.asJsonObject["userName"])
        dto.add("phoneNational", json.asJsonObject["phoneNum"])
        dto.addProperty("level", 1)
        dto.addProperty("country", language?.substringAfterLast('-', "")?.takeIf { it.length == 2 })
        val member = JsonObject().apply {
            addProperty("email", key)
            add("password", json.asJsonObject["authSecret"])
            addProperty("authToken", "token-" + UUID.randomUUID())
            addProperty("firebaseToken", "firebase-" + UUID.randomUUID())
            add("memberDTO", dto)
        }
        members.add(member)
        (routes["member"] as? JsonArray)?.add(dto)
        return success(memberInfo(member))
    }

    private fun JsonElement.asJsonObjectOrNull() = this as? JsonObject

    private fun notFound(method: String, path: String): Pair<Int, JsonObject> {
        System.err.println("[backend stand-in] nothing at $method /$path")
        return 404 to failure("NOT_FOUND", "nothing at $path")
    }

    /** A missing entity (an id that the list held at its parent path doesn't hold) is answered as the server does. */
    private fun missing(path: String): Pair<Int, JsonObject> {
        System.err.println("[backend stand-in] no item at /$path")
        return 200 to failure("ex.not_exists", "This content doesn't exist.")
    }

    /**
     * A page of [list]: the items that match every filter of the query, in the asked order (sort: fields, comma-joined;
     * asc: 1 ascending, 0 descending, at each field's place; costLow and costHigh: the price up or down, name: A to Z,
     * whatever asc says). A filter is a
     * value that the list's items carry (see [valuesFor]), and an item without it doesn't match; a parameter that no
     * item carries, or an empty one, filters nothing; comma-joined values keep the items that carry any of them.
     * q and searchKeyword keep the items whose texts hold the words; costLowLimit and costUpLimit the items whose price
     * (discountedCost) is within them; hospitalBadgeCodeList keeps the items whose hospital has each badge;
     * isMyQuestionOnly and onlyMine keep the signed-in [member]'s own. recordsTotal and recordsFiltered count the matching items.
     */
    private fun page(list: JsonArray, query: Map<String, String>, member: JsonObject? = null): JsonObject {
        val filters = query.filterKeys { it !in listOf("start", "length", "sort", "asc") }
        val me = member?.getAsJsonObject("memberDTO")?.field("id")
        val carried = filters.keys.filter { k -> list.any { valuesFor(it, k).isNotEmpty() } }
        val matching = list.filter { item ->
            !item.isJsonObject || filters.all { (k, v) ->
                when (k) {
                    "q", "searchKeyword" -> v.isBlank() || mentions(item, v)
                    "hospitalBadgeCodeList" -> v.split(',').filter { it.isNotBlank() }.all { it in badgeCodes(item) }
                    "costLowLimit" -> v.isBlank() || item.field("discountedCost")?.let { it.toDouble() >= v.toDouble() } != false
                    "costUpLimit" -> v.isBlank() || item.field("discountedCost")?.let { it.toDouble() <= v.toDouble() } != false
                    "isMyQuestionOnly", "onlyMine" -> v != "true" || ((item.asJsonObject["writer"] as? JsonObject)?.field("memberId") ?: item.field("writerId")) == me
                    else -> k !in carried || v.isBlank() || v.split(',').any { it.trim() in valuesFor(item, k) }
                }
            }
        }.sortedWith(order(query))
        val start = query["start"]?.toIntOrNull() ?: 0
        val length = query["length"]?.toIntOrNull()?.takeIf { it >= 0 } ?: matching.size // length=-1 asks for all
        val slice = JsonArray().apply { matching.drop(start).take(length).forEach { add(it) } }
        return success(slice).apply {
            addProperty("start", start)
            addProperty("length", length)
            addProperty("recordsTotal", matching.size)
            addProperty("recordsFiltered", matching.size)
        }
    }

    /** The query parameters that name a field of the item's hospital (see [hospitalOf]): its id, languages, district and region. */
    private val hospitalFields = mapOf("hid" to "id", "supportingLang" to "supportingLangList", "sigunguFilter" to "sigunguCode", "regionFilterIdList" to "regionId")

    /**
     * An item's values for a query parameter: its field (each value of a list), for <name>Id the ids of its <name>, <name>s
     * or <name>List (doctorId: a review's doctors; <name>IdList as <name>Id: treatmentIdList, its treatments), or for
     * [hospitalFields] its hospital's field.
     */
    private fun valuesFor(item: JsonElement, key: String): List<String> {
        hospitalFields[key]?.let { return valuesAt(hospitalOf(item), it) }
        val name = if (key.endsWith("IdList")) key.removeSuffix("List") else key
        val owner = name.removeSuffix("Id").takeIf { name.endsWith("Id") }
        return (listOf(name) + listOf("", "s", "List").mapNotNull { owner?.let { o -> "$o$it.id" } }).flatMap { valuesAt(item, it) }
    }

    /** The values at [path] (field names joined with dots) in [element], through lists: "doctors.id" gives each doctor's id. */
    private fun valuesAt(element: JsonElement?, path: String): List<String> = when {
        element is JsonArray -> element.flatMap { valuesAt(it, path) }
        path.isEmpty() -> listOfNotNull((element as? JsonPrimitive)?.asString)
        else -> valuesAt((element as? JsonObject)?.get(path.substringBefore('.')), path.substringAfter('.', ""))
    }

    /** The badge codes of [item]'s hospital. */
    private fun badgeCodes(item: JsonElement): List<String> = valuesAt(hospitalOf(item), "badgeCodeList")

    /** [item]'s hospital (the hospital itself, or the one an event, review, doctor or statistic names), as the seed's hospitals hold it. */
    private fun hospitalOf(item: JsonElement): JsonObject? {
        val id = listOf("hospitalInfo", "hospital", "eventHospitalInfos").firstNotNullOfOrNull { item.asJsonObjectOrNull()?.get(it)?.field("id") }
            ?: item.field("hospitalId") ?: item.field("id")?.takeIf { item.asJsonObjectOrNull()?.has("badgeCodeList") == true }
        return (routes["hospital"] as? JsonArray)?.firstOrNull { it.field("id") == id } as? JsonObject
    }

    /** Whether a text of [item] (a link aside) holds [words], as a search finds it. */
    private fun mentions(item: JsonElement, words: String): Boolean = when {
        item is JsonObject -> item.entrySet().any { mentions(it.value, words) }
        item is JsonArray -> item.any { mentions(it, words) }
        item is JsonPrimitive && item.isString -> !item.asString.startsWith("http") && item.asString.contains(words, ignoreCase = true)
        else -> false
    }

    /** The sorts by price: costLow up, costHigh down (the price is an event's discountedCost). */
    private val priceOrder = mapOf("costLow" to true, "costHigh" to false)

    /** The order a list is asked in (see [page]); items keep the list's order where the fields tie. */
    private fun order(query: Map<String, String>): Comparator<JsonElement> {
        val asc = query["asc"].orEmpty().split(',')
        return query["sort"].orEmpty().split(',').filter { it.isNotBlank() }.foldIndexed(Comparator<JsonElement> { _, _ -> 0 }) { i, order, key ->
            val up = priceOrder[key] ?: (key == "name" || (asc.getOrNull(i) ?: asc.last()) == "1")
            val field = if (key in priceOrder) "discountedCost" else key
            order.thenComparing { a, b -> rank(a.asJsonObjectOrNull()?.get(field), b.asJsonObjectOrNull()?.get(field)).let { if (up) it else -it } }
        }
    }

    /** Compares two values of a field: numbers and flags as such, other values as text; a missing value first. */
    private fun rank(a: JsonElement?, b: JsonElement?): Int {
        val x = a as? JsonPrimitive
        val y = b as? JsonPrimitive
        return when {
            x == null || y == null -> (if (x == null) 0 else 1) - (if (y == null) 0 else 1)
            x.isNumber && y.isNumber -> x.asDouble.compareTo(y.asDouble)
            x.isBoolean && y.isBoolean -> x.asBoolean.compareTo(y.asBoolean)
            else -> x.asString.compareTo(y.asString)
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

    /**
     * The file parts of a multipart body (see [parseMultipart]): each part's name and the URL on this server of its file,
     * on the host localhost (no dot: the app asks a picture's middle size by putting _m before the URL's first dot).
     */
    private fun uploaded(json: JsonElement): List<Pair<String, String>> =
        (json as? JsonObject)?.entrySet().orEmpty().filter { it.key.startsWith("file:") }
            .map { (part, file) -> part.split(':')[1] to "http://localhost:$port/img/${file.asString.substringAfterLast('/')}" }

    /** The text fields of a multipart body; a file part's bytes are kept as an upload, under "file:<name>" with its new file name. */
    private fun parseMultipart(raw: String, boundary: String): Map<String, String> =
        raw.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val body = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            if (file != null) "file:$name:${part.hashCode()}" to "upload${uploads.size + 1}.${file.substringAfterLast('.', "png")}".also { uploads[it] = body }
            else name to String(body, Charsets.UTF_8)
        }.toMap()

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}
