/*
 * Holds a snapshot of one card reader's identity and status, with Type mapping each status to a
 * coarser Level and ForFwupProgress adding firmware-update percentages. getReaderType and
 * cardreaderIdentifier derive their answers from cardReaderInfo first, falling back to type or
 * address when it is null. createReaderStateByMergingInfoFrom overlays a partial update on an
 * existing state, keeping existing values wherever the update field is null. Every field is final,
 * so a merge returns a new object. Which subclass the merge returns depends only on the update's
 * class.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreaders.CardReaderInfoUtilKt;
import com.squareup.cardreaders.CardreaderIdentifier;
import com.squareup.protos.client.bills.CardData;

@SuppressWarnings("deprecation")
@Deprecated
public class ReaderState {
  public final String nickname;
  public final String serialNumberLast4;
  public final String cardReaderAddress;
  public final CardReaderInfo cardReaderInfo;
  public final ReaderState.Type type;
  /**
   * Boxed Long so that null can mean no value, which the merge relies on to keep the existing
   * timestamp.
   */
  public final Long lastConnectionSuccessUtcMillis;
  public final String firmwareVersion;
  public final String hardwareSerialNumber;

  public ReaderState(String nickname, String serialNumberLast4, String cardReaderAddress,
      CardReaderInfo cardReaderInfo, Type type, Long lastConnectionSuccessUtcMillis,
      String firmwareVersion, String hardwareSerialNumber) {
    this.nickname = nickname;
    this.serialNumberLast4 = serialNumberLast4;
    this.cardReaderAddress = cardReaderAddress;
    this.cardReaderInfo = cardReaderInfo;
    this.type = type;
    this.lastConnectionSuccessUtcMillis = lastConnectionSuccessUtcMillis;
    this.firmwareVersion = firmwareVersion;
    this.hardwareSerialNumber = hardwareSerialNumber;
  }

  /**
   * Returns the reader type reported in cardReaderInfo when present; otherwise only the two BLE
   * types map to R12.
   */
  public CardData.ReaderType getReaderType() {
    if (cardReaderInfo != null) {
      return cardReaderInfo.getReaderType();
    } else if (type == Type.READER_BLE_DISCONNECTED || type == Type.READER_STILL_BLE_PAIRING) {
      // Without reader info, a BLE reader is taken to be an R12
      return CardData.ReaderType.R12;
    } else {
      // For example, READER_BLUETOOTH_DISCONNECTED or a null type with no reader info gives
      // UNKNOWN.
      return CardData.ReaderType.UNKNOWN;
    }
  }

  /**
   * Prefers the identifier built from cardReaderInfo; with only an address it builds a BLE
   * identifier from that address.
   */
  public CardreaderIdentifier cardreaderIdentifier() {
    if (cardReaderInfo != null) {
      return CardReaderInfoUtilKt.getCardReaderIdentifier(cardReaderInfo);
    } else if (cardReaderAddress != null) {
      // Fall back to a default name when the reader has no nickname
      String name = nickname == null ? "Square Reader" : nickname;
      return new CardreaderIdentifier.BleCardreaderIdentifier(cardReaderAddress, name, true);
    }
    // Returned when there is neither reader info nor an address, so callers must handle null.
    return null;
  }

  /**
   * Neither argument may be null: both are dereferenced. In this branch nickname keeps the
   * existing value when it has one, while every other field takes the update's non-null value. For
   * example, an existing nickname "Front" with update "Back" stays "Front", and an existing serial
   * "1234" with a null update serial stays "1234". If the existing state is a ForFwupProgress but
   * the update is not, the result is a plain ReaderState and the percentages are dropped.
   */
  public static ReaderState createReaderStateByMergingInfoFrom(ReaderState existingStateInfo,
      ReaderState updateInfo) {
    if (updateInfo instanceof ForFwupProgress) {
      return createReaderStateByMergingInfoFromFwupProgress(existingStateInfo,
          (ForFwupProgress) updateInfo);
    } else {
      return new ReaderState(
          existingStateInfo.nickname == null ? updateInfo.nickname : existingStateInfo.nickname,
          updateInfo.serialNumberLast4 == null
              ? existingStateInfo.serialNumberLast4
              : updateInfo.serialNumberLast4,
          updateInfo.cardReaderAddress == null
              ? existingStateInfo.cardReaderAddress
              : updateInfo.cardReaderAddress,
          updateInfo.cardReaderInfo == null
              ? existingStateInfo.cardReaderInfo
              : updateInfo.cardReaderInfo,
          updateInfo.type == null ? existingStateInfo.type : updateInfo.type,
          updateInfo.lastConnectionSuccessUtcMillis == null
              ? existingStateInfo.lastConnectionSuccessUtcMillis
              : updateInfo.lastConnectionSuccessUtcMillis,
          updateInfo.firmwareVersion == null
              ? existingStateInfo.firmwareVersion
              : updateInfo.firmwareVersion,
          updateInfo.hardwareSerialNumber == null
              ? existingStateInfo.hardwareSerialNumber
              : updateInfo.hardwareSerialNumber);
    }
  }

  /**
   * Unlike the plain merge, nickname here prefers the update's value. The two percentages are
   * primitive ints, so they are always taken from the update with no fallback to the existing
   * state.
   */
  private static ForFwupProgress createReaderStateByMergingInfoFromFwupProgress(
      ReaderState existingStateInfo, ForFwupProgress updateInfo) {
    return new ForFwupProgress(
        updateInfo.nickname == null ? existingStateInfo.nickname : updateInfo.nickname,
        updateInfo.serialNumberLast4 == null
            ? existingStateInfo.serialNumberLast4
            : updateInfo.serialNumberLast4,
        updateInfo.cardReaderAddress == null
            ? existingStateInfo.cardReaderAddress
            : updateInfo.cardReaderAddress,
        updateInfo.cardReaderInfo == null
            ? existingStateInfo.cardReaderInfo
            : updateInfo.cardReaderInfo,
        updateInfo.type == null ? existingStateInfo.type : updateInfo.type,
        updateInfo.lastConnectionSuccessUtcMillis == null
            ? existingStateInfo.lastConnectionSuccessUtcMillis
            : updateInfo.lastConnectionSuccessUtcMillis,
        updateInfo.firmwareVersion == null
            ? existingStateInfo.firmwareVersion
            : updateInfo.firmwareVersion,
        updateInfo.hardwareSerialNumber == null
            ? existingStateInfo.hardwareSerialNumber
            : updateInfo.hardwareSerialNumber,
        updateInfo.currentPercentComplete, updateInfo.totalPercentComplete);
  }

  /**
   * Each status carries a Level, so code that switches on level handles whole groups at once, as
   * ReaderStateAdapter does for warning glyphs.
   */
  public enum Type {
    READER_CHECKING_SERVER_FOR_FWUP(Level.READER_UPDATING),
    READER_KEY_INJECTION_STARTED(Level.READER_UPDATING),
    READER_IS_FWUP_REBOOTING(Level.READER_UPDATING),
    READER_APPLYING_BLOCKING_AND_REBOOTING_FWUP_BUNDLE(Level.READER_UPDATING),
    READER_APPLYING_BLOCKING_FWUP_BUNDLE(Level.READER_UPDATING),

    READER_KEY_INJECTION_FAILED(Level.READER_FAILED),
    READER_TAMPERED(Level.READER_FAILED),
    READER_FWUP_ERROR(Level.READER_FAILED),
    READER_SS_SERVER_DENIED(Level.READER_FAILED),
    READER_SS_FAILED(Level.READER_FAILED),
    READER_BATTERY_DEAD(Level.READER_FAILED),
    READER_TMS_INVALID(Level.READER_FAILED),

    READER_MIC_PERMISSION_MISSING(Level.READER_PERMISSION_MISSING),

    READER_STILL_BLE_PAIRING(Level.READER_CONNECTING),
    READER_STILL_BLUETOOTH_PAIRING(Level.READER_CONNECTING),
    READER_SS_ESTABLISHING_SESSION(Level.READER_CONNECTING),
    READER_SS_RENEWING_SESSION(Level.READER_CONNECTING),
    READER_COMMS_CONNECTING(Level.READER_CONNECTING),

    READER_BATTERY_LOW(Level.READER_READY),
    READER_SS_OFFLINE_SWIPE_ONLY(Level.READER_READY),
    READER_READY(Level.READER_READY),

    READER_BLE_DISCONNECTED(Level.READER_DISCONNECTED),
    READER_BLUETOOTH_DISCONNECTED(Level.READER_DISCONNECTED);

    public final ReaderState.Level level;

    Type(ReaderState.Level level) {
      this.level = level;
    }
  }

  public enum Level {
    READER_UPDATING,
    READER_FAILED,
    READER_PERMISSION_MISSING,
    READER_CONNECTING,
    READER_READY,
    READER_DISCONNECTED,
  }

  /**
   * Stores the percentages as given; nothing checks their range or that current is at most total.
   */
  public final static class ForFwupProgress extends ReaderState {
    public final int currentPercentComplete;
    public final int totalPercentComplete;

    public ForFwupProgress(String nickname, String serialNumberLast4, String cardReaderAddress,
        CardReaderInfo cardReaderInfo, Type type, Long lastConnectionSuccessUtcMillis,
        String firmwareVersion, String hardwareSerialNumber,
        int currentProgressPercentComplete, int totalProgressPercentComplete) {
      super(nickname, serialNumberLast4, cardReaderAddress, cardReaderInfo, type,
          lastConnectionSuccessUtcMillis, firmwareVersion, hardwareSerialNumber);
      this.currentPercentComplete = currentProgressPercentComplete;
      this.totalPercentComplete = totalProgressPercentComplete;
    }
  }
}
