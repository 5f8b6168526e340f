/*
 * Extension helpers that connect the payment engine to card-reader and payment-service types. They
 * map reader actions and wait reasons to retry reasons, map reader models to service reader types,
 * and build the card-present options and total amount sent to the server. Other helpers find the
 * one reader that can swipe, start an EMV interaction for the payment total, and encrypt keyed
 * card data. Several helpers call blockingFirst on reader Observables, so they block the calling
 * thread until the first state arrives.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.Card
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.CardreaderType
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionRequest
import com.squareup.dagger.Components
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.AccountSelectionInProgress.AccountType
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.*
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.FallbackType
import com.squareup.sdk.reader2.services.payment.ReaderType
import com.squareup.sdk.reader2.shared.android.AppDelegate
import io.reactivex.Observable

internal fun AuthorizingWithServer.AuthorizingWithServerPayload.getCardPresentOptions(
  readerReadiness: Observable<PaymentReadiness>
): CreatePaymentParameters.CardPresentOptions {
  // EMV payloads always accept chip; otherwise a chip is accepted only if the reader can take a dip.
  var chipCardAccepted = this is AuthorizingWithServer.AuthorizingWithServerPayload.EmvPayload
  // Non-EMV payloads wait for the first readiness value. NotReady.InPayment counts as chip-capable
  // as well as Ready, because a reader busy with the current payment can still take a dip.
  if (!chipCardAccepted) {
    val nextReadiness = readerReadiness.blockingFirst()
    chipCardAccepted = nextReadiness.emvDipReady is Readiness.Ready || nextReadiness.emvDipReady is Readiness.NotReady.InPayment
  }
  // Only swipe payloads carry their own fallback type; EMV and other payloads always report NONE.
  val fallbackType = when (this) {
    is AuthorizingWithServer.AuthorizingWithServerPayload.SwipePayload -> {
      this.fallbackType
    }
    else -> FallbackType.NONE
  }
  return CreatePaymentParameters.CardPresentOptions(chipCardAccepted, fallbackType)
}

/**
 * Tip is optional and adds zero when absent. For example, an amount of 1000 with no tip gives
 * 1000, and with a tip of 200 gives 1200.
 */
internal fun PaymentParameters.totalAmount(): Long {
  val amount = amountMoney.amount
  val tip = tipMoney?.amount ?: 0L
  return amount + tip
}

/**
 * One-to-one mapping from reader account types to the account types shown during account
 * selection.
 */
internal fun PaymentAccountType.toAccountType(): AccountType = when (this) {
  PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEFAULT -> AccountType.DEFAULT
  PaymentAccountType.PAYMENT_ACCOUNT_TYPE_SAVINGS -> AccountType.SAVINGS
  PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEBIT -> AccountType.DEBIT
  PaymentAccountType.PAYMENT_ACCOUNT_TYPE_CREDIT -> AccountType.CREDIT
}

/**
 * Started and NfcTimedOut throw IllegalStateException, so callers must handle those states before
 * asking for a retry reason. FailedSwipe keeps no fallback type in the resulting reason.
 */
internal fun InPayment.WaitingForReaderInput.Reason.toRetryableErrorReason(): RetryableError.RetryableErrorReason {
  val reason = when (this) {
    Started -> throw IllegalStateException("Started should already be handled!")
    NfcTimedOut -> throw IllegalStateException("NfcTimedOut should already be handled!")
    is FailedSwipe -> RetryableError.RetryableErrorReason.FailedSwipe
    InsertionRequired -> RetryableError.RetryableErrorReason.InsertionRequired
    RequestSwipeTechnical -> RetryableError.RetryableErrorReason.RequestFallbackSwipeTechnical
    RequestSwipeScheme -> RetryableError.RetryableErrorReason.RequestFallbackSwipeScheme
    ReinsertionRequested -> RetryableError.RetryableErrorReason.RequestReinsertion
    PresentOnlyOneContactlessCard -> RetryableError.RetryableErrorReason.ContactlessOnlyOneCard
    InsertionRequestedFromContactless -> RetryableError.RetryableErrorReason.ContactlessRequestInsertion
    UnlockPhoneToPay -> RetryableError.RetryableErrorReason.ContactlessUnlockPhone
    SeePhoneForInstructions -> RetryableError.RetryableErrorReason.ContactlessSeePhoneForInstructions
    PresentContactlessCardAgain -> RetryableError.RetryableErrorReason.ContactlessPresentCardAgain
    PresentAnotherCardContactless -> RetryableError.RetryableErrorReason.ContactlessPresentAnotherCard
    LimitExceededTryAgainContactless -> RetryableError.RetryableErrorReason.ContactlessLimitExceededTryAgain
    RequestContactlessFromInsert -> RetryableError.RetryableErrorReason.RequestTapFromInsert
    LimitExceededInsertCardContactless -> RetryableError.RetryableErrorReason.ContactlessLimitExceededInsert
    CardLeftInReader -> RetryableError.RetryableErrorReason.CardLeftInReaderRequestReinsertion
    CardRemovedDuringRead -> RetryableError.RetryableErrorReason.CardRemovedBeforeAuth
  }
  return reason
}

