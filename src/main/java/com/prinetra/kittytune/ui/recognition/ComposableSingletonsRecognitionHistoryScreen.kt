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
  /**
   * Title and message of the clear-history dialog come from string resources, so they follow the
   * device locale.
   */
  internal val `lambda$_1701461527`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.dialog_clear_history_title))
  }

  internal val `lambda$_1691690966`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.dialog_clear_history_msg))
  }

  /**
   * RowScope receiver because this fills a button's row; the error colour marks clearing as the
   * destructive choice.
   */
  internal val `lambda$_377710174`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.btn_clear), color = MaterialTheme.colorScheme.error)
  }

  internal val `lambda$_358169052`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.btn_cancel))
  }

  internal val `lambda$2103141528`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.recognition_history_title))
  }

  internal val `lambda$_1126734768`: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.btn_back))
  }

  internal val `lambda$_1045825518`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Delete, contentDescription = stringResource(R.string.desc_clear_history))
  }

  internal val `lambda$_1531225960`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.search_history_hint))
  }

  /**
   * A null contentDescription makes accessibility services treat the search icon as decorative.
   */
  internal val `lambda$1714369335`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = null)
  }

  /**
   * "Options" is a fixed literal rather than a string resource, so it is never translated.
   */
  internal val `lambda$_2006543779`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.MoreVert, contentDescription = "Options", tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }
}
