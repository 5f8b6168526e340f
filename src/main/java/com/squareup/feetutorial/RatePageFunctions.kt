@file:JvmName("RatePageKt")

package com.squareup.feetutorial

import androidx.annotation.DrawableRes
import com.squareup.server.account.status.ProcessingFee
import com.squareup.util.Device

/**
 * Builders for the text and layout information to show for a single page.
 *
 * category affects the kind of rates information to be shown, imageResId is the image shown in
 * the top section of the page, rateText holds the page's string resources and rate is the
 * [ProcessingFee] that includes the fees info to show.
 */

fun pageCenter(
  category: RateCategory,
  @DrawableRes imageResId: Int,
  rateText: RateText,
  rate: ProcessingFee
): RatePage {
  // The image is centered and never cropped.
  return RatePage(category, imageResId, false, false, rateText, rate)
}

fun pageBottom(
  category: RateCategory,
  @DrawableRes imageResId: Int,
  rateText: RateText,
  rate: ProcessingFee
): RatePage {
  // The image is pinned to the bottom and never cropped.
  return RatePage(category, imageResId, true, false, rateText, rate)
}

fun pageMaybeBottomCropOrCenter(
  category: RateCategory,
  device: Device,
  @DrawableRes imageResId: Int,
  rateText: RateText,
  rate: ProcessingFee
): RatePage {
  // The image sits at the bottom on phones and landscape tablets; only portrait tablets center it.
  // Layout is fixed when the page is built, so a later rotation is not reflected.
  val isImageBottom = !device.isTablet() || device.isLandscape()
  // The image is cropped only on a tablet in landscape.
  val shouldCropImage = device.isTablet() && device.isLandscape()
  return RatePage(category, imageResId, isImageBottom, shouldCropImage, rateText, rate)
}
