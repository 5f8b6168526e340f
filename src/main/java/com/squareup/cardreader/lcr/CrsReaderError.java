package com.squareup.cardreader.lcr;

/**
 * Errors the reader reports on its own.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsReaderError {
  READER_ERROR_TOUCH_PANEL_SECURITY_EVENT;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsReaderError swigToEnum(int swigValue) {
    CrsReaderError[] swigValues = CrsReaderError.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsReaderError swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsReaderError.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsReaderError() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
