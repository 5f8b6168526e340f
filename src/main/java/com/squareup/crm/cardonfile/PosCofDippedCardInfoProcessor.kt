/*
 * Reads a dipped chip card's encrypted data for card-on-file by starting a one-cent EMV payment on
 * the active reader and publishing the outcome as a DipResult. processDip installs the inner
 * Listener as the EMV, payment-completion and PIN listener, starts the payment, then reports the
 * EMV transaction as completed to the dipped card tracker. Reader callbacks lead to
 * notifyDipSuccess when sendAuthorization delivers card data, or to notifyDipFailure on errors,
 * PIN requests, termination or card removal. Both run cancel first, which unsets the listeners and
 * the active reader, and both publish their result afterwards. register must be given a Mortar
 * scope so the insert/remove and NFC delegates are attached, and leaving that scope cancels.
 */
package com.squareup.crm.cardonfile

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PaymentCounter
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.PinRequestData
import com.squareup.cardreader.PinRequestListener
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.log.ReaderSessionTracker
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.ui.NfcAuthData
import com.squareup.ui.NfcProcessor
import com.squareup.ui.buyer.emv.CardholderNameProcessor
import com.squareup.crm.cardonfile.CofDippedCardInfoProcessor.DipResult
import com.squareup.util.Clock
import com.squareup.wavpool.swipe.SwipeEvents
import io.reactivex.Observable
import javax.inject.Inject
import logcat.LogPriority
import logcat.logcat
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

