package com.squareup.cardreader.lcr;

/**
 * The native power feature. Battery readings come back through the PowerFeature callback.
 */
public interface PowerFeatureNativeInterface {
  SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader,
      Object powerFeature);

  CrPowerResult cr_power_term(SWIGTYPE_p_cr_power_t power);

  CrPowerResult cr_power_free(SWIGTYPE_p_cr_power_t power);

  CrPowerResult cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power);

  CrPowerResult cr_power_off(SWIGTYPE_p_cr_power_t power);
}
