/*
 * Defines fixed pieces of Compose UI as top-level lambda values: a title, close and search icons,
 * a copy icon, a search button body, a hint, and a few labels. Each one looks up its string
 * resource when it composes, so the text follows the current locale. Two of them have a RowScope
 * receiver and can only be called inside a Row-based content slot.
 */
package com.prinetra.kittytune.ui.player.lyrics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R

/**
 * Static composable slot contents used by the lyrics screen.
 * Each lambda captures nothing, so it is created once and shared.
 */
internal val lyricsTitle: @Composable () -> Unit = { Text(stringResource(R.string.player_lyrics), color = Color.White, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)) }

/**
 * The close icon is tinted white and uses the close string as its accessibility description.
 */
internal val closeIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Close, stringResource(R.string.btn_close), tint = Color.White) }

internal val searchIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Search, stringResource(R.string.lyrics_manual_search), tint = Color.White) }

/**
 * No tint is given, so the icon takes the surrounding content color, unlike the white icons here.
 */
internal val copyIcon: @Composable () -> Unit = { Icon(Icons.Rounded.ContentCopy, stringResource(R.string.lyrics_copy_text), modifier = Modifier.size(20.dp)) }

/**
 * The icon's content description is null, so accessibility services skip it and read only the text
 * beside it.
 */
internal val searchButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.Search, null, modifier = Modifier.size(20.dp))
    Spacer(Modifier.width(12.dp))
    Text(stringResource(R.string.lyrics_manual_search), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
}

/**
 * The padding is 16dp horizontal and 8dp vertical, placed on the text itself.
 */
internal val wrongLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.lyrics_wrong), modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelSmall)
}

/**
 * Renders the same icon, description and tint as closeIcon.
 */
internal val closeIcon2: @Composable () -> Unit = { Icon(Icons.Rounded.Close, stringResource(R.string.btn_close), tint = Color.White) }

/**
 * The hint text is white at 0.5 alpha.
 */
internal val searchHint: @Composable () -> Unit = { Text(stringResource(R.string.lyrics_search_hint), color = Color.White.copy(alpha = 0.5f)) }

/**
 * Same icon as searchIcon, but its accessibility description comes from search_hint instead of
 * lyrics_manual_search.
 */
internal val searchIcon2: @Composable () -> Unit = { Icon(Icons.Rounded.Search, stringResource(R.string.search_hint), tint = Color.White) }

/**
 * The text is white at 0.7 alpha, brighter than the 0.5 hint.
 */
internal val resetText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.lyrics_reset), color = Color.White.copy(alpha = 0.7f), fontWeight = FontWeight.SemiBold) }
