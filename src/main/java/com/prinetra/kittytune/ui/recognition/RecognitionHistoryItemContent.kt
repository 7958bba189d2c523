/*
 * Draws one recognition history row for a lazy list index. It casts the entry, builds play and
 * options callbacks, and passes them with the player's current track to HistoryItemRow. Both
 * callbacks do nothing when the entry has no track id.
 */
package com.prinetra.kittytune.ui.recognition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prinetra.kittytune.data.local.RecognitionHistoryItem
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import com.prinetra.kittytune.ui.player.PlayerViewModel

internal class RecognitionHistoryItemContent(
  private val items: List<*>,
  private val playerViewModel: PlayerViewModel,
  private val filteredItems: List<RecognitionHistoryItem>
) : @Composable (LazyItemScope, Int, Composer, Int) -> Unit{
  override fun invoke(
    it: LazyItemScope,
    index: Int,
    composer: Composer,
    present: Int
  ) {
    var present = present
    // Each parameter's flag bits are filled only if the caller left them zero: 4 or 2 for a
    // changed or unchanged scope, 32 or 16 for the index.
    if ((present and 6) == 0) present =
      present or (if (composer.changed(it)) 4 else 2)
    if ((present and 0x30) == 0) present =
      present or (if (composer.changed(index)) 32 else 16)
    // The row is skipped only when the masked flags equal 146 and the composer is skipping;
    // otherwise it is composed.
    if ((present and 0x93) != 146 || !composer.skipping) {
      if (isTraceInProgress()) traceEventStart(
        802480018,
        present,
        -1,
        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
      )
      // Every entry of items is expected to be a RecognitionHistoryItem; any other type throws
      // here.
      val item = (items[index] as RecognitionHistoryItem)
      composer.startReplaceGroup(-1817687709)
      val currentTrack = playerViewModel.currentTrack
      // Keyed on item, filteredItems and playerViewModel, so the lambda is rebuilt only when one
      // of them changes.
      val onPlay = remember(item, filteredItems, playerViewModel) {
        {
          if (item.trackId != null) {
            // Entries without a track id are dropped, so queue positions can differ from list
            // positions: for filtered items A (no id), B (id 5) and C (id 7), tapping C gives
            // queue [B, C] and start index 1.
            val queue = filteredItems.mapNotNull {
              it.trackId?.let { id ->
                Track(
                  id,
                  it.title,
                  it.artworkUrl,
                  0L,
                  User(
                    0L,
                    it.artist,
                    null
                  )
                )
              }
            }
            val startIndex = queue.indexOfFirst { t -> t.id == item.trackId }
            // If the tapped item is missing from filteredItems, nothing plays.
            if (startIndex != -1) playerViewModel.playPlaylist(queue, startIndex)
          }
        }
      }
      val onOptions = remember(item, playerViewModel) {
        {
          if (item.trackId != null) {
            val track = Track(
              item.trackId,
              item.title,
              item.artworkUrl,
              0L,
              User(
                0L,
                item.artist,
                null
              )
            )
            playerViewModel.showTrackOptions(track)
          }
        }
      }
      HistoryItemRow(
        item = item,
        currentTrack = currentTrack,
        onPlay = onPlay,
        onOptions = onOptions
      )
      composer.endReplaceGroup()
      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
