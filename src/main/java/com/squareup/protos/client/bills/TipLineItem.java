/*
 * Immutable Wire protobuf message for a tip line item: an id pair, a nested Amounts message
 * holding the applied money, and a tender token string. Instances come from a Builder, from the
 * decode method of ProtoAdapter_TipLineItem, or from an Android Parcel through CREATOR. ADAPTER
 * handles size computation, encoding, decoding and redaction. Decoding fills a Builder tag by tag,
 * keeps unrecognized tags as unknown fields, and finishes with build(); newBuilder() copies every
 * field back out so a changed copy can be made. Unknown fields take part in equals and hashCode,
 * so two messages whose known fields match but whose unknown bytes differ are not equal.
 */
package com.squareup.protos.client.bills;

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

/** A tip on a bill, and the tender it was paid with. */
public final class TipLineItem extends AndroidMessage<TipLineItem, TipLineItem.Builder> {
  /**
   * ADAPTER must be declared before CREATOR, because static fields initialize in source order and
   * CREATOR reads ADAPTER; if the two were swapped, CREATOR would be built from null.
   */
  public static final ProtoAdapter<TipLineItem> ADAPTER = new ProtoAdapter_TipLineItem();

  public static final Parcelable.Creator<TipLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 field with no default applied here, so it stays null when tag 1 is absent from the
   * input; the same holds for the other two fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair tip_line_item_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.TipLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_server_token;

  public TipLineItem(com.squareup.protos.client.IdPair tip_line_item_id_pair, Amounts amounts, String tender_server_token) {
    // Convenience form that starts with no unknown fields.
    this(tip_line_item_id_pair, amounts, tender_server_token, ByteString.EMPTY);
  }

  public TipLineItem(com.squareup.protos.client.IdPair tip_line_item_id_pair, Amounts amounts, String tender_server_token, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes that equals, hashCode, encode
    // and newBuilder read later.
    super(ADAPTER, unknownFields);
    this.tip_line_item_id_pair = tip_line_item_id_pair;
    this.amounts = amounts;
    this.tender_server_token = tender_server_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tip_line_item_id_pair = tip_line_item_id_pair;
    builder.amounts = amounts;
    builder.tender_server_token = tender_server_token;
    // Carrying the unknown fields over means that newBuilder().build() yields a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TipLineItem)) return false;
    TipLineItem o = (TipLineItem) other;
    // Internal.equals treats two nulls as equal and a null and a non-null value as unequal, so an
    // absent field only matches another absent field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tip_line_item_id_pair, o.tip_line_item_id_pair)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(tender_server_token, o.tender_server_token);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really works out to 0 is simply recomputed on each call, which is slower but still correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field's hash, and an
      // absent field adds 0, so field order affects the result.
      result = result * 37 + (tip_line_item_id_pair != null ? tip_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (tender_server_token != null ? tender_server_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tip_line_item_id_pair != null) builder.append(", tip_line_item_id_pair=").append(tip_line_item_id_pair);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (tender_server_token != null) builder.append(", tender_server_token=").append(tender_server_token);
    // Each present field adds ", name=value", and the leading ", " is then replaced by the class
    // prefix: with only amounts set, ", amounts=X" becomes "TipLineItem{amounts=X}". With no
    // fields set the builder is empty, Math.min gives 0, and the result is "TipLineItem{}".
    return builder.replace(0, Math.min(2, builder.length()), "TipLineItem{").append('}').toString();
  }

  /**
   * Mutable, with public fields and no validation; build() requires none of the fields to be set.
   */
  public static final class Builder extends Message.Builder<TipLineItem, Builder> {
    public com.squareup.protos.client.IdPair tip_line_item_id_pair;

    public Amounts amounts;

    public String tender_server_token;

    public Builder() {
    }

    public Builder tip_line_item_id_pair(com.squareup.protos.client.IdPair tip_line_item_id_pair) {
      this.tip_line_item_id_pair = tip_line_item_id_pair;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder tender_server_token(String tender_server_token) {
      this.tender_server_token = tender_server_token;
      return this;
    }

    @Override
    public TipLineItem build() {
      // buildUnknownFields returns whatever unknown bytes were added through addUnknownFields,
      // which is how decode and newBuilder pass them on.
      return new TipLineItem(tip_line_item_id_pair, amounts, tender_server_token, super.buildUnknownFields());
    }
  }

  /**
   * Nested message with a single Money field at tag 1; its adapter is declared before CREATOR for
   * the same initialization-order reason.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money applied_money;

    public Amounts(com.squareup.protos.common.Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(com.squareup.protos.common.Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      // Same prefix replacement as the outer toString: no money set gives "Amounts{}".
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money applied_money;

      public Builder() {
      }

      public Builder applied_money(com.squareup.protos.common.Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.TipLineItem.Amounts",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        // encodedSizeWithTag returns 0 for a null value, so an absent money field adds nothing to
        // the size.
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.applied_money);
        // Unknown fields are re-emitted as raw bytes, so their byte count is added as it is.
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        // Known fields are written first and the unknown bytes after them, so the output order can
        // differ from the order in which the fields were read.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once the end of this length-delimited message is reached.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 appears more than once, each decode replaces the builder's value, so the
            // last occurrence wins.
            case 1: builder.applied_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            // The skipped field is buffered by the reader and handed back by
            // endMessageAndGetUnknownFields below.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // Money's adapter decides what is cleared inside the money value; a null field is left
        // null.
        if (builder.applied_money != null) builder.applied_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.applied_money);
        // Unknown fields are dropped, so the redacted copy holds only the fields handled above.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_TipLineItem extends ProtoAdapter<TipLineItem> {
    public ProtoAdapter_TipLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, TipLineItem.class, "type.googleapis.com/squareup.client.bills.TipLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TipLineItem value) {
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.tip_line_item_id_pair);
      size += Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts);
      // Each absent field contributes 0, so a message with no fields set and no unknown bytes has
      // an encoded size of 0.
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tender_server_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TipLineItem value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.tip_line_item_id_pair);
      Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tender_server_token);
      // Fields are written in tag order 1, 2, 3 and are followed by the preserved unknown bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TipLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tip_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          // Amounts is decoded by its own adapter, which consumes exactly the length-delimited
          // bytes of the nested message.
          case 2: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 3: builder.tender_server_token(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag other than 1 to 3 is kept rather than rejected, so re-encoding the message
          // carries it along.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TipLineItem redact(TipLineItem value) {
      // Starting from newBuilder copies all fields; tender_server_token is then left as it is, and
      // only the id pair and amounts are passed through their adapters' redact.
      Builder builder = value.newBuilder();
      if (builder.tip_line_item_id_pair != null) builder.tip_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.tip_line_item_id_pair);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      // As in Amounts, unknown fields are cleared so that nothing unhandled survives redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
