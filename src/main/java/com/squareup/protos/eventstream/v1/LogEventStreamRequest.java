/*
 * Holds a batch of Event messages and converts it to and from the protobuf wire format through the
 * Wire library. Builder gathers events into a mutable list, and build() passes that list with any
 * buffered unknown bytes to the two-argument constructor. The nested adapter, exposed as ADAPTER,
 * writes field 1 once per event followed by the retained unknown bytes. It reads them back by
 * appending each decoded Event to a Builder. equals, hashCode and toString look only at the events
 * list and the unknown bytes.
 */
package com.squareup.protos.eventstream.v1;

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

/** A batch of eventstream v1 events, uploaded together. */
public final class LogEventStreamRequest extends Message<LogEventStreamRequest, LogEventStreamRequest.Builder> {
  public static final ProtoAdapter<LogEventStreamRequest> ADAPTER = new ProtoAdapter_LogEventStreamRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.eventstream.v1.Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Event> events;

  public LogEventStreamRequest(List<Event> events) {
    this(events, ByteString.EMPTY);
  }

  public LogEventStreamRequest(List<Event> events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.events = Internal.immutableCopyOf("events", events);
  }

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
    if (!(other instanceof LogEventStreamRequest)) return false;
    LogEventStreamRequest o = (LogEventStreamRequest) other;
    return unknownFields().equals(o.unknownFields())
        && events.equals(o.events);
  }

  @Override
  public int hashCode() {
    // A zero in the inherited hashCode field means the hash is not yet computed, so it is worked
    // out once and cached; a message whose real hash is 0 recomputes on every call. For example,
    // an unknown-field hash of 2 and an events hash of 5 give 2 * 37 + 5 = 79.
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
    if (!events.isEmpty()) builder.append(", events=").append(events);
    // Each field adds a leading ", ", and replacing the first two characters with the prefix
    // removes that separator. Math.min covers an empty events list, where the builder is still
    // empty and the result is LogEventStreamRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "LogEventStreamRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogEventStreamRequest, Builder> {
    public List<Event> events;

    public Builder() {
      events = Internal.newMutableList();
    }

    /**
     * Rejects a list holding null elements, then keeps the caller's list itself, so changes made
     * to it before build() still show up.
     */
    public Builder events(List<Event> events) {
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    @Override
    public LogEventStreamRequest build() {
      return new LogEventStreamRequest(events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogEventStreamRequest extends ProtoAdapter<LogEventStreamRequest> {
    public ProtoAdapter_LogEventStreamRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LogEventStreamRequest.class, "type.googleapis.com/squareup.eventstream.v1.LogEventStreamRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LogEventStreamRequest value) {
      int size = 0;
      size += Event.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogEventStreamRequest value) throws IOException {
      Event.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogEventStreamRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; tag 1 may repeat, and each occurrence
      // appends one more Event in wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.events.add(Event.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LogEventStreamRequest redact(LogEventStreamRequest value) {
      Builder builder = value.newBuilder();
      // Redacts each event in the builder's list, then clears the unknown bytes so none of them
      // reach the redacted message.
      Internal.redactElements(builder.events, Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
