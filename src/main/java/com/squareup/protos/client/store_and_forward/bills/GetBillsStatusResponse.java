/*
 * Carries a reply made of an optional status message and a list of BillProcessingResult messages,
 * and converts it to and from the proto2 wire format. The Builder collects both fields, and
 * build() hands them with kept unknown fields to the constructor. The nested adapter writes status
 * under tag 1, then every result under tag 2, then the unknown bytes. Decoding runs the reverse
 * through a new Builder, appending results in wire order and keeping unrecognised tags so they are
 * written out again.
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


/** The processing state of each bill asked for. */
public final class GetBillsStatusResponse extends AndroidMessage<GetBillsStatusResponse, GetBillsStatusResponse.Builder> {
  /**
   * Codec used for encoding, decoding, redaction and by CREATOR. It is declared first because
   * static fields initialise in textual order and CREATOR reads it.
   */
  public static final ProtoAdapter<GetBillsStatusResponse> ADAPTER = new ProtoAdapter_GetBillsStatusResponse();

  public static final Parcelable.Creator<GetBillsStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.store_and_forward.bills.BillProcessingResult#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BillProcessingResult> bill_processing_result;

  public GetBillsStatusResponse(com.squareup.protos.client.Status status, List<BillProcessingResult> bill_processing_result) {
    this(status, bill_processing_result, ByteString.EMPTY);
  }

  public GetBillsStatusResponse(com.squareup.protos.client.Status status, List<BillProcessingResult> bill_processing_result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // status may be null. equals, hashCode and toString below all handle that case.
    this.status = status;
    // Only the list goes through immutableCopyOf; the status message is stored as given.
    this.bill_processing_result = Internal.immutableCopyOf("bill_processing_result", bill_processing_result);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.bill_processing_result = Internal.copyOf(bill_processing_result);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillsStatusResponse)) return false;
    GetBillsStatusResponse o = (GetBillsStatusResponse) other;
    // Internal.equals compares the nullable status. Unknown fields are compared too, so stray
    // unknown bytes make two otherwise equal responses differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && bill_processing_result.equals(o.bill_processing_result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null status contributes 0. The cached value is ((unknownHash * 37) + statusHash) * 37 +
      // listHash.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + bill_processing_result.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!bill_processing_result.isEmpty()) builder.append(", bill_processing_result=").append(bill_processing_result);
    // Absent fields are skipped, so a response with no status and no results prints as
    // "GetBillsStatusResponse{}". Otherwise the leading ", " of the first field is replaced by the
    // class name.
    return builder.replace(0, Math.min(2, builder.length()), "GetBillsStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBillsStatusResponse, Builder> {
    public com.squareup.protos.client.Status status;
    /**
     * decode appends to this list in place, so it has to hold a mutable list. The constructor
     * starts it as an empty one.
     */
    public List<BillProcessingResult> bill_processing_result;

    public Builder() {
      bill_processing_result = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder bill_processing_result(List<BillProcessingResult> bill_processing_result) {
      // Null elements are rejected at this point. The caller's list is kept as is and only turned
      // immutable when build() runs.
      Internal.checkElementsNotNull(bill_processing_result);
      this.bill_processing_result = bill_processing_result;
      return this;
    }

    @Override
    public GetBillsStatusResponse build() {
      return new GetBillsStatusResponse(status, bill_processing_result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBillsStatusResponse extends ProtoAdapter<GetBillsStatusResponse> {
    public ProtoAdapter_GetBillsStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBillsStatusResponse.class, "type.googleapis.com/squareup.client.store_and_forward.bills.GetBillsStatusResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBillsStatusResponse value) {
      // Must equal the byte count encode produces for the same value: status, all results, then
      // the unknown bytes.
      return 0
          + com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + BillProcessingResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.bill_processing_result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillsStatusResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      BillProcessingResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.bill_processing_result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillsStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces any earlier status, so the last one on the wire wins.
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          // Each tag 2 adds one result, so results keep their wire order, duplicates included.
          case 2: builder.bill_processing_result.add(BillProcessingResult.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the message opened by beginMessage and attaches the unknown fields gathered along
      // the way.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBillsStatusResponse redact(GetBillsStatusResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared. status and the results are kept as they are, and the
      // nested messages are not redacted in turn.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
