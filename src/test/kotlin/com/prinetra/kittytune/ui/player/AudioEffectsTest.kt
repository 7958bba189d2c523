/*
 * Checks that MusicManager.applyEffects switches its earrape and 8D processors and the player's
 * playback parameters. run() pushes one buffer of 16-bit PCM through a processor and reads its
 * output. It does this first with every effect on, and then with a default EffectsState, where
 * samples must pass through unchanged and speed returns to 1.
 */
package com.prinetra.kittytune.ui.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import com.prinetra.kittytune.data.EffectsState
import com.prinetra.kittytune.data.MusicManager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AudioEffectsTest {
    /** Feeds 16-bit [samples] with [channels] channels through [processor] and reads what comes out. */
    private fun run(processor: BaseAudioProcessor, channels: Int, vararg samples: Short): List<Short> {
        // configure() only sets a pending format; flush() makes it active, and both must come
        // before queueInput.
        processor.configure(AudioProcessor.AudioFormat(44100, channels, C.ENCODING_PCM_16BIT))
        processor.flush()
        // Two bytes per sample in a direct buffer of native byte order; flip() then sets the limit
        // to the bytes written.
        val input = ByteBuffer.allocateDirect(samples.size * 2).order(ByteOrder.nativeOrder())
        samples.forEach { input.putShort(it) }
        input.flip()
        processor.queueInput(input)
        val output = processor.output.asShortBuffer()
        return List(output.remaining()) { output.get() }
    }

    @Test
    fun effectsSwitchTheProcessors() {
        MusicManager.init(RuntimeEnvironment.getApplication())
        val earrape = MusicManager.earrapeProcessor
        val eightD = MusicManager.eightDProcessor

        MusicManager.applyEffects(EffectsState(isEarrapeEnabled = true, is8DEnabled = true, speed = 1.5f, isPitchEnabled = true))
        // 1000 clips to 32767 and is scaled to a quarter; 1 grows 40 x 20 times, then a quarter.
        assertEquals(listOf<Short>(8191, 200, -8192), run(earrape, 1, 1000, 1, -1000))
        // The first stereo frame leans a little to the right.
        assertEquals(listOf<Short>(499, 500), run(eightD, 2, 1000, 1000))
        // With isPitchEnabled, the pitch follows the speed of 1.5.
        assertEquals(1.5f, MusicManager.player.playbackParameters.pitch)

        MusicManager.applyEffects(EffectsState())
        assertEquals(listOf<Short>(1000, 1, -1000), run(earrape, 1, 1000, 1, -1000))
        assertEquals(listOf<Short>(1000, 1000), run(eightD, 2, 1000, 1000))
        assertEquals(1f, MusicManager.player.playbackParameters.speed)
    }
}
