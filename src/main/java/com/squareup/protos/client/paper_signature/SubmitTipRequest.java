/*
 * Holds the ids of one bill and one tender plus two money amounts, and converts them to and from
 * protocol buffer bytes through the private adapter. Tags 1 and 2 carry IdPair values and tags 3
 * and 4 carry Money values, and any of the four may be null. The Builder collects fields, build
 * passes them with any retained unknown bytes to the constructor, and newBuilder copies them back
 * for editing. SubmitTipBatchRequest holds a list of these and runs this adapter on each element.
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

/** Saves the tip of one tender without settling it. */
public final class SubmitTipRequest extends AndroidMessage<SubmitTipRequest, SubmitTipRequest.Builder> {
  public static final ProtoAdapter<SubmitTipRequest> ADAPTER = new ProtoAdapter_SubmitTipRequest();

  public static final Parcelable.Creator<SubmitTipRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations must match the numbers used in encodedSize, encode and
   * decode. Changing only one side would write a field under one number and read it under another.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair tender_id_pair;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money tip_money;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money total_money;

  public SubmitTipRequest(com.squareup.protos.client.IdPair bill_id_pair, com.squareup.protos.client.IdPair tender_id_pair, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money total_money) {
    this(bill_id_pair, tender_id_pair, tip_money, total_money, ByteString.EMPTY);
  }

  public SubmitTipRequest(com.squareup.protos.client.IdPair bill_id_pair, com.squareup.protos.client.IdPair tender_id_pair, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money total_money, ByteString unknownFields) {
    // No field is null-checked, so a message built from an untouched Builder has all four fields
    // null.
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
    this.tender_id_pair = tender_id_pair;
    this.tip_money = tip_money;
    this.total_money = total_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.tender_id_pair = tender_id_pair;
    builder.tip_money = tip_money;
    builder.total_money = total_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitTipRequest)) return false;
    SubmitTipRequest o = (SubmitTipRequest) other;
    // Internal.equals is used for each field because any of them may be null; unknown bytes must
    // match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(tender_id_pair, o.tender_id_pair)
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(total_money, o.total_money);
  }

  @Override
  public int hashCode() {
    // Fields are folded in declared order with factor 37, and null counts as 0. For example, if
    // all four fields are null and the unknown bytes hash to h, the result is h times 37 to the
    // fourth power, 1874161, wrapping on int overflow. A result of 0 is never cached, so it is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    // Only non-null fields are printed. With only tip_money set, the output is
    // SubmitTipRequest{tip_money=...}, where the money value's own toString fills the dots.
    return builder.replace(0, Math.min(2, builder.length()), "SubmitTipRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitTipRequest, Builder> {
    public com.squareup.protos.client.IdPair bill_id_pair;

    public com.squareup.protos.client.IdPair tender_id_pair;

    public com.squareup.protos.common.Money tip_money;

    public com.squareup.protos.common.Money total_money;

    public Builder() {
    }

    /**
     * Each setter returns the Builder so calls can be chained. None checks its argument, so
     * passing null clears that field.
     */
    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder tender_id_pair(com.squareup.protos.client.IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    public Builder tip_money(com.squareup.protos.common.Money tip_money) {
      this.tip_money = tip_money;
      return this;
    }

    public Builder total_money(com.squareup.protos.common.Money total_money) {
      this.total_money = total_money;
      return this;
    }

    @Override
    public SubmitTipRequest build() {
      return new SubmitTipRequest(bill_id_pair, tender_id_pair, tip_money, total_money, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitTipRequest extends ProtoAdapter<SubmitTipRequest> {
    public ProtoAdapter_SubmitTipRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitTipRequest.class, "type.googleapis.com/squareup.client.paper_signature.SubmitTipRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubmitTipRequest value) {
      int size = 0;
      // The size sums the four fields in the same tag order that encode writes them, then adds the
      // unknown bytes. The two methods must stay in step whenever a field is added or renumbered.
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.tender_id_pair);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(3, value.tip_money);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(4, value.total_money);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitTipRequest value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.tender_id_pair);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 3, value.tip_money);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 4, value.total_money);
      // Unknown bytes are written after all known fields, so a message decoded with fields this
      // class does not declare re-encodes with them still present.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitTipRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each known tag calls its setter, so a tag that appears twice keeps its later value. Two
      // tag 3 entries of 100 and then 250 leave tip_money holding the 250 amount.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.tender_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 3: builder.tip_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 4: builder.total_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitTipRequest redact(SubmitTipRequest value) {
      Builder builder = value.newBuilder();
      // Each nested value that is present is passed through its own adapter's redact. The null
      // checks skip absent fields, and unknown bytes are cleared before the new message is built.
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      if (builder.tender_id_pair != null) builder.tender_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.tender_id_pair);
      if (builder.tip_money != null) builder.tip_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.tip_money);
      if (builder.total_money != null) builder.total_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
