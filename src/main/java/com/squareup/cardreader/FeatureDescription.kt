package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** Names a reader feature and says what it was doing, for outputs that report on it. */
@Serializable
data class FeatureDescription(
  val featureName: String,
  val description: String
)
