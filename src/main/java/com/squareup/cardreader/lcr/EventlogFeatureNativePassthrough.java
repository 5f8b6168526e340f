/*
 * Implements EventlogFeatureNativeInterface by calling the static EventlogFeatureNative wrappers,
 * keeping no state. The handle from eventlog_initialize may be null, and it is the type that term
 * and free take.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static EventlogFeatureNative method with no added checks.
 */
public class EventlogFeatureNativePassthrough implements EventlogFeatureNativeInterface {
  public SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object eventLogFeature) {
    return EventlogFeatureNative.eventlog_initialize(cardreader, eventLogFeature);
  }

  public CrEventlogResult cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return EventlogFeatureNative.cr_eventlog_term(eventlog);
  }

  public CrEventlogResult cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return EventlogFeatureNative.cr_eventlog_free(eventlog);
  }
}
