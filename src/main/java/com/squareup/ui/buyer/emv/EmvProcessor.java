/*
 * Runs one EMV card payment (chip dip, contactless tap or fallback swipe) for the buyer flow. It
 * turns card-reader callbacks into tender updates, sends authorization to the server and passes
 * the server's answer back to the reader. Reader events arrive through InternalListener, which
 * onEnterScope registers on CardReaderListeners and onExitScope removes; each outcome goes to the
 * Listener given to Factory.create. Each authorization first subscribes one of three add-tenders
 * consumers to prepareToAuthorize and then calls authorize, so the server response decides whether
 * an ARPC goes to the reader, the payment is approved, or it ends. Shared state is the contactless
 * flag, the ARPC timeout disposable and the SCA PIN flag, and the payment-ending paths reset the
 * last two.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.analytics.ReaderEventName;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.EmvListener;
import com.squareup.cardreader.PaymentCompletionListener;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.PinRequestListener;
import com.squareup.cardreader.StandardMessageResources;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.BillPayment;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.securetouch.SecureTouchFeature;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.settings.server.Features;
import com.squareup.sonicbranding.SonicBrandingAudioPlayer;
import com.squareup.thread.Main;
import com.squareup.ui.buyer.emv.chooseapplication.EmvAccountTypeStrings;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Preconditions;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.wavpool.swipe.SwipeEvents;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * EmvProcessor manipulates the card reader and transaction to process EMV payments.
 */
public class EmvProcessor implements Scoped {

  /**
   * Time allowed between sending the ARPC to the reader and cancelling the payment if the reader
   * has not finished: 10_000 ms, which is ten seconds.
   */
  private static final long AUTH_TIMEOUT_MILLS = 10_000;

  private final ReaderEventLogger readerEventLogger;
  private final CardReaderHub cardReaderHub;
  private final CardReader cardReader;
  private final ActiveCardReader activeCardReader;
  private final CardReaderPowerMonitor cardReaderPowerMonitor;
  private final DippedCardTracker dippedCardTracker;
  private final EmvSwipePassthroughEnabler emvSwipePassthroughEnabler;
  private final Transaction transaction;
  private final HudToaster hudToaster;
  private final Scheduler mainScheduler;
  private final CardReaderListeners cardReaderListeners;
  private final TenderInEdit tenderInEdit;
  private final TenderStarter tenderStarter;
  private final EmvPaymentStarter emvPaymentStarter;
  private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
  private final BuyerLocaleOverride buyerLocaleOverride;
  private final SecureTouchFeature secureTouchFeature;
  private final SonicBrandingAudioPlayer sonicBrandingAudioPlayer;
  private final Features features;
  private final MerchantCountryCodeProvider countryCodeProvider;
  private final OfflineModeMonitor offlineModeMonitor;

  /**
   * Receives every outcome this processor decides on; Factory.create rejects a null listener
   * through Preconditions.nonNull.
   */
  private final Listener listener;
  /**
   * One object implements all three reader listener interfaces; the three getters return this same
   * instance, and cancelPayment checks that it is still the registered completion listener.
   */
  private final InternalListener internalListener;

  /**
   * Holds the subscription to the current authorization response. It is cleared before each new
   * request so only the newest consumer reacts, and again on scope exit.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Pending ARPC timeout. It is non-null only between sendArpcToReader and
   * cancelAuthTimeoutRunner, and onPinRequested reads its nullness to tell whether a PIN was
   * requested after the ARPC went out.
   */
  Disposable authTimeoutRunnerDisposable;
  /**
   * Copied from the EmvScope on entry; it picks the CONTACTLESS or EMV entry method and the logged
   * event names, skips the cardholder-name replay, and decides whether the dipped-card tracker is
   * told about completion.
   */
  private boolean isContactless;
  /**
   * Set when strong customer authentication is on and the reader requests a PIN while an ARPC
   * timeout is pending. sendAuthorization then re-authorizes the tender already in flight with the
   * new card data instead of building a new tender. Approval, decline, reversal, termination and
   * the post-auth event clear it.
   */
  private boolean pinHasBeenRequestedForSCAPayment = false;

  EmvProcessor(ReaderEventLogger readerEventLogger,
      CardReaderHub cardReaderHub,
      CardReader cardReader,
      ActiveCardReader activeCardReader,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      DippedCardTracker dippedCardTracker,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler,
      Transaction transaction,
      HudToaster hudToaster,
      @Main Scheduler mainScheduler,
      Listener listener,
      CardReaderListeners cardReaderListeners,
      TenderInEdit tenderInEdit,
      TenderStarter tenderStarter,
      EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      BuyerLocaleOverride buyerLocaleOverride,
      SecureTouchFeature secureTouchFeature,
      SonicBrandingAudioPlayer sonicBrandingAudioPlayer,
      Features features,
      MerchantCountryCodeProvider countryCodeProvider,
      OfflineModeMonitor offlineModeMonitor) {
    this.readerEventLogger = readerEventLogger;
    this.cardReaderHub = cardReaderHub;
    this.cardReader = cardReader;
    this.activeCardReader = activeCardReader;
    this.cardReaderPowerMonitor = cardReaderPowerMonitor;
    this.dippedCardTracker = dippedCardTracker;
    this.emvSwipePassthroughEnabler = emvSwipePassthroughEnabler;
    this.transaction = transaction;
    this.hudToaster = hudToaster;
    this.mainScheduler = mainScheduler;
    this.listener = listener;
    this.cardReaderListeners = cardReaderListeners;
    this.tenderInEdit = tenderInEdit;
    this.tenderStarter = tenderStarter;
    this.emvPaymentStarter = emvPaymentStarter;
    this.nameFetchInfo = nameFetchInfo;
    this.buyerLocaleOverride = buyerLocaleOverride;
    this.secureTouchFeature = secureTouchFeature;
    this.sonicBrandingAudioPlayer = sonicBrandingAudioPlayer;
    this.features = features;
    this.countryCodeProvider = countryCodeProvider;
    this.offlineModeMonitor = offlineModeMonitor;

    // Created in the constructor so the listener exists before onEnterScope registers it and
    // before any getter hands it out.
    this.internalListener = new InternalListener();
  }

  /**
   * The three getters return the same internalListener instance, each typed as one of its
   * interfaces.
   */
  PaymentCompletionListener getInternalPaymentCompletionListener() {
    return internalListener;
  }

  EmvListener getInternalEmvListener() {
    return internalListener;
  }

  PinRequestListener getInternalPinRequestListener() {
    return internalListener;
  }

  /**
   * Non-static inner consumers, so each one reads and changes this processor's state and listener
   * when the server responds.
   */
  EmvProcessor.FallbackAddTendersConsumer newFallbackAddTendersConsumer() {
    return new EmvProcessor.FallbackAddTendersConsumer();
  }

