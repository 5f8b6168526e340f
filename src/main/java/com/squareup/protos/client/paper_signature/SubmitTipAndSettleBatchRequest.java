/*
 * Bundles a request id string with a repeated list of AddTipAndSettleRequest entries, together
 * with a Builder and a proto2 adapter. The id is a single optional string at tag 1. The entries
 * are at tag 2, one record each, and decode appends them in the order they appear on the wire. The
 * constructor passes the list through Internal.immutableCopyOf. newBuilder hands back a builder
 * whose list comes from Internal.copyOf, so more entries can be added before rebuilding. redact
 * keeps the id, redacts each entry through that entry's own adapter, and drops the unknown fields.
 */
package com.squareup.protos.client.paper_signature;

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

/** Adds the tips of several tenders and settles them, under one request id. */
public final class SubmitTipAndSettleBatchRequest extends AndroidMessage<SubmitTipAndSettleBatchRequest, SubmitTipAndSettleBatchRequest.Builder> {
  public static final ProtoAdapter<SubmitTipAndSettleBatchRequest> ADAPTER = new ProtoAdapter_SubmitTipAndSettleBatchRequest();

  public static final Parcelable.Creator<SubmitTipAndSettleBatchRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, an optional string. It is not redacted, and it is compared and hashed like any other
   * field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  /**
   * Tag 2, repeated. An empty list means the batch has no entries, and it is left out of toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.paper_signature.AddTipAndSettleRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AddTipAndSettleRequest> add_tip_and_settle_request_list;

  public SubmitTipAndSettleBatchRequest(String client_request_uuid, List<AddTipAndSettleRequest> add_tip_and_settle_request_list) {
    this(client_request_uuid, add_tip_and_settle_request_list, ByteString.EMPTY);
  }

  /**
   * The uuid is stored as given, including null. The list goes through Internal.immutableCopyOf
   * under its field name.
   */
  public SubmitTipAndSettleBatchRequest(String client_request_uuid, List<AddTipAndSettleRequest> add_tip_and_settle_request_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_request_uuid = client_request_uuid;
    this.add_tip_and_settle_request_list = Internal.immutableCopyOf("add_tip_and_settle_request_list", add_tip_and_settle_request_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_request_uuid = client_request_uuid;
    builder.add_tip_and_settle_request_list = Internal.copyOf(add_tip_and_settle_request_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitTipAndSettleBatchRequest)) return false;
    SubmitTipAndSettleBatchRequest o = (SubmitTipAndSettleBatchRequest) other;
    // Two requests are equal only if their unknown fields match, their uuids match under
    // Internal.equals, and their entry lists match element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_request_uuid, o.client_request_uuid)
        && add_tip_and_settle_request_list.equals(o.add_tip_and_settle_request_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null uuid contributes 0. The list's own hashCode then folds in every entry.
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      result = result * 37 + add_tip_and_settle_request_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(client_request_uuid);
    // For example, a request with uuid "u1" and no entries prints as
    // SubmitTipAndSettleBatchRequest{client_request_uuid=u1}. The replace swaps the leading ", "
    // for the name and opening brace.
    if (!add_tip_and_settle_request_list.isEmpty()) builder.append(", add_tip_and_settle_request_list=").append(add_tip_and_settle_request_list);
    return builder.replace(0, Math.min(2, builder.length()), "SubmitTipAndSettleBatchRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitTipAndSettleBatchRequest, Builder> {
    public String client_request_uuid;

    public List<AddTipAndSettleRequest> add_tip_and_settle_request_list;

    public Builder() {
      // The list is created empty and mutable because decode appends directly to this field
      // instead of using the setter.
      add_tip_and_settle_request_list = Internal.newMutableList();
    }

    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    /**
     * The elements are checked with Internal.checkElementsNotNull, and then the caller's own list
     * is kept. The empty list created in the Builder constructor is discarded.
     */
    public Builder add_tip_and_settle_request_list(List<AddTipAndSettleRequest> add_tip_and_settle_request_list) {
      Internal.checkElementsNotNull(add_tip_and_settle_request_list);
      this.add_tip_and_settle_request_list = add_tip_and_settle_request_list;
      return this;
    }

    @Override
    public SubmitTipAndSettleBatchRequest build() {
      return new SubmitTipAndSettleBatchRequest(client_request_uuid, add_tip_and_settle_request_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitTipAndSettleBatchRequest extends ProtoAdapter<SubmitTipAndSettleBatchRequest> {
    public ProtoAdapter_SubmitTipAndSettleBatchRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitTipAndSettleBatchRequest.class, "type.googleapis.com/squareup.client.paper_signature.SubmitTipAndSettleBatchRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubmitTipAndSettleBatchRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_request_uuid);
      // The repeated adapter gives a size for each entry, which must match the entry-by-entry
      // writes in encode.
      size += AddTipAndSettleRequest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.add_tip_and_settle_request_list);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitTipAndSettleBatchRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_request_uuid);
      AddTipAndSettleRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.add_tip_and_settle_request_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitTipAndSettleBatchRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record is decoded into one entry and appended. A batch whose tag-2 records
          // are separated by other tags on the wire still collects all of its entries.
          case 2: builder.add_tip_and_settle_request_list.add(AddTipAndSettleRequest.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitTipAndSettleBatchRequest redact(SubmitTipAndSettleBatchRequest value) {
      Builder builder = value.newBuilder();
      // Each entry is replaced by its redacted form, while client_request_uuid is left unchanged.
      Internal.redactElements(builder.add_tip_and_settle_request_list, AddTipAndSettleRequest.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
