package com.squareup.tenderpayment

import com.squareup.Card
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnRecordPaymentEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent
import com.squareup.checkoutflow.legacymanualcardentry.ManualCardEntryProcessingStarter
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.TenderCompleter.CancelPaymentResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import javax.inject.Inject

/**
 * Takes the tenders the checkout chose: cash, a card on file, a recorded card payment or a typed
 * card, staging the tender of a split bill's next part where the completer needs one in edit.
 */
class TenderServices @Inject constructor(
  private val completer: TenderCompleter,
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit,
  private val transaction: Transaction,
  private val manualCardEntryProcessingStarter: ManualCardEntryProcessingStarter
) {
  /** The seller gave the payment up. */
  fun cancelPaymentFlow(): CancelPaymentResult =
    completer.cancelPaymentFlow(CancelBillType.CANCEL_BILL_HUMAN_INITIATED, "TenderServices#cancelPaymentFlow")

  /** The buyer handed over [tendered] in cash for the whole bill. */
  fun payCashTender(tendered: Money): CompleteTenderResult = completer.payCashTender(tendered)

  /**
   * The buyer handed over [tendered] in cash for the split bill's current part: the part's staged
   * tender becomes a cash tender of the same amount.
   */
  fun payQuickCashSplitTender(tendered: Money): CompleteTenderResult {
    stageTender(tenderFactory.createCash(), tenderInEdit.amount)
    return completer.payCashTender(tendered)
  }

  /**
   * Charges the customer's card on file that [event] names; for a split bill, an instrument
   * tender of [splitAmount] is staged first.
   */
  fun chargeCardOnFile(
    event: OnChargeCardOnFileEvent,
    splitAmount: Money?
  ): CompleteTenderResult {
    if (splitAmount != null) createCardOnFileInstrumentTender(splitAmount)
    return completer.chargeCardOnFile(transaction.getInstrumentDetails(event.instrumentToken))
  }

  /** Stages an instrument tender of [amount], to be paid with a card on file. */
  fun createCardOnFileInstrumentTender(amount: Money) {
    stageTender(tenderFactory.createInstrument(), amount)
  }

  /** Records [amount] paid with a card outside, of the tender type [event] gives. */
  fun recordCardPayment(
    event: OnRecordPaymentEvent,
    amount: Money
  ): CompleteTenderResult = completer.payOtherTender(null, event.otherTenderType, amount)

  /**
   * Charges [amount] to the typed-in [card]; without a bill payment yet, a single-tender one is
   * started for it (the completer adds the card tender to the bill payment there is). A split
   * bill's part is charged the amount staged for it instead, as a swiped card's is.
   */
  fun chargeManualCardEntry(
    card: Card,
    amount: Money
  ): CompleteTenderResult {
    if (!transaction.hasBillPayment()) transaction.startSingleTenderBillPayment()
    if (transaction.hasSplitTenderBillPayment() && tenderInEdit.isEditingTender) {
      return completer.payCardTender(card, tenderInEdit.clearBaseTender().amount)
    }
    return completer.payCardTender(card, amount)
  }

  private fun stageTender(
    builder: BaseTender.Builder,
    amount: Money
  ) {
    if (tenderInEdit.isEditingTender) tenderInEdit.clearBaseTender()
    builder.setAmount(amount)
    tenderInEdit.editTender(builder)
  }
}
