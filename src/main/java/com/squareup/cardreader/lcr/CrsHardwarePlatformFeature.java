/*
 * Translates the native hardware platform feature numbers into Java constants and back, NONE being
 * 0 and the two other constants 1 and 2.
 */
package com.squareup.cardreader.lcr;

/**
 * A hardware platform feature the reader reports.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsHardwarePlatformFeature {
  CRS_HARDWARE_PLATFORM_FEATURE_NONE,
  CRS_HARDWARE_PLATFORM_FEATURE_BRAN_DOCKED,
  CRS_HARDWARE_PLATFORM_FEATURE_BRAN_UNDOCKED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsHardwarePlatformFeature swigToEnum(int swigValue) {
    CrsHardwarePlatformFeature[] swigValues = CrsHardwarePlatformFeature.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsHardwarePlatformFeature swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // The message names the enum class and the rejected number, for example 3, which no constant
    // holds.
    throw new IllegalArgumentException("No enum " + CrsHardwarePlatformFeature.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsHardwarePlatformFeature() {
    // Runs once per constant while the enum initializes, so the numbers are fixed for the life of
    // the class.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
