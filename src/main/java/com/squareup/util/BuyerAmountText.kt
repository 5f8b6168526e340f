package com.squareup.util

import com.squareup.checkout.R
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

/** The buyer-facing texts of an amount to pay: its total and what the total is made of. */
class BuyerAmountText @Inject constructor() {
  /** The amount due with the tip, if any, added. */
  fun totalAmountText(
    amountDue: Money,
    tip: Money?,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence> = FixedText(moneyFormatter.format(MoneyMath.sumNullSafe(amountDue, tip)))

  /**
   * The parts of the total when it has a tip or an automatic gratuity, e.g. "$10.00 + $2.00 tip";
   * [amountDue] includes the gratuity. Null when there is neither.
   */
  fun amountDueAutoGratuityAndTipText(
    amountDue: Money,
    autoGratuity: Money?,
    tip: Money?,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence>? {
    val gratuity = autoGratuity?.takeIf { it.amount > 0 }
    val tipAmount = tip?.takeIf { it.amount > 0 }
    val amount = moneyFormatter.format(gratuity?.let { MoneyMath.subtract(amountDue, it) } ?: amountDue)
    return when {
      gratuity != null && tipAmount != null ->
        PhraseModel(R.string.buyer_tip_plus_auto_grat_plus_amount)
            .with("amount", amount)
            .with("auto_gratuity", moneyFormatter.format(gratuity))
            .with("tip", moneyFormatter.format(tipAmount))
      tipAmount != null ->
        PhraseModel(R.string.buyer_tip_plus_amount)
            .with("amount", amount)
            .with("tip", moneyFormatter.format(tipAmount))
      gratuity != null ->
        PhraseModel(R.string.buyer_tip_no_tip_amount_plus_auto_grat)
            .with("amount", amount)
            .with("auto_gratuity", moneyFormatter.format(gratuity))
      else -> null
    }
  }
}
