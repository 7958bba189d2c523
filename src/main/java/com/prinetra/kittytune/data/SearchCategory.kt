package com.prinetra.kittytune.data

/** A genre offered on the search screen; [name] is what it searches for. */
data class SearchCategory(val name: String)
