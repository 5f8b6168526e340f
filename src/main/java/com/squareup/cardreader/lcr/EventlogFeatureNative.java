package com.squareup.cardreader.lcr;

/**
 * Static wrappers over EventlogFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class EventlogFeatureNative {
  public static SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object eventLogFeature) {
    long cPtr = EventlogFeatureNativeJNI.eventlog_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), eventLogFeature);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_eventlog_t(cPtr, false);
  }

  public static CrEventlogResult cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return CrEventlogResult.swigToEnum(EventlogFeatureNativeJNI.cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t.getCPtr(eventlog)));
  }

  public static CrEventlogResult cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return CrEventlogResult.swigToEnum(EventlogFeatureNativeJNI.cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t.getCPtr(eventlog)));
  }
}
