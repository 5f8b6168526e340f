/*
 * Packs a request for a list of contracts: a unit token, a query string, an optional Pagination
 * and a list of ContractStatus values. A Builder assembles it, and an adapter encodes these as
 * protobuf fields 1 to 4. The scalar fields may be null, but the list is never null once built,
 * because the Builder starts with an empty mutable list and the constructor keeps an immutable
 * copy. The list is written as one tagged entry per status. On decode, a status number this enum
 * doesn't know is kept as an unknown varint under tag 4 rather than lost.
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

/** The unit's contracts matching a query and statuses, a page at a time. */
public final class ListContractsRequest extends AndroidMessage<ListContractsRequest, ListContractsRequest.Builder> {
  public static final ProtoAdapter<ListContractsRequest> ADAPTER = new ProtoAdapter_ListContractsRequest();

  public static final Parcelable.Creator<ListContractsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query_string;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.contracts.v2.common.model.Pagination#ADAPTER"
  )
  public final com.squareup.protos.contracts.v2.common.model.Pagination pagination;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.contracts.v2.common.model.ContractStatus#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.contracts.v2.common.model.ContractStatus> statuses;

  public ListContractsRequest(String unit_token, String query_string, com.squareup.protos.contracts.v2.common.model.Pagination pagination, List<com.squareup.protos.contracts.v2.common.model.ContractStatus> statuses) {
    this(unit_token, query_string, pagination, statuses, ByteString.EMPTY);
  }

  public ListContractsRequest(String unit_token, String query_string, com.squareup.protos.contracts.v2.common.model.Pagination pagination, List<com.squareup.protos.contracts.v2.common.model.ContractStatus> statuses, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.query_string = query_string;
    this.pagination = pagination;
    // Stores an unmodifiable copy, so later changes to the caller's or the builder's list don't
    // reach this message. Wire's immutableCopyOf rejects a null list and names "statuses" in the
    // error.
    this.statuses = Internal.immutableCopyOf("statuses", statuses);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.query_string = query_string;
    builder.pagination = pagination;
    // A mutable copy, so adding statuses to the builder leaves this message's list unchanged.
    builder.statuses = Internal.copyOf(statuses);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListContractsRequest)) return false;
    ListContractsRequest o = (ListContractsRequest) other;
    // Pagination is compared with its own equals, which includes its unknown bytes. The statuses
    // compare as lists, so order and duplicates count.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(query_string, o.query_string)
        && Internal.equals(pagination, o.pagination)
        && Internal.equals(statuses, o.statuses);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
      result = result * 37 + (pagination != null ? pagination.hashCode() : 0);
      // Order matters here: [DRAFT, SIGNED] and [SIGNED, DRAFT] hash and compare differently.
      result = result * 37 + (statuses != null ? statuses.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (query_string != null) builder.append(", query_string=").append(query_string);
    if (pagination != null) builder.append(", pagination=").append(pagination);
    // An empty list is skipped like a null field, so a request with no statuses prints without
    // them; this line relies on statuses never being null.
    if (!statuses.isEmpty()) builder.append(", statuses=").append(statuses);
    return builder.replace(0, Math.min(2, builder.length()), "ListContractsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListContractsRequest, Builder> {
    public String unit_token;

    public String query_string;

    public com.squareup.protos.contracts.v2.common.model.Pagination pagination;

    public List<com.squareup.protos.contracts.v2.common.model.ContractStatus> statuses;

    public Builder() {
      // Starts empty so that decode can add statuses one at a time without a null check.
      statuses = Internal.newMutableList();
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder query_string(String query_string) {
      this.query_string = query_string;
      return this;
    }

    public Builder pagination(com.squareup.protos.contracts.v2.common.model.Pagination pagination) {
      this.pagination = pagination;
      return this;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes to it before build() still
     * show up. A null element is rejected here rather than at build.
     */
    public Builder statuses(List<com.squareup.protos.contracts.v2.common.model.ContractStatus> statuses) {
      Internal.checkElementsNotNull(statuses);
      this.statuses = statuses;
      return this;
    }

    @Override
    public ListContractsRequest build() {
      return new ListContractsRequest(unit_token, query_string, pagination, statuses, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListContractsRequest extends ProtoAdapter<ListContractsRequest> {
    public ProtoAdapter_ListContractsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListContractsRequest.class, "type.googleapis.com/squareup.contracts.v2.merchant.api.ListContractsRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListContractsRequest value) {
      // Each status costs its own tag plus its varint, since asRepeated writes one entry per
      // element; an empty list adds 0.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.query_string)
          + com.squareup.protos.contracts.v2.common.model.Pagination.ADAPTER.encodedSizeWithTag(3, value.pagination)
          + com.squareup.protos.contracts.v2.common.model.ContractStatus.ADAPTER.asRepeated().encodedSizeWithTag(4, value.statuses)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListContractsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query_string);
      com.squareup.protos.contracts.v2.common.model.Pagination.ADAPTER.encodeWithTag(writer, 3, value.pagination);
      com.squareup.protos.contracts.v2.common.model.ContractStatus.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.statuses);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListContractsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 3 replaces the earlier Pagination rather than merging with it.
          case 3: builder.pagination(com.squareup.protos.contracts.v2.common.model.Pagination.ADAPTER.decode(reader)); break;
          case 4: {
            // ContractStatus.ADAPTER throws EnumConstantNotFoundException for a number that
            // fromValue maps to null, such as 9. That number is saved as a tag-4 varint unknown
            // field, so encoding the request again writes it back after the known fields.
            try {
              builder.statuses.add(com.squareup.protos.contracts.v2.common.model.ContractStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag);
        }
      }
      // Joins the unknown bytes from readUnknownField with those added in the catch above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListContractsRequest redact(ListContractsRequest value) {
      Builder builder = value.newBuilder();
      // Redacts the nested Pagination too, which clears its unknown bytes; the statuses and
      // strings are left as they are.
      if (builder.pagination != null) builder.pagination = com.squareup.protos.contracts.v2.common.model.Pagination.ADAPTER.redact(builder.pagination);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
