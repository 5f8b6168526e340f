package com.squareup.cardreader.lcr;

/**
 * Static wrappers over PowerFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class PowerFeatureNative {
  public static SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object powerFeature) {
    long cPtr = PowerFeatureNativeJNI.power_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), powerFeature);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_power_t(cPtr, false);
  }

  public static CrPowerResult cr_power_term(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_term(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }

  public static CrPowerResult cr_power_free(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_free(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }

  public static CrPowerResult cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }

  public static CrPowerResult cr_power_off(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_off(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }
}
