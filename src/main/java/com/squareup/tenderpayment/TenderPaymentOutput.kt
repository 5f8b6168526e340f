package com.squareup.tenderpayment

import com.squareup.Card
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents

/** How the tender payment ended: the tender the seller took, or why none was. */
sealed class TenderPaymentOutput {
  /** The seller backed out of the payment. */
  object CanceledPayment : TenderPaymentOutput()

  /** The buyer backed out of buyer checkout. */
  object BuyerCheckoutCanceled : TenderPaymentOutput()

  /** The seller chose to split the bill into separate tenders. */
  object ShowSeparateTenders : TenderPaymentOutput()

  /** The bill is fully comped: a payment of nothing is recorded. */
  object FullyCompedPayment : TenderPaymentOutput()

  /** A card on file is charged, the customer's card to be chosen. */
  object CardOnFile : TenderPaymentOutput()

  /** The card on file [instrumentToken] is charged. */
  data class SpecificCardOnFile(val instrumentToken: String) : TenderPaymentOutput()

  /** The card's number is typed in on the card screen. */
  object ManualCardEntry : TenderPaymentOutput()

  /** The gift card's number is typed in, or the customer's gift card on file is used. */
  object ManualGiftCardEntry : TenderPaymentOutput()

  /** A gift card is taken. */
  object NewGiftCardEntry : TenderPaymentOutput()

  /** The typed-in [card] is charged. */
  data class OrdersPayCard(val card: Card) : TenderPaymentOutput()

  /** A card was swiped. */
  data class SuccessfulSwipe(val swipe: SwipeEvents.SuccessfulSwipe) : TenderPaymentOutput()

  /** A chip card was inserted into the reader [cardReaderInfo]. */
  data class DipPayment(val cardReaderInfo: CardReaderInfo) : TenderPaymentOutput()

  /** A contactless payment ended with [smartPaymentResult]. */
  data class TapPayment(val smartPaymentResult: SmartPaymentResult) : TenderPaymentOutput()

  /** The reader has an issue that needs a screen of its own. */
  data class ExitWithReaderIssue(val issue: ReaderIssueScreenRequest) : TenderPaymentOutput()

  /** The buyer handed over [cashReceived] in cash (a quick cash button). */
  data class QuickCash(val cashReceived: Money) : TenderPaymentOutput()

  /** The buyer handed over [amountTendered] in cash, as typed in. */
  data class PayCashTender(val amountTendered: Money) : TenderPaymentOutput()

  /** A payment with another tender of [type] is recorded, with an optional [note]. */
  data class PayOtherTender(
    val type: OtherTender.OtherTenderType,
    val note: String?
  ) : TenderPaymentOutput()

  /** A card payment taken outside is recorded, as [otherTenderType]. */
  data class RecordThirdPartyCardPayment(val otherTenderType: OtherTenderType) : TenderPaymentOutput()

  /** The linked Cash App [buyer] pays. */
  data class PayWithCashApp(val buyer: CashAppBuyer) : TenderPaymentOutput()
}
