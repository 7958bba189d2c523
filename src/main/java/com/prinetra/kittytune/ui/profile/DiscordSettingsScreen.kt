/*
 * Shows a Discord settings page whose layout depends on whether a saved token exists. The token
 * and the switch value are read once from PlayerPreferences into Compose state. Each change writes
 * both the preference and the local state, so the screen redraws at once. The status row opens
 * login only while disconnected, logout clears the token and the switch together, and the options
 * group appears only while connected.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cable
import androidx.compose.material.icons.rounded.Link
import androidx.compose.material.icons.rounded.LinkOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.local.PlayerPreferences
import com.prinetra.kittytune.ui.common.SettingsGroup
import com.prinetra.kittytune.ui.common.SettingsItem
import com.prinetra.kittytune.ui.common.SettingsScaffold

@Composable
fun DiscordSettingsScreen(
    onBackClick: () -> Unit,
    onNavigateToLogin: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one PlayerPreferences instance across recompositions instead of building a
    // new one each time.
    val preferences = remember { PlayerPreferences(context) }

    // These starting values are read only on first composition, so preference changes made
    // elsewhere show up only after this screen leaves and re-enters composition.
    var token by remember { mutableStateOf(preferences.discordToken) }
    var rpcEnabled by remember { mutableStateOf(preferences.discordRpcEnabled) }
    // Null and empty tokens both count as disconnected, so isConnected turns false on the
    // recomposition after logout sets token to null.
    val isConnected = !token.isNullOrEmpty()

    SettingsScaffold(
        title = stringResource(R.string.discord_rpc_title),
        onBackClick = onBackClick
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues)
        ) {
            // Both groups sit in a single lazy item, so they are laid out together rather than row
            // by row.
            item {
                SettingsGroup(
                    stringResource(R.string.discord_status_header),
                    listOf<@Composable (Shape) -> Unit>(
                        { shape ->
                            SettingsItem(
                                shape,
                                title = stringResource(if (isConnected) R.string.discord_connected else R.string.discord_not_connected),
                                subtitle = stringResource(if (isConnected) R.string.discord_token_present else R.string.discord_connect_desc),
                                icon = if (isConnected) Icons.Rounded.Link else Icons.Rounded.LinkOff,
                                onClick = { if (!isConnected) onNavigateToLogin() }
                            )
                        },
                        { shape ->
                            // The slot stays in the group but renders nothing while disconnected
                            if (isConnected) {
                                // Logout clears both the stored and the local values so they stay
                                // in step, and it turns RPC off so a later login starts with it
                                // disabled.
                                SettingsItem(
                                    shape,
                                    title = stringResource(R.string.discord_logout),
                                    icon = Icons.Rounded.LinkOff,
                                    onClick = {
                                        preferences.discordToken = null
                                        preferences.discordRpcEnabled = false
                                        token = null
                                        rpcEnabled = false
                                    }
                                )
                            }
                        }
                    )
                )

                // This group disappears on logout because isConnected is computed again from the
                // cleared token.
                if (isConnected) {
                    // The switch sets local state for an immediate redraw and saves the same value
                    // to preferences.
                    SettingsGroup(
                        stringResource(R.string.discord_options_header),
                        listOf<@Composable (Shape) -> Unit>(
                            { shape ->
                                SettingsItem(
                                    shape,
                                    title = stringResource(R.string.discord_enable_rpc),
                                    subtitle = stringResource(R.string.discord_enable_rpc_desc),
                                    icon = Icons.Rounded.Cable,
                                    isSwitch = true,
                                    switchState = rpcEnabled,
                                    onCheckedChange = {
                                        rpcEnabled = it
                                        preferences.discordRpcEnabled = it
                                    }
                                )
                            }
                        )
                    )
                }
            }
        }
    }
}
