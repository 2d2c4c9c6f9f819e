// Stand-in for the app's server (not served): accounts, SMS codes, templates, videos, shares, coupons and orders in memory, over the JDK's HTTP server.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.random.Random

private const val PAY_PATH = "/payhlh/zcl/app/appPay/apppaynew"
private const val VIDEO_HOST = "https://res.videoshop.example"
private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
private val PRODUCTS = mapOf("payappv5" to ("终身会员" to 19900), "payappvip01" to ("单次会员" to 2990), "payadn" to ("请柬去广告" to 990))
private val WEDDING = setOf("kcsp", "laxc", "hlyg", "lmqh", "gefm", "lacz", "lbxc", "jmbz")
private val ROW_KEYS = listOf("movie_id_s", "muban_name_ch", "movie_length", "pixel", "price", "bgm_name", "s_contant")
private val SHARE_KEYS = listOf("tr_buttons_use", "m_phone", "bmapln", "bmapla", "mcode_type", "year", "month", "day")

class StubServer(dataFile: String = System.getProperty("video.server.data") ?: "stubs/server/catalogue.json") {
    private class User(val phone: String) {
        var password: String? = null
        var token = ""
        var loginTime = ""
        var adTimes = 1
        var mvAdTimes = 1
        var vip = false
        var unionid: String? = null
        val collected = linkedSetOf<String>()
        val records = mutableListOf<JsonObject>()
    }

    private class Slot(val width: Int, val height: Int, val tag: String, val snap: Int)

    private inner class Video(val id: String, val owner: User, val tpl: JsonObject) {
        var name = tpl.str("muban_name_ch")
        var status = 0
        var percent = 0
        var renders = 0
        var deleted = false
        var coupon = false
        var freeExports = 5
        val created = now()
        var updated = created
        val serial = "QJ" + (100000000 + Random.nextInt(900000000))
        val photos = MutableList(slots(tpl).size) { "" }
        val texts = texts(tpl).map { it[0].jsonPrimitive.content }.toMutableList()
        var musicName = tpl.str("bgm_name")
        var musicId = music.find { it.str("music_name") == musicName }?.str("id") ?: ""
        val share = mutableMapOf("show_id_s" to "s$id", "s_title" to "", "s_contant" to tpl.str("s_contant"), "s_url" to "",
            "tr_buttons_use" to "0", "m_phone" to "", "bmapln" to "0", "bmapla" to "0", "mcode_type" to "", "year" to "", "month" to "", "day" to "", "published" to "0")
        val paid get() = coupon || owner.vip
    }

    private class Order(val prepayId: String, val user: User, val app: String, val date: String) {
        var paid = false
    }

    private class Req(val p: Map<String, String>, val file: ByteArray?, val token: String?, val base: String) {
        operator fun get(k: String) = p[k] ?: ""
    }

    private val data = Json.parseToJsonElement(File(dataFile).readText()).jsonObject
    private val templates = data["templates"]!!.jsonArray.map { it.jsonObject }
    private val music = data["music"]!!.jsonArray.map { it.jsonObject }
    private val users = mutableMapOf<String, User>()
    private val sms = mutableMapOf<String, String>()
    private val smsLog = mutableMapOf<String, String>()
    private val videos = mutableListOf<Video>()
    private val orders = mutableListOf<Order>()
    private val uploads = mutableMapOf<String, ByteArray>()
    private var seq = 1000
    private var http: HttpServer? = null

    val port: Int get() = http!!.address.port
    val url: String get() = "http://${http!!.address.address.hostAddress}:$port"

