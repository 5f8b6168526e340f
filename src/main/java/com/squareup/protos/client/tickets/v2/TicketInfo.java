/*
 * An immutable protocol-buffer message that pairs a ticket's id pair with a vector clock, and
 * keeps any unknown fields found while decoding. Instances come from the constructors, from
 * Builder.build, or from ProtoAdapter_TicketInfo.decode, which fills a Builder tag by tag and then
 * builds it. The same adapter also measures, writes and redacts the message and backs the
 * Parcelable creator, so tags 1 and 2 must stay in step across encodedSize, encode and decode.
 * Equality and the cached hash both include the unknown fields.
 */
package com.squareup.protos.client.tickets.v2;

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

/** A ticket the client knows, with the clocks it knows it at. */
public final class TicketInfo extends AndroidMessage<TicketInfo, TicketInfo.Builder> {
  /**
   * The shared adapter for this message. CREATOR is built from it on the next declaration, and
   * static fields initialise in order, so ADAPTER must stay declared first.
   */
  public static final ProtoAdapter<TicketInfo> ADAPTER = new ProtoAdapter_TicketInfo();

  public static final Parcelable.Creator<TicketInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair ticket_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tickets.VectorClock#ADAPTER"
  )
  public final com.squareup.protos.client.tickets.VectorClock vector_clock;

  public TicketInfo(com.squareup.protos.client.IdPair ticket_id_pair, com.squareup.protos.client.tickets.VectorClock vector_clock) {
    this(ticket_id_pair, vector_clock, ByteString.EMPTY);
  }

  public TicketInfo(com.squareup.protos.client.IdPair ticket_id_pair, com.squareup.protos.client.tickets.VectorClock vector_clock, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ticket_id_pair = ticket_id_pair;
    this.vector_clock = vector_clock;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ticket_id_pair = ticket_id_pair;
    builder.vector_clock = vector_clock;
    // Copies the unknown fields across so that a message rebuilt from this builder keeps bytes for
    // fields this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TicketInfo)) return false;
    TicketInfo o = (TicketInfo) other;
    // Unknown fields are compared first. Internal.equals treats two nulls as equal, so two
    // messages with no fields set and the same unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ticket_id_pair, o.ticket_id_pair)
        && Internal.equals(vector_clock, o.vector_clock);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on each call. For an unknown-field hash of 1, an
    // id pair hash of 2 and a clock hash of 3, the result is (1*37+2)*37+3 = 1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ticket_id_pair != null ? ticket_id_pair.hashCode() : 0);
      result = result * 37 + (vector_clock != null ? vector_clock.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ticket_id_pair != null) builder.append(", ticket_id_pair=").append(ticket_id_pair);
    if (vector_clock != null) builder.append(", vector_clock=").append(vector_clock);
    // Each present field adds a leading ", ", and the first two characters are then swapped for
    // the class name and brace. With only vector_clock set this gives
    // TicketInfo{vector_clock=...}. With nothing set, Math.min limits the replace to zero
    // characters, giving TicketInfo{}.
    return builder.replace(0, Math.min(2, builder.length()), "TicketInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TicketInfo, Builder> {
    public com.squareup.protos.client.IdPair ticket_id_pair;

    public com.squareup.protos.client.tickets.VectorClock vector_clock;

    public Builder() {
    }

    public Builder ticket_id_pair(com.squareup.protos.client.IdPair ticket_id_pair) {
      this.ticket_id_pair = ticket_id_pair;
      return this;
    }

    public Builder vector_clock(com.squareup.protos.client.tickets.VectorClock vector_clock) {
      this.vector_clock = vector_clock;
      return this;
    }

    @Override
    public TicketInfo build() {
      return new TicketInfo(ticket_id_pair, vector_clock, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TicketInfo extends ProtoAdapter<TicketInfo> {
    public ProtoAdapter_TicketInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TicketInfo.class, "type.googleapis.com/squareup.client.tickets.v2.TicketInfo",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TicketInfo value) {
      int size = 0;
      // Wire adds nothing to the size for a null field, and encode writes nothing for one. The
      // total must match the bytes encode writes, because a length-delimited parent uses it as
      // this message's length prefix.
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.ticket_id_pair);
      size += com.squareup.protos.client.tickets.VectorClock.ADAPTER.encodedSizeWithTag(2, value.vector_clock);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TicketInfo value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.ticket_id_pair);
      com.squareup.protos.client.tickets.VectorClock.ADAPTER.encodeWithTag(writer, 2, value.vector_clock);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TicketInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the last
      // decoded value wins, because the builder setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ticket_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.vector_clock(com.squareup.protos.client.tickets.VectorClock.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read into the reader's buffer rather than discarded.
          // endMessageAndGetUnknownFields returns them after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TicketInfo redact(TicketInfo value) {
      Builder builder = value.newBuilder();
      if (builder.ticket_id_pair != null) builder.ticket_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.ticket_id_pair);
      if (builder.vector_clock != null) builder.vector_clock = com.squareup.protos.client.tickets.VectorClock.ADAPTER.redact(builder.vector_clock);
      // Unknown fields are dropped because their content cannot be checked for redaction. Non-null
      // nested messages go through their own adapters' redact, and null ones stay null.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
