/*
 * Holds six composable content lambdas: two row-scoped button labels, a dialog title and three
 * icons, each resolving its string resource when composed. Each lambda is built once, when the
 * singleton object initialises. Every getter then hands back that same instance, so callers get a
 * stable reference instead of a new lambda each call.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.prinetra.kittytune.R

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$StorageScreenKt` {
  /**
   * The RowScope receiver means this and deleteButtonLabel can only run inside a row-scoped
   * content slot.
   */
  private val cancelButtonLabel: @Composable RowScope.() -> Unit =
    {
      Text(text = stringResource(R.string.btn_cancel), modifier = Modifier)
    }

  private val deleteButtonLabel: @Composable RowScope.() -> Unit =
    {
      Text(text = stringResource(R.string.btn_delete), modifier = Modifier)
    }

  /**
   * The tint is the theme error colour at 80% alpha, read when composed, so it follows the active
   * colour scheme.
   */
  private val deleteIcon: @Composable () -> Unit =
    {
      Icon(
        imageVector = Icons.Outlined.DeleteForever,
        contentDescription = stringResource(R.string.btn_delete),
        modifier = Modifier,
        tint = MaterialTheme.colorScheme.error.copy(alpha = 0.8f),
      )
    }

  private val cleanDialogTitle: @Composable () -> Unit =
    {
      Text(text = stringResource(R.string.dialog_clean_title), modifier = Modifier)
    }

  /**
   * This tint uses onSurfaceVariant rather than the error colour the delete icons use.
   */
  private val resetIcon: @Composable () -> Unit =
    {
      Icon(
        imageVector = Icons.Outlined.Restore,
        contentDescription = stringResource(R.string.storage_reset),
        modifier = Modifier,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
      )
    }

  /**
   * A null contentDescription keeps this icon out of accessibility announcements, unlike
   * deleteIcon, which shares its vector.
   */
  private val decorativeDeleteIcon: @Composable () -> Unit =
    {
      Icon(imageVector = Icons.Outlined.DeleteForever, contentDescription = null, modifier = Modifier)
    }

  public val `lambda$_274498837`: @Composable RowScope.() -> Unit
    /**
     * JvmName fixes the JVM getter name, and the other five getters below follow the same pattern.
     */
    @JvmName(name = "getLambda\$_274498837\$app_release")
    get() = cancelButtonLabel

  public val `lambda$_685109203`: @Composable RowScope.() -> Unit
    @JvmName(name = "getLambda\$_685109203\$app_release")
    get() = deleteButtonLabel

  public val `lambda$_900321342`: @Composable () -> Unit
    @JvmName(name = "getLambda\$_900321342\$app_release")
    get() = deleteIcon

  public val `lambda$1039845702`: @Composable () -> Unit
    @JvmName(name = "getLambda\$1039845702\$app_release")
    get() = cleanDialogTitle

  public val `lambda$1177504430`: @Composable () -> Unit
    @JvmName(name = "getLambda\$1177504430\$app_release")
    get() = resetIcon

  public val `lambda$_1312943129`: @Composable () -> Unit
    @JvmName(name = "getLambda\$_1312943129\$app_release")
    get() = decorativeDeleteIcon
}
