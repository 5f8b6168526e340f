package com.squareup.cdx.payment

import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason
import com.squareup.cdx.payment.PaymentInteractionRequest.EmvPaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionRequest.EmvPaymentInteraction.TransactionType

/** The latest readers' state (the stream replays it on subscribe). */
internal fun Cardreaders.state(): CardreadersState = cardreadersState.blockingFirst()

/** The connected chip reader with this identifier, or null. */
internal fun CardreadersState.findReader(identifier: CardreaderIdentifier): ConnectedSmart? =
  cardreaders.firstOrNull { it.identifier == identifier } as? ConnectedSmart

/** Ready when the reader takes a dip or a tap; else why it doesn't (no reader: NotConnected). */
internal fun ConnectedSmart?.emvReadiness(): Readiness {
  if (this == null) return Readiness.NotReady.NotConnected
  val dip = paymentReadiness.emvDipReady
  val tap = paymentReadiness.emvTapReady
  return if (dip == Readiness.Ready || tap == Readiness.Ready) Readiness.Ready else dip
}

/** The message that starts this interaction on the reader. */
internal fun PaymentInteractionRequest.toPaymentInteraction(): PaymentFeatureMessage = when (this) {
  is EmvPaymentInteraction -> PaymentFeatureMessage.StartEmvPaymentInteraction(
    amountAuthorized = amountAuthorized,
    transactionType = when (transactionType) {
      TransactionType.Payment -> CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE
      TransactionType.Refund -> CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_REFUND
    },
    timeMillis = currentTimeMillis
  )
  PaymentInteractionRequest.NameOffDipInteraction ->
    PaymentFeatureMessage.GetCardInfo(System.currentTimeMillis())
}

/** Why the reader ended the payment, from the message it showed. */
internal fun StandardPaymentMessage.toTerminatedReason(): TerminatedReason = when (this) {
  StandardPaymentMessage.Declined -> TerminatedReason.Declined
  StandardPaymentMessage.CallYourBank -> TerminatedReason.CallBank
  StandardPaymentMessage.TryAgain -> TerminatedReason.TryAgain
  StandardPaymentMessage.NotAccepted -> TerminatedReason.NotAccepted
  else -> TerminatedReason.GenericDecline
}
