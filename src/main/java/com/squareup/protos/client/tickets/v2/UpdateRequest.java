/*
 * An immutable message that wraps the ticket to be saved, with tag 1 as its only known field. The
 * constructors, Builder.build and ProtoAdapter_UpdateRequest.decode all end in the three-argument
 * constructor. The adapter also measures, writes and redacts the message and feeds the Parcelable
 * creator. Unknown fields read on decode are kept and written back after the ticket on encode, so
 * they survive a round trip through this class.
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

/** Saves a ticket on the server. */
public final class UpdateRequest extends AndroidMessage<UpdateRequest, UpdateRequest.Builder> {
  public static final ProtoAdapter<UpdateRequest> ADAPTER = new ProtoAdapter_UpdateRequest();

  /**
   * Parcels the message through ADAPTER's encoding, so it depends on ADAPTER, declared just above,
   * being set first.
   */
  public static final Parcelable.Creator<UpdateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.tickets.Ticket#ADAPTER"
  )
  public final com.squareup.protos.client.tickets.Ticket ticket;

  public UpdateRequest(com.squareup.protos.client.tickets.Ticket ticket) {
    this(ticket, ByteString.EMPTY);
  }

  public UpdateRequest(com.squareup.protos.client.tickets.Ticket ticket, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ticket = ticket;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ticket = ticket;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateRequest)) return false;
    UpdateRequest o = (UpdateRequest) other;
    // A null ticket equals only another null ticket, because Internal.equals checks for null
    // before calling equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ticket, o.ticket);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is computed once and cached. For an unknown-field hash of 5 and a ticket hash of
      // 7, the stored value is 5*37+7 = 192.
      result = unknownFields().hashCode();
      result = result * 37 + (ticket != null ? ticket.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ticket != null) builder.append(", ticket=").append(ticket);
    // With no ticket the builder is empty and the replace covers zero characters, so the result is
    // UpdateRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "UpdateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateRequest, Builder> {
    public com.squareup.protos.client.tickets.Ticket ticket;

    public Builder() {
    }

    public Builder ticket(com.squareup.protos.client.tickets.Ticket ticket) {
      this.ticket = ticket;
      return this;
    }

    @Override
    public UpdateRequest build() {
      return new UpdateRequest(ticket, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateRequest extends ProtoAdapter<UpdateRequest> {
    public ProtoAdapter_UpdateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateRequest.class, "type.googleapis.com/squareup.client.tickets.v2.UpdateRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateRequest value) {
      int size = 0;
      // A null ticket measures 0, so a request with no ticket and no unknown fields encodes to
      // zero bytes.
      size += com.squareup.protos.client.tickets.Ticket.ADAPTER.encodedSizeWithTag(1, value.ticket);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateRequest value) throws IOException {
      com.squareup.protos.client.tickets.Ticket.ADAPTER.encodeWithTag(writer, 1, value.ticket);
      // Unknown fields go last as raw bytes. They already include their own tags from when they
      // were read, so no tag is added here.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ticket(com.squareup.protos.client.tickets.Ticket.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage must be passed back here. It closes this message's bytes and
      // returns only the unknown fields read inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateRequest redact(UpdateRequest value) {
      Builder builder = value.newBuilder();
      if (builder.ticket != null) builder.ticket = com.squareup.protos.client.tickets.Ticket.ADAPTER.redact(builder.ticket);
      // Only the ticket is redacted through its adapter. Unknown fields are cleared because their
      // content cannot be checked.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
