/*
 * Holds the server's reply, a frame of bytes and an optional new sealed ticket, and converts it to
 * and from protobuf bytes. Messages are immutable. newBuilder copies both fields and the unknown
 * fields into a Builder, whose build() makes a new message. The nested adapter sizes, writes and
 * reads tags 1 and 2 and carries any other tags as unknown bytes. Its redact passes the ticket
 * through the ticket's own adapter. CREATOR reuses ADAPTER, so a parceled message travels in its
 * wire encoding.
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

/** The server's frame for the secure session and a new ticket, if any. */
public final class GetTicketResponse extends AndroidMessage<GetTicketResponse, GetTicketResponse.Builder> {
  /**
   * Single codec shared by the superclass, the Parcelable creator and any message that nests this
   * type.
   */
  public static final ProtoAdapter<GetTicketResponse> ADAPTER = new ProtoAdapter_GetTicketResponse();

  public static final Parcelable.Creator<GetTicketResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ms_frame;

  /**
   * Null when the reply carries no ticket; encode then skips tag 2.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.flipper.SealedTicket#ADAPTER"
  )
  public final SealedTicket new_ticket;

  /**
   * Convenience form with no unknown fields.
   */
  public GetTicketResponse(ByteString ms_frame, SealedTicket new_ticket) {
    this(ms_frame, new_ticket, ByteString.EMPTY);
  }

  public GetTicketResponse(ByteString ms_frame, SealedTicket new_ticket, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ms_frame = ms_frame;
    this.new_ticket = new_ticket;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ms_frame = ms_frame;
    builder.new_ticket = new_ticket;
    // Keeps unknown fields, so rebuilding without edits preserves them for re-encoding.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTicketResponse)) return false;
    GetTicketResponse o = (GetTicketResponse) other;
    // Unknown fields are compared first, so messages decoded from inputs with different extra tags
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ms_frame, o.ms_frame)
        && Internal.equals(new_ticket, o.new_ticket);
  }

  @Override
  public int hashCode() {
    // A computed value is stored in the superclass's cached field. A stored 0 reads as "not
    // computed", so a hash of exactly 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null fields add 0; the multiply by 37 makes the order of the fields matter.
      result = result * 37 + (ms_frame != null ? ms_frame.hashCode() : 0);
      result = result * 37 + (new_ticket != null ? new_ticket.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ms_frame != null) builder.append(", ms_frame=").append(ms_frame);
    if (new_ticket != null) builder.append(", new_ticket=").append(new_ticket);
    // Drops the leading ", " of the first present field in favour of the class prefix; with only
    // new_ticket set, the output is "GetTicketResponse{new_ticket=...}", and with nothing set it
    // is "GetTicketResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetTicketResponse{").append('}').toString();
  }

  /**
   * Setters return the same Builder for chaining; fields may be left null.
   */
  public static final class Builder extends Message.Builder<GetTicketResponse, Builder> {
    public ByteString ms_frame;

    public SealedTicket new_ticket;

    public Builder() {
    }

    public Builder ms_frame(ByteString ms_frame) {
      this.ms_frame = ms_frame;
      return this;
    }

    public Builder new_ticket(SealedTicket new_ticket) {
      this.new_ticket = new_ticket;
      return this;
    }

    @Override
    public GetTicketResponse build() {
      // Freezes the current values together with any unknown fields gathered so far.
      return new GetTicketResponse(ms_frame, new_ticket, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetTicketResponse extends ProtoAdapter<GetTicketResponse> {
    public ProtoAdapter_GetTicketResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetTicketResponse.class, "type.googleapis.com/squareup.client.flipper.GetTicketResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetTicketResponse value) {
      int size = 0;
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ms_frame);
      // Each size helper returns 0 for a null value, matching encode, which writes nothing for it.
      size += SealedTicket.ADAPTER.encodedSizeWithTag(2, value.new_ticket);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetTicketResponse value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ms_frame);
      SealedTicket.ADAPTER.encodeWithTag(writer, 2, value.new_ticket);
      // Unknown bytes go after the known tags, whatever their position in the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetTicketResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message; a later copy of a tag replaces
      // an earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ms_frame(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.new_ticket(SealedTicket.ADAPTER.decode(reader)); break;
          // Unrecognised tags are kept by the reader and attached to the message below.
          default: reader.readUnknownField(tag);
        }
      }
      // Must use the token from beginMessage so the reader closes this message and returns only
      // its own unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetTicketResponse redact(GetTicketResponse value) {
      Builder builder = value.newBuilder();
      // The frame is copied through untouched; the ticket is swapped for its adapter's redacted
      // form.
      if (builder.new_ticket != null) builder.new_ticket = SealedTicket.ADAPTER.redact(builder.new_ticket);
      // Unknown fields are removed from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
