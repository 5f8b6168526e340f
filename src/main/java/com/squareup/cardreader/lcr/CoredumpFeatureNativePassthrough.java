/*
 * Puts the core dump calls behind CoredumpFeatureNativeInterface, so code written against the
 * interface can use this class or another implementation. Here every argument goes straight to the
 * static method of the same name, and its result comes back unchanged.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static CoredumpFeatureNative method with no added checks.
 */
public class CoredumpFeatureNativePassthrough implements CoredumpFeatureNativeInterface {
  /**
   * No null check happens here, so whatever CoredumpFeatureNative does with a null cardreader
   * applies unchanged.
   */
  public SWIGTYPE_p_cr_coredump_t coredump_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object coreDumpFeature) {
    return CoredumpFeatureNative.coredump_initialize(cardreader, coreDumpFeature);
  }

  /**
   * Takes the handle type that coredump_initialize returns, as do the five methods after it.
   */
  public CrCoredumpResult coredump_trigger_dump(SWIGTYPE_p_cr_coredump_t coredump) {
    return CoredumpFeatureNative.coredump_trigger_dump(coredump);
  }

  public CrCoredumpResult cr_coredump_get_info(SWIGTYPE_p_cr_coredump_t coredump) {
    return CoredumpFeatureNative.cr_coredump_get_info(coredump);
  }

  public CrCoredumpResult cr_coredump_get_data(SWIGTYPE_p_cr_coredump_t coredump) {
    return CoredumpFeatureNative.cr_coredump_get_data(coredump);
  }

  public CrCoredumpResult cr_coredump_erase(SWIGTYPE_p_cr_coredump_t coredump) {
    return CoredumpFeatureNative.cr_coredump_erase(coredump);
  }

  public CrCoredumpResult cr_coredump_term(SWIGTYPE_p_cr_coredump_t coredump) {
    return CoredumpFeatureNative.cr_coredump_term(coredump);
  }

  public CrCoredumpResult cr_coredump_free(SWIGTYPE_p_cr_coredump_t coredump) {
    return CoredumpFeatureNative.cr_coredump_free(coredump);
  }
}
