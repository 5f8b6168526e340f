/*
 * Builds this country's fee tutorial as three pages in the order dip, JCB dip and manual entry,
 * with no tap page. Each page joins a category, an image and four text resources with a fee from
 * the payment settings. Dip uses cpFee, JCB dip uses jcbFee and manual uses cnpFee, all read again
 * on each pages() call.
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

class JPCountryFeeInfo(
  private val settings: AccountStatusSettings,
  private val device: Device
) : CountryFeeInfo {
  override fun pages(): List<RatePage> =
    listOf(dip(), dipJCB(), manual())

  private fun dip() = pageBottom(
    RateCategory.DIP_R6,
    R.drawable.rotated_chip_reader_and_card,
    RateText(
      R.string.rate_tour_dipswipe_title,
      R.string.rate_tour_dipswipe_subtitle,
      R.string.rate_tour_dipswipe_heading,
      R.string.rate_tour_dipswipe_message_brands
    ),
    settings.paymentSettings.cpFee
  )

  /**
   * Reuses the dip title and subtitle, but has its own heading, message, image and DIP_R6_JCB
   * category, and it is priced with jcbFee instead of cpFee.
   */
  private fun dipJCB() = pageBottom(
    RateCategory.DIP_R6_JCB,
    R.drawable.rotated_chip_reader_and_jcb,
    RateText(
      R.string.rate_tour_dipswipe_title,
      R.string.rate_tour_dipswipe_subtitle,
      R.string.rate_tour_dip_jcb_heading,
      R.string.rate_tour_dip_jcb_message
    ),
    settings.paymentSettings.jcbFee
  )

  /**
   * The message is always rate_tour_cnp_message_rate, so this page has no cnpFeeGreater() branch.
   */
  private fun manual() = pageMaybeBottomCropOrCenter(
    RateCategory.MANUAL,
    device,
    R.drawable.rate_cnp_jpy,
    RateText(
      R.string.rate_tour_cnp_title,
      R.string.rate_tour_cnp_subtitle,
      R.string.rate_tour_cnp_heading,
      R.string.rate_tour_cnp_message_rate
    ),
    settings.paymentSettings.cnpFee
  )
}
