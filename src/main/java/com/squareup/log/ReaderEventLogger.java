/*
 * Turns card-reader and Bluetooth activity into analytics events and "READER - " or "BLE - "
 * breadcrumbs. BLE connection events are built right away from per-address bookkeeping in
 * readerStateMap: previous and current BLE state, attempt, success and last-communication times,
 * and serial number. Reader-level events are instead queued with their card reader id. They are
 * sent once that reader reports acquired system info, enriched with firmware, serial, charge-cycle
 * and session data, or sent with less detail when the hub removes the reader. initialize()
 * subscribes to the dipper, ACL and reader-state streams and destroy() clears those subscriptions.
 * A self-rescheduling main-thread task reports RSSI statistics for wireless readers every thirty
 * minutes.
 */
package com.squareup.log;

import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderEventName;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.FirmwareAssetVersionInfo;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.ReconnectMode;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrPaymentCardAction;
import com.squareup.cardreader.lcr.CrPaymentPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentTransactionType;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnRequestType;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.crash.Breadcrumb;
import com.squareup.dipper.events.AclConnectedEvent;
import com.squareup.dipper.events.AclDisconnectedEvent;
import com.squareup.dipper.events.AclErrorEvent;
import com.squareup.dipper.events.AclEvent;
import com.squareup.dipper.events.BleConnectionState;
import com.squareup.dipper.events.CardReaderDataEventFilters;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.ReaderState;
import com.squareup.ui.settings.paymentdevices.pairing.BleConnectionStateTransitionEvent;
import com.squareup.util.Clock;
import com.squareup.util.DateTimeFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import j$.util.DesugarTimeZone;
import j$.util.concurrent.ConcurrentHashMap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Serves both as the card reader logging interface and as a hub attach listener, so that removing
 * a reader can drain the events still queued for it.
 */