    /** Binds the loopback interface (0 = a free port) and answers the base URL to put in -Dvideo.server. */
    fun start(port: Int = 0): String {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex -> try { serve(ex) } finally { ex.close() } }
            start()
        }
        return url
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The last SMS code sent to this phone (also printed on the console). */
    @Synchronized
    fun lastSmsCode(phone: String): String? = smsLog[phone]

    /** Marks the phone's latest unpaid order (or the one with this prepay id) paid and makes the user VIP. */
    @Synchronized
    fun markPaid(phone: String, prepayId: String? = null): Boolean {
        // Only this call ever marks an order paid: pay() leaves every order unpaid. A real WeChat
        // Pay order is settled by WeChat's payment notice to the merchant's server, and nothing
        // here receives such a notice.
        val o = orders.lastOrNull { it.user.phone == phone && !it.paid && (prepayId == null || it.prepayId == prepayId) } ?: return false
        o.paid = true
        o.user.vip = true
        return true
    }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val p = parse(ex.requestURI.rawQuery).toMutableMap()
        if (type.startsWith("application/x-www-form-urlencoded")) p += parse(String(body))
        val file = if (type.startsWith("multipart/")) part(body, type.substringAfter("boundary=")) else null
        val r = Req(p, file, ex.requestHeaders.getFirst("Authorization"), "http://" + (ex.requestHeaders.getFirst("Host") ?: url.removePrefix("http://")))
        val json = "application/json; charset=utf-8"
        when {
            path.startsWith("/h5app/") -> reply(ex, 200, json, synchronized(this) { api(path.removePrefix("/h5app/"), r) }.toString().toByteArray())
            path == PAY_PATH -> reply(ex, 200, json, synchronized(this) { pay(r) }.toString().toByteArray())
            // pictures the app names on other hosts (a share's thumbnail) are served too: under video.server the app's image loader asks here
            path.startsWith("/files/") || mime(path).startsWith("image/") -> reply(ex, 200, mime(path), synchronized(this) { uploads[path] } ?: placeholder(path))
            path.startsWith("/page/") -> reply(ex, 200, "text/html; charset=utf-8", synchronized(this) { page(path, r.base) }.toByteArray())
            else -> reply(ex, 404, "text/plain", "no such path: $path".toByteArray())
        }
    }

    private fun api(path: String, r: Req): JsonObject {
        if (path.startsWith("api/")) {
            val u = users.values.find { it.token.isNotEmpty() && it.token == r.token } ?: return fail(40029, "登录信息失效", path)
            return userApi(path.removePrefix("api/"), r, u)
        }
        val phone = r["account"]
        return when (path) {
            "login/sendsms_login", "login/sendsms_bindwechat" -> sendSms(phone)
            "login/login_by_smscode" -> if (useSms(phone, r["code"])) login(users.getOrPut(phone) { User(phone) }, r) else fail(1, "验证码错误")
            "login/login_by_phone" -> users[phone]?.takeIf { it.password != null && it.password == r["password"] }?.let { login(it, r) } ?: fail(1, "账号或密码错误")
            "login/login_by_wechat" -> {
                // WeChat is never called. The identity is worked out from the code alone, so a
                // code sent twice logs into the same identity. With WeChat's OAuth, the server
                // would trade a one-time code with WeChat for the user's identity.
                val uid = unionid(r["code"])
                users.values.find { it.unionid == uid }?.let { login(it, r) } ?: ok(buildJsonObject {
                    put("token", "")
                    put("unionid", uid)
                    put("nickname", nickname(uid))
                    put("wx_headimgurl", avatar(r.base, uid))
                })
            }
            "login/login_by_bindwechat_smscode" -> {
                val uid = r["unionid"]
                when {
                    !useSms(phone, r["code"]) -> fail(1, "验证码错误")
                    users.values.any { it.unionid == uid && it.phone != phone } -> fail(1, "该微信已绑定其他账号")
                    users[phone]?.unionid.let { it != null && it != uid } -> fail(1, "该手机号已绑定其他微信")
                    else -> login(users.getOrPut(phone) { User(phone) }.also { it.unionid = uid }, r)
                }
            }
            "login/loginByGetMobile" -> fail(1, "本机号码一键登录不可用")
            "pass/index_data_mv" -> index(r)
            "pass/get_muban_mv" -> search(r)
            "pass/get_customer_services_card" -> ok(JsonPrimitive("${r.base}/files/card/kefu_300x300.png"))
            else -> fail(404, "接口不存在: $path", path)
        }
    }

    private fun userApi(path: String, r: Req, u: User): JsonObject {
        val id = r["movie_id_s"]
        val v = videos.find { it.id == id && it.owner == u }
        val tpl = templates.find { it.str("movie_id_s") == id }
        val share = videos.find { it.owner == u && it.share["show_id_s"] == r["show_id_s"] }?.share
        val none = fail(1, "作品不存在")
        return when (path) {
            "h5/user/getUserInfo" -> ok(userJson(u, r.base))
            "h5/user/bindWeChat" -> unionid(r["code"]).let { uid ->
                if (users.values.any { it.unionid == uid && it != u }) fail(1, "该微信已绑定其他账号") else { u.unionid = uid; ok(userJson(u, r.base)) }
            }
            "h5/user/unBindWeChat" -> { u.unionid = null; ok(JsonPrimitive("")) }
            "h5/user/changepwd" -> if (r["pwd"].length < 6) fail(1, "密码至少6位") else { u.password = r["pwd"]; ok() }
            "h5/user/sendsms_destory_account" -> sendSms(u.phone)
            "h5/user/destory_account" -> if (!useSms(u.phone, r["code"])) fail(1, "验证码错误") else {
                users.remove(u.phone)
                videos.removeAll { it.owner == u }
                ok()
            }
            "h5/user/exChangeTimes" -> exchange(u, r["type"] == "1")
            "h5/user/get_mv_adtimes_used_record" -> rows(u.records)
            "h5/user/list_trade" -> rows(orders.filter { it.user == u && it.paid }.map { o ->
                buildJsonObject { put("date_create", o.date); put("app_symbol", PRODUCTS[o.app]!!.first); put("fee", PRODUCTS[o.app]!!.second) }
            })
            "h5/user/get_collect_mv" -> rows(u.collected.mapNotNull { c -> templates.find { it.str("movie_id_s") == c } }.map { tplRow(it, r.base) })
            "v/mv/collectMV" -> if (tpl == null) fail(1, "模板不存在") else { u.collected += id; ok() }
            "v/mv/uncollectMV" -> { u.collected -= id; ok() }
            "v/mv/getIscollectedMV" -> ok(JsonPrimitive(if (id in u.collected) 1 else 0))
            "v/mv/createMV", "v/mv/createMV2" -> when {
                tpl == null -> fail(1, "模板不存在")
                !u.vip && videos.count { it.owner == u && !it.deleted } >= 5 -> fail(40029, "免费用户只能创建5份作品")
                else -> Video("mv${++seq}", u, tpl).let { videos += it; ok(JsonPrimitive(it.id)) }
            }
            "v/mv/getMvList" -> myList(u, r)
            "v/mv/getEditMvDataNew" -> v?.let { ok(editData(it, r.base)) } ?: none
            "v/mv/saveMvCustomerName" -> v?.let { it.name = r["customer_name"]; ok() } ?: none
            "v/mv/saveText" -> {
                val i = r["id"].substringAfterLast("-t").toIntOrNull()
                if (v == null || i == null || i !in 1..v.texts.size) fail(1, "文字不存在") else { v.texts[i - 1] = r["new_text"]; ok() }
            }
            "v/mv/uploadImg" -> {
                val i = r["photo_id"].substringAfterLast("-p").toIntOrNull()
                when {
                    v == null || i == null || i !in 1..v.photos.size -> fail(1, "图片位置不存在")
                    r.file == null -> fail(1, "未收到图片")
                    else -> store(r).let { link -> v.photos[i - 1] = link; ok(buildJsonObject { put("link", link) }) }
                }
            }
            "v/mv/getSysMvMusic" -> rows(music.filter { r["type"] == "0" || it.str("type") == r["type"] }.map { m ->
                buildJsonObject {
                    listOf("id", "music_name", "music_author").forEach { put(it, m.str(it)) }
                    put("listen_url", "${r.base}/files/music/${m.str("id")}.mp3")
                }
            })
            "v/mv/setMusic" -> {
                val m = music.find { it.str("id") == r["music_id"] }
                if (v == null || m == null) fail(1, "音乐不存在") else { v.musicId = m.str("id"); v.musicName = m.str("music_name"); ok() }
            }
            "v/mv/exportMV" -> export(v, u, r)
            "v/mv/deleteMV" -> v?.let {
                if (r["forceDelete"] == "1") videos -= it else { it.deleted = true; it.updated = now() }
                ok()
            } ?: none
            "v/mv/getDeleteMV" -> rows(videos.filter { it.owner == u && it.deleted }.map {
                buildJsonObject {
                    put("customer_name", it.name); put("date_update", it.updated); put("fm_url", cover(it, r.base))
                    put("movie_id_s", it.id); put("video_status", it.status); put("is_pay", if (it.paid) 1 else 0)
                }
            })
            "v/mv/rollBackdeleteMV" -> when {
                v == null || !v.deleted -> none
                !u.vip && videos.count { it.owner == u && !it.deleted } >= 5 -> fail(40029, "免费用户只能创建5份作品")
                else -> { v.deleted = false; ok() }
            }
            "v/share/getShareInfo" -> v?.let { ok(shareJson(it, r.base)) } ?: none
            "v/share/saveShareInfo" -> v?.let { SHARE_KEYS.forEach { k -> r.p[k]?.let { x -> v.share[k] = x } }; ok() } ?: none
            "h5/show/updateTitleAndDesc" -> share?.let { it["s_title"] = r["s_title"]; it["s_contant"] = r["s_contant"]; ok() } ?: none
            "h5/show/uploadShareImg" -> if (r.file == null) fail(1, "未收到图片") else store(r).let { share?.set("s_url", it); ok(JsonPrimitive(it)) }
            "h5/show/pshow" -> { share?.set("published", "1"); ok() }
            else -> fail(404, "接口不存在: api/$path", path)
        }
    }

    private fun sendSms(phone: String): JsonObject {
        if (!phone.matches(Regex("1\\d{10}"))) return fail(1, "手机号格式不正确")
        // No SMS is sent. The six-digit code, from 100000 to 999999, is only printed and kept: sms
        // holds it until useSms consumes it, and smsLog keeps it for lastSmsCode.
        val code = (100000 + Random.nextInt(900000)).toString()
        sms[phone] = code
        smsLog[phone] = code
        println("[stub server] SMS code for $phone: $code")
        return ok(JsonPrimitive(""))
    }

    private fun useSms(phone: String, code: String) = code.isNotEmpty() && sms[phone] == code && sms.remove(phone) != null

    private fun login(u: User, r: Req): JsonObject {
        u.token = UUID.randomUUID().toString().replace("-", "")
        u.loginTime = now()
        return ok(userJson(u, r.base))
    }

    private fun userJson(u: User, base: String) = buildJsonObject {
        put("account", u.phone)
        put("ad_times", u.adTimes.toString())
        put("mv_ad_times", u.mvAdTimes.toString())
        put("app_vip", if (u.vip) "1" else "0")
        put("collect_info", u.collected.size.toString())
        put("login_time", u.loginTime)
        put("token", u.token)
        put("unionid", u.unionid)
        put("nickname", u.unionid?.let { nickname(it) })
        put("wx_headimgurl", u.unionid?.let { avatar(base, it) })
        put("mer_code", null as String?)
    }

    private fun exchange(u: User, toVideo: Boolean): JsonObject {
        if (if (toVideo) u.adTimes == 0 else u.mvAdTimes == 0) return fail(1, if (toVideo) "请柬券不足" else "视频券不足")
        if (toVideo) { u.adTimes--; u.mvAdTimes++ } else { u.mvAdTimes--; u.adTimes++ }
        record(u, if (toVideo) "请柬券兑换为视频券" else "视频券兑换为请柬券", if (toVideo) 1 else -1)
        return ok()
    }

    private fun record(u: User, way: String, change: Int) {
        u.records.add(0, buildJsonObject { put("add_way", way); put("date_create", now()); put("release_times", u.mvAdTimes); put("times_change", change) })
    }

    private fun myList(u: User, r: Req): JsonObject {
        videos.filter { it.owner == u && (it.status == 1 || it.status == 3) }.forEach {
            it.percent += 25
            // Render progress moves only when the work list is fetched, not on any real rendering.
            // Each getMvList call, whatever its status filter, adds 25 to every one of the user's
            // works in status 1 or 3. A work that starts at 0 therefore reaches 100 on the fourth
            // fetch, moves from 1 to 2 or from 3 to 4, and gains one render.
            if (it.percent >= 100) { it.status++; it.renders++ }
        }
        val want = when (r["status"]) { "0" -> 0..4; "1" -> 0..0; "2" -> 1..2; "4" -> 3..4; else -> null }
        return rows(videos.filter { v -> v.owner == u && !v.deleted && if (want == null) r["status"] == "99" && v.status in setOf(1, 3) else v.status in want }
            .reversed().map { v ->
                buildJsonObject {
                    put("customer_name", v.name); put("fast_account", v.serial); put("fm_url", cover(v, r.base))
                    put("m_render_release", v.freeExports); put("movie_id_s", v.id)
                    // a rendering work (1, 3) already carries the link its render will produce
                    put("movie_url", if (v.status == 0) "" else "$VIDEO_HOST/files/mv/${v.id}_1.mp4?v=${v.renders + v.status % 2}")
                    put("pixel", v.tpl.str("pixel")); put("video_status", v.status); put("date_create", v.created)
                    put("finish_percent", "${v.percent}%"); put("is_pay", if (v.paid) 1 else 0)
                }
            })
    }

    private fun export(v: Video?, u: User, r: Req): JsonObject {
        val to = r["to_status"]
        val coupon = r["pay_to_render"] == "1" && !(v?.paid ?: true)
        return when {
            v == null || v.deleted -> fail(1, "作品不存在")
            to != "1" && to != "3" -> fail(1, "导出类型错误")
            v.status == 1 || v.status == 3 -> fail(1, "视频正在渲染中")
            v.status == 4 -> fail(1, "该视频已导出超清")
            "" in v.photos -> fail(40029, "请上传完所有图片后再导出视频")
            coupon && u.mvAdTimes == 0 -> fail(1, "视频券不足")
            to == "3" && !v.paid && !coupon -> fail(1, "请使用视频券或开通会员后导出超清")
            to == "1" && !v.paid && !coupon && v.freeExports == 0 -> fail(40029, "视频创建已达上限")
            else -> {
                if (coupon) { u.mvAdTimes--; v.coupon = true; record(u, "导出视频《${v.name}》", -1) }
                else if (!v.paid && to == "1") v.freeExports--
                v.status = to.toInt()
                v.percent = 0
                v.updated = now()
                ok(JsonPrimitive(v.id))
            }
        }
    }

    private fun editData(v: Video, base: String): JsonObject {
        val s = slots(v.tpl)
        val t = texts(v.tpl)
        val size = if (portrait(v.tpl)) "90x160" else "160x90"
        return buildJsonObject {
            put("photo", list(s.mapIndexed { i, sl ->
                buildJsonObject {
                    put("photo_id", "${v.id}-p${i + 1}"); put("width", sl.width); put("height", sl.height)
                    put("photo_tag", sl.tag); put("snaps_index", sl.snap); put("oss_url", v.photos[i])
                }
            }))
            put("imgsnap", list(s.indices.groupBy { s[it].snap }.map { (g, idx) ->
                buildJsonObject {
                    put("snaps_o_url", idx.map { v.photos[it] }.firstOrNull { it.isNotEmpty() } ?: "$base/files/snap/${v.id}/i${g}_$size.png")
                    put("arr", JsonArray(idx.map { JsonPrimitive(it + 1) }))
                }
            }))
            put("text", list(t.mapIndexed { i, x ->
                buildJsonObject {
                    put("id", "${v.id}-t${i + 1}"); put("maxlength", x[1].jsonPrimitive.int); put("remark", x[2].jsonPrimitive.content)
                    put("snaps_index", i + 1); put("text", v.texts[i])
                }
            }))
            put("textsnap", list(t.indices.map { i ->
                buildJsonObject { put("snaps_o_url", "$base/files/snap/${v.id}/t${i + 1}_$size.png"); put("arr", JsonArray(listOf(JsonPrimitive(i + 1)))) }
            }))
            put("preview_link", "$base/files/preview/${v.id}.mp4")
            put("music_name", v.musicName)
            put("music_id", v.musicId)
        }
    }

    private fun shareJson(v: Video, base: String) = buildJsonObject {
        v.share.forEach { (k, x) -> put(k, x) }
        put("s_title", v.share["s_title"]!!.ifEmpty { v.name })
        put("s_url", v.share["s_url"]!!.ifEmpty { cover(v, base) })
        put("link", "$base/page/show/${v.share["show_id_s"]}")
    }

    /** The home sections by the first word of their titles, in the order of index1…index7. */
    private fun sections(): Map<String, List<JsonObject>> {
        val type = { t: String -> templates.filter { it.str("type") == t } }
        return mapOf("热门推荐" to templates.filter { it.str("is_recommend") == "1" }, "每周上新" to templates.sortedByDescending { it.str("date_create") },
            "竖版视频" to templates.filter { portrait(it) }, "快闪开场" to type("kcsp"), "唯美相册" to type("lbxc"), "宝宝视频" to type("bbsp"), "巨幕壁纸" to type("jmbz"))
    }

    private fun index(r: Req): JsonObject {
        return ok(buildJsonObject {
            sections().values.forEachIndexed { i, l -> put("index${i + 1}", JsonArray(l.take(6).map { tplRow(it, r.base) })) }
            put("rotation_img", JsonArray(data["rotation_img"]!!.jsonArray.map { o ->
                buildJsonObject { o.jsonObject.forEach { (k, x) -> put(k, r.base + x.jsonPrimitive.content) } }
            }))
        })
    }

    private fun search(r: Req): JsonObject {
        val type = r["type"]
        val key = r["search_text"]
        // a home section's title word lists that section (in its order), 全部视频 every template
        val section = sections()[type]
        val found = (section ?: templates).filter { t ->
            (section != null || type.isEmpty() || type == "全部视频" || t.str("type") == type || type == "hunli" && t.str("type") in WEDDING) &&
                (key.isEmpty() || t.str("muban_name_ch").contains(key) || t.str("s_contant").contains(key)) &&
                (r["movie_length"].isEmpty() || lengthCode(t) == r["movie_length"]) &&
                (r["photo_number"].isEmpty() || photoCode(slots(t).size) == r["photo_number"]) &&
                (r["is_sb"].isEmpty() || (if (portrait(t)) "1" else "0") == r["is_sb"])
        }.let { l -> if (r["is_recommend"] == "1") l.sortedByDescending { it.str("date_create") } else if (section != null) l else l.sortedByDescending { it.str("is_recommend") } }
        val rows = r["rows"].toIntOrNull() ?: 20
        val page = r["page"].toIntOrNull() ?: 1
        return ok(buildJsonObject {
            put("page", page)
            put("pageNo", maxOf(1, (found.size + rows - 1) / rows))
            put("total", found.size)
            put("rows", JsonArray(found.drop((page - 1) * rows).take(rows).map { tplRow(it, r.base) }))
        })
    }

    private fun tplRow(t: JsonObject, base: String) = buildJsonObject {
        ROW_KEYS.forEach { put(it, t.str(it)) }
        put("photo_number", slots(t).size.toString())
        put("remark", texts(t).joinToString("<br>") { it[0].jsonPrimitive.content })
        put("fm_url", cover(t, base))
        put("preview_url", "$base/files/preview/${t.str("movie_id_s")}.mp4")
        put("link", "$base/page/mv/${t.str("movie_id_s")}")
    }

    private fun cover(t: JsonObject, base: String) = "$base/files/cover/${t.str("movie_id_s")}_${if (portrait(t)) "90x160" else "160x90"}.png"

    private fun cover(v: Video, base: String) = v.photos.firstOrNull { it.isNotEmpty() } ?: cover(v.tpl, base)

    private fun pay(r: Req): JsonObject {
        val u = users.values.find { it.token.isNotEmpty() && it.token == r["token"] }
        if (u == null || r["app"] !in PRODUCTS) return JsonObject(emptyMap())
        // In real WeChat Pay, WeChat issues the prepay id when the order is placed with it. Here
        // the id is made locally from the clock and seq, so WeChat has no such order.
        val o = Order("wx${System.currentTimeMillis()}${++seq}", u, r["app"], now())
        orders += o
        val f = sortedMapOf("appid" to WX_APP_ID, "noncestr" to UUID.randomUUID().toString().take(16), "package" to "Sign=WXPay",
            "partnerid" to "stub-merchant", "prepayid" to o.prepayId, "timestamp" to (System.currentTimeMillis() / 1000).toString())
        // The signature has the shape of WeChat Pay's MD5 signature. The key=value pairs are
        // sorted by key and joined with &, then &key= and a key are added and the hex is
        // upper-cased. Here that key is a fixed string rather than a merchant's API key, so WeChat
        // would not accept the result.
        val sign = md5(f.entries.joinToString("&") + "&key=stub-server").uppercase()
        return JsonObject(f.mapValues { JsonPrimitive(it.value) } + ("sign" to JsonPrimitive(sign)))
    }

    private fun store(r: Req): String {
        val path = "/files/up/${++seq}.jpg"
        uploads[path] = r.file!!
        return r.base + path
    }

    private fun page(path: String, base: String): String {
        val id = path.substringAfterLast('/')
        val t = templates.find { it.str("movie_id_s") == id }
        val s = videos.find { it.share["show_id_s"] == id }?.let { shareJson(it, base) }
        val title = t?.str("muban_name_ch") ?: s?.str("s_title") ?: "页面"
        val img = t?.let { cover(it, base) } ?: s?.str("s_url") ?: ""
        return "<html><head><title>$title</title></head><body><h1>$title</h1><p>${t?.str("s_contant") ?: s?.str("s_contant") ?: ""}</p><img src=\"$img\"></body></html>"
    }

    private fun ok(data: JsonElement = JsonNull) = buildJsonObject { put("code", 0); put("data", data); put("message", "success") }

    // data fits the endpoint's bean: "" where the app decodes a String, else {} (every bean field has a default)
    private fun fail(code: Int, message: String, path: String = "") = buildJsonObject {
        put("code", code)
        put("data", if (path.endsWith("unBindWeChat")) JsonPrimitive("") else JsonObject(emptyMap()))
        put("message", message)
    }

    private fun rows(items: List<JsonElement>) = ok(list(items))

    private fun list(items: List<JsonElement>) = buildJsonObject { put("rows", JsonArray(items)); put("total", items.size) }

    private fun slots(t: JsonObject) = t["photos"]!!.jsonArray.flatMapIndexed { g, e ->
        val a = e.jsonArray
        List(a[0].jsonPrimitive.int) { Slot(a[1].jsonPrimitive.int, a[2].jsonPrimitive.int, a[3].jsonPrimitive.content, g + 1) }
    }
}

