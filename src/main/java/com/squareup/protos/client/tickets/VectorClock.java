/*
 * Defines the Wire protobuf message for a vector clock: a repeated list of nested Clock entries,
 * each with an optional string name and an optional 64-bit version. Messages are immutable and are
 * built through their Builder. The private adapters turn them into proto2 wire bytes and back, and
 * the Parcelable creator reuses the same adapter, so parceling also goes through those bytes.
 * Decoding fills a fresh Builder tag by tag and keeps unrecognised fields as raw bytes. Encoding
 * writes the known fields and then those saved bytes, so unknown data survives a round trip.
 */
package com.squareup.protos.client.tickets;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** One version per writer of a ticket; the client's own clock comes first. */
public final class VectorClock extends AndroidMessage<VectorClock, VectorClock.Builder> {
  /**
   * This must stay declared before CREATOR: static fields initialise in textual order, and moving
   * it below would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<VectorClock> ADAPTER = new ProtoAdapter_VectorClock();

  public static final Parcelable.Creator<VectorClock> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.tickets.VectorClock$Clock#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Clock> clock_list;

  public VectorClock(List<Clock> clock_list) {
    this(clock_list, ByteString.EMPTY);
  }

  public VectorClock(List<Clock> clock_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later edits to the builder's or caller's list cannot reach this
    // message; a null list or a null element is rejected here.
    this.clock_list = Internal.immutableCopyOf("clock_list", clock_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a fresh mutable copy, because the message's own list is immutable and
    // decode appends to the builder's list in place.
    builder.clock_list = Internal.copyOf(clock_list);
    // Carries the unknown bytes across, so a message rebuilt from this builder still emits them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VectorClock)) return false;
    VectorClock o = (VectorClock) other;
    // Unknown fields take part in equality, so two messages with matching clocks but different
    // unrecognised bytes are unequal; list equality is element by element and depends on order.
    return unknownFields().equals(o.unknownFields())
        && clock_list.equals(o.clock_list);
  }

  @Override
  public int hashCode() {
    // Reads the hash cached in the inherited field, where zero means not yet computed. A message
    // whose hash really is 0 recomputes it on every call, which gives the same answer each time
    // because the fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds in the list hash with multiplier 37; for example, an unknown-fields hash of 2 and a
      // list hash of 5 give 2*37+5 = 79.
      result = result * 37 + clock_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!clock_list.isEmpty()) builder.append(", clock_list=").append(clock_list);
    // Each present field is appended with a leading ", " and the first two characters are then
    // replaced by the prefix. With no clocks, min(2, 0) = 0 replaces nothing and the result is
    // VectorClock{}; one clock gives VectorClock{clock_list=[...]}.
    return builder.replace(0, Math.min(2, builder.length()), "VectorClock{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VectorClock, Builder> {
    public List<Clock> clock_list;

    public Builder() {
      clock_list = Internal.newMutableList();
    }

    /**
     * Rejects a null list or null element at once but keeps the caller's list object itself, so
     * the caller's later edits show up in the builder until build() copies the list.
     */
    public Builder clock_list(List<Clock> clock_list) {
      Internal.checkElementsNotNull(clock_list);
      this.clock_list = clock_list;
      return this;
    }

    @Override
    public VectorClock build() {
      // buildUnknownFields returns whatever was added through addUnknownFields, such as the bytes
      // that decode kept.
      return new VectorClock(clock_list, super.buildUnknownFields());
    }
  }

  /**
   * A single entry of the vector; both fields stay null when the wire data lacks them, which is
   * why version is a boxed Long.
   */
  public static final class Clock extends AndroidMessage<Clock, Clock.Builder> {
    public static final ProtoAdapter<Clock> ADAPTER = new ProtoAdapter_Clock();

    public static final Parcelable.Creator<Clock> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long version;

    public Clock(String name, Long version) {
      this(name, version, ByteString.EMPTY);
    }

    public Clock(String name, Long version, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.version = version;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.version = version;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Clock)) return false;
      Clock o = (Clock) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(version, o.version);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field contributes 0, which matches Internal.equals treating two nulls as equal.
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (version != null ? version.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name != null) builder.append(", name=").append(name);
      if (version != null) builder.append(", version=").append(version);
      // With both fields null this yields Clock{}; with only version 4 it yields Clock{version=4}.
      return builder.replace(0, Math.min(2, builder.length()), "Clock{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Clock, Builder> {
      public String name;

      public Long version;

      public Builder() {
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder version(Long version) {
        this.version = version;
        return this;
      }

      @Override
      public Clock build() {
        return new Clock(name, version, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Clock extends ProtoAdapter<Clock> {
      public ProtoAdapter_Clock() {
        // Length-delimited because the message is written as a nested record; the string is the
        // type URL that names this message type.
        super(FieldEncoding.LENGTH_DELIMITED, Clock.class, "type.googleapis.com/squareup.client.tickets.VectorClock.Clock",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Clock value) {
        int size = 0;
        // encodedSizeWithTag returns 0 for a null field, just as encode writes nothing for it. The
        // total must equal exactly what encode writes, because it becomes the length prefix when
        // this clock is nested inside a VectorClock.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Clock value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version);
        // Unknown bytes are already tagged, so writing them after the known fields reproduces them
        // unchanged on re-encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Clock decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. A repeated tag overwrites the
        // earlier value, so the last occurrence wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.version(ProtoAdapter.INT64.decode(reader)); break;
            // The reader buffers unrecognised tags instead of dropping them.
            default: reader.readUnknownField(tag);
          }
        }
        // The token from beginMessage closes this nesting level and returns the buffered unknown
        // fields.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Clock redact(Clock value) {
        // No field here is marked redacted, so redaction keeps name and version and only strips
        // unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_VectorClock extends ProtoAdapter<VectorClock> {
    public ProtoAdapter_VectorClock() {
      super(FieldEncoding.LENGTH_DELIMITED, VectorClock.class, "type.googleapis.com/squareup.client.tickets.VectorClock",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VectorClock value) {
      int size = 0;
      // asRepeated writes each clock as its own tag-1 record, so the size is the sum of each
      // element's tag, length prefix and body; an empty list adds 0.
      size += Clock.ADAPTER.asRepeated().encodedSizeWithTag(1, value.clock_list);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VectorClock value) throws IOException {
      // Clocks are written in list order, which decode reproduces, so their order survives a round
      // trip.
      Clock.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.clock_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VectorClock decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record holds one clock, so the list grows by one element for each
          // occurrence, in wire order.
          case 1: builder.clock_list.add(Clock.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VectorClock redact(VectorClock value) {
      Builder builder = value.newBuilder();
      // Redacts every clock in the builder's copied list in place, then drops the unknown fields
      // at this level too.
      Internal.redactElements(builder.clock_list, Clock.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
