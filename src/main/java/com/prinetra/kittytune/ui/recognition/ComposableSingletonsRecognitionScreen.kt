/*
 * Holds fixed composable content for the recognition screen: a glow block shown inside an animated
 * visibility scope, back and history icons, and several forms of action-button content. Each value
 * is a lambda created once, when the object is first used, and shared across recompositions
 * instead of being rebuilt. The button contents differ only in icon, label and layout, so the
 * screen can choose icon plus text, icon only, or text only for the same retry action.
 */
package com.prinetra.kittytune.ui.recognition

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R

// Shared composable content blocks of the recognition screen.
internal object `ComposableSingletons$RecognitionScreenKt` {
  /**
   * The AnimatedVisibilityScope receiver makes this content for an AnimatedVisibility block; it
   * fills the width at a fixed 160 dp height and is tinted with the theme's primary color.
   */
  internal val `lambda$_1713500681`: @Composable AnimatedVisibilityScope.() -> Unit = {
    GlowView(
      modifier = Modifier
        .fillMaxWidth()
        .height(160.dp),
      color = MaterialTheme.colorScheme.primary
    )
  }

  /**
   * The content description is a literal, not a string resource, so it stays the same in every
   * locale.
   */
  internal val `lambda$1691082288`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
      contentDescription = "Retour"
    )
  }

  internal val `lambda$2098476761`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.History,
      contentDescription = "Historique"
    )
  }

  /**
   * Icon, then an 8 dp gap, then a one-line label that ends with an ellipsis when it is too long;
   * copying titleSmall keeps its other text settings and only forces bold.
   */
  internal val `lambda$1246019517`: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Rounded.PlayArrow,
      contentDescription = null
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
      text = stringResource(R.string.recognition_listen_on_kittytune),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
    )
  }

  /**
   * Same layout and style as the listen button content, so both actions look alike.
   */
  internal val `lambda$1010317972`: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Refresh,
      contentDescription = null
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
      text = stringResource(R.string.btn_retry),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
    )
  }

  /**
   * Icon-only retry content: because there is no visible text, the description carries the label
   * for accessibility, and the 24 dp horizontal padding widens the touch content.
   */
  internal val `lambda$_1012241626`: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Refresh,
      contentDescription = stringResource(R.string.btn_retry),
      modifier = Modifier.padding(horizontal = 24.dp)
    )
  }

  /**
   * Text-only retry content, without an icon.
   */
  internal val `lambda$_669564843`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.btn_retry)
    )
  }
}
