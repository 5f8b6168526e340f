/*
 * Maps the native side's transaction result numbers to Java constants. Each constant takes the
 * next number from SwigNext as it is built, so the values are 0 to 5 in declaration order, and
 * swigToEnum turns a number back into its constant.
 */
package com.squareup.cardreader.lcr;

/**
 * How an e-money transaction ended.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum TmnTransactionResult {
  TMN_RESULT_SUCCESS,
  TMN_RESULT_FAILURE,
  TMN_RESULT_CANCELED,
  TMN_RESULT_TIMEOUT,
  TMN_RESULT_MIRYO,
  TMN_RESULT_INSUFFICIENT_BALANCE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: for 4, the index is in range and constant 4 holds 4, so TMN_RESULT_MIRYO is returned
   * at once. For 7, the index check fails, the scan finds no match, and IllegalArgumentException
   * is thrown.
   */
  public static TmnTransactionResult swigToEnum(int swigValue) {
    TmnTransactionResult[] swigValues = TmnTransactionResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TmnTransactionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TmnTransactionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TmnTransactionResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
