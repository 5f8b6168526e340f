/*
 * Holds a reply that pairs a tender ID string with an enum processing status, and turns it into
 * protobuf bytes or Android parcels and back. Instances are immutable: newBuilder() copies both
 * fields and any unknown fields into a Builder, and build() makes a fresh message from it. The
 * nested adapter does the encoding, size counting, decoding and redaction, and CREATOR wraps the
 * same adapter, so parcels and wire bytes share one format. Tags or enum numbers the adapter does
 * not recognize are kept as unknown fields and written back on encode.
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

/** How far the server got with adding the tip to one tender and settling it. */
public final class AddTipAndSettleResponse extends AndroidMessage<AddTipAndSettleResponse, AddTipAndSettleResponse.Builder> {
  /**
   * Declared before CREATOR so it is already set when the static initializer passes it to
   * newCreator; the constructors also hand it to the superclass.
   */
  public static final ProtoAdapter<AddTipAndSettleResponse> ADAPTER = new ProtoAdapter_AddTipAndSettleResponse();

  public static final Parcelable.Creator<AddTipAndSettleResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.paper_signature.TenderAwaitingMerchantTipProcessingStatus#ADAPTER"
  )
  public final TenderAwaitingMerchantTipProcessingStatus processing_status;

  public AddTipAndSettleResponse(String tender_id, TenderAwaitingMerchantTipProcessingStatus processing_status) {
    this(tender_id, processing_status, ByteString.EMPTY);
  }

  public AddTipAndSettleResponse(String tender_id, TenderAwaitingMerchantTipProcessingStatus processing_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_id = tender_id;
    this.processing_status = processing_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_id = tender_id;
    builder.processing_status = processing_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTipAndSettleResponse)) return false;
    AddTipAndSettleResponse o = (AddTipAndSettleResponse) other;
    // Unknown fields count toward equality, so two replies with the same tender and status but
    // different unrecognized data compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id, o.tender_id)
        && Internal.equals(processing_status, o.processing_status);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose hash really is 0 is therefore recomputed on each call, and gives the same value each
    // time because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_id != null ? tender_id.hashCode() : 0);
      result = result * 37 + (processing_status != null ? processing_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_id != null) builder.append(", tender_id=").append(tender_id);
    if (processing_status != null) builder.append(", processing_status=").append(processing_status);
    // Each present field adds ", name=value", and replace swaps the first two characters for the
    // prefix. With only tender_id "t1" set, ", tender_id=t1" becomes
    // "AddTipAndSettleResponse{tender_id=t1}". With no fields the length is 0, so the prefix is
    // inserted and the result is "AddTipAndSettleResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "AddTipAndSettleResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddTipAndSettleResponse, Builder> {
    public String tender_id;

    public TenderAwaitingMerchantTipProcessingStatus processing_status;

    public Builder() {
    }

    public Builder tender_id(String tender_id) {
      this.tender_id = tender_id;
      return this;
    }

    public Builder processing_status(TenderAwaitingMerchantTipProcessingStatus processing_status) {
      this.processing_status = processing_status;
      return this;
    }

    @Override
    public AddTipAndSettleResponse build() {
      return new AddTipAndSettleResponse(tender_id, processing_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddTipAndSettleResponse extends ProtoAdapter<AddTipAndSettleResponse> {
    public ProtoAdapter_AddTipAndSettleResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AddTipAndSettleResponse.class, "type.googleapis.com/squareup.client.paper_signature.AddTipAndSettleResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddTipAndSettleResponse value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tender_id);
      size += TenderAwaitingMerchantTipProcessingStatus.ADAPTER.encodedSizeWithTag(2, value.processing_status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddTipAndSettleResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tender_id);
      TenderAwaitingMerchantTipProcessingStatus.ADAPTER.encodeWithTag(writer, 2, value.processing_status);
      // Unknown fields go last, after the known tags, so a status kept as unknown during decode is
      // written back after tender_id.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddTipAndSettleResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; if a tag appears twice, the setter
      // overwrites it, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.processing_status(TenderAwaitingMerchantTipProcessingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Unrecognized tags are consumed here and collected by the reader, which hands them back
          // at endMessageAndGetUnknownFields below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddTipAndSettleResponse redact(AddTipAndSettleResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; tender_id and processing_status pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
