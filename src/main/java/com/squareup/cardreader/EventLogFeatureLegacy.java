/*
 * Wraps a native event-log handle for one card reader session. initialize creates the handle from
 * the session id and registers this object for callbacks. onEventLogReceived wraps each firmware
 * log in a FirmwareEventLog and forwards it to the listener. resetEventLogFeature tears the handle
 * down. The handle and the listener are set together by initialize and cleared together by reset,
 * so initialize must come before any callback is delivered.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_eventlog_t;

import javax.inject.Provider;

/**
 * The EventLogFeature owns the lifecycle and access to the underlying EventLog feature layer.
 */
public class EventLogFeatureLegacy implements EventLogFeature {
  private final Provider<CardReaderPointer> sessionProvider;
  private final EventlogFeatureNativeInterface eventlogFeatureNative;
  private SWIGTYPE_p_cr_eventlog_t eventLogFeature;
  private EventLogFeatureListener apiListener;

  public EventLogFeatureLegacy(Provider<CardReaderPointer> sessionProvider,
      EventlogFeatureNativeInterface eventlogFeatureNative) {
    this.sessionProvider = sessionProvider;
    this.eventlogFeatureNative = eventlogFeatureNative;
  }

  public void initialize(EventLogFeatureListener apiListener) {
    // A second initialize without a reset in between fails here, and this check runs before the
    // null-listener check.
    if (eventLogFeature != null) {
      throw new IllegalStateException("EventLogFeature is already initialized!");
    }

    if (apiListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null");
    }

    this.apiListener = apiListener;
    CardReaderPointer session = sessionProvider.get();

    // Passes this object to the native layer along with the session id, so it becomes the receiver
    // of onEventLogReceived.
    eventLogFeature = eventlogFeatureNative.eventlog_initialize(session.getId(), this);
  }

  public void resetEventLogFeature() {
    if (eventLogFeature != null) {
      eventlogFeatureNative.cr_eventlog_term(eventLogFeature);
      eventlogFeatureNative.cr_eventlog_free(eventLogFeature);
      // Nulling the handle lets initialize run again and makes a repeated reset do nothing.
      eventLogFeature = null;
      apiListener = null;
    }
  }

  //////////// LCR callbacks
  @Override
  public void onEventLogReceived(long readerTimeMillis, int severity, int sourceCode,
      String eventLog) {
    // Depends on apiListener having been set by initialize.
    apiListener.onEventLogReceived(
        new ReaderEventLogger.FirmwareEventLog(readerTimeMillis, severity, sourceCode, eventLog));
  }

  /** Callback that the Event Log Feature uses to delegate Reader side callbacks to the API */
  public interface EventLogFeatureListener {
    void onEventLogReceived(ReaderEventLogger.FirmwareEventLog log);
  }
}
