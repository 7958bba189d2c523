/*
 * Supplies fixed composable lambdas for list and grid content: a loading spinner, an empty-results
 * message, section headers, skeleton placeholder rows, search-source labels and icons, search
 * field icons and hint text, and grid section titles. Each value is a property of this object, so
 * callers pass the same lambda instance on every recomposition. Three skeleton lambdas build a
 * LazyRow whose items come from another property in this object. That property is read only when
 * the row composes, after the object has finished initializing, so its declaration may sit below
 * the lambda that uses it.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudQueue
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.R
import com.prinetra.kittytune.ui.common.ShimmerLine
import com.prinetra.kittytune.ui.common.SquareCardShimmer
import com.prinetra.kittytune.ui.common.ArtistCircleShimmer

// Shared, capture-free composable lambdas used by the home and search screens.
object `ComposableSingletons$HomeScreenKt` {
  /**
   * The 32dp padding on every side gives the spinner a fixed band of space as one list item; it
   * does not stretch to the viewport.
   */
  internal val `lambda$_1079560599`: @Composable LazyItemScope.() -> Unit = {
      Box(Modifier.fillMaxWidth().padding(32.dp),
          contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

  /**
   * fillParentMaxSize is available only through LazyItemScope; it sizes the box to the enclosing
   * lazy list's viewport, so the message sits in the middle of the visible area rather than at the
   * top.
   */
  internal val `lambda$2065574410`: @Composable LazyItemScope.() -> Unit = {
      Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.no_results), color = MaterialTheme.colorScheme.onSurfaceVariant)
      }
    }

  internal val `lambda$_872738904`: @Composable LazyItemScope.() -> Unit = {
      Text(stringResource(R.string.lib_artists), modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium.copy(fontWeight =
          FontWeight.Bold))
    }

  /**
   * The tracks and playlists headers add 24dp above and 8dp below, while the artists header uses a
   * uniform 16dp; that spacing separates them from the content before them.
   */
  internal val `lambda$1214485137`: @Composable LazyItemScope.() -> Unit = {
      Text(stringResource(R.string.profile_tracks), modifier = Modifier.padding(start = 16.dp, top = 24.dp,
          bottom = 8.dp), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
    }

  internal val `lambda$_1930649872`: @Composable LazyItemScope.() -> Unit = {
      Text(stringResource(R.string.lib_playlists), modifier = Modifier.padding(start = 16.dp, top = 24.dp,
          bottom = 8.dp), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
    }

  /**
   * Skeleton block: a 180dp by 24dp bar, a 16dp gap, a row of five circle placeholders, then 40dp
   * of space before the next item.
   */
  internal val `lambda$_954012736`: @Composable LazyItemScope.() -> Unit = {
      ShimmerLine(Modifier.padding(horizontal = 16.dp).width(180.dp).height(24.dp))
      Spacer(Modifier.height(16.dp))
      LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding =
          PaddingValues(horizontal = 16.dp)) {
        // The count is fixed at 5, so the skeleton does not reflect how many real entries later
        // arrive.
        items(5, itemContent = `lambda$1774461844`)
      }
      Spacer(Modifier.height(40.dp))
    }

  /**
   * The Int index is ignored, so all five placeholders are identical.
   */
  internal val `lambda$1774461844`: @Composable LazyItemScope.(Int) -> Unit = { ArtistCircleShimmer() }

  /**
   * Same layout as the artist skeleton, but it starts with a 28dp spacer, uses a 200dp bar with
   * square cards, and ends with 32dp instead of 40dp.
   */
  internal val `lambda$_235285880`: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(28.dp))
      ShimmerLine(Modifier.padding(horizontal = 16.dp).width(200.dp).height(24.dp))
      Spacer(Modifier.height(16.dp))
      LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding =
          PaddingValues(horizontal = 16.dp)) {
        items(5, itemContent = `lambda$_1653674148`)
      }

      Spacer(Modifier.height(32.dp))
    }

  internal val `lambda$_1653674148`: @Composable LazyItemScope.(Int) -> Unit = { SquareCardShimmer() }

  /**
   * This third skeleton uses a 250dp bar, square cards and the same 16dp and 40dp spacing as the
   * first.
   */
  internal val `lambda$980193663`: @Composable LazyItemScope.() -> Unit = {
      ShimmerLine(Modifier.padding(horizontal = 16.dp).width(250.dp).height(24.dp))
      Spacer(Modifier.height(16.dp))
      LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding =
          PaddingValues(horizontal = 16.dp)) {
        items(5, itemContent = `lambda$_586299053`)
      }
      Spacer(Modifier.height(40.dp))
    }

  internal val `lambda$_586299053`: @Composable LazyItemScope.(Int) -> Unit = { SquareCardShimmer() }

  internal val `lambda$_952251312`: @Composable () -> Unit = { Text(stringResource(R.string.search_source_soundcloud)) }

  /**
   * A null contentDescription makes screen readers skip the icon.
   */
  internal val `lambda$992431059`: @Composable () -> Unit = { Icon(Icons.Default.CloudQueue, null) }

  internal val `lambda$_187159417`: @Composable () -> Unit = { Text(stringResource(R.string.search_source_youtube)) }

  internal val `lambda$341825354`: @Composable () -> Unit = { Icon(Icons.Default.SmartDisplay, null) }

  /**
   * The search icon reuses the hint string as its description, so it is announced with the same
   * words the field shows.
   */
  internal val `lambda$582013077`: @Composable () -> Unit = {
      Icon(Icons.Default.Search, stringResource(R.string.search_hint), tint =
          MaterialTheme.colorScheme.onSurfaceVariant)
    }

  /**
   * maxLines = 1 with Ellipsis keeps a long hint on one line and truncates it instead of growing
   * the field.
   */
  internal val `lambda$_800492081`: @Composable () -> Unit = {
      Text(text = stringResource(R.string.search_hint), maxLines = 1, overflow =
          TextOverflow.Ellipsis)
    }

  internal val `lambda$1896285045`: @Composable () -> Unit = {
      Icon(Icons.Default.Close, stringResource(R.string.btn_close), tint =
          MaterialTheme.colorScheme.onSurfaceVariant)
    }

  internal val `lambda$164955966`: @Composable () -> Unit = {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.btn_close), tint =
          MaterialTheme.colorScheme.onSurface)
    }

  /**
   * Genres gets 24dp above its title and Moods only 8dp; both use ExtraBold titleLarge.
   */
  internal val `lambda$_1296443777`: @Composable LazyGridItemScope.() -> Unit = {
      Text(stringResource(R.string.search_section_genres), fontWeight = FontWeight.ExtraBold,
          modifier = Modifier.padding(top = 24.dp, bottom = 8.dp), style =
          MaterialTheme.typography.titleLarge)
    }

  internal val `lambda$206261078`: @Composable LazyGridItemScope.() -> Unit = {
      Text(stringResource(R.string.search_section_moods), fontWeight = FontWeight.ExtraBold,
          modifier = Modifier.padding(top = 8.dp, bottom = 8.dp), style =
          MaterialTheme.typography.titleLarge)
    }
}
