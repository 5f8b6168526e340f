package com.squareup.persistentbundle;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/**
 * Timing-stream event of one step of keeping a Bundle: how long it took and the size of the
 * serialized Bundle.
 */
public class PersistentBundleTimingEvent extends EventStreamEvent {
  /** The step timed: the start of the save, the serializing, the writing to the store. */
  public enum EventType {
    START,
    SERIALIZE,
    PERSIST
  }

  public final long duration_ms;
  public final int size_in_bytes;

  public PersistentBundleTimingEvent(EventType type, long durationMs, int sizeInBytes) {
    super(EventStream.Name.TIMING, "Persistent Bundle: " + type.name());
    duration_ms = durationMs;
    size_in_bytes = sizeInBytes;
  }
}
