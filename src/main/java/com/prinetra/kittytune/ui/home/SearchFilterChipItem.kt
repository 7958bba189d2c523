/*
 * Draws one filter chip in a lazy list of search filters: the row index picks a SearchFilter, its
 * label comes from a string resource, and the chip shows as selected when it equals activeFilter.
 * A click hands the chip's filter to onFilterSelected, but the chip never changes activeFilter
 * itself, so the caller must build it again with the new filter to move the selection.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinetra.kittytune.R

class SearchFilterChipItem(
    private val items: List<SearchFilter>,
    private val activeFilter: SearchFilter,
    private val onFilterSelected: (SearchFilter) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index is the row index and must lie inside items. scope is not used.
        val filter = items[index]
        // With no else branch, this when must cover every SearchFilter value, so a new value needs
        // its own label here.
        val filterName =
            when (filter) {
                SearchFilter.ALL -> stringResource(R.string.all_filters)
                SearchFilter.TRACKS -> stringResource(R.string.profile_tracks)
                SearchFilter.ARTISTS -> stringResource(R.string.lib_artists)
                SearchFilter.PLAYLISTS -> stringResource(R.string.lib_playlists)
            }
        val isSelected = (activeFilter == filter)

        FilterChip(
            selected = isSelected,
            onClick = { onFilterSelected(filter) },
            label = { Text(filterName) },
            shape = CircleShape,
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                selectedLabelColor = MaterialTheme.colorScheme.onSecondaryContainer
            ),
            border = null
        )
    }
}
