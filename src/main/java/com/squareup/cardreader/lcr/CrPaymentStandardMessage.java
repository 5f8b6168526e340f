/*
 * Converts the reader's standard message number into one of thirty-five constants, 0 to 34, and
 * back. The constructor numbers constants by position through a nested counter. swigToEnum
 * reverses this by direct index, falling back to a scan that finds nothing and throws.
 */
package com.squareup.cardreader.lcr;

/**
 * The reader's standard payment messages (EMV standard message ids).
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentStandardMessage {
  CR_PAYMENT_STD_MSG_NONE,
  CR_PAYMENT_STD_MSG_AMOUNT,
  CR_PAYMENT_STD_MSG_AMOUNT_OK,
  CR_PAYMENT_STD_MSG_APPROVED,
  CR_PAYMENT_STD_MSG_CALL_YOUR_BANK,
  CR_PAYMENT_STD_MSG_CANCEL_OR_ENTER,
  CR_PAYMENT_STD_MSG_CARD_ERROR,
  CR_PAYMENT_STD_MSG_DECLINED,
  CR_PAYMENT_STD_MSG_ENTER_AMOUNT,
  CR_PAYMENT_STD_MSG_ENTER_PIN,
  CR_PAYMENT_STD_MSG_INCORRECT_PIN,
  CR_PAYMENT_STD_MSG_INSERT_CARD,
  CR_PAYMENT_STD_MSG_NOT_ACCEPTED,
  CR_PAYMENT_STD_MSG_PIN_OK,
  CR_PAYMENT_STD_MSG_PLEASE_WAIT,
  CR_PAYMENT_STD_MSG_PROCESSING_ERROR,
  CR_PAYMENT_STD_MSG_REMOVE_CARD,
  CR_PAYMENT_STD_MSG_USE_CHIP_READER,
  CR_PAYMENT_STD_MSG_USE_MAG_STRIP,
  CR_PAYMENT_STD_MSG_TRY_AGAIN,
  CR_PAYMENT_STD_MSG_WELCOME,
  CR_PAYMENT_STD_MSG_PRESENT_CARD,
  CR_PAYMENT_STD_MSG_PROCESSING,
  CR_PAYMENT_STD_MSG_CARD_READ_OK_PLS_REMOVE_CARD,
  CR_PAYMENT_STD_MSG_PLS_INSERT_OR_SWIPE_CARD,
  CR_PAYMENT_STD_MSG_PLS_PRESENT_ONE_CARD,
  CR_PAYMENT_STD_MSG_APPROVED_PLS_SIGN,
  CR_PAYMENT_STD_MSG_AUTHORISING_PLS_WAIT,
  CR_PAYMENT_STD_MSG_INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
  CR_PAYMENT_STD_MSG_PLS_INSERT_CARD,
  /**
   * NO_MSG is 30 and NONE is 0; they are separate values, and swigToEnum never returns one for the
   * other.
   */
  CR_PAYMENT_STD_MSG_NO_MSG,
  CR_PAYMENT_STD_MSG_SEE_PHONE_FOR_INSTRUCTIONS,
  CR_PAYMENT_STD_MSG_PRESENT_CARD_AGAIN,
  CR_PAYMENT_STD_MSG_UNLOCK_PHONE_TO_PAY,
  /**
   * TOO_MANY_TAP is 34; any constant inserted earlier in the list shifts its number.
   */
  CR_PAYMENT_STD_MSG_TOO_MANY_TAP;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentStandardMessage swigToEnum(int swigValue) {
    CrPaymentStandardMessage[] swigValues = CrPaymentStandardMessage.class.getEnumConstants();
    // swigToEnum(21) returns PRESENT_CARD directly; 35 fails the length check and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentStandardMessage swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentStandardMessage.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentStandardMessage() {
    // Constants are built in declaration order when the enum loads, so each gets the counter's
    // next value.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