/**
 * Hardware variants collapse to one service reader type: T2B reports as T2, the R12 variants as
 * R12, X2B as X2, and ECR as MCR.
 */
internal fun CardreaderType.toPaymentSourceReaderType(): ReaderType {
  return when (this) {
    CardreaderType.T2, CardreaderType.T2B -> ReaderType.T2
    CardreaderType.R4 -> ReaderType.R4
    CardreaderType.R6 -> ReaderType.R6
    CardreaderType.R12, CardreaderType.R12C, CardreaderType.R12D -> ReaderType.R12
    CardreaderType.X2, CardreaderType.X2B -> ReaderType.X2
    CardreaderType.ECR -> ReaderType.MCR
  }
}

/**
 * InsertCard and ReinsertCard throw via error(), so callers must route them elsewhere first.
 * ContactlessErrorTryAgain returns null, meaning no retry reason for that action. SwipeAgain
 * becomes a FailedSwipe with no fallback.
 */
internal fun PaymentFeatureOutput.CardAction.toRetryableReaderErrorReason(): Reason? =
  when (this) {
    PaymentFeatureOutput.CardAction.InsertCard -> error("InsertCard is already handled in different method")
    PaymentFeatureOutput.CardAction.RequestSwipeTechnical -> Reason.RequestSwipeTechnical
    PaymentFeatureOutput.CardAction.RequestSwipeScheme -> Reason.RequestSwipeScheme
    PaymentFeatureOutput.CardAction.ReinsertCard -> error("ReinsertCard is already handled in different method")
    PaymentFeatureOutput.CardAction.InsertFromContactless -> Reason.InsertionRequestedFromContactless
    PaymentFeatureOutput.CardAction.RequestTap -> Reason.RequestContactlessFromInsert
    PaymentFeatureOutput.CardAction.ContactlessPresentOnlyOne -> Reason.PresentOnlyOneContactlessCard
    PaymentFeatureOutput.CardAction.ContactlessCardLimitExceededTryAnotherCard -> Reason.LimitExceededTryAgainContactless
    PaymentFeatureOutput.CardAction.ContactlessErrorTryAgain -> null
    PaymentFeatureOutput.CardAction.ContactlessErrorTryAnotherCard -> Reason.PresentAnotherCardContactless
    PaymentFeatureOutput.CardAction.ContactlessUnlockPhoneToPay -> Reason.UnlockPhoneToPay
    PaymentFeatureOutput.CardAction.ContactlessSeePhone -> Reason.SeePhoneForInstructions
    PaymentFeatureOutput.CardAction.ContactlessLimitExceededInsertCard -> Reason.LimitExceededInsertCardContactless
    PaymentFeatureOutput.CardAction.SwipeAgain -> FailedSwipe(FallbackType.NONE)
    PaymentFeatureOutput.CardAction.None -> TODO()
    PaymentFeatureOutput.CardAction.IssuerRequestedPresentCardAgain -> TODO()
  }

/**
 * Reads only the first cardreaders snapshot and keeps connected readers whose swipe readiness is
 * Ready or NotReady.InPayment. Disconnected or other states are dropped.
 */
internal fun Cardreaders.getSwipeReaderOrThrow(): Cardreader.Connected {
  val allSwipeReaders = cardreadersState.blockingFirst().allCardreaders
    .mapNotNull {
      when (it) {
        is Cardreader.Connected -> it.takeIf { readers ->
          readers.paymentReadiness.swipeReady == Readiness.NotReady.InPayment || readers.paymentReadiness.swipeReady == Readiness.Ready
        }
        else -> null
      }
    }
  // Zero matching readers or more than one both throw IllegalStateException, so the caller gets
  // exactly one reader or an exception.
  check(allSwipeReaders.size == 1) { "Expected only 1 swipe reader, found $allSwipeReaders" }
  return allSwipeReaders.first()
}

/**
 * The request is stamped with the current wall-clock time in milliseconds. Its amount is the API
 * total including any tip.
 */
internal fun CardreaderPayments.startEmvPayment(props: PaymentEngineProperties.CreatePaymentProperties): PaymentInteraction {
  return startPaymentInteraction(
    PaymentInteractionRequest.EmvPaymentInteraction(
      PaymentInteractionRequest.EmvPaymentInteraction.TransactionType.Payment,
      System.currentTimeMillis(),
      props.apiParameters.totalAmount(),
    )
  )
}

/**
 * The getter runs on every access, looking the component up again from the app delegate's
 * logged-in scope each time. Callers therefore depend on that scope being present when they use
 * it.
 */
private val paymentEngineLoggedInComponent: PaymentEngineLoggedInComponent
  get() =
    Components.component(
            AppDelegate.Locator.getAppDelegate<AppDelegate>().loggedInScope,
            PaymentEngineLoggedInComponent::class.java,
        )

/**
 * Converts the card through the logged-in component's card converter and returns only the
 * encrypted keyed card bytes from the result.
 */
internal fun Card.getEncryptedKeyedCardData(): ByteArray {
  return paymentEngineLoggedInComponent.cardConverter()
      .getCardData(this)
      .encrypted_keyed_card.encrypted_keyed_card_data.toByteArray()
}
