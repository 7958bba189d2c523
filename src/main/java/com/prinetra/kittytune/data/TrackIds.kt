/*
 * Collects a track list's IDs into a set, dropping duplicate IDs.
 */
package com.prinetra.kittytune.data

import com.prinetra.kittytune.data.local.LocalTrack

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<Set<Long>>.trackIds(value: List<LocalTrack>): Set<Long> = value.map { it.id }.toSet()
