/*
 * Models where one payment stands inside the engine, as values with read-only properties, so each
 * transition builds a new state. Starting holds the create properties, and InPayment covers the
 * stages while reader and server work. Besides Starting, the states outside InPayment are Approved
 * and FatalError. Every InPayment state exposes the reader's PaymentInteraction, and many nest a
 * Reason or payload saying why the state was entered or what the next server call needs.
 * RetryableNetworkError and Approved each keep another state inside them.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.EbtAccountType
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.FallbackType

/** Where one payment stands in the engine. */
sealed class PaymentEngineState {
  /** A reader interaction is being started for [props]. */
  data class Starting(val props: CreatePaymentProperties) : PaymentEngineState()

  /** The payment is under way; [paymentInteraction] is the reader's part, when there is one. */
  sealed class InPayment : PaymentEngineState() {
    /**
     * Nullable in the base class. EmvProcessing overrides it with a non-null type, so code holding
     * that state can use the interaction without a null check.
     */
    abstract val paymentInteraction: PaymentInteraction?

    data class WaitingForReaderInput(
      override val paymentInteraction: PaymentInteraction?,
      val reason: Reason
    ) : InPayment() {
      sealed class Reason {
        object Started : Reason()
        object NfcTimedOut : Reason()
        /**
         * The only reason with data. It carries NONE, TECHNICAL or SCHEME, which
         * CardPresentOptions also takes.
         */
        data class FailedSwipe(val fallbackType: FallbackType) : Reason()
        object InsertionRequired : Reason()
        object RequestSwipeTechnical : Reason()
        object RequestSwipeScheme : Reason()
        object ReinsertionRequested : Reason()
        object PresentOnlyOneContactlessCard : Reason()
        object InsertionRequestedFromContactless : Reason()
        object UnlockPhoneToPay : Reason()
        object SeePhoneForInstructions : Reason()
        object PresentContactlessCardAgain : Reason()
        object PresentAnotherCardContactless : Reason()
        object LimitExceededTryAgainContactless : Reason()
        object RequestContactlessFromInsert : Reason()
        object LimitExceededInsertCardContactless : Reason()
        object CardLeftInReader : Reason()
        object CardRemovedDuringRead : Reason()
      }
    }

    /** The payment source is sent to the server for authorization. */
    data class AuthorizingWithServer(
      override val paymentInteraction: PaymentInteraction?,
      val payload: AuthorizingWithServerPayload
    ) : InPayment() {
      /**
       * card, cardBytes and pinCode default to null, and only subclasses that override them return
       * values. For example, CashPayload.card is null, while EmvPayload.card is always set.
       */
      sealed class AuthorizingWithServerPayload {
        abstract val inputMethod: InputMethod
        open val card: CardDescription? get() = null
        open val cardBytes: ByteArray? get() = null
        open val pinCode: String? get() = null

        /**
         * The only payload whose inputMethod the caller supplies. Every other payload fixes its
         * own in a getter.
         */
        class EmvPayload(
          override val inputMethod: InputMethod,
          override val card: CardDescription,
          override val cardBytes: ByteArray,
          val cardPresenceRequired: Boolean,
          override val pinCode: String? = null
        ) : AuthorizingWithServerPayload()

        /**
         * fallbackType just returns createPaymentProtoFallbackType, so both names give the same
         * value. pinCode and ebtAccountType default to null. AwaitingPinEntry and
         * AwaitingEbtAccountTypeEntry can hold a payload while one of them is missing.
         */
        class SwipePayload(
          val createPaymentProtoFallbackType: FallbackType,
          override val card: CardDescription,
          override val cardBytes: ByteArray,
          val ebtAccountType: EbtAccountType? = null,
          override val pinCode: String? = null
        ) : AuthorizingWithServerPayload() {
          override val inputMethod: InputMethod get() = InputMethod.SWIPE
          val fallbackType: FallbackType get() = createPaymentProtoFallbackType
        }

        /**
         * These classes do not override equals. AuthorizingWithServer is a data class, but two
         * states holding equal card data compare unequal unless they share the same payload
         * instance.
         */
        class ManualEntryPayload(
          override val card: CardDescription,
          override val cardBytes: ByteArray
        ) : AuthorizingWithServerPayload() {
          override val inputMethod: InputMethod get() = InputMethod.MANUAL_ENTRY
        }

        data class CardOnFilePayload(
          val cardOnFilePaymentSource: String,
          val customerId: String?
        ) : AuthorizingWithServerPayload() {
          override val inputMethod: InputMethod get() = InputMethod.CARD_ON_FILE
        }

        /**
         * Has no fields. It keeps identity equality, so two CashPayload instances are never equal.
         */
        class CashPayload : AuthorizingWithServerPayload() {
          override val inputMethod: InputMethod get() = InputMethod.CASH
        }

        class ExternalPayload : AuthorizingWithServerPayload() {
          override val inputMethod: InputMethod get() = InputMethod.EXTERNAL
        }
      }
    }

