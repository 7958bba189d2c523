/*
 * Unregisters the library network callback when its Compose effect is disposed, so dispose never
 * throws even if unregistering fails.
 */
package com.prinetra.kittytune.ui.library

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult

class LibraryScreenNetworkDisposable(
    private val connectivityManager: ConnectivityManager,
    private val networkCallback: LibraryScreenNetworkCallback
) : DisposableEffectResult {

    override fun dispose() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Failures while unregistering are ignored.
        }
    }
}
