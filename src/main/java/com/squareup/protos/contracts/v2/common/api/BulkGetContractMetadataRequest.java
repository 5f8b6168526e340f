/*
 * A request that names contracts by their token strings, as a Wire protobuf message that also
 * travels as an Android Parcelable through CREATOR, which uses the same ADAPTER. A Builder
 * collects tokens in a mutable list, build freezes them into the message through the constructor,
 * and newBuilder copies them back out for editing. ADAPTER writes one tag-1 record per token
 * followed by the raw unknown bytes. Decoding appends each tag-1 record to a fresh builder's list,
 * so tokens keep their wire order.
 */
package com.squareup.protos.contracts.v2.common.api;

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

public final class BulkGetContractMetadataRequest extends AndroidMessage<BulkGetContractMetadataRequest, BulkGetContractMetadataRequest.Builder> {
  public static final ProtoAdapter<BulkGetContractMetadataRequest> ADAPTER = new ProtoAdapter_BulkGetContractMetadataRequest();

  public static final Parcelable.Creator<BulkGetContractMetadataRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> contract_tokens;

  public BulkGetContractMetadataRequest(List<String> contract_tokens) {
    this(contract_tokens, ByteString.EMPTY);
  }

  public BulkGetContractMetadataRequest(List<String> contract_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // toString calls isEmpty on this field without a null check, so it relies on this assignment
    // storing a list.
    this.contract_tokens = Internal.immutableCopyOf("contract_tokens", contract_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable list of its own, so adding tokens to a builder made from an
    // existing request works and leaves that request unchanged.
    builder.contract_tokens = Internal.copyOf(contract_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BulkGetContractMetadataRequest)) return false;
    BulkGetContractMetadataRequest o = (BulkGetContractMetadataRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contract_tokens, o.contract_tokens);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. It is
    // unknownFields' hash times 37 plus the list's hash, or plus 0 when the list is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contract_tokens != null ? contract_tokens.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!contract_tokens.isEmpty()) builder.append(", contract_tokens=").append(contract_tokens);
    // Each present field is appended after ", ", and those first two characters are then replaced
    // by the class name and a brace. Tokens [a, b] give
    // BulkGetContractMetadataRequest{contract_tokens=[a, b]}. An empty list leaves the buffer at
    // length 0, so Math.min turns the replace into a plain insert, giving
    // BulkGetContractMetadataRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "BulkGetContractMetadataRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BulkGetContractMetadataRequest, Builder> {
    public List<String> contract_tokens;

    public Builder() {
      contract_tokens = Internal.newMutableList();
    }

    public Builder contract_tokens(List<String> contract_tokens) {
      // Null elements are rejected here, but the caller's list itself is kept, so changes the
      // caller makes to it before build still reach the request.
      Internal.checkElementsNotNull(contract_tokens);
      this.contract_tokens = contract_tokens;
      return this;
    }

    @Override
    public BulkGetContractMetadataRequest build() {
      return new BulkGetContractMetadataRequest(contract_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BulkGetContractMetadataRequest extends ProtoAdapter<BulkGetContractMetadataRequest> {
    public ProtoAdapter_BulkGetContractMetadataRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkGetContractMetadataRequest.class, "type.googleapis.com/squareup.contracts.v2.common.api.BulkGetContractMetadataRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkGetContractMetadataRequest value) {
      return 0
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.contract_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BulkGetContractMetadataRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.contract_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkGetContractMetadataRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tag 1 may repeat, and each occurrence adds
      // one token. Every other tag is saved as an unknown field and collected after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contract_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkGetContractMetadataRequest redact(BulkGetContractMetadataRequest value) {
      Builder builder = value.newBuilder();
      // Redaction keeps every token and removes only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