    /** The reader works through the EMV steps of an inserted or tapped card. */
    data class EmvProcessing(
      override val paymentInteraction: PaymentInteraction,
      val reason: Reason
    ) : InPayment() {
      sealed class Reason {
        object CardInserted : Reason()

        /**
         * Pairs the server's Payment with the bytes it returned, for the reader's next EMV step.
         */
        class AuthorizationReceived(
          val payment: Payment,
          val authDataFromServer: ByteArray
        ) : Reason()

        data class ApplicationSelected(val application: EmvApplication) : Reason()

        data class AccountSelected(val accountType: PaymentAccountType) : Reason()
      }
    }

    /**
     * A capture either has card data or not. With the card present, it carries the reader's EMV
     * bytes and the signature flag. Without it, it carries only a payment id, like
     * CompletePaymentProperties.
     */
    sealed class CapturingWithServer : InPayment() {
      class CapturingWithCardPresent(
        override val paymentInteraction: PaymentInteraction?,
        val payment: Payment,
        val emvDataFromReader: ByteArray,
        val readerRequestsSignature: Boolean = false
      ) : CapturingWithServer()

      data class CapturingWithoutCardPresent(val paymentId: String) : CapturingWithServer() {
        /**
         * Always null. A capture without the card present involves no reader.
         */
        override val paymentInteraction: PaymentInteraction? get() = null
      }
    }

    /** The reader's EMV tags go to the server for a payment that is not completed here. */
    class SendingEmvTagsToServer(
      override val paymentInteraction: PaymentInteraction?,
      val payment: Payment,
      val emvDataFromReader: ByteArray,
      val readerRequestsSignature: Boolean = false
    ) : InPayment()

    /**
     * Reuses WaitingForReaderInput's Reason rather than defining its own.
     */
    data class SwipeSchemeFallback(
      override val paymentInteraction: PaymentInteraction?,
      val reason: WaitingForReaderInput.Reason
    ) : InPayment()

    data class AwaitingManualCardEntry(
      override val paymentInteraction: PaymentInteraction?
    ) : InPayment()

    data class AwaitingApplicationSelection(
      override val paymentInteraction: PaymentInteraction?,
      val applications: List<EmvApplication>
    ) : InPayment()

    data class AwaitingAccountSelection(
      override val paymentInteraction: PaymentInteraction?,
      val accounts: List<PaymentAccountType>
    ) : InPayment()

    /** The server could not be reached or failed; [retryState] is the state a retry goes back to. */
    data class RetryableNetworkError(
      override val paymentInteraction: PaymentInteraction?,
      val reason: Reason,
      val retryState: InPayment
    ) : InPayment() {
      enum class Reason {
        NetworkError,
        ServerError
      }
    }

    /**
     * payload defaults to null. When it is set, it is the swipe payload still waiting for a PIN.
     */
    data class AwaitingPinEntry(
      override val paymentInteraction: PaymentInteraction?,
      val pinCodes: List<String>,
      val payload: AuthorizingWithServer.AuthorizingWithServerPayload.SwipePayload? = null
    ) : InPayment()

    /**
     * Like AwaitingPinEntry, but the payload is waiting for an EBT account type, chosen from
     * ebtAccountTypes.
     */
    data class AwaitingEbtAccountTypeEntry(
      override val paymentInteraction: PaymentInteraction?,
      val ebtAccountTypes: List<EbtAccountType>,
      val payload: AuthorizingWithServer.AuthorizingWithServerPayload.SwipePayload? = null
    ) : InPayment()
  }

  /** The payment went through; [previousState] is the state it was approved from. */
  data class Approved(
    val payment: Payment,
    val previousState: PaymentEngineState,
    val readerRequestsSignature: Boolean = false
  ) : PaymentEngineState()

  data class FatalError(val reason: FatalErrorReason) : PaymentEngineState()
}
