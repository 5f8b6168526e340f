/*
 * Names one tender within one bill by holding two IdPair messages, and converts that pair to
 * protobuf bytes and Android parcels through a single nested adapter that CREATOR also wraps.
 * Instances are immutable: newBuilder() copies both pairs and the unknown fields into a Builder,
 * and build() creates a new message. Decoding hands each known tag to IdPair's own adapter, and
 * redaction recurses into both pairs before dropping this message's unknown fields.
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

/** Names one tender of one bill. */
public final class BillAndTender extends AndroidMessage<BillAndTender, BillAndTender.Builder> {
  public static final ProtoAdapter<BillAndTender> ADAPTER = new ProtoAdapter_BillAndTender();

  public static final Parcelable.Creator<BillAndTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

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

  public BillAndTender(com.squareup.protos.client.IdPair bill_id_pair, com.squareup.protos.client.IdPair tender_id_pair) {
    this(bill_id_pair, tender_id_pair, ByteString.EMPTY);
  }

  public BillAndTender(com.squareup.protos.client.IdPair bill_id_pair, com.squareup.protos.client.IdPair tender_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
    this.tender_id_pair = tender_id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.tender_id_pair = tender_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillAndTender)) return false;
    BillAndTender o = (BillAndTender) other;
    // Unknown fields take part, and each IdPair is compared by value through its own equals, so
    // two copies decoded separately from the same bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(tender_id_pair, o.tender_id_pair);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, using 0 for null, so field
      // order matters: swapping the bill and tender pairs generally gives a different hash.
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    // Nested pairs print through IdPair's own toString. With both pairs null the builder is empty,
    // Math.min gives 0, and the output is "BillAndTender{}".
    return builder.replace(0, Math.min(2, builder.length()), "BillAndTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BillAndTender, Builder> {
    public com.squareup.protos.client.IdPair bill_id_pair;

    public com.squareup.protos.client.IdPair tender_id_pair;

    public Builder() {
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder tender_id_pair(com.squareup.protos.client.IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    @Override
    public BillAndTender build() {
      // Either pair may be null; build() checks nothing and only attaches the unknown fields the
      // builder collected.
      return new BillAndTender(bill_id_pair, tender_id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BillAndTender extends ProtoAdapter<BillAndTender> {
    public ProtoAdapter_BillAndTender() {
      super(FieldEncoding.LENGTH_DELIMITED, BillAndTender.class, "type.googleapis.com/squareup.client.paper_signature.BillAndTender",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BillAndTender value) {
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair);
      // encodedSizeWithTag counts the tag as well as the nested pair, and the sum must match what
      // encode writes below.
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.tender_id_pair);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillAndTender value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.tender_id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillAndTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each pair is decoded by IdPair's adapter as a nested message; a repeated tag replaces
          // the earlier pair instead of merging into it.
          case 1: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.tender_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          // Unknown tags are skipped here and kept by the reader until
          // endMessageAndGetUnknownFields returns them after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BillAndTender redact(BillAndTender value) {
      Builder builder = value.newBuilder();
      // Each present pair is replaced by its redacted form so redaction reaches nested data; the
      // null guard leaves absent pairs null, and this message's own unknown fields are cleared
      // after both pairs.
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      if (builder.tender_id_pair != null) builder.tender_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.tender_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
