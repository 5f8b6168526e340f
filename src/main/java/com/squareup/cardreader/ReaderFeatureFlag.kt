package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** One reader feature flag, by the name the reader knows it by, and whether it is on. */
@Serializable
data class ReaderFeatureFlag(
  val name: String,
  val value: Boolean
)
