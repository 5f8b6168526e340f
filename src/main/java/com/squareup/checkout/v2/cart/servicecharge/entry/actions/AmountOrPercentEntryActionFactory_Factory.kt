/*
 * Supplies AmountOrPercentEntryActionFactory to Dagger, building a new factory on each get() call
 * from the currency code its provider returns at that moment.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.actions

import com.squareup.protos.common.CurrencyCode
import dagger.internal.Factory
import javax.inject.Provider

public class AmountOrPercentEntryActionFactory_Factory(
  private val currencyCode: Provider<CurrencyCode>,
) : Factory<AmountOrPercentEntryActionFactory> {
  /**
   * The currency is read from the provider on every call, so a later call picks up whatever the
   * provider then returns.
   */
  public override fun `get`(): AmountOrPercentEntryActionFactory =
      newInstance(currencyCode.`get`())

  public companion object {
    @JvmStatic
    public fun create(currencyCode: Provider<CurrencyCode>): AmountOrPercentEntryActionFactory_Factory = AmountOrPercentEntryActionFactory_Factory(currencyCode)

    @JvmStatic
    public fun newInstance(currencyCode: CurrencyCode): AmountOrPercentEntryActionFactory =
        AmountOrPercentEntryActionFactory(currencyCode)
  }
}
