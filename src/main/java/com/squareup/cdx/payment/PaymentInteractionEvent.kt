/*
 * Events arrive on PaymentInteraction.events. They come in three families. Request means the
 * reader needs something from the caller. Result means the interaction has ended. FatalError means
 * the reader was or became unready, and it carries the NotReady reason. Two further events report
 * changes in card presence and in the visibility of the accessible PIN tutorial. When no chip
 * reader is connected, RealCardreaderPayments emits a single ErrorStartingPayment(NotConnected)
 * and nothing else.
 */
package com.squareup.cdx.payment

import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.CardAction
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreaders.Readiness

/** What a running [PaymentInteraction] reports to its caller. */
sealed class PaymentInteractionEvent {
  data class CardPresenceChanged(val present: Boolean) : PaymentInteractionEvent()

  data class AccessiblePinTutorialVisibilityChanged(val visible: Boolean) :
    PaymentInteractionEvent()

  /**
   * Both kinds of error carry a Readiness.NotReady. Callers can show that reason without knowing
   * which kind of error occurred.
   */
  sealed class FatalError : PaymentInteractionEvent() {
    abstract val reason: Readiness.NotReady

    /** The reader was not ready when the interaction was to start. */
    data class ErrorStartingPayment(override val reason: Readiness.NotReady) : FatalError()

    /** The reader went away while the interaction ran. */
    data class ReaderBecameUnavailable(override val reason: Readiness.NotReady) : FatalError()
  }

  /**
   * Each Request asks for a reply. Most replies are sent back as PaymentInteractionAction values,
   * such as the choice of an application or account, or PIN entry.
   */
  sealed class Request : PaymentInteractionEvent() {
    data class CardActionRequired(
      val cardAction: CardAction,
      val standardMessage: StandardPaymentMessage
    ) : Request()

    data class AccountSelectionRequired(
      val accountTypes: List<PaymentAccountType>,
      val languagePrefs: List<String>,
      val applicationId: String
    ) : Request()

    data class ApplicationSelectionRequired(val applications: List<EmvApplication>) : Request()

    data class EmvAuthRequest(
      val data: List<Byte>,
      val cardPresenceRequired: Boolean,
      val cardDescription: CardDescription,
      val wasCardless: Boolean
    ) : Request()

    data class SwipePassthrough(
      val data: List<Byte>,
      val cardDescription: CardDescription
    ) : Request()

    data class PinRequest(
      val cardDescription: CardDescription,
      val canSkip: Boolean,
      val finalPinAttempt: Boolean
    ) : Request()

    object DisplayRequest : Request()

    object AudioRequest : Request()

    object SendTmnDataToTmn : Request()

    object TmnDisplayRequest : Request()
  }

  /**
   * A Result marks the end of the interaction: approval, cancellation, termination, or completion
   * of a TMN payment.
   */
  sealed class Result : PaymentInteractionEvent() {
    data class PaymentApprovedByCard(
      val data: List<Byte>,
      val approvedOffline: Boolean,
      val signatureRequested: Boolean
    ) : Result()

    object PaymentCanceled : Result()

    /**
     * The data and the card description are nullable, because a termination can come with no card
     * read. The secondary constructor covers that case.
     */
    data class PaymentTerminated(
      val data: List<Byte>?,
      val cardDescription: CardDescription?,
      val terminatedReason: TerminatedReason
    ) : Result() {
      /** A termination with no card data, such as an NFC timeout. */
      constructor(terminatedReason: TerminatedReason) : this(null, null, terminatedReason)

      /**
       * toTerminatedReason maps reader messages onto these values. Declined goes to Declined,
       * CallYourBank to CallBank, TryAgain to TryAgain, and NotAccepted to NotAccepted. Any other
       * message becomes GenericDecline. NfcTimeout is not produced by that mapping.
       */
      enum class TerminatedReason {
        GenericDecline,
        Declined,
        CallBank,
        TryAgain,
        NotAccepted,
        NfcTimeout
      }
    }

    object TmnPaymentComplete : Result()
  }
}
