package com.squareup.cardreader.lcr;

/**
 * What happened on the secure touch PIN pad: the first values are the pad's buttons, by id
 * (digits 0 to 9, done, cancel, clear, backspace, accessibility), then the other events.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsStmPinPadEventId {
  CRS_STM_EVENT_BUTTON_0,
  CRS_STM_EVENT_BUTTON_1,
  CRS_STM_EVENT_BUTTON_2,
  CRS_STM_EVENT_BUTTON_3,
  CRS_STM_EVENT_BUTTON_4,
  CRS_STM_EVENT_BUTTON_5,
  CRS_STM_EVENT_BUTTON_6,
  CRS_STM_EVENT_BUTTON_7,
  CRS_STM_EVENT_BUTTON_8,
  CRS_STM_EVENT_BUTTON_9,
  CRS_STM_EVENT_BUTTON_DONE,
  CRS_STM_EVENT_BUTTON_CANCEL,
  CRS_STM_EVENT_BUTTON_CLEAR,
  CRS_STM_EVENT_BUTTON_BACKSPACE,
  CRS_STM_EVENT_BUTTON_ACCESSIBILITY,
  CRS_STM_EVENT_BUTTON_ID_MAX,
  CRS_STM_EVENT_BUTTON_GENERIC_NUMBER,
  CRS_STM_EVENT_BUTTON_INVALID,
  CRS_STM_EVENT_TOUCH_DOWN,
  CRS_STM_EVENT_SWIPE_CANCEL,
  CRS_STM_EVENT_TOO_MANY_TOUCHES,
  CRS_STM_EVENT_ACCESS_OUT_OF_BOUNDS,
  CRS_STM_EVENT_TOO_MANY_DIGITS,
  CRS_STM_EVENT_TOO_FEW_DIGITS;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsStmPinPadEventId swigToEnum(int swigValue) {
    CrsStmPinPadEventId[] swigValues = CrsStmPinPadEventId.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsStmPinPadEventId swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsStmPinPadEventId.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsStmPinPadEventId() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
