package com.prinetra.kittytune.ui.player.audio

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer

class EarrapeAudioProcessor : BaseAudioProcessor() {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        return inputAudioFormat // Мы просто меняем данные внутри потока, формат мы не меняем
    }

    /**
     * Reads the buffer as 16-bit samples, and the output has the same byte size as the input.
     * Empty input leaves the output buffer untouched.
     */
    override fun queueInput(inputBuffer: ByteBuffer) {
        val remaining = inputBuffer.remaining()
        if (remaining == 0) return

        // Если выключено, просто пробрасываем сквозь процессор 1 в 1
        if (!enabled) {
            val outBuffer = replaceOutputBuffer(remaining)
            outBuffer.put(inputBuffer)
            // flip makes the copied bytes readable by the next stage.
            outBuffer.flip()
            return
        }

        val outBuffer = replaceOutputBuffer(remaining)

        // Первичное усиление сэмпла
        val gain = 40.0f

        while (inputBuffer.hasRemaining()) {
            // Читаем 16-битный сэмпл (Short)
            val sample = inputBuffer.short.toFloat()

            // 1. Жесткий кламп (Зашкаливаем)
            var amplified = sample * gain
            // The two gain stages clip almost every sample to full scale. For example, 1000
            // becomes 40000 and is clamped to 32767, then 32767 × 0.25 gives 8191. A sample of 1
            // becomes 40, then 800, then 200.
            amplified = amplified.coerceIn(-32768f, 32767f)

            // 2. Еще раз умножаем и снова ограничиваем диапазон
            amplified *= 20.0f
            amplified = amplified.coerceIn(-32768f, 32767f)

            // Снижаем итоговую громкость
            val masterVolume = 0.25f
            amplified *= masterVolume

            // Пишем обратно в 16-битный поток
            outBuffer.putShort(amplified.toInt().toShort())
        }

        outBuffer.flip()
    }
}
