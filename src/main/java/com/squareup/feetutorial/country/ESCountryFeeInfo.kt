/*
 * Builds two fee tutorial pages for this country, tap followed by manual entry. Both go through
 * pageMaybeBottomCropOrCenter, which receives the device along with the category, image, texts and
 * fee. The tap page shows cpFee and the manual page shows cnpFee, and both are read from the
 * payment settings on each pages() call.
 */
package com.squareup.feetutorial.country

import com.squareup.feetutorial.CountryFeeInfo
import com.squareup.feetutorial.RateCategory
import com.squareup.feetutorial.RatePage
import com.squareup.feetutorial.RateText
import com.squareup.feetutorial.impl.R
import com.squareup.feetutorial.pageMaybeBottomCropOrCenter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Device

class ESCountryFeeInfo(
  private val settings: AccountStatusSettings,
  private val device: Device
) : CountryFeeInfo {

  override fun pages(): List<RatePage> =
    listOf(
      tap(),
      manual()
    )

  private fun tap() = pageMaybeBottomCropOrCenter(
    RateCategory.TAP,
    device,
    R.drawable.rate_tap_visa,
    RateText(
      R.string.rate_tour_chippin_title,
      R.string.rate_tour_tapdip_subtitle_chip_and_pin,
      R.string.rate_tour_chippin_heading,
      R.string.rate_tour_tapdip_message_brands
    ),
    settings.paymentSettings.cpFee
  )

  /**
   * cnpFeeGreater() chooses the working_higher message over working, and the other three texts are
   * identical in both cases.
   */
  private fun manual() = pageMaybeBottomCropOrCenter(
    RateCategory.MANUAL,
    device,
    R.drawable.rate_cnp_eur,
    RateText(
      R.string.rate_tour_cnp_title_type,
      R.string.rate_tour_cnp_subtitle_type,
      R.string.rate_tour_cnp_heading_type,
      if (settings.paymentSettings.cnpFeeGreater())
        R.string.rate_tour_cnp_message_working_higher
      else
        R.string.rate_tour_cnp_message_working
    ),
    settings.paymentSettings.cnpFee
  )
}
