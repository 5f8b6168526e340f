/*
 * Carries one stock reading, keyed by unit and variation tokens, with the quantity as decimal
 * text, a State value and the catalog version, and moves it between objects and protobuf bytes.
 * The adapter's decode loop feeds a Builder, whose build call produces the immutable instance.
 * encode and encodedSize walk the same five tags in the same order and must stay in step. Bytes
 * for unrecognized tags, and State numbers without a constant, are kept as unknown fields,
 * compared in equals and re-emitted on encode.
 */
package com.squareup.protos.client;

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

/** A variation's stock at one location (unit), as counted. */
public final class InventoryCount extends AndroidMessage<InventoryCount, InventoryCount.Builder> {
  public static final ProtoAdapter<InventoryCount> ADAPTER = new ProtoAdapter_InventoryCount();

  /**
   * Parceling reuses ADAPTER, so a Parcel holds the same bytes encode would produce.
   */
  public static final Parcelable.Creator<InventoryCount> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String variation_token;

  /**
   * The quantity stays a string end to end and nothing here parses it, so "3.5" and "3.50" compare
   * unequal.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String current_quantity_decimal;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.State#ADAPTER"
  )
  public final State state;

  /**
   * A boxed Long lets an absent version (null) be told apart from 0; only a non-null value is
   * encoded.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long catalog_version;

  public InventoryCount(String unit_token, String variation_token, String current_quantity_decimal, State state, Long catalog_version) {
    this(unit_token, variation_token, current_quantity_decimal, state, catalog_version, ByteString.EMPTY);
  }

  public InventoryCount(String unit_token, String variation_token, String current_quantity_decimal, State state, Long catalog_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.variation_token = variation_token;
    this.current_quantity_decimal = current_quantity_decimal;
    this.state = state;
    this.catalog_version = catalog_version;
  }

  @Override
  public Builder newBuilder() {
    // Copies all five fields and the unknown bytes, so editing a copy and building it keeps data
    // from unrecognized tags.
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.variation_token = variation_token;
    builder.current_quantity_decimal = current_quantity_decimal;
    builder.state = state;
    builder.catalog_version = catalog_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InventoryCount)) return false;
    InventoryCount o = (InventoryCount) other;
    // Starts with the unknown bytes, then compares each field; Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(variation_token, o.variation_token)
        && Internal.equals(current_quantity_decimal, o.current_quantity_decimal)
        && Internal.equals(state, o.state)
        && Internal.equals(catalog_version, o.catalog_version);
  }

  @Override
  public int hashCode() {
    // Computed lazily and stored in the inherited hashCode field; since 0 marks not-computed, a
    // genuine hash of 0 is recalculated on each call. The chain of multiplications by 37 ties the
    // result to field order, so swapping the unit_token and variation_token values generally
    // changes it.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (variation_token != null ? variation_token.hashCode() : 0);
      result = result * 37 + (current_quantity_decimal != null ? current_quantity_decimal.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (catalog_version != null ? catalog_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (variation_token != null) builder.append(", variation_token=").append(variation_token);
    if (current_quantity_decimal != null) builder.append(", current_quantity_decimal=").append(current_quantity_decimal);
    if (state != null) builder.append(", state=").append(state);
    if (catalog_version != null) builder.append(", catalog_version=").append(catalog_version);
    // Each present field adds a leading ", ", which this replace swaps for the class prefix; with
    // no fields set, Math.min(2, 0) replaces nothing and the result is InventoryCount{}.
    return builder.replace(0, Math.min(2, builder.length()), "InventoryCount{").append('}').toString();
  }

  /**
   * Setters return this for chaining and build does not check for missing tokens, so a count with
   * every field null builds and encodes to just its unknown bytes.
   */
  public static final class Builder extends Message.Builder<InventoryCount, Builder> {
    public String unit_token;

    public String variation_token;

    public String current_quantity_decimal;

    public State state;

    public Long catalog_version;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder variation_token(String variation_token) {
      this.variation_token = variation_token;
      return this;
    }

    public Builder current_quantity_decimal(String current_quantity_decimal) {
      this.current_quantity_decimal = current_quantity_decimal;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder catalog_version(Long catalog_version) {
      this.catalog_version = catalog_version;
      return this;
    }

    @Override
    public InventoryCount build() {
      return new InventoryCount(unit_token, variation_token, current_quantity_decimal, state, catalog_version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InventoryCount extends ProtoAdapter<InventoryCount> {
    public ProtoAdapter_InventoryCount() {
      super(FieldEncoding.LENGTH_DELIMITED, InventoryCount.class, "type.googleapis.com/squareup.client.InventoryCount",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InventoryCount value) {
      // Sum of each field's tagged size, 0 for null fields, plus the stored unknown bytes; an
      // enclosing writer uses this as the length prefix, so it must match what encode emits.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.variation_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.current_quantity_decimal)
          + State.ADAPTER.encodedSizeWithTag(4, value.state)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.catalog_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InventoryCount value) throws IOException {
      // State goes through its own adapter as a varint at tag 4; the unknown bytes come last,
      // after the known tags.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variation_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.current_quantity_decimal);
      State.ADAPTER.encodeWithTag(writer, 4, value.state);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.catalog_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InventoryCount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must reach endMessageAndGetUnknownFields after nextTag returns -1, which ends
      // this message and returns the skipped bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.variation_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.current_quantity_decimal(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              // For a number State has no constant for, the enum adapter throws
              // EnumConstantNotFoundException; the catch records that number as an unknown varint
              // under tag 4 and leaves state null, so re-encoding keeps the original number.
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.catalog_version(ProtoAdapter.INT64.decode(reader)); break;
          // Any other tag is skipped and buffered by the reader, then attached by
          // endMessageAndGetUnknownFields after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InventoryCount redact(InventoryCount value) {
      // Only the unknown bytes are cleared; every known field, quantity included, passes through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
