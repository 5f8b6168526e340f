/*
 * Maps the reader battery's native mode numbers to Java constants and back: DISCHARGING 0,
 * CHARGING 1, CHARGED 2, LOW_CRITICAL 3.
 */
package com.squareup.cardreader.lcr;

/**
 * The reader battery's charging mode.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsBatteryMode {
  CRS_BATTERY_MODE_DISCHARGING,
  CRS_BATTERY_MODE_CHARGING,
  CRS_BATTERY_MODE_CHARGED,
  CRS_BATTERY_MODE_LOW_CRITICAL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsBatteryMode swigToEnum(int swigValue) {
    CrsBatteryMode[] swigValues = CrsBatteryMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsBatteryMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsBatteryMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsBatteryMode() {
    // The counter is the only source of these numbers, so reordering the constants changes what
    // each native mode decodes to; 3, for example, would then name another mode.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