  EmvProcessor.EmvAddTendersConsumer newEmvAddTendersConsumer(BillPayment billPayment) {
    return new EmvProcessor.EmvAddTendersConsumer(billPayment);
  }

  EmvProcessor.OfflineApprovedEmvAddTendersConsumer newOfflineApprovedEmvAddTendersConsumer() {
    return new EmvProcessor.OfflineApprovedEmvAddTendersConsumer();
  }

  /**
   * The order matters. The listeners are registered before setUpEmvPayment starts reader work, so
   * no reader callback is missed, and the saved cardholder-name result is handled afterwards.
   */
  @Override public void onEnterScope(MortarScope scope) {
    EmvScope emvScope = RegisterTreeKey.get(scope);
    isContactless = emvScope.isContactless;
    // Reset on each scope entry, because a new scope starts a new payment.
    pinHasBeenRequestedForSCAPayment = false;

    cardReaderListeners.setEmvListener(internalListener);
    cardReaderListeners.setPaymentCompletionListener(internalListener);
    cardReaderListeners.setPinRequestListener(internalListener);

    emvPaymentStarter.setUpEmvPayment(isContactless);

    // Replays whatever the earlier cardholder-name fetch stored while no processor was listening,
    // or starts authorization if the tender already holds auth data.
    handleCardholderNameResult();

    Timber.tag("EmvProcessor").d("EmvProcessor: subscribe to messages for reader");

    // Three subscriptions link secure touch both ways. Feature events go to the reader, reader
    // events go to the feature, and the enabled flag switches the feature on or off. MortarScopes
    // disposes them when the scope exits, separately from the disposables field.
    MortarScopes.disposeOnExit(scope,
        secureTouchFeature.eventsForReader()
            .doOnNext(
                event -> Timber.tag("EmvProcessor").d("secure touch feature app event received: " + event))
            .subscribe(cardReader::onSecureTouchApplicationEvent));
    MortarScopes.disposeOnExit(scope,
        cardReaderListeners.secureTouchEvents()
            .doOnNext(
                event -> Timber.tag("EmvProcessor").d("secure touch feature lcr event received: " + event))
            .subscribe(secureTouchFeature::onSecureTouchFeatureEvent));
    MortarScopes.disposeOnExit(scope,
        cardReaderListeners.isSecureTouchEnabled()
            .doOnNext(
                b -> Timber.tag("EmvProcessor").d("secure touch feature isSecureTouchEnabled received: " + b))
            .subscribe(b -> {
              // true calls onSecureTouchEnabled; false calls onSecureTouchDisabled.
              if (b) {
                secureTouchFeature.onSecureTouchEnabled();
              } else {
                secureTouchFeature.onSecureTouchDisabled();
              }
            }));
  }

  /**
   * Registers this processor's internal listener as the payment completion listener again.
   */
  @Deprecated void restoreAsPaymentCompletionListener() {
    // Puts internalListener back into the completion-listener slot after something else has
    // replaced it; cancelPayment's state check fails unless this listener holds that slot.
    cardReaderListeners.setPaymentCompletionListener(internalListener);
  }

  /**
   * Contactless payments return at once. If the smart-card tender in edit already holds auth data,
   * authorization starts now. Otherwise the stored fetch result is replayed to the listener, and
   * the application-choice and PIN results are set to NONE so they are not replayed a second time.
   */
  private void handleCardholderNameResult() {
    if (isPaymentContactless()) {
      return;
    }

    if (tenderInEdit.requireSmartCardTender().hasAuthData()) {
      processTenderInEdit();
    } else {
      switch (nameFetchInfo.getResult()) {
        // The fetch is still running, so later reader callbacks will drive the flow.
        case DIP_FETCHING:
          return;
        // The application list arrives here instead of through
        // InternalListener.onListApplications, so the application-selection event is logged here
        // as well.
        case DIP_APPLICATION:
          listener.onListApplications(nameFetchInfo.getApplications());
          readerEventLogger.logPaymentEvent(cardReaderInfo(),
              ReaderEventName.PAYMENT_APPLICATION_SELECTION, PaymentTimings.EMPTY,
              transaction.getTenderIdPair());
          nameFetchInfo.setResult(CardholderNameProcessor.Result.NONE);
          break;
        case PIN_REQUESTED:
          listener.onSoftwarePinRequested(nameFetchInfo.getPinRequestInfo());
          nameFetchInfo.setResult(CardholderNameProcessor.Result.NONE);
          break;
        case HARDWARE_PIN_REQUESTED:
          listener.onHardwarePinRequested(nameFetchInfo.getSecureTouchPinRequestData());
          nameFetchInfo.setResult(CardholderNameProcessor.Result.NONE);
          break;
        case DIP_SUCCESS:
        case NONE:
          // Nothing to do.
          break;
        // Returns without telling the listener anything.
        case ABORTED_PRE_AUTH:
          return;
        // Forwarded to the listener without resetting the stored result.
        case CARD_ERROR:
          listener.onCardError();
          break;
        // Any result not listed above, such as NFC_SUCCESS, throws IllegalStateException.
        default:
          throw new IllegalStateException(nameFetchInfo.getResult() + " not handled");
      }
    }
  }

  /**
   * Unregisters the reader listeners, drops the pending response subscription, clears the
   * name-fetch state and cancels the ARPC timeout, so nothing from this payment runs after the
   * scope ends.
   */
  @Override public void onExitScope() {
    cardReaderListeners.unsetPaymentCompletionListener();
    cardReaderListeners.unsetEmvListener();
    cardReaderListeners.unsetPinRequestListener();
    disposables.clear();
    nameFetchInfo.reset();
    cancelAuthTimeoutRunner();
  }

  /**
   * Reads the flag from the tender already promoted into the bill, not from the tender in edit.
   */
  boolean askForSig() {
    return transaction.requireBillPayment().requireSmartCardTenderInFlight().askForSignature();
  }

  /**
   * Reads from the tender still being edited while there is one, and from the promoted in-flight
   * tender after that.
   */
  @Deprecated boolean askForTip() {
    BillPayment bill = transaction.requireBillPayment();
    return tenderInEdit.isSmartCardTender()
        ? tenderInEdit.requireSmartCardTender().askForTip()
        : bill.requireSmartCardTenderInFlight().askForTip();
  }

