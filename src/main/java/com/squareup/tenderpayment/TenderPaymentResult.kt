package com.squareup.tenderpayment

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents

/** What a tender payment came to, for the tender payment result handler to act on. */
sealed class TenderPaymentResult {
  object CanceledBillPayment : TenderPaymentResult()
  object CanceledInvoicePayment : TenderPaymentResult()
  object CanceledAppointmentPayment : TenderPaymentResult()
  object CanceledApiPayment : TenderPaymentResult()
  object DoNothing : TenderPaymentResult()
  object Paid : TenderPaymentResult()
  object PaidNeedToAuthorize : TenderPaymentResult()
  object ShowHomeApplet : TenderPaymentResult()
  object ShowSelectMethod : TenderPaymentResult()
  object SplitTenderAutoCaptureVoid : TenderPaymentResult()
  object SplitTenderRecordCardPayment : TenderPaymentResult()
  object RecordCardPayment : TenderPaymentResult()
  object RecordCardPaymentDebitCredit : TenderPaymentResult()
  object PayGiftCard : TenderPaymentResult()
  object PayGiftCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object PayCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object SelectCustomerAndPayCardOnFile : TenderPaymentResult()

  /** The linked Cash App buyer [buyerInfo] pays. */
  data class PayWithCashApp(val buyerInfo: CashAppBuyer) : TenderPaymentResult()

  /** The card's number is typed in on the card screen, shown with [screenData]. */
  data class PayCard(val screenData: ManualCardEntryScreenData) : TenderPaymentResult()

  /** The buyer handed over [amountTendered] in cash. */
  data class PayCashTender(val amountTendered: Money) : TenderPaymentResult()

  /** A payment with another tender of [type] is recorded, with an optional [note]. */
  data class PayOtherTender(
    val type: OtherTender.OtherTenderType,
    val note: String?
  ) : TenderPaymentResult()

  /** The swiped card [swipe] pays. */
  data class ProcessSwipe(val swipe: SwipeEvents.SuccessfulSwipe) : TenderPaymentResult()

  /** The chip card inserted into the reader [cardReaderInfo] pays. */
  data class ProcessEmvDip(val cardReaderInfo: CardReaderInfo) : TenderPaymentResult()

  /** A contactless payment ended with [smartPaymentResult]. */
  data class ProcessContactless(val smartPaymentResult: SmartPaymentResult) : TenderPaymentResult()

  /** The reader has an [issue] that needs a screen of its own. */
  data class ShowReaderIssue(val issue: ReaderIssueScreenRequest) : TenderPaymentResult()

  companion object {
    /**
     * The result that [output] comes to when nothing but the output is needed to act on it. The
     * outputs that need the transaction or the screen's data (card on file, typed-in cards, quick
     * cash, comps, separate tenders, recorded card payments) are the caller's to turn into results.
     */
    @JvmStatic fun fromTenderPaymentOutput(output: TenderPaymentOutput): TenderPaymentResult =
      when (output) {
        TenderPaymentOutput.CanceledPayment -> CanceledBillPayment
        TenderPaymentOutput.BuyerCheckoutCanceled -> ShowSelectMethod
        TenderPaymentOutput.NewGiftCardEntry -> PayGiftCard
        is TenderPaymentOutput.SuccessfulSwipe -> ProcessSwipe(output.swipe)
        is TenderPaymentOutput.DipPayment -> ProcessEmvDip(output.cardReaderInfo)
        is TenderPaymentOutput.TapPayment -> ProcessContactless(output.smartPaymentResult)
        is TenderPaymentOutput.ExitWithReaderIssue -> ShowReaderIssue(output.issue)
        is TenderPaymentOutput.PayCashTender -> PayCashTender(output.amountTendered)
        is TenderPaymentOutput.PayOtherTender -> PayOtherTender(output.type, output.note)
        is TenderPaymentOutput.PayWithCashApp -> PayWithCashApp(output.buyer)
        else -> throw IllegalArgumentException("$output needs its caller to become a result.")
      }
  }
}
