/*
 * Bridges typed tamper-feature calls to TamperFeatureNativeJNI. tamper_initialize turns the native
 * address into a SWIGTYPE_p_cr_tamper_t, and the five other methods send that handle's address
 * down and map the int result to a CrTamperResult.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over TamperFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class TamperFeatureNative {
  public static SWIGTYPE_p_cr_tamper_t tamper_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object tamperFeature) {
    long cPtr = TamperFeatureNativeJNI.tamper_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), tamperFeature);
    // A zero address means the native side gave no tamper feature; returning null instead of a
    // wrapper around zero lets callers detect that with a plain null check.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_tamper_t(cPtr, false);
  }

  public static CrTamperResult cr_tamper_term(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_term(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  public static CrTamperResult cr_tamper_free(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_free(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  public static CrTamperResult cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  public static CrTamperResult cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  public static CrTamperResult cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }
}
