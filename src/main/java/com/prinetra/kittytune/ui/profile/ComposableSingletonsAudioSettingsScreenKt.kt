/*
 * Keeps one shared instance of four composable lambdas: two draw the cancel string as RowScope
 * content and two draw preference titles, each resolving its text with stringResource on
 * composition.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinetra.kittytune.R

internal object ComposableSingletonsAudioSettingsScreenKt {
  /**
   * Both RowScope members render identical text yet are separate instances, so reassigning one
   * leaves the other unchanged.
   */
  internal var cancelTextButtonLabel1: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.btn_cancel))
  }

  internal var qualityTitle: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.pref_quality))
  }

  internal var cancelTextButtonLabel2: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.btn_cancel))
  }

  internal var fallbackModeTitle: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.pref_fallback_mode))
  }
}
