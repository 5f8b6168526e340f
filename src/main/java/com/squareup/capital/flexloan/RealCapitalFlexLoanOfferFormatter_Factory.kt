/*
 * Supplies RealCapitalFlexLoanOfferFormatter instances to Dagger: get() resolves the money
 * formatter and resources providers at call time and passes them to newInstance, while the
 * companion's create only stores the providers and newInstance builds the formatter from already
 * resolved values.
 */
package com.squareup.capital.flexloan

import android.content.res.Resources

import com.squareup.protos.common.Money
import com.squareup.text.Formatter

import dagger.internal.Factory

import javax.inject.Provider

public class RealCapitalFlexLoanOfferFormatter_Factory(
  private val moneyFormatter: Provider<Formatter<Money>>,
  private val res: Provider<Resources>,
) : Factory<RealCapitalFlexLoanOfferFormatter> {
  /**
   * Each call constructs a new formatter, since nothing here caches the result between calls.
   */
  public override fun `get`(): RealCapitalFlexLoanOfferFormatter =
      newInstance(moneyFormatter.`get`(), res.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      moneyFormatter: Provider<Formatter<Money>>,
      res: Provider<Resources>,
    ): RealCapitalFlexLoanOfferFormatter_Factory = RealCapitalFlexLoanOfferFormatter_Factory(
        moneyFormatter,
        res)

    @JvmStatic
    public fun newInstance(moneyFormatter: Formatter<Money>, res: Resources):
        RealCapitalFlexLoanOfferFormatter = RealCapitalFlexLoanOfferFormatter(moneyFormatter, res)
  }
}