private fun texts(t: JsonObject) = t["texts"]!!.jsonArray.map { it.jsonArray }

private fun JsonObject.str(k: String) = this[k]?.jsonPrimitive?.content ?: ""

private fun portrait(t: JsonObject) = t.str("pixel") == "1080*1920"

private fun lengthCode(t: JsonObject): String {
    val s = t.str("movie_length").split(":").let { it[0].toInt() * 60 + it[1].toInt() }
    return when { s <= 60 -> "1"; s <= 120 -> "2"; s <= 180 -> "3"; s <= 240 -> "4"; else -> "5" }
}

private fun photoCode(n: Int) = when { n <= 10 -> "10"; n <= 30 -> "30"; n <= 50 -> "50"; n <= 80 -> "80"; else -> "100" }

// the same WeChat code always stands for the same WeChat identity
private fun unionid(code: String) = "wxu" + md5("wechat:$code").take(16)

private fun nickname(unionid: String) = "微信用户" + unionid.substring(3, 7)

private fun avatar(base: String, unionid: String) = "$base/files/avatar/${unionid}_100x100.png"

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

private fun parse(q: String?) = q.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
}

private fun part(body: ByteArray, boundary: String): ByteArray? =
    String(body, Charsets.ISO_8859_1).split("--$boundary").find { it.contains("name=\"uploadFile\"") }
        ?.let { it.substring(it.indexOf("\r\n\r\n") + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }

private fun mime(path: String) = when (path.substringAfterLast('.')) {
    "png" -> "image/png"; "jpg" -> "image/jpeg"; "mp4" -> "video/mp4"; "mp3" -> "audio/mpeg"; else -> "application/octet-stream"
}

// images: a solid PNG of the WxH in the name, coloured by path; media: 256 KB of filler bytes
private fun placeholder(path: String): ByteArray {
    if (!path.endsWith(".png") && !path.endsWith(".jpg")) return ByteArray(256 * 1024) { (it * 31 + path.length).toByte() }
    val (w, h) = Regex("_(\\d+)x(\\d+)\\.").find(path)?.destructured?.let { (a, b) -> a.toInt() to b.toInt() } ?: (120 to 120)
    val rgb = path.substringBeforeLast('_').hashCode()
    val raw = ByteArray((w * 3 + 1) * h)
    for (y in 0 until h) for (x in 0 until w) for (c in 0..2) raw[y * (w * 3 + 1) + 1 + x * 3 + c] = (rgb shr (16 - 8 * c)).toByte()
    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun int4(i: Int) = ByteBuffer.allocate(4).putInt(i).array()
    fun chunk(type: String, d: ByteArray) {
        val td = type.toByteArray() + d
        out.write(int4(d.size)); out.write(td); out.write(int4(CRC32().apply { update(td) }.value.toInt()))
    }
    chunk("IHDR", int4(w) + int4(h) + byteArrayOf(8, 2, 0, 0, 0))
    chunk("IDAT", ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { it.write(raw) } }.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

private fun reply(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
    ex.responseHeaders.set("Content-Type", type)
    ex.sendResponseHeaders(code, body.size.toLong())
    ex.responseBody.write(body)
}

fun main(args: Array<String>) {
    println("Stub server for the app at " + StubServer().start(args.firstOrNull()?.toInt() ?: 8080))
}
