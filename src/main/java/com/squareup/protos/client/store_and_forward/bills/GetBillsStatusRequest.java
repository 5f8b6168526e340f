/*
 * Holds a list of client id strings as an immutable proto2 message and converts it to and from the
 * wire format. Callers fill a Builder, and build() passes the list and any kept unknown fields to
 * the constructor. The nested adapter writes each id under tag 1. It reads them back through a
 * fresh Builder, appending them in wire order. Unknown tags met while decoding are kept and
 * written out again after the ids, so the message round-trips fields this code does not know.
 */
package com.squareup.protos.client.store_and_forward.bills;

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


/** Asks how far the server has got with the forwarded bills of the given client ids. */
public final class GetBillsStatusRequest extends AndroidMessage<GetBillsStatusRequest, GetBillsStatusRequest.Builder> {
  /**
   * Shared codec for encoding, decoding, redaction and the Parcelable creator. It must stay above
   * CREATOR, because static fields initialise in textual order and CREATOR reads it.
   */
  public static final ProtoAdapter<GetBillsStatusRequest> ADAPTER = new ProtoAdapter_GetBillsStatusRequest();

  public static final Parcelable.Creator<GetBillsStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> client_id;

  public GetBillsStatusRequest(List<String> client_id) {
    this(client_id, ByteString.EMPTY);
  }

  public GetBillsStatusRequest(List<String> client_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list goes through Internal.immutableCopyOf, with the field name passed along for its
    // error text. Later edits to the builder's list therefore do not reach the message.
    this.client_id = Internal.immutableCopyOf("client_id", client_id);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy of the ids, so adding to it leaves this message
    // unchanged.
    builder.client_id = Internal.copyOf(client_id);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillsStatusRequest)) return false;
    GetBillsStatusRequest o = (GetBillsStatusRequest) other;
    // Unknown fields take part in equality. Two requests with the same ids but different kept
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && client_id.equals(o.client_id);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose hash really is 0 recomputes it on every call. The value is unknownHash * 37 +
    // listHash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + client_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!client_id.isEmpty()) builder.append(", client_id=").append(client_id);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the class name. Example: ids [a] give ", client_id=[a]", which
    // becomes "GetBillsStatusRequest{client_id=[a]}". With no ids, Math.min gives 0 and the result
    // is "GetBillsStatusRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetBillsStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBillsStatusRequest, Builder> {
    public List<String> client_id;

    public Builder() {
      client_id = Internal.newMutableList();
    }

    public Builder client_id(List<String> client_id) {
      // Null elements are rejected here, at the setter. The caller's list is kept by reference, so
      // changes to it before build() still show up in the built message.
      Internal.checkElementsNotNull(client_id);
      this.client_id = client_id;
      return this;
    }

    @Override
    public GetBillsStatusRequest build() {
      return new GetBillsStatusRequest(client_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBillsStatusRequest extends ProtoAdapter<GetBillsStatusRequest> {
    public ProtoAdapter_GetBillsStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBillsStatusRequest.class, "type.googleapis.com/squareup.client.store_and_forward.bills.GetBillsStatusRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBillsStatusRequest value) {
      // Must count exactly the bytes that encode writes: the tagged ids plus the raw unknown-field
      // bytes.
      return 0
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.client_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillsStatusRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.client_id);
      // Unknown fields go last, as raw bytes, after the known field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillsStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag 1 adds one id, so ids keep their
      // wire order, duplicates included.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_id.add(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage must be handed back here to close this message. The unknown
      // fields gathered by readUnknownField are then attached to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBillsStatusRequest redact(GetBillsStatusRequest value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; the ids themselves are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
