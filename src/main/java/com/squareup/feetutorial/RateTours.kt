/*
 * Builds the rate tutorial pages for the merchant. The merchant's country code picks a
 * country-specific source of pages, and those pages are then kept only where the payment settings
 * report a matching fee. pages() builds the list when it is called and emits it once, so later
 * settings changes show only after pages() is called again.
 */
package com.squareup.feetutorial

import com.squareup.CountryCode
import com.squareup.cardreaders.EcrAvailable
import com.squareup.feetutorial.country.AUCountryFeeInfo
import com.squareup.feetutorial.country.CACountryFeeInfo
import com.squareup.feetutorial.country.ESCountryFeeInfo
import com.squareup.feetutorial.country.FRCountryFeeInfo
import com.squareup.feetutorial.country.IECountryFeeInfo
import com.squareup.feetutorial.country.JPCountryFeeInfo
import com.squareup.feetutorial.country.UKCountryFeeInfo
import com.squareup.feetutorial.country.USCountryFeeInfo
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.PaymentSettings
import com.squareup.util.Device

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Presents a [Observable] of [List<RatePage>] for a copy-laden descriptor of processing rates
 * 
 * [settings] Used to filter down the total list of possible [RatePage]s to only those that the
 * merchant can access
 */
class RateTours @Inject constructor(
  private val settings: AccountStatusSettings,
  private val device: Device,
  private val ecrAvailable: EcrAvailable
) {

  /** A list of pages of the tutorial based on the location of the merchant and available rates */
  fun pages(): Observable<List<RatePage>> {
    return Observable.just(buildItems())
  }

  internal fun buildItems(): List<RatePage> {
    // A missing country code makes the non-null assertion throw.
    val countryCode = settings.merchantLocationSettings.countryCode!!
    return feeInfo(countryCode).pages()
      .filterByPresent(settings.paymentSettings)
  }

  private fun feeInfo(countryCode: CountryCode): CountryFeeInfo {
    // Countries without a case here fall back to NoFeeInfo.
    return when (countryCode) {
      CountryCode.US -> USCountryFeeInfo(settings, device)
      CountryCode.CA -> CACountryFeeInfo(settings, device)
      CountryCode.AU -> AUCountryFeeInfo(settings, device)
      CountryCode.FR -> FRCountryFeeInfo(settings, device)
      CountryCode.IE -> IECountryFeeInfo(settings, device)
      CountryCode.ES -> ESCountryFeeInfo(settings, device)
      CountryCode.GB -> UKCountryFeeInfo(settings, device)
      CountryCode.JP -> JPCountryFeeInfo(settings, device)
      else -> NoFeeInfo
    }
  }

  private fun List<RatePage>.filterByPresent(paySettings: PaymentSettings): List<RatePage> =
    this.filter {
      // The when has no else branch, so a new RateCategory value needs a branch here before this
      // compiles.
      when (it.category) {
        // Manual pages need both hasCnpFee and hasCpFee to be true.
        RateCategory.MANUAL ->
          paySettings.hasCnpFee() && paySettings.hasCpFee()
        RateCategory.SWIPE -> paySettings.hasCpFee()
        RateCategory.TAP -> paySettings.hasCpFee()
        // TAP_PHONE additionally requires ecrAvailable to report availability.
        RateCategory.TAP_PHONE -> ecrAvailable.isAvailable() && paySettings.hasCpFee()
        RateCategory.DIP_R6 -> paySettings.hasCpFee()
        RateCategory.DIP_R12 -> paySettings.hasCpFee()
        RateCategory.DIP_R6_JCB -> paySettings.hasJCBFee()
        RateCategory.TAP_INTERAC -> paySettings.hasInteracFee()
      }
    }
}
