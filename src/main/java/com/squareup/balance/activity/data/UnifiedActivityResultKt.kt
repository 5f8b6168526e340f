/*
 * Extension helpers for activity results and merchant images. One checks whether a result carries
 * a usable batch token. The others map two proto image types, and a bundle's display data, into
 * MerchantImage.
 */
@file:JvmName("UnifiedActivityResultKt")

package com.squareup.balance.activity.data

import com.squareup.protos.balancereporter.BalanceReportItemImage
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse
import com.squareup.protos.bizbank.UnifiedActivity

/**
 * True only for HasData results whose token is neither null nor empty. Loading and Error always
 * give false.
 */
fun UnifiedActivityResult.hasBatchToken() =
  this is UnifiedActivityResult.HasData && !batchToken.isNullOrEmpty()

/**
 * A null proto image yields null here, unlike the BalanceReportItemImage converter below, which
 * returns a default MerchantImage().
 */
fun UnifiedActivity.MerchantImage?.toMerchantImage(): MerchantImage? {
  this ?: return null

  return MerchantImage(
      merchant_image_url = this.merchant_image_url,
      color_code = this.color_code,
      is_prerendered = this.is_prerendered,
      background_color_code = this.background_color_code
  )
}

fun BalanceReportItemImage?.toMerchantImage(): MerchantImage {
  this ?: return MerchantImage()
  return MerchantImage(
      merchant_image_url = image_url,
      color_code = color_code,
      is_prerendered = is_prerendered,
      background_color_code = background_color_code
  )
}

/**
 * Reads no field of the display data and returns the same fixed image values on every call.
 */
val GetBalanceReportResponse.BalanceReportBundle.DisplayData.merchantImage: MerchantImage
  get() = MerchantImage(
      merchant_image_url = "unified-activity://",
      color_code = "#FFFFFF",
      is_prerendered = false,
      background_color_code = "#E6000000"
  )
