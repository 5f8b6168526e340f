/*
 * Converts the native numbers of the messages an e-money transaction asks for into Java constants
 * and back, with NONE at 0 and CARD_ERROR at 10.
 */
package com.squareup.cardreader.lcr;

/**
 * The message an e-money transaction asks the app to show.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsTmnMessage {
  TMN_MSG_NONE,
  TMN_MSG_WAITING,
  TMN_MSG_PROCESSING_TRANSACTION,
  TMN_MSG_ONLINE_PROCESSING,
  TMN_MSG_RETAP_WAITING,
  TMN_MSG_COMPLETE_NORMAL,
  TMN_MSG_COMPLETE_NORMAL_CHECK_BAL,
  TMN_MSG_MIRYO_RESULT_SUCCESS,
  TMN_MSG_MIRYO_RESULT_FAILURE,
  TMN_MSG_INSUFFICIENT_BALANCE,
  TMN_MSG_CARD_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnMessage swigToEnum(int swigValue) {
    CrsTmnMessage[] swigValues = CrsTmnMessage.class.getEnumConstants();
    // Numbers equal positions, so 7 returns TMN_MSG_MIRYO_RESULT_SUCCESS directly from the array
    // without the scan below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnMessage swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsTmnMessage.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnMessage() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    /**
     * Used only by the constructor while the constants are created; it ends at 11, one past the
     * last number.
     */
    private static int next = 0;
  }
}
