/*
 * Builds the lyrics settings page, whose font size and alignment are read from and written through
 * the player view model, while three on/off options live in PlayerPreferences. Each switch is
 * copied once into local state, and every toggle updates that state and the matching preference
 * together. Two boolean flags open the font-size dialog and the alignment dialog. The appearance
 * group counts its visible rows to pick each row's shape, so hiding the inline-lyrics row reshapes
 * the rows around it.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Article
import androidx.compose.material.icons.rounded.Description
import androidx.compose.material.icons.rounded.FormatAlignLeft
import androidx.compose.material.icons.rounded.FormatSize
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material.icons.rounded.SdStorage
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.local.LyricsAlignment
import com.prinetra.kittytune.data.local.PlayerPreferences
import com.prinetra.kittytune.ui.common.SettingsGroup
import com.prinetra.kittytune.ui.common.SettingsGroupTitle
import com.prinetra.kittytune.ui.common.SettingsItem
import com.prinetra.kittytune.ui.common.SettingsScaffold
import com.prinetra.kittytune.ui.common.getSettingsShape
import com.prinetra.kittytune.ui.player.PlayerViewModel
import kotlin.math.roundToInt

@Composable
fun LyricsSettingsScreen(
    onBackClick: () -> Unit,
    playerViewModel: PlayerViewModel
) {
    val context = LocalContext.current
    // Remembered so one preferences object serves every recomposition of this screen instead of
    // being rebuilt on each pass.
    val preferences = remember { PlayerPreferences(context) }

    // Read straight from the view model on each recomposition with no local copy, so the dialog,
    // the slider and the summary row always show the same value.
    val lyricsFontSize = playerViewModel.lyricsFontSize
    val currentAlignment = playerViewModel.lyricsAlignment

    // Read only when the screen first composes; after that, the switch handlers below keep the
    // local state and the stored preference in step.
    var preferLocal by remember { mutableStateOf(preferences.lyricsPreferLocal) }
    var showLyricsBtn by remember { mutableStateOf(preferences.showLyricsButtonEnabled) }
    var inlineLyrics by remember { mutableStateOf(preferences.inlineLyricsEnabled) }

    var showAlignDialog by remember { mutableStateOf(false) }
    var showFontSizeDialog by remember { mutableStateOf(false) }

    // The dialog stays up while this flag is true; both the dismiss request and the Close button
    // clear it.
    if (showFontSizeDialog) {
        Dialog(onDismissRequest = { showFontSizeDialog = false }) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
            ) {
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(stringResource(R.string.pref_lyrics_size), style = MaterialTheme.typography.headlineSmall)
                    Spacer(modifier = Modifier.height(24.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Rounded for display, so a dragged value of 25.6 reads as "26 sp".
                        Text(
                            text = "${lyricsFontSize.roundToInt()} sp",
                            modifier = Modifier.width(60.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // Steps down by 2 but never below the slider minimum, so 13 becomes 12
                        // rather than 11.
                        IconButton(onClick = { playerViewModel.updateLyricsFontSize((lyricsFontSize - 2f).coerceAtLeast(12f)) }) {
                            Icon(Icons.Rounded.Remove, contentDescription = null)
                        }

                        // A range of 12 to 48 with 17 steps gives 19 stops spaced 2 sp apart (12,
                        // 14, …, 48), matching the ±2 buttons; each dragged value goes to the view
                        // model straight away.
                        Slider(
                            value = lyricsFontSize,
                            onValueChange = { playerViewModel.updateLyricsFontSize(it) },
                            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                            valueRange = 12f..48f,
                            steps = 17
                        )

                        // Steps up by 2 and stops at the slider maximum, so 47 becomes 48 rather
                        // than 49.
                        IconButton(onClick = { playerViewModel.updateLyricsFontSize((lyricsFontSize + 2f).coerceAtMost(48f)) }) {
                            Icon(Icons.Rounded.Add, contentDescription = null)
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Resets to 26, which sits on the slider's 2 sp grid.
                        TextButton(onClick = { playerViewModel.updateLyricsFontSize(26f) }) {
                            Text(stringResource(R.string.lyrics_reset))
                        }
                        TextButton(onClick = { showFontSizeDialog = false }) {
                            Text(stringResource(R.string.btn_close))
                        }
                    }
                }
            }
        }
    }

    // Picking a row applies that alignment and closes the dialog at once, while OK or dismissing
    // closes it with nothing changed.
    if (showAlignDialog) {
        AlertDialog(
            onDismissRequest = { showAlignDialog = false },
            confirmButton = { TextButton(onClick = { showAlignDialog = false }) { Text(stringResource(R.string.btn_ok)) } },
            title = { Text(stringResource(R.string.pref_lyrics_align)) },
            text = {
                Column {
                    // Each row passes its own mode into the callback, so the three handlers can
                    // share the same body.
                    AlignRadioButton(stringResource(R.string.align_left), LyricsAlignment.LEFT, currentAlignment) {
                        playerViewModel.updateLyricsAlignment(it)
                        showAlignDialog = false
                    }
                    AlignRadioButton(stringResource(R.string.align_center), LyricsAlignment.CENTER, currentAlignment) {
                        playerViewModel.updateLyricsAlignment(it)
                        showAlignDialog = false
                    }
                    AlignRadioButton(stringResource(R.string.align_right), LyricsAlignment.RIGHT, currentAlignment) {
                        playerViewModel.updateLyricsAlignment(it)
                        showAlignDialog = false
                    }
                }
            }
        )
    }

    // The scaffold supplies the padding, which the list applies so its content clears the
    // scaffold's bars.
    SettingsScaffold(stringResource(R.string.pref_lyrics_title), onBackClick) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize(), contentPadding = PaddingValues(bottom = 32.dp)) {

            item {
                // The source group holds a single switch, which is saved to preferences as soon as
                // it is toggled.
                SettingsGroup(stringResource(R.string.settings_cat_source), listOf { s ->
                    SettingsItem(s, stringResource(R.string.pref_lyrics_local), stringResource(R.string.pref_lyrics_local_sub), Icons.Rounded.SdStorage, hasSwitch = true, isChecked = preferLocal, onCheckedChange = { preferLocal = it; preferences.lyricsPreferLocal = it })
                })
            }

            item {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    SettingsGroupTitle(stringResource(R.string.settings_cat_appearance))

                    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // Counts the rows actually shown, because the inline-lyrics row exists
                        // only while the lyrics button is enabled; with the button off the count
                        // is 3 and alignment and size take positions 1 and 2.
                        val count = if (showLyricsBtn) 4 else 3

                        // Turning this off hides the inline row but leaves the stored
                        // inline-lyrics setting as it was.
                        SettingsItem(getSettingsShape(count, 0), stringResource(R.string.pref_lyrics_show_button), stringResource(R.string.pref_lyrics_show_button_sub), Icons.Rounded.Description, hasSwitch = true, isChecked = showLyricsBtn, onCheckedChange = { showLyricsBtn = it; preferences.showLyricsButtonEnabled = it })

                        // Qualified so the plain overload is used instead of the ColumnScope one
                        androidx.compose.animation.AnimatedVisibility(visible = showLyricsBtn, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
                            // Position 1 is used only while this row is visible.
                            SettingsItem(getSettingsShape(count, 1), stringResource(R.string.pref_lyrics_inline), stringResource(R.string.pref_lyrics_inline_sub), Icons.Rounded.Article, hasSwitch = true, isChecked = inlineLyrics, onCheckedChange = { inlineLyrics = it; preferences.inlineLyricsEnabled = it })
                        }

                        // Moves up one position when the inline row is hidden, so the shapes still
                        // match the visible order.
                        SettingsItem(
                            getSettingsShape(count, if (showLyricsBtn) 2 else 1),
                            stringResource(R.string.pref_lyrics_align),
                            when(currentAlignment) {
                                // The branches cover all three alignments, so the when needs no
                                // else branch.
                                LyricsAlignment.LEFT -> stringResource(R.string.align_left)
                                // Uses a different string from the dialog's center option, so the
                                // summary can word it differently.
                                LyricsAlignment.CENTER -> stringResource(R.string.align_center_simple)
                                LyricsAlignment.RIGHT -> stringResource(R.string.align_right)
                            },
                            Icons.Rounded.FormatAlignLeft,
                            onClick = { showAlignDialog = true }
                        )

                        // Always the last row, at position 3 with the inline row shown or 2
                        // without it.
                        SettingsItem(getSettingsShape(count, if (showLyricsBtn) 3 else 2), stringResource(R.string.pref_lyrics_size), "${lyricsFontSize.roundToInt()} sp", Icons.Rounded.FormatSize, onClick = { showFontSizeDialog = true })
                    }
                }
            }
        }
    }
}

/**
 * Draws one choice row in the alignment dialog; the whole row is clickable and reports its own
 * mode.
 */
@Composable
fun AlignRadioButton(
    text: String,
    mode: LyricsAlignment,
    selected: LyricsAlignment,
    onSelect: (LyricsAlignment) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSelect(mode) }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no click handler of its own, taps on the button fall through to the row, so both
        // run the same selection path.
        RadioButton(selected = mode == selected, onClick = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text)
    }
}
