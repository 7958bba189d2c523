/*
 * Emits one lazy-list row per synced lyric line, highlighting the row whose index equals
 * activeIndex and letting a tap seek playback to that line's start time. The caller supplies
 * activeIndex, fontSize and alignment, and each row animates its own scale and opacity when it
 * gains or loses the active state.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinetra.kittytune.ui.player.lyrics.LyricLine

fun LazyListScope.SyncedLyricsItem(
    lines: List<LyricLine>,
    activeIndex: Int,
    fontSize: Float,
    viewModel: PlayerViewModel,
    alignment: TextAlign,
    ) {
    // Keys must be unique and lines may share a startTime, so the index is part of each key.
    itemsIndexed(
        items = lines,
        key = { index, line -> "${line.startTime}_$index" }
    ) { index, line ->
        val isCurrent = index == activeIndex

        // Scale and alpha animate over 400 ms toward targets chosen by isCurrent, so when
        // activeIndex moves from 3 to 4, row 3 shrinks from 1.05 to 0.95 while row 4 grows,
        // instead of jumping.
        val scale by animateFloatAsState(
            targetValue = if (isCurrent) 1.05f else 0.95f,
            animationSpec = tween(400),
            label = "scale"
        )
        val alpha by animateFloatAsState(
            targetValue = if (isCurrent) 1f else 0.5f,
            animationSpec = tween(400),
            label = "alpha"
        )
        // Lines other than the active one are slightly blurred
        val blurValue = if (isCurrent) 0.dp else 1.dp

        // Line height is 1.4 times the font size, so a fontSize of 20f gives 28 sp, keeping
        // wrapped lyric lines evenly spaced at any chosen size.
        Text(
            text = line.text,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Bold,
                fontSize = fontSize.sp,
                lineHeight = (fontSize * 1.4).sp
            ),
            color = Color.White,
            textAlign = alignment,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .scale(scale)
                .alpha(alpha)
                .blur(blurValue)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The remembered interaction source with a null indication makes the whole
                    // line tappable without a ripple, and the tap passes the line's startTime
                    // straight to seekTo.
                    viewModel.seekTo(line.startTime)
                }
        )
    }
}
