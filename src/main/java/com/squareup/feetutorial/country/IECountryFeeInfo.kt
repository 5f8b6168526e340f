/*
 * Produces two fee tutorial pages for this country, tap and then manual entry, both through
 * pageMaybeBottomCropOrCenter with the device. Their titles and headings use the and_vat
 * resources. The tap page shows cpFee and the manual page shows cnpFee, both read fresh from the
 * payment settings on every pages() call.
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

class IECountryFeeInfo(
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
      R.string.rate_tour_tapdip_title_and_vat,
      R.string.rate_tour_tapdip_subtitle_chip_and_pin,
      R.string.rate_tour_tapdip_heading_and_vat,
      R.string.rate_tour_tapdip_message_brands
    ),
    settings.paymentSettings.cpFee
  )

  /**
   * The subtitle stays rate_tour_cnp_subtitle_type, and only the message switches on
   * cnpFeeGreater().
   */
  private fun manual() = pageMaybeBottomCropOrCenter(
    RateCategory.MANUAL,
    device,
    R.drawable.rate_cnp_eur,
    RateText(
      R.string.rate_tour_cnp_title_type_and_vat,
      R.string.rate_tour_cnp_subtitle_type,
      R.string.rate_tour_cnp_heading_type_and_vat,
      if (settings.paymentSettings.cnpFeeGreater())
        R.string.rate_tour_cnp_message_working_higher
      else
        R.string.rate_tour_cnp_message_working
    ),
    settings.paymentSettings.cnpFee
  )
}
