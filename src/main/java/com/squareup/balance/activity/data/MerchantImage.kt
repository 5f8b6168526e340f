package com.squareup.balance.activity.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * MerchantImage details
 */
@Parcelize
data class MerchantImage(
  val merchant_image_url: String? = null,
  var color_code: String? = null,
  val is_prerendered: Boolean? = null,
  var background_color_code: String? = null
) : Parcelable
