/*
 * Holds the changing state of one card reader, keyed by its CardReaderId, and answers capability
 * questions from the reader type. Id, connection type, address and name are fixed at construction;
 * other state is filled in later through setters, most of which end by calling onChange so the
 * single registered Callback sees each update. Most capability checks branch on the CardData
 * reader type, while supportsFelicaCards, supportsEcr and getTarkinType branch on lcrReaderType,
 * so both should be set for the answers to agree. Payment state is an authorized amount with a
 * sentinel for no payment, and its changes are also pushed through the isInPaymentChanged relay.
 * toProto and updateWithProto copy most of this state to and from the ReaderProtos form.
 */
package com.squareup.cardreader;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.CountryCode;
import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrFirmwareAsset;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsBatteryMode;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.cardreaders.SCRPFirmwareVersionHelper;
import com.squareup.cardreaders.SecureSessionReadiness;
import com.squareup.cardreaders.TamperState;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.protos.client.tarkin.ReaderType;
import com.squareup.util.Preconditions;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;

/**
 * Equality and hashing use only cardReaderId, so two instances for the same reader compare equal
 * even when their other state differs.
 */
@Deprecated public class CardReaderInfo {
  private static final int R6_DEAD_BATTERY_LEVEL = 10;
  private static final int R12_DEAD_BATTERY_LEVEL = 5;
  private static final int T2_DEAD_BATTERY_LEVEL = 5;
  /**
   * Shared empty array that stands for no known versions; the setter swaps a null argument for it,
   * so getFirmwareAssetVersionInfos never returns null.
   */
  private static FirmwareAssetVersionInfo[] UNSET_FW_VERSIONS = new FirmwareAssetVersionInfo[0];

  /**
   * The value is null, so it marks an absent address rather than a real one.
   */
  public static final String AUDIO_READER_ADDRESS = null;
  /**
   * Sentinel for paymentAmountAuthorized meaning no payment; any amount above it, including 0,
   * counts as being in a payment.
   */
  private static final long NOT_IN_A_PAYMENT = -1;
  private boolean timedOutDuringInit;

  public static boolean readerRequiresBlockingFirmwareUpdateScreen(CardData.ReaderType readerType) {
    return readerType == CardData.ReaderType.R12 || readerType == CardData.ReaderType.T2;
  }

  public static class BleConnectionRate {
    private int connectionInterval;
    private int mtuSize;

    public int getMtuSize() {
      return mtuSize;
    }

    public int getConnectionIntervalMillis() {
      // Scales the stored interval by 5/4 with integer division, which truncates: 24 gives 30,
      // while 7 gives 35 / 4 = 8.
      return (connectionInterval * 5) / 4;
    }
  }

  public enum SecureSessionState {
    INVALID,
    ABORTED,
    VALID,
    DENIED;
  }

  public enum ConnectionType {
    UNKNOWN,
    AUDIO,
    BLE,
    BLUETOOTH,
    RPC,
    ECR
  }

  public interface Callback {
    void onChange(CardReaderInfo cardReaderInfo);
  }

  /**
   * Emits on every setIsInPayment and setNotInPayment call, including repeats with no real change,
   * but not when updateWithProto overwrites the amount.
   */
  public final PublishRelay<Unit> isInPaymentChanged = PublishRelay.create();

  private final CardReaderId cardReaderId;
  private final ConnectionType connectionType;
  private final String address;
  private final String readerName;
  private AssetUpdateRequest.CommsProtocolVersion lcrVersion;
  private AssetUpdateRequest.CommsProtocolVersion readerVersion;
  private BleErrorType v2BleError;
  private Set<ReaderError> v2ReaderErrors;
  private TamperState v2TamperState;
  private SecureSessionReadiness.NotReady.Failed.Denied v2SecureSessionDeny;

  /**
   * Created only for BLE connections and null otherwise, so bleMtuUpdated and
   * bleConnectionIntervalUpdated are only valid on BLE readers.
   */
  private final BleConnectionRate bleRate;

