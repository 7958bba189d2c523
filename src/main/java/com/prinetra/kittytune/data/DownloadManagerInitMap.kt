/*
 * Turns each emitted track list into a set of track IDs by applying the transform as it is
 * collected.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.data.local.LocalTrack

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Flow<List<LocalTrack>>.map(transform: (List<LocalTrack>) -> Set<Long>): Flow<Set<Long>> = flow {
    collect { value -> emit(transform(value)) }
}
