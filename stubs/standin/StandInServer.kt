// Stand-in for the SoundCloud API server (not rebuilt here): a small HTTP server on 127.0.0.1
// over a catalogue file, answering the requests the app makes. Tests and the start point the
// app's base-URL setting (PlayerPreferences.apiBaseUrl) at it.
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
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

    /** Starts on 127.0.0.1 and gives the base URL, ending in a slash. */
    fun start(): String {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun track(id: Long): JsonObject? =
        data.getAsJsonArray("tracks").map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        Regex("/tracks/(\\d+)/stream").matchEntire(path)?.let { m ->
            val track = track(m.groupValues[1].toLong()) ?: return notFound()
            return MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(wav(track["duration"].asLong)))
        }
        Regex("/artwork/(\\d+)-[a-z0-9]+\\.png").matchEntire(path)?.let { m ->
            track(m.groupValues[1].toLong()) ?: return notFound()
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(m.groupValues[1].toInt())))
        }
        return notFound()
    }

    private fun notFound() = MockResponse().setResponseCode(404)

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

    /** A square of one colour per track. */
    private fun png(seed: Int): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, seed * 0x2f4f7f and 0xffffff)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
