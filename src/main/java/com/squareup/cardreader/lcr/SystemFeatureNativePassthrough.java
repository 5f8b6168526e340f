/*
 * Lets callers use the system feature through SystemFeatureNativeInterface instead of through
 * static calls. The class holds no state, and each method returns exactly what the
 * SystemFeatureNative method returns, so system_initialize gives null when the native side returns
 * a zero address.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static SystemFeatureNative method with no added checks.
 */
public class SystemFeatureNativePassthrough implements SystemFeatureNativeInterface {
  public SWIGTYPE_p_cr_system_t system_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object systemFeature) {
    return SystemFeatureNative.system_initialize(cardreader, systemFeature);
  }

  public CrSystemResult cr_system_term(SWIGTYPE_p_cr_system_t system) {
    return SystemFeatureNative.cr_system_term(system);
  }

  public CrSystemResult cr_system_free(SWIGTYPE_p_cr_system_t system) {
    return SystemFeatureNative.cr_system_free(system);
  }

  public CrSystemResult cr_system_read_system_info(SWIGTYPE_p_cr_system_t system) {
    return SystemFeatureNative.cr_system_read_system_info(system);
  }

  /**
   * The flag name and the short value are handed on untouched; this class checks neither of them.
   */
  public CrSystemResult system_set_reader_feature_flag(SWIGTYPE_p_cr_system_t system, String name, short value) {
    return SystemFeatureNative.system_set_reader_feature_flag(system, name, value);
  }

  public CrSystemResult cr_system_mark_feature_flags_ready_to_send(SWIGTYPE_p_cr_system_t system) {
    return SystemFeatureNative.cr_system_mark_feature_flags_ready_to_send(system);
  }

  public CrSystemResult cr_system_set_hardware_platform_feature(SWIGTYPE_p_cr_system_t system, CrsHardwarePlatformFeature feature) {
    return SystemFeatureNative.cr_system_set_hardware_platform_feature(system, feature);
  }
}
