/*
 * Supplies BuyerCartFormatter instances to the Dagger graph by taking six dependencies from
 * javax.inject Providers and passing them to BuyerCartFormatterModule.provideBuyerCartFormatter.
 * The instance holds only the providers. Each get() call resolves them at that moment and builds
 * the formatter through the static provideBuyerCartFormatter, which rejects a null result. create
 * only wraps the constructor, so the argument order of create, the constructor and both provide
 * calls must stay aligned.
 */
package com.squareup.ui.buyercart

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.settings.server.Features
import com.squareup.user.MerchantCountryCodeProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BuyerCartFormatterModule_ProvideBuyerCartFormatterFactory(
  private val features: Provider<Features>,
  private val transaction: Provider<Transaction>,
  private val offlineModeMonitor: Provider<OfflineModeMonitor>,
  private val merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>,
  private val moneyLocaleFormatter: Provider<MoneyLocaleFormatter>,
  private val buyerLocaleOverride: Provider<BuyerLocaleOverride>
) : Factory<BuyerCartFormatter> {

  /**
   * Calls every Provider.get() on each invocation, so whether the formatter's dependencies are
   * shared depends on how those providers are scoped, not on this class.
   */
  override fun get(): BuyerCartFormatter =
    provideBuyerCartFormatter(
      features.get(),
      transaction.get(),
      offlineModeMonitor.get(),
      merchantCountryCodeProvider.get(),
      moneyLocaleFormatter.get(),
      buyerLocaleOverride.get()
    )

  companion object {
    @JvmStatic
    fun create(
      features: Provider<Features>,
      transaction: Provider<Transaction>,
      offlineModeMonitor: Provider<OfflineModeMonitor>,
      merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>,
      moneyLocaleFormatter: Provider<MoneyLocaleFormatter>,
      buyerLocaleOverride: Provider<BuyerLocaleOverride>
    ): BuyerCartFormatterModule_ProvideBuyerCartFormatterFactory =
      BuyerCartFormatterModule_ProvideBuyerCartFormatterFactory(
        features,
        transaction,
        offlineModeMonitor,
        merchantCountryCodeProvider,
        moneyLocaleFormatter,
        buyerLocaleOverride
      )

    // Throws NullPointerException with the message below if the module method returns null, so
    // callers never receive null from here.
    @JvmStatic
    fun provideBuyerCartFormatter(
      features: Features,
      transaction: Transaction,
      offlineModeMonitor: OfflineModeMonitor,
      merchantCountryCodeProvider: MerchantCountryCodeProvider,
      moneyLocaleFormatter: MoneyLocaleFormatter,
      buyerLocaleOverride: BuyerLocaleOverride
    ): BuyerCartFormatter =
      Preconditions.checkNotNull(
        BuyerCartFormatterModule.provideBuyerCartFormatter(
          features,
          transaction,
          offlineModeMonitor,
          merchantCountryCodeProvider,
          moneyLocaleFormatter,
          buyerLocaleOverride
        ),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
