/*
 * Builds the BuyerCartFormatter for the logged-in scope so that money, per-unit and percentage
 * text follow the buyer's locale. One bound reference to buyerLocaleOverride.buyerLocale feeds all
 * three formatters. It is passed as a function rather than a value, so each call reads the
 * override's locale at that moment instead of a copy taken at provision time.
 */
package com.squareup.ui.buyercart

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.dagger.LoggedInScope
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.quantity.PerUnitFormatter
import com.squareup.settings.server.Features
import com.squareup.text.PercentageFormatter
import com.squareup.user.MerchantCountryCodeProvider

import dagger.Module
import dagger.Provides

/**
 * Provides a [BuyerCartFormatter] that respects the `BuyerLocaleOverride`.
 */
@Module
@ContributesTo(LoggedInScope::class)
object BuyerCartFormatterModule {
  /**
   * Has no scope annotation, so Dagger runs this and builds a fresh formatter set for each request
   * of BuyerCartFormatter.
   */
  @Provides fun provideBuyerCartFormatter(
    features: Features,
    transaction: Transaction,
    offlineModeMonitor: OfflineModeMonitor,
    merchantCountryCodeProvider: MerchantCountryCodeProvider,
    moneyLocaleFormatter: MoneyLocaleFormatter,
    buyerLocaleOverride: BuyerLocaleOverride
  ): BuyerCartFormatter {
    // Bound method reference; each invocation reads the override's current buyerLocale.
    val localeProvider = buyerLocaleOverride::buyerLocale
    val moneyFormatter =
      MoneyFormatter(localeProvider, moneyLocaleFormatter)
    val perUnitFormatter =
      PerUnitFormatter(moneyFormatter) { localeProvider() }

    val percentageFormatter =
      PercentageFormatter { localeProvider() }

    // Features, transaction, offline monitor and country code pass straight through; only the
    // formatters are built here.
    return BuyerCartFormatter(
        features,
        transaction,
        perUnitFormatter,
        percentageFormatter,
        offlineModeMonitor,
        merchantCountryCodeProvider
    )
  }
}
