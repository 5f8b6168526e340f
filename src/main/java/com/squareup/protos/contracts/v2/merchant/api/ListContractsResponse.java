/*
 * Carries the answer to a contract list call: a Status, a list of ContractMetadata entries and a
 * cursor string. It is an immutable message with a Builder and an adapter for protobuf fields 1 to
 * 3. Decoding appends one list element per tag-2 entry to a Builder that starts with an empty
 * list, then builds it. The constructor keeps an immutable copy, so the list is never null on a
 * built message. Redaction reaches into the Status and each list element through their own
 * adapters, and drops this message's unknown bytes.
 */
package com.squareup.protos.contracts.v2.merchant.api;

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

/**
 * A status, a page of contract metadata and a cursor, any of which may be absent; an absent list
 * is empty, not null.
 */
public final class ListContractsResponse extends AndroidMessage<ListContractsResponse, ListContractsResponse.Builder> {
  public static final ProtoAdapter<ListContractsResponse> ADAPTER = new ProtoAdapter_ListContractsResponse();

  public static final Parcelable.Creator<ListContractsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
  public final List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contract_metadatas;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  public ListContractsResponse(com.squareup.protos.contracts.v2.common.model.Status status, List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contract_metadatas, String cursor) {
    this(status, contract_metadatas, cursor, ByteString.EMPTY);
  }

  public ListContractsResponse(com.squareup.protos.contracts.v2.common.model.Status status, List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contract_metadatas, String cursor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Stores an unmodifiable copy. Internal.immutableCopyOf rejects a null list, so pass an empty
    // list instead.
    this.contract_metadatas = Internal.immutableCopyOf("contract_metadatas", contract_metadatas);
    this.cursor = cursor;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // A mutable copy, so builder edits leave this message alone.
    builder.contract_metadatas = Internal.copyOf(contract_metadatas);
    builder.cursor = cursor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListContractsResponse)) return false;
    ListContractsResponse o = (ListContractsResponse) other;
    // Status and each ContractMetadata compare through their own equals, and list order counts.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(contract_metadatas, o.contract_metadatas)
        && Internal.equals(cursor, o.cursor);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (contract_metadatas != null ? contract_metadatas.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list prints nothing, like a null field. With only status set, the result is
    // ListContractsResponse{status=Status{...}}.
    if (!contract_metadatas.isEmpty()) builder.append(", contract_metadatas=").append(contract_metadatas);
    if (cursor != null) builder.append(", cursor=").append(cursor);
    return builder.replace(0, Math.min(2, builder.length()), "ListContractsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListContractsResponse, Builder> {
    public com.squareup.protos.contracts.v2.common.model.Status status;

    public List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contract_metadatas;

    public String cursor;

    public Builder() {
      // Empty from the start, so decode can append entries directly.
      contract_metadatas = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.contracts.v2.common.model.Status status) {
      this.status = status;
      return this;
    }

    /**
     * Stores the caller's list itself rather than a copy. Elements are checked for null now, and
     * build() takes the copy.
     */
    public Builder contract_metadatas(List<com.squareup.protos.contracts.v2.common.model.ContractMetadata> contract_metadatas) {
      Internal.checkElementsNotNull(contract_metadatas);
      this.contract_metadatas = contract_metadatas;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @Override
    public ListContractsResponse build() {
      return new ListContractsResponse(status, contract_metadatas, cursor, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListContractsResponse extends ProtoAdapter<ListContractsResponse> {
    public ProtoAdapter_ListContractsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListContractsResponse.class, "type.googleapis.com/squareup.contracts.v2.merchant.api.ListContractsResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListContractsResponse value) {
      // The list is sized as one tagged entry per element, matching how encode writes it.
      return 0
          + com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contract_metadatas)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cursor)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListContractsResponse value) throws IOException {
      com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contract_metadatas);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cursor);
      // Unknown bytes kept from decoding follow the three known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListContractsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs to close this nested
      // read and return its unknown bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier Status.
          case 1: builder.status(com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.decode(reader)); break;
          // Each tag-2 entry decodes one element and appends it, so the entries keep their wire
          // order.
          case 2: builder.contract_metadatas.add(com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER.decode(reader)); break;
          case 3: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Gathers the bytes of every unrecognised tag read in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListContractsResponse redact(ListContractsResponse value) {
      Builder builder = value.newBuilder();
      // Status redaction only clears its unknown bytes, so success and error_message survive.
      if (builder.status != null) builder.status = com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.redact(builder.status);
      // Applies ContractMetadata.ADAPTER.redact to each element of the builder's list. newBuilder
      // made that list a copy, so the original message is untouched.
      Internal.redactElements(builder.contract_metadatas, com.squareup.protos.contracts.v2.common.model.ContractMetadata.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
