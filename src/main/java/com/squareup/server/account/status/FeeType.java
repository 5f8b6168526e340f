/*
 * Represents one fee type record as an immutable Wire protobuf message with six optional, nullable
 * fields: id, name, calculation phase, default flag, percentage and inclusion type. The nested
 * Builder collects values and build() creates a message, while newBuilder() copies a message back
 * into a fresh builder. The private adapter writes the fields in tag order 1 to 6 and then the
 * preserved unknown fields. On decode it keeps unrecognized tags and unrecognized enum numbers as
 * unknown fields, so they survive a round trip. populateDefaults and overlay return this when
 * nothing changes and otherwise build a changed copy.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.api.items.Fee;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class FeeType extends AndroidMessage<FeeType, FeeType.Builder> implements PopulatesDefaults<FeeType>, OverlaysMessage<FeeType> {
  /**
   * ADAPTER must be initialized before CREATOR below, which passes it to newCreator; static
   * initializers run top to bottom, so moving this line lower would hand newCreator a null
   * adapter.
   */
  public static final ProtoAdapter<FeeType> ADAPTER = new ProtoAdapter_FeeType();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<FeeType> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_CALCULATION_PHASE = 0;

  public static final Boolean DEFAULT_IS_DEFAULT = false;

  public static final Double DEFAULT_PERCENTAGE = 0D;

  public static final Fee.InclusionType DEFAULT_INCLUSION_TYPE = Fee.InclusionType.ADDITIVE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer calculation_phase;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_default;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double percentage;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.Fee$InclusionType#ADAPTER"
  )
  public final Fee.InclusionType inclusion_type;

  /**
   * Starts with no unknown fields, so a message built this way re-emits nothing extra when
   * encoded.
   */
  public FeeType(String id, String name, Integer calculation_phase, Boolean is_default, Double percentage, Fee.InclusionType inclusion_type) {
    this(id, name, calculation_phase, is_default, percentage, inclusion_type, ByteString.EMPTY);
  }

  /**
   * Stores the given references with no null checks; unknownFields goes to the superclass and is
   * appended again by the adapter's encode.
   */
  public FeeType(String id, String name, Integer calculation_phase, Boolean is_default, Double percentage, Fee.InclusionType inclusion_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.calculation_phase = calculation_phase;
    this.is_default = is_default;
    this.percentage = percentage;
    this.inclusion_type = inclusion_type;
  }

  /**
   * Copies every field and the unknown fields, so building an untouched builder yields an equal
   * message; populateDefaults and overlay rely on this so that only the fields they set differ.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.calculation_phase = calculation_phase;
    builder.is_default = is_default;
    builder.percentage = percentage;
    builder.inclusion_type = inclusion_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeeType)) return false;
    FeeType o = (FeeType) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(is_default, o.is_default)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(inclusion_type, o.inclusion_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. With
    // all six fields null, each step multiplies by 37 and adds 0, giving
    // unknownFields().hashCode() times 37 to the sixth power.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (is_default != null ? is_default.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (inclusion_type != null ? inclusion_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the prefix. Only name "Tax" set gives "FeeType{name=Tax}"; with nothing set
    // the buffer is empty and the result is "FeeType{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (is_default != null) builder.append(", is_default=").append(is_default);
    if (percentage != null) builder.append(", percentage=").append(percentage);
    if (inclusion_type != null) builder.append(", inclusion_type=").append(inclusion_type);
    return builder.replace(0, 2, "FeeType{").append('}').toString();
  }

  /**
   * Fills only calculation_phase, is_default and percentage, with 0, false and 0.0; id, name and
   * inclusion_type stay null when absent. When all three are already set, the same instance is
   * returned, which lets FeeTypesProto detect an unchanged list by identity.
   */
  @Override public FeeType populateDefaults() {
    Builder builder = null;
    if (calculation_phase == null) {
      builder = requireBuilder(builder).calculation_phase(DEFAULT_CALCULATION_PHASE);
    }
    if (is_default == null) {
      builder = requireBuilder(builder).is_default(DEFAULT_IS_DEFAULT);
    }
    if (percentage == null) {
      builder = requireBuilder(builder).percentage(DEFAULT_PERCENTAGE);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Values set in o win and null values in o keep this message's value; o's unknown fields are not
   * copied, while this one's are kept through newBuilder. For example, this {name=A,
   * percentage=5.0} overlaid with {percentage=7.5} gives {name=A, percentage=7.5}. o must not be
   * null.
   */
  @Override public FeeType overlay(FeeType o) {
    Builder builder = null;
    if (o.id != null) builder = requireBuilder(builder).id(o.id);
    if (o.name != null) builder = requireBuilder(builder).name(o.name);
    if (o.calculation_phase != null) builder = requireBuilder(builder).calculation_phase(o.calculation_phase);
    if (o.is_default != null) builder = requireBuilder(builder).is_default(o.is_default);
    if (o.percentage != null) builder = requireBuilder(builder).percentage(o.percentage);
    if (o.inclusion_type != null) builder = requireBuilder(builder).inclusion_type(o.inclusion_type);
    return builder == null ? this : builder.build();
  }

  /**
   * The builder is created only on the first change and then reused, so no copy is made when
   * nothing differs.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Builder fields are public and mutable and build() performs no validation, so any mix of null
   * fields is accepted.
   */
  public static final class Builder extends Message.Builder<FeeType, Builder> {
    public String id;

    public String name;

    public Integer calculation_phase;

    public Boolean is_default;

    public Double percentage;

    public Fee.InclusionType inclusion_type;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder calculation_phase(Integer calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder is_default(Boolean is_default) {
      this.is_default = is_default;
      return this;
    }

    public Builder percentage(Double percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder inclusion_type(Fee.InclusionType inclusion_type) {
      this.inclusion_type = inclusion_type;
      return this;
    }

    @Override
    public FeeType build() {
      return new FeeType(id, name, calculation_phase, is_default, percentage, inclusion_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FeeType extends ProtoAdapter<FeeType> {
    public ProtoAdapter_FeeType() {
      super(FieldEncoding.LENGTH_DELIMITED, FeeType.class);
    }

    /**
     * Must agree exactly with encode below; a null field contributes zero bytes here and is not
     * written there.
     */
    @Override
    public int encodedSize(FeeType value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.calculation_phase)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_default)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.percentage)
          + Fee.InclusionType.ADAPTER.encodedSizeWithTag(6, value.inclusion_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeeType value) throws IOException {
      // Fields are written in ascending tag order, and unknown fields are appended as raw bytes
      // after them, so re-encoding a decoded message places those bytes after all known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.calculation_phase);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_default);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.percentage);
      Fee.InclusionType.ADAPTER.encodeWithTag(writer, 6, value.inclusion_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeeType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag repeated on the wire overwrites the
      // earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.calculation_phase(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.is_default(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.percentage(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: {
            try {
              builder.inclusion_type(Fee.InclusionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The skipped field is retained by the reader and collected by
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FeeType redact(FeeType value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
