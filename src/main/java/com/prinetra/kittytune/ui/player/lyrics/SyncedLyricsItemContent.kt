/*
 * Renders one synced lyric line as an item of a lazy list, emphasizing the line whose index equals
 * activeIndex. The active line animates to 1.05 scale and full opacity with no blur, while every
 * other line animates to 0.95 scale and half opacity and gets a 1dp blur. Tapping a line uses a
 * handler built by LyricsLineClick from the view model and that line.
 */
package com.prinetra.kittytune.ui.player.lyrics

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

import com.prinetra.kittytune.ui.player.PlayerViewModel

class SyncedLyricsItemContent(
    private val items: List<LyricLine>,
    private val activeIndex: Int,
    private val fontSize: Float,
    private val viewModel: PlayerViewModel,
    private val alignment: TextAlign
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val line = items[index]
        val isActive = index == activeIndex

        val scale by animateFloatAsState(
            targetValue = if (isActive) 1.05f else 0.95f,
            animationSpec = tween(400),
            label = "scale"
        )
        val alpha by animateFloatAsState(
            targetValue = if (isActive) 1f else 0.5f,
            animationSpec = tween(400),
            label = "alpha"
        )
        // Blur is not animated, so it switches at once when activeIndex changes.
        val blur = if (isActive) 0.dp else 1.dp

        // The line height is 1.4 times fontSize, so fontSize 20 gives 28.sp. The indication is
        // null, so a tap shows no ripple. The click handler is remembered per viewModel and line
        // pair and is rebuilt only when either of them changes.
        Text(
            text = line.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .scale(scale)
                .alpha(alpha)
                .blur(blur)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(viewModel, line) { LyricsLineClick(viewModel, line) }
                ),
            color = Color.White,
            textAlign = alignment,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = (fontSize * 1.4).sp
            )
        )
    }
}
