/*
 * Defines an immutable Wire protocol-buffer message carrying one optional string,
 * tender_server_id, under field tag 1, together with any unknown fields kept from decoding.
 * Instances come from the constructors or from the nested Builder, whose build() attaches the
 * gathered unknown bytes; newBuilder() copies a message back into a Builder so it can be altered.
 * The private adapter writes tag 1 and then the raw unknown bytes, and rebuilds a message tag by
 * tag through a Builder. ADAPTER also backs CREATOR, so Android parceling goes through the same
 * protobuf encoding.
 */
package com.squareup.protos.client.bills;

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

public final class GetBillByTenderServerIdRequest extends AndroidMessage<GetBillByTenderServerIdRequest, GetBillByTenderServerIdRequest.Builder> {
  /**
   * Declared before CREATOR so it is already set when the next field's initializer passes it to
   * newCreator; the constructors also hand it to the superclass.
   */
  public static final ProtoAdapter<GetBillByTenderServerIdRequest> ADAPTER = new ProtoAdapter_GetBillByTenderServerIdRequest();

  public static final Parcelable.Creator<GetBillByTenderServerIdRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_server_id;

  public GetBillByTenderServerIdRequest(String tender_server_id) {
    this(tender_server_id, ByteString.EMPTY);
  }

  /**
   * tender_server_id is stored as given, null included; a null value is skipped by encode,
   * encodedSize and toString rather than rejected.
   */
  public GetBillByTenderServerIdRequest(String tender_server_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_server_id = tender_server_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_server_id = tender_server_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillByTenderServerIdRequest)) return false;
    GetBillByTenderServerIdRequest o = (GetBillByTenderServerIdRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_server_id, o.tender_server_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field from the Message base, where 0 means not yet computed, so a hash
    // that really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_server_id != null ? tender_server_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_server_id != null) builder.append(", tender_server_id=").append(tender_server_id);
    // Each present field adds a leading ", " and replace swaps those two characters for the class
    // prefix: with tender_server_id "T1" the text becomes
    // GetBillByTenderServerIdRequest{tender_server_id=T1}, while with null the buffer is empty,
    // Math.min gives 0, and the result is GetBillByTenderServerIdRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "GetBillByTenderServerIdRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBillByTenderServerIdRequest, Builder> {
    public String tender_server_id;

    public Builder() {
    }

    public Builder tender_server_id(String tender_server_id) {
      this.tender_server_id = tender_server_id;
      return this;
    }

    @Override
    public GetBillByTenderServerIdRequest build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, so unknown data from
      // decode or newBuilder carries into the new message.
      return new GetBillByTenderServerIdRequest(tender_server_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBillByTenderServerIdRequest extends ProtoAdapter<GetBillByTenderServerIdRequest> {
    public ProtoAdapter_GetBillByTenderServerIdRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBillByTenderServerIdRequest.class, "type.googleapis.com/squareup.client.bills.GetBillByTenderServerIdRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBillByTenderServerIdRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tender_server_id);
      // A null tender_server_id adds 0 bytes here, so an unset message's size is only the length
      // of its unknown fields.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillByTenderServerIdRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tender_server_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillByTenderServerIdRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; any tag other than 1 goes to
      // readUnknownField, which buffers it instead of dropping it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_server_id(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage must come back here to close this same message and collect
      // what readUnknownField buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBillByTenderServerIdRequest redact(GetBillByTenderServerIdRequest value) {
      Builder builder = value.newBuilder();
      // Redaction keeps tender_server_id unchanged and only discards the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