@SingleIn(ActivityScope::class)
@ContributesBinding(
  boundType = CofDippedCardInfoProcessor::class,
  scope = ActivityScope::class
)
class PosCofDippedCardInfoProcessor @Inject constructor(
  private val activeCardReader: ActiveCardReader,
  private val nameFetchInfo: CardholderNameProcessor.NameFetchInfo,
  private val readerSessionTracker: ReaderSessionTracker,
  private val paymentCounter: PaymentCounter,
  private val clock: Clock,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val cardReaderListeners: CardReaderListeners,
  private val nfcProcessor: NfcProcessor,
  private val dippedCardTracker: DippedCardTracker,
  private val cardReaderHub: CardReaderHub,
) : CofDippedCardInfoProcessor, EmvCardInsertRemoveProcessor, NfcProcessor.NfcAuthDelegate {

  /**
   * Set in startPayment and cleared on cancel, but only when a reader to cancel exists. It decides
   * whether a card removal counts as a failure or a plain cancel.
   */
  private var hasStartedPayment = false

  /**
   * A PublishRelay reaches only current subscribers, so an insertion seen before anyone subscribes
   * is lost.
   */
  private val onCardInserted = PublishRelay.create<Unit>()
  /**
   * A BehaviorRelay replays its latest value to new subscribers. Success and Failure both go
   * through cancel, so each is immediately preceded by a Canceled value.
   */
  private val onDipResult = BehaviorRelay.create<DipResult>()

  override fun onDipResult(): Observable<DipResult> = onDipResult
  override fun onCardInserted(): Observable<Unit> = onCardInserted

  override fun processDip() {
    // Listeners are set before the payment starts so that callbacks raised while it starts reach
    // Listener. If startPayment throws, the listeners stay set.
    setCardReaderListeners()
    startPayment()

    // The non-null assertion holds here because startPayment has already thrown when there is no
    // active reader.
    val cardReader = activeCardReader.activeCardReader!!
    dippedCardTracker.onEmvTransactionCompleted(cardReader.cardReaderInfo.cardReaderId)
  }

  override fun cancel() {
    cancel(null)
  }

  /**
   * @param cardReader the card reader to cancel the payment on; the active one when null.
   */
  internal fun cancel(cardReader: CardReader?) {
    cancelPaymentOnActiveCardReader(cardReader)
    // Canceled is emitted even when no payment or reader existed to cancel.
    onDipResult.accept(DipResult.Canceled)
  }

  private fun setCardReaderListeners() {
    val listener = Listener()
    cardReaderListeners.setEmvListener(listener)
    cardReaderListeners.setPaymentCompletionListener(listener)
    cardReaderListeners.setPinRequestListener(listener)
  }

  private fun unsetCardReaderListeners() {
    // Each listener is removed only if it is a Listener instance, so listeners installed by other
    // code are left in place.
    if (cardReaderListeners.getEmvListener() is Listener) {
      cardReaderListeners.unsetEmvListener()
    }
    if (cardReaderListeners.getPaymentCompletionListener() is Listener) {
      cardReaderListeners.unsetPaymentCompletionListener()
    }
    if (cardReaderListeners.getPinRequestListener() is Listener) {
      cardReaderListeners.unsetPinRequestListener()
    }
  }

  /**
   * Starts a payment on the active card reader, which must have a card present.
   */
  private fun startPayment() {
    if (!activeCardReader.hasActiveCardReader()) {
      throw IllegalStateException("Tried to start payment without an active card reader")
    }
    val activeCardReader = this.activeCardReader.activeCardReader!!
    // Both checks throw with the same message. A reader that is present but has no card fails
    // here.
    if (!activeCardReader.cardReaderInfo.isCardPresent) {
      throw IllegalStateException("Tried to start payment without an active card reader")
    }

    // Marks the name fetch as dip-started. cancelPaymentOnActiveCardReader undoes this with reset.
    nameFetchInfo.setDipPaymentStarted()
    hasStartedPayment = true

    val cardReaderId = activeCardReader.id
    readerSessionTracker.onEmvPaymentStarted(cardReaderId)
    paymentCounter.onPaymentStarted(cardReaderId)
    // The reader charges FAKE_CHARGE_AMOUNT_IN_CENTS, which is 1 cent, stamped with the current
    // clock time.
    activeCardReader.startPayment(FAKE_CHARGE_AMOUNT_IN_CENTS.toLong(), clock.currentTimeMillis)
  }

  /**
   * @param cardReader the card reader to cancel the payment on; the active one when null.
   */
  private fun cancelPaymentOnActiveCardReader(cardReader: CardReader?) {
    // The name-fetch reset and the listener removal happen even when the return below finds no
    // reader.
    nameFetchInfo.reset()
    unsetCardReaderListeners()

    // This method can also be invoked to cancel payment on a non-active card reader.
    // Use the provided card reader if there is one, otherwise the active one.
    val cardReaderToCancel = cardReader ?: activeCardReader.activeCardReader ?: return

    if (hasStartedPayment) {
      readerSessionTracker.onEmvPaymentTerminated(cardReaderToCancel.id)
      hasStartedPayment = false
    }
    // cancelPayment is sent only while the reader reports it is in a payment. A reader that has
    // already finished or terminated is just unset.
    if (cardReaderToCancel.cardReaderInfo.isInPayment) {
      cardReaderToCancel.cancelPayment()
    }
    activeCardReader.unsetActiveCardReader(cardReaderToCancel.id)
  }

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
    onCardInserted.accept(Unit)
  }

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
    // The reader is looked up by the removed card's id, so the reader cancelled can be a different
    // one from the active reader.
    val cardReader = cardReaderHub.getCardReader(cardReaderInfo.cardReaderId)

    // After a payment has started, removing the card emits Canceled and then Failure. Before that,
    // it emits only Canceled.
    if (hasStartedPayment) {
      notifyDipFailure(cardReader)
    } else {
      cancel(cardReader)
    }

    // The tracker is told of the removal on both branches, after the result has been published.
    dippedCardTracker.onCardRemoved(cardReaderInfo.cardReaderId)
  }

  override fun register(scope: MortarScope) {
    // Exiting the scope calls cancel(), so any running dip is stopped and Canceled is emitted.
    scope.register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        registerScopedListeners(scope)
      }

      override fun onExitScope() {
        cancel()
      }
    })
  }

  private fun registerScopedListeners(scope: MortarScope) {
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this)
    nfcProcessor.registerNfcAuthDelegate(scope, this)
    // The empty overrider's methods do nothing when asked to set or unset the payment completion
    // listener.
    nfcProcessor.registerNfcListener(scope, EmptyNfcListenerOverrider())
  }

  /**
   * Always throws. This delegate is not expected to receive NFC authorization requests.
   */
  override fun onNfcAuthorizationRequestReceived(authData: NfcAuthData) {
    throw IllegalStateException(
      "We should not be configured such that onNfcAuthorizationRequestReceived will be " +
          "called."
    )
  }

  internal fun notifyDipSuccess(
    cardInfo: CardInfo,
    encryptedCardData: ByteArray,
    readerType: CardData.ReaderType
  ) {
    // cancel() runs first, so listeners and the active reader are cleared and Canceled is emitted
    // before Success.
    cancel()
    onDipResult.accept(DipResult.Success(cardInfo, encryptedCardData, readerType))
  }

  private class EmptyNfcListenerOverrider : NfcProcessor.NfcListenerOverrider {
    override fun setPaymentCompletionListener() {}

    override fun unsetPaymentCompletionListener() {}
  }

  /**
   * Inner class, so its callbacks reach the processor's state. unsetCardReaderListeners checks for
   * this type when removing listeners.
   */
  inner class Listener : EmvListener, PaymentCompletionListener, PinRequestListener {

    override fun onCardError() {
      logDipFailure("onCardError() method called from Listener on dip failure")
      notifyDipFailure()
    }

    override fun onCardRemovedDuringPayment() {
      logDipFailure("onCardRemovedDuringPayment() method called from dip Listener on dip failure")
      notifyDipFailure()
    }

    override fun onUseChipCardDuringFallback() {
      throw IllegalStateException(
        "We should not be configured such that onUseChipCardDuringFallback will be " +
            "called."
      )
    }

    override fun onSwipeForFallback(type: CardTender.Card.ChipCardFallbackIndicator) {
      throw IllegalStateException(
        "We should not be configured such that onSwipeForFallback will be called."
      )
    }

    override fun onListApplications(applications: Array<EmvApplication>) {
      val appLabels: (EmvApplication) -> CharSequence = { it.label }
      // At most 20 labels are joined, with the rest truncated. An empty array, or labels that join
      // to blank text, gives "No applications passed".
      val passedInData = applications.joinToString(
        limit = 20,
        transform = appLabels
      ).ifBlank { "No applications passed" }

      logDipFailure(
        "onListApplications() method called from dip Listener on dip failure. " +
            " Passed applications array: $passedInData"
      )
      // Application selection is not supported here, so a list request ends the dip as a failure.
      notifyDipFailure()
    }

    override fun onSigRequested() {
      throw IllegalStateException("onSigRequested should not be called.")
    }

    override fun sendAuthorization(
      encryptedCardData: ByteArray,
      cardPresenceRequired: Boolean,
      cardInfo: CardInfo
    ) {
      // The reader type is read from whichever reader is active when authorization arrives. The
      // assertion throws if the active reader has already been unset.
      val readerType =
        activeCardReader.activeCardReader!!.cardReaderInfo.readerType

      // The encrypted data reported here is the result. No authorization request is sent anywhere.
      notifyDipSuccess(cardInfo, encryptedCardData, readerType)
    }

    override fun onMagFallbackSwipeSuccess(
      fallbackType: CardTender.Card.ChipCardFallbackIndicator,
      swipe: SwipeEvents.SuccessfulSwipe
    ) {
      throw IllegalStateException(
        "We should not be configured such that onMagFallbackSwipeSuccess will be " +
            "called."
      )
    }

    override fun onMagFallbackSwipeFailed(swipe: SwipeEvents.FailedSwipe) {
      throw IllegalStateException(
        "We should not be configured such that onMagFallbackSwipeFailed will be " +
            "called."
      )
    }

    /**
     * Audio/visual requests are only logged at debug level and do not change the dip state.
     */
    override fun onAudioVisualRequest(audioVisualId: CrAudioVisualId) {
      Timber.tag("PosCofDippedCardInfoProcessor")
          .d("onAudioVisualRequest in PosCofDippedCardInfoProcessor")
    }

    override fun onPostAuthEvent() {
      Timber.tag("PosCofDippedCardInfoProcessor")
          .d("onPostAuthEvent in PosCofDippedCardInfoProcessor")
    }

    override fun onPaymentReversed(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) {
      throw IllegalStateException("onPaymentReversed should not be called.")
    }

    override fun onPaymentDeclined(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) {
      throw IllegalStateException("onPaymentDeclined should not be called.")
    }

    /**
     * Approval is ignored. Success has already been reported through sendAuthorization, which also
     * unset this listener.
     */
    override fun onPaymentApproved(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      approvedOffline: Boolean,
      paymentTimings: PaymentTimings
    ) = Unit

    override fun onPaymentTerminated(
      cardReaderInfo: CardReaderInfo,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) {
      // Termination ends the dip as a failure. notifyDipFailure without a reader cancels on the
      // active reader.
      logDipFailure("onPaymentTerminated() method called from dip Listener on dip failure")
      notifyDipFailure()
    }

    override fun onPaymentTerminatedDueToSwipe(
      cardReaderInfo: CardReaderInfo,
      swipe: SwipeEvents.SuccessfulSwipe
    ) {
      logDipFailure(
        "onPaymentTerminatedDueToSwipe() method called from dip Listener on dip failure"
      )
      notifyDipFailure()
    }

    override fun onHardwarePinRequested(
      cardReaderInfo: CardReaderInfo,
      secureTouchPinRequestData: SecureTouchPinRequestData
    ) {
      // Entering a PIN is not supported for this read, so a PIN request, hardware or software,
      // fails the dip.
      logDipFailure("onHardwarePinRequested() method called from dip Listener on dip failure")
      notifyDipFailure()
    }

    override fun onSoftwarePinRequested(
      cardReaderInfo: CardReaderInfo,
      pinRequestData: PinRequestData
    ) {
      logDipFailure("onSoftwarePinRequested() method called from dip Listener on dip failure")
      notifyDipFailure()
    }

    /**
     * Account selection and cardholder-name callbacks are left as no-ops.
     */
    override fun onAccountSelectionRequired(
      accountTypes: List<CrPaymentAccountType>,
      languagePrefs: List<String>,
      applicationId: String
    ) {
    }

    override fun onCardholderNameReceived(cardInfo: CardInfo) {
    }

  }

  /**
   * A null reader means the active one. The given reader is used when the removed card belongs to
   * a specific reader.
   */
  internal fun notifyDipFailure(cardReader: CardReader? = null) {
    cancel(cardReader)
    onDipResult.accept(DipResult.Failure)
  }

  internal fun logDipFailure(reason: String) {
    // Failures are logged at INFO level, and the message is built lazily by the lambda.
    logcat(LogPriority.INFO) { reason }
  }

  companion object {

    // Amount of the payment started on the reader to read the dipped card.
    private const val FAKE_CHARGE_AMOUNT_IN_CENTS = 1
  }

}
