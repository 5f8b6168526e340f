package com.squareup.persistentbundle;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** How long one step of saving the persistent bundle took, and how big the bundle was. */
public class PersistentBundleTimingEvent extends EventStreamEvent {
  /** The step timed: the save as a whole, writing the bundle to bytes, or storing the bytes. */
  public enum EventType {
    START,
    SERIALIZE,
    PERSIST
  }

  public final String event_type;
  public final long duration_ms;
  public final int size_in_bytes;

  public PersistentBundleTimingEvent(EventType type, long durationMs, int sizeInBytes) {
    super(EventStream.Name.TIMING, "Persistent Bundle: " + type.name());
    this.event_type = type.name();
    this.duration_ms = durationMs;
    this.size_in_bytes = sizeInBytes;
  }
}
