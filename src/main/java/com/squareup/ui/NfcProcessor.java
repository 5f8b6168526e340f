/*
 * Runs contactless card payments on the tap-capable readers attached to the card reader hub and
 * reacts to what those readers report back. startMonitoring stores a status display and, when no
 * contactless payment is already running, gathers the tap readers into inactiveContactlessReaders
 * and starts a payment on each one that is not blocked by a firmware update. stopMonitoringSoon
 * schedules timeoutReadersRunnable to cancel those payments, and a later startMonitoring or
 * continueMonitoring removes that schedule. Reader callbacks first consult the active card reader
 * so that events from a reader that lost the tap are ignored. They then log the event and hand off
 * to the current NFC error handler, auth delegate or smart payment result handler, cancelling the
 * other readers once one reader claims the card. Declines and terminations drop the payment from
 * the transaction, cancel every contactless payment and request a warning screen.
 */
package com.squareup.ui;

import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.SingleIn;
import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.NfcListener;
import com.squareup.cardreader.PaymentCompletionListener;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.PinRequestListener;
import com.squareup.cardreader.StandardMessageResources;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.container.ContainerTreeKey;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.money.MoneyMath;
import com.squareup.payment.BillPayment;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.Money;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.sonicbranding.SonicBrandingAudioPlayer;
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.buyer.emv.result.EmvNavigateAndAuthorize;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.ui.main.SmartPaymentResultHandler;
import com.squareup.ui.main.errors.ConcreteWarningScreens;
import com.squareup.ui.main.errors.RootReaderWarningScreen;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * Starts contactless payments on all tap-capable readers and routes the resulting NFC reader
 * events to the registered auth delegates, error handlers and smart payment result handlers.
 *
 * <p>
 * {@link #startMonitoring} puts the contactless readers in payment mode. {@link
 * #stopMonitoringSoon} cancels the payments on them shortly afterwards, unless monitoring is
 * started or continued again in the meantime.
 * </p>
 */
@SingleIn(ActivityScope.class)
@Deprecated
public class NfcProcessor implements NfcProcessorInterface, CardReaderHub.CardReaderAttachListener,
    NfcListener, PaymentCompletionListener, PinRequestListener, Scoped {

  /**
   * Delay passed to mainThread.executeDelayed by stopMonitoringSoon; a startMonitoring or
   * continueMonitoring call inside this window cancels the runnable, so the readers keep their
   * payments through a screen change.
   */
  private static final long TIMEOUT_INTERVAL_AFTER_SCREEN_TRANSITION = 500L;

  private final ReaderEventLogger readerEventLogger;
  private final MainThread mainThread;

  private final AccountStatusSettings settings;
  private final Features features;
  private final Res res;
  private final Clock clock;
  private final Transaction transaction;
  private final TenderInEdit tenderInEdit;
  private final CardReaderHub cardReaderHub;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final ActiveCardReader activeCardReader;
  private final CardReaderHubScoper cardReaderHubScoper;
  private final CardReaderListeners cardReaderListeners;
  private final ReaderSessionTracker readerSessionTracker;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final TipDeterminerFactory tipDeterminerFactory;
  private final TenderFactory tenderFactory;
  private final CardReaderPowerMonitor cardReaderPowerMonitor;
  private final DippedCardTracker dippedCardTracker;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final OfflineModeMonitor offlineModeMonitor;

  /**
   * Holds NOOP_STATUS_DISPLAY whenever nothing is monitoring. stopMonitoringSoon and
   * cancelPaymentOnAllContactlessReaders reset it, and startPaymentOnInactiveContactlessReaders
   * refuses to start while it still holds the no-op.
   */
  private NfcStatusDisplay statusDisplay = NOOP_STATUS_DISPLAY;
  /**
   * Built once in the constructor so that the same instance passed to executeDelayed can later be
   * removed with mainThread.cancel.
   */
  private final Runnable timeoutReadersRunnable;
  /**
   * Set when a warning screen is requested and cleared by startMonitoring. While set,
   * showErrorScreen requests nothing, and performPaymentTerminationTasks clears it instead of
   * requesting a second screen.
   */
  private boolean readerWarningScreenAlreadyRequested;
  /**
   * Tap-capable readers on which no payment has been started by this class. Readers are added when
   * attached or cancelled and removed once a payment or refund starts on them or they are
   * detached. The linked set ignores duplicates and starts readers in the order they were added.
   */
  private Set<CardReaderId> inactiveContactlessReaders = new LinkedHashSet<>();

  /**
   * Captured on scope entry, before startPaymentOnInactiveContactlessReaders replaces the PIN
   * listener with this object; cancelPaymentOnAllContactlessReaders puts it back.
   */
  private PinRequestListener originalPinRequestListener;

  /**
   * Each of the three stacked delegates is created with a default inner class defined below.
   * Callbacks call get() at the moment of each event rather than keeping a reference, so a
   * delegate registered later takes effect on the next event.
   */
  private final StackedDelegate<NfcAuthDelegate> authDelegate =
      new StackedDelegate<>(new DefaultNfcAuthDelegate());
  private final StackedDelegate<NfcListenerOverrider> listener =
      new StackedDelegate<>(new DefaultNfcListenerOverrider());
  private final StackedDelegate<SmartPaymentResultHandler> smartPaymentResultDelegate =
      new StackedDelegate<>(new DefaultSmartPaymentResultHandler());
  private final SonicBrandingAudioPlayer sonicBrandingAudioPlayer;
  private final SeparateTenderHandler separateTenderHandler;
  private final ThreadEnforcer threadEnforcer;

  @Inject
  public NfcProcessor(
      ReaderEventLogger readerEventLogger,
      MainThread mainThread,
      AccountStatusSettings settings,
      Features features,
      Res res,
      Clock clock,
      Transaction transaction,
      TenderInEdit tenderInEdit,
      CardReaderHub cardReaderHub,
      CardReaderHubUtils cardReaderHubUtils,
      ActiveCardReader activeCardReader,
      CardReaderHubScoper cardReaderHubScoper,
      CardReaderListeners cardReaderListeners,
      ReaderSessionTracker readerSessionTracker,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      TipDeterminerFactory tipDeterminerFactory,
      TenderFactory tenderFactory,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      DippedCardTracker dippedCardTracker,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      SonicBrandingAudioPlayer sonicBrandingAudioPlayer,
      SeparateTenderHandler separateTenderHandler,
      @Main ThreadEnforcer threadEnforcer,
      OfflineModeMonitor offlineModeMonitor
  ) {
    this.readerEventLogger = readerEventLogger;
    this.mainThread = mainThread;
    this.settings = settings;
    this.features = features;
    this.res = res;
    this.clock = clock;
    this.transaction = transaction;
    this.tenderInEdit = tenderInEdit;
    this.cardReaderHub = cardReaderHub;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.activeCardReader = activeCardReader;
    this.cardReaderHubScoper = cardReaderHubScoper;
    this.cardReaderListeners = cardReaderListeners;
    this.readerSessionTracker = readerSessionTracker;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.tipDeterminerFactory = tipDeterminerFactory;
    this.tenderFactory = tenderFactory;
    this.cardReaderPowerMonitor = cardReaderPowerMonitor;
    this.dippedCardTracker = dippedCardTracker;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.offlineModeMonitor = offlineModeMonitor;

    // cancelPaymentOnAllContactlessReaders also cancels this runnable, so a cancel made elsewhere
    // leaves no timeout pending.
    timeoutReadersRunnable = () -> {
      Timber.tag("NfcProcessor").d("Timed out after stopMonitoringSoon, ending NFC monitoring");
      cancelPaymentOnAllContactlessReaders();
    };

    this.sonicBrandingAudioPlayer = sonicBrandingAudioPlayer;
    this.separateTenderHandler = separateTenderHandler;
    this.threadEnforcer = threadEnforcer;
  }

  /**
   * The original PIN listener is read first, before anything here can replace it. Then this object
   * is registered for reader attach and remove callbacks tied to the scope, and set as the NFC
   * listener.
   */
  @Override public void onEnterScope(MortarScope scope) {
    originalPinRequestListener = cardReaderListeners.getPinRequestListener();
    cardReaderHubScoper.scopeAttachListener(scope, this);
    cardReaderListeners.setNfcListener(this);
  }

  @Override public void onExitScope() {
    // Cancelling first restores the original PIN listener and unsets the completion listener
    // before this object stops receiving NFC events.
    cancelPaymentOnAllContactlessReaders();
    cardReaderListeners.unsetNfcListener(this);
  }

  /**
   * The scope-taking overloads register against a MortarScope. The overloads without a scope are
   * paired with the explicit unregister methods that follow.
   */
  public void registerNfcListener(MortarScope scope,
      final NfcListenerOverrider listenerOverrider) {
    listener.registerDelegate(scope, listenerOverrider);
  }

  public void registerNfcAuthDelegate(MortarScope scope, NfcAuthDelegate nfcAuthDelegate) {
    authDelegate.registerDelegate(scope, nfcAuthDelegate);
  }

  public void registerNfcAuthDelegate(NfcAuthDelegate nfcAuthDelegate) {
    authDelegate.registerDelegate(nfcAuthDelegate);
  }

  public void unregisterNfcAuthDelegate(NfcAuthDelegate nfcAuthDelegate) {
    authDelegate.unregisterDelegate(nfcAuthDelegate);
  }

  public void registerNfcListenerDelegate(NfcListenerOverrider listenerOverrider){
    listener.registerDelegate(listenerOverrider);
  }

  public void unregisterNfcListenerDelegate(NfcListenerOverrider listenerOverrider){
    listener.unregisterDelegate(listenerOverrider);
  }

  public void registerSmartPaymentResultDelegate(SmartPaymentResultHandler handler) {
    smartPaymentResultDelegate.registerDelegate(handler);
  }

  public void unregisterSmartPaymentResultDelegate(SmartPaymentResultHandler handler) {
    smartPaymentResultDelegate.unregisterDelegate(handler);
  }

  public interface DisplaysWarningScreen {
    void showNfcWarningScreen(ContainerTreeKey treeKey);
  }

  /**
   * One method per reader condition. Callbacks reach the current handler only after filtering out
   * events from a reader other than the active one, and the default implementation turns each call
   * into a warning screen.
   */
  public interface NfcErrorHandler {
    void handleInterfaceUnavailable();

    void handleTryAnotherCard();

    void handleActionRequired();

    void handleUnlockDevice();

    void handleCardDeclined();

    void handleCardTapAgain();

    void handleCardTapOneMoreTime();

    void handleCollisionDetected();

    void handleLimitExceededTryAnotherCard();

    void handleLimitExceededInsertCard();

    void handleOnRequestTapCard();
  }

  /**
   * Kept final so that registerErrorListenerForScope can restore it on scope exit; nfcErrorHandler
   * is the handler that callbacks actually use.
   */
  final NfcErrorHandler defaultErrorHandler = new DefaultErrorHandler();
  NfcErrorHandler nfcErrorHandler = defaultErrorHandler;

  /**
   * This method scopes {@code nfcErrorHandler} to {@code scope}.
   * Note: if the scope is exited, {@code nfcErrorHandler} will have no effect.
   */
  public void registerErrorListenerForScope(MortarScope scope,
      final NfcErrorHandler nfcErrorHandler) {
    // Both arguments are checked up front, so the scope listener never installs a null handler.
    Preconditions.nonNull(scope, "scope");
    Preconditions.nonNull(nfcErrorHandler, "nfcErrorHandler");
    // The handler takes effect when the scope is entered. On exit the default is restored,
    // unless a newer handler has taken its place.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        NfcProcessor.this.nfcErrorHandler = nfcErrorHandler;
      }

      @Override public void onExitScope() {
        if (NfcProcessor.this.nfcErrorHandler == nfcErrorHandler) {
          NfcProcessor.this.nfcErrorHandler = defaultErrorHandler;
        }
      }
    });
  }

  /**
   * Returns true if {@link #startMonitoring} can be expected
   * to report an NFC card tap.
   */
  public boolean canUseContactlessReader() {
    // Both the card-acceptance setting and the USE_R12 feature must hold before any reader is
    // examined. It returns true at the first reader that supports taps and is not blocked by a
    // firmware update. For example, a hub with one swipe-only reader and one tap reader awaiting a
    // blocking update gives false, as does an empty hub.
    if (settings.getOnboardingSettings().acceptsCards()
        && features.isEnabled(Features.Feature.USE_R12)) {
      for (CardReader cardReader : cardReaderHub.getCardReaders()) {
        CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
        if (cardReaderInfo.supportsTaps() && !cardReaderInfo.isFirmwareUpdateBlocking()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Start monitoring for contactless cards.
   * <p>
   * Starts a payment on all contactless readers, unless a payment has already started on one.
   */
  public void startMonitoring(NfcStatusDisplay statusDisplay) {
    Timber.tag("NfcProcessor").d("startMonitoring %s", statusDisplay);

    // Clearing the flag lets this round show a new warning screen. Cancelling the timeout before
    // starting keeps a pending stopMonitoringSoon from cancelling the payments started here, and
    // the display is stored first because the start path rejects the no-op display.
    readerWarningScreenAlreadyRequested = false;
    mainThread.cancel(timeoutReadersRunnable);
    this.statusDisplay = statusDisplay;
    // If a payment has already started, don't start a new one.
    if (!cardReaderHubUtils.hasPaymentStartedOnContactlessReader()) {
      startPaymentOnAllContactlessReaders();
    }
  }

  public void startMonitoringWithAutoFieldRestart() {
    // AutoRestarter starts a payment again on inactive readers whenever a reader times out or is
    // added.
    startMonitoring(new AutoRestarter());
  }

  /**
   * Continue monitoring for contactless cards, canceling a pending {@link #stopMonitoringSoon}.
   */
  @Override public void continueMonitoring(String callerId) {
    Timber.tag("NfcProcessor").d("continueMonitoring: %s", callerId);
    // Only removes the pending timeout. The status display, which stopMonitoringSoon already reset
    // to the no-op, is left unchanged.
    mainThread.cancel(timeoutReadersRunnable);
  }

  /**
   * Terminate the current contactless payment soon.  It's not really stopped. Stopping can be
   * canceled by subsequent calls to {@link #startMonitoring}.
   */
  public void stopMonitoringSoon(String callerId) {
    Timber.tag("NfcProcessor").d("stopMonitoringSoon %s", callerId);
    // From now on, reader added, removed and timed-out events no longer reach the previous
    // display, so an AutoRestarter stops restarting during the delay.
    statusDisplay = NOOP_STATUS_DISPLAY;
    mainThread.executeDelayed(timeoutReadersRunnable, TIMEOUT_INTERVAL_AFTER_SCREEN_TRANSITION);
  }

  public void setStatusDisplay(NfcStatusDisplay statusDisplay) {
    // Replaces the display without starting or cancelling any payment.
    this.statusDisplay = statusDisplay;
  }

  private void startPaymentOnInactiveContactlessReaders() {
    startPaymentOnInactiveContactlessReaders(true);
  }

  private void startPaymentOnInactiveContactlessReaders(boolean registerListeners) {
    // Reader state and the listener fields are touched only on the main thread; confine enforces
    // that here.
    threadEnforcer.confine();

    // AutoRestarter passes false because the completion listener was already set when monitoring
    // first started.
    if (registerListeners) {
      listener.get().setPaymentCompletionListener();
    }
    // The PIN listener is switched to this object even when one of the checks below returns
    // without starting a payment.
    cardReaderListeners.setPinRequestListener(this);

    // An empty transaction, or one with no grand total, has nothing to charge, so no reader is
    // started.
    if (transaction.isEmpty() || transaction.getGrandTotal() == null) {
      return;
    }
    Money amount = transaction.getGrandTotal();

    // For a smart card tender inside a split-tender bill, the charge is the tender's amount plus
    // its tip rather than the bill total; for example, 1000 plus a 150 tip starts the readers at
    // 1150, and a null tip counts as nothing through sumNullSafe. An out-of-range amount in either
    // branch returns silently.
    if (transaction.hasSplitTenderBillPayment() && tenderInEdit.isSmartCardTender()) {
      if (!tenderInEdit.requireSmartCardTender().isAmountWithinRange()) {
        return;
      }
      // In split tender flows, charge the card tender's amount plus its tip.
      SmartCardTenderBuilder cardTenderBuilder = tenderInEdit.requireSmartCardTender();
      amount = MoneyMath.sumNullSafe(cardTenderBuilder.getAmount(), cardTenderBuilder.getTip());
    } else if (!transaction.paymentIsWithinRange()) {
      return;
    }

    // A status display must have been set through startMonitoring or setStatusDisplay before
    // readers are started here.
    Preconditions.checkState(statusDisplay != NOOP_STATUS_DISPLAY, "The status display is unset!");
    startPaymentWithAmount(amount.amount);
  }

  /**
   * Use this to start a payment on all the unused contactless readers with a custom amount.
   * This does NOT use {@link Transaction#getGrandTotal()} but the passed amount.
   */
  public void startPaymentOnAllContactlessReadersWithAmount(long amount) {
    // Unlike startMonitoring, this sets no status display, clears no warning flag and skips the
    // transaction range checks. It does nothing when no usable tap reader exists or a reader
    // already owns the payment.
    if (canUseContactlessReader() && !activeCardReader.hasActiveCardReader()) {
      listener.get().setPaymentCompletionListener();
      updateListOfInactiveReaders();
      startPaymentWithAmount(amount);
    }
  }

  /**
   * Use this to start a refund on all the unused contactless readers with a custom amount.
   * This does NOT use {@link Transaction#getGrandTotal()}, but the passed amount.
   **/
  public boolean startRefundOnAllContactlessReadersWithAmount(
      long amount,
      NfcStatusDisplay autoRefundRestartingNfcStatusDisplay
  ) {
    // The display is stored before the check, so it remains in place even when false is returned
    // and no refund starts.
    statusDisplay = autoRefundRestartingNfcStatusDisplay;
    if (canUseContactlessReader() && !activeCardReader.hasActiveCardReader()) {
      listener.get().setPaymentCompletionListener();
      updateListOfInactiveReaders();
      startRefundWithAmount(amount);
      return true;
    } else {
      return false;
    }
  }

  private void startPaymentWithAmount(long amount) {
    // Callers already checked this, but the state check makes the method fail if no tap reader is
    // usable when it runs.
    Preconditions.checkState(canUseContactlessReader(), "NfcProcessor::startPaymentWithAmount "
        + "can't use contactless reader");

    // We have to copy the set in order to remove NFC readers from inactiveContactlessReaders while
    // iterating.
    Collection<CardReaderId> activeReaders = new ArrayList<>();
    // Readers blocked by a firmware update are skipped but stay in the inactive set, so a later
    // start can pick them up once the update no longer blocks.
    for (CardReaderId cardReaderId : inactiveContactlessReaders) {
      CardReader reader = cardReaderHub.getCardReader(cardReaderId);
      CardReaderInfo cardReaderInfo = reader.getCardReaderInfo();
      if (cardReaderInfo.isFirmwareUpdateBlocking()) {
        continue;
      }
      readerSessionTracker.onEmvPaymentStarted(cardReaderId);
      readerEventLogger.logPaymentEvent(cardReaderInfo,
          ReaderEventName.CONTACTLESS_PAYMENT_STARTING_PAYMENT,
          PaymentTimings.EMPTY, transaction.getTenderIdPair());
      // With the ZERO_ARQC_TEST feature on, the amount is replaced by 1 for this reader and every
      // reader after it in the loop.
      if (features.isEnabled(Features.Feature.ZERO_ARQC_TEST)) {
        amount = 1L;
      }
      // In offline mode with EMV support, a store-and-forward payment starts; otherwise a normal
      // payment starts. Both receive the current clock time.
      if (offlineModeMonitor.isInOfflineModeWithEmvSupported()) {
        reader.startStoreAndForwardPayment(amount, clock.getCurrentTimeMillis());
      } else {
        reader.startPayment(amount, clock.getCurrentTimeMillis());
      }
      activeReaders.add(cardReaderId);
      // With AutoRestarter as the display this call does nothing, since that class ignores ready
      // notifications.
      statusDisplay.contactlessReaderReadyForPayment(cardReaderId);
    }
    for (CardReaderId activeReader : activeReaders) {
      inactiveContactlessReaders.remove(activeReader);
    }
  }

  /**
   * Mirrors startPaymentWithAmount but starts refunds. It has no test amount override, no offline
   * branch and no ready notification to the status display.
   */
  private void startRefundWithAmount(long amount) {
    Preconditions.checkState(canUseContactlessReader(), "NfcProcessor::startRefundWithAmount "
        + "can't use contactless reader");

    // We have to copy the set in order to remove NFC readers from inactiveContactlessReaders while
    // iterating.
    Collection<CardReaderId> activeReaders = new ArrayList<>();
    for (CardReaderId cardReaderId : inactiveContactlessReaders) {
      CardReader reader = cardReaderHub.getCardReader(cardReaderId);
      CardReaderInfo cardReaderInfo = reader.getCardReaderInfo();
      if (cardReaderInfo.isFirmwareUpdateBlocking()) {
        continue;
      }
      readerSessionTracker.onEmvPaymentStarted(cardReaderId);
      readerEventLogger.logPaymentEvent(cardReaderInfo,
          ReaderEventName.CONTACTLESS_PAYMENT_STARTING_REFUND,
          PaymentTimings.EMPTY, transaction.getTenderIdPair());
      reader.startRefund(amount, clock.getCurrentTimeMillis());
      activeReaders.add(cardReaderId);
    }
    for (CardReaderId activeReader : activeReaders) {
      inactiveContactlessReaders.remove(activeReader);
    }
  }

  @Override public void cancelPaymentOnAllContactlessReaders() {
    // The display is reset first, and readers that support taps but are not in a payment are
    // skipped. Afterwards the completion listener is unset through the current overrider, the
    // saved PIN listener is restored and any pending timeout is cancelled.
    statusDisplay = NOOP_STATUS_DISPLAY;
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
      if (cardReaderInfo.supportsTaps() && cardReaderInfo.isInPayment()) {
        cancelPaymentOnContactlessReader(cardReader);
      }
    }
    listener.get().unsetPaymentCompletionListener();
    cardReaderListeners.setPinRequestListener(originalPinRequestListener);
    mainThread.cancel(timeoutReadersRunnable);
  }

  /**
   * Called once one reader claims the card, so the remaining readers stop their payments and
   * return to the inactive set while the claiming reader keeps its own.
   */
  void cancelPaymentOnOtherContactlessReaders(CardReaderId activeReaderId) {
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
      if (cardReaderInfo.supportsTaps() && !cardReaderInfo.getCardReaderId().equals(activeReaderId)
          && cardReaderInfo.isInPayment()) {
        cancelPaymentOnContactlessReader(cardReader);
      }
    }
  }

  /**
   * Only tap-capable readers are tracked. Telling the display lets an AutoRestarter start a
   * payment on the newly attached reader at once.
   */
  @Override public void onCardReaderAdded(CardReader cardReader) {
    if (cardReader.getCardReaderInfo().supportsTaps()) {
      CardReaderId cardReaderId = cardReader.getId();
      inactiveContactlessReaders.add(cardReaderId);
      statusDisplay.contactlessReaderAdded(cardReaderId);
    }
  }

  /**
   * Dropping the id keeps a later start from looking up a reader that is no longer in the hub.
   */
  @Override public void onCardReaderRemoved(CardReader cardReader) {
    if (cardReader.getCardReaderInfo().supportsTaps()) {
      CardReaderId cardReaderId = cardReader.getId();
      inactiveContactlessReaders.remove(cardReaderId);
      statusDisplay.contactlessReaderRemoved(cardReaderId);
    }
  }

  /**
   * Guard pattern used by events that end a reader's turn: while some reader is active, the event
   * counts only if unsetting the active reader for this id succeeds, and otherwise it is ignored.
   * Once past the guard, the timed-out reader is cancelled, which returns it to the inactive set,
   * and the display is told, so an AutoRestarter starts it again.
   */
  @Override public void onNfcTimedOut(CardReaderInfo cardReaderInfo, PaymentTimings paymentTimings) {
    if (activeCardReader.hasActiveCardReader() && !activeCardReader.unsetActiveCardReader(
        cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_COMPLETE_TIMEOUT,
        paymentTimings, transaction.getTenderIdPair());
    CardReaderId timedOutReaderId = cardReaderInfo.getCardReaderId();
    CardReader timedOutReader = cardReaderHub.getCardReader(timedOutReaderId);
    cancelPaymentOnContactlessReader(timedOutReader);
    statusDisplay.contactlessReaderTimedOut(timedOutReaderId);
  }

  @Override public void onNfcInterfaceUnavailable(CardReaderInfo cardReaderInfo) {
    // Guard pattern for events that only report a condition: they are ignored when a different
    // reader owns the payment, and proceed when no reader or this reader is active.
    if (activeCardReader.isOtherActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_FALLBACK_INSERT_OR_SWIPE, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    nfcErrorHandler.handleInterfaceUnavailable();
    // Drop the current payment so the flow can start over.
    if (!tenderInEdit.isEditingTender()) {
      if (features.isEnabled(Features.Feature.STRONG_CUSTOMER_AUTHENTICATION)) {
        dropLastPaymentAndPrepareForNextPayment("NfcProcessor#onNfcInterfaceUnavailable");
      }
    }
  }

  @Override public void onNfcTryAnotherCard(CardReaderInfo cardReaderInfo) {
    if (activeCardReader.isOtherActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    // The other readers are cancelled before the event is logged and handled, so only this reader
    // is left running.
    cancelPaymentOnOtherContactlessReaders(cardReaderInfo.getCardReaderId());
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_CARD_ERROR_TRY_ANOTHER_CARD, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    nfcErrorHandler.handleTryAnotherCard();
  }

  @Override public void onNfcAuthorizationRequestReceived(CardReaderInfo cardReaderInfo,
      byte[] authorizationData, CardInfo cardInfo) {
    // Guard pattern for events that claim a reader: setActiveCardReader returns false when another
    // reader already owns the payment, and the event is then ignored.
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    cancelPaymentOnOtherContactlessReaders(cardReaderInfo.getCardReaderId());
    NfcAuthData nfcAuthData = new NfcAuthData(cardReaderInfo, authorizationData, cardInfo);
    // The current auth delegate decides how to continue; the default one below picks between SCA
    // re-authorization, continuing a tender with a tip, and a new buyer flow.
    authDelegate.get().onNfcAuthorizationRequestReceived(nfcAuthData);
  }

  @Override public void onAudioVisualRequest(CrAudioVisualId id) {
    // The item client id is read at the moment of the request and passed along with the audio id.
    sonicBrandingAudioPlayer.playSonicBrandingAudio(id, transaction.peekItemClientId());
  }

  /**
   * Unlike onNfcPresentCardAgain, this always drops the payment after the handler runs, so the
   * next tap starts over.
   */
  @Override public void onIssuerRequestedPresentCardAgain(CardReaderInfo cardReaderInfo) {
    if (activeCardReader.hasActiveCardReader()
        && !activeCardReader.unsetActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_ISSUER_PRESENT_AGAIN,
        PaymentTimings.EMPTY, transaction.getTenderIdPair());
    nfcErrorHandler.handleCardTapOneMoreTime();
    // Drop the current payment so the flow can start over.
    dropLastPaymentAndPrepareForNextPayment("NfcProcessor#onIssuerRequestedPresentCardAgain");
  }

  /**
   * Only the handler reacts here; the payment and the active reader's other state are left alone
   * after the guard.
   */
  @Override public void onNfcPresentCardAgain(CardReaderInfo cardReaderInfo) {
    if (activeCardReader.hasActiveCardReader()
        && !activeCardReader.unsetActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_ERROR_PRESENT_AGAIN,
        PaymentTimings.EMPTY, transaction.getTenderIdPair());
    nfcErrorHandler.handleCardTapAgain();
  }

  @Override public void onNfcActionRequired(CardReaderInfo cardReaderInfo) {
    // Action required claims this reader as the active one before the handler runs, so later
    // events from other readers are filtered out.
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_ACTION_REQUIRED,
        PaymentTimings.EMPTY, transaction.getTenderIdPair());
    nfcErrorHandler.handleActionRequired();
  }

  @Override public void onNfcUnlockDevice(CardReaderInfo cardReaderInfo) {
    // Like action required, this claims the reader before asking the handler to prompt for an
    // unlock.
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_UNLOCK_DEVICE,
        PaymentTimings.EMPTY, transaction.getTenderIdPair());
    nfcErrorHandler.handleUnlockDevice();
  }

  @Override public void onNfcCollisionDetected(CardReaderInfo cardReaderInfo) {
    // Reported only for the active reader, or when none is active.
    if (activeCardReader.isOtherActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_MULTIPLE_CARDS,
        PaymentTimings.EMPTY, transaction.getTenderIdPair());
    nfcErrorHandler.handleCollisionDetected();
  }

  @Override public void onNfcLimitExceededTryAnotherCard(CardReaderInfo cardReaderInfo) {
    // Same guard as collision detection; the handler decides how to steer the buyer to another
    // card.
    if (activeCardReader.isOtherActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_LIMIT_EXCEEDED_TRY_ANOTHER_CARD, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    nfcErrorHandler.handleLimitExceededTryAnotherCard();
  }

  @Override public void onNfcLimitExceededInsertCard(CardReaderInfo cardReaderInfo) {
    // Same guard; the handler steers the buyer to inserting the card.
    if (activeCardReader.isOtherActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_LIMIT_EXCEEDED_INSERT_CARD, PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    nfcErrorHandler.handleLimitExceededInsertCard();
  }

  @Override public void onRequestTapCard(CardReaderInfo cardReaderInfo) {
    // Events from magnetic stripe readers are dropped before any tracking happens.
    if (cardReaderInfo.getReaderType() == CardData.ReaderType.MCR) {
      // Mag stripe reader should never request a tap.
      return;
    }
    CardReaderId cardReaderId = cardReaderInfo.getCardReaderId();
    // The dipped card tracker is told before the active-reader check, so it is updated even when
    // another reader owns the payment.
    dippedCardTracker.onEmvTransactionCompleted(cardReaderId);

    if (activeCardReader.isOtherActiveCardReader(cardReaderId)) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo, ReaderEventName.PAYMENT_CARD_MUST_TAP,
        PaymentTimings.EMPTY, transaction.getTenderIdPair());
    nfcErrorHandler.handleOnRequestTapCard();
  }

  @Override
  public void onPaymentApproved(
      CardReaderInfo cardReaderInfo,
      byte[] tmnResponse,
      CrPaymentStandardMessage messageCode,
      boolean wasArqcPaymentQualifier,
      PaymentTimings paymentTimings) {
    // Approval is accepted only on the ARQC path; any other approval throws IllegalStateException.
    if (!wasArqcPaymentQualifier) {
      throw new IllegalStateException("How can you get payment approval before auth with NFC?");
    }
    Preconditions.checkState(!activeCardReader.hasActiveCardReader(),
        "NfcProcessor::onPaymentApproved "
        + "no active card reader");

    // We have to autostart smart card tender.
    if (!tenderInEdit.isSmartCardTender()) {
      BillPayment payment = transaction.startSingleTenderBillPayment();
      SmartCardTenderBuilder smartCardTenderBuilder =
          tenderFactory.createSmartCard();
      smartCardTenderBuilder.setAmount(payment.getRemainingAmountDue());
      smartCardTenderBuilder.setSmartCardEntryMethod(CardTender.Card.EntryMethod.CONTACTLESS);
      tenderInEdit.editTender(smartCardTenderBuilder);
    }

    // The offline approval result goes to the current result delegate, then a power status request
    // and the log follow.
    SmartPaymentResult result = smartPaymentFlowStarter
        .getBuyerFlowWithOfflineApprovalResult(cardReaderInfo, tmnResponse);
    smartPaymentResultDelegate.get().handleSmartPaymentResult(result);
    cardReaderPowerMonitor.requestPowerStatus(cardReaderInfo.getCardReaderId());
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_COMPLETE_APPROVED_OFFLINE,
        paymentTimings, transaction.getTenderIdPair());
  }

  @Override
  public void onPaymentReversed(
      CardReaderInfo cardReaderInfo,
      byte[] tmnResponse,
      CrPaymentStandardMessage messageCode,
      PaymentTimings paymentTimings) {
    // A reversal reaching this listener always throws, stopping the flow with
    // IllegalStateException.
    throw new IllegalStateException("How can you get payment reversed before auth with NFC?");
  }

  @Override
  public void onPaymentDeclined(CardReaderInfo cardReaderInfo,
      byte[] tmnResponse,
      CrPaymentStandardMessage messageCode, PaymentTimings paymentTimings) {

    // Same end-of-turn guard as onNfcTimedOut; a decline from a reader other than the active one
    // is ignored.
    if (activeCardReader.hasActiveCardReader() && !activeCardReader.unsetActiveCardReader(
        cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_COMPLETE_DECLINED,
        paymentTimings, transaction.getTenderIdPair());
    cardReaderPowerMonitor.requestPowerStatus(cardReaderInfo.getCardReaderId());
    // The decline drops the payment, cancels every contactless reader and, unless a screen was
    // already requested, shows a declined warning built from messageCode.
    performPaymentTerminationTasks(ReaderWarningType.PAYMENT_DECLINED, messageCode);
  }

  @Override
  public void onPaymentTerminated(CardReaderInfo cardReaderInfo, CrPaymentStandardMessage messageCode,
      PaymentTimings paymentTimings) {
    // Same guard as a decline, but the warning screen type is PAYMENT_CANCELED and no power status
    // is requested.
    if (activeCardReader.hasActiveCardReader() && !activeCardReader.unsetActiveCardReader(
        cardReaderInfo.getCardReaderId())) {
      return;
    }
    readerEventLogger.logPaymentEvent(cardReaderInfo,
        ReaderEventName.CONTACTLESS_PAYMENT_COMPLETE_TERMINATED,
        paymentTimings, transaction.getTenderIdPair());
    performPaymentTerminationTasks(ReaderWarningType.PAYMENT_CANCELED, messageCode);
  }

  @Override
  public void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReaderInfo,
      SwipeEvents.SuccessfulSwipe swipe) {
    // A swipe that ends the contactless payment is treated as a termination carrying the
    // magnetic-stripe standard message, with empty timings.
    onPaymentTerminated(cardReaderInfo, CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_USE_MAG_STRIP,
        PaymentTimings.EMPTY);
  }

  /**
   * The argument is only the reason string passed on to dropPaymentOrTender.
   */
  private void dropLastPaymentAndPrepareForNextPayment(String nfcAuthorizationRequestReceived) {
    BillPayment payment = transaction.asBillPayment();
    BaseTender lastTender = null;
    // The last tender is read before the drop removes it, so its tip and tip percentage can be
    // carried into the tender in edit for the next attempt.
    if (payment != null && payment.hasLastAddedTender()) {
      lastTender = payment.requireLastAddedTender();
    }
    transaction.dropPaymentOrTender(true, CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
        nfcAuthorizationRequestReceived);
    if (lastTender != null) {
      tenderInEdit.prepareExistingTip(lastTender.getTip(), lastTender.getTipPercentage());
    }

    // If there's a partial tender consume it and start a new
    // split tender to make sure we drop any sub payments and start from scratch.
    if (transaction.hasSplitTenderBillPayment()) {
      separateTenderHandler.createSplitTender(transaction.getTenderAmountDue());
    }
  }

  /**
   * Refreshes the inactive set from the hub before starting. Nothing happens when no tap reader is
   * usable or a reader already owns the payment.
   */
  private void startPaymentOnAllContactlessReaders() {
    threadEnforcer.confine();

    if (canUseContactlessReader() && !activeCardReader.hasActiveCardReader()) {
      updateListOfInactiveReaders();
      startPaymentOnInactiveContactlessReaders();
    }
  }

  private void cancelPaymentOnContactlessReader(CardReader cardReader) {
    // Like the start paths, cancellation is confined to the main thread.
    threadEnforcer.confine();

    // When contactless use is unavailable this returns before anything changes, so the reader is
    // not put back into the inactive set.
    if (!canUseContactlessReader()) {
      return;
    }
    // The session tracker is told before the in-payment check, so it hears about termination even
    // when the reader had no payment to cancel.
    readerSessionTracker.onEmvPaymentTerminated(cardReader.getId());
    if (cardReader.getCardReaderInfo().isInPayment()) {
      cardReader.cancelPayment();
    }
    CardReaderId cardReaderId = cardReader.getId();
    // The reader rejoins the inactive set and loses active status, so the next start includes it
    // again.
    inactiveContactlessReaders.add(cardReaderId);
    activeCardReader.unsetActiveCardReader(cardReaderId);
  }

  private void updateListOfInactiveReaders() {
    // Every tap-capable reader is added; the set ignores ones already present. The state checks
    // fail if any tap reader has a card present or is already in a payment, so callers must first
    // make sure no payment is running.
    for (CardReader reader : cardReaderHub.getCardReaders()) {
      CardReaderInfo cardReaderInfo = reader.getCardReaderInfo();
      if (cardReaderInfo.supportsTaps()) {
        CardReaderId cardReaderId = reader.getId();
        Preconditions.checkState(!cardReaderInfo.isCardPresent(),
            "Reader %s has a card present. We shouldn't start an NFC payment on it.",
            cardReaderInfo);
        Preconditions.checkState(!cardReaderInfo.isInPayment(),
            "Reader %s is already processing a payment",
            cardReaderId);
        inactiveContactlessReaders.add(cardReaderId);
      }
    }
  }

  private void showErrorScreen(RegisterTreeKey errorScreen) {
    // Request a reader warning screen at most once until monitoring starts again.
    if (readerWarningScreenAlreadyRequested) {
      return;
    }
    // The completion listener is set to this object directly, bypassing the listener overrider, so
    // decline and termination callbacks come here while the screen is up.
    cardReaderListeners.setPaymentCompletionListener(this);
    readerWarningScreenAlreadyRequested = true;
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ReaderIssueScreenRequest.ShowNfcWarningScreen(errorScreen));
  }

  /**
   * Dropping the payment and cancelling all readers come first, which also resets the display and
   * listeners. If a screen was already requested, for example a tap-again screen earlier in this
   * payment, the flag is cleared and no second screen is shown; otherwise a root warning screen is
   * built from the glyph, title and message tied to messageCode.
   */
  private void performPaymentTerminationTasks(ReaderWarningType type, CrPaymentStandardMessage messageCode) {
    transaction.dropPaymentOrTender(
        true, CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
        "NfcProcessor#performPaymentTerminationTasks");
    cancelPaymentOnAllContactlessReaders();
    if (readerWarningScreenAlreadyRequested) {
      readerWarningScreenAlreadyRequested = false;
      return;
    }
    readerWarningScreenAlreadyRequested = true;
    StandardMessageResources.MessageResources messageResources =
        StandardMessageResources.forMessage(messageCode);
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ReaderIssueScreenRequest.ShowNfcWarningScreen(
            new RootReaderWarningScreen(type, messageResources.getGlyph(),
                messageResources.getTitle(res), messageResources.getMessage(res))));
  }

  /**
   * Returns the live set rather than a copy, so changes the caller makes alter which readers the
   * next start uses.
   */
  final Set<CardReaderId> peekInactiveContactlessReaders() {
    return inactiveContactlessReaders;
  }

  @Override public void onHardwarePinRequested(CardReaderInfo cardInfo, SecureTouchPinRequestData data) {
    // Claims the reader, cancels the others and hands the hardware PIN request result to the
    // current result delegate.
    if (!activeCardReader.setActiveCardReader(cardInfo.getCardReaderId())) {
      return;
    }
    cancelPaymentOnOtherContactlessReaders(cardInfo.getCardReaderId());

    SmartPaymentResult result = smartPaymentFlowStarter
        .getContactlessTenderHardwarePinRequest(cardInfo.getCardReaderId(), data);

    smartPaymentResultDelegate.get().handleSmartPaymentResult(result);
  }

  @Override
  public void onSoftwarePinRequested(CardReaderInfo cardReaderInfo, PinRequestData pinRequestData) {
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }
    cancelPaymentOnOtherContactlessReaders(cardReaderInfo.getCardReaderId());
    SmartPaymentResult result;
    // The pre-auth single-tender PIN flow is used only when pre-auth tipping is on and the
    // transaction's tip settings are enabled; otherwise the plain contactless PIN request flow is
    // used.
    if (tipDeterminerFactory.usePreAuthTipping() && transaction.getTipSettings().isEnabled()) {
      result = smartPaymentFlowStarter.getPreAuthContactlessSingleTenderPinRequest(pinRequestData);
    } else {
      result = smartPaymentFlowStarter.getContactlessTenderPinRequest(pinRequestData);
    }
    smartPaymentResultDelegate.get().handleSmartPaymentResult(result);
  }

  /**
   * Per-reader notifications sent by the attach, detach, timeout and payment-start paths above.
   */
  public interface NfcStatusDisplay {
    void contactlessReaderAdded(CardReaderId cardReaderId);

    void contactlessReaderRemoved(CardReaderId cardReaderId);

    void contactlessReaderTimedOut(CardReaderId cardReaderId);

    void contactlessReaderReadyForPayment(CardReaderId cardReaderId);
  }

  /**
   * Placeholder held while nothing monitors; it also serves as the sentinel the start path checks
   * against.
   */
  private static final NfcStatusDisplay NOOP_STATUS_DISPLAY = new NfcStatusDisplay() {
    @Override public void contactlessReaderAdded(CardReaderId cardReaderId) {
    }

    @Override public void contactlessReaderRemoved(CardReaderId cardReaderId) {
    }

    @Override public void contactlessReaderTimedOut(CardReaderId cardReaderId) {
    }

    @Override public void contactlessReaderReadyForPayment(CardReaderId cardReaderId) {
    }
  };

  /**
   * Restarts on timeout and on attach without registering listeners again.
   * startPaymentOnInactiveContactlessReaders still returns early for an empty or out-of-range
   * transaction, and its display check passes because this object is the current display.
   */
  private class AutoRestarter implements NfcStatusDisplay {
    @Override public void contactlessReaderTimedOut(CardReaderId cardReaderId) {
      startPaymentOnInactiveContactlessReaders(false);
    }

    @Override public void contactlessReaderAdded(CardReaderId cardReaderId) {
      startPaymentOnInactiveContactlessReaders(false);
    }

    @Override public void contactlessReaderReadyForPayment(CardReaderId cardReaderId) {
    }

    @Override public void contactlessReaderRemoved(CardReaderId cardReaderId) {
    }
  }

  /**
   * Each condition maps to one warning screen through showErrorScreen, so only the first screen of
   * a monitoring round is requested.
   */
  class DefaultErrorHandler implements NfcErrorHandler {
    @Override public void handleInterfaceUnavailable() {
      showErrorScreen(ConcreteWarningScreens.NfcInterfaceUnavailable.INSTANCE);
    }

    @Override public void handleTryAnotherCard() {
      showErrorScreen(ConcreteWarningScreens.NfcCallYourBank.INSTANCE);
    }

    @Override public void handleActionRequired() {
      showErrorScreen(ConcreteWarningScreens.NfcActionRequired.INSTANCE);
    }

    @Override public void handleUnlockDevice() {
      showErrorScreen(ConcreteWarningScreens.NfcUnlockDevice.INSTANCE);
    }

    @Override public void handleCardDeclined() {
      showErrorScreen(ConcreteWarningScreens.NfcCardDeclined.INSTANCE);
    }

    @Override public void handleCardTapAgain() {
      showErrorScreen(ConcreteWarningScreens.NfcTapAgain.INSTANCE);
    }

    @Override public void handleCardTapOneMoreTime() {
      showErrorScreen(ConcreteWarningScreens.NfcTapOneMoreTime.INSTANCE);
    }

    @Override public void handleCollisionDetected() {
      showErrorScreen(ConcreteWarningScreens.NfcCollisionDetected.INSTANCE);
    }

    @Override public void handleLimitExceededTryAnotherCard() {
      showErrorScreen(ConcreteWarningScreens.NfcContactlessLimitExceededTryAnotherCard.INSTANCE);
    }

    @Override public void handleLimitExceededInsertCard() {
      showErrorScreen(ConcreteWarningScreens.NfcContactlessLimitExceededInsertCard.INSTANCE);
    }

    @Override public void handleOnRequestTapCard() {
      showErrorScreen(ConcreteWarningScreens.NfcRequestTapCard.INSTANCE);
    }
  }

  class DefaultNfcAuthDelegate implements NfcAuthDelegate {
    /**
     * With STRONG_CUSTOMER_AUTHENTICATION on and a smart card tender in flight, the new
     * authorization data is written into that tender and the flow navigates to re-authorize. Next,
     * a smart card tender in edit that already has a tip continues that tender. Anything else
     * starts a fresh contactless tender in the buyer flow.
     */
    @Override public void onNfcAuthorizationRequestReceived(NfcAuthData authData) {
      BillPayment payment = transaction.asBillPayment();
      if (features.isEnabled(Features.Feature.STRONG_CUSTOMER_AUTHENTICATION)
          && payment != null && payment.hasTenderInFlight()
          && payment.hasSmartCardTenderInFlight()) {
        payment.updateSmartCardTenderInFlightCardData(authData.authorizationData);
        smartPaymentFlowStarter.navigateForSmartPaymentResult(
            new EmvNavigateAndAuthorize(authData.cardReaderInfo, true));
      } else if (tenderInEdit.isEditingTender()
          && tenderInEdit.isSmartCardTender()
          && tenderInEdit.asAcceptsTips().getTip() != null) {
        SmartPaymentResult result = smartPaymentFlowStarter
            .getContinueContactlessTenderMaybeAfterErrorResult(authData.cardReaderInfo,
                authData.authorizationData,
                authData.cardInfo);
        smartPaymentFlowStarter.navigateForSmartPaymentResult(result);
      } else {
        // Otherwise do that authorization, throwing out any tender continuation information.
        SmartPaymentResult result = smartPaymentFlowStarter
            .getContactlessTenderInBuyerFlowResult(authData.cardReaderInfo,
                authData.authorizationData,
                authData.cardInfo);
        smartPaymentFlowStarter.navigateForSmartPaymentResult(result);
      }
    }
  }

  public interface NfcAuthDelegate {
    void onNfcAuthorizationRequestReceived(NfcAuthData authData);
  }

  public interface NfcListenerOverrider {
    void setPaymentCompletionListener();

    void unsetPaymentCompletionListener();
  }

  /**
   * The default overrider registers this processor as the payment completion listener.
   */
  class DefaultNfcListenerOverrider implements NfcListenerOverrider {
    @Override public void setPaymentCompletionListener() {
      cardReaderListeners.setPaymentCompletionListener(NfcProcessor.this);
    }

    @Override public void unsetPaymentCompletionListener() {
      // Only unsets when this processor is still the registered listener, so a listener installed
      // by someone else stays in place.
      if (cardReaderListeners.getPaymentCompletionListener() == NfcProcessor.this) {
        cardReaderListeners.unsetPaymentCompletionListener();
      }
    }
  }

  /**
   * Without a registered handler, results simply navigate through the smart payment flow starter.
   */
  private class DefaultSmartPaymentResultHandler implements SmartPaymentResultHandler {
    @Override public void handleSmartPaymentResult(SmartPaymentResult result) {
      smartPaymentFlowStarter.navigateForSmartPaymentResult(result);
    }
  }
}
