package com.squareup.cardreader.lcr;

/**
 * The native tamper feature. Results come back through the TamperFeature callbacks.
 */
public interface TamperFeatureNativeInterface {
  SWIGTYPE_p_cr_tamper_t tamper_initialize(SWIGTYPE_p_cr_cardreader_t cardreader,
      Object tamperFeature);

  CrTamperResult cr_tamper_term(SWIGTYPE_p_cr_tamper_t tamper);

  CrTamperResult cr_tamper_free(SWIGTYPE_p_cr_tamper_t tamper);

  CrTamperResult cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t tamper);

  CrTamperResult cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t tamper);

  /** Clears a flagged status. */
  CrTamperResult cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t tamper);
}
