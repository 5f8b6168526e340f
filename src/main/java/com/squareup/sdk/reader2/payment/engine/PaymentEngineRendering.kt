/*
 * Describes each step the payment engine puts on screen as a value, together with the callbacks
 * the screen invokes to move the payment on. Steps that need input take their handlers as
 * constructor lambdas and expose them as fields, so the screen calls cancelHandler, resultHandler
 * or a selection callback instead of changing any state itself. Starting, ManualEntryInProgress
 * and RetryableError override alternateMethods with the list they were given, and every other step
 * keeps the empty default. Each PaymentMethod pairs a tag with a trigger that switches the payment
 * to that method.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreader.CardDescription
import com.squareup.sdk.reader2.payment.AlternatePaymentMethod.PaymentMethodTag
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.EbtAccountType

/** What the payment engine shows at each step, with the handlers the screen calls back. */
sealed class PaymentEngineRendering {
  /** Other ways to pay offered on this step. */
  open val alternateMethods: List<PaymentMethod> get() = emptyList()

  /**
   * The handlers are only stored here. Invoking cancelHandler or restartNfcHandler is up to the
   * screen, and this class calls neither.
   */
  class Starting(
    onCancel: () -> Unit,
    onRestartNfc: () -> Unit,
    paymentMethods: List<PaymentMethod>
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
    val restartNfcHandler: () -> Unit = onRestartNfc
    // A stored property overrides the base getter, so each read returns the same list passed at
    // construction.
    override val alternateMethods: List<PaymentMethod> = paymentMethods
  }

  class ManualEntryInProgress(
    onCancel: () -> Unit,
    onContinue: (Card, ByteArray) -> Unit,
    paymentMethods: List<PaymentMethod>
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
    /**
     * Takes a Card and its ByteArray, the same pair of types that ManualCardContinuation and
     * ManualEntryPayload carry.
     */
    val resultHandler: (Card, ByteArray) -> Unit = onContinue
    override val alternateMethods: List<PaymentMethod> = paymentMethods
  }

  class AccountSelectionInProgress(
    onCancel: () -> Unit,
    accountTypes: List<AccountType>,
    val onAccountSelected: (AccountType) -> Unit
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
    val options: List<AccountType> = accountTypes

    /**
     * This enum is separate from the reader's PaymentAccountType that AwaitingAccountSelection
     * holds. The screen offers only these four values.
     */
    enum class AccountType {
      DEFAULT,
      SAVINGS,
      DEBIT,
      CREDIT
    }
  }

  /**
   * The choice goes back as the label String itself, not as an index. The matching engine state,
   * AwaitingApplicationSelection, holds EmvApplication values instead.
   */
  class ApplicationSelectionInProgress(
    onCancel: () -> Unit,
    applicationLabels: List<String>,
    val onApplicationSelected: (String) -> Unit
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
    val options: List<String> = applicationLabels
  }

  class PinEntryInProgress(
    onCancel: () -> Unit,
    val onPinEntered: (String) -> Unit,
    val pinCodes: List<String>
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
  }

  /**
   * Despite its singular name, ebtAccountType holds the whole list of choices. The chosen value
   * goes to onEbtAccountTypeSelected.
   */
  class EbtAccountTypeEntryInProgress(
    onCancel: () -> Unit,
    val onEbtAccountTypeSelected: (EbtAccountType) -> Unit,
    ebtAccountTypes: List<EbtAccountType>
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
    val ebtAccountType: List<EbtAccountType> = ebtAccountTypes
  }

  /**
   * Carries no handlers, so a processing step gives the screen nothing to cancel or retry with.
   */
  data class Processing(val reason: ProcessingReason) : PaymentEngineRendering() {
    sealed class ProcessingReason {
      /**
       * card is nullable because payloads such as CashPayload or CardOnFilePayload have no
       * CardDescription. Their card getter returns null.
       */
      data class Authorizing(
        val card: CardDescription?,
        val inputMethod: InputMethod,
        val cardPresenceRequired: Boolean
      ) : ProcessingReason()

