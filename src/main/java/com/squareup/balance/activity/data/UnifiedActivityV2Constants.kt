package com.squareup.balance.activity.data

/**
 * Holds the default merchant image URL, background and color strings, visible only within this
 * file.
 */
private object UnifiedActivityV2Constants {
  const val DEFAULT_MERCHANT_IMAGE_URL = "unified-activity://"
  // 90% opaque black
  const val DEFAULT_MERCHANT_IMAGE_BACKGROUND = "#E6000000"
  const val DEFAULT_MERCHANT_IMAGE_COLOR_CODE = "#FFFFFF"
}
