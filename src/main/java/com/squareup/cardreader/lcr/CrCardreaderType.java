/*
 * Turns the reader type numbers the native library uses into constants and back. The private
 * constructor gives each constant the next number from a shared counter, and swigToEnum reverses
 * that mapping.
 */
package com.squareup.cardreader.lcr;

/**
 * The kind of reader the native library reports.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrCardreaderType {
  CR_CARDREADER_READER_TYPE_R6,
  CR_CARDREADER_READER_TYPE_R12,
  CR_CARDREADER_READER_TYPE_R12C,
  CR_CARDREADER_READER_TYPE_R12D,
  CR_CARDREADER_READER_TYPE_X2,
  CR_CARDREADER_READER_TYPE_X2B,
  CR_CARDREADER_READER_TYPE_T2,
  CR_CARDREADER_READER_TYPE_T2B,
  CR_CARDREADER_READER_TYPE_ECR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCardreaderType swigToEnum(int swigValue) {
    CrCardreaderType[] swigValues = CrCardreaderType.class.getEnumConstants();
    // With nine constants numbered 0 to 8, any value in range hits its own position; for example,
    // 4 returns X2 at once, while 9 or -1 skip to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCardreaderType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCardreaderType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCardreaderType() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
