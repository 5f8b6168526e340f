/*
 * Lets callers reach the power feature through PowerFeatureNativeInterface, so code written
 * against that interface can be handed another implementation, while calls made on this class
 * still end in the static wrappers and their JNI entries.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static PowerFeatureNative method with no added checks.
 */
public class PowerFeatureNativePassthrough implements PowerFeatureNativeInterface {
  /**
   * A null result means the native side returned address 0; this layer passes it back without a
   * check.
   */
  public SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object powerFeature) {
    return PowerFeatureNative.power_initialize(cardreader, powerFeature);
  }

  public CrPowerResult cr_power_term(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_term(power);
  }

  public CrPowerResult cr_power_free(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_free(power);
  }

  public CrPowerResult cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_get_battery_voltage(power);
  }

  public CrPowerResult cr_power_off(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_off(power);
  }
}