  private boolean capabilitiesSupported;
  private List<CrsCapability> capabilityList;
  private CrCommsVersionResult commsStatus;
  private boolean connected;
  private boolean cardPresence;
  private String hardwareSerialNumber;
  private String firmwareVersion;
  private FirmwareAssetVersionInfo[] firmwareAssetVersionInfos = UNSET_FW_VERSIONS;
  private String ptsFwVersion;
  /**
   * Stays -1 until a count is set; isSystemInfoAcquired treats -1 as not yet known.
   */
  private int chargeCycleCount;
  private CardReaderBatteryInfo batteryInfo;
  private SecureSessionState secureSessionState;
  // True until an update reports an invalid country code. Only consulted for readers that
  // support the TMS country code check.
  private boolean hasValidTmsCountryCode = true;
  private CountryCode tmsCountryCode = null;
  private CrTamperStatus tamperStatus;
  private boolean serverRequiresFirmwareUpdate;
  private boolean readerRequiresFirmwareUpdate;
  private boolean firmwareUpdateInProgress;
  private CrCardreaderType lcrReaderType;
  private CardData.ReaderType readerType;
  private ReaderEventLogger.CommsRate commsRate;
  private Callback callback;
  private long paymentAmountAuthorized;
  /**
   * Defaults to true, and setIsInPayment forces it back to true at the start of each payment, so a
   * false value set earlier does not carry into a new payment.
   */
  private boolean cardPresenceRequired = true;

  public CardReaderInfo(CardReaderId cardReaderId, ConnectionType connectionType, String address,
      String readerName) {
    this.cardReaderId = cardReaderId;
    this.connectionType = connectionType;
    this.address = address;
    this.readerName = readerName;

    // Only BLE connections get a rate holder, because only they receive MTU and interval updates.
    this.bleRate =
        connectionType == ConnectionType.BLE ? new BleConnectionRate() : null;
    this.readerType = CardData.ReaderType.UNKNOWN;
    this.commsStatus = null;
    this.capabilitiesSupported = false;
    this.capabilityList = Collections.emptyList();
    this.tamperStatus = null;
    this.secureSessionState = SecureSessionState.INVALID;
    this.cardPresence = false;
    this.paymentAmountAuthorized = NOT_IN_A_PAYMENT;
    this.hardwareSerialNumber = null;
    this.firmwareVersion = null;
    this.v2ReaderErrors = new HashSet<>();
    this.chargeCycleCount = -1;
    this.batteryInfo = CardReaderBatteryInfo.EMPTY_INFO;

    // resetFirmwareUpdateState calls onChange, but no callback can be registered yet, so nothing
    // is notified here.
    resetFirmwareUpdateState();
  }

  public boolean hasSameId(CardReaderInfo linkReaderInfo) {
    return cardReaderId.equals(linkReaderInfo.getCardReaderId());
  }

  public boolean isSmartReader() {
    return readerType == CardData.ReaderType.R6
        || readerType == CardData.ReaderType.R12
        || readerType == CardData.ReaderType.X2
        || readerType == CardData.ReaderType.T2
        || readerType == CardData.ReaderType.MCR;
  }

  public boolean hasBattery() {
    return readerType == CardData.ReaderType.R6
        || readerType == CardData.ReaderType.R12;
  }

  public CardReaderId getCardReaderId() {
    return cardReaderId;
  }

  public ConnectionType getConnectionType() {
    return connectionType;
  }

  /**
   * For R4 and R6 readers this returns null whatever address was passed in; other types return the
   * stored address.
   */
  public String getAddress() {
    return (readerType == CardData.ReaderType.R4 || readerType == CardData.ReaderType.R6)
        ? null : address;
  }

  /**
   * Same R4 and R6 rule as getAddress: their stored name is hidden and null is returned.
   */
  public String getReaderName() {
    return (readerType == CardData.ReaderType.R4 || readerType == CardData.ReaderType.R6)
        ? null : readerName;
  }

  public boolean isAudio() {
    return connectionType == ConnectionType.AUDIO;
  }

  public boolean isWireless() {
    return connectionType == ConnectionType.BLE
        || connectionType == ConnectionType.BLUETOOTH;
  }

  public boolean isBLE() {
    return connectionType == ConnectionType.BLE;
  }

  public boolean isConnected() {
    return connected;
  }

  public void setConnected(boolean connected) {
    this.connected = connected;
  }

  public CrCommsVersionResult getCommsStatus() {
    return commsStatus;
  }

