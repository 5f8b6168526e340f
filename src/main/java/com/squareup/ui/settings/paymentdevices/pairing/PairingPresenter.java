/*
 * Runs the pairing screen for Bluetooth LE card readers: while Bluetooth is on and the activity is
 * visible it searches for readers, lists the ones not already known, and pairs with one. The first
 * reader found is paired automatically, at once or after WAIT_DELAY_MS when waiting for more
 * readers, until a failure or rejection switches to manual selection from the list. Pairing
 * results are kept only for the selected reader's address and are held until at least
 * WAIT_DELAY_MS after pairing began. Success either opens a confirmation screen or leaves the
 * pairing flow. Failure shows a warning, forgets the reader and searches again. Listeners are
 * registered on entering the Mortar scope and removed by stopListening when the card finishes or
 * the scope exits.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.os.Bundle;

import com.squareup.analytics.ReaderEventName;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.caller.ProgressPopup.Progress;
import com.squareup.cardreader.BlePairingListener;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.ble.BleEventLogFilter;
import com.squareup.cardreader.ble.BluetoothStatusListener;
import com.squareup.cardreader.ble.BluetoothStatusReceiver;
import com.squareup.cardreader.dipper.LegacyReaderUiEventSink;
import com.squareup.cardreaders.CardreaderIdentifier;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.container.Flows;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBar.Config;
import com.squareup.mortar.PopupPresenter;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardData.ReaderType;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.PairingConfirmationScreen;
import com.squareup.ui.settings.paymentdevices.TutorialPopup.ButtonTap;
import com.squareup.util.Clock;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningStrings;

import flow.Flow;

import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Qualifier;
import javax.inject.Scope;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.cardreaders.CardreadersUtilKt.asCardreaderIdentifier;
import static com.squareup.cardreaders.CardreadersUtilKt.asNewlyDiscoveredCardreaderIdentifier;
import static com.squareup.cardreaders.CardreadersUtilKt.getCardreader;
import static com.squareup.glyph.GlyphTypeface.Glyph.BACK_ARROW;
import static com.squareup.glyph.GlyphTypeface.Glyph.X;
import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;

/**
 * Receives Bluetooth on/off changes, pairing results and activity visibility changes; each
 * registration happens in onEnterScope.
 */
