package com.squareup.cardreader

import dagger.Module

/**
 * The app module's slot for discovering card readers outside the device. No class of the app asks
 * for a binding from it, so it supplies none.
 */
@Module
object ExternalCardReaderDiscoveryModule
