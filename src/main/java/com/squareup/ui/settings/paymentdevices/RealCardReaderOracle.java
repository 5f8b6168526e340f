/*
 * Keeps one observable collection of card reader states for the payment-devices settings screens.
 * It builds that collection by combining the remote Bran reader, saved readers, readers being
 * paired, readers attached to the hub, firmware-check progress and internet state. initialize must
 * run before readerStates emits anything, because only it registers with the hub and dispatcher
 * and starts the combining pipeline; destroy disposes that pipeline. Three inner listeners write
 * into relays that the pipeline reads. Entries from later sources are merged by reader address
 * over entries from earlier ones, and the result is delivered on the main scheduler.
 */
package com.squareup.ui.settings.paymentdevices;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderOracleInitializer;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.cardreader.dipper.FirmwareUpdateListener;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.protos.client.bills.CardData;
import com.squareup.thread.Main;
import com.squareup.ui.settings.paymentdevices.pairing.LastFourDigits;
import com.squareup.ui.settings.paymentdevices.pairing.WirelessPairingEventListener;
import com.squareup.util.Clock;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * See also {@link CardReaderOracle}.
 */
@Deprecated
@SingleIn(AppScope.class)
public class RealCardReaderOracle
    implements CardReaderOracleInitializer, CardReaderOracle {

  private final CardReaderHub cardReaderHub;
  private final FirmwareUpdateDispatcher firmwareUpdateDispatcher;
  private final ConnectivityMonitor connectivityMonitor;
  private final BranRemoteCardReader branRemoteCardReader;
  private final StoredCardReaders storedCardReaders;
  private final Clock clock;
  private final Scheduler mainScheduler;
  /**
   * These three listeners are created in the constructor but registered only in initialize; the
   * pairing listener is handed out through getPairingEventListener rather than registered here.
   */
  private final CardReaderHub.CardReaderAttachListener internalCardReaderAttachListener;
  private final FirmwareUpdateListener internalFirmwareUpdateListener;
  private final WirelessPairingEventListener internalWirelessPairingEventListener;

  // Combined state of all readers, merged from saved, pairing, attached and overridden readers.
  private BehaviorRelay<Collection<ReaderState>> readerStates = BehaviorRelay.create();
  /**
   * Starts as an already-disposed placeholder, so calling destroy before initialize just disposes
   * nothing.
   */
  private Disposable readerStatesDisposable = Disposables.disposed();

  // Addresses of readers whose firmware manifest is being checked with the server.
  private final Set<String> readersWithFwupCheckInProgress = new HashSet<>();

  // Holds the states of readers that are currently pairing.
  private final BehaviorRelay<Map<String, ReaderState>> readerBleStatesRelay;
  // Holds all the readers from which we need the app to "pretend" is in a certain state (e.g.
  // because of a firmware update).
  private final BehaviorRelay<Map<String, ReaderState>> readerOverrideEventsRelay;
  // Emitted to recompute reader states when a firmware manifest check starts or finishes.
  private final BehaviorRelay<Integer> readerFirmwareUpdatesRelay;

  /**
   * Supplies the dipper event stream that initialize uses to record each reader's last successful
   * BLE connection time.
   */
  private final CardReaderListeners cardReaderListeners;

  /**
   * Only stores collaborators and creates relays; no subscription or registration happens until
   * initialize.
   */
  @Inject public RealCardReaderOracle(
      CardReaderHub cardReaderHub,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher,
      ConnectivityMonitor connectivityMonitor,
      BranRemoteCardReader branRemoteCardReader,
      StoredCardReaders storedCardReaders,
      CardReaderListeners cardReaderListeners,
      Clock clock,
      @Main Scheduler mainScheduler) {
    this.cardReaderHub = cardReaderHub;
    this.firmwareUpdateDispatcher = firmwareUpdateDispatcher;
    this.connectivityMonitor = connectivityMonitor;
    this.branRemoteCardReader = branRemoteCardReader;
    this.storedCardReaders = storedCardReaders;
    this.mainScheduler = mainScheduler;

    this.internalCardReaderAttachListener = new InternalCardReaderAttachListener();
    this.internalFirmwareUpdateListener = new InternalFirmwareUpdateListener();
    this.internalWirelessPairingEventListener = new InternalWirelessPairingEventListener();
    // The defaults matter because combineLatest emits nothing until every source has emitted once:
    // an empty map and 0 let these three relays take part in the very first result.
    readerBleStatesRelay = BehaviorRelay.createDefault(Collections.emptyMap());
    readerOverrideEventsRelay = BehaviorRelay.createDefault(Collections.emptyMap());
    readerFirmwareUpdatesRelay = BehaviorRelay.createDefault(0);
    this.cardReaderListeners = cardReaderListeners;
    this.clock = clock;
  }

  /**
   * The dipper-event and hub-info subscriptions made here are not held in readerStatesDisposable,
   * so destroy stops only the merged state pipeline.
   */
  @Override
  public void initialize(boolean useCardreaderPairingMonitoringNotifications,
      Cardreaders prodCardreadersForMonitoring) {
    cardReaderHub.addCardReaderAttachListener(internalCardReaderAttachListener);
    firmwareUpdateDispatcher.addFirmwareUpdateListener(internalFirmwareUpdateListener);

    // For each BLE connection success, stores the current clock time against the device's MAC
    // address.
    cardReaderListeners.dipperEvents().ofType(DipperEvent.BleConnectionSuccess.class)
        .subscribe(event ->
            storedCardReaders.updateLastConnectionSuccess(event.getDevice().getMacAddress(),
                clock.getCurrentTimeMillis()));

    // On every emission of attached reader infos, writes each reader's firmware version and
    // hardware serial number into storage, through methods that update only on a changed version
    // and only when no serial is stored yet.
    cardReaderHub.cardReaderInfos()
        .subscribe(cardReaderInfos -> {
          for (CardReaderInfo cardReaderInfo : cardReaderInfos) {
            storedCardReaders.updateFirmwareVersionIfDifferent(cardReaderInfo.getAddress(),
                cardReaderInfo.getFirmwareVersion());

            storedCardReaders.updateHardwareSerialNumberIfNull(cardReaderInfo.getAddress(),
                cardReaderInfo.getHardwareSerialNumber());
          }
        });

    // The flag picks where saved readers come from: the monitoring cardreaders state converted
    // into a saved-reader map, or the locally stored readers.
    Observable<Map<String, SavedCardReader>> savedCardReaderObservable =
        (useCardreaderPairingMonitoringNotifications) ? OracleCardreaderUtilsKt.asSavedCardreaders(
            prodCardreadersForMonitoring.getCardreadersState())
            : storedCardReaders.savedCardReaders();

    // Each time any of the eight sources emits, the combiner reruns with the latest value of every
    // other source.
    readerStatesDisposable = Observable.combineLatest(
        branRemoteCardReader.onConnectionStatusChanged(),
        branRemoteCardReader.onCardReaderInfoChanged(),
        savedCardReaderObservable,
        readerBleStatesRelay,
        cardReaderHub.cardReaderInfos(),
        readerOverrideEventsRelay,
        readerFirmwareUpdatesRelay,
        connectivityMonitor.internetState(),
        (isBranConnected, branCardReaderInfo, savedCardReaderMap, bleStatesMap, cardReaderInfos, readerOverrideStatesMap, fwupProgressValue, internetState) -> {

          // Keyed by reader address. In a LinkedHashMap a put on an existing key keeps that key's
          // place, so a reader first seen as saved stays in the saved position after its attached
          // or override state is merged in.
          Map<String, ReaderState> resultMap = new LinkedHashMap<>();
          // The Bran reader is listed only while connected, and always ahead of every other
          // reader.
          if (isBranConnected) {
            applyReaderState(resultMap, new ReaderState(
                null,
                null,
                branCardReaderInfo.getAddress(),
                branCardReaderInfo,
                interpretBranCardReaderInfo(branCardReaderInfo),
                null,
                branCardReaderInfo.getFirmwareVersion(),
                branCardReaderInfo.getHardwareSerialNumber()));
          }

          // Next, list any paired-but-not-connected readers.
          for (SavedCardReader savedCardReader : savedCardReaderMap.values()) {
            ReaderState.Type savedReaderStateType;
            // Saved readers are shown as disconnected; only the type of disconnection depends on
            // whether the reader is Bluetooth classic.
            if (savedCardReader.isBluetoothClassic) {
              savedReaderStateType = ReaderState.Type.READER_BLUETOOTH_DISCONNECTED;
            } else {
              savedReaderStateType = ReaderState.Type.READER_BLE_DISCONNECTED;
            }
            applyReaderState(resultMap, new ReaderState(
                savedCardReader.name,
                savedCardReader.serialNumberLast4,
                savedCardReader.macAddress,
                null,
                savedReaderStateType,
                savedCardReader.lastConnectionSuccessUtcMillis,
                savedCardReader.firmwareVersion,
                savedCardReader.hardwareSerialNumber));
          }
          // Next, any reader that is currently pairing.
          for (ReaderState bleReaderState : bleStatesMap.values()) {
            // A reader being paired is usually also saved, because startedPairing stores it first;
            // its pairing state is merged over the saved entry.
            applyReaderState(resultMap, bleReaderState);
          }
          // Next, all attached readers.
          for (CardReaderInfo cardReaderInfo : cardReaderInfos) {
            // The last four serial digits here are taken from the reader name, not from the
            // hardware serial number.
            applyReaderState(resultMap, new ReaderState(
                cardReaderInfo.getReaderName(),
                LastFourDigits.getLastDigitsAsSerialNumber(
                    cardReaderInfo.getReaderName()),
                cardReaderInfo.getAddress(),
                cardReaderInfo,
                interpretCardReaderInfo(cardReaderInfo, internetState),
                null,
                cardReaderInfo.getFirmwareVersion(),
                cardReaderInfo.getHardwareSerialNumber()));
          }
          // Last, any reader with a state override.
          for (ReaderState overrideState : readerOverrideStatesMap.values()) {
            // Overrides are applied last so they win over every other source for the same address,
            // for example while a blocking firmware update is running.
            applyReaderState(resultMap, overrideState);
          }

          // The returned collection is the map's values view, kept in insertion order.
          return resultMap.values();
        })
        .observeOn(mainScheduler)
        .subscribe(readerStates);
  }

  /**
   * Backed by a BehaviorRelay, so a new subscriber gets the latest collection at once, but nothing
   * before the first pipeline result.
   */
  @Override
  public Observable<Collection<ReaderState>> readerStates() {
    return readerStates;
  }

  FirmwareUpdateListener getInternalFirmwareUpdateListener() {
    return internalFirmwareUpdateListener;
  }

  @Override
  public WirelessPairingEventListener getPairingEventListener() {
    return internalWirelessPairingEventListener;
  }

  /**
   * The first state seen for an address is stored as is; each later one is combined with the
   * stored state via createReaderStateByMergingInfoFrom(existing, new). For example, a saved entry
   * for address A followed by an attached entry for A leaves one merged entry for A in the saved
   * entry's position.
   */
  private static void applyReaderState(Map<String, ReaderState> state, ReaderState readerState) {
    if (!state.containsKey(readerState.cardReaderAddress)) {
      state.put(readerState.cardReaderAddress, readerState);
    } else {
      ReaderState existingReaderState = state.get(readerState.cardReaderAddress);
      state.put(readerState.cardReaderAddress, ReaderState.createReaderStateByMergingInfoFrom(existingReaderState, readerState));
    }
  }

  /**
   * The first matching check wins. A blocking update that has not started reports a server check,
   * a running update reports applying, and then come tamper, secure session, TMS and system info.
   * Unlike attached readers, no battery or internet checks are made.
   */
  private ReaderState.Type interpretBranCardReaderInfo(
      CardReaderInfo cardReaderInfo) {
    if (cardReaderInfo.isFirmwareUpdateBlocking() && !cardReaderInfo.isFirmwareUpdateInProgress()) {
      return ReaderState.Type.READER_CHECKING_SERVER_FOR_FWUP;
    } else if (cardReaderInfo.isFirmwareUpdateInProgress()) {
      return ReaderState.Type.READER_APPLYING_BLOCKING_FWUP_BUNDLE;
    } else if (cardReaderInfo.getTamperStatus() == CrTamperStatus.CR_TAMPER_STATUS_TAMPERED) {
      return ReaderState.Type.READER_TAMPERED;
    } else if (cardReaderInfo.getSecureSessionState() == CardReaderInfo.SecureSessionState.DENIED) {
      return ReaderState.Type.READER_SS_SERVER_DENIED;
    } else if (!cardReaderInfo.hasSecureSession()) {
      return ReaderState.Type.READER_SS_ESTABLISHING_SESSION;
    } else if (!cardReaderInfo.hasValidTmsCountryCode()) {
      return ReaderState.Type.READER_TMS_INVALID;
    } else if (!cardReaderInfo.isSystemInfoAcquired()) {
      return ReaderState.Type.READER_COMMS_CONNECTING;
    } else {
      return ReaderState.Type.READER_READY;
    }
  }

  private ReaderState.Type interpretCardReaderInfo(
      CardReaderInfo cardReaderInfo, InternetState internetState) {
    // If the hub no longer holds a reader for this id, the info is stale and the reader is shown
    // as BLE disconnected.
    if (cardReaderHub.getCardReader(cardReaderInfo.getCardReaderId()) == null) {
      return ReaderState.Type.READER_BLE_DISCONNECTED;
    } else if (!cardReaderInfo.isSmartReader()) {
      return ReaderState.Type.READER_READY;
    } else if (readersWithFwupCheckInProgress.contains(cardReaderInfo.getAddress())) {
      return ReaderState.Type.READER_CHECKING_SERVER_FOR_FWUP;
    } else if (firmwareUpdateDispatcher.hasRecentRebootAssetCompleted(cardReaderInfo)) {
      return ReaderState.Type.READER_IS_FWUP_REBOOTING;
    } else if (cardReaderInfo.isFirmwareUpdateBlocking() && cardReaderInfo
        .isFirmwareUpdateInProgress()) {
      return ReaderState.Type.READER_APPLYING_BLOCKING_FWUP_BUNDLE;
    } else if (cardReaderInfo.getTamperStatus() == CrTamperStatus.CR_TAMPER_STATUS_TAMPERED) {
      return ReaderState.Type.READER_TAMPERED;
    } else if (cardReaderInfo.getSecureSessionState() == CardReaderInfo.SecureSessionState.DENIED) {
      return ReaderState.Type.READER_SS_SERVER_DENIED;
    } else if (!cardReaderInfo.hasSecureSession()) {
      return ReaderState.Type.READER_SS_ESTABLISHING_SESSION;
    } else if (!cardReaderInfo.hasValidTmsCountryCode()) {
      return ReaderState.Type.READER_TMS_INVALID;
    } else if (!cardReaderInfo.isSystemInfoAcquired()) {
      return ReaderState.Type.READER_COMMS_CONNECTING;
    } else if (cardReaderInfo.isBatteryDead()) {
      return ReaderState.Type.READER_BATTERY_DEAD;
    } else if (internetState != InternetState.CONNECTED) {
      return ReaderState.Type.READER_SS_OFFLINE_SWIPE_ONLY;
    }  else if (BatteryLevel.isBatteryLow(cardReaderInfo)) {
      return ReaderState.Type.READER_BATTERY_LOW;
    } else {
      return ReaderState.Type.READER_READY;
    }
  }

  /**
   * Copy-on-write: copies the current override map, puts an entry that carries only address, info
   * and type, replacing any earlier override for that address, and emits the new map. The map the
   * relay held before is never changed.
   */
  @Override
  public void startEventOverrideForReader(CardReaderInfo cardReaderInfo,
      ReaderState.Type readerStateType) {
    Map<String, ReaderState> newReaderOverrideStates =
        new LinkedHashMap<>(readerOverrideEventsRelay.getValue());
    newReaderOverrideStates.put(cardReaderInfo.getAddress(), new ReaderState(
        null,
        null,
        cardReaderInfo.getAddress(),
        cardReaderInfo,
        readerStateType,
        null,
        null,
        null));
    readerOverrideEventsRelay.accept(newReaderOverrideStates);
  }

  /**
   * Same as startEventOverrideForReader, but the entry also carries the current-asset and total
   * percentages of a firmware update.
   */
  private void startEventOverrideForReaderForFwupProgress(CardReaderInfo cardReaderInfo,
      ReaderState.Type readerStateType, int currentPercentComplete, int totalPercentComplete) {
    Map<String, ReaderState> newReaderOverrideStates =
        new LinkedHashMap<>(readerOverrideEventsRelay.getValue());
    newReaderOverrideStates.put(cardReaderInfo.getAddress(), new ReaderState.ForFwupProgress(
        null,
        null,
        cardReaderInfo.getAddress(),
        cardReaderInfo,
        readerStateType,
        null,
        null,
        null,
        currentPercentComplete,
        totalPercentComplete));
    readerOverrideEventsRelay.accept(newReaderOverrideStates);
  }

  /**
   * Emits a new map even when the address had no override, which still makes the pipeline
   * recompute.
   */
  @Override public void stopEventOverrideForReader(CardReaderInfo cardReaderInfo) {
    Map<String, ReaderState> newReaderOverrideStates =
        new LinkedHashMap<>(readerOverrideEventsRelay.getValue());
    newReaderOverrideStates.remove(cardReaderInfo.getAddress());
    readerOverrideEventsRelay.accept(newReaderOverrideStates);
  }

  /**
   * Only the merged state pipeline is disposed; the listeners stay registered with the hub and
   * dispatcher.
   */
  @Override public void destroy() {
    readerStatesDisposable.dispose();
  }

  /**
   * Tracks readers that are being paired in readerBleStatesRelay and keeps stored readers in step
   * with the pairing outcome.
   */
  private class InternalWirelessPairingEventListener implements WirelessPairingEventListener {

    @Override
    public void startedPairing(CardData.ReaderType readerType,
        WirelessConnection wirelessConnection) {
      // The reader is stored before its pairing state is published, so the saved-reader source and
      // the pairing relay both carry this address.
      storedCardReaders.addOrUpdateStoredWirelessReader(wirelessConnection);

      Map<String, ReaderState> state = new LinkedHashMap<>(readerBleStatesRelay.getValue());
      applyReaderState(state, new ReaderState(
          null,
          null,
          wirelessConnection.getAddress(),
          null,
          ReaderState.Type.READER_STILL_BLE_PAIRING,
          null,
          null,
          null));
      readerBleStatesRelay.accept(state);
    }

    @Override
    public void succeededPairing(CardReaderInfo cardReaderInfo) {
      storedCardReaders.addOrUpdateStoredReader(cardReaderInfo);

      Map<String, ReaderState> bleStates = new LinkedHashMap<>(readerBleStatesRelay.getValue());
      // Emits only if the address was actually pending, so a pairing for an untracked address
      // causes no recompute.
      if (bleStates.remove(cardReaderInfo.getAddress()) != null) {
        readerBleStatesRelay.accept(bleStates);
      }
    }

    @Override
    public void failedPairing(String readerAddress) {
      // A failed pairing both forgets the stored reader and drops its pairing state.
      removeReader(readerAddress);
    }

    private void removeReader(String address) {
      storedCardReaders.removeStoredReader(address);

      Map<String, ReaderState> bleStates = new LinkedHashMap<>(readerBleStatesRelay.getValue());
      if (bleStates.remove(address) != null) {
        readerBleStatesRelay.accept(bleStates);
      }
    }
  }

  /**
   * Removal drops any pairing state and override left for the detached reader.
   */
  private class InternalCardReaderAttachListener implements CardReaderHub.CardReaderAttachListener {

    @Override
    public void onCardReaderAdded(CardReader cardReader) {
      // Storing information when a reader has been attached is done via observing the stream
      // of CardReaderInfo's from CardReaderHub.
    }

    @Override
    public void onCardReaderRemoved(CardReader cardReader) {
      CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
      if (cardReaderInfo == null) {
        // Without reader info there is no address to clean up.
        return;
      }

      String cardReaderAddress = cardReaderInfo.getAddress();
      Map<String, ReaderState> bleStates = new LinkedHashMap<>(readerBleStatesRelay.getValue());
      if (bleStates.remove(cardReaderAddress) != null) {
        readerBleStatesRelay.accept(bleStates);
      }

      // Clears the override even when none exists, which always triggers a recompute.
      stopEventOverrideForReader(cardReaderInfo);
    }
  }

  /**
   * Turns dispatcher callbacks into firmware-check tracking and state overrides. Non-blocking
   * updates never create an override, and a blocking error leaves an error override in place until
   * another callback or a removal clears it.
   */
  private class InternalFirmwareUpdateListener implements FirmwareUpdateListener {

    @Override public void onSendFirmwareManifestToServer(CardReaderInfo cardReaderInfo) {
      // The relay always receives 0; a BehaviorRelay passes on repeated equal values, so each
      // accept still reruns the combiner.
      readersWithFwupCheckInProgress.add(cardReaderInfo.getAddress());
      // Trigger an update.
      readerFirmwareUpdatesRelay.accept(0);
    }

    @Override public void onFirmwareManifestServerResponseSuccess(CardReaderInfo cardReaderInfo) {
      readersWithFwupCheckInProgress.remove(cardReaderInfo.getAddress());
      // Trigger an update.
      readerFirmwareUpdatesRelay.accept(0);
    }

    @Override public void onFirmwareManifestServerResponseFailure(CardReaderInfo cardReaderInfo) {
      readersWithFwupCheckInProgress.remove(cardReaderInfo.getAddress());
      // Trigger an update.
      readerFirmwareUpdatesRelay.accept(0);
    }

    @Override public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
        boolean isBlockingUpdate) {
      // Non-blocking updates keep the reader's normal state.
      if (!isBlockingUpdate) {
        return;
      }
      startEventOverrideForReader(cardReaderInfo,
          ReaderState.Type.READER_APPLYING_BLOCKING_FWUP_BUNDLE);
    }

    @Override public void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo,
        boolean isBlockingUpdate,
        int totalPercentComplete,
        int currentAssetPercentComplete,
        boolean currentAssetWillReboot) {
      if (!isBlockingUpdate) {
        return;
      }
      ReaderState.Type fwupReaderStateType =
          ReaderState.Type.READER_APPLYING_BLOCKING_FWUP_BUNDLE;
      // A reboot variant is chosen so the UI can tell that the reader will restart after this
      // asset.
      if (currentAssetWillReboot) {
        fwupReaderStateType = ReaderState.Type.READER_APPLYING_BLOCKING_AND_REBOOTING_FWUP_BUNDLE;
      }
      // The helper takes the current-asset percentage before the total, matching this argument
      // order.
      startEventOverrideForReaderForFwupProgress(cardReaderInfo, fwupReaderStateType,
          currentAssetPercentComplete, totalPercentComplete);
    }

    @Override public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo,
        boolean isBlockingUpdate) {
      // After a reboot asset the reader is held in the rebooting state by an override, until a
      // later callback or a removal clears it.
      if (firmwareUpdateDispatcher.hasRecentRebootAssetCompleted(cardReaderInfo)) {
        startEventOverrideForReader(cardReaderInfo, ReaderState.Type.READER_IS_FWUP_REBOOTING);
      } else {
        stopEventOverrideForReader(cardReaderInfo);
      }
    }

    @Override public void onFirmwareUpdateAborted(CardReaderInfo cardReaderInfo,
        boolean isBlockingUpdate) {
      stopEventOverrideForReader(cardReaderInfo);
    }

    @Override
    public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo,
        boolean isBlockingUpdate,
        CrsFirmwareUpdateResult firmwareUpdateResult) {
      // Only blocking updates keep an error state; a failed non-blocking update just removes any
      // override.
      if (!isBlockingUpdate) {
        stopEventOverrideForReader(cardReaderInfo);
      } else {
        startEventOverrideForReader(cardReaderInfo, ReaderState.Type.READER_FWUP_ERROR);
      }
    }

    @Override
    public void onReaderFailedToConnectAfterRebootingFwup(CardReaderInfo cardReaderInfo) {
      stopEventOverrideForReader(cardReaderInfo);
    }
  }
}
