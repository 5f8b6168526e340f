/*
 * Holds an outgoing frame of bytes and an optional sealed ticket, and converts them to and from
 * protobuf bytes. The immutable message is built directly or through Builder, and newBuilder seeds
 * a Builder with both fields and the unknown fields so a copy can be edited and rebuilt. The
 * nested adapter writes tag 1, then tag 2, then any unknown bytes. It decodes by filling a Builder
 * and redacts by passing the ticket through the ticket's own adapter. ADAPTER also backs CREATOR,
 * so parceling goes through the same byte form.
 */
package com.squareup.protos.client.flipper;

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

/** A frame from the secure session, with the ticket held, if any. */
public final class GetTicketRequest extends AndroidMessage<GetTicketRequest, GetTicketRequest.Builder> {
  /**
   * Shared codec, passed to the superclass constructor and used by the Parcelable creator below.
   */
  public static final ProtoAdapter<GetTicketRequest> ADAPTER = new ProtoAdapter_GetTicketRequest();

  /**
   * Parcels by writing and reading the ADAPTER encoding rather than field by field.
   */
  public static final Parcelable.Creator<GetTicketRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Opaque frame bytes; null means tag 1 is absent, and encode writes nothing for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ms_frame;

  /**
   * Null when no ticket is held; tag 2 is then left out of the encoding.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.flipper.SealedTicket#ADAPTER"
  )
  public final SealedTicket current_ticket;

  /**
   * Starts with no unknown fields; use the three-argument form to keep bytes left over from a
   * decode.
   */
  public GetTicketRequest(ByteString ms_frame, SealedTicket current_ticket) {
    this(ms_frame, current_ticket, ByteString.EMPTY);
  }

  public GetTicketRequest(ByteString ms_frame, SealedTicket current_ticket, ByteString unknownFields) {
    // The superclass keeps unknownFields for unknownFields(), equals, hashing and re-encoding.
    super(ADAPTER, unknownFields);
    this.ms_frame = ms_frame;
    this.current_ticket = current_ticket;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ms_frame = ms_frame;
    builder.current_ticket = current_ticket;
    // Copies the unknown fields too, so build() on an unchanged builder gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTicketRequest)) return false;
    GetTicketRequest o = (GetTicketRequest) other;
    // Unknown fields count: two requests with the same frame and ticket are unequal if only one
    // was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ms_frame, o.ms_frame)
        && Internal.equals(current_ticket, o.current_ticket);
  }

  @Override
  public int hashCode() {
    // hashCode is the superclass's cached field, where 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding, so every field's position affects the result; a
      // null field adds 0.
      result = result * 37 + (ms_frame != null ? ms_frame.hashCode() : 0);
      result = result * 37 + (current_ticket != null ? current_ticket.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ms_frame != null) builder.append(", ms_frame=").append(ms_frame);
    if (current_ticket != null) builder.append(", current_ticket=").append(current_ticket);
    // Each present field appends a leading ", ". Replacing the first two characters turns that
    // into the prefix, so ", ms_frame=X" becomes "GetTicketRequest{ms_frame=X}". With no fields
    // the length is 0, the prefix is only inserted, and the result is "GetTicketRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetTicketRequest{").append('}').toString();
  }

  /**
   * Mutable staging area whose public fields can be set directly or through the chained setters;
   * nothing is checked before build().
   */
  public static final class Builder extends Message.Builder<GetTicketRequest, Builder> {
    public ByteString ms_frame;

    public SealedTicket current_ticket;

    public Builder() {
    }

    public Builder ms_frame(ByteString ms_frame) {
      this.ms_frame = ms_frame;
      return this;
    }

    public Builder current_ticket(SealedTicket current_ticket) {
      this.current_ticket = current_ticket;
      return this;
    }

    @Override
    public GetTicketRequest build() {
      // buildUnknownFields returns everything passed to addUnknownFields, such as the leftovers
      // from decode.
      return new GetTicketRequest(ms_frame, current_ticket, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetTicketRequest extends ProtoAdapter<GetTicketRequest> {
    public ProtoAdapter_GetTicketRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetTicketRequest.class, "type.googleapis.com/squareup.client.flipper.GetTicketRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetTicketRequest value) {
      int size = 0;
      // Must total exactly what encode writes; a null field adds 0 bytes.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ms_frame);
      size += SealedTicket.ADAPTER.encodedSizeWithTag(2, value.current_ticket);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetTicketRequest value) throws IOException {
      // Known fields go out in tag order and unknown bytes last, so a decode followed by an encode
      // can reorder tags relative to the input.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ms_frame);
      SealedTicket.ADAPTER.encodeWithTag(writer, 2, value.current_ticket);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetTicketRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds and must be handed back to
      // endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag calls the setter again, so
      // the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ms_frame(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.current_ticket(SealedTicket.ADAPTER.decode(reader)); break;
          // Any other tag is buffered by the reader instead of being lost, so it survives a round
          // trip.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetTicketRequest redact(GetTicketRequest value) {
      Builder builder = value.newBuilder();
      // ms_frame is kept unchanged; only the ticket is replaced by whatever its adapter's redact
      // returns.
      if (builder.current_ticket != null) builder.current_ticket = SealedTicket.ADAPTER.redact(builder.current_ticket);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
