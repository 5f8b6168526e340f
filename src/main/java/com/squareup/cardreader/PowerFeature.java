package com.squareup.cardreader;

/**
 * The native power feature's callback with the reader's battery readings.
 */
public interface PowerFeature {
  /** {@code crsBatteryMode} is a CrsBatteryMode value. */
  void onPowerStatus(int percentage, int current, int voltage, int temperature, boolean critical,
      int crsBatteryMode);
}
