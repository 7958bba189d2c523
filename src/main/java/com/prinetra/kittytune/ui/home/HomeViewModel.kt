package com.prinetra.kittytune.ui.home

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.prinetra.kittytune.R
import com.prinetra.kittytune.data.HistoryRepository
import com.prinetra.kittytune.data.LikeRepository
import com.prinetra.kittytune.data.SearchCategory
import com.prinetra.kittytune.data.local.PlayerPreferences
import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.data.network.SoundCloudApi
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The home feed, guest or signed in, with its cache, the YouTube search results and the genres offered for search. */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val api: SoundCloudApi = RetrofitClient.create(application)
    private val prefs = PlayerPreferences(application)
    private val gson = Gson()
    private val cacheFile = File(application.cacheDir, "home_cache.json")

    /** The feed, in the order it is shown. */
    val sections = mutableStateListOf<HomeSection>()
    val personalizedCategories = mutableStateListOf<SearchCategory>()
    val searchResultsYoutube = mutableStateListOf<Track>()

    init {
        viewModelScope.launch { networkAvailable().collect(HomeViewModelCacheCollector(this@HomeViewModel)) }
        viewModelScope.launch { LikeRepository.likedTracks.collect(HomeViewModelPersonalizeCollector(this@HomeViewModel)) }
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = getApplication<Application>().getString(resId, *formatArgs)

    /** True whenever a network becomes available, false when it is lost. */
    private fun networkAvailable(): Flow<Boolean> = callbackFlow {
        val connectivity = getApplication<Application>().getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            override fun onLost(network: Network) { trySend(false) }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }

    /** Shows the feed saved by the last load, if there is one. */
    fun loadFromCache() {
        if (!cacheFile.exists()) return
        val cached: HomeCacheData = gson.fromJson(cacheFile.readText(), HomeCacheDataToken().type)
        sections.clear()
        sections.addAll(cached.sections.map { section ->
            val itemType = when (section.type) {
                SectionType.ARTISTS_ROW -> User::class.java
                SectionType.STATIONS_ROW -> Playlist::class.java
                else -> Track::class.java
            }
            section.copy(items = section.items.map { gson.fromJson(gson.toJsonTree(it), itemType) })
        })
    }

    /**
     * Loads the guest feed, or the signed-in one when there is a token. A guest feed whose generic
     * sections came back, or a signed-in feed with sections, is cached and shown; else the cached one stays.
     */
    fun loadData() {
        viewModelScope.launch {
            val loaded = mutableStateListOf<HomeSection>()
            val localLikes = LikeRepository.likedTracks.first()
            val complete = if (prefs.authToken == null) loadGuestDataSections(this, loaded, this@HomeViewModel, localLikes)
            else { loadSignedInSections(this, loaded, localLikes); loaded.isNotEmpty() }
            if (complete) {
                withContext(Dispatchers.IO) { cacheFile.writeText(gson.toJson(HomeCacheData(loaded))) }
                sections.clear()
                sections.addAll(loaded)
            }
        }
    }

    /** Discovery from the user's SoundCloud likes, recommendations from the local ones, history, then the stream. */
    private suspend fun loadSignedInSections(scope: CoroutineScope, allSections: MutableList<HomeSection>, localLikes: List<Track>) {
        val sourceLikes = try { api.getUserTrackLikes(api.getMe().id, 50).collection.mapNotNull { it.track } } catch (_: Exception) { emptyList() }
        val discoveryDef = scope.async { HomeViewModelLoadAuthenticatedDiscoveryDef(this@HomeViewModel, sourceLikes)() }
        val recommendationsDef = scope.async { HomeViewModelLoadAuthenticatedRecommendationsDef(this@HomeViewModel, localLikes)() }
        val historyDef = scope.async { HomeViewModelLoadAuthenticatedHistoryDef(this@HomeViewModel)() }
        val streamDef = scope.async { HomeViewModelLoadAuthenticatedStreamDef(this@HomeViewModel)() }
        discoveryDef.await()?.let { allSections.add(it) }
        recommendationsDef.await()?.let { allSections.add(it) }
        historyDef.await()?.let { allSections.add(it) }
        streamDef.await().takeIf { it.isNotEmpty() }?.let { allSections.add(HomeSection(getString(R.string.home_stream), null, it, SectionType.TRACKS_ROW)) }
    }

    suspend fun fetchGenericGuestSections(): List<HomeSection> = coroutineScope {
        mutableStateListOf<HomeSection>().also { fetchGenericGuestSections(this, this@HomeViewModel, it) }
    }

    suspend fun fetchPersonalizedSections(sourceTracks: List<Track>, userName: String): List<HomeSection> = coroutineScope {
        mutableStateListOf<HomeSection>().also { addPersonalizedSections(this, sourceTracks, it) }
    }

    /** Tracks related to the last one played; null when nothing was played or nothing is found. */
    suspend fun fetchHistoryBasedSection(): HomeSection? {
        val last = HistoryRepository.latest() ?: return null
        val tracks = loadRelatedTracks(Track(id = last.id, title = last.title))
        return if (tracks.isEmpty()) null
        else HomeSection(getString(R.string.home_history_based, last.title), null, tracks, SectionType.TRACKS_ROW)
    }

    /** Trending tracks of the most liked genre that are not liked yet; null when there are none. */
    suspend fun fetchDiscoverySection(likes: List<Track>): HomeSection? {
        val genre = topGenres(likes).firstOrNull() ?: return null
        val liked = likes.map { it.id }.toSet()
        val tracks = try {
            api.getCharts("trending", "soundcloud:genres:" + genre.lowercase().replace(' ', '-'))
                .collection.mapNotNull { it.track }.filter { it.id !in liked }
        } catch (_: Exception) { emptyList() }
        return if (tracks.isEmpty()) null
        else HomeSection(getString(R.string.home_discovery, genre), null, tracks, SectionType.DISCOVERY_ROW)
    }

    /** Tracks found from up to three liked ones; null when there are none. */
    suspend fun fetchTrackRecommendations(likes: List<Track>): HomeSection? {
        val tracks = fetchRecommendedTracks(this, likes.shuffled().take(3)).distinctBy { it.id }
        return if (tracks.isEmpty()) null
        else HomeSection(getString(R.string.home_recommended), null, tracks, SectionType.TRACKS_ROW)
    }

    /** Albums of the artists of up to three of [sourceTracks]. */
    suspend fun recommendedAlbumsDef(sourceTracks: List<Track>): List<Playlist> =
        sourceTracks.mapNotNull { it.user?.id }.distinct().shuffled().take(3).flatMap { artistAlbums(this, it) }

    /** Offers the liked tracks' genres, most liked first, as search categories. */
    suspend fun generatePersonalizedCategories() {
        val genres = topGenres(LikeRepository.likedTracks.first()).take(6)
        if (genres.isEmpty()) clearPersonalizedCategories(this)
        else replacePersonalizedCategories(this, genres.map { SearchCategory(it) })
    }

    /** The genres of [tracks], most frequent first, each spelled as it first appears. */
    private fun topGenres(tracks: List<Track>): List<String> {
        val genres = tracks.mapNotNull { it.genre?.takeIf(String::isNotBlank) }
        return LowercaseGrouping(genres).eachCount().toList().sortedWith(DescendingPairComparator())
            .map { (key, _) -> genres.first { it.lowercase() == key } }
    }
}