      data class ProcessingCard(val card: Card) : ProcessingReason()

      object ProcessingPayment : ProcessingReason()

      object ReadingCard : ProcessingReason()
    }
  }

  /**
   * Only CashSuccess carries amounts. Those are what the buyer handed over and the change due
   * back.
   */
  sealed class Success : PaymentEngineRendering() {
    data class CardSuccess(val card: Card) : Success()

    data class CashSuccess(
      val buyerSuppliedMoney: Money,
      val changeBackMoney: Money
    ) : Success()

    object ExternalSuccess : Success()
  }

  object Canceled : PaymentEngineRendering()

  /**
   * Offers cancel only: there is no retry handler and no alternate methods, unlike RetryableError.
   */
  class FatalError(
    val reason: FatalErrorReason,
    onCancel: () -> Unit
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
  }

  class RetryableError(
    val reason: RetryableErrorReason,
    onCancel: () -> Unit,
    onRetry: (() -> Unit)? = null,
    paymentMethods: List<PaymentMethod>
  ) : PaymentEngineRendering() {
    val cancelHandler: () -> Unit = onCancel
    /**
     * Null when the caller passes no onRetry, so the screen must check before offering a retry.
     */
    val retryHandler: (() -> Unit)? = onRetry
    override val alternateMethods: List<PaymentMethod> = paymentMethods

    /**
     * Most reasons match a WaitingForReaderInput.Reason. NetworkError and ServerError match the
     * two values of RetryableNetworkError.Reason.
     */
    sealed class RetryableErrorReason {
      object InsertionRequired : RetryableErrorReason()
      object FailedSwipe : RetryableErrorReason()
      object RequestFallbackSwipeTechnical : RetryableErrorReason()
      object RequestFallbackSwipeScheme : RetryableErrorReason()
      object RequestReinsertion : RetryableErrorReason()
      object ContactlessOnlyOneCard : RetryableErrorReason()
      object ContactlessRequestInsertion : RetryableErrorReason()
      object ContactlessUnlockPhone : RetryableErrorReason()
      object ContactlessSeePhoneForInstructions : RetryableErrorReason()
      object ContactlessPresentCardAgain : RetryableErrorReason()
      object ContactlessPresentAnotherCard : RetryableErrorReason()
      object ContactlessLimitExceededTryAgain : RetryableErrorReason()
      object ContactlessLimitExceededInsert : RetryableErrorReason()
      object RequestTapFromInsert : RetryableErrorReason()
      object CardLeftInReaderRequestReinsertion : RetryableErrorReason()
      object CardRemovedBeforeAuth : RetryableErrorReason()
      object NetworkError : RetryableErrorReason()
      object ServerError : RetryableErrorReason()
    }
  }

  /** Another way to pay the engine offers; [trigger] switches the payment to it. */
  sealed class PaymentMethod {
    /**
     * CardOnFilePayment, RecordCashPayment and RecordExternalTender fix their tag in a getter.
     * ManualEntry and QrScan take a specific tag subtype from the caller.
     */
    abstract val tag: PaymentMethodTag
    abstract val trigger: () -> Unit

    class ManualEntry(
      override val tag: PaymentMethodTag.ManualEntryMethodTag,
      override val trigger: () -> Unit
    ) : PaymentMethod()

    class CardOnFilePayment(override val trigger: () -> Unit) : PaymentMethod() {
      override val tag: PaymentMethodTag get() = PaymentMethodTag.CardOnFileMethodTag
    }

    class RecordCashPayment(override val trigger: () -> Unit) : PaymentMethod() {
      override val tag: PaymentMethodTag get() = PaymentMethodTag.CashEntryMethodTag
    }

    class QrScan(
      override val tag: PaymentMethodTag.QrScanMethodTag,
      override val trigger: () -> Unit
    ) : PaymentMethod()

    class RecordExternalTender(override val trigger: () -> Unit) : PaymentMethod() {
      override val tag: PaymentMethodTag get() = PaymentMethodTag.RecordedTenderMethodTag
    }
  }
}
