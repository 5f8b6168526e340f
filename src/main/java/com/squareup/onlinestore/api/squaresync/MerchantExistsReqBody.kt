/*
 * Gson writes these fields under the snake_case keys square_merchant_id and square_token.
 */
package com.squareup.onlinestore.api.squaresync

import com.google.gson.annotations.SerializedName

data class MerchantExistsReqBody(
  @SerializedName("square_merchant_id")
  val merchantToken: String,
  @SerializedName("square_token")
  val pasetoToken: String
)
