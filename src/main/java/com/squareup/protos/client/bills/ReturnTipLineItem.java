/*
 * Holds a returned tip as an immutable Wire message with two optional fields: the tip line item
 * itself under tag 1, and the id pair of the tip line item on the source sale under tag 2. Values
 * are made through the constructors or through the Builder, and newBuilder refills a Builder from
 * an existing message. The private ProtoAdapter turns values into protocol buffer bytes and back,
 * and CREATOR reuses that adapter for Android parcels. Tags that decode does not recognise are
 * kept in each instance and written back out on encode.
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

/** A tip given back, and the tip of the sale it came from. */
public final class ReturnTipLineItem extends AndroidMessage<ReturnTipLineItem, ReturnTipLineItem.Builder> {
  public static final ProtoAdapter<ReturnTipLineItem> ADAPTER = new ProtoAdapter_ReturnTipLineItem();

  /**
   * Built from ADAPTER, so it must come after it: static fields initialise in textual order, and
   * ADAPTER is already set when this line runs.
   */
  public static final Parcelable.Creator<ReturnTipLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.TipLineItem#ADAPTER"
  )
  public final TipLineItem tip_line_item;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair source_tip_line_item_id_pair;

  public ReturnTipLineItem(TipLineItem tip_line_item, com.squareup.protos.client.IdPair source_tip_line_item_id_pair) {
    // For callers with no unknown fields to carry; ByteString.EMPTY stands for none.
    this(tip_line_item, source_tip_line_item_id_pair, ByteString.EMPTY);
  }

  public ReturnTipLineItem(TipLineItem tip_line_item, com.squareup.protos.client.IdPair source_tip_line_item_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tip_line_item = tip_line_item;
    this.source_tip_line_item_id_pair = source_tip_line_item_id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tip_line_item = tip_line_item;
    builder.source_tip_line_item_id_pair = source_tip_line_item_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReturnTipLineItem)) return false;
    ReturnTipLineItem o = (ReturnTipLineItem) other;
    // Unknown fields are compared as well. Two items with the same tip and source id but different
    // unrecognised bytes are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tip_line_item, o.tip_line_item)
        && Internal.equals(source_tip_line_item_id_pair, o.source_tip_line_item_id_pair);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call. Example: with both fields null,
    // the result is unknownFields().hashCode() * 37 * 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tip_line_item != null ? tip_line_item.hashCode() : 0);
      result = result * 37 + (source_tip_line_item_id_pair != null ? source_tip_line_item_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tip_line_item != null) builder.append(", tip_line_item=").append(tip_line_item);
    if (source_tip_line_item_id_pair != null) builder.append(", source_tip_line_item_id_pair=").append(source_tip_line_item_id_pair);
    // Each present field is appended with a leading ", ", and the first two characters are then
    // swapped for the class name and brace. With no field set the builder is empty, min gives 0,
    // and the output is ReturnTipLineItem{}.
    return builder.replace(0, Math.min(2, builder.length()), "ReturnTipLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReturnTipLineItem, Builder> {
    public TipLineItem tip_line_item;

    public com.squareup.protos.client.IdPair source_tip_line_item_id_pair;

    public Builder() {
    }

    public Builder tip_line_item(TipLineItem tip_line_item) {
      this.tip_line_item = tip_line_item;
      return this;
    }

    public Builder source_tip_line_item_id_pair(com.squareup.protos.client.IdPair source_tip_line_item_id_pair) {
      this.source_tip_line_item_id_pair = source_tip_line_item_id_pair;
      return this;
    }

    @Override
    public ReturnTipLineItem build() {
      // Attaches whatever unknown fields were added to this builder, which is how decode and
      // newBuilder carry them into the new value.
      return new ReturnTipLineItem(tip_line_item, source_tip_line_item_id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReturnTipLineItem extends ProtoAdapter<ReturnTipLineItem> {
    public ProtoAdapter_ReturnTipLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnTipLineItem.class, "type.googleapis.com/squareup.client.bills.ReturnTipLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReturnTipLineItem value) {
      int size = 0;
      // A null field adds nothing, so absent fields take no bytes. This sum has to match exactly
      // what encode writes.
      size += TipLineItem.ADAPTER.encodedSizeWithTag(1, value.tip_line_item);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.source_tip_line_item_id_pair);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReturnTipLineItem value) throws IOException {
      TipLineItem.ADAPTER.encodeWithTag(writer, 1, value.tip_line_item);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.source_tip_line_item_id_pair);
      // Unknown bytes are written after the known fields, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReturnTipLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
      // wins, because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tip_line_item(TipLineItem.ADAPTER.decode(reader)); break;
          case 2: builder.source_tip_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Uses the token from beginMessage to close this message and collect the bytes of every tag
      // sent to readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReturnTipLineItem redact(ReturnTipLineItem value) {
      Builder builder = value.newBuilder();
      // Each nested message is passed through its own adapter's redact, and all unknown fields are
      // then dropped.
      if (builder.tip_line_item != null) builder.tip_line_item = TipLineItem.ADAPTER.redact(builder.tip_line_item);
      if (builder.source_tip_line_item_id_pair != null) builder.source_tip_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.source_tip_line_item_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
