package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.impl.R
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

/** The warning under the payment processing screen's glyph. */
class EmoneyGlyphTextFactory @Inject constructor(
  private val moneyFormatter: Formatter<Money>
) {
  /**
   * Warns of a Suica payment above the most a Suica card pays, which the card will turn down;
   * null when there is nothing to warn of.
   */
  fun getWarningText(screen: EmoneyPaymentProcessingScreen): TextModel<CharSequence>? {
    val brand = screen.brand as? EmoneyBrand.Suica ?: return null
    val amount = (screen.transactionType as? TransactionType.Payment)?.money ?: return null
    if (amount.amount <= brand.maxAmount.amount) return null
    return PhraseModel(R.string.emoney_over_suica_limit_warning)
      .with("limit", moneyFormatter.format(brand.maxAmount))
  }
}
