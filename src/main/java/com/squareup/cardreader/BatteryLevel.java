package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsBatteryMode;
import com.squareup.protos.client.bills.CardData.ReaderType;

public enum BatteryLevel {
  /** Slashed battery, can't update cardReaderInfo or unknown charge state */
  UNKNOWN,

  /** Used to override battery indicators with lightning badge to indicate charging */
  CHARGING,

  /** Empty battery with red slash indicates absolute dead or critical low battery */
  CRITICAL,
  DEAD,

  FULL,
  HIGH,
  MID,
  LOW;

  private static final int LOW_WARNING_CEILING = 15;

  private static final int THRESHOLD_MID = 33;
  private static final int THRESHOLD_HIGH = 67;

  private static final int R12_THRESHOLD_LOW = 10;
  private static final int R12_THRESHOLD_MID  = 25;
  private static final int R12_THRESHOLD_HIGH  = 50;
  private static final int R12_THRESHOLD_FULL  = 75;

  /**
   * Each threshold is an exclusive lower bound: 68 to 100 is FULL, 34 to 67 is MID, 1 to 33 is
   * LOW, and 0 or below is DEAD. This scale never returns HIGH.
   */
  public static BatteryLevel forPercentage(int percentage) {
    if (percentage > THRESHOLD_HIGH) {
      return FULL;
    } else if (percentage > THRESHOLD_MID) {
      return MID;
    } else if (percentage > 0) {
      return LOW;
    } else {
      return DEAD;
    }
  }

  /**
   * The R12 scale has five bands: 76 and up is FULL, 51 to 75 is HIGH, 26 to 50 is MID, 11 to 25
   * is LOW, and 10 or below is DEAD. So 10% is DEAD on an R12 but LOW elsewhere.
   */
  public static BatteryLevel forR12Percentage(int percentage) {
    if (percentage > R12_THRESHOLD_FULL) {
      return FULL;
    } else if (percentage > R12_THRESHOLD_HIGH) {
      return HIGH;
    } else if (percentage > R12_THRESHOLD_MID) {
      return MID;
    } else if (percentage > R12_THRESHOLD_LOW) {
      return LOW;
    } else{
      return DEAD;
    }
  }

  /** @return {@code true} if the battery is low but not charging. */
  public static boolean isBatteryLow(CardReaderInfo cardReaderInfo) {
    // Uses <=, so exactly 15% warns. This ceiling is separate from the bands used by
    // forPercentage.
    return cardReaderInfo.getBatteryMode() != CrsBatteryMode.CRS_BATTERY_MODE_CHARGING
        && cardReaderInfo.getBatteryPercentage() <= LOW_WARNING_CEILING;
  }

  /**
   * @param cardReaderInfo Must be non-null
   * @return Non-null battery level based on reader info
   */
  public static BatteryLevel forCardReaderInfo(CardReaderInfo cardReaderInfo) {
    // The order matters. An unknown reader type wins over a dead battery, and the dead flag wins
    // over the battery mode, so a dead battery that is charging reports DEAD.
    if (cardReaderInfo.getReaderType() == ReaderType.UNKNOWN) {
      return UNKNOWN;
    } else if (cardReaderInfo.isBatteryDead()) {
      return DEAD;
    } else {
      CrsBatteryMode batteryMode = cardReaderInfo.getBatteryMode();
      if (batteryMode == null) {
        return UNKNOWN;
      }
      switch (batteryMode) {
        case CRS_BATTERY_MODE_CHARGING:
          return CHARGING;
        case CRS_BATTERY_MODE_CHARGED:
          return FULL;
        case CRS_BATTERY_MODE_DISCHARGING:
          if(cardReaderInfo.getReaderType() == ReaderType.R12){
            return forR12Percentage(cardReaderInfo.getBatteryPercentage());
          }
          return forPercentage(cardReaderInfo.getBatteryPercentage());
        case CRS_BATTERY_MODE_LOW_CRITICAL:
          return CRITICAL;
      }
      // Reached only by a CrsBatteryMode value that has no case above.
      throw new UnsupportedOperationException("Unknown battery mode: " + batteryMode);
    }
  }
}
