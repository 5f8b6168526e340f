/*
 * Builds the manual card entry screen data. It takes the fees message from CnpFeesMessageHelper
 * and builds a title from the pay_card_title phrase with the payment amount filled in.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.core.manualcardentry.R
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

class RealManualCardEntryScreenDataHelper
@Inject constructor(
  private val cnpFeesMessageHelper: CnpFeesMessageHelper,
  private val res: Res,
  private val formatter: Formatter<Money>,
  private val transaction: Transaction
) : ManualCardEntryScreenDataHelper {
  override fun getScreenData(): ManualCardEntryScreenData {
    val feesMessage = cnpFeesMessageHelper.manuallyEnteredCreditCardMessageData()
    // The phrase needs an "amount" placeholder; the formatted total is inserted there.
    val title = res
        .phrase(R.string.pay_card_title)
        .put("amount", getFormattedTotal())
        .format()
        .toString()
    // The fields are passed in order: title, fees message, false.
    return ManualCardEntryScreenData(title, feesMessage, false)
  }

  // Picks the amount the title shows, formatted by the Money formatter.
  private fun getFormattedTotal(): CharSequence {
    // Once a split-tender bill already has at least one tender, the remaining tenderAmountDue is
    // shown; otherwise the full grand total is shown.
    return when (transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()) {
      true -> formatter.format(transaction.tenderAmountDue)
      false -> formatter.format(transaction.getGrandTotal())
    }
  }
}
