/*
 * Provides this country's fee tutorial as two pages, tap then manual entry, each built by
 * pageMaybeBottomCropOrCenter with the device passed along. The tap page uses the chip-and-pin
 * texts with cpFee, and the manual page uses the type texts with cnpFee. The class holds only its
 * constructor arguments, so each pages() call reflects the current settings.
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

class FRCountryFeeInfo(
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
   * When cnpFeeGreater() is true, only the message becomes working_higher, and the fee shown stays
   * cnpFee.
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
