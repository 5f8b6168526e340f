/*
 * Turns card reader dispatch callbacks into updates of a single CardReaderInfo supplied at
 * construction. Backend initialization marks it connected; a comms version result records both
 * protocol versions, the comms status and whether a firmware update is required. Secure session
 * callbacks move the session state between VALID, INVALID and DENIED, while battery, tamper
 * status, firmware, serial number, country code, capability and card presence reports are stored
 * as received. Callbacks for core dumps, tamper data, firmware event logs and session data bound
 * for the server do nothing here unless a subclass overrides them.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.cardreaders.SecureSessionReadiness;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;

import java.util.List;

/** Updates {@link CardReaderInfo} from card reader events. */
abstract class CardReaderInfoUpdater implements CardReaderDispatch.CardReaderListener {

  /**
   * Package-private and shared with subclasses; every callback below writes to this one object.
   */
  final CardReaderInfo cardReaderInfo;

  protected CardReaderInfoUpdater(CardReaderInfo cardReaderInfo) {
    this.cardReaderInfo = cardReaderInfo;
  }

  @Override public void logEvent(ReaderEventLogger.FirmwareEventLog event) {
    // no-op.
  }

  @Override public void onCoreDumpTriggered(boolean passedConditionCheck) {
    // no-op.
  }

  @Override public void onCoreDumpExists(boolean exists) {
    // no-op.
  }

  @Override public void onCoreDumpProgress(int sizeInChunks, int totalChunks, int bytesSent) {
    // no-op.
  }

  @Override public void onCoreDumpErased() {
    // no-op.
  }

  @Override public void onCardReaderBackendInitialized() {
    cardReaderInfo.setConnected(true);
  }

  @Override public void onCommsVersionAcquired(
      CrCommsVersionResult commsVersionResult,
      AssetUpdateRequest.CommsProtocolVersion lcrProtocolVersion,
      AssetUpdateRequest.CommsProtocolVersion readerProtocolVersion) {
    if (cardReaderInfo.getReaderType() == CardData.ReaderType.UNKNOWN) {
      // A reader of unknown type that reports a comms version is treated as an R6.
      cardReaderInfo.setReaderType(CardData.ReaderType.R6);
    }
    // Runs after the type check, so an unknown reader is already recorded as R6 when its versions
    // are stored.
    cardReaderInfo.setLcrVersion(lcrProtocolVersion);
    cardReaderInfo.setReaderVersion(readerProtocolVersion);
    cardReaderInfo.setCommsStatus(commsVersionResult);
    // Only the FIRMWARE_UPDATE_REQUIRED result passes true; every other result passes false.
    cardReaderInfo.setReaderRequiresFirmwareUpdate(
        commsVersionResult == CrCommsVersionResult.CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED);
  }

  @Override public void onCommsRateUpdated(ReaderEventLogger.CommsRate commsRate) {
    cardReaderInfo.setCommsRate(commsRate);
  }

  @Override public void onReaderReady(CrCardreaderType lcrReaderType) {
    cardReaderInfo.setLcrReaderType(lcrReaderType);
  }

  @Override public void onAudioReaderFailedToConnect() {
    // A failed audio reader connection is recorded as a timeout during initialization.
    cardReaderInfo.setTimedOutDuringInit(true);
  }

  @Override public void onTamperStatus(CrTamperStatus tamperStatus) {
    cardReaderInfo.setTamperStatus(tamperStatus);
  }

  @Override public void onPowerStatus(CardReaderBatteryInfo cardReaderBatteryInfo) {
    cardReaderInfo.setBatteryInfo(cardReaderBatteryInfo);
  }

  @Override public void onFirmwareVersionReceived(String firmwareVersionString) {
    cardReaderInfo.setFirmwareVersion(firmwareVersionString);
  }

  @Override public void onTamperData(byte[] tamperData) {
    // no-op.
  }

  /**
   * Not an override here. Firmware asset versions and reader feature flags are always passed to
   * the info together.
   */
  protected void onVersionInfo(
      FirmwareAssetVersionInfo[] firmwareVersionInfo,
      ReaderProtos.ReaderFeatureFlags readerFeatureFlags) {
    cardReaderInfo.setFirmwareAssetVersionInfos(firmwareVersionInfo, readerFeatureFlags);
  }

  @Override public void onTmsCountryCode(String tmsCountryCode) {
    cardReaderInfo.setTmsCountryCode(tmsCountryCode);
  }

  @Override public void onHardwareSerialNumberReceived(String hardwareSerialNumber) {
    cardReaderInfo.setHardwareSerialNumber(hardwareSerialNumber);
  }

  @Override public void onChargeCycleCountReceived(int chargeCycleCount) {
    cardReaderInfo.setChargeCycleCount(chargeCycleCount);
  }

  @Override public void onCapabilitiesReceived(
      boolean success,
      List<CrsCapability> capabilities) {
    // The success flag is passed along with the list, so the info receives capabilities even from
    // a failed query.
    cardReaderInfo.setCapabilities(success, capabilities);
  }

  @Override public void onSecureSessionValid() {
    cardReaderInfo.setSecureSessionState(CardReaderInfo.SecureSessionState.VALID);
  }

  @Override public void onSecureSessionInvalid() {
    cardReaderInfo.setSecureSessionState(CardReaderInfo.SecureSessionState.INVALID);
  }

  /**
   * Stores the UX hint, title and description as a Denied readiness before moving the state to
   * DENIED.
   */
  @Override public void onSecureSessionDenied(String title, String description, CrSecureSessionUxHint hint) {
    cardReaderInfo.setV2SecureSessionDeny(new SecureSessionReadiness.NotReady.Failed.Denied(
        SecureSessionFeatureV2Kt.asSecureSessionUxHint(hint), title, description));
    cardReaderInfo.setSecureSessionState(CardReaderInfo.SecureSessionState.DENIED);
  }

  /**
   * Treated the same as onSecureSessionInvalid; the specific result value is not stored.
   */
  @Override public void onSecureSessionError(CrSecureSessionResult secureSessionResult) {
    cardReaderInfo.setSecureSessionState(CardReaderInfo.SecureSessionState.INVALID);
  }

  /**
   * Request bytes for the server are ignored here.
   */
  @Override public void onSecureSessionSendToServer(byte[] requestData) {
    // no-op.
  }

  @Override public void onCoreDumpReceived(byte[] hwId, byte[] coreDump) {
    // no-op.
  }

  /**
   * Card presence is what isCardInsertedOnAnyContactlessReader reads for tap-capable readers.
   */
  @Override public void onCardPresenceChange(boolean isCardPresent) {
    cardReaderInfo.setCardPresence(isCardPresent);
  }
}
