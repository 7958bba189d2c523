/*
 * Holds shared composable lambdas for the tag screen: two tab-label texts, a back-arrow icon and a
 * bottom spacer. Each is one object-level instance, so every caller reads the same lambda, and the
 * internal setters let code in this module swap it.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R

internal object TagScreenComposableSingletons {
  var popularTabLabel: @Composable () -> Unit =
      @Composable { Text(stringResource(R.string.profile_tab_popular)) }
    internal set

  var latestTracksTabLabel: @Composable () -> Unit =
      @Composable { Text(stringResource(R.string.profile_latest_tracks)) }
    internal set

  var backIcon: @Composable () -> Unit =
      @Composable {
        // Screen readers announce this icon using the btn_close string.
        Icon(Icons.AutoMirrored.Default.ArrowBack, stringResource(R.string.btn_close))
      }
    internal set

  /**
   * The LazyItemScope receiver means it runs only as lazy-list item content, adding 16dp of space.
   */
  var bottomSpacer: @Composable LazyItemScope.() -> Unit =
      @Composable { Spacer(Modifier.height(16.dp)) }
    internal set
}
