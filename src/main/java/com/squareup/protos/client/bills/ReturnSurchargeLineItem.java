/*
 * Pairs a surcharge line item with the id pair of another surcharge line item, as an immutable
 * Wire protobuf message that can also be passed through an Android Parcel. Builder and newBuilder
 * move both fields in and out, along with any unknown fields. The private adapter writes the two
 * nested messages under tags 1 and 2, keeps unrecognised tags as unknown fields so they are
 * written again, and redacts by running each nested message through its own adapter.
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

/** A surcharge given back, and the surcharge of the sale it came from. */
public final class ReturnSurchargeLineItem extends AndroidMessage<ReturnSurchargeLineItem, ReturnSurchargeLineItem.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order and CREATOR is built
   * from this adapter.
   */
  public static final ProtoAdapter<ReturnSurchargeLineItem> ADAPTER = new ProtoAdapter_ReturnSurchargeLineItem();

  public static final Parcelable.Creator<ReturnSurchargeLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem#ADAPTER"
  )
  public final SurchargeLineItem surcharge_line_item;

  /**
   * Refers to the other line item only by its id pair. Nothing in this class checks that it
   * matches, or differs from, surcharge_line_item.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair source_surcharge_line_item_id_pair;

  public ReturnSurchargeLineItem(SurchargeLineItem surcharge_line_item, com.squareup.protos.client.IdPair source_surcharge_line_item_id_pair) {
    // Passes ByteString.EMPTY, so the item starts with no unknown fields.
    this(surcharge_line_item, source_surcharge_line_item_id_pair, ByteString.EMPTY);
  }

  public ReturnSurchargeLineItem(SurchargeLineItem surcharge_line_item, com.squareup.protos.client.IdPair source_surcharge_line_item_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.surcharge_line_item = surcharge_line_item;
    this.source_surcharge_line_item_id_pair = source_surcharge_line_item_id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.surcharge_line_item = surcharge_line_item;
    builder.source_surcharge_line_item_id_pair = source_surcharge_line_item_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReturnSurchargeLineItem)) return false;
    ReturnSurchargeLineItem o = (ReturnSurchargeLineItem) other;
    // Unknown fields take part in equality, and each nested message is compared with its own
    // equals, a null matching only null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(surcharge_line_item, o.surcharge_line_item)
        && Internal.equals(source_surcharge_line_item_id_pair, o.source_surcharge_line_item_id_pair);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (surcharge_line_item != null ? surcharge_line_item.hashCode() : 0);
      // Same fold as the other fields: result * 37 plus the hash, with a null id pair adding 0.
      result = result * 37 + (source_surcharge_line_item_id_pair != null ? source_surcharge_line_item_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (surcharge_line_item != null) builder.append(", surcharge_line_item=").append(surcharge_line_item);
    if (source_surcharge_line_item_id_pair != null) builder.append(", source_surcharge_line_item_id_pair=").append(source_surcharge_line_item_id_pair);
    // With both fields null the result is "ReturnSurchargeLineItem{}", because Math.min(2, 0)
    // replaces nothing.
    return builder.replace(0, Math.min(2, builder.length()), "ReturnSurchargeLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReturnSurchargeLineItem, Builder> {
    public SurchargeLineItem surcharge_line_item;

    public com.squareup.protos.client.IdPair source_surcharge_line_item_id_pair;

    public Builder() {
    }

    /**
     * Setters do no checks and return the builder for chaining; build() accepts either field still
     * null.
     */
    public Builder surcharge_line_item(SurchargeLineItem surcharge_line_item) {
      this.surcharge_line_item = surcharge_line_item;
      return this;
    }

    public Builder source_surcharge_line_item_id_pair(com.squareup.protos.client.IdPair source_surcharge_line_item_id_pair) {
      this.source_surcharge_line_item_id_pair = source_surcharge_line_item_id_pair;
      return this;
    }

    @Override
    public ReturnSurchargeLineItem build() {
      return new ReturnSurchargeLineItem(surcharge_line_item, source_surcharge_line_item_id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReturnSurchargeLineItem extends ProtoAdapter<ReturnSurchargeLineItem> {
    public ProtoAdapter_ReturnSurchargeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnSurchargeLineItem.class, "type.googleapis.com/squareup.client.bills.ReturnSurchargeLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReturnSurchargeLineItem value) {
      int size = 0;
      // Each nested message counts as its key, its length prefix and its body, and a null one adds
      // nothing, matching what encode writes.
      size += SurchargeLineItem.ADAPTER.encodedSizeWithTag(1, value.surcharge_line_item);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.source_surcharge_line_item_id_pair);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReturnSurchargeLineItem value) throws IOException {
      // Writes tag 1 and then tag 2, skipping nulls, and then appends the kept unknown bytes
      // unchanged.
      SurchargeLineItem.ADAPTER.encodeWithTag(writer, 1, value.surcharge_line_item);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.source_surcharge_line_item_id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReturnSurchargeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this loop to endMessageAndGetUnknownFields, which closes the message and
      // returns the tags skipped below.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // SurchargeLineItem.ADAPTER reads the nested bytes. If tag 1 or tag 2 repeats, the
          // setter replaces the earlier value rather than merging.
          case 1: builder.surcharge_line_item(SurchargeLineItem.ADAPTER.decode(reader)); break;
          case 2: builder.source_surcharge_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          // Any other tag is read and kept by the reader, to be added back as unknown fields after
          // the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReturnSurchargeLineItem redact(ReturnSurchargeLineItem value) {
      Builder builder = value.newBuilder();
      // Both nested messages go through their adapters' redact; unknown fields are the only other
      // content here, and they are cleared next.
      if (builder.surcharge_line_item != null) builder.surcharge_line_item = SurchargeLineItem.ADAPTER.redact(builder.surcharge_line_item);
      if (builder.source_surcharge_line_item_id_pair != null) builder.source_surcharge_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.source_surcharge_line_item_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
