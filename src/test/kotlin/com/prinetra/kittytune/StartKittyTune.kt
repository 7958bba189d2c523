/*
 * Launches the whole app once under Robolectric with native graphics and a fixed 411x640 dp
 * screen, so that its first screen can be inspected. The StandIn is built before anything is
 * fetched, so its server is running and the prefs point at it. The queue is then fetched through
 * the app's own Retrofit client and saved with its second track as the last one played. After
 * Compose goes idle, the unmerged semantics tree is walked for texts and the window's decor view
 * is drawn into a PNG.
 */
package com.prinetra.kittytune

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.data.network.RetrofitClient
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program on Robolectric (not one of the tests; README: "Start"): the stand-in serves
 * stubs/catalogue.json on 127.0.0.1, a saved queue of its tracks waits to be restored, and
 * MainActivity starts. Prints the texts on screen and writes target/kittytune-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h640dp")
class StartKittyTune {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Collects texts depth first: a node's own Text values come before its children's, and a node
     * without Text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun start() {
        val standIn = StandIn(File("stubs/catalogue.json"))
        val queue = runBlocking { RetrofitClient.create(RuntimeEnvironment.getApplication()).getTracksByIds("1,2,3,4") }
        DownloadManager.prefs.lastQueue = queue
        DownloadManager.prefs.lastTrack = queue[1]

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            println("KittyTune is on screen, with the stand-in at ${standIn.baseUrl}:")
            // The unmerged tree keeps each text on its own node instead of folding it into its
            // parent.
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/kittytune-start.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: ${file.absolutePath}")
            }
        }
        standIn.server.shutdown()
    }
}
