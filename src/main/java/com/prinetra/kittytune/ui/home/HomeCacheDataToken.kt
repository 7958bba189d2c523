package com.prinetra.kittytune.ui.home

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading cached [HomeCacheData].
 */
class HomeCacheDataToken : TypeToken<HomeCacheData>()
