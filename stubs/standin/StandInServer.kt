// Stand-in for the SoundCloud API server (not rebuilt here): a small HTTP server on 127.0.0.1
// over a catalogue file (users, tracks, playlists, likes, reposts, followings, comments,
// conversations), answering the requests the app makes: searching and paging for real, and
// serving audio and artwork bytes. Signing in is not rebuilt: /me and the other private calls
// answer only for the catalogue's "token". Tests and the start point the app's base-URL setting
// (PlayerPreferences.apiBaseUrl) at it. It also stands in for LrcLib's lyrics search (lrcLib
// below, over the catalogue's "lyrics"), reached through PlayerPreferences.lrcLibBaseUrl, and
// for the storage host that banner uploads are PUT to (upload below).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StandInServer(catalogue: File) {
    private val data: JsonObject = JsonParser.parseString(catalogue.readText()).asJsonObject
    private val server = MockWebServer().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }
    private lateinit var base: String

    /** Starts on 127.0.0.1, on [port] or a free one, and gives the base URL, ending in a slash. */
    fun start(port: Int = 0): String {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        base = "http://127.0.0.1:${server.port}/"
        return base
    }

    fun shutdown() = server.shutdown()

    private fun list(key: String): List<JsonObject> = data.getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
    private fun find(key: String, id: Long) = list(key).firstOrNull { it["id"].asLong == id }
    private fun ids(element: JsonElement?): List<Long> = element?.asJsonArray?.map { it.asLong } ?: emptyList()
    private fun text(o: JsonObject, key: String) = o[key]?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /** Likes, reposts and followings are kept by user id: {"10": {"tracks": [..], "playlists": [..]}}. */
    private fun relation(key: String, userId: Long, kind: String) = ids(data.getAsJsonObject(key)?.getAsJsonObject("$userId")?.get(kind))

    private fun absolute(o: JsonObject, key: String) {
        val value = o[key]?.takeIf { it.isJsonPrimitive }?.asString ?: return
        if (value.startsWith("/")) o.addProperty(key, base + value.removePrefix("/"))
    }

    private fun user(id: Long): JsonObject? = find("users", id)?.deepCopy()?.also { absolute(it, "avatar_url") }

    private fun track(id: Long): JsonObject? = find("tracks", id)?.deepCopy()?.also {
        absolute(it, "artwork_url")
        it.add("user", user(it["user_id"].asLong))
        it.addProperty("permalink_url", "${base}tracks/$id")
    }

    private fun playlist(id: Long): JsonObject? = find("playlists", id)?.deepCopy()?.also { p ->
        absolute(p, "artwork_url")
        p.add("user", user(p["user_id"].asLong))
        val tracks = ids(p["track_ids"]).mapNotNull { track(it) }
        p.add("tracks", JsonArray().apply { tracks.forEach { add(it) } })
        p.addProperty("track_count", tracks.size)
        p.addProperty("permalink_url", "${base}playlists/$id")
    }

    private fun comment(o: JsonObject, withTrack: Boolean) = o.deepCopy().also {
        it.add("user", user(it["user_id"].asLong))
        if (withTrack) it.add("track", track(it["track_id"].asLong))
    }

    /** Words of [query] found in [fields], case folded; an item matches on one word or more. */
    private fun score(query: String, vararg fields: String): Int {
        val haystack = fields.joinToString(" ").lowercase()
        return Regex("[\\p{L}\\p{N}]+").findAll(query.lowercase()).count { it.value in haystack }
    }

    private fun <T> search(items: List<T>, query: String, fields: (T) -> Array<String>): List<T> =
        items.map { it to score(query, *fields(it)) }.filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }

    private fun signedIn(request: RecordedRequest): Long? =
        data["me"]?.asLong?.takeIf { request.getHeader("Authorization") == "OAuth ${text(data, "token")}" }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/")
        val limit = url.queryParameter("limit")?.toInt() ?: 20
        val query = url.queryParameter("q") ?: ""
        fun segment(i: Int) = url.pathSegments.getOrNull(i)
        fun id() = segment(1)!!.toLong()

        when {
            request.method == "PUT" -> return upload(request, path)
            request.method != "GET" -> return status(405)
            path.matches(Regex("tracks/\\d+/stream")) -> {
                val track = find("tracks", id()) ?: return status(404)
                return MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(wav(track["duration"].asLong)))
            }
            path == "youtube/search" -> return youtubeSearch(query)
            path.matches(Regex("artwork/\\d+-[a-z0-9]+\\.png")) ->
                return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(segment(1)!!.substringBefore('-').toInt())))
        }

        val body: Any = when {
            path == "search/tracks" -> page(url, search(list("tracks"), query) { arrayOf(text(it, "title"), text(find("users", it["user_id"].asLong)!!, "username"), text(it, "genre")) }.map { track(it["id"].asLong)!! }, limit)
            path == "search/users" -> page(url, search(list("users"), query) { arrayOf(text(it, "username")) }.map { user(it["id"].asLong)!! }, limit)
            path == "search/playlists" || path == "search/albums" -> {
                val albums = path == "search/albums"
                page(url, search(list("playlists").filter { (it["is_album"]?.asBoolean ?: false) == albums }, query) { arrayOf(text(it, "title")) }.map { playlist(it["id"].asLong)!! }, limit)
            }
            path == "me" -> user(signedIn(request) ?: return status(401))!!
            path == "tracks" -> JsonArray().apply { url.queryParameter("ids").orEmpty().split(',').mapNotNull { it.toLongOrNull()?.let(::track) }.forEach { add(it) } }
            path == "charts" -> {
                val genre = url.queryParameter("genre")!!.substringAfterLast(':')
                val rank = when (url.queryParameter("kind")) { "top" -> "playback_count"; "trending" -> "likes_count"; else -> return status(400) }
                val charted = list("tracks").filter { genre == "all-music" || text(it, "genre").lowercase().replace(' ', '-') == genre }
                    .sortedByDescending { it[rank]?.asLong ?: 0 }
                page(url, charted.map { JsonObject().apply { add("track", track(it["id"].asLong)) } }, limit)
            }
            path == "stream" -> {
                val me = signedIn(request) ?: return status(401)
                val followed = relation("followings", me, "users")
                val items = list("tracks").filter { it["user_id"].asLong in followed }.map { item("track", track(it["id"].asLong)) } +
                    followed.flatMap { relation("reposts", it, "tracks") }.map { item("track-repost", track(it)) }
                page(url, items, limit)
            }
            segment(0) == "tracks" && segment(2) == "related" -> {
                val seed = find("tracks", id()) ?: return status(404)
                page(url, list("tracks").filter { it != seed && (text(it, "genre") == text(seed, "genre") || it["user_id"] == seed["user_id"]) }.map { track(it["id"].asLong)!! }, limit)
            }
            segment(0) == "tracks" && segment(2) == "comments" -> {
                val comments = list("comments").filter { it["track_id"].asLong == id() }.sortedBy { it["id"].asLong }
                page(url, (if (url.queryParameter("sort") == "oldest") comments else comments.reversed()).map { comment(it, false) }, limit)
            }
            segment(0) == "users" && segment(2) == null -> user(id()) ?: return status(404)
            segment(0) == "users" -> {
                val userId = id()
                user(userId) ?: return status(404)
                val own = list("tracks").filter { it["user_id"].asLong == userId }
                val lists = list("playlists").filter { it["user_id"].asLong == userId }
                when (segment(2)) {
                    "tracks" -> page(url, own.map { track(it["id"].asLong)!! }, limit)
                    "toptracks" -> page(url, own.sortedByDescending { it["playback_count"]?.asLong ?: 0 }.map { track(it["id"].asLong)!! }, limit)
                    "reposts" -> page(url, relation("reposts", userId, "tracks").map { item("track-repost", track(it)) }, limit)
                    "track_likes" -> page(url, relation("likes", userId, "tracks").map { item(null, track(it)) }, limit)
                    "playlist_likes" -> page(url, relation("likes", userId, "playlists").mapNotNull(::playlist).map { JsonObject().apply { add("playlist", it) } }, limit)
                    "playlists_without_albums" -> page(url, lists.filter { it["is_album"]?.asBoolean != true }.map { playlist(it["id"].asLong)!! }, limit)
                    "albums" -> page(url, lists.filter { it["is_album"]?.asBoolean == true }.map { playlist(it["id"].asLong)!! }, limit)
                    "comments" -> page(url, list("comments").filter { it["user_id"].asLong == userId }.map { comment(it, true) }, limit)
                    "conversations" -> {
                        if (signedIn(request) != userId) return status(401)
                        page(url, list("conversations").filter { userId in ids(it["user_ids"]) }, limit)
                    }
                    else -> return status(404)
                }
            }
            segment(0) == "playlists" && (segment(2) == "likers" || segment(2) == "reposters") -> {
                val kind = if (segment(2) == "likers") "likes" else "reposts"
                val users = data.getAsJsonObject(kind)?.keySet().orEmpty().map { it.toLong() }.filter { id() in relation(kind, it, "playlists") }
                page(url, users.mapNotNull(::user), limit)
            }
            path.startsWith("api/") -> lrcLib(path, query) ?: return status(404)
            path.startsWith("stations/soundcloud:artist-stations:") -> {
                val artist = user(path.substringAfterLast(':').toLong()) ?: return status(404)
                val seeds = list("tracks").filter { it["user_id"].asLong == artist["id"].asLong }.map { track(it["id"].asLong)!! }
                JsonObject().apply {
                    addProperty("id", artist["id"].asLong)
                    addProperty("title", text(artist, "username"))
                    add("user", artist)
                    add("tracks", JsonArray().apply { seeds.forEach { add(it) } })
                }
            }
            else -> return status(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    /** LrcLib's api/search: the lyrics records whose track or artist name has a word of [query]. */
    private fun lrcLib(path: String, query: String): JsonArray? {
        if (path != "api/search") return null
        return JsonArray().apply { search(list("lyrics"), query) { arrayOf(text(it, "trackName"), text(it, "artistName")) }.forEach { add(it) } }
    }

    // The storage host for banner uploads: uploadBannerToS3 PUTs the image to a presigned URL.

    /** Bytes stored by PUT, by the path after "uploads/"; tests read them back. */
    val uploads = ConcurrentHashMap<String, ByteArray>()

    /** Stores the body of a PUT under "uploads/"; a PUT elsewhere is refused, as a storage host refuses an unsigned URL. */
    private fun upload(request: RecordedRequest, path: String): MockResponse {
        if (!path.startsWith("uploads/")) return status(403).setBody("AccessDenied")
        uploads[path.removePrefix("uploads/")] = request.body.readByteArray()
        return status(200)
    }

    private fun item(type: String?, track: JsonObject?) = JsonObject().apply {
        type?.let { addProperty("type", it) }
        add("track", track)
    }

    /** The most items one page holds, whatever the limit asked (the real API caps it too); tests lower it to page a small catalogue. */
    var pageCap = Int.MAX_VALUE

    /** One page of [items] from the "offset" parameter, with next_href while more remain. */
    private fun page(url: HttpUrl, items: List<JsonObject>, limit: Int): JsonObject {
        val offset = url.queryParameter("offset")?.toInt() ?: 0
        val size = minOf(limit, pageCap)
        val next = offset + size
        return JsonObject().apply {
            add("collection", JsonArray().apply { items.drop(offset).take(size).forEach { add(it) } })
            if (next < items.size) addProperty("next_href", url.newBuilder().setQueryParameter("offset", "$next").setQueryParameter("limit", "$size").build().toString())
        }
    }

    /**
     * Stands in for YouTube's search (stubs/com/zionhuang/innertube): the catalogue's tracks that match
     * [query] as songs, with ids "yt<track id>" and durations in seconds.
     */
    private fun youtubeSearch(query: String): MockResponse {
        val songs = search(list("tracks"), query) { arrayOf(text(it, "title"), text(find("users", it["user_id"].asLong)!!, "username")) }.map {
            JsonObject().apply {
                addProperty("id", "yt${it["id"].asLong}")
                addProperty("title", text(it, "title"))
                val artist = JsonObject().apply { addProperty("name", text(find("users", it["user_id"].asLong)!!, "username")) }
                add("artists", JsonArray().apply { add(artist) })
                addProperty("duration", it["duration"].asLong / 1000)
                addProperty("thumbnail", "${base}artwork/${it["id"].asLong}-large.png")
            }
        }
        val body = JsonObject().apply { add("items", JsonArray().apply { songs.forEach { add(it) } }) }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    /** A tone as long as the track: 8 kHz, 8-bit mono PCM in a WAV container. */
    private fun wav(durationMs: Long): ByteArray {
        val rate = 8000
        val samples = (rate * durationMs / 1000).toInt()
        val out = ByteArrayOutputStream()
        fun int(v: Int, bytes: Int) = repeat(bytes) { out.write(v shr (8 * it) and 0xff) }
        out.write("RIFF".toByteArray()); int(36 + samples, 4)
        out.write("WAVEfmt ".toByteArray()); int(16, 4); int(1, 2); int(1, 2); int(rate, 4); int(rate, 4); int(1, 2); int(8, 2)
        out.write("data".toByteArray()); int(samples, 4)
        repeat(samples) { out.write((128 + 100 * Math.sin(2 * Math.PI * 440 * it / rate)).toInt()) }
        return out.toByteArray()
    }

    /** A square of one colour per item. */
    private fun png(seed: Int): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, seed * 0x2f4f7f and 0xffffff)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
