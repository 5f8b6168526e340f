/*
 * Holds the list of message units returned for a placement and converts it to and from the
 * protocol buffer wire format and Android parcels. An instance comes from a constructor, from
 * Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag and then calls build.
 * ADAPTER also measures, writes and redacts instances, and CREATOR parcels them through ADAPTER.
 * Fields the decoder does not recognise are kept in unknownFields, so re-encoding a decoded value
 * writes them out again.
 */
package com.squareup.protos.messageservice.service;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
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

/** The message units of a placement. */
public final class GetMessageUnitsResponse extends AndroidMessage<GetMessageUnitsResponse, GetMessageUnitsResponse.Builder> {
  /**
   * Must be set before CREATOR, which is built from it; Java runs static initialisers in the order
   * they appear.
   */
  public static final ProtoAdapter<GetMessageUnitsResponse> ADAPTER = new ProtoAdapter_GetMessageUnitsResponse();

  public static final Parcelable.Creator<GetMessageUnitsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.messageservice.service.MessageUnit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MessageUnit> message_units;

  public GetMessageUnitsResponse(List<MessageUnit> message_units) {
    this(message_units, ByteString.EMPTY);
  }

  public GetMessageUnitsResponse(List<MessageUnit> message_units, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps an immutable list, so it cannot change after construction; changes go
    // through newBuilder and build.
    this.message_units = Internal.immutableCopyOf("message_units", message_units);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable list of its own, so adding to builder.message_units leaves this
    // message as it was.
    builder.message_units = Internal.copyOf(message_units);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMessageUnitsResponse)) return false;
    GetMessageUnitsResponse o = (GetMessageUnitsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && message_units.equals(o.message_units);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field of the base message, and 0 means not yet computed, so a value
    // whose hash really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + message_units.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!message_units.isEmpty()) builder.append(", message_units=").append(message_units);
    // Replaces the leading ", " with the class prefix. With one unit u, ", message_units=[u]"
    // becomes GetMessageUnitsResponse{message_units=[u]}; with an empty list min(2, 0) is 0, the
    // prefix is only inserted, and the result is GetMessageUnitsResponse{}.
    return builder.replace(0, Math.min(2, builder.length()), "GetMessageUnitsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMessageUnitsResponse, Builder> {
    public List<MessageUnit> message_units;

    public Builder() {
      // Starts with a mutable list because decode appends to it directly without calling the
      // setter.
      message_units = Internal.newMutableList();
    }

    public Builder message_units(List<MessageUnit> message_units) {
      // Rejects a list that holds a null element; the caller's list itself is stored as is until
      // build.
      Internal.checkElementsNotNull(message_units);
      this.message_units = message_units;
      return this;
    }

    @Override
    public GetMessageUnitsResponse build() {
      return new GetMessageUnitsResponse(message_units, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMessageUnitsResponse extends ProtoAdapter<GetMessageUnitsResponse> {
    public ProtoAdapter_GetMessageUnitsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessageUnitsResponse.class,
          "type.googleapis.com/squareup.messageservice.service.GetMessageUnitsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMessageUnitsResponse value) {
      // Must agree with encode: each unit is counted with its own tag-1 key and length, an empty
      // list adds 0, and the unknown bytes are counted as they are.
      return 0
          + MessageUnit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.message_units)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMessageUnitsResponse value) throws IOException {
      MessageUnit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.message_units);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMessageUnitsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag-1 entry appends one unit, so wire
      // order is kept, and any other tag is read and kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.message_units.add(MessageUnit.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Returns the unknown fields read since beginMessage handed out this token.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMessageUnitsResponse redact(GetMessageUnitsResponse value) {
      Builder builder = value.newBuilder();
      // Redacts each unit with MessageUnit's adapter, then drops this message's own unknown
      // fields.
      builder.message_units = Internal.redactElements(builder.message_units, MessageUnit.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
