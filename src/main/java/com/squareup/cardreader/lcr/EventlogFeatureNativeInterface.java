package com.squareup.cardreader.lcr;

/**
 * The native event log feature. Entries come back through the EventLogFeature callback.
 */
public interface EventlogFeatureNativeInterface {
  SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t cardreader,
      Object eventLogFeature);

  CrEventlogResult cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog);

  CrEventlogResult cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog);
}