  /* default */ void setCommsStatus(CrCommsVersionResult commsStatus) {
    this.commsStatus = commsStatus;
    this.onChange();
  }

  public CrCardreaderType getLcrReaderType() {
    return lcrReaderType;
  }

  public CardData.ReaderType getReaderType() {
    return readerType;
  }

  /* default */ void setCapabilities(boolean supported, List<CrsCapability> capabilityList) {
    this.capabilitiesSupported = supported;
    this.capabilityList = capabilityList;
    this.onChange();
  }

  public boolean isCapabilitiesSupported() {
    return capabilitiesSupported;
  }

  public List<CrsCapability> getCapabilities() {
    return Collections.unmodifiableList(capabilityList);
  }

  public void setLcrReaderType(CrCardreaderType lcrReaderType) {
    this.lcrReaderType = lcrReaderType;
  }

  public void setReaderType(CardData.ReaderType readerType) {
    this.readerType = readerType;
  }

  public boolean supportsTaps() {
    // True for R12 (external), X2 and T2 (internal) and MCR (ECR tap); every other type returns
    // false.
    return supportsExternalTap() || supportsInternalTap() || supportsEcrTap();
  }

  public boolean supportsExternalTap() {
    return readerType == CardData.ReaderType.R12;
  }

  public boolean supportsInternalTap() {
    return readerType == CardData.ReaderType.X2 || readerType == CardData.ReaderType.T2;
  }

  public boolean supportsEcrTap() {
    return readerType == CardData.ReaderType.MCR;
  }

  public boolean supportsFeatureFlags() {
    return readerType == CardData.ReaderType.R12 || readerType == CardData.ReaderType.X2
        || readerType == CardData.ReaderType.T2;
  }

  public boolean supportsDips() {
    return readerType == CardData.ReaderType.R6
        || readerType == CardData.ReaderType.R12
        || readerType == CardData.ReaderType.X2
        || readerType == CardData.ReaderType.T2;
  }

  public boolean supportsSwipes() {
    // Any audio connection supports swipes whatever its reader type; among the others only X2 and
    // T2 do.
    return isAudio() || readerType == CardData.ReaderType.X2 || readerType == CardData.ReaderType.T2;
  }


  /**
   * Branches on lcrReaderType rather than readerType, so it stays false until setLcrReaderType has
   * been called, even if readerType is R12 or T2.
   */
  public boolean supportsFelicaCards() {
    return lcrReaderType == CrCardreaderType.CR_CARDREADER_READER_TYPE_R12C
        || lcrReaderType == CrCardreaderType.CR_CARDREADER_READER_TYPE_R12D
        || lcrReaderType == CrCardreaderType.CR_CARDREADER_READER_TYPE_T2B;
  }

  public boolean supportsEcr() {
    return lcrReaderType == CrCardreaderType.CR_CARDREADER_READER_TYPE_ECR;
  }

  /**
   * Only X2 and T2 return false; every other reader type, including UNKNOWN, returns true.
   */
  public boolean failedSwipesDefaultToSwipeStraight() {
    switch (readerType) {
      case X2:
      case T2:
        return false;
      default:
        return true;
    }
  }

  public boolean requiresBlockingFirmwareUpdateScreen() {
    return readerRequiresBlockingFirmwareUpdateScreen(readerType);
  }

  public boolean isSquareDeviceCardReader() {
    return readerType == CardData.ReaderType.X2 || readerType == CardData.ReaderType.T2;
  }

  public boolean isSquareTerminal() {
    return readerType == CardData.ReaderType.T2;
  }

  public boolean supportsFirmwareUpdateFromSquidImage() {
    return readerType == CardData.ReaderType.X2 || readerType == CardData.ReaderType.T2;
  }

  public boolean requiresTalkBackWarning() {
    return readerType != CardData.ReaderType.T2;
  }

  public boolean supportsNfcTimeouts() {
    return readerType != CardData.ReaderType.X2;
  }

  public ReaderEventLogger.CommsRate getCommsRate() {
    return commsRate;
  }

  /* default */ void setCommsRate(ReaderEventLogger.CommsRate commsRate) {
    this.commsRate = commsRate;
  }

  public BleConnectionRate getBleRate() {
    return this.bleRate;
  }

