package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** The firmware assets built for a reader, and whether taking them blocks payments. */
@Serializable
data class FirmwareUpdateAssets(
  val assets: List<FirmwareUpdateAsset>,
  val isBlocking: Boolean
)
