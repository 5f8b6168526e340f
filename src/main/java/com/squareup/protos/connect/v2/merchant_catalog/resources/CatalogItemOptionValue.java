/*
 * Carries one option value as an immutable protobuf message with two strings, item_option_id and
 * name, and an optional int32 ordinal; each is null when unset. During decode a Builder collects
 * the fields one tag at a time, and build hands them, with the gathered unknown bytes, to the
 * four-argument constructor. newBuilder reverses that for edits. encodedSize and encode must treat
 * tags 1 to 3 in the same way and append the unknown bytes last.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A value of an item option, such as "Small" for a size option.
 */
public final class CatalogItemOptionValue extends AndroidMessage<CatalogItemOptionValue, CatalogItemOptionValue.Builder> {
  public static final ProtoAdapter<CatalogItemOptionValue> ADAPTER = new ProtoAdapter_CatalogItemOptionValue();

  public static final Parcelable.Creator<CatalogItemOptionValue> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * A boxed Integer, so an absent ordinal (null) stays distinct from an explicit 0; under int32
   * encoding, a negative ordinal takes ten varint bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  public CatalogItemOptionValue(String item_option_id, String name, Integer ordinal) {
    this(item_option_id, name, ordinal, ByteString.EMPTY);
  }

  /**
   * build and decode both land here with the unknown bytes they collected; the three-argument
   * constructor passes ByteString.EMPTY instead.
   */
  public CatalogItemOptionValue(String item_option_id, String name, Integer ordinal, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_option_id = item_option_id;
    this.name = name;
    this.ordinal = ordinal;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_option_id = item_option_id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemOptionValue)) return false;
    CatalogItemOptionValue o = (CatalogItemOptionValue) other;
    // Integer equality compares values, so two separately boxed ordinals of 300 still match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_option_id, o.item_option_id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_option_id != null ? item_option_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      // Integer.hashCode is the value itself, so ordinal 5 adds 5 at this step; a null ordinal
      // adds 0, the same as ordinal 0.
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_option_id != null) builder.append(", item_option_id=").append(Internal.sanitize(item_option_id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    // With only ordinal 2 set, the output is CatalogItemOptionValue{ordinal=2}.
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    return builder.replace(0, 2, "CatalogItemOptionValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOptionValue, Builder> {
    public String item_option_id;

    public String name;

    public Integer ordinal;

    public Builder() {
    }

    public Builder item_option_id(String item_option_id) {
      this.item_option_id = item_option_id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Passing null clears the ordinal. decode calls this once per tag 3 entry with the value INT32
     * read, and the last call wins.
     */
    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    @Override
    public CatalogItemOptionValue build() {
      return new CatalogItemOptionValue(item_option_id, name, ordinal, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOptionValue extends ProtoAdapter<CatalogItemOptionValue> {
    public ProtoAdapter_CatalogItemOptionValue() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOptionValue.class);
    }

    @Override
    public int encodedSize(CatalogItemOptionValue value) {
      // The INT32 size depends on the value: ordinal 1 takes one tag byte and one value byte,
      // while any negative ordinal takes one tag byte and ten value bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_option_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ordinal)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOptionValue value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_option_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ordinal);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOptionValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.item_option_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // A tag 3 entry decodes as a varint int32; a repeated tag 3 replaces the earlier ordinal
          // rather than adding to it.
          case 3: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItemOptionValue redact(CatalogItemOptionValue value) {
      Builder builder = value.newBuilder();
      // No field here is redacted, so redact returns the same three values with the unknown fields
      // removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
