/*
 * Carries a repeated list of AddTipAndSettleResponse messages under tag 1 and an optional 32-bit
 * backoff count under tag 2, and converts them to and from protocol buffer bytes. decode fills a
 * Builder: it appends one list element for each tag 1 entry and sets the backoff from tag 2. build
 * then passes both, with any retained unknown bytes, to the constructor. encode and encodedSize
 * handle the same two tags before the unknown bytes. redact redacts each list element and drops
 * unknown bytes.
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

/** The processing status of each tender asked about. */
public final class TenderStatusResponse extends AndroidMessage<TenderStatusResponse, TenderStatusResponse.Builder> {
  public static final ProtoAdapter<TenderStatusResponse> ADAPTER = new ProtoAdapter_TenderStatusResponse();

  public static final Parcelable.Creator<TenderStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.paper_signature.AddTipAndSettleResponse#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AddTipAndSettleResponse> tender_status_list;

  /**
   * This is a boxed Integer, so when tag 2 never appears in the bytes the field stays null rather
   * than becoming 0, and equality tells a missing value apart from an explicit 0.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer next_request_backoff_seconds;

  public TenderStatusResponse(List<AddTipAndSettleResponse> tender_status_list, Integer next_request_backoff_seconds) {
    this(tender_status_list, next_request_backoff_seconds, ByteString.EMPTY);
  }

  public TenderStatusResponse(List<AddTipAndSettleResponse> tender_status_list, Integer next_request_backoff_seconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_status_list = Internal.immutableCopyOf("tender_status_list", tender_status_list);
    this.next_request_backoff_seconds = next_request_backoff_seconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_status_list = Internal.copyOf(tender_status_list);
    builder.next_request_backoff_seconds = next_request_backoff_seconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TenderStatusResponse)) return false;
    TenderStatusResponse o = (TenderStatusResponse) other;
    // The list compares by element order, and Internal.equals allows the backoff to be null on
    // either side.
    return unknownFields().equals(o.unknownFields())
        && tender_status_list.equals(o.tender_status_list)
        && Internal.equals(next_request_backoff_seconds, o.next_request_backoff_seconds);
  }

  @Override
  public int hashCode() {
    // With an empty list (List hash 1), backoff 30 and unknown bytes hashing to h, the result is
    // (h·37 + 1)·37 + 30. A null backoff adds 0 instead.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + tender_status_list.hashCode();
      result = result * 37 + (next_request_backoff_seconds != null ? next_request_backoff_seconds.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!tender_status_list.isEmpty()) builder.append(", tender_status_list=").append(tender_status_list);
    // Each part appears only if it is present. An empty list with backoff 30 prints
    // TenderStatusResponse{next_request_backoff_seconds=30}.
    if (next_request_backoff_seconds != null) builder.append(", next_request_backoff_seconds=").append(next_request_backoff_seconds);
    return builder.replace(0, Math.min(2, builder.length()), "TenderStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TenderStatusResponse, Builder> {
    public List<AddTipAndSettleResponse> tender_status_list;

    public Integer next_request_backoff_seconds;

    public Builder() {
      // Only the list is given a starting value; next_request_backoff_seconds stays null until it
      // is set or decoded.
      tender_status_list = Internal.newMutableList();
    }

    public Builder tender_status_list(List<AddTipAndSettleResponse> tender_status_list) {
      // A null element is rejected here, but the caller's list object is stored as given until
      // build.
      Internal.checkElementsNotNull(tender_status_list);
      this.tender_status_list = tender_status_list;
      return this;
    }

    public Builder next_request_backoff_seconds(Integer next_request_backoff_seconds) {
      this.next_request_backoff_seconds = next_request_backoff_seconds;
      return this;
    }

    @Override
    public TenderStatusResponse build() {
      return new TenderStatusResponse(tender_status_list, next_request_backoff_seconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TenderStatusResponse extends ProtoAdapter<TenderStatusResponse> {
    public ProtoAdapter_TenderStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, TenderStatusResponse.class, "type.googleapis.com/squareup.client.paper_signature.TenderStatusResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TenderStatusResponse value) {
      int size = 0;
      size += AddTipAndSettleResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tender_status_list);
      // INT32 is written as a varint. Under the protobuf int32 rule, a negative backoff takes ten
      // bytes, while 30 takes one.
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.next_request_backoff_seconds);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TenderStatusResponse value) throws IOException {
      AddTipAndSettleResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tender_status_list);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_request_backoff_seconds);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TenderStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_status_list.add(AddTipAndSettleResponse.ADAPTER.decode(reader)); break;
          // A second tag 2 replaces the first, so bytes carrying 10 and then 20 decode to 20; each
          // tag 1 entry appends to the list.
          case 2: builder.next_request_backoff_seconds(ProtoAdapter.INT32.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TenderStatusResponse redact(TenderStatusResponse value) {
      Builder builder = value.newBuilder();
      // Each status element is redacted by its own adapter. The backoff number is kept as it is,
      // and unknown bytes are cleared.
      Internal.redactElements(builder.tender_status_list, AddTipAndSettleResponse.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
