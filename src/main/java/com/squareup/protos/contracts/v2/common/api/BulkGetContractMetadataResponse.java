/*
 * A reply to a bulk contract metadata request, carrying a Status value under tag 1 and any number
 * of ContractMetadata messages under tag 2. It is a Wire protobuf message that also travels as an
 * Android Parcelable through CREATOR. Values flow from the Builder into the constructor, which
 * freezes the contracts list, and back out through newBuilder. ADAPTER sizes, writes and reads the
 * two tags plus the raw unknown bytes. Its redact passes status and each contract through their
 * own adapters' redact.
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

public final class BulkGetContractMetadataResponse extends AndroidMessage<BulkGetContractMetadataResponse, BulkGetContractMetadataResponse.Builder> {
  public static final ProtoAdapter<BulkGetContractMetadataResponse> ADAPTER = new ProtoAdapter_BulkGetContractMetadataResponse();

  public static final Parcelable.Creator<BulkGetContractMetadataResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.contracts.v2.common.model.Status#ADAPTER"
  )
  public final com.squareup.protos.contracts.v2.common.model.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.contracts.v2.common.model.ContractMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contracts;

  public BulkGetContractMetadataResponse(com.squareup.protos.contracts.v2.common.model.Status status, List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contracts) {
    this(status, contracts, ByteString.EMPTY);
  }

  public BulkGetContractMetadataResponse(com.squareup.protos.contracts.v2.common.model.Status status, List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contracts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // toString calls isEmpty on contracts without a guard, so it relies on this assignment
    // producing a list; status, by contrast, may stay null.
    this.contracts = Internal.immutableCopyOf("contracts", contracts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Status is shared as it is, while contracts get a mutable list of their own so the builder
    // can add or redact entries.
    builder.contracts = Internal.copyOf(contracts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BulkGetContractMetadataResponse)) return false;
    BulkGetContractMetadataResponse o = (BulkGetContractMetadataResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(contracts, o.contracts);
  }

  @Override
  public int hashCode() {
    // Cached after the first call, with 0 meaning not yet computed. Starting from unknownFields'
    // hash, each field multiplies the running value by 37 and adds its own hash, or 0 when null:
    // status first, then contracts.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (contracts != null ? contracts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!contracts.isEmpty()) builder.append(", contracts=").append(contracts);
    // With a status and no contracts this gives BulkGetContractMetadataResponse{status= followed
    // by the status's text}. With neither, the buffer is empty and Math.min(2, 0) turns the
    // replace into an insert, giving BulkGetContractMetadataResponse{}.
    return builder.replace(0, Math.min(2, builder.length()), "BulkGetContractMetadataResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BulkGetContractMetadataResponse, Builder> {
    public com.squareup.protos.contracts.v2.common.model.Status status;

    public List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contracts;

    public Builder() {
      contracts = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.contracts.v2.common.model.Status status) {
      this.status = status;
      return this;
    }

    public Builder contracts(List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contracts) {
      // Rejects null elements but keeps the caller's own list rather than a copy.
      Internal.checkElementsNotNull(contracts);
      this.contracts = contracts;
      return this;
    }

    @Override
    public BulkGetContractMetadataResponse build() {
      return new BulkGetContractMetadataResponse(status, contracts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BulkGetContractMetadataResponse extends ProtoAdapter<BulkGetContractMetadataResponse> {
    public ProtoAdapter_BulkGetContractMetadataResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkGetContractMetadataResponse.class, "type.googleapis.com/squareup.contracts.v2.common.api.BulkGetContractMetadataResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkGetContractMetadataResponse value) {
      // Must agree byte for byte with encode: the status record, one tag-2 record per contract,
      // and the unknown bytes. A null status contributes nothing.
      return 0
          + com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contracts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BulkGetContractMetadataResponse value) throws IOException {
      com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contracts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkGetContractMetadataResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 record replaces the status read from the first, while each tag-2 record
          // appends one more contract in wire order.
          case 1: builder.status(com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.decode(reader)); break;
          case 2: builder.contracts.add(com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkGetContractMetadataResponse redact(BulkGetContractMetadataResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.redact(builder.status);
      // Each contract in the builder's own list is replaced by its redacted form, which drops that
      // contract's unknown fields and redacts its recipient. The response itself is not modified,
      // because newBuilder gave the builder a separate list.
      Internal.redactElements(builder.contracts, com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER);
      // Unknown fields are removed after both known fields have been redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
