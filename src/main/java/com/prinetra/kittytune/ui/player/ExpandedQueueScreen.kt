/*
 * Shows the playback queue as a full-screen list whose rows can be dragged to reorder, tapped to
 * play or swiped left to remove, with shuffle and repeat toggles in the top bar.
 * ExpandedQueueScreen reads the queue, current track, shuffle and repeat state from
 * PlayerViewModel and sends every change back through its methods, passing row positions in
 * queueState as indexes. The lazy list and the reorder helper share one LazyListState, so the
 * auto-scroll and the dragging act on the same list. SwipeToDeleteItem wraps any row content with
 * its own horizontal drag detector, slides the row off screen and only then calls its delete
 * callback.
 */
package com.prinetra.kittytune.ui.player

import android.view.HapticFeedbackConstants
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Repeat
import androidx.compose.material.icons.rounded.RepeatOne
import androidx.compose.material.icons.rounded.Shuffle
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.R
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Builds the queue screen from the view model's state; each tap, swipe or drag calls a view model
 * method and gives haptic feedback, and the screen redraws from the updated state.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ExpandedQueueScreen(viewModel: PlayerViewModel, onClose: () -> Unit) {
    val queueState = viewModel.queueState
    val view = LocalView.current
    val state = rememberLazyListState()
    val currentTrack = viewModel.currentTrack

    // Keep the playing track in view, two rows below the top
    LaunchedEffect(currentTrack) {
        val track = viewModel.currentTrack
        if (track != null && queueState.isNotEmpty()) {
            // Tracks are matched by id, not by object; if the playing track is not in the queue,
            // the index is -1 and the list does not move.
            val index = queueState.indexOfFirst { it.id == track.id }
            if (index >= 0) {
                // Leaves up to two rows above the playing track: index 5 scrolls to row 3, while
                // index 1 gives max(0, -1) = 0.
                state.scrollToItem(max(0, index - 2))
            }
        }
    }

    // The callback runs on every step of a drag, with from and to as list positions, so a long
    // drag makes several moveQueueItem calls and one tick each.
    val reorderableState = rememberReorderableLazyListState(state) { from, to ->
        viewModel.moveQueueItem(from.index, to.index)
        view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onClose, shapes = IconButtonDefaults.shapes()) {
                        Icon(Icons.Rounded.KeyboardArrowDown, stringResource(R.string.close))
                    }
                },
                actions = {
                    val shuffleColor = if (viewModel.shuffleEnabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                    IconButton(onClick = { viewModel.toggleShuffle() }, shapes = IconButtonDefaults.shapes()) {
                        // Tinted with the primary color only while shuffle is on.
                        Icon(Icons.Rounded.Shuffle, stringResource(R.string.queue_shuffle), tint = shuffleColor)
                    }

                    val repeatIcon = if (viewModel.repeatMode == RepeatMode.ONE) Icons.Rounded.RepeatOne else Icons.Rounded.Repeat
                    val repeatColor = if (viewModel.repeatMode != RepeatMode.NONE) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                    IconButton(onClick = { viewModel.toggleRepeatMode() }, shapes = IconButtonDefaults.shapes()) {
                        // RepeatOne is shown only for RepeatMode.ONE; any mode other than NONE
                        // tints the icon with the primary color.
                        Icon(repeatIcon, stringResource(R.string.queue_repeat), tint = repeatColor)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues).background(MaterialTheme.colorScheme.surface),
            state = state,
            contentPadding = PaddingValues(bottom = 180.dp)
        ) {
            // Keys are track ids, which lets the reorder helper follow a row as it moves; Compose
            // requires keys to be unique, so two entries with the same id in queueState would
            // throw.
            itemsIndexed(queueState, key = { _, track -> track.id }) { index, track ->
                ExpandedQueueItem(
                    track = track, index = index, isCurrent = track.id == viewModel.currentTrack?.id,
                    reorderableState = reorderableState,
                    onPlay = { viewModel.skipToQueueIndex(index); view.performHapticFeedback(HapticFeedbackConstants.CONFIRM) },
                    onRemove = { viewModel.removeFromQueue(index); view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_TICK) }
                )
            }
        }
    }
}

/**
 * Lets a row be swiped left to delete. A drag past the threshold that is still moving left, or a
 * fast left fling, slides the row out and then calls onDelete. Any other release springs the row
 * back to rest.
 */
