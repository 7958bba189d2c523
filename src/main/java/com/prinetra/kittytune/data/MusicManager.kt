package com.prinetra.kittytune.data

import android.content.Context
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.audio.EarrapeAudioProcessor
import com.prinetra.kittytune.ui.player.audio.EightDAudioProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The app's one player, shared by the player screen, the playback service and the widgets. */
object MusicManager {
    val earrapeProcessor = EarrapeAudioProcessor()
    val eightDProcessor = EightDAudioProcessor()

    lateinit var player: ExoPlayer
    private var playerContext: Context? = null

    @Volatile private var track: Track? = null
    val currentTrack: Track? get() = track

    private val context = MutableStateFlow<PlaybackContext?>(null)

    /** Where the playing queue comes from, as last set. */
    val currentContext: Flow<PlaybackContext> = context.filterNotNull()

    /** Builds the player once per application, with both effects in its audio sink. */
    fun init(context: Context) {
        val app = context.applicationContext
        if (playerContext === app) return
        playerContext = app
        val renderers = object : DefaultRenderersFactory(app) {
            override fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean): AudioSink =
                DefaultAudioSink.Builder(context).setAudioProcessors(arrayOf(earrapeProcessor, eightDProcessor)).build()
        }
        player = ExoPlayer.Builder(app, renderers).build()
    }

    fun setCurrentTrack(track: Track) {
        this.track = track
    }

    fun updateContext(context: PlaybackContext?) {
        this.context.value = context
    }

    /** Switches the processors and sets the speed; the pitch follows the speed when the state says so. */
    fun applyEffects(effects: EffectsState) {
        earrapeProcessor.setEnabled(effects.isEarrapeEnabled)
        eightDProcessor.setEnabled(effects.is8DEnabled)
        player.playbackParameters = PlaybackParameters(effects.speed, if (effects.isPitchEnabled) effects.speed else 1f)
    }
}
