/*
 * Bridges typed system-feature calls to SystemFeatureNativeJNI. system_initialize returns the
 * handle, and the six other methods pass that handle's address to the native call and map its int
 * result to a CrSystemResult. No state is kept between calls: each method converts its arguments,
 * makes one native call and converts what comes back.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over SystemFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class SystemFeatureNative {
  public static SWIGTYPE_p_cr_system_t system_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object systemFeature) {
    // getCPtr unwraps the reader handle to its raw address, and systemFeature goes to the native
    // side as a plain Java object.
    long cPtr = SystemFeatureNativeJNI.system_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), systemFeature);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_system_t(cPtr, false);
  }

  public static CrSystemResult cr_system_term(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_term(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  public static CrSystemResult cr_system_free(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_free(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  public static CrSystemResult cr_system_read_system_info(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_read_system_info(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  public static CrSystemResult system_set_reader_feature_flag(SWIGTYPE_p_cr_system_t system, String name, short value) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.system_set_reader_feature_flag(SWIGTYPE_p_cr_system_t.getCPtr(system), name, value));
  }

  public static CrSystemResult cr_system_mark_feature_flags_ready_to_send(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_mark_feature_flags_ready_to_send(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  public static CrSystemResult cr_system_set_hardware_platform_feature(SWIGTYPE_p_cr_system_t system, CrsHardwarePlatformFeature feature) {
    // feature.swigValue() is evaluated before the native call, so a null feature throws
    // NullPointerException in Java and never reaches the native side.
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_set_hardware_platform_feature(SWIGTYPE_p_cr_system_t.getCPtr(system), feature.swigValue()));
  }
}
