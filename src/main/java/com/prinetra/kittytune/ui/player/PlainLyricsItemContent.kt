/*
 * Renders one lyrics line as full-width bold white text at 90% opacity. The line is picked by
 * index from the list, and the font size and alignment are fixed when the object is built.
 */
package com.prinetra.kittytune.ui.player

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

class PlainLyricsItemContent(
    private val items: List<String>,
    private val fontSize: Float,
    private val alignment: TextAlign
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the bounds of items throws instead of rendering.
        val line = items[index]
        // Line height is 1.4 times the font size, so a fontSize of 20f gives 28sp and leaves space
        // between wrapped lines.
        Text(
            text = line,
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
