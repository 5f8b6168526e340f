/*
 * Converts the reader's card action numbers into sixteen constants and back, numbering them 0 to
 * 15 in the order listed through a counter the constructor advances.
 */
package com.squareup.cardreader.lcr;

/**
 * What the reader asks the buyer to do with the card.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentCardAction {
  CR_PAYMENT_CARD_ACTION_NONE,
  CR_PAYMENT_CARD_ACTION_INSERT,
  CR_PAYMENT_CARD_ACTION_INSERT_AGAIN,
  CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL,
  CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME,
  CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN,
  /**
   * Value 6; the contactless constants that follow take 7 to 13, so their numbers depend on every
   * constant above them.
   */
  CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD,
  CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD,
  CR_PAYMENT_CARD_ACTION_REQUEST_TAP,
  /**
   * Last constant, value 15, which sets the upper bound of the direct lookup below.
   */
  CR_PAYMENT_CARD_ACTION_ISSUER_REQUESTED_PRESENT_CARD_AGAIN;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentCardAction swigToEnum(int swigValue) {
    CrPaymentCardAction[] swigValues = CrPaymentCardAction.class.getEnumConstants();
    // swigToEnum(14) returns REQUEST_TAP at once; 16 fails the length check, the scan matches
    // nothing and the exception follows.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentCardAction swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentCardAction.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentCardAction() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
