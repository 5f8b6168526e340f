/*
 * Tracks firmware updates per card reader address and relays each update event to registered
 * listeners. FirmwareUpdater callbacks drive the flow: the manifest goes to the server and the
 * response goes back to the reader; the start callback records a FirmwareUpdateState; progress and
 * asset-success callbacks advance it and scale it; completion, error, server failure or a
 * disconnect outside a reboot remove it. When an asset that reboots the reader finishes, two
 * delayed main-thread runners open a reconnect window, and reader attachment or BLE pairing
 * success closes it. Session ids for event logging are created lazily per reader and dropped when
 * an update ends.
 */
package com.squareup.cardreader.dipper;

import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.BlePairingListener;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.FirmwareUpdater;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.crash.Breadcrumb;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.log.ReaderEventLogger;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Unique;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okio.ByteString;

import timber.log.Timber;

/**
 * Keep track of the state for dipper firmware updates.
 */
@Deprecated
@SingleIn(AppScope.class)
public class FirmwareUpdateDispatcher
    implements FirmwareUpdater.Listener, CardReaderHub.CardReaderAttachListener,
    BlePairingListener {
  /**
   * Time a reader is given to reconnect after rebooting during a firmware update.
   */
  static final int REBOOT_TRACKING_MILLIS_R12 = 45 * 1000;
  private final FirmwareUpdateNotificationServiceStarter serviceStarter;
  private final FirmwareUpdateService firmwareUpdateService;
  private final MainThread mainThread;
  private final ReaderEventLogger firmwareUpdateLogger;
  private final Unique unique;
  /**
   * Checked only when listeners are added or removed.
   */
  private final ThreadEnforcer threadEnforcer;
  // Listeners that receive firmware update events from this dispatcher.
  private final Set<FirmwareUpdateListener> listeners;
  // Map between the address of a reader and the session id used to track its firmware update
  private final Map<String, String> firmwareUpdateSessionIdsByReader;

  /**
   * An entry exists from onFirmwareUpdateStarted until completion, error, server failure or a
   * disconnect outside a reboot; isFwupComplete and isInBlockingUpdate read it.
   */
  private final Map<String, /* Address */ FirmwareUpdateState> readerUpdates;

  /**
   * One pending runner per address; a later rebooting asset replaces it, and the entry leaves when
   * the reader attaches or the runner fires.
   */
  private final Map<String, FailureToReconnectRunner> waitingForReconnectReaders;
  /**
   * hasRecentRebootAssetCompleted reports whether an address is here, so an entry marks the reboot
   * window; it leaves when its runner fires or pairing succeeds.
   */
  private final Map<String, ReconnectExpirationRunner> expirationRunners;

  @Inject public FirmwareUpdateDispatcher(
      FirmwareUpdateNotificationServiceStarter firmwareUpdateNotificationServiceStarter,
      CardReaderHub cardReaderHub,
      FirmwareUpdateService firmwareUpdateService,
      MainThread mainThread,
      ReaderEventLogger firmwareUpdateLogger,
      Unique unique,
      CardReaderListeners cardReaderListeners,
      @Main ThreadEnforcer threadEnforcer) {
    this.serviceStarter = firmwareUpdateNotificationServiceStarter;
    this.firmwareUpdateService = firmwareUpdateService;
    this.mainThread = mainThread;
    this.firmwareUpdateLogger = firmwareUpdateLogger;
    this.unique = unique;
    this.threadEnforcer = threadEnforcer;

    // Insertion order fixes the order in which listeners are notified, and adding the same
    // listener twice keeps one entry.
    this.listeners = new LinkedHashSet<>();
    this.firmwareUpdateSessionIdsByReader = new LinkedHashMap<>();
    this.readerUpdates = new LinkedHashMap<>();
    this.waitingForReconnectReaders = new LinkedHashMap<>();
    this.expirationRunners = new LinkedHashMap<>();

    // Registering here is what lets attach and pairing events end the reconnect tracking started
    // by rebooting assets.
    cardReaderListeners.addBlePairingListener(this);
    cardReaderHub.addCardReaderAttachListener(this);
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
    // A reader attached, so stop waiting for it to reconnect after a reboot.
    removeWaitingForReconnectTimer(cardReader.getCardReaderInfo().getAddress());
  }

  /**
   * A removal inside the reboot window is expected, so the update state is kept and listeners hear
   * no abort.
   */
  @Override public void onCardReaderRemoved(CardReader cardReader) {
    final CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
    if (!readerUpdates.containsKey(cardReaderInfo.getAddress())) {
      return; // Reader is not in a FWUP
    }
    if (hasRecentRebootAssetCompleted(cardReaderInfo)) {
      return; // Reader is in a FWUP but it is just rebooting
    }

    // A reader disconnected while a firmware update was occurring.
    // That's the same as the firmware update aborted.
    FirmwareUpdateState firmwareUpdateState = readerUpdates.remove(cardReaderInfo.getAddress());
    // The session id is read before it is removed, so the cancel event shares the id of earlier
    // events and the next update gets a new one.
    firmwareUpdateLogger.logFirmwareUpdateEvent(cardReaderInfo, sessionIdForReader(cardReaderInfo),
        ReaderEventName.FW_UPDATE_CANCELED);
    removeSessionIdForReader(cardReaderInfo);
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareUpdateAborted(cardReaderInfo, firmwareUpdateState.isBlocking);
    }
  }

  /**
   * Listeners hear of the upload before the request is sent, and the one outcome is routed to
   * handleServerCallSuccess or handleServerCallError.
   */
  @Override public void sendFirmwareManifestToServer(final CardReader cardReader, byte[] manifest,
      AssetUpdateRequest.CommsProtocolVersion commsProtocolVersion) {
    firmwareUpdateLogger.logFirmwareUpdateEvent(cardReader.getCardReaderInfo(),
        sessionIdForReader(cardReader.getCardReaderInfo()),
        ReaderEventName.INIT_SEND_FW_MANIFEST_UP);
    AssetUpdateRequest request =
        new AssetUpdateRequest.Builder().manifest(ByteString.of(manifest))
            .libcardreader_comms_version(commsProtocolVersion)
            .reader_type(cardReader.getCardReaderInfo().getTarkinType())
            .build();

    for (FirmwareUpdateListener listener : listeners) {
      listener.onSendFirmwareManifestToServer(cardReader.getCardReaderInfo());
    }

    // successOrFailure turns both outcomes into values, so handle runs exactly one of the two
    // branches.
    firmwareUpdateService.send(request)
        .successOrFailure()
        .subscribe(successOrFailure -> successOrFailure.handle(
            response -> handleServerCallSuccess(cardReader, response),
            failure -> handleServerCallError(cardReader.getCardReaderInfo(),
                failure.getReceived())));
  }

  @Override public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
      List<FirmwareUpdater.AssetDescriptor> assets) {
    // An empty asset list returns before any logging, service start or listener call.
    if (assets.isEmpty()) {
      return; // Nothing to update.
    }
    firmwareUpdateLogger.logFirmwareUpdateEvent(cardReaderInfo,
        sessionIdForReader(cardReaderInfo), ReaderEventName.FW_UPDATE_RECEIVED);
    // The logged event follows the reader info's blocking flag, while listeners later get the
    // state's flag, which comes from the assets; the two can differ.
    firmwareUpdateLogger.logFirmwareUpdateEvent(cardReaderInfo,
        sessionIdForReader(cardReaderInfo),
        cardReaderInfo.isFirmwareUpdateBlocking() ? ReaderEventName.FW_UPDATE_REQUIRED
            : ReaderEventName.FW_UPDATE_SUGGESTED);
    serviceStarter.startFirmwareUpdateNotificationService();

    String readerAddress = cardReaderInfo.getAddress();
    // A repeated start for a tracked address keeps the existing state, including its currentIndex,
    // and notifies no listener again.
    if (readerUpdates.containsKey(readerAddress)) {
      Breadcrumb.drop("READER - Resuming FWUP: " + assets);
    } else {
      Breadcrumb.drop("READER - Starting FWUP: " + assets);
      FirmwareUpdateState firmwareUpdateState = new FirmwareUpdateState(assets,
          cardReaderInfo.getReaderType());
      readerUpdates.put(readerAddress, firmwareUpdateState);

      for (FirmwareUpdateListener listener : listeners) {
        listener.onFirmwareUpdateStarted(cardReaderInfo, firmwareUpdateState.isBlocking);
      }
    }
  }

  @Override public void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo,
      FirmwareUpdater.AssetDescriptor asset, int percentComplete) {
    // Breadcrumbs only at multiples of ten and at 99, for example 0, 10, ..., 90, 99, 100.
    if (percentComplete == 99 || (percentComplete % 10 == 0)) {
      Breadcrumb.drop(
          "READER - " + String.format(Locale.US, "FWUP Progress: %s @ %d%%", asset,
              percentComplete));
    }

    if (!readerUpdates.containsKey(cardReaderInfo.getAddress())) {
      Breadcrumb.drop("READER - Ignoring onFirmwareUpdateProgress() notification from missing "
          + "reader");
      return; // Reader is gone. Ignore progress update.
    }

    FirmwareUpdateState firmwareUpdateState = readerUpdates.get(cardReaderInfo.getAddress());
    final boolean isBlocking = firmwareUpdateState.isBlocking;
    // Converts this asset's percent into a percent of all asset bytes, using the state's
    // currentIndex.
    final int totalPercentComplete = readerUpdates.get(cardReaderInfo.getAddress()).scale(
        percentComplete);
    // Lets listeners tell progress on an asset that will reboot the reader from other progress.
    final boolean isRebooting = isRebootingAsset(cardReaderInfo, asset.reboot);
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareUpdateProgress(cardReaderInfo,isBlocking, totalPercentComplete,
          percentComplete, isRebooting);
    }
  }

  @Override public void onFirmwareUpdateAssetSuccess(final CardReaderInfo cardReaderInfo,
      FirmwareUpdater.AssetDescriptor asset) {
    Breadcrumb.drop("READER - " + String.format("FWUP Asset Complete: %s", asset));
    if (!readerUpdates.containsKey(cardReaderInfo.getAddress())) {
      Breadcrumb.drop("READER - Ignoring onFirmwareUpdateAssetSuccess() notification from missing "
          + "reader");
      return; // Reader is gone. Ignore notification.
    }
    // Advancing the index makes later progress calls scale against the next asset.
    ++readerUpdates.get(cardReaderInfo.getAddress()).currentIndex;
    if (isRebootingAsset(cardReaderInfo, asset.reboot)) {
      firmwareUpdateLogger.logFirmwareUpdateEvent(cardReaderInfo,
          sessionIdForReader(cardReaderInfo), ReaderEventName.FW_UPDATE_REBOOT);
      // A finished rebooting asset opens the reconnect window, so the disconnect that follows is
      // not treated as an abort.
      addReaderRebootTimer(cardReaderInfo);
    }
  }

  @Override public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo) {
    Breadcrumb.drop("READER - FWUP Complete!");
    // Success is logged and the session id cleared even when the reader is not tracked.
    firmwareUpdateLogger.logFirmwareUpdateEvent(cardReaderInfo,
        sessionIdForReader(cardReaderInfo), ReaderEventName.FW_UPDATE_SUCCESS);
    removeSessionIdForReader(cardReaderInfo);
    if (!readerUpdates.containsKey(cardReaderInfo.getAddress())) {
      Breadcrumb.drop("READER - Ignoring onFirmwareUpdateComplete() notification from missing "
          + "reader");
      return; // Reader is gone. Ignore notification.
    }

    FirmwareUpdateState firmwareUpdateState = readerUpdates.get(cardReaderInfo.getAddress());
    // A breadcrumb only, with no effect on what listeners receive.
    if (hasRecentRebootAssetCompleted(cardReaderInfo)) {
      if (!firmwareUpdateState.isBlocking) {
        Breadcrumb.drop("READER - Rebooting FWUP marked non-blocking. This may be an error.");
      }
    }

    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareUpdateComplete(cardReaderInfo, firmwareUpdateState.isBlocking);
    }
    // The state is removed only after notification, so listeners that call isInBlockingUpdate or
    // isFwupComplete during the callback still see the update.
    readerUpdates.remove(cardReaderInfo.getAddress());
  }

  @Override public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo,
      CrsFirmwareUpdateResult firmwareUpdateResult) {
    Breadcrumb.drop("READER - FWUP Error: " + firmwareUpdateResult);
    // Both log calls share one id, because the first call creates it if none exists.
    firmwareUpdateLogger.logFirmwareUpdateEvent(cardReaderInfo, sessionIdForReader(cardReaderInfo),
        ReaderEventName.FW_UPDATE_FAILURE);
    firmwareUpdateLogger.logFirmwareUpdateError(cardReaderInfo, sessionIdForReader(cardReaderInfo),
        firmwareUpdateResult);
    FirmwareUpdateState state = readerUpdates.remove(cardReaderInfo.getAddress());
    removeSessionIdForReader(cardReaderInfo);

    // remove returns null for an untracked reader, and then no listener is called.
    if (state != null) {
      for (FirmwareUpdateListener listener : listeners) {
        listener.onFirmwareUpdateError(cardReaderInfo, state.isBlocking, firmwareUpdateResult);
      }
    }
  }

  /**
   * Returns the backing set itself rather than a copy, so callers see later additions and
   * removals.
   */
  public Set<FirmwareUpdateListener> getListeners() {
    return listeners;
  }

  public void addFirmwareUpdateListener(FirmwareUpdateListener listener) {
    // confine checks that the caller runs on the thread that the @Main enforcer guards.
    threadEnforcer.confine();
    listeners.add(listener);
  }

  void removeFirmwareUpdateListener(FirmwareUpdateListener listener) {
    threadEnforcer.confine();
    listeners.remove(listener);
  }

  boolean isInBlockingUpdate(CardReaderInfo cardReaderInfo) {
    FirmwareUpdateState firmwareUpdateState = readerUpdates.get(cardReaderInfo.getAddress());
    // False for a reader with no tracked update.
    return firmwareUpdateState != null && firmwareUpdateState.isBlocking;
  }

  public boolean hasRecentRebootAssetCompleted(CardReaderInfo cardReaderInfo) {
    return expirationRunners.containsKey(cardReaderInfo.getAddress());
  }

  /**
   * True when a tracked blocking update is on a reader type that needs the blocking screen, or
   * when any reader is inside its reboot window, whatever its type.
   */
  public boolean isProcessingBlockingR12FirmwareUpdate() {
    for (FirmwareUpdateState firmwareUpdateState : readerUpdates.values()) {
      if (firmwareUpdateState.isBlocking && CardReaderInfo.readerRequiresBlockingFirmwareUpdateScreen(
          firmwareUpdateState.readerType)) {
        return true;
      }
    }
    return !expirationRunners.isEmpty();
  }

  void handleServerCallSuccess(CardReader cardReader, AssetUpdateResponse assetUpdateResponse) {
    // Listeners hear of success before the reader processes the response.
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareManifestServerResponseSuccess(cardReader.getCardReaderInfo());
    }

    cardReader.processFirmwareUpdateResponse(assetUpdateResponse);
  }

  void handleServerCallError(CardReaderInfo cardReaderInfo,
      ReceivedResponse<? extends AssetUpdateResponse> failure) {
    // Logs with the session id and then removes it, so a retry starts a new session; the update
    // state is also dropped.
    firmwareUpdateLogger.logFirmwareUpdateEvent(cardReaderInfo, sessionIdForReader(cardReaderInfo),
        ReaderEventName.FW_UPDATE_SERVER_ERROR);
    Timber.tag("FirmwareUpdateDispatcher")
        .d("sendFirmwareManifestToServer failed: %s", failure);
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareManifestServerResponseFailure(cardReaderInfo);
    }
    // Clear out the update state for this reader.
    readerUpdates.remove(cardReaderInfo.getAddress());
    removeSessionIdForReader(cardReaderInfo);
  }

  /**
   * YES and NO decide outright; BLE counts only for wireless readers and AUDIO only for audio
   * readers; any other value, null included, gives false.
   */
  static boolean isRebootingAsset(CardReaderInfo cardReaderInfo, Asset.Reboot rebootStatus) {
    if (rebootStatus == Asset.Reboot.YES) {
      return true;
    } else if (rebootStatus == Asset.Reboot.NO) {
      return false;
    } else if (cardReaderInfo.isWireless() && rebootStatus == Asset.Reboot.BLE) {
      return true;
    } else if (cardReaderInfo.isAudio() && rebootStatus == Asset.Reboot.AUDIO) {
      return true;
    }
    return false;
  }

  /**
   * Returns true if the reader specified by this address completed a FWUP, or if it was not
   * in a FWUP at all. False if it is still waiting to finish a FWUP.
   */
  boolean isFwupComplete(String address) {
    return !readerUpdates.containsKey(address);
  }

  private void addReaderRebootTimer(CardReaderInfo cardReaderInfo) {
    String cardReaderAddress = cardReaderInfo.getAddress();

    // Existing timers for the address are cancelled first, so a second rebooting asset restarts
    // the 45-second window instead of adding timers.
    removeWaitingForReconnectTimer(cardReaderAddress);
    FailureToReconnectRunner failureToReconnectRunner =
        new FailureToReconnectRunner(cardReaderAddress, cardReaderInfo);
    waitingForReconnectReaders.put(cardReaderAddress, failureToReconnectRunner);
    mainThread.executeDelayed(failureToReconnectRunner, REBOOT_TRACKING_MILLIS_R12);

    removeReconnectExpirationRunner(cardReaderAddress);
    ReconnectExpirationRunner reconnectExpirationRunner =
        new ReconnectExpirationRunner(cardReaderAddress);
    expirationRunners.put(cardReaderAddress, reconnectExpirationRunner);
    // Both runners share the delay, so the reboot window and the failure notice end together
    // unless attach or pairing comes first.
    mainThread.executeDelayed(reconnectExpirationRunner, REBOOT_TRACKING_MILLIS_R12);
  }

  private void removeWaitingForReconnectTimer(String readerAddress) {
    FailureToReconnectRunner runner = waitingForReconnectReaders.remove(readerAddress);
    mainThread.cancel(runner);
  }

  private void removeReconnectExpirationRunner(String readerAddress) {
    ReconnectExpirationRunner runner = expirationRunners.remove(readerAddress);
    mainThread.cancel(runner);
  }

  /**
   * The first call for an address stores a new unique.generate value, and the same id is returned
   * until removeSessionIdForReader.
   */
  String sessionIdForReader(CardReaderInfo cardReaderInfo) {
    String cardReaderAddress = cardReaderInfo.getAddress();
    if (!hasSessionIdForReader(cardReaderAddress)) {
      firmwareUpdateSessionIdsByReader.put(cardReaderAddress, unique.generate());
    }
    return firmwareUpdateSessionIdsByReader.get(cardReaderAddress);
  }

  boolean hasSessionIdForReader(String cardReaderAddress) {
    return firmwareUpdateSessionIdsByReader.containsKey(cardReaderAddress);
  }

  void removeSessionIdForReader(CardReaderInfo cardReaderInfo) {
    firmwareUpdateSessionIdsByReader.remove(cardReaderInfo.getAddress());
  }

  @Override public void onPairingSuccess(WirelessConnection device) {
    // Pairing success ends the reboot window at once: the runner is removed, its timer cancelled,
    // and it is run directly. The failure-to-reconnect timer is left for onCardReaderAdded to
    // cancel.
    ReconnectExpirationRunner expirationRunner = expirationRunners.remove(device.getAddress());
    if (expirationRunner != null) {
      mainThread.cancel(expirationRunner);
      expirationRunner.run();
    }
  }

  @Override public void onPairingFailed(WirelessConnection devce, BleErrorType errorType) {
    // We aren't concerned with this.
  }

  @Override public void onReaderForceUnPair(WirelessConnection device) {

  }

  /**
   * Per-reader progress: the ordered assets, whether any asset is blocking, the reader type that
   * isProcessingBlockingR12FirmwareUpdate checks, and the index of the asset being written.
   */
  private static class FirmwareUpdateState {
    private final List<FirmwareUpdater.AssetDescriptor> assets;
    private final boolean isBlocking;
    private final CardData.ReaderType readerType;
    private int currentIndex;

    private FirmwareUpdateState(List<FirmwareUpdater.AssetDescriptor> assets,
        CardData.ReaderType readerType) {
      this.assets = assets;
      this.readerType = readerType;
      this.currentIndex = 0;
      boolean blocking = false;
      // Stops at the first blocking asset; an empty list would leave it non-blocking.
      for (FirmwareUpdater.AssetDescriptor asset : assets) {
        if (asset.blocking) {
          blocking = true;
          break;
        }
      }
      this.isBlocking = blocking;
    }

    /** Scale a reading between 0 and 100 based on the total firmware update. */
    private int scale(int percentComplete) {
      // Total bytes are summed as ints, while finished bytes are summed as floats.
      int totalSize = 0;
      float previousSize = 0.0f;
      for (FirmwareUpdater.AssetDescriptor asset : assets) {
        totalSize += ((int) asset.size);
      }
      for (int i = 0; i < currentIndex; ++i) {
        previousSize += (float) assets.get(i).size;
      }
      float currentAssetWeight = previousSize + ((float) percentComplete / 100F) * ((float)
          assets.get(currentIndex).size);
      // For example, sizes 100 and 300 with currentIndex 1 at 50%: (100 + 0.5 × 300) × 100 / 400 =
      // 62.5, truncated to 62.
      return (int) (currentAssetWeight * 100/ totalSize);
    }
  }

  /**
   * Runs after the delay unless attachment cancels it first, and keeps the reader info that was
   * captured when the timer was scheduled.
   */
  private class FailureToReconnectRunner implements Runnable {
    private final String address;
    private final CardReaderInfo cardReaderInfo;

    FailureToReconnectRunner(String address, CardReaderInfo cardReaderInfo) {
      this.address = address;
      this.cardReaderInfo = cardReaderInfo;
    }

    @Override public void run() {
      // It drops its own map entry before notifying, so later attach events find nothing to
      // cancel.
      removeWaitingForReconnectTimer(address);
      for (FirmwareUpdateListener listener : listeners) {
        listener.onReaderFailedToConnectAfterRebootingFwup(cardReaderInfo);
      }
    }
  }

  /**
   * Its only effect is to end the reboot window that hasRecentRebootAssetCompleted reports.
   */
  private class ReconnectExpirationRunner implements Runnable {
    private final String address;

    ReconnectExpirationRunner(String address) {
      this.address = address;
    }

    @Override public void run() {
      expirationRunners.remove(address);
    }
  }
}