public class PairingPresenter extends ViewPresenter<PairingView> implements BluetoothStatusListener,
    BlePairingListener, ActivityVisibilityPresenter.Listener {

  /**
   * Tells forgetReaderAndMaybeRetry whether to search again: a failure or a rejected confirmation
   * retries, while Bluetooth turning off does not, since the card is then closed.
   */
  private enum RetryMode {
    RETRY, DO_NOT_RETRY,
  }

  @Qualifier @Target({ FIELD, METHOD, PARAMETER }) public @interface PairingWirelessSearcher {
  }

  /**
   * Marks the injected boolean that turns on both the delayed start of automatic pairing and the
   * chance of a confirmation screen.
   */
  @Qualifier
  @Target({ METHOD, PARAMETER, FIELD })
  public @interface WaitForAdditionalReaders {
  }

  /**
   * The scope represents the duration of pairing process, from initial scanning to pairing
   * confirmation (if needed).
   */
  @Scope public @interface SharedScope {
  }

  /**
   * One shared instance, so a delayed run scheduled by beginPairing can be cancelled by stopSearch
   * through mainThread.cancel. It reads selectedWirelessConnection, so beginPairing sets that
   * field before running or scheduling it.
   */
  private final Runnable beginPairingRunnable = new Runnable() {
    @Override public void run() {
      // Searching stops before connecting, so no more readers join the list once pairing really
      // starts.
      wirelessSearcher.stopSearch();

      // This start time is the base for the minimum wait in pairingResultAfterMinimumDelay, taken
      // when pairing actually starts rather than when it was scheduled.
      pairingStartTime = clock.getCurrentTimeMillis();
      wirelessPairingEventListener.startedPairing(readerType, selectedWirelessConnection);

      switch (readerType) {
        case R12:
          // Kept so forgetReaderAndMaybeRetry can forget this reader if pairing fails or is
          // rejected.
          newlyCreatedCardreaderIdentifier = asNewlyDiscoveredCardreaderIdentifier(selectedWirelessConnection);
          cardreaders.connect(newlyCreatedCardreaderIdentifier);
          break;
        default:
          // Only R12 readers can be paired here; any other injected reader type fails when pairing
          // begins.
          throw new IllegalStateException("Unrecognized ReaderTypee: " + readerType);
      }
    }
  };

  // Presenter Regular Dependencies
  private final BluetoothUtils bluetoothUtils;
  private final WirelessSearcher wirelessSearcher;
  private final BluetoothStatusReceiver bluetoothStatusReceiver;
  private final Cardreaders cardreaders;
  private final CardReaderListeners cardReaderListeners;
  private final CardReaderMessages cardReaderMessages;
  private final Clock clock;
  private final Res res;
  private final BleEventLogFilter bleEventLogFilter;
  private final WirelessPairingEventListener wirelessPairingEventListener;
  private final LegacyReaderUiEventSink readerUiEventSink;
  private final ApiReaderSettingsController apiReaderSettingsController;
  private final Flow flow;
  private final PopupPresenter<Progress, Void> progressPopup;
  private final NoResultPopupPresenter<Warning> pairingFailurePopup;
  private final MainThread mainThread;
  /**
   * When true, automatic pairing waits WAIT_DELAY_MS so other nearby readers can be discovered,
   * and a success with more than one reader listed asks for confirmation.
   */
  private final boolean waitForAdditionalReaders;
  private final CardData.ReaderType readerType;
  private final ActivityVisibilityPresenter activityVisibilityPresenter;
  /**
   * Readers found in the current search, not counting ones already known to cardreaders.
   * stopSearch clears it, and the view reads it through getWirelessConnections.
   */
  private final List<WirelessConnection> wirelessConnections;
  /**
   * Taken in onEnterScope and released in onExitScope; logging before entering the scope would hit
   * a null logger.
   */
  private BleEventLogFilter.ContextualBleLogger bleLogger;


  // Presenter Internal State
  private Runnable pendingPairingResult;
  /**
   * The reader being paired. beginPairing sets it and forgetReaderAndMaybeRetry clears it. Pairing
   * callbacks are matched against its address.
   */
  private WirelessConnection selectedWirelessConnection;
  /**
   * Identifier created for the R12 connect. Forgetting uses it to undo a pairing that failed or
   * was rejected.
   */
  private CardreaderIdentifier.BleCardreaderIdentifier newlyCreatedCardreaderIdentifier;

  /**
   * Clock time in milliseconds at which beginPairingRunnable last ran.
   */
  private long pairingStartTime;
  /**
   * Taken from the Mortar scope and passed to PairingConfirmationScreen.
   */
  private RegisterTreeKey screenKey;
  /**
   * Starts false, so the first reader found is paired automatically. forgetReaderAndMaybeRetry is
   * the only place that changes it, always to true. After that, found readers are only listed and
   * no confirmation is asked for.
   */
  private boolean shouldManuallySelectReader = false;

  @Inject public PairingPresenter(
      BluetoothUtils bluetoothUtils,
      WirelessSearcher wirelessSearcher,
      BluetoothStatusReceiver bluetoothStatusReceiver,
      Cardreaders cardreaders,
      CardReaderListeners cardReaderListeners,
      CardReaderMessages cardReaderMessages,
      CardReaderOracle cardReaderOracle,
      Clock clock,
      Res res,
      BleEventLogFilter bleEventLogFilter,
      LegacyReaderUiEventSink readerUiEventSink,
      MainThread mainThread,
      @WaitForAdditionalReaders boolean waitForAdditionalReaders,
      ReaderType readerType,
      ActivityVisibilityPresenter activityVisibilityPresenter,
      ApiReaderSettingsController apiReaderSettingsController,
      Flow flow) {
    this.bluetoothUtils = bluetoothUtils;
    this.wirelessSearcher = wirelessSearcher;
    this.bluetoothStatusReceiver = bluetoothStatusReceiver;
    this.cardreaders = cardreaders;
    this.cardReaderListeners = cardReaderListeners;
    this.cardReaderMessages = cardReaderMessages;
    this.clock = clock;
    this.res = res;
    this.bleEventLogFilter = bleEventLogFilter;
    // Pairing start and failure are reported to the listener supplied by the oracle.
    this.wirelessPairingEventListener = cardReaderOracle.getPairingEventListener();
    this.readerUiEventSink = readerUiEventSink;
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.flow = flow;
    // Both popups are built here, so the view can fetch them before the scope is entered.
    this.progressPopup = this.buildProgressPopup();
    this.pairingFailurePopup = this.buildFailurePopup();
    this.mainThread = mainThread;
    this.waitForAdditionalReaders = waitForAdditionalReaders;
    this.readerType = readerType;
    this.activityVisibilityPresenter = activityVisibilityPresenter;
    this.wirelessConnections = new ArrayList<>();
  }

  // Callbacks from super

  @Override protected void onEnterScope(MortarScope scope) {
    bleLogger = bleEventLogFilter.getLogger();
    bluetoothStatusReceiver.addBluetoothStatusListener(this);
    cardReaderListeners.addBlePairingListener(this);
    activityVisibilityPresenter.register(scope, this);
    // The screen key must be set before a success can open the confirmation screen.
    screenKey = RegisterTreeKey.get((scope));
  }

  /**
   * Unregisters listeners, cancels any delayed pairing start or result, and dismisses the progress
   * popup, so nothing acts on this presenter after its scope ends.
   */
  @Override protected void onExitScope() {
    bleEventLogFilter.releaseLogger(bleLogger);
    stopListening();
    stopSearch();
    // Turns reader HUDs back on; handlePairingSuccessAfterMinimumDelay silences them for the
    // confirmation screen.
    readerUiEventSink.silenceReaderHuds(false);
    progressPopup.dismiss();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder();

    // A Reader SDK settings request shows a back arrow; otherwise an X closes the card. Both run
    // finishCard.
    GlyphTypeface.Glyph glyph = apiReaderSettingsController.isApiReaderSettingsRequest() ? BACK_ARROW : X;
    Config config = builder //
        .setUpButtonGlyphAndText(glyph,
            res.getString(com.squareup.cdx.blepairing.R.string.pairing_screen_title))
        .showUpButton(() -> finishCard())
        .build();
    getView().getActionBar().setConfig(config);
  }

  @Override public void onBluetoothEnabled() {
    // startSearch does nothing if a search is already running.
    startSearch();
  }

  /**
   * Turning Bluetooth off ends pairing: any partly paired reader is forgotten without a new
   * search, and the card closes.
   */
  @Override public void onBluetoothDisabled() {
    stopSearch();
    forgetReaderAndMaybeRetry(RetryMode.DO_NOT_RETRY);
    finishCard();
  }

  ReaderType getReaderType() {
    return readerType;
  }

  /**
   * Called for each reader the search emits. The empty-list check runs before the reader is added,
   * so only the first reader of a search can start automatic pairing. For example, in wait mode
   * reader A schedules pairing and the list becomes [A]; if B arrives within WAIT_DELAY_MS the
   * list becomes [A, B] and A is still paired. Without wait mode, pairing runs at once and its
   * stopSearch clears the list before A is added, leaving [A].
   */
  private void onReaderFound(WirelessConnection wirelessConnection) {
    bleLogger.logEvent(ReaderEventName.BLE_PAIRING_READER_DISCOVERED, wirelessConnection);

    if (getCardreader(cardreaders.getCardreadersState(), asCardreaderIdentifier(wirelessConnection))
        != null) {
      // This device is already paired, so ignore it.
      return;
    }

    if (wirelessConnections.isEmpty() && !shouldManuallySelectReader()) {
      // The first time a reader is found, we automatically begin pairing.
      bleLogger.logEvent(ReaderEventName.BLE_PAIRING_BEGIN_AUTOMATICALLY, wirelessConnection);
      beginPairing(wirelessConnection, waitForAdditionalReaders);
    }

    wirelessConnections.add(wirelessConnection);
    notifyDataSetChanged();
  }

  /**
   * Success for any other address is ignored, so a reader other than the selected one cannot
   * finish the card.
   */
  @Override public void onPairingSuccess(WirelessConnection wirelessConnection) {
    if (!isSameReader(wirelessConnection)) return;

    pairingResultAfterMinimumDelay(this::handlePairingSuccessAfterMinimumDelay);
  }

  @Override
  public void onPairingFailed(WirelessConnection wirelessConnection, BleErrorType type) {
    if (!isSameReader(wirelessConnection)) return;

    // The error type is captured now, and the failure is handled after the minimum delay.
    pairingResultAfterMinimumDelay(() -> handlePairingFailure(type));
  }

  @Override public void onReaderForceUnPair(WirelessConnection wirelessConnection) {
    bleLogger.logEvent(ReaderEventName.BLE_PAIRING_FORGETTING_DURING_AUTO_CONNECT,
        wirelessConnection);
  }

  @Override public void activityNoLongerVisible() {
    // Stop searching when the app is put in the background
    stopSearch();
  }

  @Override public void activityVisible() {
    // i.e. begin search when a user comes back from the settings menu for fix.
    startSearch();
  }

  /**
   * Called with the answer from the confirmation screen. A rejection forgets the reader, switches
   * to manual selection and searches again.
   */
  public void onConfirmationPopupButtonTap(ButtonTap value) {
    switch (value) {
      case PRIMARY:
        // The user confirmed the reader is the correct reader.
        bleLogger.logEvent(ReaderEventName.BLE_PAIRING_CONFIRMATION_OK);
        finishCard();
        break;
      case SECONDARY:
        // The user indicated the reader was incorrect.  Do the equivalent of forgetting the reader,
        // and start searching again.
        bleLogger.logEvent(ReaderEventName.BLE_PAIRING_CONFIRMATION_INCORRECT);
        forgetReaderAndMaybeRetry(RetryMode.RETRY);
        break;
      default:
        // Only the two button values are handled; any other value throws.
        throw new IllegalArgumentException("Unknown state: " + value);
    }
  }

  /**
   * The progress popup has no result to act on.
   */
  PopupPresenter<Progress, Void> buildProgressPopup() {
    return new PopupPresenter<Progress, Void>() {
      @Override protected void onPopupResult(Void result) {
      }
    };
  }

  /**
   * Closing the failure warning restarts the search; startSearch ignores the call if the retry
   * already started one.
   */
  NoResultPopupPresenter<Warning> buildFailurePopup() {
    return new NoResultPopupPresenter<Warning>() {
      @Override protected void onPopupResult(Void result) {
        super.onPopupResult(result);
        onFailurePopupResult();
      }
    };
  }

  void onFailurePopupResult() {
    startSearch();
  }

  /**
   * Reader SDK settings requests get their own help screen.
   */
  void onHelpClicked() {
    if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
      flow.set(ReaderSdkPairingHelpScreen.INSTANCE);
    } else {
      flow.set(PairingHelpScreen.INSTANCE);
    }
  }

  PopupPresenter<Progress, Void> getProgressPopup() {
    return progressPopup;
  }

  NoResultPopupPresenter<Warning> getPairingFailurePopup() {
    return pairingFailurePopup;
  }

  /**
   * @return an unmodifiable list of wireless connections.
   */
  List<WirelessConnection> getWirelessConnections() {
    return Collections.unmodifiableList(wirelessConnections);
  }

  boolean shouldManuallySelectReader() {
    return shouldManuallySelectReader;
  }

  /**
   * A reader picked by hand is paired at once, without the wait for other readers.
   */
  void onWirelessConnectionSelected(WirelessConnection wirelessConnection) {
    bleLogger.logEvent(ReaderEventName.BLE_PAIRING_SELECT_READER, wirelessConnection);
    beginPairing(wirelessConnection, false);
  }

  /**
   * Starts a search only when Bluetooth is on and no search is running, so repeated calls from
   * visibility, Bluetooth and retry events don't start a second search.
   */
  private void startSearch() {
    if (!bluetoothUtils.isEnabled()) {
      // Don't try to start searching while Bluetooth is off.
      return;
    }

    if (wirelessSearcher.isSearching()) {
      return;
    }

    wirelessSearcher.startSearch().subscribe(this::onReaderFound);
    bleLogger.logEvent(ReaderEventName.BLE_PAIRING_SCANNING);
  }

  /**
   * Also cancels a delayed pairing start that has not run yet, then empties the reader list and
   * refreshes the view.
   */
  private void stopSearch() {
    mainThread.cancel(beginPairingRunnable);
    wirelessSearcher.stopSearch();
    wirelessConnections.clear();
    notifyDataSetChanged();
  }

  /**
   * Search and Bluetooth callbacks can arrive while no view is attached, so the refresh is skipped
   * then.
   */
  private void notifyDataSetChanged() {
    if (hasView()) {
      getView().notifyDataSetChanged();
    }
  }

  /**
   * Switches to manual selection first, so readers found by any new search are only listed. If a
   * connect was started, that identifier is forgotten, and a selected reader is reported as failed
   * by address before the selection is cleared.
   */
  private void forgetReaderAndMaybeRetry(RetryMode retryMode) {
    shouldManuallySelectReader = true;
    stopSearch();

    if (newlyCreatedCardreaderIdentifier != null) {
      cardreaders.forget(newlyCreatedCardreaderIdentifier);
    }

    if (selectedWirelessConnection != null) {
      wirelessPairingEventListener.failedPairing(selectedWirelessConnection.getAddress());

      selectedWirelessConnection = null;
    }

    if (retryMode == RetryMode.RETRY) {
      startSearch();
      notifyDataSetChanged();
    }
  }

  /**
   * Listeners are removed before navigating, so late pairing or Bluetooth callbacks don't act on a
   * closing card. Navigation goes back past the screen or scope that opened pairing.
   */
  private void finishCard() {
    stopListening();

    if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
      Flows.goBackPast(flow, ReaderSdkR12PairingScreen.class);
    } else {
      Flows.goBackPast(flow, PairingActivityScope.class);
    }
  }

  private void stopListening() {
    cardReaderListeners.removeBlePairingListener(this);
    bluetoothStatusReceiver.removeBluetoothStatusListener(this);
    // Drops a held success or failure so it cannot fire after the card closes.
    mainThread.cancel(pendingPairingResult);
    pendingPairingResult = null;
  }

  /**
   * Returns false while no reader is selected, so callbacks that arrive after forgetting are
   * ignored.
   */
  private boolean isSameReader(WirelessConnection wirelessConnection) {
    return selectedWirelessConnection != null
        && Objects.equal(wirelessConnection.getAddress(), selectedWirelessConnection.getAddress());
  }

  /**
   * The progress popup appears right away even when the real start is delayed by WAIT_DELAY_MS.
   */
  private void beginPairing(WirelessConnection wirelessConnection, boolean waitForAdditionalReaders) {
    String title = cardReaderMessages.getProgressTitle(readerType, wirelessConnection);
    progressPopup.show(new Progress(title));
    selectedWirelessConnection = wirelessConnection;

    if (waitForAdditionalReaders) {
      mainThread.executeDelayed(beginPairingRunnable, WAIT_DELAY_MS);
    } else {
      beginPairingRunnable.run();
    }
  }

  /**
   * Runs once the minimum delay has passed after a success for the selected reader.
   */
  private void handlePairingSuccessAfterMinimumDelay() {
    progressPopup.dismiss();

    // The confirmation screen is shown only in wait mode, only when the list holds more than
    // one reader, and only while readers are still being chosen automatically. Reader HUDs
    // are silenced for that screen and turned back on in onExitScope.
    if (waitForAdditionalReaders //
        && wirelessConnections.size() > 1 //
        && !shouldManuallySelectReader()) {

      // We may have picked up the wrong reader. Allow a confirmation screen.
      bleLogger.logEvent(ReaderEventName.BLE_PAIRING_SUCCESS_WITH_CONFIRMATION);
      // The reader's Bluetooth name is used in both the confirmation title and the content.
      String bleName = selectedWirelessConnection.getName();
      String confirmationTitle =
          cardReaderMessages.getConfirmationTitle(selectedWirelessConnection, bleName);
      String confirmationContent = cardReaderMessages.getConfirmationContent(bleName);
      readerUiEventSink.silenceReaderHuds(true);
      flow.set(new PairingConfirmationScreen(confirmationTitle, confirmationContent, screenKey));
    } else {
      bleLogger.logEvent(ReaderEventName.BLE_PAIRING_NO_CONFIRMATION_NEEDED);
      finishCard();
    }
  }

  /**
   * Picks the warning text from the error type: a version mismatch has its own title and message,
   * and other known errors use a general title with a reader-specific message.
   */
  private void handlePairingFailure(final BleErrorType type) {
    bleLogger.logEvent(ReaderEventName.BLE_PAIRING_FAILED, type);

    final String title;
    final String message;
    switch (type) {
      case SERVICE_VERSION_INCOMPATIBLE:
        title = res.getString(com.squareup.cardreader.ui.R.string.ble_pairing_failed_version_title);
        message = res.getString(com.squareup.cardreader.ui.R.string.ble_pairing_failed_version_message);
        break;
      case UNABLE_TO_CREATE_BOND:
      case TIMEOUT:
      case UNKNOWN_ERROR_TYPE:
        title = res.getString(com.squareup.cdx.blepairing.R.string.ble_pairing_failed_title);
        message = cardReaderMessages.getPairingFailureMessage(readerType, selectedWirelessConnection);
        break;
      default:
        // Any error type not listed above throws instead of showing a warning.
        throw new IllegalArgumentException("unkown type: " + type);
    }

    progressPopup.dismiss();
    pairingFailurePopup.show(new WarningStrings(title, message));
    // Forgets the reader, switches to manual selection and starts a new search while the warning
    // is showing.
    forgetReaderAndMaybeRetry(RetryMode.RETRY);
  }

  /**
   * Holds a pairing result until WAIT_DELAY_MS after pairingStartTime. For example, a start at
   * 10000 and a result at 10300 gives a delay of 700, so the result runs at 11000; a result at
   * 11500 gives -500 and runs at once. A newer result replaces one still being held.
   */
  private void pairingResultAfterMinimumDelay(final Runnable success) {
    long delay = pairingStartTime + WAIT_DELAY_MS - clock.getCurrentTimeMillis();

    if (pendingPairingResult != null) {
      mainThread.cancel(pendingPairingResult);
      pendingPairingResult = null;
    }

    if (delay > 0) {
      pendingPairingResult = success;
      mainThread.executeDelayed(pendingPairingResult, delay);
    } else {
      success.run();
    }
  }

  /**
   * One second, used both as the wait for more readers before automatic pairing and as the minimum
   * time before a pairing result is shown.
   */
  static final int WAIT_DELAY_MS = 1000;
}
