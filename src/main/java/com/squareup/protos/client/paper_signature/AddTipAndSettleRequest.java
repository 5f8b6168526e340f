/*
 * Holds a bill id pair, a tender id string and two Money amounts as an immutable Wire message that
 * can also be placed in an Android Parcel. The Builder collects values, and build() calls the
 * five-argument constructor. The private adapter class, exposed as ADAPTER, converts the message
 * to and from protobuf bytes, and CREATOR rebuilds parcelled messages through that same adapter.
 * Decoding fills a Builder tag by tag and then calls build(), so all construction paths end in the
 * five-argument constructor.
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

/** Adds the tip to one tender and settles it. */
public final class AddTipAndSettleRequest extends AndroidMessage<AddTipAndSettleRequest, AddTipAndSettleRequest.Builder> {
  /**
   * Must stay above CREATOR: static initialisers run in text order, and CREATOR reads ADAPTER
   * while it is created, so swapping the two lines would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<AddTipAndSettleRequest> ADAPTER = new ProtoAdapter_AddTipAndSettleRequest();

  /**
   * Android requires a static CREATOR on a Parcelable; newCreator builds it from ADAPTER, so a
   * parcel carries the message in its protobuf encoding.
   */
  public static final Parcelable.Creator<AddTipAndSettleRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_id;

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

  /**
   * Delegates with ByteString.EMPTY, so a message made this way has no unknown fields.
   */
  public AddTipAndSettleRequest(com.squareup.protos.client.IdPair bill_id_pair, String tender_id, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money total_money) {
    this(bill_id_pair, tender_id, tip_money, total_money, ByteString.EMPTY);
  }

  /**
   * Registers ADAPTER and the unknown-field bytes with the superclass, then stores the four fields
   * as given, with no null or value checks.
   */
  public AddTipAndSettleRequest(com.squareup.protos.client.IdPair bill_id_pair, String tender_id, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money total_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
    this.tender_id = tender_id;
    this.tip_money = tip_money;
    this.total_money = total_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.tender_id = tender_id;
    builder.tip_money = tip_money;
    builder.total_money = total_money;
    // Copies the unknown-field bytes so that a rebuilt message still encodes them; redact clears
    // them afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Internal.equals compares null-safely, so two messages that both leave a field null are still
    // equal on that field.
    if (other == this) return true;
    if (!(other instanceof AddTipAndSettleRequest)) return false;
    AddTipAndSettleRequest o = (AddTipAndSettleRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(tender_id, o.tender_id)
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(total_money, o.total_money);
  }

  @Override
  public int hashCode() {
    // Caches in the inherited hashCode field; each null field adds 0 to its step, and a result of
    // 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (tender_id != null ? tender_id.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Appends ", name=value" for each non-null field in tag order, then swaps the leading ", " for
    // the class name and opening brace.
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (tender_id != null) builder.append(", tender_id=").append(tender_id);
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    // Math.min keeps the replace in range when nothing was appended. With no field set, the
    // builder is empty, min(2, 0) is 0, and the result is "AddTipAndSettleRequest{}". With only
    // tender_id "t1" set, ", tender_id=t1" becomes "AddTipAndSettleRequest{tender_id=t1}".
    return builder.replace(0, Math.min(2, builder.length()), "AddTipAndSettleRequest{").append('}').toString();
  }

  /**
   * A mutable holder whose public fields may be assigned directly or through the chaining setters;
   * each setter overwrites the previous value, null included.
   */
  public static final class Builder extends Message.Builder<AddTipAndSettleRequest, Builder> {
    public com.squareup.protos.client.IdPair bill_id_pair;

    public String tender_id;

    public com.squareup.protos.common.Money tip_money;

    public com.squareup.protos.common.Money total_money;

    public Builder() {
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder tender_id(String tender_id) {
      this.tender_id = tender_id;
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
    public AddTipAndSettleRequest build() {
      // Passes the four fields and the collected unknown-field bytes to the full constructor,
      // without checks.
      return new AddTipAndSettleRequest(bill_id_pair, tender_id, tip_money, total_money, super.buildUnknownFields());
    }
  }

  /**
   * Private, and reached only through the public ADAPTER field, which is how every encode, decode
   * and redact of this message gets here.
   */
  private static final class ProtoAdapter_AddTipAndSettleRequest extends ProtoAdapter<AddTipAndSettleRequest> {
    public ProtoAdapter_AddTipAndSettleRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddTipAndSettleRequest.class, "type.googleapis.com/squareup.client.paper_signature.AddTipAndSettleRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddTipAndSettleRequest value) {
      // Must equal the bytes encode writes, because it supplies the length prefix when this
      // message is nested; a null field adds 0.
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tender_id);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(3, value.tip_money);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(4, value.total_money);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddTipAndSettleRequest value) throws IOException {
      // Writes the fields in tag order, skipping nulls, and appends the unknown-field bytes after
      // them.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tender_id);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 3, value.tip_money);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 4, value.total_money);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddTipAndSettleRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields after the
      // loop. That call closes this message's bounds and returns the bytes readUnknownField
      // recorded.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the last occurrence replaces the earlier
          // ones rather than merging.
          case 1: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.tender_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.tip_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 4: builder.total_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          // Tags other than 1 to 4 are kept as unknown bytes, so encode can write them back.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddTipAndSettleRequest redact(AddTipAndSettleRequest value) {
      // Runs bill_id_pair, tip_money and total_money through their own adapters' redact, skipping
      // the ones that are null. tender_id is kept as it is, and the unknown-field bytes are
      // cleared.
      Builder builder = value.newBuilder();
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      if (builder.tip_money != null) builder.tip_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.tip_money);
      if (builder.total_money != null) builder.total_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
