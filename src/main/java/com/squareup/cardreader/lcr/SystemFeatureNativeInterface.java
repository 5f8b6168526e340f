package com.squareup.cardreader.lcr;

/**
 * The native system feature: what the reader reports about itself and the feature flags the app
 * sets on it. Results come back through the SystemFeature callbacks.
 */
public interface SystemFeatureNativeInterface {
  /** Returns null when the native side gives no feature. */
  SWIGTYPE_p_cr_system_t system_initialize(SWIGTYPE_p_cr_cardreader_t cardreader,
      Object systemFeature);

  CrSystemResult cr_system_term(SWIGTYPE_p_cr_system_t system);

  CrSystemResult cr_system_free(SWIGTYPE_p_cr_system_t system);

  CrSystemResult cr_system_read_system_info(SWIGTYPE_p_cr_system_t system);

  CrSystemResult system_set_reader_feature_flag(SWIGTYPE_p_cr_system_t system, String name,
      short value);

  CrSystemResult cr_system_mark_feature_flags_ready_to_send(SWIGTYPE_p_cr_system_t system);

  CrSystemResult cr_system_set_hardware_platform_feature(SWIGTYPE_p_cr_system_t system,
      CrsHardwarePlatformFeature feature);
}
