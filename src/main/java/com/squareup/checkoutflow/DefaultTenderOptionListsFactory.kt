/*
 * Turns the device's tender settings into the primary and secondary tender option lists that the
 * checkout shows. getTenderOptionLists asks TenderSettingsFactory for the current tenders and
 * passes them to buildTenderOptionLists, which maps each tender through createTenderOption.
 * Primary options also get the extra options from AdditionalTenderOptions, and settings order is
 * kept within each list.
 */
package com.squareup.checkoutflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.emoney.EmoneyTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.AdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.CashAppTenderOptionFactory
import com.squareup.onlinestore.checkoutflow.OnlineCheckoutQrCodeTenderOptionFactory
import com.squareup.onlinestore.checkoutflow.OnlineCheckoutTenderOptionFactory
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.client.devicesettings.TenderSettings.Tender
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType
import com.squareup.tenderpayment.TenderSettingsFactory
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class DefaultTenderOptionListsFactory @Inject constructor(
  private val tenderSettingsFactory: TenderSettingsFactory,
  private val emoneyTenderOptionFactory: EmoneyTenderOptionFactory,
  private val onlineCheckoutTenderOptionFactory: OnlineCheckoutTenderOptionFactory,
  private val onlineCheckoutQrCodeTenderOptionFactory: OnlineCheckoutQrCodeTenderOptionFactory,
  private val additionalTenderOptions: AdditionalTenderOptions,
  private val cashAppTenderOptions: CashAppTenderOptionFactory
) : TenderOptionListsFactory {

  /**
   * New lists are built on each call, so changes in the tender settings appear the next time they
   * are read.
   */
  override fun getTenderOptionLists(): TenderOptionLists {
    return buildTenderOptionLists(tenderSettingsFactory.createTenders())
  }

  /**
   * Public so callers can build lists from settings they supply rather than from the factory.
   */
  fun buildTenderOptionLists(tenderSettings: TenderSettings): TenderOptionLists {
    return TenderOptionLists(
        primaryOptions = additionalTenderOptions.additionalTenderOptions + tenderSettings.primary_tender.map {
          createTenderOption(it)
        },
        secondaryOptions = tenderSettings.secondary_tender.map {
          createTenderOption(it)
        }
    )
  }

  /**
   * E_MONEY, CHECKOUT_LINK, CHECKOUT_LINK_QR_CODE and PUSH map to the key of the matching factory,
   * so the tender's own fields are not carried over; every other type keeps the whole tender
   * inside a LegacyTenderOption.
   */
  private fun createTenderOption(tender: Tender): TenderOption {
    return when (tender.tender_type) {
      TenderType.E_MONEY -> emoneyTenderOptionFactory.tenderOptionKey
      TenderType.CHECKOUT_LINK -> onlineCheckoutTenderOptionFactory.tenderOptionKey
      TenderType.CHECKOUT_LINK_QR_CODE ->
        onlineCheckoutQrCodeTenderOptionFactory.tenderOptionKey
      TenderType.PUSH -> cashAppTenderOptions.tenderOptionKey
      else -> TenderOption.LegacyTenderOption(tender)
    }
  }
}
