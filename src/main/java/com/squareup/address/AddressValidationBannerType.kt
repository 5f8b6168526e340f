package com.squareup.address

/** The two looks of an [AddressValidationBanner]. */
internal enum class AddressValidationBannerType {
  WARNING,
  ERROR
}
