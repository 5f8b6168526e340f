/*
 * Supplies this country's fee tutorial as four pages in the order tap, dip, swipe and manual
 * entry. Each page combines a category, an image, four text resources and a fee from the payment
 * settings. The tap page is priced with interacFee, the dip and swipe pages with cpFee, and the
 * manual page with cnpFee. Settings are read on each pages() call, because every page is built
 * again at that point.
 */
package com.squareup.feetutorial.country

import com.squareup.feetutorial.CountryFeeInfo
import com.squareup.feetutorial.RateCategory
import com.squareup.feetutorial.RatePage
import com.squareup.feetutorial.RateText
import com.squareup.feetutorial.impl.R
import com.squareup.feetutorial.pageBottom
import com.squareup.feetutorial.pageCenter
import com.squareup.feetutorial.pageMaybeBottomCropOrCenter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Device

class CACountryFeeInfo(
  private val settings: AccountStatusSettings,
  private val device: Device
) : CountryFeeInfo {

  /**
   * Dip comes second here even though swipe() is declared before it, since the list order, not the
   * declaration order, decides the page order.
   */
  override fun pages(): List<RatePage> =
    listOf(tap(), dip(), swipe(), manual())

  private fun tap() = pageBottom(
    RateCategory.TAP_INTERAC,
    R.drawable.rate_tap_interac,
    if (settings.tutorialSettings.shouldShowInteracLimitTutorial()) {
      RateText(
        R.string.rate_tour_interac_title_with_limit,
        R.string.rate_tour_interac_subtitle_with_limit,
        R.string.rate_tour_interac_heading_with_limit,
        R.string.rate_tour_interac_message_with_limit
      )
    } else {
      RateText(
        R.string.rate_tour_interac_title,
        R.string.rate_tour_interac_subtitle,
        R.string.rate_tour_interac_heading,
        R.string.rate_tour_interac_message
      )
    },
    settings.paymentSettings.interacFee
  )

  private fun swipe() = pageBottom(
    RateCategory.SWIPE,
    R.drawable.rate_swipe_cad,
    RateText(
      R.string.rate_tour_cp_title_credit,
      R.string.rate_tour_cp_subtitle_credit,
      R.string.rate_tour_cp_heading_credit,
      R.string.rate_tour_cp_message
    ),
    settings.paymentSettings.cpFee
  )

  private fun dip() = pageCenter(
    RateCategory.DIP_R12,
    R.drawable.rate_dip_cad,
    RateText(
      R.string.rate_tour_diptap_title_credit,
      R.string.rate_tour_diptap_subtitle_credit,
      R.string.rate_tour_diptap_heading_credit,
      R.string.rate_tour_diptap_message_credit
    ),
    settings.paymentSettings.cpFee
  )

  /**
   * The message is the only text chosen at run time; cnpFeeGreater() picks the higher variant and
   * otherwise the plain one.
   */
  private fun manual() = pageMaybeBottomCropOrCenter(
    RateCategory.MANUAL,
    device,
    R.drawable.rate_cnp_cad,
    RateText(
      R.string.rate_tour_cnp_title_credit,
      R.string.rate_tour_cnp_subtitle_credit,
      R.string.rate_tour_cnp_heading_credit,
      if (settings.paymentSettings.cnpFeeGreater()) R.string.rate_tour_cnp_message_higher
      else R.string.rate_tour_cnp_message
    ),
    settings.paymentSettings.cnpFee
  )
}