public class ReaderEventLogger
    implements com.squareup.cardreader.ReaderEventLogger,
               CardReaderHub.CardReaderAttachListener {

  /**
   * Thirty minutes (1,800,000 ms) between periodic RSSI reports. The constructor schedules the
   * first one and each report schedules the next.
   */
  private static final long RSSI_LOGGING_INTERVAL_MILLIS = 1800000;
  /**
   * Exclusive bounds: onRemoteRssiReceived keeps only readings strictly between -127 and 0, so
   * -127 and 0 themselves are discarded while -60 is kept.
   */
  private static final int RSSI_MIN = -127;
  private static final int RSSI_MAX = 0;
  /**
   * Caps the samples attached to connection-failure and disconnection events. The periodic report
   * calls formatMeasurements without a count instead.
   */
  private static final int NUM_RSSI_SAMPLES_FOR_CONNECTION_EVENTS = 100;
  /**
   * Breadcrumb prefixes that separate Bluetooth link entries from reader-level entries in the
   * crash trail.
   */
  private static final String PREFIX_FOR_BLE = "BLE - ";
  private static final String PREFIX_FOR_READER = "READER - ";

  private final Analytics analytics;
  private final CardReaderHub cardReaderHub;
  private final ReaderSessionTracker readerSessionTracker;
  private final Clock clock;
  private final DateTimeFactory dateTimeFactory;
  /**
   * Reader event builders waiting to be sent, each tagged with its card reader id by
   * logReaderEvent. This is a plain LinkedList, and logReaderEvent calls threadEnforcer.confine()
   * before adding to it.
   */
  private final Queue<ReaderEvent.Builder> readerEventQueue;
  /**
   * RSSI samples keyed by MAC address. onRemoteRssiReceived fills it; addRssiData and the periodic
   * report read it; onCardReaderRemoved drops a reader's entry.
   */
  private final RssiLoggingHelper rssiLoggingHelper;
  /**
   * Held in a field so that the same Runnable instance can be posted again after each run.
   */
  private final Runnable rssiIntermittentLoggingRunnable;
  private final MainThread mainThread;

  // Lifecycle
  private CompositeDisposable subs = new CompositeDisposable();
  private final CardReaderListeners cardReaderListeners;
  private final Provider<CardReaderOracle> cardReaderOracle;
  /**
   * Per-address BLE bookkeeping, keyed by MAC address and holding CurrentReaderState entries. It
   * is concurrent so that getCurrentReaderState can create entries with putIfAbsent without ending
   * up with two objects for one address.
   */
  protected final ConcurrentMap<String, CurrentReaderState> readerStateMap;

  private final AclConnectionLoggingHelper aclConnectionLoggingHelper;
  private final BluetoothUtils bluetoothUtils;
  private final InternetStatusMonitor internetStatusMonitor;
  private final ThreadEnforcer threadEnforcer;

  @Inject
  public ReaderEventLogger(Analytics analytics, CardReaderHub cardReaderHub,
      ReaderSessionTracker readerSessionTracker,
      Clock clock,
      MainThread mainThread,
      CardReaderListeners cardReaderListeners,
      Provider<CardReaderOracle> cardReaderOracle,
      BluetoothUtils bluetoothUtils,
      InternetStatusMonitor internetStatusMonitor,
      AclConnectionLoggingHelper aclConnectionLoggingHelper,
      @Main ThreadEnforcer threadEnforcer) {
    this.clock = clock;
    this.analytics = analytics;
    this.mainThread = mainThread;
    // Supplies the timestamps stamped onto queued reader events, and the firmware-reported time in
    // logEvent(CardReaderInfo, FirmwareEventLog).
    this.dateTimeFactory = new DateTimeFactory();

    this.cardReaderHub = cardReaderHub;
    this.readerSessionTracker = readerSessionTracker;
    // Registers for hub add and remove callbacks. onCardReaderRemoved then flushes whatever is
    // still queued for that reader.
    this.cardReaderHub.addCardReaderAttachListener(this);

    this.readerEventQueue = new LinkedList<>();
    this.readerStateMap = new ConcurrentHashMap<>();
    this.rssiLoggingHelper = new RssiLoggingHelper(clock);

    // Delegates to logAndFlushWirelessRssiSamples, which ends by posting this same Runnable again.
    this.rssiIntermittentLoggingRunnable = () -> logAndFlushWirelessRssiSamples();
    this.cardReaderListeners = cardReaderListeners;
    this.cardReaderOracle = cardReaderOracle;
    this.aclConnectionLoggingHelper = aclConnectionLoggingHelper;
    this.bluetoothUtils = bluetoothUtils;
    this.internetStatusMonitor = internetStatusMonitor;
    this.threadEnforcer = threadEnforcer;

    // The first and only external scheduling of the RSSI report. After this, each run re-posts
    // itself with the same delay.
    this.mainThread.executeDelayed(rssiIntermittentLoggingRunnable, RSSI_LOGGING_INTERVAL_MILLIS);
  }

  @Override
  public void initialize() {
    // Starting with an empty list gives withLatestFrom a value immediately. In RxJava,
    // withLatestFrom drops upstream items until its other source has emitted, so without this
    // start value, BLE events arriving before the oracle's first emission would never be logged.
    // Until real states arrive, the paired ReaderState is null, and addReaderData leaves the
    // reader fields unset.
    Observable<Collection<ReaderState>> currentReaderStates =
        Observable.concat(Observable.just(Collections.<ReaderState>emptyList()),
            cardReaderOracle.get().readerStates());
    // Each BLE subscription pairs the event with the newest reader-state collection.
    // DipperEventAndReaderState then picks the state whose address matches the device MAC. Each
    // withLatestFrom subscribes to currentReaderStates on its own.
    subs.add(
        cardReaderListeners.dipperEvents()
            .ofType(DipperEvent.BleConnectionSuccess.class)
            .withLatestFrom(currentReaderStates, DipperEventAndReaderState::new)
            .subscribe(this::logBleConnectionSuccess));
    subs.add(
        cardReaderListeners.dipperEvents()
            .ofType(DipperEvent.BleConnectionFailure.class)
            .withLatestFrom(currentReaderStates, DipperEventAndReaderState::new)
            .subscribe(this::logBleConnectionFailure));
    subs.add(
        cardReaderListeners.dipperEvents()
            .ofType(DipperEvent.BleAlreadyConnected.class)
            .withLatestFrom(currentReaderStates, DipperEventAndReaderState::new)
            .subscribe(this::logAlreadyConnected));
    // RSSI readings are only collected here. They appear in analytics later, through addRssiData
    // on connection events and through the periodic report.
    subs.add(cardReaderListeners.dipperEvents()
        .ofType(DipperEvent.RssiReceived.class)
        .subscribe(this::onRemoteRssiReceived));
    // The filter narrows card reader data events to ACL events. onAclEvent handles the connected,
    // disconnected and error subtypes and throws on any other.
    subs.add(cardReaderListeners.cardReaderDataEvents()
        .compose(CardReaderDataEventFilters.INSTANCE::aclEventFilter)
        .subscribe(this::onAclEvent));
    // Copies hardware serial numbers from the oracle's reader states into readerStateMap, so that
    // later BLE events built by bleEventBuilder can carry them.
    subs.add(currentReaderStates.subscribe(this::updateReaderStateMap));
  }

  @Override
  public void destroy() {
    // clear() disposes every held subscription but leaves the container usable, so a later
    // initialize() can add fresh ones.
    subs.clear();
  }

  /**
   * Logs ACL connection status.
   */
  private void onAclEvent(AclEvent aclEvent) {
    // Connected and disconnected events update the helper's device set. connectedDevicesCount in
    // the enqueue and disconnection events reports that set. A connection seen during app start-up
    // gets a different event name from one learned through a broadcast.
    if (aclEvent instanceof AclConnectedEvent) {
      AclConnectedEvent aclConnectedEvent = (AclConnectedEvent) aclEvent;
      aclConnectionLoggingHelper.addConnectedDevices(aclConnectedEvent.getWirelessConnection());
      ReaderEventName readerEventName;
      if (aclConnectedEvent.getFromAppInitialization()) {
        readerEventName = ReaderEventName.ACL_CONNECTED_FROM_APP_INITIALIZATION;
      } else {
        readerEventName = ReaderEventName.ACL_CONNECTED_FROM_BROADCAST;
      }

      // The description is the event value followed by the device name and address, in the form
      // "value: name address", formatted with Locale.US.
      String unlocalizedDescription = String.format(Locale.US, "%s: %s %s",
          readerEventName.getValue(),
          aclConnectedEvent.getWirelessConnection().getName(),
          aclConnectedEvent.getWirelessConnection().getAddress());
      BleConnectionStateTransitionEvent.Builder builder = bleEventBuilder(readerEventName,
          aclConnectedEvent.getWirelessConnection())
          .unlocalizedDescription(unlocalizedDescription);
      analytics.logEvent(builder.build());
    } else if (aclEvent instanceof AclDisconnectedEvent) {
      AclDisconnectedEvent aclDisconnectedEvent = (AclDisconnectedEvent) aclEvent;
      // Removing the device keeps the helper's count in step, so connection events after a
      // disconnect report one fewer connected device for that address.
      aclConnectionLoggingHelper.removeConnectedDevices(
          aclDisconnectedEvent.getWirelessConnection());

      String unlocalizedDescription = String.format(Locale.US, "%s: %s %s",
          ReaderEventName.ACL_DISCONNECTED.getValue(),
          aclDisconnectedEvent.getWirelessConnection().getName(),
          aclDisconnectedEvent.getWirelessConnection().getAddress());

      BleConnectionStateTransitionEvent.Builder builder = bleEventBuilder(
          ReaderEventName.ACL_DISCONNECTED, aclDisconnectedEvent.getWirelessConnection())
          .unlocalizedDescription(unlocalizedDescription);
      analytics.logEvent(builder.build());
    } else if (aclEvent instanceof AclErrorEvent) {
      BleConnectionStateTransitionEvent.Builder builder =
          bleEventBuilder(ReaderEventName.ACL_DISCONNECTED, "", "");
      analytics.logEvent(builder.build());
    } else {
      throw new IllegalArgumentException("Unspported AclEvent type: " + aclEvent.getClass());
    }
  }

  @Override public void logBluetoothStatusChanged(String status, boolean isBleSupported,
      boolean isBluetoothSupported) {
    // The status goes both into a BLE breadcrumb and into a READER-stream analytics event that
    // also records BLE and classic Bluetooth support.
    Breadcrumb.drop(PREFIX_FOR_BLE + String.format("Bluetooth state has changed to: %s", status));
    analytics.logEvent(new BluetoothStatusEvent(status, isBleSupported, isBluetoothSupported));
  }

  /**
   * Logs a successful connection with the matched reader data and the seconds since the last
   * connection attempt, then records the success time for this MAC address.
   */
  private void logBleConnectionSuccess(
      DipperEventAndReaderState<DipperEvent.BleConnectionSuccess> dipperEventAndState) {
    DipperEvent dipperEvent = dipperEventAndState.dipperEvent;
    ReaderState readerState = dipperEventAndState.readerState;
    String unlocalizedDescription =
        String.format(Locale.US, "%s: %s %s", ReaderEventName.BLE_CONNECTION_SUCCESS.getValue(),
            dipperEvent.getDevice().getName(), dipperEvent.getDevice().getMacAddress());
    BleConnectionStateTransitionEvent.Builder builder =
        bleEventBuilder(ReaderEventName.BLE_CONNECTION_SUCCESS, dipperEvent.getDevice().getName(),
            dipperEvent.getDevice().getMacAddress()).unlocalizedDescription(
            unlocalizedDescription);
    addReaderData(builder, readerState);
    addLastConnectionAttemptData(builder, dipperEvent);
    // The success time is stored only after addReaderData and addLastConnectionAttemptData have
    // read their values. The stored value is wall-clock millis, which createDisconnectionEvent
    // later subtracts from the current time to report seconds since this success.
    getCurrentReaderState(dipperEvent.getDevice().getMacAddress()).setTimeSinceLastSuccessfulConnection(clock.getCurrentTimeMillis());
    // This repeats the id that addReaderData derives from the same ReaderState. When no
    // ReaderState matched, it sets the id to null.
    builder.cardReaderId(cardReaderIdOrNull(readerState));

    logBleConnectionEvent(builder.build());
  }

  /**
   * {@link DipperEvent.BleConnectionFailure#isTerminal()} returns true for a terminal connection
   * failure and false when the connection is silently retried.
   */
  private void logBleConnectionFailure(
      DipperEventAndReaderState<DipperEvent.BleConnectionFailure> dipperEventAndState) {
    DipperEvent.BleConnectionFailure bleConnectionFailure = dipperEventAndState.dipperEvent;

    ReaderEventName readerEventName;
    // A terminal failure and a silently retried attempt get different event names. The attempt
    // number is attached in both cases, so retries can be counted.
    if (bleConnectionFailure.isTerminal()) {
      readerEventName = ReaderEventName.BLE_CONNECTION_FAILURE;
    } else {
      readerEventName = ReaderEventName.BLE_CONNECTION_SILENT_RETRY;
    }
    // The error type sits between the event value and the device, in the form "value: errorType:
    // name address".
    String unlocalizedDescription = String.format(Locale.US, "%s: %s: %s %s",
        readerEventName.getValue(), bleConnectionFailure.getErrorType(),
        bleConnectionFailure.getDevice().getName(),
        bleConnectionFailure.getDevice().getMacAddress());
    BleConnectionStateTransitionEvent.Builder builder =
        bleEventBuilder(readerEventName, bleConnectionFailure.getDevice().getName(),
            bleConnectionFailure.getDevice().getMacAddress()).unlocalizedDescription(
            unlocalizedDescription)
            .connectionAttemptNumber(bleConnectionFailure.getAttemptNumber());

    // RSSI statistics and up to 100 samples are added only if any readings exist for this MAC
    // address.
    addRssiData(builder, bleConnectionFailure.getDevice().getMacAddress());
    addReaderData(builder, dipperEventAndState.readerState);
    addLastConnectionAttemptData(builder, bleConnectionFailure);

    ConnectionState.Disconnected disconnectionEvent =
        bleConnectionFailure.getDisconnectionEvent();
    // Disconnection details are optional. When both errors are present, the BLE error wins and the
    // generic connection error is not recorded.
    if (disconnectionEvent != null) {
      builder.disconnectStatus(disconnectionEvent.getDisconnectStatus());
      if (disconnectionEvent.getBleError() != null) {
        builder.connectionError(disconnectionEvent.getBleError().toString());
      } else if (disconnectionEvent.getConnectionError() != null) {
        builder.connectionError(disconnectionEvent.getConnectionError().toString());
      }
    }

    logBleConnectionEvent(builder.build());
  }

  private void logAlreadyConnected(
      DipperEventAndReaderState<DipperEvent.BleAlreadyConnected> dipperEventAndState) {
    DipperEvent bleAlreadyConnected = dipperEventAndState.dipperEvent;
    String unlocalizedDescription =
        String.format(Locale.US, "%s: %s %s", ReaderEventName.BLE_ALREADY_CONNECTED.getValue(),
            bleAlreadyConnected.getDevice().getName(),
            bleAlreadyConnected.getDevice().getMacAddress());
    BleConnectionStateTransitionEvent.Builder builder =
        bleEventBuilder(ReaderEventName.BLE_ALREADY_CONNECTED, bleAlreadyConnected.getDevice()
            .getName(), bleAlreadyConnected.getDevice().getMacAddress()).unlocalizedDescription(
            unlocalizedDescription);
    addReaderData(builder, dipperEventAndState.readerState);
    logBleConnectionEvent(builder.build());
  }

  /**
   * Records that a connection to this reader was queued, with the connect type and with how many
   * bonded and ACL-connected devices the Bluetooth helpers count for the address.
   */
  @Override
  public void logBleConnectionEnqueued(WirelessConnection wirelessConnection,
      BleConnectType connectType) {
    // The connect type is printed through its string form after the name and address.
    String unlocalizedDescription =
        String.format(Locale.US, "%s: %s %s %s", ReaderEventName.BLE_CONNECTION_ENQUEUED.getValue(),
            wirelessConnection.getName(), wirelessConnection.getAddress(), connectType);
    int bondedDevices = bluetoothUtils.bondedDevicesCount(wirelessConnection.getAddress());
    int connectedDevices =
        aclConnectionLoggingHelper.connectedDevicesCount(wirelessConnection.getAddress());

    BleConnectionStateTransitionEvent event =
        bleEventBuilder(ReaderEventName.BLE_CONNECTION_ENQUEUED, wirelessConnection)
            .unlocalizedDescription(unlocalizedDescription)
            .bleConnectType(connectType)
            .bondedDevicesCount(bondedDevices)
            .connectedDevicesCount(connectedDevices)
            .build();
    logBleConnectionEvent(event);
  }

  @Override
  public void logBleReaderForceUnpaired(WirelessConnection wirelessConnection) {
    String unlocalizedDescription =
        String.format(Locale.US, "%s: %s %s",
            ReaderEventName.BLE_CONNECTION_FORCE_UNPAIR.getValue(), wirelessConnection.getName(),
            wirelessConnection.getAddress());

    BleConnectionStateTransitionEvent event =
        bleEventBuilder(ReaderEventName.BLE_CONNECTION_FORCE_UNPAIR, wirelessConnection)
            .unlocalizedDescription(unlocalizedDescription)
            .build();
    logBleConnectionEvent(event);
  }

  /**
   * Builds on createDisconnectionEvent and adds what the caller knows about the disconnection:
   * status, any error before connection, whether a disconnect was requested first, and whether a
   * reconnect will follow.
   */
  @Override public void logBleDisconnectedEvent(CardReaderId id,
      WirelessConnection wirelessConnection, ConnectionState.Disconnected disconnection,
      boolean disconnectRequestedBeforeDisconnection, ReconnectMode reconnectMode) {

    BleConnectionStateTransitionEvent.Builder builder = createDisconnectionEvent(wirelessConnection, id);
    builder.disconnectStatus(disconnection.getDisconnectStatus());
    builder.errorBeforeConnection(disconnection.getErrorBeforeConnection());
    builder.disconnectRequestedBeforeDisconnection(disconnectRequestedBeforeDisconnection);
    // When present, the state captured at disconnection replaces the currentBleState that
    // bleEventBuilder copied from readerStateMap.
    if (disconnection.getLoggingStateAtDisconnection() != null) {
      builder.currentBleState(disconnection.getLoggingStateAtDisconnection().name());
    }
    builder.willReconnect(reconnectMode.getShouldReconnect());
    // A reason is attached only when no reconnect will happen. A reconnecting disconnection
    // carries only willReconnect(true).
    if (!reconnectMode.getShouldReconnect()) {
      builder.noReconnectReason(reconnectMode.getReason());
    }
    // As in the failure handler, a BLE error takes precedence over a generic connection error.
    if (disconnection.getBleError() != null) {
      builder.connectionError(disconnection.getBleError().toString());
    } else if (disconnection.getConnectionError() != null) {
      builder.connectionError(disconnection.getConnectionError().toString());
    }

    logBleConnectionEvent(builder.build());
  }

  /**
   * Gathers the shared disconnection fields: time since the last BLE state change, device counts,
   * internet and Bluetooth status, seconds since the last success, card reader id and RSSI data.
   */
  private BleConnectionStateTransitionEvent.Builder createDisconnectionEvent(
      WirelessConnection wirelessConnection, CardReaderId cardReaderId) {
    CurrentReaderState currentReaderState = getCurrentReaderState(wirelessConnection);
    // The last-communication time is written by updateCurrentReaderState from the same
    // elapsed-realtime source, so both values come from one clock. If no state change was ever
    // recorded for the address, the stored time is 0 and the gap is the whole elapsed realtime.
    long sinceLastComms = clock.getElapsedRealtime() - currentReaderState.getTimeOfLastCommunicationFromReader();
    String formattedSecondsSinceLastCommunication = millisToMessage(sinceLastComms);

    BleConnectionStateTransitionEvent.Builder builder =
        bleEventBuilder(ReaderEventName.BLE_CONNECTION_DISCONNECTED, wirelessConnection)
            .secondsSinceLastLCRCommunication((int) (sinceLastComms / 1000))
            .hoursMinutesAndSecondsSinceLastLCRCommunicationString(formattedSecondsSinceLastCommunication);

    int bondedDevices = bluetoothUtils.bondedDevicesCount(wirelessConnection.getAddress());
    int connectedDevices =
        aclConnectionLoggingHelper.connectedDevicesCount(wirelessConnection.getAddress());
    builder.unlocalizedDescription(
        ReaderEventName.BLE_CONNECTION_DISCONNECTED.getValue())
        .bondedDevicesCount(bondedDevices)
        .connectedDevicesCount(connectedDevices)
        .internetConnection(internetStatusMonitor.getNetworkConnection())
        .bluetoothEnabled(bluetoothUtils.isEnabled());

    // -1 is the initial value, meaning logBleConnectionSuccess never ran for this address. For
    // example, a current time of 1,000,000 ms and a stored 940,000 ms give 60 seconds.
    if (currentReaderState.getTimeSinceLastSuccessfulConnection() != -1) {
      builder.secondsSinceLastSuccessfulConnection((clock.getCurrentTimeMillis() - currentReaderState.getTimeSinceLastSuccessfulConnection()) / 1000);
    }

    builder.cardReaderId(cardReaderId);
    addRssiData(builder, wirelessConnection.getAddress());
    return builder;
  }

  /**
   * Leaves the builder untouched when the address has no samples. Otherwise it adds the statistics
   * and the formatted most recent samples, capped at NUM_RSSI_SAMPLES_FOR_CONNECTION_EVENTS.
   */
  private void addRssiData(BleConnectionStateTransitionEvent.Builder builder, String macAddress) {
    if (!rssiLoggingHelper.hasMeasurements(macAddress)) {
      return;
    }
    builder.rssiStatistics(rssiLoggingHelper.getStatistics(macAddress))
        .rssiSamples(rssiLoggingHelper.formatMeasurements(macAddress, NUM_RSSI_SAMPLES_FOR_CONNECTION_EVENTS));
  }

  /**
   * Copies the reader type, firmware, id, time since the last success, battery and BLE rate from
   * the oracle's ReaderState. A null state, as happens before the oracle first emits or when no
   * address matched, adds nothing.
   */
  private void addReaderData(BleConnectionStateTransitionEvent.Builder builder,
      ReaderState readerState) {
    if (readerState == null) {
      return;
    }
    builder.readerState(readerState.type);
    builder.firmwareVersion(readerState.firmwareVersion);
    builder.cardReaderId(cardReaderIdOrNull(readerState.cardReaderInfo));

    if (readerState.lastConnectionSuccessUtcMillis != null) {
      // Uses the oracle's own last-success time rather than readerStateMap. For example, 5,000 ms
      // ago gives 5 seconds.
      builder.secondsSinceLastSuccessfulConnection((clock.getCurrentTimeMillis() - readerState.lastConnectionSuccessUtcMillis) / 1000);
    }

    // Battery and BLE rate exist only once the reader has CardReaderInfo, so a state without it
    // leaves these fields unset.
    if (readerState.cardReaderInfo != null) {
      builder.batteryInfo(readerState.cardReaderInfo.getBatteryInfo());
      builder.bleRate(readerState.cardReaderInfo.getBleRate());
    }
  }

  /**
   * Reads the map directly with get, so it never creates an entry. It logs through Timber when
   * none exists.
   */
  private void addLastConnectionAttemptData(BleConnectionStateTransitionEvent.Builder builder,
      DipperEvent event) {
    CurrentReaderState currentReaderState = readerStateMap.get(event.getDevice().getMacAddress());
    if (currentReaderState != null) {
      // The attempt time stays -1 until updateCurrentReaderState sees
      // WAITING_FOR_CONNECTION_TO_READER. Until then, this subtraction yields roughly the current
      // epoch seconds rather than a short interval.
      builder.secondsSinceLastConnectionAttempt((clock.getCurrentTimeMillis()
                                                 - currentReaderState.getTimeOfLastConnectionAttempt()) / 1000);
    } else {
      Timber.tag("ReaderEventLogger").e("Current Reader State shouldn't be null here: " + event.getDevice());
    }
  }

  /**
   * Walks the oracle's reader states and fills in missing serial numbers in readerStateMap. States
   * without an address are skipped.
   */
  private void updateReaderStateMap(Collection<ReaderState> readerStates) {
    for (ReaderState readerState: readerStates) {
      if (readerState.cardReaderAddress == null) {
        continue;
      }
      CurrentReaderState currentReaderState = getCurrentReaderState(readerState.cardReaderAddress);
      if (currentReaderState == null) {
        break;
      }
      // The first known serial number wins. A later, different serial for the same address does
      // not replace one already stored, including one set by logSerialNumberReceived.
      if (currentReaderState.hardwareSerialNumber == null && readerState.hardwareSerialNumber != null) {
        currentReaderState.hardwareSerialNumber = readerState.hardwareSerialNumber;
      }
    }
  }

  @Override public void logBleConnectionStateChange(CardReaderId id,
      WirelessConnection wirelessConnection, BleConnectionState previousState,
      BleConnectionState newState, String additionalContext) {
  // For example, a change from NONE to WAITING_FOR_CONNECTION_TO_READER on reader id 7 reads
  // "value: NONE -> WAITING_FOR_CONNECTION_TO_READER on id: 7".
  String unlocalizedDescription =
      String.format(Locale.US, "%s: %s -> %s on id: %d", ReaderEventName.BLE_CONNECTION_STATE_CHANGED.getValue(),
          previousState, newState, id.id);
    // The state is updated before the builder is made, so the event's previous and current BLE
    // states describe this very transition and not the one before it.
    updateCurrentReaderState(wirelessConnection, newState);

    BleConnectionStateTransitionEvent event =
        bleEventBuilder(ReaderEventName.BLE_CONNECTION_STATE_CHANGED, wirelessConnection)
      .unlocalizedDescription(unlocalizedDescription)
      .additionalContext(additionalContext)
      .cardReaderId(id)
      .build();
    logBleConnectionEvent(event);
  }

  /**
   * Every BLE connection event passes through here. The call confines it to the enforcer's thread,
   * leaves a BLE breadcrumb with the event's description, and sends the event at once without
   * queueing.
   */
  private void logBleConnectionEvent(BleConnectionStateTransitionEvent event) {
    threadEnforcer.confine();
    Breadcrumb.drop(PREFIX_FOR_BLE + event.unlocalizedDescription);
    analytics.logEvent(event);
  }

  @Override
  public void logBatteryInfo(int id, CardReaderInfo cardReaderInfo) {
    // The breadcrumb shows the battery percentage and the id as a hex hash. For example, id 255
    // and 80 percent gives "name: 80 (@ff)".
    addBreadcrumb(ReaderEventName.READER_BATTERY_LEVEL.getValueForCardReader(cardReaderInfo), Integer.toString(cardReaderInfo.getBatteryPercentage()), id);
    // BatteryLevel.isBatteryLow chooses between the low-battery and the plain battery-level event
    // name. The percentage and charging flag are always included.
    logReaderEvent(cardReaderInfo,
        new BatteryReaderEvent.Builder()
          .percentage(cardReaderInfo.getBatteryPercentage())
          .setIsCharging(cardReaderInfo.isBatteryCharging())
          .overrideValue(BatteryLevel.isBatteryLow(cardReaderInfo)
              ? ReaderEventName.READER_LOW_BATTERY.value
              : ReaderEventName.READER_BATTERY_LEVEL.value));
  }

  /**
   * Audio events skip breadcrumbs and the reader queue and go straight to analytics.
   */
  @Override public void logAudioEvent(EventStreamEvent event) {
    analytics.logEvent(event);
  }

  /**
   * Produces breadcrumbs only, with no analytics event: one line for overall support and one per
   * listed capability. An empty list leaves only the first line.
   */
  @Override
  public void logSystemCapabilities(boolean isSupportSystemCapabilities, List<CrsCapability> crsCapabilities) {
    Breadcrumb.drop("BLE - "
        + String.format(Locale.US, "Reader system capabilities: %s",
        isSupportSystemCapabilities ? "supported" : "not supported"));
    for (CrsCapability crsCapability : crsCapabilities) {
      Breadcrumb.drop("BLE - "
          + String.format(Locale.US, "Reader supports capability: %s", crsCapability));
    }
  }

  @Override
  public void logFirmwareAssetVersionInfo(CardReaderInfo cardReaderInfo) {
    // The builder turns the reported asset array into a map text, so duplicate assets keep only
    // the last version given.
    logReaderEvent(cardReaderInfo,
        new FwVersionsReaderEvent.Builder()
          .firmwareComponentVersions(cardReaderInfo.getFirmwareAssetVersionInfos())
          .overrideValue(CardReaderEventName.FIRMWARE_ASSET_VERSIONS.value));
  }

  /**
   * Queues a TMS event that carries both the TMS country code and the user's country code.
   */
  @Override public void logTmsCountryCode(CardReaderInfo cardReaderInfo, CountryCode tmsCountryCode,
      CountryCode userCountryCode) {
    logReaderEvent(cardReaderInfo,
        new FirmwareTmsEvent.Builder()
        .setTmsCountryCode(tmsCountryCode)
        .setUserCountryCode(userCountryCode));
  }

  @Override
  public void logPaymentFeatureEvent(PaymentFeatureEvent event) {
    // The builder's event() call sets the override value from the payment event's own name, so no
    // name is passed here.
    logReaderEvent(event.cardReaderInfo,
        new PaymentReaderEvent.Builder().event(event));
  }

  @Override
  public void logReaderError(CardReaderInfo cardReaderInfo, CrsReaderError crsReaderError) {
    // The error's enum name becomes the event value, so each reader error shows up under its own
    // name.
    logReaderEvent(cardReaderInfo,
        new ReaderErrorEvent.Builder()
            .error(crsReaderError)
            .overrideValue(crsReaderError.name()));
  }

  @Override
  public void logSerialNumberReceived(WirelessConnection wirelessConnection, String serialNumber) {
    // Stores the serial for the address. bleEventBuilder attaches it to every later BLE event, and
    // updateReaderStateMap no longer overwrites it.
    getCurrentReaderState(wirelessConnection.getAddress()).setHardwareSerialNumber(serialNumber);
  }

  @Override
  public void logCommsVersionAcquired(CardReaderInfo cardReaderInfo,
      CrCommsVersionResult commsVersionResult,
      AssetUpdateRequest.CommsProtocolVersion registerCommsVersion,
      AssetUpdateRequest.CommsProtocolVersion readerCommsVersion) {
    // For example, reader version 1.2.3 and register version 1.2.4 give "[RESULT] Reader: 1.2.3,
    // Register: 1.2.4". A null version prints as "Unknown".
    String versions = String.format("[%s] Reader: %s, Register: %s",
        commsVersionResult.name(),
        commsVersionToString(readerCommsVersion),
        commsVersionToString(registerCommsVersion));
    addBreadcrumb(CardReaderEventName.COMMS_VERSION_ACQUIRED.getValueForCardReader(cardReaderInfo),
        versions);
    logReaderEvent(cardReaderInfo,
        new CommsProtocolVersionReaderEvent.Builder()
        .readerProtocolVersion(commsVersionToString(readerCommsVersion))
        .registerProtocolVersion(commsVersionToString(registerCommsVersion))
        .commsVersionResult(commsVersionResult)
        .sessionId(readerSessionTracker.getSessionId(cardReaderInfo.getCardReaderId()))
        .cardReaderId(cardReaderIdOrNull(cardReaderInfo))
        .overrideValue(CardReaderEventName.COMMS_VERSION_ACQUIRED.value));
  }

  @Override
  public void logCommsRateUpdated(CardReaderInfo cardReaderInfo) {
    // Produces a breadcrumb only, built from the comms rate's string form. No analytics event is
    // queued.
    addBreadcrumb(CardReaderEventName.COMMS_RATE_UPDATED.getValueForCardReader(cardReaderInfo),
        cardReaderInfo.getCommsRate().toString());
  }

  @Override
  public void logCoreDumpResult(CardReaderInfo cardReaderInfo, boolean coreDumpFoundResult) {
    ReaderEventName readerEventName;
    // Whether a core dump was found only chooses the event name. Both outcomes are queued with the
    // reader's id.
    if (coreDumpFoundResult) {
      readerEventName = ReaderEventName.INIT_CORE_DUMP_FOUND;
    } else {
      readerEventName = ReaderEventName.INIT_CORE_DUMP_NOT_FOUND;
    }
    addBreadcrumb(readerEventName.getValueForCardReader(cardReaderInfo));
    logReaderEvent(cardReaderInfo,
        new ReaderEvent.Builder().cardReaderId(cardReaderIdOrNull(cardReaderInfo))
        .overrideValue(readerEventName.value));
  }

  @Override
  public void logEvent(CardReaderInfo cardReaderInfo, CardReaderEvent event) {
    // Queues the event under its value. The breadcrumb uses the reader-specific value from
    // getValueForCardReader.
    addBreadcrumb(event.getValueForCardReader(cardReaderInfo));
    logReaderEvent(cardReaderInfo,
        new ReaderEvent.Builder()
            .cardReaderId(cardReaderIdOrNull(cardReaderInfo))
            .overrideValue(event.getValue()));
  }

  private CardReaderId cardReaderIdOrNull(CardReaderInfo cardReaderInfo) {
    // Keeps logging paths working when no CardReaderInfo is known yet, by leaving the id null.
    return cardReaderInfo != null ? cardReaderInfo.getCardReaderId() : null;
  }

  private CardReaderId cardReaderIdOrNull(ReaderState readerState) {
    // Applies the null fallback twice, for a missing ReaderState and for a state without
    // CardReaderInfo.
    return readerState != null ? cardReaderIdOrNull(readerState.cardReaderInfo) : null;
  }

  /**
   * Uses a BatteryReaderEvent builder without setting battery fields, so the event carries
   * percentage 0 and isCharging false. The id appears only in the breadcrumb, as a hex hash.
   */
  @Override
  public void logEvent(int id, CardReaderInfo cardReaderInfo,
      CardReaderEvent cardReaderEvent) {
    addBreadcrumb(cardReaderEvent.getValueForCardReader(cardReaderInfo), id);
    logReaderEvent(cardReaderInfo,
        new BatteryReaderEvent.Builder()
            .cardReaderId(cardReaderIdOrNull(cardReaderInfo))
            .overrideValue(cardReaderEvent.getValue()));
  }

  @Override
  public void logSecureSessionResult(CardReaderInfo cardReaderInfo,
      CrSecureSessionResult secureSessionResult) {
    // The helper turns the result into both the breadcrumb text and the event value.
    addBreadcrumb(
        SecureSessionResultLoggingHelper.getValueForCardReader(secureSessionResult, cardReaderInfo));
    logReaderEvent(cardReaderInfo,
        new ReaderEvent.Builder().overrideValue(
            SecureSessionResultLoggingHelper.getDescription(secureSessionResult)));
  }

  /**
   * The title, description and UX hint name are queued under the revocation event name preset by
   * the builder. uxHint.name() requires a non-null hint.
   */
  @Override public void logSecureSessionRevoked(CardReaderInfo cardReaderInfo, String title,
      String description, CrSecureSessionUxHint uxHint) {
    addBreadcrumb(ReaderEventName.INIT_SS_REVOKED.getValueForCardReader(cardReaderInfo));
    logReaderEvent(cardReaderInfo,
        new SecureSessionRevocationEvent.Builder().title(title)
            .description(description)
            .uxHintString(uxHint.name()));
  }

  /**
   * Logs an FirmwareEventLog that has been received.
   *
   * @param reader The card reader this message came from
   * @param firmwareEvent The FirmewareEvent
   */
  @Override public void logEvent(CardReaderInfo reader, FirmwareEventLog firmwareEvent) {
    // A null firmware message shows as "Unknown" in the breadcrumb and event value. The message
    // field itself stays null.
    String message = firmwareEvent.message == null ? "Unknown" : firmwareEvent.message;
    addBreadcrumb(ReaderEventName.READER_EVENT_LOG.getValueForCardReader(reader), message + " @ " + firmwareEvent.timestamp);
    FirmwareReaderEvent.Builder builder = new FirmwareReaderEvent.Builder();
    // Concatenation uses the enum constant's string form here, while other paths use getValue() or
    // value.
    builder.overrideValue = ReaderEventName.READER_EVENT_LOG + ": " + message;
    builder.timestamp = firmwareEvent.timestamp;
    // The event keeps the reader's own timestamp. Because this override is set,
    // overrideTimestampIfNotSet in logReaderEvent leaves it in place.
    builder.overrideTimestamp(dateTimeFactory.forMillis(firmwareEvent.timestamp));
    builder.event = firmwareEvent.event;
    builder.source = firmwareEvent.source;
    builder.message = firmwareEvent.message;
    logReaderEvent(reader, builder);
  }

  /**
   * Tags a firmware update step with its update session id so that the steps of one update can be
   * grouped.
   */
  public void logFirmwareUpdateEvent(CardReaderInfo cardReaderInfo,
      String sessionId,
      CardReaderEvent event) {
    addBreadcrumb(event.getValueForCardReader(cardReaderInfo));
    logReaderEvent(cardReaderInfo,
        new FirmwareUpdateReaderEvent.Builder()
          .firmwareUpdateSessionId(sessionId)
          .overrideValue(event.getValue()));
  }

  public void logFirmwareUpdateError(CardReaderInfo cardReaderInfo, String sessionId,
      CrsFirmwareUpdateResult result) {
    // A null result logs nothing at all, neither a breadcrumb nor an event.
    if (result == null) {
      return;
    }

    // The description is appended directly to the failure-reason name with no separator, in both
    // the breadcrumb and the event value.
    addBreadcrumb(ReaderEventName.FW_UPDATE_FAILURE_REASON.getValueForCardReader(cardReaderInfo)
        + FirmwareUpdateResultLoggingHelper.getDescription(result));

    logReaderEvent(cardReaderInfo,
        new FirmwareUpdateReaderEvent.Builder()
          .firmwareUpdateSessionId(sessionId)
          .overrideValue(ReaderEventName.FW_UPDATE_FAILURE_REASON.getValue() + FirmwareUpdateResultLoggingHelper.getDescription(result)));
  }

  /**
   * Queues the raw tamper bytes under the tamper event name. The breadcrumb uses the
   * INIT_TAMPER_DATA name.
   */
  @Override public void logTamperData(int id, CardReaderInfo cardReaderInfo, byte[] tamperData) {
    addBreadcrumb(ReaderEventName.INIT_TAMPER_DATA.getValueForCardReader(cardReaderInfo), id);
    logReaderEvent(cardReaderInfo,
        new ReaderEvent.Builder()
          .overrideValue(ReaderEventName.READER_EVENT_TAMPER.value)
          .overrideRawBytes(tamperData));
  }

  @Override public void logTamperResult(int id, CardReaderInfo cardReaderInfo,
      CrTamperStatus tamperStatus) {
    ReaderEventName tamperEventName;
    // Three statuses map to not found, flagged and found. Any other status throws before any
    // breadcrumb or event is made.
    switch (tamperStatus) {
      case CR_TAMPER_STATUS_NORMAL:
        tamperEventName = ReaderEventName.INIT_TAMPER_NOT_FOUND;
        break;
      case CR_TAMPER_STATUS_FLAGGED:
        tamperEventName = ReaderEventName.INIT_TAMPER_FLAGGED;
        break;
      case CR_TAMPER_STATUS_TAMPERED:
        tamperEventName = ReaderEventName.INIT_TAMPER_FOUND;
        break;
      default:
        throw new IllegalArgumentException("Unidentified tamper status: " + tamperStatus);
    }
    addBreadcrumb(tamperEventName.getValueForCardReader(cardReaderInfo), id);
    logReaderEvent(cardReaderInfo,
        new ReaderEvent.Builder()
          .overrideValue(tamperEventName.value));
  }

  @Override
  public void logCirqueTamperStatus(CardReaderInfo cardReaderInfo, CardData.ReaderType readerType, int status) {
    // The numeric status is appended to the name. For example, status 3 yields the Cirque name
    // directly followed by "3".
    addBreadcrumb(ReaderEventName.CIRQUE_SECURITY_STATUS.getValueForCardReader(readerType) + status);

    ReaderEvent.Builder readerEventBuilder = new ReaderEvent.Builder()
        .setReaderTypePrefix(readerType)
        .overrideValue(ReaderEventName.CIRQUE_SECURITY_STATUS.value + status);

    // Without CardReaderInfo the event cannot be queued under a card reader id, so it is sent at
    // once with its own timestamp and reader-type prefix.
    if (cardReaderInfo != null) {
      logReaderEvent(cardReaderInfo, readerEventBuilder);
    } else {
      logReaderEventDirect(readerEventBuilder);
    }
  }

  /**
   * Works like logBatteryInfo but always uses the battery HUD event name and adds no id to the
   * breadcrumb.
   */
  public void logBatteryHud(CardReaderInfo cardReaderInfo) {
    addBreadcrumb(ReaderEventName.READER_BATTERY_HUD.getValueForCardReader(cardReaderInfo),
                  Integer.toString(cardReaderInfo.getBatteryPercentage()));
    logReaderEvent(cardReaderInfo,
        new BatteryReaderEvent.Builder()
            .percentage(cardReaderInfo.getBatteryPercentage())
            .setIsCharging(cardReaderInfo.isBatteryCharging())
            .overrideValue(ReaderEventName.READER_BATTERY_HUD.value));
  }

  /**
   * The extra data goes only into the breadcrumb. The queued event carries just the event name.
   */
  public void logEvent(CardReaderInfo cardReaderInfo, ReaderEventName readerEventName, String data) {
    addBreadcrumb(readerEventName.getValueForCardReader(cardReaderInfo), data);
    logReaderEvent(cardReaderInfo,
        new ReaderEvent.Builder().overrideValue(readerEventName.value));
  }

  /**
   * Like the plain variant, but it attaches the payment timings to the queued event.
   */
  public void logEvent(CardReaderInfo cardReaderInfo, ReaderEventName readerEventName, PaymentTimings paymentTimings) {
    addBreadcrumb(readerEventName.getValueForCardReader(cardReaderInfo));
    logReaderEvent(cardReaderInfo,
        new ReaderEvent.Builder().overrideValue(readerEventName.value)
        .paymentTimings(paymentTimings));
  }

  /**
   * With CardReaderInfo, this goes through the regular queued logEvent path. Without it, the event
   * is sent directly with the last four serial digits and the reader type from the state, and its
   * card reader id is always null.
   */
  public void logWirelessEventForReaderState(ReaderState readerState, ReaderEventName readerEventName) {
    if (readerState.cardReaderInfo != null) {
      logEvent(readerState.cardReaderInfo, readerEventName);
    } else {
      analytics.logEvent(new ReaderEvent.Builder()
          .overrideValue(readerEventName.value)
          .hardwareSerialNumber(readerState.serialNumberLast4)
          .setReaderTypePrefix(readerState.getReaderType())
          .cardReaderId(cardReaderIdOrNull(readerState.cardReaderInfo))
          .buildReaderEvent());
    }
  }

  /**
   * The breadcrumb carries the payment session id, or the text "null" when the tracker has none
   * for this reader.
   */
  public void logPaymentEvent(CardReaderInfo cardReaderInfo, ReaderEventName readerEventName, PaymentTimings paymentTimings, IdPair idPair) {
    WithPaymentIdsReaderEvent.Builder builder = buildPaymentEvent(cardReaderInfo, paymentTimings, idPair);
    builder.overrideValue(readerEventName.value);
    addBreadcrumb(readerEventName.getValueForCardReader(cardReaderInfo), builder.paymentSessionId);
    logReaderEvent(cardReaderInfo, builder);
  }

  /**
   * Same as the other overload, but it takes the event value as a ready string, which is also used
   * verbatim as the breadcrumb.
   */
  public void logPaymentEvent(CardReaderInfo cardReaderInfo, String readerEventName, PaymentTimings paymentTimings, IdPair idPair) {
    WithPaymentIdsReaderEvent.Builder builder = buildPaymentEvent(cardReaderInfo, paymentTimings, idPair);
    builder.overrideValue(readerEventName);
    addBreadcrumb(readerEventName, builder.paymentSessionId);
    logReaderEvent(cardReaderInfo, builder);
  }

  /**
   * Needs a non-null CardReaderInfo for the card-presence flag and the session lookup. A null
   * idPair leaves both tender ids null.
   */
  private WithPaymentIdsReaderEvent.Builder buildPaymentEvent(CardReaderInfo cardReaderInfo, PaymentTimings paymentTimings, IdPair idPair) {
    WithPaymentIdsReaderEvent.Builder builder = new WithPaymentIdsReaderEvent.Builder();
    builder.paymentTimings(paymentTimings);
    builder.cardPresenceRequired(cardReaderInfo.isCardPresenceRequired());
    if (idPair != null) {
      builder.clientTenderId(idPair.client_id);
      builder.serverTenderId(idPair.server_id);
    }

    // The session id is set only when the tracker holds one, so the lookup runs only after
    // hasPaymentSessionId confirms it.
    if (readerSessionTracker.hasPaymentSessionId(cardReaderInfo.getCardReaderId())) {
      builder.paymentSessionId(
          readerSessionTracker.getPaymentSessionId(cardReaderInfo.getCardReaderId()));
    }
    return builder;
  }

  public void addBreadcrumb(String message) {
    Breadcrumb.drop(PREFIX_FOR_READER + message);
  }

  public void addBreadcrumb(String message, String message2) {
    Breadcrumb.drop(PREFIX_FOR_READER + message + ": " + message2);
  }

  public void addBreadcrumb(String message, int id) {
    // For example, message "X" and id 255 give "READER - X (@ff)".
    Breadcrumb.drop(PREFIX_FOR_READER + String.format(Locale.US, "%s (%s)", message, prettyHashCode(id)));
  }

  public void addBreadcrumb(String message, String message2, int id) {
    // For example, "X", "Y" and id 16 give "READER - X: Y (@10)".
    Breadcrumb.drop(PREFIX_FOR_READER
        + String.format(Locale.US, "%s: %s (%s)", message, message2, prettyHashCode(id)));
  }

  /**
   * Every queued reader event passes here. It is timestamped now unless it already carries a
   * timestamp, and tagged with the reader's id, so cardReaderInfo must not be null.
   */
  private void logReaderEvent(CardReaderInfo cardReaderInfo,
      ReaderEvent.Builder readerEventBuilder) {
    threadEnforcer.confine();
    readerEventQueue.add(readerEventBuilder
        .overrideTimestampIfNotSet(dateTimeFactory.now())
        .cardReaderId(cardReaderInfo.getCardReaderId()));
    // When system info is not yet acquired, the event stays queued. It is sent by a later call for
    // the same reader that finds system info acquired, or by removal of the reader.
    if (cardReaderInfo.isSystemInfoAcquired()) {
      flushAndCompleteEventsForCardReader(cardReaderInfo);
    }
  }

  /**
   * Reports RSSI statistics for each wireless reader that has samples, then reposts itself.
   * Non-wireless readers and readers without samples are skipped, and their next chance comes
   * thirty minutes later.
   */
  private void logAndFlushWirelessRssiSamples() {
    for (CardReader cardReader: cardReaderHub.getCardReaders()) {
      CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
      if (!cardReaderInfo.isWireless()) {
        continue;
      }
      String macAddress = cardReaderInfo.getAddress();
      if (rssiLoggingHelper.hasMeasurements(macAddress)) {
        RssiLoggingHelper.RssiMeasurementStatistics statistics = rssiLoggingHelper.getStatistics(macAddress);
        // The description lists min, max, mean, variance and standard deviation. The event also
        // carries all formatted samples, not just the last 100.
        String unlocalizedDescription = String.format(Locale.US,
            "RSSI samples: min %d, max %d, mean %f, var %f, sdev %f.", statistics.getMin(),
            statistics.getMax(), statistics.getMean(), statistics.getVariance(),
            statistics.getStdDev());

        BleConnectionStateTransitionEvent event = new BleConnectionStateTransitionEvent.Builder().readerEventName(ReaderEventName.WIRELESS_RSSI_SAMPLES)
            .macAddress(macAddress)
            .unlocalizedDescription(unlocalizedDescription)
            .rssiStatistics(statistics)
            .rssiSamples(rssiLoggingHelper.formatMeasurements(macAddress))
            .build();
        logBleConnectionEvent(event);
      }
    }
    // Reposting at the end keeps the thirty-minute cycle going after every run, whether or not
    // anything was logged.
    mainThread.executeDelayed(rssiIntermittentLoggingRunnable, RSSI_LOGGING_INTERVAL_MILLIS);
  }

  /**
   * Sends every queued event for a departing reader with an UNKNOWN reader type and the tracker's
   * session id. Firmware, serial, connection and comms fields stay unset because system info never
   * arrived.
   */
  private void flushPartialEventsForCardReader(CardReaderId cardReaderId) {
    String sessionId = readerSessionTracker.getSessionId(cardReaderId);
    Queue<ReaderEvent.Builder> nonMatchingEvents = new LinkedList<>();
    // The queue is emptied fully, and events for other readers are collected in order and appended
    // back afterwards, so their relative order survives.
    while (!readerEventQueue.isEmpty()) {
      ReaderEvent.Builder eventBuilder = readerEventQueue.remove();

      // If it's not our current events, it goes into a temp queue to be restored later
      if (!cardReaderId.equals(eventBuilder.cardReaderId)) {
        nonMatchingEvents.add(eventBuilder);
        continue;
      }

      eventBuilder.setReaderTypePrefix(CardData.ReaderType.UNKNOWN);
      eventBuilder.sessionId = sessionId;

      analytics.logEvent(eventBuilder.buildReaderEvent());
    }

    readerEventQueue.addAll(nonMatchingEvents);
  }

  /**
   * Sends every queued event for this reader, filling in connection type, firmware version, serial
   * number, charge cycles, reader-type prefix and session id. These values are read once, before
   * the loop.
   */
  private void flushAndCompleteEventsForCardReader(CardReaderInfo cardReaderInfo) {
    String connectionType = cardReaderInfo.getConnectionType().toString();
    String firmwareVersion = cardReaderInfo.getFirmwareVersion();
    String hardwareSerialNumber = cardReaderInfo.getHardwareSerialNumber();
    int chargeCycleCount = cardReaderInfo.getChargeCycleCount();
    String sessionId = readerSessionTracker.getSessionId(cardReaderInfo.getCardReaderId());

    CommsRate commsRate = cardReaderInfo.getCommsRate();
    String inCommsRateValue = null;
    String outCommsRateValue = null;
    // Comms rates are copied only when both directions are known. A rate object with one side null
    // leaves both event fields unset.
    if (commsRate != null) {
      inCommsRateValue = cardReaderInfo.getCommsRate().inCommsRateValue;
      outCommsRateValue = cardReaderInfo.getCommsRate().outCommsRateValue;
    }

    Queue<ReaderEvent.Builder> nonMatchingEvents = new LinkedList<>();
    // Same drain-and-restore pattern as the partial flush: only events with a matching card reader
    // id are sent, and the rest return to the queue in their original order.
    while (!readerEventQueue.isEmpty()) {
      ReaderEvent.Builder eventBuilder = readerEventQueue.remove();

      // If it's not our current events, it goes into a temp queue to be restored later
      if (!cardReaderInfo.getCardReaderId().equals(eventBuilder.cardReaderId)) {
        nonMatchingEvents.add(eventBuilder);
        continue;
      }

      eventBuilder.setReaderTypePrefix(cardReaderInfo.getReaderType());
      eventBuilder.connectionType = connectionType;
      eventBuilder.firmwareVersion = firmwareVersion;
      eventBuilder.hardwareSerialNumber = hardwareSerialNumber;
      eventBuilder.chargeCycleCount = chargeCycleCount;
      // This overwrites any session id set when the builder was made, for example in
      // logCommsVersionAcquired, with the tracker's current value.
      eventBuilder.sessionId = sessionId;

      if (inCommsRateValue != null && outCommsRateValue != null) {
        eventBuilder.inCommsRate = inCommsRateValue;
        eventBuilder.outCommsRate = outCommsRateValue;
      }

      ReaderEvent readerEvent = eventBuilder.buildReaderEvent();
      Timber.tag("ReaderEventLogger").d("To EventStream: %s", readerEvent);
      analytics.logEvent(readerEvent);
    }

    readerEventQueue.addAll(nonMatchingEvents);
  }

  /**
   * Sends without the queue, the thread check or a card reader id. It always replaces the
   * timestamp with the current time.
   */
  private void logReaderEventDirect(ReaderEvent.Builder readerEventBuilder) {
    ReaderEvent readerEvent = readerEventBuilder
        .overrideTimestamp(dateTimeFactory.now())
        .buildReaderEvent();
    Timber.tag("ReaderEventLogger").d("To EventStream: %s", readerEvent);
    analytics.logEvent(readerEvent);
  }

  private String prettyHashCode(int hash) {
    // For example, 255 becomes "@ff" and -1 becomes "@ffffffff".
    return "@" + Integer.toHexString(hash);
  }

  private String millisToMessage(long millisToGet) {
    // 86,400,000 ms is 24 hours. At or above it the text is fixed, and negative gaps are reported
    // literally, for example "impossibly -5".
    if (millisToGet >= 86400000L) {
      return "more than 24h";
    } else if (millisToGet < 0) {
      return "impossibly " + millisToGet;
    }

    // Formatting the gap as a UTC time of day after the epoch turns it into hours, minutes and
    // seconds. For example, 3,723,000 ms gives "01:02:03". This only holds because gaps of 24
    // hours or more were handled above.
    TimeZone timeZone = DesugarTimeZone.getTimeZone("UTC");
    Calendar cal = Calendar.getInstance(timeZone);
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
    formatter.setTimeZone(timeZone);
    cal.setTimeInMillis(millisToGet);

    return formatter.format(cal.getTimeInMillis());
  }

  public static String commsVersionToString(AssetUpdateRequest.CommsProtocolVersion version) {
    if (version == null) {
      return "Unknown";
    }

    // For example, transport 1, app 2 and ep 3 give "1.2.3".
    return String.format("%d.%d.%d", version.transport, version.app, version.ep);
  }

  /**
   * READER-stream event whose value is the Bluetooth-state-changed name. It carries the status
   * text and the two support flags, and is only created by logBluetoothStatusChanged.
   */
  static class BluetoothStatusEvent extends EventStreamEvent {
    final String bluetoothStatus;
    final boolean isBleSupported;
    final boolean isBluetoothSupported;

    private BluetoothStatusEvent(String bluetoothStatus, boolean isBleSupported,
        boolean isBluetoothSupported) {
      super(EventStream.Name.READER, ReaderEventName.BLUETOOTH_STATE_CHANGED.value);
      this.bluetoothStatus = bluetoothStatus;
      this.isBleSupported = isBleSupported;
      this.isBluetoothSupported = isBluetoothSupported;
    }
  }

  /**
   * Nothing is prepared on attach. Events are queued by card reader id as they arrive.
   */
  @Override public void onCardReaderAdded(CardReader reader) {
    // NOP
  }

  @Override public void onCardReaderRemoved(CardReader reader) {
    // Drains this reader's queued events before its RSSI samples are dropped, so nothing queued
    // for it stays behind in the queue.
    flushPartialEventsForCardReader(reader.getId());
    rssiLoggingHelper.remove(reader.getCardReaderInfo().getAddress());
  }

  private void onRemoteRssiReceived(DipperEvent.RssiReceived rssiReceived) {
    int rssi = rssiReceived.getRssi();
    // Readings outside the open range from -127 to 0 are ignored and never reach the statistics.
    if (rssi > RSSI_MIN && rssi < RSSI_MAX) {
      rssiLoggingHelper.addMeasurement(rssiReceived.getDevice().getMacAddress(), rssi);
    }
  }

  private CurrentReaderState getCurrentReaderState(WirelessConnection wirelessConnection) {
    return getCurrentReaderState(wirelessConnection.getAddress());
  }

  /**
   * Returns the existing entry or creates one. If another thread stores an entry first,
   * putIfAbsent returns that entry and the new one is discarded, so every caller sees the same
   * object for an address.
   */
  private CurrentReaderState getCurrentReaderState(String readerAddress) {
    CurrentReaderState state = readerStateMap.get(readerAddress);
    if (state == null) {
      CurrentReaderState newState = new CurrentReaderState();
      state = readerStateMap.putIfAbsent(readerAddress, newState);
      if (state == null) {
        state = newState;
      }
    }
    return state;
  }

  /**
   * Shifts the current state to previous and records the new one. Last-communication time is
   * stamped from elapsed realtime on every change, while the attempt time uses wall-clock millis
   * and is set only on WAITING_FOR_CONNECTION_TO_READER.
   */
  private void updateCurrentReaderState(WirelessConnection wirelessConnection, BleConnectionState newBleConnectionState) {
    CurrentReaderState currentReaderState = getCurrentReaderState(wirelessConnection);
    currentReaderState.setPreviousState(currentReaderState.getCurrentState());
    currentReaderState.setCurrentState(newBleConnectionState);
    currentReaderState.setTimeOfLastCommunicationFromReader(clock.getElapsedRealtime());
    if (newBleConnectionState == BleConnectionState.WAITING_FOR_CONNECTION_TO_READER) {
      currentReaderState.setTimeOfLastConnectionAttempt(clock.getCurrentTimeMillis());
    }
  }

  /**
   * Mutable BLE bookkeeping for one MAC address. Both states start at NONE, and the attempt and
   * success times start at -1, which readers of these fields treat as unset.
   */
  protected class CurrentReaderState {
    private BleConnectionState previousState = BleConnectionState.NONE;
    private BleConnectionState currentState = BleConnectionState.NONE;
    /**
     * Set from elapsed realtime, unlike the two wall-clock times below. It starts at 0 until the
     * first state change.
     */
    private long timeOfLastCommunicationFromReader;
    private long timeOfLastConnectionAttempt = -1;
    /**
     * Despite the name, this holds the wall-clock millis of the last success, not a duration.
     * createDisconnectionEvent computes the duration from it.
     */
    private long timeSinceLastSuccessfulConnection = -1;
    private String hardwareSerialNumber;

    public CurrentReaderState() {
    }

    public BleConnectionState getPreviousState() {
      return previousState;
    }

    public void setPreviousState(BleConnectionState previousState) {
      this.previousState = previousState;
    }

    public BleConnectionState getCurrentState() {
      return currentState;
    }

    public void setCurrentState(BleConnectionState currentState) {
      this.currentState = currentState;
    }

    public long getTimeOfLastCommunicationFromReader() {
      return timeOfLastCommunicationFromReader;
    }

    public void setTimeOfLastCommunicationFromReader(long timeOfLastCommunicationFromReader) {
      this.timeOfLastCommunicationFromReader = timeOfLastCommunicationFromReader;
    }

    public long getTimeOfLastConnectionAttempt() {
      return timeOfLastConnectionAttempt;
    }

    public void setTimeOfLastConnectionAttempt(long timeOfLastConnectionAttempt) {
      this.timeOfLastConnectionAttempt = timeOfLastConnectionAttempt;
    }

    public long getTimeSinceLastSuccessfulConnection() {
      return timeSinceLastSuccessfulConnection;
    }

    public void setTimeSinceLastSuccessfulConnection(long timeSinceLastSuccessfulConnection) {
      this.timeSinceLastSuccessfulConnection = timeSinceLastSuccessfulConnection;
    }

    public String getHardwareSerialNumber() {
      return hardwareSerialNumber;
    }

    public void setHardwareSerialNumber(String hardwareSerialNumber) {
      this.hardwareSerialNumber = hardwareSerialNumber;
    }
  }

  /**
   * Convenience overload that takes the name and address from the connection.
   */
  protected BleConnectionStateTransitionEvent.Builder bleEventBuilder(ReaderEventName readerEventName, WirelessConnection wirelessConnection) {
    return bleEventBuilder(readerEventName, wirelessConnection.getName(), wirelessConnection.getAddress());
  }

  /**
   * Copies the address's current bookkeeping into a new builder: previous and current BLE state as
   * strings, plus any known serial number. Calling it creates the map entry if the address had
   * none.
   */
  private BleConnectionStateTransitionEvent.Builder bleEventBuilder(ReaderEventName readerEventName, String readerName, String macAddress) {
    CurrentReaderState currentState = getCurrentReaderState(macAddress);
    return new BleConnectionStateTransitionEvent.Builder()
        .readerEventName(readerEventName)
        .readerName(readerName)
        .macAddress(macAddress)
        .previousBleState(currentState.getPreviousState().toString())
        .currentBleState(currentState.getCurrentState().toString())
        .hardwareSerialNumber(currentState.hardwareSerialNumber);
  }

  /**
   * Reader event carrying client and server tender ids, a payment session id and the card-presence
   * flag. Built by buildPaymentEvent and sent through the usual queue.
   */
  public static class WithPaymentIdsReaderEvent extends ReaderEvent {
    public final String clientTenderId;
    public final String serverTenderId;
    public final String paymentSessionId;
    public final Boolean cardPresenceRequired;

    public WithPaymentIdsReaderEvent(Builder builder) {
      super(builder);
      clientTenderId = builder.clientTenderId;
      paymentSessionId = builder.paymentSessionId;
      serverTenderId = builder.serverTenderId;
      cardPresenceRequired = builder.cardPresenceRequired;
    }

    public static class Builder extends ReaderEvent.Builder {
      public String clientTenderId = null;
      public String serverTenderId = null;
      public String paymentSessionId;
      public Boolean cardPresenceRequired;

      /**
       * Package-private, so outside this package only buildPaymentEvent produces these builders.
       */
      Builder() {
      }

      public Builder clientTenderId(String clientTenderId) {
        this.clientTenderId = clientTenderId;
        return this;
      }

      public Builder paymentSessionId(String paymentSessionId) {
        this.paymentSessionId = paymentSessionId;
        return this;
      }

      public Builder serverTenderId(String serverTenderId) {
        this.serverTenderId = serverTenderId;
        return this;
      }

      public Builder cardPresenceRequired(Boolean cardPresenceRequired) {
        this.cardPresenceRequired = cardPresenceRequired;
        return this;
      }

      @Override public WithPaymentIdsReaderEvent buildReaderEvent() {
        return new WithPaymentIdsReaderEvent(this);
      }
    }
  }

  /**
   * Reader event carrying the reader error enum alongside the usual reader fields.
   */
  public static class ReaderErrorEvent extends ReaderEvent {
    public final CrsReaderError error;

    public ReaderErrorEvent(Builder builder) {
      super(builder);
      this.error = builder.error;
    }

    public static class Builder extends ReaderEvent.Builder {
      public CrsReaderError error;

      public Builder error(CrsReaderError error) {
        this.error = error;
        return this;
      }

      @Override public ReaderErrorEvent buildReaderEvent() {
        return new ReaderErrorEvent(this);
      }
    }
  }

  public static class FwVersionsReaderEvent extends ReaderEvent {
    public final String firmwareComponentVersions;

    public FwVersionsReaderEvent(Builder builder) {
      super(builder);
      this.firmwareComponentVersions = builder.firmwareComponentVersions;
    }

    public static class Builder extends ReaderEvent.Builder {

      /**
       * Starts empty, so a builder whose version setter is never called reports an empty string.
       */
      private String firmwareComponentVersions = "";

      /**
       * Maps each asset to its version and stores the map's text form. An empty array gives "{}",
       * and HashMap iteration decides the order of entries.
       */
      public Builder firmwareComponentVersions(FirmwareAssetVersionInfo[] reportedAssets) {
        Map<Object, Object> fwMap = new HashMap<>();
        for (FirmwareAssetVersionInfo version : reportedAssets) {
          fwMap.put(version.getFirmwareAsset(), version.getVersion());
        }
        this.firmwareComponentVersions = fwMap.toString();

        return this;
      }

      @Override public FwVersionsReaderEvent buildReaderEvent() {
        return new FwVersionsReaderEvent(this);
      }
    }
  }

  /**
   * Copies the payment feature event's fields onto the reader event. The brand is null when the
   * payment event carries no card info.
   */
  private static class PaymentReaderEvent extends ReaderEvent {
    public final CrPaymentPaymentResult paymentResult;
    public final CrPaymentStandardMessage standardMessage;
    public final CrPaymentCardAction cardAction;
    public final Boolean approvedOffline;
    public final Boolean present;
    public final Boolean willContinuePayment;
    public final Card.Brand cardBrand;
    public final CrPaymentTransactionType transactionType;
    public final Long amountAuthorized;
    public final CrPaymentResult startPaymentResult;

    public final CrsTmnBrandId brandId;
    public final CrsTmnRequestType requestType;
    public final TmnTransactionResult tmnTransactionResult;

    public final String transactionId;
    public final String loyaltyPassUrl;
    public final byte[] merchantLoyaltyId;

    private PaymentReaderEvent(Builder builder) {
      super(builder);
      // Reads everything from builder.event, so the builder's event() must be called before
      // buildReaderEvent.
      this.paymentResult = builder.event.paymentResult;
      this.standardMessage = builder.event.standardMessage;
      this.cardAction = builder.event.cardAction;
      this.approvedOffline = builder.event.approvedOffline;
      this.present = builder.event.present;
      this.willContinuePayment = builder.event.willContinuePayment;
      this.cardBrand = builder.event.cardInfo != null ? builder.event.cardInfo.getBrand() : null;
      this.transactionType = builder.event.transactionType;
      this.amountAuthorized = builder.event.amountAuthorized;
      this.startPaymentResult = builder.event.startPaymentResult;
      this.brandId = builder.event.brandId;
      this.requestType = builder.event.requestType;
      this.tmnTransactionResult = builder.event.tmnTransactionResult;
      this.transactionId = builder.event.transactionId;
      this.loyaltyPassUrl = builder.event.loyaltyPassUrl;
      this.merchantLoyaltyId = builder.event.merchantLoyaltyId;
    }

    public static class Builder extends ReaderEvent.Builder {
      public PaymentFeatureEvent event;

      /**
       * Also sets the event value to the payment event name followed by ": " and the payment
       * event's own name.
       */
      public Builder event(PaymentFeatureEvent event) {
        overrideValue(ReaderEventName.PAYMENT_EVENT.getValue() + ": " + event.event);
        this.event = event;
        return this;
      }

      @Override public PaymentReaderEvent buildReaderEvent() {
        return new PaymentReaderEvent(this);
      }
    }
  }

  public static class BatteryReaderEvent extends ReaderEvent {
    public final int percentage;
    public final boolean isCharging;

    public BatteryReaderEvent(Builder builder) {
      super(builder);
      percentage = builder.percentage;
      isCharging = builder.isCharging;
    }

    public static class Builder extends ReaderEvent.Builder {
      public int percentage;
      public boolean isCharging;

      /**
       * Percentage starts at 0 and isCharging at false, which is what callers that set neither
       * get.
       */
      public Builder() {
        percentage(0);
      }

      public Builder percentage(int percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder setIsCharging(boolean isCharging) {
        this.isCharging = isCharging;
        return this;
      }

      @Override public BatteryReaderEvent buildReaderEvent() {
        return new BatteryReaderEvent(this);
      }
    }
  }

  public static class CommsProtocolVersionReaderEvent extends ReaderEvent {
    public final String readerProtocolVersion;
    public final String registerProtocolVersion;
    public final CrCommsVersionResult commsVersionResult;

    public CommsProtocolVersionReaderEvent(Builder builder) {
      super(builder);
      this.readerProtocolVersion = builder.readerProtocolVersion;
      this.registerProtocolVersion = builder.registerProtocolVersion;
      this.commsVersionResult = builder.commsVersionResult;
    }

    public static class Builder extends ReaderEvent.Builder {
      public String readerProtocolVersion;
      public String registerProtocolVersion;
      public CrCommsVersionResult commsVersionResult;

      /**
       * Every field starts as null, including the session id, which the flush later replaces.
       */
      public Builder() {
        this.readerProtocolVersion(null);
        this.registerProtocolVersion(null);
        this.commsVersionResult(null);
        this.sessionId(null);
      }

      public Builder readerProtocolVersion(String readerVersion) {
        this.readerProtocolVersion = readerVersion;
        return this;
      }

      public Builder registerProtocolVersion(String registerVersion) {
        this.registerProtocolVersion = registerVersion;
        return this;
      }

      public Builder commsVersionResult(CrCommsVersionResult commsVersionResult) {
        this.commsVersionResult = commsVersionResult;
        return this;
      }

      @Override public CommsProtocolVersionReaderEvent buildReaderEvent() {
        return new CommsProtocolVersionReaderEvent(this);
      }
    }
  }

  public static class SecureSessionRevocationEvent extends ReaderEvent {
    public final String title;
    public final String description;
    public final String uxHintString;

    public SecureSessionRevocationEvent(Builder builder) {
      super(builder);
      this.title = builder.title;
      this.description = builder.description;
      this.uxHintString = builder.uxHintString;
    }

    public static class Builder extends ReaderEvent.Builder {
      private String title;
      private String description;
      private String uxHintString;

      /**
       * Presets the value to the secure-session-revoked name, so callers only supply title,
       * description and hint.
       */
      public Builder() {
        overrideValue(ReaderEventName.INIT_SS_REVOKED.getValue());
        title(null);
        description(null);
        uxHintString(null);
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder uxHintString(String uxHintString) {
        this.uxHintString = uxHintString;
        return this;
      }

      @Override public SecureSessionRevocationEvent buildReaderEvent() {
        return new SecureSessionRevocationEvent(this);
      }
    }
  }

  /**
   * Reader event tagged with a firmware update session id, so the steps and failure reasons of one
   * update can be grouped.
   */
  public static class FirmwareUpdateReaderEvent extends ReaderEvent {
    public final String firmwareUpdateSessionId;

    public FirmwareUpdateReaderEvent(Builder builder) {
      super(builder);
      this.firmwareUpdateSessionId = builder.firmwareUpdateSessionId;
    }

    public static class Builder extends ReaderEvent.Builder {
      public String firmwareUpdateSessionId;

      public Builder firmwareUpdateSessionId(String sesssionId) {
        this.firmwareUpdateSessionId = sesssionId;
        return this;
      }

      @Override public FirmwareUpdateReaderEvent buildReaderEvent() {
        return new FirmwareUpdateReaderEvent(this);
      }
    }
  }

  /**
   * Carries the firmware log's message, source, event code and reader-side timestamp. The defaults
   * are null and zeros.
   */
  public static class FirmwareReaderEvent extends ReaderEvent {
    public final String message;
    public final int source;
    public final int event;
    public final long timestamp;

    public FirmwareReaderEvent(Builder builder) {
      super(builder);
      this.message = builder.message;
      this.source = builder.source;
      this.event = builder.event;
      this.timestamp = builder.timestamp;
    }

    public static class Builder extends ReaderEvent.Builder {
      public String message;
      public int source;
      public int event;
      public long timestamp;

      public Builder() {
        message(null);
        source(0);
        event(0);
        timestamp(0l);
      }

      public Builder message(String message) {
        this.message = message;
        return this;
      }

      public Builder source(int source) {
        this.source = source;
        return this;
      }

      public Builder event(int event) {
        this.event = event;
        return this;
      }

      public Builder timestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      @Override public FirmwareReaderEvent buildReaderEvent() {
        return new FirmwareReaderEvent(this);
      }
    }
  }

  /**
   * ERROR-stream event whose value is the given audio state text.
   */
  public static class AudioEvent extends EventStreamEvent {
    AudioEvent(String audioState) {
      super(EventStream.Name.ERROR, audioState);
    }
  }

  /**
   * Pairs a {@link DipperEvent} with the matching {@link ReaderState}, if one exists.
   */
  private static class DipperEventAndReaderState<T extends DipperEvent> {
    private final T dipperEvent;
    private final ReaderState readerState;

    /**
     * Resolves the matching ReaderState once, when the pair is built. withLatestFrom supplies the
     * collection current at that moment.
     */
    private DipperEventAndReaderState(T dipperEvent, Collection<ReaderState> readerStates) {
      this.dipperEvent = dipperEvent;
      this.readerState = extractReaderState(dipperEvent, readerStates);
    }

    /**
     * Returns the first state whose address equals the device MAC, or null for an empty collection
     * or no match. Calling equals on the MAC means a state with a null address simply does not
     * match.
     */
    private ReaderState extractReaderState(T dipperEvent, Collection<ReaderState> readerStates) {
      for (ReaderState readerState : readerStates) {
        if (dipperEvent.getDevice().getMacAddress().equals(readerState.cardReaderAddress)) {
          return readerState;
        }
      }
      return null;
    }
  }
}
