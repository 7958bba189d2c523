/*
 * Pans stereo audio between the left and right channels by scaling each 16-bit sample pair with
 * gains driven by a slowly advancing sine phase. Other channel counts pass through unchanged.
 * setEnabled switches the effect, and turning it off resets the phase to zero.
 */
package com.prinetra.kittytune.ui.player.audio

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import kotlin.math.sin

class EightDAudioProcessor : BaseAudioProcessor() {

    private var time = 0.0
    private var enabled = false

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
        if (!isEnabled) {
            time = 0.0
        }
    }

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        return inputAudioFormat
    }

    override fun onFlush() {
        if (enabled) time = 0.0
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        val remaining = inputBuffer.remaining()
        if (remaining == 0) return

        if (!enabled) {
            // While disabled, the input bytes are copied straight to the output.
            val outputBuffer = replaceOutputBuffer(remaining)
            outputBuffer.put(inputBuffer)
            outputBuffer.flip()
            return
        }

        val outputBuffer = replaceOutputBuffer(remaining)
        val channelCount = inputAudioFormat.channelCount

        while (inputBuffer.hasRemaining()) {
            if (channelCount == 2) {
                val left = inputBuffer.short.toFloat()
                val right = inputBuffer.short.toFloat()

                // Advance the panning phase once per stereo frame
                time += 1e-05
                // A step of 1e-05 per frame takes about 628,319 frames to complete one full
                // left-right-left cycle, which is about 14 seconds at 44100 frames per second.
                val sine = sin(time)

                // The two gains always sum to 1. At sine 0 both channels are halved; at sine 1 the
                // left channel is silent and the right channel plays at full level.
                val leftOut = (left * ((1.0 - sine) / 2.0)).toInt().toShort()
                val rightOut = (right * ((sine + 1.0) / 2.0)).toInt().toShort()

                outputBuffer.putShort(leftOut)
                outputBuffer.putShort(rightOut)
            } else {
                outputBuffer.putShort(inputBuffer.short)
            }
        }
        outputBuffer.flip()
    }
}
