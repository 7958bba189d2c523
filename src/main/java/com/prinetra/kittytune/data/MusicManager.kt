package com.prinetra.kittytune.data

import android.content.Context
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.prinetra.kittytune.data.local.PlayerPreferences
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.audio.EarrapeAudioProcessor
import com.prinetra.kittytune.ui.player.audio.EightDAudioProcessor
import com.prinetra.kittytune.ui.widget.MusicWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The app's one player, shared by the player screen, the playback service and the widgets. */
object MusicManager {
    val earrapeProcessor = EarrapeAudioProcessor()
    val eightDProcessor = EightDAudioProcessor()

    lateinit var player: ExoPlayer
    private var playerContext: Context? = null

    @Volatile private var track: Track? = null
    val currentTrack: Track? get() = track

    private val context = MutableStateFlow<PlaybackContext?>(null)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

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
        // The current track and the widgets follow the player's item and play state.
        player.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                if (events.containsAny(Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                    val item = player.currentMediaItem
                    val id = item?.mediaId?.toLongOrNull()
                    if (id != null && id != track?.id) {
                        val metadata = item.mediaMetadata
                        track = Track(id = id, title = metadata.title?.toString(), artworkUrl = metadata.artworkUri?.toString(),
                            user = metadata.artist?.let { User(0, it.toString()) })
                    }
                    scope.launch { MusicWidget.update(app) }
                }
            }
        })
    }

    fun setCurrentTrack(track: Track) {
        this.track = track
    }

    fun updateContext(context: PlaybackContext?) {
        this.context.value = context
    }

    /**
     * Switches the processors and sets the speed; the pitch follows the speed when the state says so.
     * The state is kept as the last effects, which the widgets show, and the widgets are redrawn.
     */
    fun applyEffects(effects: EffectsState) {
        playerContext?.let { PlayerPreferences(it).saveLastEffects(effects) }
        earrapeProcessor.setEnabled(effects.isEarrapeEnabled)
        eightDProcessor.setEnabled(effects.is8DEnabled)
        player.playbackParameters = PlaybackParameters(effects.speed, if (effects.isPitchEnabled) effects.speed else 1f)
        playerContext?.let { scope.launch { MusicWidget.update(it) } }
    }
}
