package com.squareup.merchantimages

/**
 * How a merchant image is loaded: as it is, or darkened so text stays readable on top of it.
 */
enum class MerchantImageConfiguration {
  Default,
  Darkened,
}
