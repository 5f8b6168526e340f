package com.squareup.onlinestore.api.squaresync

/**
 * Request body carrying the merchant to enable e-commerce for.
 *
 * @param squareMerchantId - merchant token from square
 */
data class EnableEcomAvailableRequestBody(
  val squareMerchantId: String,
)
