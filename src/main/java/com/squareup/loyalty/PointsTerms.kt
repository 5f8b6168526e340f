package com.squareup.loyalty

/** What a loyalty program calls one of its points, and several. */
data class PointsTerms(
  val singular: String,
  val plural: String
)
