/*
 * Sorts fatal payment errors into three sealed families by where they came from: the client's
 * request, the card reader or the server. A when over FatalErrorReason can therefore be
 * exhaustive, and each case carries only the data it needs.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason
import com.squareup.sdk.reader2.services.payment.PaymentError

/** Why a payment ended in a fatal error, by where the error came from. */
sealed class FatalErrorReason {
  sealed class ClientFatalErrorReason : FatalErrorReason() {
    /**
     * Nullable because the engine passes the first listed error, which is null when the failed
     * result listed none.
     */
    abstract val error: PaymentError?

    data class InvalidRequestError(override val error: PaymentError?) : ClientFatalErrorReason()

    data class FeatureIsNotActivated(override val error: PaymentError?) : ClientFatalErrorReason()
  }

  sealed class ReaderFatalErrorReason : FatalErrorReason() {
    data class CanceledByReader(val terminatedReason: TerminatedReason) : ReaderFatalErrorReason()

    object CardReaderRemoved : ReaderFatalErrorReason()

    object GiftCardNotAllowed : ReaderFatalErrorReason()
  }

  sealed class ServerFatalErrorReason : FatalErrorReason() {
    object SessionExpired : ServerFatalErrorReason()

    /**
     * Unlike the client cases, the server cases that carry an error require it to be non-null.
     */
    data class DeclinedByServer(val error: PaymentError) : ServerFatalErrorReason()

    data class PaymentAccountAuthorizationError(val error: PaymentError) :
      ServerFatalErrorReason()
  }
}
