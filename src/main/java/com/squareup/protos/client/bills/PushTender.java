/*
 * Defines a Wire protobuf message that wraps one optional nested CashAppTender at tag 1. Builder
 * and newBuilder carry that field and the unknown bytes between immutable instances.
 * ProtoAdapter_PushTender hands the nested field to CashAppTender.ADAPTER for sizing, encoding,
 * decoding and redaction, and keeps every other tag as unknown bytes.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/** A tender paid by a payment pushed from the buyer's own app; the cash app tender is the one kind so far. */
public final class PushTender extends AndroidMessage<PushTender, PushTender.Builder> {
  /**
   * Declared ahead of CREATOR, whose initializer reads it; static fields are initialized in
   * textual order.
   */
  public static final ProtoAdapter<PushTender> ADAPTER = new ProtoAdapter_PushTender();

  public static final Parcelable.Creator<PushTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CashAppTender#ADAPTER"
  )
  public final CashAppTender cash_app_tender;

  /**
   * Carries no unknown fields; use the two-argument form to keep bytes decoded elsewhere.
   */
  public PushTender(CashAppTender cash_app_tender) {
    this(cash_app_tender, ByteString.EMPTY);
  }

  public PushTender(CashAppTender cash_app_tender, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cash_app_tender = cash_app_tender;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cash_app_tender = cash_app_tender;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushTender)) return false;
    PushTender o = (PushTender) other;
    // Equal only when the unknown bytes and the nested tender both match; Internal.equals lets two
    // nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cash_app_tender, o.cash_app_tender);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, with unknown-field hash u and no cash_app_tender, the result is u*37+0. A
      // computed 0 cannot be told apart from the uncached state, so it is recomputed on each call.
      result = result * 37 + (cash_app_tender != null ? cash_app_tender.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cash_app_tender != null) builder.append(", cash_app_tender=").append(cash_app_tender);
    // With the field null the builder is empty, Math.min clamps the replaced range to 0, and the
    // output is PushTender{}.
    return builder.replace(0, Math.min(2, builder.length()), "PushTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushTender, Builder> {
    public CashAppTender cash_app_tender;

    public Builder() {
    }

    public Builder cash_app_tender(CashAppTender cash_app_tender) {
      this.cash_app_tender = cash_app_tender;
      return this;
    }

    @Override
    public PushTender build() {
      // Each call makes a new instance, and the builder keeps its value.
      return new PushTender(cash_app_tender, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushTender extends ProtoAdapter<PushTender> {
    public ProtoAdapter_PushTender() {
      super(FieldEncoding.LENGTH_DELIMITED, PushTender.class,
          "type.googleapis.com/squareup.client.bills.PushTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PushTender value) {
      int size = 0;
      // Counts tag 1 plus the nested message's length prefix and body, or 0 when the field is
      // null, and then adds the raw unknown bytes.
      size += CashAppTender.ADAPTER.encodedSizeWithTag(1, value.cash_app_tender);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushTender value) throws IOException {
      // The nested message is written first and the unknown bytes after it, the same order
      // encodedSize counts.
      CashAppTender.ADAPTER.encodeWithTag(writer, 1, value.cash_app_tender);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier nested value. Every other tag falls to default
          // and is kept as unknown bytes.
          case 1: builder.cash_app_tender(CashAppTender.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Ends the nested message with the token from beginMessage and collects the unknown fields
      // read inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PushTender redact(PushTender value) {
      Builder builder = value.newBuilder();
      // The nested tender is redacted by its own adapter when present, and then the unknown bytes
      // are dropped.
      if (builder.cash_app_tender != null) builder.cash_app_tender = CashAppTender.ADAPTER.redact(builder.cash_app_tender);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