  /**
   * The swipe is ignored unless its reader can become the active reader and the hub knows that
   * reader. Otherwise payments on other readers are cancelled, the swipe data, fallback type and
   * reader info are written to the tender in edit, and a first authorization starts.
   */
  void submitFallbackSwipe(SwipeEvents.SuccessfulSwipe swipe,
      CardTender.Card.ChipCardFallbackIndicator fallbackType) {
    if (!activeCardReader.setActiveCardReader(swipe.cardReaderId)) return;

    CardReader cardReader = cardReaderHub.getCardReader(swipe.cardReaderId);
    if (cardReader == null) return;

    emvSwipePassthroughEnabler.refreshSwipePassthrough();

    stopPaymentOnOtherReaders(swipe.cardReaderId);

    SmartCardTenderBuilder builder = tenderInEdit.requireSmartCardTender();
    builder.setFallbackSwipeData(swipe.card);
    builder.setFallbackType(fallbackType);
    // The reader info comes from the swiped reader, which may differ from this processor's own
    // cardReader field.
    builder.setCardReaderInfo(cardReader.getCardReaderInfo());

    authorizeSmartCardTender(transaction.requireBillPayment());
    // Cancels any ARPC timeout still pending; sendArpcToReader returns early for fallback tenders,
    // so it starts none for this one.
    cancelAuthTimeoutRunner();
  }

  /**
   * Handles a plain magstripe swipe during the EMV flow. A swipe from a reader other than the
   * active one is ignored. Otherwise other readers stop, the current EMV payment or tender is
   * dropped and the tender flow restarts as a swipe.
   */
  void submitLegacySwipe(SwipeEvents.SuccessfulSwipe swipe) {
    emvSwipePassthroughEnabler.refreshSwipePassthrough();

    CardReaderId cardReaderId = swipe.cardReaderId;
    if (activeCardReader.isOtherActiveCardReader(cardReaderId)) {
      Timber.tag("EmvProcessor").d("Ignoring legacy swipe. A different card reader is active.");
      return;
    }

    stopPaymentOnOtherReaders(cardReaderId);
    // The EMV tender is dropped and the timeout cancelled before the swipe tender flow begins.
    performPaymentTerminatedTasks();
    tenderStarter.startTenderFlowWithSwipe(swipe);
  }

  /**
   * Process all tender data now available in {@code tenderInEdit}.
   */
  void processTenderInEdit() {
    BillPayment bill = transaction.requireBillPayment();

    // Does nothing when the tender in edit is not a smart-card tender.
    if (!tenderInEdit.isSmartCardTender()) return;

    authorizeSmartCardTender(bill);
  }

  /**
   * Tells the reader to cancel the payment that it is currently processing.
   */
  void cancelPayment() {
    // Does nothing unless the reader reports a payment in progress. The state check makes sure
    // this processor owns the completion callbacks before cancelling. The end-of-payment handling
    // then runs at once with the NONE message instead of waiting for a reader callback.
    if (cardReaderInfo().isInPayment()) {
      PaymentCompletionListener listener = cardReaderListeners.getPaymentCompletionListener();
      Preconditions.checkState(listener == internalListener,
          "Expected payment completion listener to be %s. Actual listener is: %s", internalListener,
          cardReaderListeners.getPaymentCompletionListener());
      cardReader.cancelPayment();
      onPaymentCanceledOrTerminated(CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NONE);
    }
  }

