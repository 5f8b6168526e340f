/*
 * Defines the Wire protobuf response message that holds an optional Status, a repeated list of
 * Ticket messages and two optional 64-bit counts. Like the request type, it is immutable, created
 * through its Builder, and converted to proto2 bytes by its private adapter, which the Parcelable
 * creator also uses. Decode appends one Ticket per tag-2 record and keeps unknown tags so they can
 * be re-encoded after the known fields. Redaction passes the status and every ticket through their
 * own adapters and drops unknown bytes, while the two counts are kept.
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

public final class ListResponse extends AndroidMessage<ListResponse, ListResponse.Builder> {
  /**
   * This must precede CREATOR, because static fields initialise in textual order and newCreator
   * needs a non-null adapter.
   */
  public static final ProtoAdapter<ListResponse> ADAPTER = new ProtoAdapter_ListResponse();

  public static final Parcelable.Creator<ListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tickets.Ticket#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.tickets.Ticket> ticket;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long incompatible_ticket_count_fixable_via_upgrade;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long incompatible_ticket_count_unfixable;

  public ListResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.client.tickets.Ticket> ticket, Long incompatible_ticket_count_fixable_via_upgrade, Long incompatible_ticket_count_unfixable) {
    this(status, ticket, incompatible_ticket_count_fixable_via_upgrade, incompatible_ticket_count_unfixable, ByteString.EMPTY);
  }

  public ListResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.client.tickets.Ticket> ticket, Long incompatible_ticket_count_fixable_via_upgrade, Long incompatible_ticket_count_unfixable, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Only the ticket list is copied and null-checked. Status and the two counts may be null,
    // which means the field was absent, not zero.
    this.ticket = Internal.immutableCopyOf("ticket", ticket);
    this.incompatible_ticket_count_fixable_via_upgrade = incompatible_ticket_count_fixable_via_upgrade;
    this.incompatible_ticket_count_unfixable = incompatible_ticket_count_unfixable;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Gives the builder a mutable copy, so decode-style appends or edits on the builder leave this
    // message untouched.
    builder.ticket = Internal.copyOf(ticket);
    builder.incompatible_ticket_count_fixable_via_upgrade = incompatible_ticket_count_fixable_via_upgrade;
    builder.incompatible_ticket_count_unfixable = incompatible_ticket_count_unfixable;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListResponse)) return false;
    ListResponse o = (ListResponse) other;
    // Status is compared with its own equals, tickets element by element in order, and counts by
    // value; an unset count does not equal an explicit 0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && ticket.equals(o.ticket)
        && Internal.equals(incompatible_ticket_count_fixable_via_upgrade, o.incompatible_ticket_count_fixable_via_upgrade)
        && Internal.equals(incompatible_ticket_count_unfixable, o.incompatible_ticket_count_unfixable);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null status or count contributes 0 to the 37-multiplied sum, while the ticket list
      // always contributes its list hash, even when empty.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + ticket.hashCode();
      result = result * 37 + (incompatible_ticket_count_fixable_via_upgrade != null ? incompatible_ticket_count_fixable_via_upgrade.hashCode() : 0);
      result = result * 37 + (incompatible_ticket_count_unfixable != null ? incompatible_ticket_count_unfixable.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!ticket.isEmpty()) builder.append(", ticket=").append(ticket);
    if (incompatible_ticket_count_fixable_via_upgrade != null) builder.append(", incompatible_ticket_count_fixable_via_upgrade=").append(incompatible_ticket_count_fixable_via_upgrade);
    if (incompatible_ticket_count_unfixable != null) builder.append(", incompatible_ticket_count_unfixable=").append(incompatible_ticket_count_unfixable);
    // Absent fields are omitted; with only incompatible_ticket_count_unfixable set to 3, the
    // output is ListResponse{incompatible_ticket_count_unfixable=3}.
    return builder.replace(0, Math.min(2, builder.length()), "ListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public List<com.squareup.protos.client.tickets.Ticket> ticket;

    public Long incompatible_ticket_count_fixable_via_upgrade;

    public Long incompatible_ticket_count_unfixable;

    public Builder() {
      ticket = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    /**
     * Rejects a null list or element but keeps the caller's list object; the copy is made only in
     * build().
     */
    public Builder ticket(List<com.squareup.protos.client.tickets.Ticket> ticket) {
      Internal.checkElementsNotNull(ticket);
      this.ticket = ticket;
      return this;
    }

    public Builder incompatible_ticket_count_fixable_via_upgrade(Long incompatible_ticket_count_fixable_via_upgrade) {
      this.incompatible_ticket_count_fixable_via_upgrade = incompatible_ticket_count_fixable_via_upgrade;
      return this;
    }

    public Builder incompatible_ticket_count_unfixable(Long incompatible_ticket_count_unfixable) {
      this.incompatible_ticket_count_unfixable = incompatible_ticket_count_unfixable;
      return this;
    }

    @Override
    public ListResponse build() {
      // Unknown fields collected on the builder are attached here, so decoded unknown bytes reach
      // the new message.
      return new ListResponse(status, ticket, incompatible_ticket_count_fixable_via_upgrade, incompatible_ticket_count_unfixable, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListResponse extends ProtoAdapter<ListResponse> {
    public ProtoAdapter_ListResponse() {
      // Length-delimited so the message can be nested; the string is the type URL naming this
      // response type.
      super(FieldEncoding.LENGTH_DELIMITED, ListResponse.class, "type.googleapis.com/squareup.client.tickets.v2.ListResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListResponse value) {
      int size = 0;
      // Status is a nested message, so its size includes the tag and a length prefix computed by
      // Status.ADAPTER. Each INT64 count is a varint, and a negative count takes ten bytes.
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += com.squareup.protos.client.tickets.Ticket.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ticket);
      size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.incompatible_ticket_count_fixable_via_upgrade);
      size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.incompatible_ticket_count_unfixable);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListResponse value) throws IOException {
      // Writes in tag order 1 to 4 and then the unknown bytes; this sequence and encodedSize must
      // describe the same bytes.
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      com.squareup.protos.client.tickets.Ticket.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ticket);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.incompatible_ticket_count_fixable_via_upgrade);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.incompatible_ticket_count_unfixable);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 record replaces the earlier status instead of combining with it.
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          // Each tag-2 record adds one Ticket, so the list keeps wire order and can hold
          // duplicates.
          case 2: builder.ticket.add(com.squareup.protos.client.tickets.Ticket.ADAPTER.decode(reader)); break;
          case 3: builder.incompatible_ticket_count_fixable_via_upgrade(ProtoAdapter.INT64.decode(reader)); break;
          // For either count, the last occurrence on the wire wins.
          case 4: builder.incompatible_ticket_count_unfixable(ProtoAdapter.INT64.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage ends this message and returns the unknown fields buffered by
      // readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListResponse redact(ListResponse value) {
      Builder builder = value.newBuilder();
      // A null status is left null; a present one is replaced by its redacted form, and the two
      // counts pass through unchanged.
      if (builder.status != null) builder.status = com.squareup.protos.client.Status.ADAPTER.redact(builder.status);
      // Every ticket in the builder's copied list is replaced in place by its redacted version
      // before unknown fields are cleared.
      Internal.redactElements(builder.ticket, com.squareup.protos.client.tickets.Ticket.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
