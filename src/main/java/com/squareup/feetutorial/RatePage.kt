/*
 * Holds one rates tour page: its category, image layout flags, fee, and the four string resources
 * copied from its RateText.
 */
package com.squareup.feetutorial

import androidx.annotation.DrawableRes
import com.squareup.server.account.status.ProcessingFee

/**
 * Container for the common attributes of a Rates Tour page.
 */
class RatePage(
  val category: RateCategory,
  @get:DrawableRes val imageResId: Int,
  val imageGravityBottom: Boolean,
  val cropImageInLandscape: Boolean,
  rateText: RateText,
  val rate: ProcessingFee
) {
  val title: Int = rateText.title
  val subtitle: Int = rateText.subtitle
  val heading: Int = rateText.heading
  val message: Int = rateText.message

  /**
   * Named values for the two Boolean flags, bottom versus center gravity and crop versus no crop.
   */
  companion object {
    const val PAGE_BOTTOM = true
    const val PAGE_CENTER = false
    const val CROP = true
    const val DO_NOT_CROP = false
  }
}
