/*
 * Holds a tender together with the id pair of its bill, as two optional nested message fields
 * numbered 1 and 2. Instances come from the constructors, from Builder.build or from
 * ADAPTER.decode. Tags this type does not declare are kept in unknownFields and written back by
 * ADAPTER.encode. equals, hashCode and newBuilder all take those unknown bytes into account, so
 * two messages with the same tender and bill id pair but different unknown bytes are not equal.
 * CREATOR parcels instances through the same ADAPTER.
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

/** A tender awaiting a tip, with the bill it belongs to. */
public final class TenderWithBillId extends AndroidMessage<TenderWithBillId, TenderWithBillId.Builder> {
  /**
   * Shared codec for encode, decode, redact and CREATOR; it is declared before CREATOR because
   * CREATOR's static initializer reads it, and swapping the two would hand newCreator a null
   * adapter.
   */
  public static final ProtoAdapter<TenderWithBillId> ADAPTER = new ProtoAdapter_TenderWithBillId();

  public static final Parcelable.Creator<TenderWithBillId> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Tender#ADAPTER"
  )
  public final com.squareup.protos.client.bills.Tender tender;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  public TenderWithBillId(com.squareup.protos.client.bills.Tender tender, com.squareup.protos.client.IdPair bill_id_pair) {
    // With no unknown fields the message stores ByteString.EMPTY, so encoding writes only tags 1
    // and 2.
    this(tender, bill_id_pair, ByteString.EMPTY);
  }

  public TenderWithBillId(com.squareup.protos.client.bills.Tender tender, com.squareup.protos.client.IdPair bill_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender = tender;
    this.bill_id_pair = bill_id_pair;
  }

  @Override
  public Builder newBuilder() {
    // newBuilder copies both fields and the unknown bytes, so calling build() on an unchanged
    // builder gives an equal message.
    Builder builder = new Builder();
    builder.tender = tender;
    builder.bill_id_pair = bill_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TenderWithBillId)) return false;
    TenderWithBillId o = (TenderWithBillId) other;
    // Unknown bytes are compared first; each field then goes through Internal.equals, so two null
    // fields count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender, o.tender)
        && Internal.equals(bill_id_pair, o.bill_id_pair);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to 0 recomputes it on every call. With an unknown-bytes hash h,
    // tender null and a bill id pair hash p, the result is (h*37 + 0)*37 + p = 1369h + p.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender != null ? tender.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender != null) builder.append(", tender=").append(tender);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // Each present field adds a ", name=value" piece. replace swaps the leading ", " for the type
    // name and brace, and Math.min keeps the end index in range when nothing was appended. With
    // only bill_id_pair set the result is "TenderWithBillId{bill_id_pair=...}"; with neither field
    // set it is "TenderWithBillId{}".
    return builder.replace(0, Math.min(2, builder.length()), "TenderWithBillId{").append('}').toString();
  }

  /**
   * Mutable staging object whose setters return the builder for chaining; build() snapshots the
   * current fields with the collected unknown bytes and requires neither field to be set.
   */
  public static final class Builder extends Message.Builder<TenderWithBillId, Builder> {
    public com.squareup.protos.client.bills.Tender tender;

    public com.squareup.protos.client.IdPair bill_id_pair;

    public Builder() {
    }

    public Builder tender(com.squareup.protos.client.bills.Tender tender) {
      this.tender = tender;
      return this;
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    @Override
    public TenderWithBillId build() {
      // buildUnknownFields returns the bytes gathered through addUnknownFields, which newBuilder
      // and decode both call.
      return new TenderWithBillId(tender, bill_id_pair, super.buildUnknownFields());
    }
  }

  /**
   * encodedSize must count exactly the bytes that encode writes, because an enclosing message uses
   * that size as this message's length prefix.
   */
  private static final class ProtoAdapter_TenderWithBillId extends ProtoAdapter<TenderWithBillId> {
    public ProtoAdapter_TenderWithBillId() {
      super(FieldEncoding.LENGTH_DELIMITED, TenderWithBillId.class, "type.googleapis.com/squareup.client.paper_signature.TenderWithBillId",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TenderWithBillId value) {
      int size = 0;
      // A null field adds 0 here and encodeWithTag writes nothing for it, so absent fields cost no
      // bytes.
      size += com.squareup.protos.client.bills.Tender.ADAPTER.encodedSizeWithTag(1, value.tender);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.bill_id_pair);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TenderWithBillId value) throws IOException {
      // Fields are written in tag order, and the retained unknown bytes follow unchanged.
      com.squareup.protos.client.bills.Tender.ADAPTER.encodeWithTag(writer, 1, value.tender);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.bill_id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TenderWithBillId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage lets endMessageAndGetUnknownFields return everything that
      // readUnknownField collected in the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice replaces the
      // earlier value in the builder, and any other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender(com.squareup.protos.client.bills.Tender.ADAPTER.decode(reader)); break;
          case 2: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TenderWithBillId redact(TenderWithBillId value) {
      // Redaction works on a builder copy, so the input is left as it was. Each nested message is
      // redacted by its own adapter, and the unknown fields are dropped because they cannot be
      // inspected.
      Builder builder = value.newBuilder();
      if (builder.tender != null) builder.tender = com.squareup.protos.client.bills.Tender.ADAPTER.redact(builder.tender);
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
