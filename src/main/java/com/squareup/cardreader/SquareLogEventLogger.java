/*
 * Routes reader, Bluetooth, native-library, crash-reporter and Minesweeper callbacks into debug
 * log lines under one Timber tag, turning each set of arguments into a short formatted message.
 * Most methods log at once when the reader stack calls them. The three BLE dipper events instead
 * arrive through subscriptions that initialize opens on the shared listeners and destroy closes
 * again. The only mutable state is the set holding those subscriptions, so initialize should run
 * once between destroys; a second call without destroy would subscribe again and log each dipper
 * event twice.
 */
package com.squareup.cardreader;

import android.util.Log;

import com.squareup.CountryCode;
import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.ReconnectMode;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.crashnado.CrashnadoReporter;
import com.squareup.dipper.events.BleConnectionState;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.ms.Minesweeper;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError;
import com.squareup.squarewave.util.Base64;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

public class SquareLogEventLogger implements ReaderEventLogger, LibraryLoader.NativeLibraryLogger,
        CrashnadoReporter, Minesweeper.MinesweeperLogger {

  /**
   * Holds the three dipper-event subscriptions made in initialize; destroy disposes them through
   * clear, which leaves the set reusable for a later initialize.
   */
  private CompositeDisposable subs = new CompositeDisposable();
  /**
   * Source of the dipper event stream; it is read only in initialize.
   */
  private final CardReaderListeners cardReaderListeners;

  public SquareLogEventLogger(CardReaderListeners cardReaderListeners) {
    this.cardReaderListeners = cardReaderListeners;
  }

  @Override public void logNativeLibraryLoadEvent(String errorMessage) {
    // Passed as the message with no format arguments, so Timber logs it verbatim and percent signs
    // in the text are not read as format specifiers. Timber.tag applies only to the next log call,
    // which is why every method sets the tag again.
    Timber.tag("SquareLogEventLogger").d(errorMessage);
  }

  @Override public void logCrashnadoState(String message) {
    Timber.tag("SquareLogEventLogger").d(message);
  }

  @Override public void reportCrash(Throwable error, String minidump) {
    Timber.tag("SquareLogEventLogger")
        .d("Native Crash: %s\nMinidump:\n%s", Log.getStackTraceString(error), minidump);
  }

  @Override public void failedToInstall(Throwable throwable) {
    Timber.tag("SquareLogEventLogger")
        .d("Failed to install Crashnado: %s", Log.getStackTraceString(throwable));
  }

  @Override public void preparingIllegalStack(String threadName) {
    // The new Throwable is never thrown; it only captures the current call stack, so the log shows
    // which code path prepared the stack on the named thread.
    Timber.tag("SquareLogEventLogger").d("Illegal Stack Prepared on %s: %s", threadName,
        Log.getStackTraceString(new Throwable()));
  }

  @Override public void logMinesweeperEvent(String event) {
    Timber.tag("SquareLogEventLogger").d(event);
  }

  @Override
  public void onMinesweeperFailureToInitialize(AndroidMinesweeperError.ErrorType errorType,
      Throwable cause) {
    Timber.tag("SquareLogEventLogger")
        .d("Failed to initialize MS: %s\n%s", errorType, Log.getStackTraceString(cause));
  }

  @Override public void initialize() {
    // Each ofType filter narrows the shared dipperEvents stream to one event class and hands it to
    // the matching private logger; the disposables go into subs so destroy can cancel all three.
    subs.add(
        cardReaderListeners.dipperEvents()
            .ofType(DipperEvent.BleConnectionSuccess.class)
            .subscribe(dipperEvent -> logBleConnectionSuccess(dipperEvent)));

    subs.add(
        cardReaderListeners.dipperEvents()
            .ofType(DipperEvent.BleConnectionFailure.class)
            .subscribe(dipperEvent -> logBleConnectionFailure(dipperEvent)));

    subs.add(
        cardReaderListeners.dipperEvents()
            .ofType(DipperEvent.BleAlreadyConnected.class)
            .subscribe(dipperEvent -> logAlreadyConnected(dipperEvent)));
  }

  @Override public void destroy() {
    // clear rather than dispose keeps subs usable, so initialize may subscribe again after
    // destroy.
    subs.clear();
  }

  @Override public void logBluetoothStatusChanged(
      String bluetoothState,
      boolean isBleSupported,
      boolean isBleAdvertisingSupported
  ) {
    // Only the state string is logged; the two BLE support flags are not part of the line.
    Timber.tag("SquareLogEventLogger").d("Bluetooth state has changed to: %s", bluetoothState);
  }

  @Override public void logBleConnectionEnqueued(WirelessConnection connection, BleConnectType connectType) {
    Timber.tag("SquareLogEventLogger")
        .d("BLE State: Connection Enqueued (%s %s %s)", connection.getName(),
            connection.getAddress(), connectType);
  }

  @Override public void logBleReaderForceUnpaired(WirelessConnection connection) {
    Timber.tag("SquareLogEventLogger")
        .d("BLE State: Connection Force Un-Paired (%s %s)", connection.getName(),
            connection.getAddress());
  }

  @Override public void logBleConnectionStateChange(
      CardReaderId cardReaderId,
      WirelessConnection connection,
      BleConnectionState prevState,
      BleConnectionState currentState,
      String additionalContext
  ) {
    // The connection and additionalContext are left out; the transition is identified by the
    // reader id alone.
    Timber.tag("SquareLogEventLogger")
        .d("BLE State: State transition %s -> %s on id: %d", prevState, currentState,
            cardReaderId.id);
  }

  @Override public void logCommsVersionAcquired(CardReaderInfo cardReaderInfo,
      CrCommsVersionResult result, AssetUpdateRequest.CommsProtocolVersion lcrCommsVersion,
      AssetUpdateRequest.CommsProtocolVersion readerCommsVersion) {
    // The arguments are reordered relative to the parameters: the reader's version prints first,
    // and the lcr version appears under the Register label.
    Timber.tag("SquareLogEventLogger")
        .d("Received protocol version result %s. Reader: %s Register: %s", result,
            readerCommsVersion, lcrCommsVersion);
  }

  @Override public void logCommsRateUpdated(CardReaderInfo cardReaderInfo) {
    Timber.tag("SquareLogEventLogger").d(cardReaderInfo.getCommsRate().toString());
  }

  @Override public void logBleDisconnectedEvent(CardReaderId cardReaderId, WirelessConnection connection,
      ConnectionState.Disconnected disconnected,
      boolean disconnectedRequestedBeforeDisconnection, ReconnectMode reconnectMode) {
  }

  @Override public void logCoreDumpResult(CardReaderInfo cardReaderInfo, boolean coreDump) {
    Timber.tag("SquareLogEventLogger").d("Found coredump: %s", coreDump);
  }

  @Override public void logEvent(CardReaderInfo cardReaderInfo, FirmwareEventLog eventLog) {
    Timber.tag("SquareLogEventLogger").d("Received firmware eventlog: %s", eventLog.message);
  }

  @Override public void logEvent(CardReaderInfo cardReaderInfo, CardReaderEvent event) {
    Timber.tag("SquareLogEventLogger")
        .d("Received event: %s", event.getValueForCardReader(cardReaderInfo));
  }

  @Override public void logAudioEvent(EventStreamEvent event) {
    Timber.tag("SquareLogEventLogger").d("Received audio event: %s", event.getEs1EventValue());
  }

  @Override public void logEvent(int logSession, CardReaderInfo cardReaderInfo, CardReaderEvent event) {
    // The session is shown through prettyHashCode, so lines from the same session share a short
    // hex marker; for example, session 255 prints as "(@ff)".
    Timber.tag("SquareLogEventLogger")
            .d("Received event: %s (%s)", event.getValueForCardReader(cardReaderInfo),
                    prettyHashCode(logSession));
  }

  @Override public void logReaderError(CardReaderInfo cardReaderInfo, CrsReaderError errorString) {
  }

  @Override
  public void logSecureSessionResult(CardReaderInfo info, CrSecureSessionResult result) {
    Timber.tag("SquareLogEventLogger").d("Received event: %s",result.toString());
  }

  @Override
  public void logSecureSessionRevoked(CardReaderInfo info, String title, String message,
      CrSecureSessionUxHint hint) {
    Timber.tag("SquareLogEventLogger").d("Secure session revoked [%s]: [%s] [%s] [%s]",
        info.getReaderType(), title, message, hint);
  }

  @Override public void logTamperData(int logSession, CardReaderInfo cardReaderInfo, byte[] tamperData) {
      // The raw tamper bytes are Base64-encoded first so they appear as printable text in the log.
      Timber.tag("SquareLogEventLogger")
              .d("Received tamper data: %s (%s)", new String(Base64.encode(tamperData)),
                      prettyHashCode(logSession));
  }

  @Override public void logTamperResult(int logSession, CardReaderInfo cardReaderInfo,
      CrTamperStatus tamperStatus) {
    Timber.tag("SquareLogEventLogger")
            .d("Found tamper: %s (%s)", tamperStatus, prettyHashCode(logSession));
  }

  @Override public void logCirqueTamperStatus(CardReaderInfo cardReaderInfo, CardData.ReaderType readerType,
      int status) {
    // Only the numeric status is logged; the reader type argument is not used.
    Timber.tag("SquareLogEventLogger").d("Received cirque tamper: %s", status);
  }

  @Override public void logBatteryInfo(int logSession, CardReaderInfo cardReaderInfo) {
    Timber.tag("SquareLogEventLogger")
            .d("%s (%s)", cardReaderInfo.getBatteryInfo(), prettyHashCode(logSession));
  }

  @Override public void logSystemCapabilities(boolean capabilitiesFound,
      List<CrsCapability> capabilities) {
    Timber.tag("SquareLogEventLogger")
        .d("Capabilities are %s", capabilitiesFound ? "supported" : "not supported");

    // The list is iterated only when capabilitiesFound is true, so it is not read at all
    // otherwise.
    if (capabilitiesFound) {
      for (CrsCapability capability : capabilities) {
        Timber.tag("SquareLogEventLogger")
            .d("Has capability: %s", SystemFeatureLegacy.getCapabilityShortName(capability));
      }
    }
  }

  @Override public void logPaymentFeatureEvent(PaymentFeatureEvent paymentFeatureEvent) {
  }

  @Override public void logFirmwareAssetVersionInfo(CardReaderInfo cardReaderInfo) {
    StringBuilder message = new StringBuilder();

    FirmwareAssetVersionInfo[] firmwareAssetVersionInfos =
        cardReaderInfo.getFirmwareAssetVersionInfos();
    // Each entry is appended through its toString followed by " | ", including after the last one,
    // so two entries print as "A | B | " and an empty array yields an empty message; the array
    // itself must be non-null for the loop.
    for (FirmwareAssetVersionInfo versionInfo : firmwareAssetVersionInfos) {
      message.append(versionInfo);

      message.append(" | ");
    }

    Timber.tag("SquareLogEventLogger")
        .d("Firmware component versions received: %s", message.toString());
  }

  @Override
  public void logTmsCountryCode(CardReaderInfo cardReaderInfo, CountryCode countryCode,
      CountryCode registerCountryCode) {
    // The first value is the reader's TMS country code and the second is the register's country
    // code.
    Timber.tag("SquareLogEventLogger")
        .d("TMS CountryCode %s found for user %s", countryCode, registerCountryCode);
  }

  @Override public void logSerialNumberReceived(WirelessConnection connection, String serialNumber) {
    Timber.tag("SquareLogEventLogger").d("Received serial number: %s", serialNumber);
  }

  private void logBleConnectionSuccess(DipperEvent.BleConnectionSuccess dipperEvent) {
    Timber.tag("SquareLogEventLogger")
        .d("BLE State: Connection Success (%s)", dipperEvent.getDevice());
  }

  private void logBleConnectionFailure(DipperEvent.BleConnectionFailure dipperEvent) {
    Timber.tag("SquareLogEventLogger")
        .d("BLE State: Connection Failure: %s (%s)", dipperEvent.getErrorType(),
            dipperEvent.getDevice());
  }

  /**
   * Takes the base DipperEvent type, so only the device from the common type is logged.
   */
  private void logAlreadyConnected(DipperEvent dipperEvent) {
    Timber.tag("SquareLogEventLogger")
        .d("BLE detected possibly already connected: (%s)", dipperEvent.getDevice());
  }

  /**
   * Formats a hash code as "@" followed by its hex value.
   */
  String prettyHashCode(int objectHashCode) {
    // toHexString treats the int as unsigned and adds no padding, so 255 gives "@ff" and -1 gives
    // "@ffffffff".
    return "@" + Integer.toHexString(objectHashCode);
  }
}
