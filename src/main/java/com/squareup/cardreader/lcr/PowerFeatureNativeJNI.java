package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class PowerFeatureNativeJNI {
  public final static native long power_initialize(long jarg1, Object jarg2);
  public final static native int cr_power_term(long jarg1);
  public final static native int cr_power_free(long jarg1);
  public final static native int cr_power_get_battery_voltage(long jarg1);
  public final static native int cr_power_off(long jarg1);
}
