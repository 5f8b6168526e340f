/*
 * A request for one contract's document, identified by a single token string under tag 1. It is a
 * Wire protobuf message that also travels as an Android Parcelable through CREATOR. The Builder
 * holds the token until build passes it to the constructor, and newBuilder copies it back along
 * with the unknown fields. ADAPTER writes the token and then the raw unknown bytes, and reads them
 * back through a fresh Builder.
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

public final class DownloadContractRequest extends AndroidMessage<DownloadContractRequest, DownloadContractRequest.Builder> {
  public static final ProtoAdapter<DownloadContractRequest> ADAPTER = new ProtoAdapter_DownloadContractRequest();

  public static final Parcelable.Creator<DownloadContractRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_token;

  public DownloadContractRequest(String contract_token) {
    this(contract_token, ByteString.EMPTY);
  }

  public DownloadContractRequest(String contract_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The token is stored without checks, so null and empty strings are both accepted.
    this.contract_token = contract_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contract_token = contract_token;
    // Carrying the unknown fields over lets a rebuilt request re-encode the tags this class does
    // not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DownloadContractRequest)) return false;
    DownloadContractRequest o = (DownloadContractRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contract_token, o.contract_token);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. The hash is
    // unknownFields' hash times 37 plus the token's hash, or plus 0 for a null token.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contract_token != null ? contract_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contract_token != null) builder.append(", contract_token=").append(contract_token);
    // For token abc this yields DownloadContractRequest{contract_token=abc}. For a null token
    // nothing is appended, and replacing the empty range at 0 yields DownloadContractRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "DownloadContractRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DownloadContractRequest, Builder> {
    public String contract_token;

    public Builder() {
    }

    public Builder contract_token(String contract_token) {
      this.contract_token = contract_token;
      return this;
    }

    @Override
    public DownloadContractRequest build() {
      return new DownloadContractRequest(contract_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DownloadContractRequest extends ProtoAdapter<DownloadContractRequest> {
    public ProtoAdapter_DownloadContractRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DownloadContractRequest.class, "type.googleapis.com/squareup.contracts.v2.common.api.DownloadContractRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DownloadContractRequest value) {
      // A null token adds nothing here and is not written by encode, so a request without a token
      // encodes to just its unknown bytes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.contract_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DownloadContractRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contract_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DownloadContractRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last token read is the one kept.
          case 1: builder.contract_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DownloadContractRequest redact(DownloadContractRequest value) {
      // The token is left in place; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
