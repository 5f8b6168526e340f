package com.squareup.capital.flexloan

import android.content.res.Resources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.capital.flexloan.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.money.Shorter
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import javax.inject.Inject

/**
 * Default implementation of [CapitalFlexLoanOfferFormatter].
 *
 * Produces the formatted offer limit text i.e. the loan offer amount available to lend.
 */
@ContributesBinding(ActivityScope::class)
class RealCapitalFlexLoanOfferFormatter @Inject constructor(
  @Shorter private val moneyFormatter: Formatter<Money>,
  private val res: Resources
) : CapitalFlexLoanOfferFormatter {

  /**
   * Projects the loan offer available to lend.
   */
  override fun offerLimit(offer: CapitalFlexLoanStatus.Offer): String {
    // Only the preview main offer's max_financed_amount is shown, formatted with the @Shorter
    // money formatter.
    val maxAmountFinanced = offer
        .customer
        .preview_main_offer
        .max_financed_amount
        .let(moneyFormatter::format)

    // "loan_amount_available" must match the placeholder in the string resource, or Phrase fails
    // when formatting.
    return Phrase.from(res, R.string.square_capital_flex_status_offer)
        .put("loan_amount_available", maxAmountFinanced)
        .format()
        .toString()
  }
}
