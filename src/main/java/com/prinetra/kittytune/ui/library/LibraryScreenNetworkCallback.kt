package com.prinetra.kittytune.ui.library

import android.net.ConnectivityManager
import android.net.Network

class LibraryScreenNetworkCallback(
    private val libraryViewModel: LibraryViewModel
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Reload when coming back from offline mode or when no real profile has been loaded yet.
        if (libraryViewModel.isOfflineMode || libraryViewModel.userProfile?.id == 0L) {
            libraryViewModel.loadData(true)
        }
    }

    /**
     * Called per network, so losing any one sets offline mode even if another stays connected.
     */
    override fun onLost(network: Network) {
        libraryViewModel.isOfflineMode = true
    }
}
