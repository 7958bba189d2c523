/*
 * Draws one lyric line from the list as full-width bold white text at 90% opacity, using the
 * headline style with the given size and alignment.
 */
package com.prinetra.kittytune.ui.player.lyrics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// Renders one line of plain (unsynced) lyrics inside a lazy list.
internal class PlainLyricsItemContent(private val items: List<String>, private val fontSize: Float, private val alignment: TextAlign) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, because the list lookup throws for any other value.
        val line = items[index]
        // Line height is 1.4 times the font size, so a size of 20 gives 28 sp.
        Text(
            line,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White.copy(alpha = 0.9f),
            textAlign = alignment,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = (fontSize * 1.4).sp
            )
        )
    }
}
