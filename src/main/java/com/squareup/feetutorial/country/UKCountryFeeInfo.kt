/*
 * Builds two fee tutorial pages for this country, dip then manual entry. The dip page is laid out
 * with pageCenter under DIP_R12 and priced with cpFee. The manual page goes through
 * pageMaybeBottomCropOrCenter with the device and uses cnpFee. Both fees are read from the payment
 * settings each time pages() runs.
 */
package com.squareup.feetutorial.country

import com.squareup.feetutorial.CountryFeeInfo
import com.squareup.feetutorial.RateCategory
import com.squareup.feetutorial.RatePage
import com.squareup.feetutorial.RateText
import com.squareup.feetutorial.impl.R
import com.squareup.feetutorial.pageCenter
import com.squareup.feetutorial.pageMaybeBottomCropOrCenter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Device

class UKCountryFeeInfo(
  private val settings: AccountStatusSettings,
  private val device: Device
) : CountryFeeInfo {

  override fun pages(): List<RatePage> =
    listOf(dip(), manual())

  private fun dip() = pageCenter(
    RateCategory.DIP_R12,
    R.drawable.rate_dip,
    RateText(
      R.string.rate_tour_diptap_title_insert,
      R.string.rate_tour_diptap_subtitle_insert,
      R.string.rate_tour_diptap_heading_insert,
      R.string.rate_tour_diptap_message_all
    ),
    settings.paymentSettings.cpFee
  )

  /**
   * cnpFeeGreater() picks the higher message, and otherwise the plain one is used; the other texts
   * stay fixed.
   */
  private fun manual() = pageMaybeBottomCropOrCenter(
    RateCategory.MANUAL,
    device,
    R.drawable.rate_cnp_gbp,
    RateText(
      R.string.rate_tour_cnp_title_type,
      R.string.rate_tour_cnp_subtitle_type,
      R.string.rate_tour_cnp_heading_type,
      if (settings.paymentSettings.cnpFeeGreater()) R.string.rate_tour_cnp_message_higher
      else R.string.rate_tour_cnp_message
    ),
    settings.paymentSettings.cnpFee
  )
}
