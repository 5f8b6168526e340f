/*
 * Builds AmountEntryLayoutRunner instances by pairing a view binding supplied by the caller with a
 * vibrator, money formatter and currency code taken from providers. get resolves each provider on
 * every call and hands the values to newInstance, which calls the runner's constructor directly.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import android.os.Vibrator
import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.AmountEntryViewBinding
import com.squareup.money.MoneyFormatter
import com.squareup.protos.common.CurrencyCode
import javax.inject.Provider

public class AmountEntryLayoutRunner_Factory(
  private val vibrator: Provider<Vibrator>,
  private val moneyFormatter: Provider<MoneyFormatter>,
  private val currencyCode: Provider<CurrencyCode>,
) {
  public fun get(binding: AmountEntryViewBinding): AmountEntryLayoutRunner {
    // Every call asks each provider again, so whether runners share one Vibrator or formatter
    // depends on how those providers are bound.
    return newInstance(binding, vibrator.get(), moneyFormatter.get(), currencyCode.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      vibrator: Provider<Vibrator>,
      moneyFormatter: Provider<MoneyFormatter>,
      currencyCode: Provider<CurrencyCode>,
    ): AmountEntryLayoutRunner_Factory =
        AmountEntryLayoutRunner_Factory(vibrator, moneyFormatter, currencyCode)

    @JvmStatic
    public fun newInstance(
      binding: AmountEntryViewBinding,
      vibrator: Vibrator,
      moneyFormatter: MoneyFormatter,
      currencyCode: CurrencyCode,
    ): AmountEntryLayoutRunner = AmountEntryLayoutRunner(binding, vibrator, moneyFormatter,
        currencyCode)
  }
}
