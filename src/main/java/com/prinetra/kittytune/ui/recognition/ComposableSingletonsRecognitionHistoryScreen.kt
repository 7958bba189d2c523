/*
 * Holds fixed composable content for the recognition history screen: the clear-history
 * confirmation dialog's title, message and button labels, the screen title, back and delete icons,
 * and a search hint and search icon. Each value is a lambda created once, when the object is first
 * used, and the same instance can be reused on every recomposition. The texts read string
 * resources during composition, so they follow the current locale.
 */
package com.prinetra.kittytune.ui.recognition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.prinetra.kittytune.R

// Shared composable content blocks of the recognition history screen.
internal object `ComposableSingletons$RecognitionHistoryScreenKt` {
  internal val clearHistoryTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.dialog_clear_history_title))
  }

  internal val clearHistoryMessage: @Composable () -> Unit = {
    Text(text = stringResource(R.string.dialog_clear_history_msg))
  }

  /**
   * The RowScope receiver lets this fill slots typed as row content, such as Material3 button
   * content; the error color marks clearing as destructive.
   */
  internal val clearHistoryConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.btn_clear), color = MaterialTheme.colorScheme.error)
  }

  internal val clearHistoryCancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.btn_cancel))
  }

  internal val historyTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.recognition_history_title))
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.btn_back))
  }

  internal val clearHistoryIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Delete, contentDescription = stringResource(R.string.desc_clear_history))
  }

  internal val searchHint: @Composable () -> Unit = {
    Text(text = stringResource(R.string.search_history_hint))
  }

  /**
   * A null content description tells accessibility services to treat the icon as decorative.
   */
  internal val searchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = null)
  }

  /**
   * Unlike the other icons here, its description is a literal rather than a string resource, so it
   * does not change with the locale.
   */
  internal val optionsIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.MoreVert, contentDescription = "Options", tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }
}
