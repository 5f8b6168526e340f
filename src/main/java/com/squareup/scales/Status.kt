package com.squareup.scales

/** Why a scale sent no reading. */
enum class Status {
  OVER_MAXIMUM_WEIGHT,
  UNDER_MINIMUM_WEIGHT,
  ERROR,
  DECODING_ERROR,
}
