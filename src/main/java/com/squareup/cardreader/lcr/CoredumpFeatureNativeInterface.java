/*
 * The instance form of the static CoredumpFeatureNative calls. The handle from coredump_initialize
 * is the argument to each other method, and each of those reports a CrCoredumpResult.
 */
package com.squareup.cardreader.lcr;

/**
 * The native core dump feature. Results come back through the CoreDumpFeature callbacks.
 */
public interface CoredumpFeatureNativeInterface {
  SWIGTYPE_p_cr_coredump_t coredump_initialize(SWIGTYPE_p_cr_cardreader_t cardreader,
      Object coreDumpFeature);

  CrCoredumpResult coredump_trigger_dump(SWIGTYPE_p_cr_coredump_t coredump);

  CrCoredumpResult cr_coredump_get_info(SWIGTYPE_p_cr_coredump_t coredump);

  CrCoredumpResult cr_coredump_get_data(SWIGTYPE_p_cr_coredump_t coredump);

  CrCoredumpResult cr_coredump_erase(SWIGTYPE_p_cr_coredump_t coredump);

  CrCoredumpResult cr_coredump_term(SWIGTYPE_p_cr_coredump_t coredump);

  CrCoredumpResult cr_coredump_free(SWIGTYPE_p_cr_coredump_t coredump);
}