  /* default */ void bleMtuUpdated(int mtuSize) {
    // Throws NullPointerException unless the connection type is BLE, because bleRate is null for
    // other readers.
    this.bleRate.mtuSize = mtuSize;
    onChange();
  }

  public void bleConnectionIntervalUpdated(int connectionInterval) {
    this.bleRate.connectionInterval = connectionInterval;
    onChange();
  }

  /* default */ void setLcrVersion(AssetUpdateRequest.CommsProtocolVersion lcrVersion) {
    this.lcrVersion = lcrVersion;
  }

  public AssetUpdateRequest.CommsProtocolVersion getLcrVersion() {
    return this.lcrVersion;
  }

  /* default */ void setReaderVersion(AssetUpdateRequest.CommsProtocolVersion readerVersion) {
    this.readerVersion = readerVersion;
  }

  public AssetUpdateRequest.CommsProtocolVersion getReaderVersion() {
    return this.readerVersion;
  }

  public boolean isTimedOutDuringInit() {
    return timedOutDuringInit;
  }

  /* default */ void setTimedOutDuringInit(boolean timedOutDuringInit) {
    this.timedOutDuringInit = timedOutDuringInit;
  }

  public CrTamperStatus getTamperStatus() {
    return tamperStatus;
  }

  public boolean isTamperStatusNormal() {
    return tamperStatus == CrTamperStatus.CR_TAMPER_STATUS_NORMAL;
  }

  public void setTamperStatus(CrTamperStatus tamperStatus) {
    this.tamperStatus = tamperStatus;
    onChange();
  }

  /**
   * A null percentage means the level is unknown, and that is reported as not dead rather than
   * dead.
   */
  public boolean isBatteryDead() {
    final Integer percentage = this.batteryInfo.getPercentage();
    final CrsBatteryMode batteryMode = this.batteryInfo.getBatteryMode();
    if (percentage == null) {
      // we don't know.
      return false;
    }

    // Thresholds are inclusive: an R6 at 10 percent or a T2 at 5 percent is dead. An R12 also
    // needs a known battery mode that is not charging, so at 5 percent it is dead while
    // discharging but not while charging.
    switch (readerType) {
      case R6:
        return percentage <= R6_DEAD_BATTERY_LEVEL;
      case R12:
        return (batteryMode != null) && (batteryMode != CrsBatteryMode.CRS_BATTERY_MODE_CHARGING)
            && (percentage <= R12_DEAD_BATTERY_LEVEL);
      case T2:
        return percentage <= T2_DEAD_BATTERY_LEVEL;
      default:
        // Types without a case here, including UNKNOWN and X2, throw, so callers should check
        // hasBattery or the reader type first.
        throw new IllegalArgumentException(
            "Unable to query battery morbidity on reader type " + this.readerType);
    }
  }

  public int getBatteryPercentage() {
    Integer percentage = batteryInfo.getPercentage();
    // Maps an unknown percentage to -1 so callers get a primitive int.
    return percentage == null ? -1 : percentage;
  }

  public CrsBatteryMode getBatteryMode() {
    return batteryInfo.getBatteryMode();
  }

  public boolean isBatteryCharging() {
    CrsBatteryMode batteryMode = getBatteryMode();
    return batteryMode != null && batteryMode.equals(CrsBatteryMode.CRS_BATTERY_MODE_CHARGING);
  }

  public CardReaderBatteryInfo getBatteryInfo() {
    return batteryInfo;
  }

  /**
   * A null argument is replaced with EMPTY_INFO, so the battery getters can always dereference
   * batteryInfo without a null check.
   */
  public void setBatteryInfo(CardReaderBatteryInfo batteryInfo) {
    this.batteryInfo = batteryInfo;
    if (batteryInfo == null) {
      this.batteryInfo = CardReaderBatteryInfo.EMPTY_INFO;
    }
    onChange();
  }

