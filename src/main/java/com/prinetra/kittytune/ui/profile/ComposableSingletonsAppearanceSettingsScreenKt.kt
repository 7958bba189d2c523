/*
 * Keeps one shared instance of each small composable lambda used as slot content. Four render the
 * cancel string as RowScope content, the kind a button's content slot takes, and four render a
 * preference title. Each looks up its text with stringResource when it composes, so the text is
 * never fixed when the object is created.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinetra.kittytune.R

/**
 * Every member is a var, so assigning one replaces it for any caller that reads it afterwards.
 */
internal object ComposableSingletonsAppearanceSettingsScreenKt {
  internal var cancelTextButtonLabel1: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.btn_cancel))
  }

  internal var themeModeTitle: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.pref_theme_mode))
  }

  internal var cancelTextButtonLabel2: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.btn_cancel))
  }

  internal var startScreenTitle: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.pref_start_screen))
  }

  internal var cancelTextButtonLabel3: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.btn_cancel))
  }

  internal var playerStyleTitle: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.pref_player_style))
  }

  internal var cancelTextButtonLabel4: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.btn_cancel))
  }

  internal var languageTitle: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.pref_language))
  }
}
