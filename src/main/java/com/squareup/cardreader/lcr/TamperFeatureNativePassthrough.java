/*
 * Exposes the static TamperFeatureNative calls through TamperFeatureNativeInterface. The class
 * keeps no fields and adds no logic, so its results are those of the static methods.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static TamperFeatureNative method with no added checks.
 */
public class TamperFeatureNativePassthrough implements TamperFeatureNativeInterface {
  /**
   * Returns null when the native side returns a zero address for the tamper feature.
   */
  public SWIGTYPE_p_cr_tamper_t tamper_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object tamperFeature) {
    return TamperFeatureNative.tamper_initialize(cardreader, tamperFeature);
  }

  public CrTamperResult cr_tamper_term(SWIGTYPE_p_cr_tamper_t tamper) {
    return TamperFeatureNative.cr_tamper_term(tamper);
  }

  public CrTamperResult cr_tamper_free(SWIGTYPE_p_cr_tamper_t tamper) {
    return TamperFeatureNative.cr_tamper_free(tamper);
  }

  public CrTamperResult cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t tamper) {
    return TamperFeatureNative.cr_tamper_get_tamper_status(tamper);
  }

  public CrTamperResult cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t tamper) {
    return TamperFeatureNative.cr_tamper_get_tamper_data(tamper);
  }

  public CrTamperResult cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t tamper) {
    return TamperFeatureNative.cr_tamper_reset_tag(tamper);
  }
}