  @Deprecated public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
    onChange();
  }

  public FirmwareAssetVersionInfo[] getFirmwareAssetVersionInfos() {
    return firmwareAssetVersionInfos;
  }

  public String getPtsFwVersion() {
    return ptsFwVersion;
  }

  public void setPtsFwVersion(String ptsFwVersion) {
    this.ptsFwVersion = ptsFwVersion;
  }

  /* default */ void setFirmwareAssetVersionInfos(
      FirmwareAssetVersionInfo[] firmwareAssetVersionInfos,
      ReaderProtos.ReaderFeatureFlags features
  ) {
    // A null array is normalised to the shared empty array, so the loop below simply finds
    // nothing.
    FirmwareAssetVersionInfo[] assetInfo =
        firmwareAssetVersionInfos == null ? UNSET_FW_VERSIONS : firmwareAssetVersionInfos;

    // Take the PTS version from the K21 or K450 CPU1 asset, if present.
    for (FirmwareAssetVersionInfo fwVerInfo : assetInfo) {
      if (fwVerInfo.getFirmwareAsset() == CrFirmwareAsset.CR_FIRMWARE_UPDATE_VERSION_INFO_K21
          || fwVerInfo.getFirmwareAsset()
          == CrFirmwareAsset.CR_FIRMWARE_UPDATE_VERSION_INFO_K450_CPU1) {
        ptsFwVersion = fwVerInfo.getVersion();
        // Stops at the first matching asset, so if both asset types appear, whichever comes first
        // in the array supplies the version.
        break;
      }
    }

    // An unset pinblock_format_v2 flag is treated as false; features itself must not be null,
    // since it is dereferenced here.
    boolean pinblockFormatV2 = false;
    if (features.pinblock_format_v2 != null) {
      pinblockFormatV2 = features.pinblock_format_v2;
    }

    // Runs on whatever ptsFwVersion holds, which is a value left from an earlier call when no
    // asset matched this time.
    ptsFwVersion = SCRPFirmwareVersionHelper.convertFwVersionToSCRPIfRequired(
        ptsFwVersion, pinblockFormatV2);
    // The array is stored only after ptsFwVersion is updated, so the single onChange below reports
    // both changes together.
    this.firmwareAssetVersionInfos = assetInfo;
    onChange();
  }

  public String getHardwareSerialNumber() {
    return hardwareSerialNumber;
  }

  public void setHardwareSerialNumber(String hardwareSerialNumber) {
    this.hardwareSerialNumber = hardwareSerialNumber;
    onChange();
  }

  public int getChargeCycleCount() {
    return chargeCycleCount;
  }

  public void setChargeCycleCount(int chargeCycleCount) {
    this.chargeCycleCount = chargeCycleCount;
    onChange();
  }

  public boolean hasSecureSession() {
    return secureSessionState.equals(SecureSessionState.VALID);
  }

  public void setSecureSessionState(SecureSessionState secureSessionState) {
    this.secureSessionState = secureSessionState;
    onChange();
  }

  public SecureSessionState getSecureSessionState() {
    return secureSessionState;
  }

  /**
   * Returns the stored country code validity for readers that support the TMS country code
   * check; always true for other readers.
   */
  public boolean hasValidTmsCountryCode() {
    // Readers outside the check always report a valid code, so a stale false flag on them has no
    // effect.
    if (supportsTmsCountryCodeCheck()) {
      return hasValidTmsCountryCode;
    } else {
      return true;
    }
  }

  /**
   * Changes the {@link #hasValidTmsCountryCode} flag.
   */
  public void setTmsCountryCodeValidState(boolean valid) {
    // Calling this for a reader that does not support the check fails the state check before the
    // flag is changed or the callback runs.
    Preconditions.checkState(supportsTmsCountryCodeCheck(),
        "Can only call setTmsCountryCodeValidState if supportsTmsCountryCodeCheck is true");
    this.hasValidTmsCountryCode = valid;
    onChange();
  }

  /**
   * Devices that have country code specific validation flags will return true.
   */
  public boolean supportsTmsCountryCodeCheck() {
    // Only T2 supports the check; any other reader type returns false.
    switch (readerType) {
      case T2:
        return true;
      default:
        return false;
    }
  }

  /**
   * Updates the last known country code for validation.
   */
  public void setTmsCountryCode(String countryCode) {
    this.tmsCountryCode = CountryCode.parseCountryCode(countryCode);
    onChange();
  }

  public CountryCode getTmsCountryCode() {
    return tmsCountryCode;
  }

  public boolean isFirmwareUpdateBlocking() {
    // Blocking if either the reader or the server requires an update; both flags are cleared
    // together by resetFirmwareUpdateState.
    return readerRequiresFirmwareUpdate || serverRequiresFirmwareUpdate;
  }

  public void setReaderRequiresFirmwareUpdate(boolean readerRequiresFirmwareUpdate) {
    this.readerRequiresFirmwareUpdate = readerRequiresFirmwareUpdate;
    onChange();
  }

  public void setServerRequiresFirmwareUpdate(boolean serverRequiresFirmwareUpdate) {
    this.serverRequiresFirmwareUpdate = serverRequiresFirmwareUpdate;
    onChange();
  }

  public boolean isFirmwareUpdateInProgress() {
    return firmwareUpdateInProgress;
  }

  public void setFirmwareUpdateInProgress(boolean firmwareUpdateInProgress) {
    this.firmwareUpdateInProgress = firmwareUpdateInProgress;
    onChange();
  }

  /**
   * Clears both update requirements and the in-progress flag, then notifies a second time, since
   * the reset has already called onChange once.
   */
  public void setFirmwareUpdatesComplete() {
    resetFirmwareUpdateState();
    onChange();
  }

  public boolean isSystemInfoAcquired() {
    // Needs all three: a firmware version, a serial number, and a charge cycle count above the
    // initial -1, so a count of 0 counts as acquired.
    return firmwareVersion != null && chargeCycleCount > -1 && hardwareSerialNumber != null;
  }

  public boolean isCardPresent() {
    return cardPresence;
  }

  public void setCardPresence(boolean cardPresence) {
    this.cardPresence = cardPresence;
    onChange();
  }

  public boolean isInPayment() {
    // Any amount of 0 or more means in a payment, because NOT_IN_A_PAYMENT is -1.
    return paymentAmountAuthorized > NOT_IN_A_PAYMENT;
  }

  public long getPaymentAmountAuthorized() {
    return paymentAmountAuthorized;
  }

  /**
   * Example: after setIsInPayment(500), a second call with 500 succeeds and notifies again, while
   * a call with 700 throws before any state changes.
   */
  public void setIsInPayment(long paymentAmountAuthorized) {
    // Repeated calls are fine as long as the authorized amount stays the same.
    if (this.paymentAmountAuthorized > NOT_IN_A_PAYMENT
        && this.paymentAmountAuthorized != paymentAmountAuthorized) {
      throw new IllegalStateException(String.format(Locale.US,
          "Already in a payment on this reader with a different authorized amount! "
              + "Was %d, now %d.", this.paymentAmountAuthorized, paymentAmountAuthorized));
    }
    this.paymentAmountAuthorized = paymentAmountAuthorized;
    // Card presence is always required once a payment starts.
    this.cardPresenceRequired = true;
    // The relay fires before the callback, so relay subscribers run before the Callback sees the
    // new amount.
    isInPaymentChanged.accept(Unit.INSTANCE);
    onChange();
  }

  public void setCardPresenceRequired(boolean cardPresenceRequired) {
    // Does not notify the callback, unlike most setters here.
    this.cardPresenceRequired = cardPresenceRequired;
  }

  public boolean isCardPresenceRequired() {
    return cardPresenceRequired;
  }

  /**
   * Does not reset cardPresenceRequired, and it still emits and notifies when no payment was
   * active.
   */
  public void setNotInPayment() {
    this.paymentAmountAuthorized = NOT_IN_A_PAYMENT;
    isInPaymentChanged.accept(Unit.INSTANCE);
    onChange();
  }

  void setCallback(Callback callback) {
    // Replacing one callback with another throws, but clearing with null is allowed, and so is
    // setting a new one after a clear.
    if (this.callback != null && callback != null) {
      throw new IllegalStateException("Cannot replace a Callback, it's already " + this.callback);
    }
    this.callback = callback;
    // Notifies the new callback right away, so it receives the current state as soon as it is
    // registered.
    onChange();
  }

  private void onChange() {
    // With no callback registered, changes are simply not reported; they are not queued for later.
    if (callback != null) {
      callback.onChange(this);
    }
  }

  /**
   * Get/Set for V2 Secure Session Denial
   */
  public SecureSessionReadiness.NotReady.Failed.Denied getV2SecureSessionDeny() {
    return v2SecureSessionDeny;
  }

  public void setV2SecureSessionDeny(SecureSessionReadiness.NotReady.Failed.Denied deny) {
    this.v2SecureSessionDeny = deny;
  }

  /**
   * Get/Set for v2 Tamper State
   */
  public TamperState getV2TamperState() {
    return this.v2TamperState;
  }

  public void setV2TamperState(TamperState v2TamperState) {
    this.v2TamperState = v2TamperState;
    onChange();
  }

  public Set<ReaderError> getV2ReaderErrors() {
    return v2ReaderErrors;
  }

  public void addV2ReaderError(ReaderError readerError) {
    this.v2ReaderErrors.add(readerError);
    onChange();
  }



  public BleErrorType getV2BleError() {
    return this.v2BleError;
  }

  public void setV2BleError(BleErrorType bleError) {
    this.v2BleError = bleError;
    onChange();
  }

  /* object overrides */

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CardReaderInfo cardReaderInfo = (CardReaderInfo) o;

    // Only the id is compared, matching hashCode, so these instances work as map keys per reader.
    return cardReaderId.equals(cardReaderInfo.cardReaderId);
  }

  @Override public int hashCode() {
    return cardReaderId.hashCode();
  }

  @Override public String toString() {
    return "CardReaderInfo{"
        + "cardReaderId=" + cardReaderId
        + ", connectionType=" + connectionType
        + ", address='" + address + '\''
        + ", readerName='" + readerName + '\''
        + ", readerType=" + readerType
        + '}';
  }

  public ReaderProtos.CardReaderInfo toProto() {
    // The battery mode crosses between enums by its numeric swig value, and a null mode stays
    // null.
    ReaderProtos.CardReaderBatteryInfo readerBatteryInfo = new ReaderProtos.CardReaderBatteryInfo.Builder()
        .percentage(batteryInfo.getPercentage())
        .current(batteryInfo.getMilliamps())
        .voltage(batteryInfo.getMillivolts())
        .temperature(batteryInfo.getCelsius())
        .is_critical(batteryInfo.isCritical())
        .battery_mode(
            batteryInfo.getBatteryMode() == null ? null : ReaderProtos.BatteryMode.fromValue(
                batteryInfo.getBatteryMode().swigValue()))
        .build();

    // Connection type, secure session, reader type and LCR reader type are converted by constant
    // name, so each proto enum needs a constant with the same name or valueOf throws
    // IllegalArgumentException.
    return new ReaderProtos.CardReaderInfo.Builder()
        .id(cardReaderId.id)
        .connection_type(ReaderProtos.CardReaderInfo.ConnectionType.valueOf(connectionType.name()))
        .comms_status(
            commsStatus == null ? null : ReaderProtos.CardReaderInfo.CommsVersionResult.fromValue(
                commsStatus.swigValue()))
        .connected(connected)
        .secure_session(
            ReaderProtos.CardReaderInfo.SecureSessionState.valueOf(secureSessionState.name()))
        .tamper_status(
            tamperStatus == null ? null : ReaderProtos.CardReaderInfo.TamperStatus.fromValue(
                tamperStatus.swigValue()))
        .card_presence(cardPresence)
        .firmware_version(firmwareVersion)
        .hardware_serial_number(hardwareSerialNumber)
        .charge_cycle_count(chargeCycleCount)
        .battery_info(readerBatteryInfo)
        .firmware_update_in_progress(firmwareUpdateInProgress)
        .reader_requires_firmware_update(readerRequiresFirmwareUpdate)
        .server_requires_firmware_update(serverRequiresFirmwareUpdate)
        .reader_type(ReaderProtos.CardReaderInfo.ReaderType.valueOf(readerType.name()))
        .reader_name(readerName)
        .lcr_reader_type(lcrReaderType == null ? null :
            ReaderProtos.CardReaderInfo.LcrReaderType.valueOf(lcrReaderType.name()))
        .payment_amount_authorized(paymentAmountAuthorized)
        .build();
  }

  /**
   * Each setter call below notifies the callback on its own, so one update produces many onChange
   * calls, and callbacks fired before setReaderType still see the old reader type.
   */
  public void updateWithProto(ReaderProtos.CardReaderInfo cardReaderInfo) {
    setCommsStatus(
        cardReaderInfo.comms_status == null ? null
            : CrCommsVersionResult.swigToEnum(cardReaderInfo.comms_status.getValue()));
    // secure_session, reader_type and battery_info are dereferenced without null checks, so the
    // incoming proto must carry them.
    setSecureSessionState(SecureSessionState.valueOf(cardReaderInfo.secure_session.name()));
    setTamperStatus(
        cardReaderInfo.tamper_status == null ? null
            : CrTamperStatus.swigToEnum(cardReaderInfo.tamper_status.getValue()));
    setCardPresence(cardReaderInfo.card_presence);
    setFirmwareVersion(cardReaderInfo.firmware_version);
    setHardwareSerialNumber(cardReaderInfo.hardware_serial_number);
    setChargeCycleCount(cardReaderInfo.charge_cycle_count);
    setFirmwareUpdateInProgress(cardReaderInfo.firmware_update_in_progress);
    setReaderRequiresFirmwareUpdate(cardReaderInfo.reader_requires_firmware_update);
    setServerRequiresFirmwareUpdate(cardReaderInfo.server_requires_firmware_update);
    // setConnected, setReaderType and setLcrReaderType do not notify, so these fields change
    // silently until a later onChange.
    setConnected(cardReaderInfo.connected);
    setReaderType(CardData.ReaderType.valueOf(cardReaderInfo.reader_type.name()));
    setLcrReaderType(cardReaderInfo.lcr_reader_type == null ? null :
        CrCardreaderType.valueOf(cardReaderInfo.lcr_reader_type.name()));
    setBatteryInfo(
        new CardReaderBatteryInfo.Builder()
            .setPercentage(cardReaderInfo.battery_info.percentage)
            .setCurrent(cardReaderInfo.battery_info.current)
            .setVoltage(cardReaderInfo.battery_info.voltage)
            .setTemperature(cardReaderInfo.battery_info.temperature)
            .setCritical(cardReaderInfo.battery_info.is_critical)
            .setBatteryMode(cardReaderInfo.battery_info.battery_mode == null ? null
                : CrsBatteryMode.swigToEnum(cardReaderInfo.battery_info.battery_mode.getValue()))
            .build()
    );
    // Assigned directly, so the same-amount check in setIsInPayment is skipped, isInPaymentChanged
    // does not emit, and cardPresenceRequired is left alone.
    paymentAmountAuthorized = cardReaderInfo.payment_amount_authorized;
    onChange();
  }

  /**
   * Called from the constructor and from setFirmwareUpdatesComplete; its onChange does nothing
   * while no callback is registered.
   */
  private void resetFirmwareUpdateState() {
    this.readerRequiresFirmwareUpdate = false;
    this.serverRequiresFirmwareUpdate = false;
    this.firmwareUpdateInProgress = false;
    onChange();
  }


  public ReaderType getTarkinType() {
    // A reader whose LCR type was never set maps to UNKNOWN instead of failing in the switch.
    if (lcrReaderType == null) {
      return ReaderType.UNKNOWN;
    }

    // Maps LCR reader types one to one onto reader types; any type without a case here, such as
    // ECR, becomes UNKNOWN.
    switch (lcrReaderType) {
      case CR_CARDREADER_READER_TYPE_R12:
        return ReaderType.R12;
      case CR_CARDREADER_READER_TYPE_R12C:
        return ReaderType.R12C;
      case CR_CARDREADER_READER_TYPE_R12D:
        return ReaderType.R12D;
      case CR_CARDREADER_READER_TYPE_R6:
        return ReaderType.R6;
      case CR_CARDREADER_READER_TYPE_X2:
        return ReaderType.X2;
      case CR_CARDREADER_READER_TYPE_X2B:
        return ReaderType.X2B;
      case CR_CARDREADER_READER_TYPE_T2:
        return ReaderType.T2;
      case CR_CARDREADER_READER_TYPE_T2B:
        return ReaderType.T2B;
      default:
        return ReaderType.UNKNOWN;
    }
  }

  public boolean isInPaymentForZeroAmount() {
    // Example: after setIsInPayment(0) this is true, after setNotInPayment the amount is -1 and it
    // is false.
    return this.isInPayment() && paymentAmountAuthorized == 0L;
  }
}
