/*
 * Carries a list of EventstreamV2Event as repeated field 1, so the events travel as one message.
 * The constructor freezes the list into an immutable copy and newBuilder hands back a mutable
 * copy. The adapter appends each decoded event to the builder's list in the order read, and build
 * then freezes that list again.
 */
package com.squareup.protos.sawmill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** A batch of eventstream v2 events, uploaded together. */
public final class LogEventstreamV2Request extends Message<LogEventstreamV2Request, LogEventstreamV2Request.Builder> {
  public static final ProtoAdapter<LogEventstreamV2Request> ADAPTER = new ProtoAdapter_LogEventstreamV2Request();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.sawmill.EventstreamV2Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EventstreamV2Event> events;

  public LogEventstreamV2Request(List<EventstreamV2Event> events) {
    this(events, ByteString.EMPTY);
  }

  /**
   * immutableCopyOf stores an unmodifiable copy and rejects a list containing null, so later
   * changes to the caller's or the builder's list do not reach the message.
   */
  public LogEventstreamV2Request(List<EventstreamV2Event> events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.events = Internal.immutableCopyOf("events", events);
  }

  /**
   * copyOf gives a mutable copy, so adding to builder.events leaves this message unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.events = Internal.copyOf(events);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogEventstreamV2Request)) return false;
    LogEventstreamV2Request o = (LogEventstreamV2Request) other;
    return unknownFields().equals(o.unknownFields())
        && events.equals(o.events);
  }

  /**
   * Cached with 0 meaning not yet computed. List equality and hashing depend on order, so the same
   * events in another order do not make an equal message.
   */
  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + events.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, printing as "LogEventstreamV2Request{}".
    if (!events.isEmpty()) builder.append(", events=").append(events);
    return builder.replace(0, Math.min(2, builder.length()), "LogEventstreamV2Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogEventstreamV2Request, Builder> {
    public List<EventstreamV2Event> events;

    public Builder() {
      // Starts with an empty mutable list, so decode can add to it directly.
      events = Internal.newMutableList();
    }

    /**
     * Null elements are refused here. The caller's list itself is kept until build makes the
     * immutable copy.
     */
    public Builder events(List<EventstreamV2Event> events) {
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    @Override
    public LogEventstreamV2Request build() {
      return new LogEventstreamV2Request(events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogEventstreamV2Request extends ProtoAdapter<LogEventstreamV2Request> {
    public ProtoAdapter_LogEventstreamV2Request() {
      super(FieldEncoding.LENGTH_DELIMITED, LogEventstreamV2Request.class, "type.googleapis.com/squareup.sawmill.LogEventstreamV2Request", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LogEventstreamV2Request value) {
      int size = 0;
      // asRepeated sizes each event as its own tag-1 record. An empty list adds 0.
      size += EventstreamV2Event.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogEventstreamV2Request value) throws IOException {
      EventstreamV2Event.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogEventstreamV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record is one event, appended in wire order.
          case 1: builder.events.add(EventstreamV2Event.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LogEventstreamV2Request redact(LogEventstreamV2Request value) {
      Builder builder = value.newBuilder();
      // Each event is swapped for its redacted form, which drops that event's unknown fields.
      Internal.redactElements(builder.events, EventstreamV2Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
