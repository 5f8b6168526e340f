/*
 * Calls the core dump entry points of CoredumpFeatureNativeJNI. coredump_initialize returns a
 * handle, or null for a zero address, and each other method takes that handle. Each of those turns
 * the native int status into a CrCoredumpResult through swigToEnum.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over CoredumpFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class CoredumpFeatureNative {
  public static SWIGTYPE_p_cr_coredump_t coredump_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object coreDumpFeature) {
    // The feature object is passed untyped. Every later call takes the handle returned here, so
    // callers check it for null first.
    long cPtr = CoredumpFeatureNativeJNI.coredump_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), coreDumpFeature);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_coredump_t(cPtr, false);
  }

  public static CrCoredumpResult coredump_trigger_dump(SWIGTYPE_p_cr_coredump_t coredump) {
    // swigToEnum maps the int back to a constant. This method adds no handling of its own for an
    // int that has no matching constant.
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.coredump_trigger_dump(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_get_info(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_get_info(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_get_data(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_get_data(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_erase(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_erase(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_term(SWIGTYPE_p_cr_coredump_t coredump) {
    // term and free are separate native calls, each returning its own result.
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_term(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_free(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_free(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }
}
