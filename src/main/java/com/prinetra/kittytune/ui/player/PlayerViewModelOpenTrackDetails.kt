package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.DownloadManager
import com.prinetra.kittytune.domain.Track

suspend fun PlayerViewModel.openTrackDetails(target: Track) {
    val localTrack = DownloadManager.database.downloadDao().getTrack(target.id)
    // A downloaded record with an empty audio path still counts as remote.
    val isLocalFile = localTrack != null && localTrack.localAudioPath.isNotEmpty()

    // Fichier audio local présent : on passe directement en mode local
    if (isLocalFile) {
        activateLocalDetailsMode(target)
        return
    }

    // Si on a un ID de playlist dans le contexte du menu
    if (menuContextPlaylistId != null) {
        // Cas spécifique: ID -2
        if (menuContextPlaylistId == -2L) {
            activateLocalDetailsMode(target)
            return
        }
        // Cas générique: ID négatif
        if (menuContextPlaylistId!! < 0) {
            activateLocalDetailsMode(target)
            return
        }
    } else {
        // Sinon, on se base sur le contexte de lecture du titre courant
        val current = currentTrack
        // Playback context applies only when the target is the currently playing track.
        if (current != null && target.id == current.id) {
            val ctxId = currentContext?.navigationId
            // Si on est dans les téléchargements OU une playlist locale, on force le local
            if (ctxId == "downloads" || ctxId?.startsWith("local_playlist:") == true) {
                activateLocalDetailsMode(target)
                return
            }
        }
    }
    // Cas Normal
    localDetailsMode = false
    // Clears any local path left from an earlier local opening before swapping the menu sheet for
    // details.
    localFilePathForDetails = null
    showMenuSheet = false
    showDetailsSheet = true
}
