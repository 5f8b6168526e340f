/*
 * Builds the US fee tour as four pages in a fixed order: swipe, dip, tap and manual entry. Each
 * page pairs a rate category, an illustration and four text resources with a fee read from the
 * account's payment settings. Swipe, dip and tap all show the card-present fee, while manual entry
 * shows the card-not-present fee. Settings are read on every call to pages(), so each call
 * reflects the current fees.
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

class USCountryFeeInfo(
  private val settings: AccountStatusSettings,
  private val device: Device
) : CountryFeeInfo {
  /**
   * The list order is the order in which the pages are shown.
   */
  override fun pages(): List<RatePage> {
    return listOf(
        swipe(),
        dip(),
        tap(),
        manual()
    )
  }

  private fun swipe(): RatePage {
    return pageBottom(
        RateCategory.SWIPE,
        R.drawable.rate_swipe_dollar,
        RateText(
            R.string.rate_tour_cp_title,
            R.string.rate_tour_cp_subtitle,
            R.string.rate_tour_cp_heading,
            R.string.rate_tour_cp_message
        ),
        settings.paymentSettings.cpFee
    )
  }

  /**
   * Dip shares the card-present fee with swipe but uses a centered layout instead of a bottom
   * layout.
   */
  private fun dip(): RatePage {
    return pageCenter(
        RateCategory.DIP_R12,
        R.drawable.rate_dip,
        RateText(
            R.string.rate_tour_diptap_title,
            R.string.rate_tour_diptap_subtitle,
            R.string.rate_tour_diptap_heading,
            R.string.rate_tour_diptap_message
        ),
        settings.paymentSettings.cpFee
    )
  }

  private fun tap(): RatePage {
    return pageBottom(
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
  }

  /**
   * The message switches to its higher variant when cnpFeeGreater() is true; the layout helper is
   * also given the device.
   */
  private fun manual(): RatePage {
    return pageMaybeBottomCropOrCenter(
        RateCategory.MANUAL,
        device,
        R.drawable.rate_cnp_usd,
        RateText(
            R.string.rate_tour_cnp_title,
            R.string.rate_tour_cnp_subtitle,
            R.string.rate_tour_cnp_heading,
            if (settings.paymentSettings.cnpFeeGreater())
              R.string.rate_tour_cnp_message_higher
            else
              R.string.rate_tour_cnp_message
        ),
        settings.paymentSettings.cnpFee
    )
  }
}
