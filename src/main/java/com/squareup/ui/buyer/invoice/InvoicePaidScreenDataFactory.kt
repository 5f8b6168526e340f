/*
 * Builds the titles, subtitles and save-card glyph for the screen shown after an invoice payment.
 * The action-bar texts read the last payment's receipt from the Transaction on every call and
 * report change due, tendered total, remaining balance or tip. The glyph texts depend on whether a
 * card is still in the smart reader and whether this was the last payment. The save-card glyph
 * depends on offline mode, customer-management settings and the customer's cards on file.
 */
package com.squareup.ui.buyer.invoice

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.checkout.R
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.glyph.GlyphTypeface
import com.squareup.payment.BillPayment
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import com.squareup.util.Strings
import javax.inject.Inject

class InvoicePaidScreenDataFactory @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val transaction: Transaction,
  private val cardReaderHub: CardReaderHub,
  private val offlineMode: OfflineModeMonitor,
  private val customerManagementSettings: CustomerManagementSettings
) {
  /**
   * With a change receipt, the title shows the change, or a no-change string when change is zero
   * or null; otherwise it shows the payment total. For example, 5.00 change gives the cash-change
   * title with 5.00.
   */
  fun actionBarTitle(): TextModel<CharSequence> {
    return getReceipt().asReturnsChange()?.let {
      when {
        !it.change.isZero() -> PhraseModel(R.string.buyer_send_receipt_title_cash_change_only)
          .with("amount", FixedText(moneyFormatter.format(it.change)))
        else -> ResourceString(R.string.buyer_send_receipt_title_no_change)
      }
    } ?: FixedText(moneyFormatter.format(getReceipt().payment.total))
  }

  fun actionBarSubtitle(): TextModel<CharSequence>? {
    val changeSale = getReceipt().asReturnsChange()
    val remainingBalance: Money? = getReceipt().remainingBalance
    val remainingBalanceText = getReceipt().getRemainingBalanceText(res)
    val tip: Money? = getReceipt().payment.tip
    // Cases are checked in order. A change sale with a nonzero tendered amount hides the balance
    // and tip lines. A remaining balance shows only when its text is not blank. A tip line needs a
    // tip above zero and shows tenderAmount beside the tip.
    return when {
      changeSale != null && !changeSale.tendered.isZero() -> PhraseModel(R.string.buyer_send_receipt_title_no_change_sub)
          .with("total", FixedText(moneyFormatter.format(changeSale.tendered)))
      remainingBalance != null && !Strings.isBlank(remainingBalanceText) -> FixedText(
          remainingBalanceText
      )
      tip != null && tip.amount > 0 -> PhraseModel(R.string.buyer_payment_note_tip)
          .with("amount", FixedText(moneyFormatter.format(getReceipt().payment.tenderAmount)))
          .with("tip", FixedText(moneyFormatter.format(tip)))
      else -> null
    }
  }

  fun glyphTitle(
    smartCardReaderId: CardReaderId?,
    isLastPayment: Boolean
  ) = when {
    // A card still inserted in the smart reader takes priority over both paid messages.
    shouldRemoveCard(smartCardReaderId) -> res.getString(com.squareup.cardreader.R.string.please_remove_card_title)
    isLastPayment -> res.getString(com.squareup.ui.buyerflow.R.string.invoice_paid)
    else -> res.getString(com.squareup.ui.buyerflow.R.string.invoice_paid_transaction_complete)
  }

  fun glyphSubtitle(
    isLastPayment: Boolean,
    remainingBalance: Money?
  ) = if (!isLastPayment) {
    // The remaining balance is shown only when this is not the last payment.
    res.phrase(com.squareup.ui.buyerflow.R.string.invoice_paid_remaining_balance)
        .put("amount", moneyFormatter.format(remainingBalance))
        .format()
        .toString()
  } else {
    null
  }

  fun addCardGlyph(payment: Payment):
      GlyphTypeface.Glyph? {
    // Offline mode, or a payment that is not a BillPayment, yields no glyph.
    if (offlineMode.isInOfflineMode || payment !is BillPayment) return null

    // The save-card glyph appears only when the card button is enabled for the in-flight tender
    // type and the card is not yet among the customer's instruments.
    return when {
      !cardButtonEnabled(payment) -> null
      !cardAlreadyOnFile(payment) -> GlyphTypeface.Glyph.SAVE_CARD
      else -> null
    }
  }

  private fun getReceipt(): PaymentReceipt = transaction.requireReceiptForLastPayment()

  private fun cardButtonEnabled(payment: BillPayment) =
    customerManagementSettings.showCardButtonEnabledForTenderType(payment.hasMagStripeTenderInFlight(),
        payment.hasEmvTenderInFlight())

  private fun cardAlreadyOnFile(payment: BillPayment) =
    payment.hasCustomer() && payment.customerInstrumentDetails?.any { it.display_details.sameCard(payment.card) } ?: false

  private fun shouldRemoveCard(smartCardReaderId: CardReaderId?): Boolean {
    if (smartCardReaderId == null) return false
    // A null reader id, an unknown reader or missing reader info all count as no card present.
    return cardReaderHub.getCardReader(smartCardReaderId)?.cardReaderInfo?.isCardPresent ?: false
  }
}