  /**
   * Logs the buyer's choice, then passes the chosen application to the reader.
   */
  void selectApplication(EmvApplication application) {
    readerEventLogger.logPaymentEvent(
        cardReaderInfo(), ReaderEventName.PAYMENT_APPLICATION_SELECTED, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    cardReader.selectApplication(application);
  }

  /**
   * Stores the chosen account type on the tender in edit, together with a display name, and then
   * tells the reader. blockingFirst blocks the calling thread until the locale override emits
   * once.
   */
  void selectAccountType(CrPaymentAccountType selectedAccountType) {
    readerEventLogger.logPaymentEvent(
        cardReaderInfo(), ReaderEventName.PAYMENT_ACCOUNT_SELECTED, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    tenderInEdit.requireSmartCardTender().setAccountType(selectedAccountType);

    // The string resource is chosen by account type and merchant country code and read from the
    // Resources of the first locale-override emission.
    String selectedAccountTypeEnglish = buyerLocaleOverride.localeOverrideFactory()
        .blockingFirst()
        .getRes()
        .getString(EmvAccountTypeStrings.getEmvAccountString(selectedAccountType,
            countryCodeProvider.getCountryCode()));
    tenderInEdit.requireSmartCardTender().setBuyerSelectedAccountName(selectedAccountTypeEnglish);
    cardReader.selectAccountType(selectedAccountType);
  }

  /**
   * Passes PIN pad input from the UI straight to the reader; this processor keeps no PIN state of
   * its own.
   */
  void onPinPadReset() {
    cardReader.onPinPadReset();
  }

  void onPinBypass() {
    cardReader.onPinBypass();
  }

  void onPinDigitEntered(int value) {
    cardReader.onPinDigitEntered(value);
  }

  void submitPinBlock() {
    cardReader.submitPinBlock();
  }

  /**
   * Entry point for a first authorization. An offline-approved tender in edit goes to the capture
   * path; every other tender goes to online authorization. Both paths promote the tender into the
   * bill.
   */
  void authorizeSmartCardTender(BillPayment billPayment) {
    if (tenderInEdit.requireSmartCardTender().wasTenderApprovedOffline()) {
      captureOfflineApproved(billPayment, true);
    } else {
      authorize(billPayment, true);
    }
  }

  /**
   * For a tender already promoted, so the check requires that the tender in edit is no longer a
   * smart-card tender. The capture path runs only when an in-flight tender exists and was approved
   * offline, and neither path promotes again.
   */
  void reauthorizeSmartCardTender(BillPayment billPayment) {

    Preconditions.checkState(!tenderInEdit.isSmartCardTender(),
        "EmvProcessor::reauthorizeSmartCardTender tenderInEdit is not smart card tender");

    if (billPayment.hasSmartCardTenderInFlight() && billPayment.requireSmartCardTenderInFlight()
        .wasTenderApprovedOffline()) {
      captureOfflineApproved(billPayment, false);
    } else {
      authorize(billPayment, false);
    }
  }

  /**
   * Fallback tenders return here without sending an ARPC or starting a timeout. Otherwise the
   * server's ARPC goes to the reader and a one-shot ten-second timer starts; approval, decline,
   * reversal, the post-auth event, an SCA PIN request or scope exit cancel it.
   */
  void sendArpcToReader(SmartCardTender smartCardTender) {
    if (smartCardTender.isFallback()) {
      return;
    }

    readerEventLogger.logPaymentEvent(
        cardReaderInfo(), ReaderEventName.PAYMENT_SEND_ARPC_TO_READER, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());

    cardReader.processARPC(smartCardTender.getARPC());

    // If the reader does not finish the payment within the timeout after the ARPC, cancel it.
    authTimeoutRunnerDisposable =
        Completable.timer(AUTH_TIMEOUT_MILLS, TimeUnit.MILLISECONDS, mainScheduler)
            .subscribe(() -> {
              Timber.tag("EmvProcessor").d("Canceling an ARPC that timed out!");
              cancelPayment();
            });
  }

  /**
   * Returns false after only updating the trackers when a different reader owns the payment, so
   * the caller can decide what else to clean up. Otherwise it releases the active reader, logs the
   * termination, drops the payment and tells the listener, then returns true.
   */
  private boolean handleTerminatedPayment(StandardMessageResources.MessageResources cancelMessage) {
    CardReaderId cardReaderId = cardReader.getId();
    // The trackers are updated even when another reader owns the payment.
    updateTrackersOnCompletedTransaction(cardReaderId);
    if (activeCardReader.isOtherActiveCardReader(cardReaderId)) {
      // Another reader owns the current payment; leave it alone.
      return false;
    }

    activeCardReader.unsetActiveCardReader(cardReader.getId());

    readerEventLogger.logPaymentEvent(
        cardReaderInfo(), isPaymentContactless()
            ? ReaderEventName.CONTACTLESS_PAYMENT_COMPLETE_TERMINATED
            : ReaderEventName.PAYMENT_COMPLETE_TERMINATED, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());

    // The payment is dropped before the listener hears of the cancellation.
    performPaymentTerminatedTasks();

    listener.onPaymentCanceled(cancelMessage);
    return true;
  }

  /**
   * Only contact payments notify the dipped-card tracker. The name-fetch info is always reset, so
   * the next payment starts without a stored result.
   */
  private void updateTrackersOnCompletedTransaction(CardReaderId cardReaderId) {
    if (!isPaymentContactless()) {
      // Notify dipper tracker that we've finished this transaction, for good or for ill.
      dippedCardTracker.onEmvTransactionCompleted(cardReaderId);
    }

    nameFetchInfo.reset();
  }

  /**
   * Shared cleanup: clears the SCA flag, cancels the timeout and drops the payment or tender as
   * reader-initiated. The first argument is false here, while the decline and reversal paths pass
   * true.
   */
  private void performPaymentTerminatedTasks() {
    pinHasBeenRequestedForSCAPayment = false;
    cancelAuthTimeoutRunner();
    transaction.dropPaymentOrTender(false, CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
        "EmvProcessor#performPaymentTerminatedTasks");
  }

  /**
   * Safe to call repeatedly. A null field means no timer is pending, and onPinRequested relies on
   * that.
   */
  void cancelAuthTimeoutRunner() {
    if (authTimeoutRunnerDisposable != null) {
      authTimeoutRunnerDisposable.dispose();
      authTimeoutRunnerDisposable = null;
    }
  }

  /**
   * Cancels every other reader that reports a payment in progress and leaves the given reader
   * alone, so that reader's payment is the only one still running.
   */
  private void stopPaymentOnOtherReaders(CardReaderId cardReaderId) {
    for (CardReader cardReaderToStopPayment : cardReaderHub.getCardReaders()) {
      CardReaderInfo cardReaderInfo = cardReaderToStopPayment.getCardReaderInfo();
      if (!cardReaderInfo.getCardReaderId().equals(cardReaderId) && cardReaderInfo.isInPayment()) {
        cardReaderToStopPayment.cancelPayment();
      }
    }
  }

  /**
   * With a tender in flight, its own declined-message resources for the reader's standard message
   * are used; otherwise the generic resources for that message are used. The boolean result of
   * handleTerminatedPayment is ignored.
   */
  private void onPaymentCanceledOrTerminated(CrPaymentStandardMessage standardMessage) {
    BillPayment bill = transaction.requireBillPayment();
    StandardMessageResources.MessageResources cancelMessage = bill.hasSmartCardTenderInFlight()
        ? bill.requireSmartCardTenderInFlight().getDeclinedMessageResources(standardMessage)
        : StandardMessageResources.forMessage(standardMessage);
    handleTerminatedPayment(cancelMessage);
  }

  /**
   * For a tender the reader approved offline. On first authorization it promotes the tender,
   * checks that it is offline-approved and not a fallback, subscribes the offline consumer and
   * authorizes. It then attaches the card's auth bytes as capture args.
   */
  private void captureOfflineApproved(BillPayment billPayment, boolean firstAuth) {
    listener.onAuthorizing(cardReaderInfo().isCardPresenceRequired());
    if (firstAuth) {
      billPayment.promoteSmartCardTender();
    }

    Preconditions.checkState(billPayment.requireSmartCardTenderInFlight().wasTenderApprovedOffline(),
        "EmvProcessor::captureOfflineApproved billPayment tender was not approved offline");

    // Read before authorize and attached afterwards, once the check confirms the tender has no
    // capture args yet.
    byte[] smartCardDataAuth = billPayment.requireSmartCardTenderInFlight().getSmartCardDataAuth();

    Preconditions.checkState(!billPayment.requireSmartCardTenderInFlight().isFallback(),
        "EmvProcessor::captureOfflineApproved billPayment smart card tender is fallback");

    // Drops the previous response subscription before the new request goes out.
    disposables.clear();
    disposables.add(
        billPayment.prepareToAuthorize()
            .compose(Rx2TransformersKt.delayEmission(800L, GlassSpinner.MIN_SPINNER_TIME_UNIT,
                mainScheduler))
            .subscribe(newOfflineApprovedEmvAddTendersConsumer()));

    readerEventLogger.logPaymentEvent(
        cardReaderInfo(), ReaderEventName.PAYMENT_SEND_ARQC_TO_SERVER, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());

    // The consumer is subscribed first, so it is in place when authorize sends the request.
    billPayment.authorize();

    SmartCardTender smartCardTender = billPayment.requireSmartCardTenderInFlight();

    Preconditions.checkState(!smartCardTender.hasSmartCardCaptureArgs(),
        "EmvProcessor::captureOfflineApproved smartCardTender has card capture args");

    smartCardTender.setSmartCardCaptureArgs(smartCardDataAuth);
  }

  /**
   * Public entry point for a bill whose tender was promoted elsewhere; it never promotes and
   * always takes the online path.
   */
  public void authorizePromotedBillPayment(BillPayment bill) {
    authorize(bill, false);
  }

  /**
   * Without a valid amount-due snapshot, it reports onPaymentAborted and does nothing else, not
   * even showing the authorizing state. On first authorization it promotes the tender, using the
   * offline-mode promotion when offline EMV is supported.
   */
  private void authorize(BillPayment billPayment, boolean firstAuth) {

    if (!transaction.hasValidOrderAmountDueSnapshot()) {
      listener.onPaymentAborted();
      return;
    }

    listener.onAuthorizing(cardReaderInfo().isCardPresenceRequired());
    if (firstAuth) {
      if (offlineModeMonitor.isInOfflineModeWithEmvSupported()) {
        billPayment.promoteSmartCardTenderInOfflineMode();
      } else {
        billPayment.promoteSmartCardTender();
      }
    }

    disposables.clear();
    // A fallback tender gets FallbackAddTendersConsumer, which ends the payment from the server
    // response alone. A chip tender gets EmvAddTendersConsumer, which passes the response on to
    // the reader as an ARPC.
    if (billPayment.requireSmartCardTenderInFlight().isFallback()) {
      disposables.add(
          billPayment.prepareToAuthorize()
              .compose(Rx2TransformersKt.delayEmission(800L, GlassSpinner.MIN_SPINNER_TIME_UNIT,
                  mainScheduler))
              .subscribe(newFallbackAddTendersConsumer()));
    } else {
      disposables.add(
          billPayment.prepareToAuthorize()
              .compose(Rx2TransformersKt.delayEmission(800L, GlassSpinner.MIN_SPINNER_TIME_UNIT,
                  mainScheduler))
              .subscribe(newEmvAddTendersConsumer(billPayment)));
    }
    readerEventLogger.logPaymentEvent(
        cardReaderInfo(), ReaderEventName.PAYMENT_SEND_ARQC_TO_SERVER, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    billPayment.authorize();
  }

  /**
   * Throws if the status or either localized string is null, because the failure handlers build
   * the buyer-facing message from those strings.
   */
  private void verifyStatus(Status status) {
    Preconditions.nonNull(status, "status");
    Preconditions.nonNull(status.localized_title, "localized_title");
    Preconditions.nonNull(status.localized_description, "localized_description");
  }

  /**
   * Always reads from this processor's own reader, not from whichever reader is currently active.
   */
  private CardReaderInfo cardReaderInfo() {
    return cardReader.getCardReaderInfo();
  }

  private boolean isPaymentContactless() {
    return isContactless;
  }

  /**
   * The event name depends on the contactless flag; the timings come from the reader, or are EMPTY
   * when called from a server consumer.
   */
  private void logPaymentApproved(CardReaderInfo cardReaderInfo, PaymentTimings paymentTimings) {
    readerEventLogger.logPaymentEvent(cardReaderInfo, isPaymentContactless()
        ? ReaderEventName.CONTACTLESS_PAYMENT_COMPLETE_APPROVED
        : ReaderEventName.PAYMENT_COMPLETE_APPROVED, paymentTimings,
        transaction.getTenderIdPair());
  }

  /**
   * Same choice as logPaymentApproved, for the declined events.
   */
  private void logPaymentDeclined(CardReaderInfo cardReaderInfo, PaymentTimings paymentTimings) {
    readerEventLogger.logPaymentEvent(cardReaderInfo, isPaymentContactless()
        ? ReaderEventName.CONTACTLESS_PAYMENT_COMPLETE_DECLINED
        : ReaderEventName.PAYMENT_COMPLETE_DECLINED, paymentTimings,
        transaction.getTenderIdPair());
  }

  /**
   * Turns reader callbacks into listener calls and tender changes. Most handlers also release the
   * active reader and log a payment event.
   */
  private class InternalListener
      implements EmvListener, PaymentCompletionListener, PinRequestListener {
    @Override public void onCardError() {
      listener.onCardError();
      // Tells the listener first, then releases the active reader and logs.
      activeCardReader.unsetActiveCardReader(cardReader.getId());
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), ReaderEventName.PAYMENT_CARD_ERROR, PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
    }

    @Override public void onCardRemovedDuringPayment() {
      if (!cardReaderInfo().isCardPresenceRequired()) {
        // Removing the card does not matter when its presence is not required.
        Timber.tag("EmvProcessor")
            .d("Skipping EmvListener#onCardRemovedDuringPayment because isCardPresenceRequired is false");
        return;
      }
      listener.onCardRemovedDuringPayment();
      activeCardReader.unsetActiveCardReader(cardReader.getId());
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), ReaderEventName.PAYMENT_CARD_REMOVED_DURING_PAYMENT, PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
    }

    @Override public void onUseChipCardDuringFallback() {
      listener.onUseChipCardDuringFallback();
      activeCardReader.unsetActiveCardReader(cardReader.getId());
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), ReaderEventName.PAYMENT_USE_CHIP_CARD, PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
    }

    /**
     * Records the fallback type on the tender in edit so the later fallback swipe keeps it.
     * TECHNICAL logs a technical fallback; any other value logs a scheme fallback.
     */
    @Override public void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator fallbackType) {
      tenderInEdit.requireSmartCardTender().setFallbackType(fallbackType);

      activeCardReader.unsetActiveCardReader(cardReader.getId());

      listener.onSwipeChipCardForFallback(fallbackType);

      ReaderEventName eventName = fallbackType == CardTender.Card.ChipCardFallbackIndicator.TECHNICAL
          ? ReaderEventName.PAYMENT_TECHNICAL_FALLBACK : ReaderEventName.PAYMENT_SCHEME_FALLBACK;
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), eventName, PaymentTimings.EMPTY, transaction.getTenderIdPair());
    }

    @Override public void onMagFallbackSwipeSuccess(CardTender.Card.ChipCardFallbackIndicator fallbackType,
        SwipeEvents.SuccessfulSwipe swipe) {
      // Make the reader that was swiped the active one.
      activeCardReader.unsetActiveCardReader(cardReader.getId());
      // submitFallbackSwipe calls setActiveCardReader again for the same reader and stops if that
      // call returns false.
      activeCardReader.setActiveCardReader(swipe.cardReaderId);

      // The listener hears of the swipe before authorization starts.
      listener.onMagSwipeApproved();

      submitFallbackSwipe(swipe, fallbackType);
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), ReaderEventName.PAYMENT_MAGSWIPE_SUCCESS, PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
    }

    /**
     * Shows a toast and logs; no tender or reader state changes.
     */
    @Override public void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe crMagSwipeFailed) {
      hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT);
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), ReaderEventName.PAYMENT_MAGSWIPE_FAILURE, PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
    }

    @Override public void onListApplications(EmvApplication[] applications) {
      listener.onListApplications(applications);
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), ReaderEventName.PAYMENT_APPLICATION_SELECTION, PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
    }

    @Override
    public void onAccountSelectionRequired(List<CrPaymentAccountType> options, List<String> languagePrefs, String applicationId) {
      // Only the account options reach the listener, copied into an array of the same size.
      listener.onListAccounts(options.toArray(new CrPaymentAccountType[options.size()]));
      readerEventLogger.logPaymentEvent(
          cardReaderInfo(), ReaderEventName.PAYMENT_ACCOUNT_SELECTION, PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
    }

    /**
     * Recorded on the tender already in flight, so this needs a promoted tender in the bill.
     */
    @Override public void onSigRequested() {
      transaction.requireBillPayment()
          .requireSmartCardTenderInFlight()
          .setSignatureRequested();
    }

    @Override
    public void onHardwarePinRequested(final CardReaderInfo cardReaderInfo,
        final SecureTouchPinRequestData secureTouchPinRequestData) {
      // The SCA check runs before the UI is told to show the PIN entry.
      onPinRequested();
      listener.onHardwarePinRequested(secureTouchPinRequestData);
    }

    @Override
    public void onSoftwarePinRequested(CardReaderInfo cardReaderInfo,
        PinRequestData pinRequestData) {
      // A software PIN is accepted only from the active reader; the check throws otherwise. The
      // PIN pad is then reset before the UI opens it.
      Preconditions.checkState(
          activeCardReader.getActiveCardReaderId().equals(cardReaderInfo.getCardReaderId()),
          "CancelTest::onSoftwarePinRequested for a reader other than the active reader");

      EmvProcessor.this.onPinPadReset();
      onPinRequested();
      listener.onSoftwarePinRequested(pinRequestData);
    }

    /**
     * When strong customer authentication is on, a PIN request while an ARPC timeout is pending
     * means the PIN came after the ARPC was sent. The flag is then set and the timeout cancelled,
     * so the new card data is re-authorized later. With the feature off, nothing happens here.
     */
    private void onPinRequested() {
      if (features.isEnabled(Features.Feature.STRONG_CUSTOMER_AUTHENTICATION)) {
        if (authTimeoutRunnerDisposable != null) {
          pinHasBeenRequestedForSCAPayment = true;
        }
        cancelAuthTimeoutRunner();
      }
    }

    /**
     * The reader has encrypted card data ready. Example: SCA on, a bill with a tender in flight
     * and the PIN flag true leads to updating that tender's card data and re-authorizing without
     * promotion. Otherwise the tender in edit is filled in and a first authorization starts.
     */
    @Override
    public void sendAuthorization(final byte[] encryptedCardData, boolean cardPresenceRequired,
        CardInfo cardInfo) {
      // Stored on the reader info, where onAuthorizing and onCardRemovedDuringPayment later read
      // it.
      cardReaderInfo().setCardPresenceRequired(cardPresenceRequired);
      // asBillPayment can return null, which the SCA check below allows for.
      BillPayment billPayment = transaction.asBillPayment();

      if (features.isEnabled(Features.Feature.STRONG_CUSTOMER_AUTHENTICATION) && billPayment != null
          && billPayment.hasSmartCardTenderInFlight() && pinHasBeenRequestedForSCAPayment) {
        billPayment.updateSmartCardTenderInFlightCardData(encryptedCardData);
        authorize(billPayment, false);
        return;
      }

      // A cardholder name already obtained by NFC is kept; otherwise the name from this CardInfo
      // is used.
      if (nameFetchInfo.getResult() != CardholderNameProcessor.Result.NFC_SUCCESS) {
        tenderInEdit.requireSmartCardTender().setCardholderName(cardInfo.getName());
      }

      SmartCardTenderBuilder cardTenderBuilder = tenderInEdit.requireSmartCardTender();
      cardTenderBuilder.setSmartCardAuthRequestData(isPaymentContactless()
              ? CardTender.Card.EntryMethod.CONTACTLESS
              : CardTender.Card.EntryMethod.EMV,
          encryptedCardData);
      cardTenderBuilder.setCardInfo(cardInfo);

      // Offline compatibility reflects the offline mode at this moment; authorize checks the mode
      // again when it picks how to promote.
      cardTenderBuilder.setOfflineCompatible(offlineModeMonitor.isInOfflineModeWithEmvSupported());

      authorizeSmartCardTender(transaction.requireBillPayment());
    }

    /**
     * An offline approval of a dip throws. Otherwise it clears the SCA flag and timeout, updates
     * the trackers, releases the reader and stores the ARQC bytes as capture args on the in-flight
     * tender. It then notifies the listener, asks for the reader's power status and logs.
     */
    @Override
    public void onPaymentApproved(CardReaderInfo cardReaderInfo, byte[] arqcData,
        CrPaymentStandardMessage standardMessage, boolean approvedOffline,
        PaymentTimings paymentTimings) {
      Preconditions.checkState(!approvedOffline,
          "Offline approval for dip transactions is not implemented");
      pinHasBeenRequestedForSCAPayment = false;
      cancelAuthTimeoutRunner();
      updateTrackersOnCompletedTransaction(cardReaderInfo.getCardReaderId());

      activeCardReader.unsetActiveCardReader(cardReader.getId());

      transaction.requireBillPayment()
          .requireSmartCardTenderInFlight()
          .setSmartCardCaptureArgs(arqcData);

      listener.onPaymentApproved();

      cardReaderPowerMonitor.requestPowerStatus(cardReaderInfo.getCardReaderId());
      logPaymentApproved(cardReaderInfo, paymentTimings);
    }

    @Override
    public void onPaymentReversed(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
        CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
      // Drops the payment or tender with true before clearing the state, and always reports the
      // generic message for the reader's standard message.
      activeCardReader.unsetActiveCardReader(cardReader.getId());

      transaction.dropPaymentOrTender(true,
          CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
          "EmvProcessor#onPaymentReversed");

      pinHasBeenRequestedForSCAPayment = false;
      cancelAuthTimeoutRunner();
      updateTrackersOnCompletedTransaction(cardReaderInfo.getCardReaderId());

      listener.onPaymentDeclined(StandardMessageResources.forMessage(standardMessage));

      cardReaderPowerMonitor.requestPowerStatus(cardReaderInfo.getCardReaderId());
      logPaymentDeclined(cardReaderInfo, paymentTimings);
    }

    @Override
    public void onPaymentDeclined(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
        CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
      activeCardReader.unsetActiveCardReader(cardReader.getId());
      BillPayment bill = transaction.requireBillPayment();
      // While the tender is still in edit, the generic message is used; once promoted, the
      // in-flight tender's own declined resources are used. The message is computed before
      // dropPaymentOrTender runs.
      StandardMessageResources.MessageResources declinedMessage = tenderInEdit.isSmartCardTender()
          ? StandardMessageResources.forMessage(standardMessage)
          : bill.requireSmartCardTenderInFlight().getDeclinedMessageResources(standardMessage);
      transaction.dropPaymentOrTender(true,
          CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
          "EmvProcessor#onPaymentDeclined");
      pinHasBeenRequestedForSCAPayment = false;
      cancelAuthTimeoutRunner();
      updateTrackersOnCompletedTransaction(cardReaderInfo.getCardReaderId());
      listener.onPaymentDeclined(declinedMessage);

      cardReaderPowerMonitor.requestPowerStatus(cardReaderInfo.getCardReaderId());
      logPaymentDeclined(cardReaderInfo, paymentTimings);
    }

    /**
     * Does nothing here; sendAuthorization takes the name from the CardInfo it receives.
     */
    @Override public void onCardholderNameReceived(CardInfo cardInfo) {
    }

    @Override
    public void onPaymentTerminated(CardReaderInfo cardReaderInfo,
        CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
      onPaymentCanceledOrTerminated(standardMessage);
    }

    @Override
    public void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReaderInfo,
        SwipeEvents.SuccessfulSwipe swipeMessage) {
      // Ends the payment with the use-magstripe message; the swipe itself is not submitted here.
      onPaymentTerminated(cardReaderInfo, CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_USE_MAG_STRIP);
    }

    @Override
    public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
      // The reader's audio-visual id and the transaction's item client id are passed to the sonic
      // branding player.
      sonicBrandingAudioPlayer.playSonicBrandingAudio(audioVisualId, transaction.peekItemClientId());
    }

    @Override
    public void onPostAuthEvent() {
      // The reader has reported its post-auth event, so the SCA flag and the pending ARPC timeout
      // are cleared.
      pinHasBeenRequestedForSCAPayment = false;
      cancelAuthTimeoutRunner();
    }

    /**
     * Overload that supplies empty timings for the swipe-termination path.
     */
    private void onPaymentTerminated(CardReaderInfo cardReaderInfo,
        CrPaymentStandardMessage standardMessage) {
      onPaymentTerminated(cardReaderInfo, standardMessage, PaymentTimings.EMPTY);
    }
  }

  /**
   * Handles the server response for a tender the reader already approved offline, so success
   * approves at once without sending an ARPC. On failure: a retryable one calls retryableError, a
   * rejection ends the payment with the server's title and description, a client error cancels the
   * payment, and any other failure changes nothing.
   */
  class OfflineApprovedEmvAddTendersConsumer
      implements Consumer<SuccessOrFailure<AddTendersResponse>> {
    @Override public void accept(SuccessOrFailure<AddTendersResponse> successOrFailure) {
      successOrFailure.handle(this::onSuccess,
          failure -> onFailure(failure.getRetryable(), failure.getReceived()));
    }

    private void onSuccess(AddTendersResponse response) {
      listener.onPaymentApproved();
      logPaymentApproved(cardReaderInfo(), PaymentTimings.EMPTY);
    }

    private void onFailure(boolean retryable, ReceivedResponse receivedResponse) {
      if (retryable) {
        listener.retryableError();
        return;
      }

      if (receivedResponse instanceof ReceivedResponse.Okay.Rejected) {
        ReceivedResponse.Okay.Rejected<AddTendersResponse> rejected =
            (ReceivedResponse.Okay.Rejected<AddTendersResponse>) receivedResponse;
        final Status status = rejected.getResponse().status;
        verifyStatus(status);
        StandardMessageResources.MessageResources declinedMessage =
            new StandardMessageResources.MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
                status.localized_title, status.localized_description);
        handleTerminatedPayment(declinedMessage);
      } else if (receivedResponse instanceof ReceivedResponse.Error.ClientError) {
        cancelPayment();
      }
    }
  }

  // Keeps the BillPayment being authorized so that the response can be matched against it.
  class EmvAddTendersConsumer implements Consumer<SuccessOrFailure<AddTendersResponse>> {
    private final BillPayment billPayment;

    EmvAddTendersConsumer(BillPayment billPayment) {
      this.billPayment = billPayment;
    }

    @Override public void accept(SuccessOrFailure<AddTendersResponse> successOrFailure) {
      successOrFailure.handle(this::onSuccess,
          failure -> onFailure(failure.getRetryable(), failure.getReceived()));
    }

    /**
     * Requires an active reader, a bill id, and a response bill client id equal to this bill's
     * client id. A response failing any of these does nothing.
     */
    private void onSuccess(AddTendersResponse response) {
      if (activeCardReader.hasActiveCardReader()
          && billPayment.getBillId() != null && response.bill_id_pair.client_id.equals(
          billPayment.getBillId().client_id)) {
        sendArpcToReader(billPayment.requireSmartCardTenderInFlight());
      }
    }

    private void onFailure(boolean retryable, ReceivedResponse receivedResponse) {
      if (retryable) {
        listener.retryableError();
        return;
      }

      if (receivedResponse instanceof ReceivedResponse.Okay.Rejected) {
        ReceivedResponse.Okay.Rejected<AddTendersResponse> rejected =
            (ReceivedResponse.Okay.Rejected<AddTendersResponse>) receivedResponse;
        final Status status = rejected.getResponse().status;
        verifyStatus(status);

        SmartCardTender smartCardTender = billPayment.requireSmartCardTenderInFlight();

        // The server error is stored on the tender. Outside offline mode the ARPC is still sent so
        // the reader can finish the payment; in offline mode the payment ends here with the
        // server's message.
        smartCardTender.setServerError(status.localized_title, status.localized_description);

        if (offlineModeMonitor.isInOfflineModeWithEmvSupported()) {
          handleTerminatedPayment(
              new StandardMessageResources.MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
                  status.localized_title, status.localized_description));
        } else {
          sendArpcToReader(smartCardTender);
        }

      } else if (receivedResponse instanceof ReceivedResponse.Error.ClientError) {
        cancelPayment();
      }
    }
  }

  // Handles the server response to the authorization of a fallback swipe.
  class FallbackAddTendersConsumer implements Consumer<SuccessOrFailure<AddTendersResponse>> {
    @Override public void accept(SuccessOrFailure<AddTendersResponse> successOrFailure) {
      successOrFailure.handle(this::onSuccess, failure -> onFailure(failure.getReceived()));
    }

    private void onSuccess(AddTendersResponse tendersResponse) {
      listener.onPaymentApproved();
      logPaymentApproved(cardReaderInfo(), PaymentTimings.EMPTY);
      finishedWithFallbackCardReader();
    }

    private void onFailure(ReceivedResponse receivedResponse) {
      if (receivedResponse instanceof ReceivedResponse.Okay.Rejected) {
        ReceivedResponse.Okay.Rejected<AddTendersResponse> rejected =
            (ReceivedResponse.Okay.Rejected<AddTendersResponse>) receivedResponse;
        final Status status = rejected.getResponse().status;
        verifyStatus(status);
        transaction.dropPaymentOrTender(true,
            CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
            "FallbackAddTendersConsumer#Rejected");
        listener.onPaymentDeclined(
            new StandardMessageResources.MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
                status.localized_title, status.localized_description));
        logPaymentDeclined(cardReaderInfo(), PaymentTimings.EMPTY);
        finishedWithFallbackCardReader();
      } else if (receivedResponse instanceof ReceivedResponse.Error.NetworkError) {
        listener.retryableError();
      } else if (receivedResponse instanceof ReceivedResponse.Error.ServerError) {
        // If another reader owned the payment, handleTerminatedPayment returns false without
        // dropping it, so the shared cleanup runs here instead.
        if (!handleTerminatedPayment(
            new StandardMessageResources.MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
                R.string.square_unavailable_title, R.string.square_unavailable_message))) {
          performPaymentTerminatedTasks();
        }
        finishedWithFallbackCardReader();
      } else if (receivedResponse instanceof ReceivedResponse.Error.ClientError) {
        cancelPayment();
        finishedWithFallbackCardReader();
      }
    }

    /**
     * Releases the active reader once the fallback swipe has been handled.
     */
    private void finishedWithFallbackCardReader() {
      // Releases whichever reader is active, which after a fallback swipe may be the swiped reader
      // rather than this processor's own.
      if (activeCardReader.hasActiveCardReader()) {
        activeCardReader.unsetActiveCardReader(activeCardReader.getActiveCardReaderId());
      }
    }
  }

  /**
   * Holds the injected dependencies so each screen can create a processor with its own Listener
   * through create.
   */
  public static class Factory {
    private final ReaderEventLogger readerEventLogger;
    private final CardReaderHub cardReaderHub;
    private final CardReader cardReader;
    private final ActiveCardReader activeCardReader;
    private final CardReaderPowerMonitor cardReaderPowerMonitor;
    private final DippedCardTracker dippedCardTracker;
    private final EmvSwipePassthroughEnabler emvSwipePassthroughEnabler;
    private final Transaction transaction;
    private final HudToaster hudToaster;
    private final Scheduler mainScheduler;
    private final CardReaderListeners cardReaderListeners;
    private final TenderInEdit tenderInEdit;
    private final TenderStarter tenderStarter;
    private final EmvPaymentStarter emvPaymentStarter;
    private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
    private final BuyerLocaleOverride buyerLocaleOverride;
    private final SecureTouchFeature secureTouchFeature;
    private final SonicBrandingAudioPlayer sonicBrandingAudioPlayer;
    private final Features features;
    private final MerchantCountryCodeProvider countryCodeProvider;
    private final OfflineModeMonitor offlineModeMonitor;

    @Inject public Factory(ReaderEventLogger readerEventLogger,
        CardReaderHub cardReaderHub,
        CardReader cardReader,
        ActiveCardReader activeCardReader,
        CardReaderPowerMonitor cardReaderPowerMonitor,
        DippedCardTracker dippedCardTracker,
        EmvSwipePassthroughEnabler emvSwipePassthroughEnabler,
        Transaction transaction,
        HudToaster hudToaster,
        @Main Scheduler mainScheduler,
        CardReaderListeners cardReaderListeners,
        TenderInEdit tenderInEdit,
        TenderStarter tenderStarter,
        EmvPaymentStarter emvPaymentStarter,
        CardholderNameProcessor.NameFetchInfo nameFetchInfo,
        BuyerLocaleOverride buyerLocaleOverride,
        SecureTouchFeature secureTouchFeature,
        SonicBrandingAudioPlayer sonicBrandingAudioPlayer,
        Features features,
        MerchantCountryCodeProvider countryCodeProvider,
        OfflineModeMonitor offlineModeMonitor) {
      this.readerEventLogger = readerEventLogger;
      this.cardReaderHub = cardReaderHub;
      this.cardReader = cardReader;
      this.activeCardReader = activeCardReader;
      this.cardReaderPowerMonitor = cardReaderPowerMonitor;
      this.dippedCardTracker = dippedCardTracker;
      this.emvSwipePassthroughEnabler = emvSwipePassthroughEnabler;
      this.transaction = transaction;
      this.hudToaster = hudToaster;
      this.mainScheduler = mainScheduler;
      this.cardReaderListeners = cardReaderListeners;
      this.tenderInEdit = tenderInEdit;
      this.tenderStarter = tenderStarter;
      this.emvPaymentStarter = emvPaymentStarter;
      this.nameFetchInfo = nameFetchInfo;
      this.buyerLocaleOverride = buyerLocaleOverride;
      this.secureTouchFeature = secureTouchFeature;
      this.sonicBrandingAudioPlayer = sonicBrandingAudioPlayer;
      this.features = features;
      this.countryCodeProvider = countryCodeProvider;
      this.offlineModeMonitor = offlineModeMonitor;
    }

    public EmvProcessor create(Listener listener) {
      return new EmvProcessor(readerEventLogger,
          cardReaderHub,
          cardReader,
          activeCardReader,
          cardReaderPowerMonitor,
          dippedCardTracker,
          emvSwipePassthroughEnabler,
          transaction,
          hudToaster,
          mainScheduler,
          Preconditions.nonNull(listener, "listener"),
          cardReaderListeners,
          tenderInEdit,
          tenderStarter,
          emvPaymentStarter,
          nameFetchInfo,
          buyerLocaleOverride,
          secureTouchFeature,
          sonicBrandingAudioPlayer,
          features,
          countryCodeProvider,
          offlineModeMonitor);
    }
  }

  public interface Listener {

    /**
     * Authorization has started.
     * @param isCardPresenceRequired whether the card has to stay in the reader.
     */
    void onAuthorizing(boolean isCardPresenceRequired);

    /**
     * The card could not be read.
     */
    void onCardError();

    /**
     * The card was removed while the payment was still in progress.
     */
    void onCardRemovedDuringPayment();

    /**
     * The reader has indicated that a PIN is needed to process this
     * charge along with secure touch data required to present UI.
     */
    void onHardwarePinRequested(final SecureTouchPinRequestData secureTouchPinRequestData);

    /**
     * The reader needs a PIN typed on the screen; pinRequestData carries what the PIN pad UI
     * needs.
     */
    void onSoftwarePinRequested(PinRequestData pinRequestData);

    /**
     * The payment can be performed with any of the given applications.
     */
    void onListApplications(EmvApplication[] applications);

    /**
     * The buyer has to pick an account type to continue.
     */
    void onListAccounts(CrPaymentAccountType[] accountTypes);

    /**
     * The payment was approved.
     */
    void onPaymentApproved();

    /**
     * Authorization failed with an error that can be retried.
     */
    void retryableError();

    /**
     * The reader reported that the chip must be used during fallback; the active reader has been
     * released.
     */
    void onUseChipCardDuringFallback();

    /**
     * The reader asks for a magstripe swipe of the chip card, with the kind of fallback.
     */
    void onSwipeChipCardForFallback(CardTender.Card.ChipCardFallbackIndicator fallbackType);

    /**
     * The payment was declined.
     */
    void onPaymentDeclined(StandardMessageResources.MessageResources resources);

    /**
     * A fallback swipe was read and is about to be authorized.
     */
    void onMagSwipeApproved();

    /**
     * Called when authorization cannot start because the transaction has no valid amount-due
     * snapshot.
     */
    void onPaymentAborted();

    /**
     * The payment was ended by the reader or by cancelPayment; cancelMessage holds what to show.
     */
    void onPaymentCanceled(StandardMessageResources.MessageResources cancelMessage);
  }
}
