package com.prinetra.kittytune.ui.player