@Composable
internal fun SwipeToDeleteItem(onDelete: () -> Unit, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Both limits are in pixels for this density; the threshold sets when a release deletes the
    // row and when the red background reaches full strength.
    val dismissThreshold = with(density) { 120.dp.toPx() }
    val maxOverscroll = with(density) { 200.dp.toPx() }

    val offsetX = remember { Animatable(0f) }

    // How far the row is toward the threshold, from 0 to 1: with a 240 px threshold, an offset of
    // -120 px gives 0.5, and any rightward offset gives 0.
    val fraction = (-offsetX.value / dismissThreshold).coerceIn(0f, 1f)
    // The alpha floor of 0.1 makes the red tint show as soon as the row moves left at all.
    val backgroundColor = if (fraction > 0f) MaterialTheme.colorScheme.errorContainer.copy(alpha = fraction.coerceIn(0.1f, 1f)) else Color.Transparent
    val animatedBgColor by animateColorAsState(backgroundColor, label = "swipe_bg")
    val iconAlpha by animateFloatAsState(fraction.coerceIn(0f, 1f), label = "icon_alpha")

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                awaitEachGesture {
                    // requireUnconsumed = false lets a swipe start even on a press that a child,
                    // such as the row's click handler, has already consumed.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val pointerId = down.id

                    val initialPos = down.position
                    var isHorizontalGesture = false
                    val forwardVelocityTracker = VelocityTracker()

                    while (true) {
                        val event = awaitPointerEvent()
                        // Only the pointer that started the gesture is followed; if it is missing
                        // from an event, the loop ends.
                        val dragEvent = event.changes.firstOrNull { it.id == pointerId } ?: break

                        val dx = dragEvent.position.x - initialPos.x
                        val dy = dragEvent.position.y - initialPos.y

                        // Only take over the gesture once it is clearly horizontal
                        if (!isHorizontalGesture) {
                            // Slop is 20 raw pixels, not dp. A move of dx 25, dy 10 becomes a
                            // horizontal swipe; dx 10, dy 25 lets go so the list can scroll;
                            // smaller moves keep waiting.
                            if (dx.absoluteValue > 20f || dy.absoluteValue > 20f) {
                                if (dx.absoluteValue > dy.absoluteValue) {
                                    isHorizontalGesture = true
                                } else {
                                    break
                                }
                            } else {
                                continue
                            }
                        }

                        // A horizontal gesture is this row's swipe: consuming it keeps the row's
                        // click from firing on release.
                        dragEvent.consume()
                        if (dragEvent.pressed) {

                            // The offset is measured from the first touch, not from the last
                            // event; it is clamped at -maxOverscroll on the left but not limited
                            // on the right.
                            val delta = dragEvent.position.x - initialPos.x
                            scope.launch {
                                offsetX.snapTo(delta.coerceAtLeast(-maxOverscroll))
                            }
                                // Velocity samples are taken only while the finger is down, so the
                                // release event adds none.
                                forwardVelocityTracker.addPosition(
                                    dragEvent.uptimeMillis,
                                    dragEvent.position,
                                )

                        } else {
                            val totalDelta = dragEvent.position.x - initialPos.x
                            val velocity = forwardVelocityTracker.calculateVelocity()


                            // Example: a release at -50 px that moves left at 1600 px/s is
                            // deleted, and so is one at -130 px against a 120 px threshold that is
                            // still moving left slowly; -130 px while moving right springs back.
                            if ((totalDelta < -dismissThreshold && velocity.x < 0) || velocity.x < -1500) {
                                scope.launch {
                                    // A fast left fling can end with the row to the right of where
                                    // it started, so the row snaps to just past zero before it
                                    // slides out.
                                    if (totalDelta > 0) {
                                        offsetX.snapTo(0.1f)
                                    } else {
                                        offsetX.snapTo(totalDelta.coerceAtLeast(-maxOverscroll))
                                    }
                                    // onDelete runs only after the 300 ms slide to -2000 px has
                                    // finished, in the same coroutine.
                                    offsetX.animateTo(-2000f, tween(300))
                                    onDelete()
                                }
                            } else {
                                // Any release that does not delete the row springs it back to
                                // zero.
                                scope.launch { offsetX.animateTo(0f, spring(stiffness = Spring.StiffnessMediumLow)) }
                            }

                            break
                        }
                    }
                }
            }
    ) {
        // Background layer, sized to the row, holding the delete icon at the end edge; the row
        // slides over it to reveal it.
        Box(modifier = Modifier.matchParentSize().background(animatedBgColor).padding(end = 24.dp), contentAlignment = Alignment.CenterEnd) {
            Icon(Icons.Rounded.Delete, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.error.copy(alpha = iconAlpha))
        }
        // The content is drawn on top and shifted by the current swipe offset.
        Box(modifier = Modifier.offset { IntOffset(offsetX.value.roundToInt(), 0) }) { content() }
    }
}
