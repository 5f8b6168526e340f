/*
 * Builds the fee tutorial for this country as four RatePage values in a fixed order: tap, tap on
 * phone, dip and manual entry. Each page pairs a RateCategory, an image and four text resources
 * with a fee taken from the account's payment settings. The class keeps no state beyond its two
 * constructor arguments, so every pages() call rebuilds the pages from the current settings.
 */
package com.squareup.feetutorial.country

import com.squareup.feetutorial.CountryFeeInfo
import com.squareup.feetutorial.RateCategory
import com.squareup.feetutorial.RatePage
import com.squareup.feetutorial.RateText
import com.squareup.feetutorial.impl.R
import com.squareup.feetutorial.pageBottom
import com.squareup.feetutorial.pageMaybeBottomCropOrCenter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Device

class AUCountryFeeInfo(
  private val settings: AccountStatusSettings,
  private val device: Device
) : CountryFeeInfo {
  /**
   * The list order is the page order, and each helper runs again on every call.
   */
  override fun pages(): List<RatePage> =
    listOf(tap(), tapPhone(), dip(), manual())

  private fun tap() = pageMaybeBottomCropOrCenter(
    RateCategory.TAP,
    device,
    R.drawable.rate_tap_visa,
    RateText(
      R.string.rate_tour_tapdip_title,
      R.string.rate_tour_tapdip_subtitle,
      R.string.rate_tour_tapdip_heading,
      R.string.rate_tour_tapdip_message
    ),
    settings.paymentSettings.cpFee
  )

  private fun tapPhone() = pageBottom(
    RateCategory.TAP_PHONE,
    R.drawable.tap_phone,
    RateText(
      R.string.rate_tour_tap_to_phone_title,
      R.string.rate_tour_tap_to_phone_subtitle,
      R.string.rate_tour_tap_to_phone_heading,
      R.string.rate_tour_tap_to_phone_message
    ),
    settings.paymentSettings.cpFee
  )

  private fun dip() = pageBottom(
    RateCategory.DIP_R6,
    R.drawable.rotated_chip_reader_and_card,
    RateText(
      R.string.rate_tour_dipswipe_title,
      R.string.rate_tour_dipswipe_subtitle,
      R.string.rate_tour_dipswipe_heading,
      R.string.rate_tour_dipswipe_message
    ),
    settings.paymentSettings.cpFee
  )

  /**
   * Only the message resource depends on cnpFeeGreater(); the title, subtitle, heading and cnpFee
   * stay the same, while the three card-present pages all use cpFee.
   */
  private fun manual() = pageMaybeBottomCropOrCenter(
    RateCategory.MANUAL,
    device,
    R.drawable.rate_cnp_aud,
    RateText(
      R.string.rate_tour_cnp_title,
      R.string.rate_tour_cnp_subtitle,
      R.string.rate_tour_cnp_heading,
      if (settings.paymentSettings.cnpFeeGreater()) R.string.rate_tour_cnp_message_higher
      else R.string.rate_tour_cnp_message
    ),
    settings.paymentSettings.cnpFee
  )
}
