/*
 * Defines the Wire protobuf request message with a repeated list of TicketInfo entries, an
 * optional boolean flag and an optional string hint. Instances are immutable and created through
 * the Builder. The private adapter encodes and decodes proto2 bytes, and the Parcelable creator
 * parcels through that adapter. Decode appends one TicketInfo per tag-1 record and keeps
 * unrecognised tags, which encode writes back after the three known fields. Redaction passes each
 * list element through TicketInfo's adapter and drops unknown bytes, leaving the flag and hint as
 * they are.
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

/** Lists the open tickets that changed since the versions the client knows. */
public final class ListRequest extends AndroidMessage<ListRequest, ListRequest.Builder> {
  /**
   * This must precede CREATOR, because static fields initialise in textual order and newCreator
   * needs a non-null adapter.
   */
  public static final ProtoAdapter<ListRequest> ADAPTER = new ProtoAdapter_ListRequest();

  public static final Parcelable.Creator<ListRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.tickets.v2.TicketInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TicketInfo> known_ticket_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_omitted_open_tickets;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String data_center_hint;

  public ListRequest(List<TicketInfo> known_ticket_info, Boolean include_omitted_open_tickets, String data_center_hint) {
    this(known_ticket_info, include_omitted_open_tickets, data_center_hint, ByteString.EMPTY);
  }

  public ListRequest(List<TicketInfo> known_ticket_info, Boolean include_omitted_open_tickets, String data_center_hint, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is frozen into an immutable copy and must be non-null with no null elements. The
    // flag and hint are kept as given and may be null, meaning the field is absent.
    this.known_ticket_info = Internal.immutableCopyOf("known_ticket_info", known_ticket_info);
    this.include_omitted_open_tickets = include_omitted_open_tickets;
    this.data_center_hint = data_center_hint;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copied into a mutable list, because the builder's list is appended to in place and the
    // message's copy cannot change.
    builder.known_ticket_info = Internal.copyOf(known_ticket_info);
    builder.include_omitted_open_tickets = include_omitted_open_tickets;
    builder.data_center_hint = data_center_hint;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListRequest)) return false;
    ListRequest o = (ListRequest) other;
    // All three fields and the unknown bytes must match; Internal.equals treats two nulls as
    // equal, so an unset flag is not equal to an explicit false.
    return unknownFields().equals(o.unknownFields())
        && known_ticket_info.equals(o.known_ticket_info)
        && Internal.equals(include_omitted_open_tickets, o.include_omitted_open_tickets)
        && Internal.equals(data_center_hint, o.data_center_hint);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + known_ticket_info.hashCode();
      // Fields are folded in declaration order with multiplier 37, and a null contributes 0. The
      // result is cached in the inherited field unless it comes out as 0.
      result = result * 37 + (include_omitted_open_tickets != null ? include_omitted_open_tickets.hashCode() : 0);
      result = result * 37 + (data_center_hint != null ? data_center_hint.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!known_ticket_info.isEmpty()) builder.append(", known_ticket_info=").append(known_ticket_info);
    if (include_omitted_open_tickets != null) builder.append(", include_omitted_open_tickets=").append(include_omitted_open_tickets);
    if (data_center_hint != null) builder.append(", data_center_hint=").append(data_center_hint);
    // Null fields and an empty list are left out; with only the flag set to true the output is
    // ListRequest{include_omitted_open_tickets=true}.
    return builder.replace(0, Math.min(2, builder.length()), "ListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListRequest, Builder> {
    public List<TicketInfo> known_ticket_info;

    public Boolean include_omitted_open_tickets;

    public String data_center_hint;

    public Builder() {
      known_ticket_info = Internal.newMutableList();
    }

    /**
     * Rejects a null list or element but stores the caller's list itself; build() makes the
     * immutable copy.
     */
    public Builder known_ticket_info(List<TicketInfo> known_ticket_info) {
      Internal.checkElementsNotNull(known_ticket_info);
      this.known_ticket_info = known_ticket_info;
      return this;
    }

    public Builder include_omitted_open_tickets(Boolean include_omitted_open_tickets) {
      this.include_omitted_open_tickets = include_omitted_open_tickets;
      return this;
    }

    public Builder data_center_hint(String data_center_hint) {
      this.data_center_hint = data_center_hint;
      return this;
    }

    @Override
    public ListRequest build() {
      // Unknown fields gathered by decode or addUnknownFields are attached to the new message
      // here.
      return new ListRequest(known_ticket_info, include_omitted_open_tickets, data_center_hint, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListRequest extends ProtoAdapter<ListRequest> {
    public ProtoAdapter_ListRequest() {
      // Length-delimited so the message can be nested; the string is the type URL naming this
      // request type.
      super(FieldEncoding.LENGTH_DELIMITED, ListRequest.class, "type.googleapis.com/squareup.client.tickets.v2.ListRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListRequest value) {
      int size = 0;
      // Each field is sized together with its tag. A null flag or hint, or an empty list, adds
      // nothing, which keeps this total in step with encode.
      size += TicketInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.known_ticket_info);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_omitted_open_tickets);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.data_center_hint);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListRequest value) throws IOException {
      // Fields are written in tag order 1, 2, 3 and followed by the raw unknown bytes; any change
      // here needs the same change in encodedSize.
      TicketInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.known_ticket_info);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_omitted_open_tickets);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.data_center_hint);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads until nextTag returns -1; for tags 2 and 3, a later occurrence replaces the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Adds directly to the builder's list, one TicketInfo for each tag-1 record, keeping
          // wire order.
          case 1: builder.known_ticket_info.add(TicketInfo.ADAPTER.decode(reader)); break;
          case 2: builder.include_omitted_open_tickets(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.data_center_hint(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are buffered and returned by endMessageAndGetUnknownFields below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListRequest redact(ListRequest value) {
      Builder builder = value.newBuilder();
      // Each TicketInfo is replaced in the builder's copy by its redacted form; the flag and hint
      // are not redacted fields and pass through unchanged.
      Internal.redactElements(builder.known_ticket_info, TicketInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
