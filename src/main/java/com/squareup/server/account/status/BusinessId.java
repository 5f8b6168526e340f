/*
 * Describes a business identifier as a Wire message with three optional fields: a name string at
 * tag 1, a BusinessIdType at tag 2 and a value string at tag 3, plus raw unknown fields. ADAPTER
 * decodes through Builder and encodes the fields in tag order followed by the unknown bytes, and
 * CREATOR reuses it for parcels. populateDefaults and overlay both copy the instance into a
 * Builder only when something changes, so callers get the same instance back when there is nothing
 * to do.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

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

public final class BusinessId extends AndroidMessage<BusinessId, BusinessId.Builder> implements PopulatesDefaults<BusinessId>, OverlaysMessage<BusinessId> {
  public static final ProtoAdapter<BusinessId> ADAPTER = new ProtoAdapter_BusinessId();

  public static final Parcelable.Creator<BusinessId> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for name; populateDefaults does not fill it in, so a missing name stays null.
   */
  public static final String DEFAULT_NAME = "";

  /**
   * SIRET, wire number 0, is the enum default and the only default that populateDefaults fills in.
   */
  public static final BusinessIdType DEFAULT_TYPE = BusinessIdType.SIRET;

  /**
   * The value of this ID
   */
  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.BusinessIdType#ADAPTER"
  )
  public final BusinessIdType type;

  /**
   * The value of this ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public BusinessId(String name, BusinessIdType type, String value) {
    this(name, type, value, ByteString.EMPTY);
  }

  public BusinessId(String name, BusinessIdType type, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.type = type;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.type = type;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessId)) return false;
    BusinessId o = (BusinessId) other;
    // All three fields and the unknown bytes must match; null matches only null for each field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(type, o.type)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // Fields fold in declaration order with factor 37, with null counting as 0, so swapping the
    // strings in name and value changes the hash. The result is cached in the inherited hashCode
    // field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (type != null) builder.append(", type=").append(type);
    if (value != null) builder.append(", value=").append(value);
    // Only non-null fields appear, e.g. name "x" and type NAF with value null give
    // "BusinessId{name=x, type=NAF}".
    return builder.replace(0, 2, "BusinessId{").append('}').toString();
  }

  @Override
  public BusinessId populateDefaults() {
    // Only type gets a default: a message with a null type becomes a new one with SIRET, while
    // name and value stay as they are, null included. A message whose type is already set is
    // returned unchanged.
    Builder builder = null;
    if (type == null) {
      builder = requireBuilder(builder).type(DEFAULT_TYPE);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public BusinessId overlay(BusinessId source) {
    // Each non-null source field replaces the current one, and all three share one lazily made
    // builder, so at most one copy is made. For example, {name=A, type=NAF} overlaid with
    // {value=V} gives {name=A, type=NAF, value=V}, while an empty source returns this.
    Builder builder = null;
    if (source.name != null) {
      builder = requireBuilder(builder)
          .name(source.name);
    }
    if (source.type != null) {
      builder = requireBuilder(builder)
          .type(source.type);
    }
    if (source.value != null) {
      builder = requireBuilder(builder)
          .value(source.value);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<BusinessId, Builder> {
    public String name;

    public BusinessIdType type;

    public String value;

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(BusinessIdType type) {
      this.type = type;
      return this;
    }

    /**
     * The value of this ID
     */
    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public BusinessId build() {
      return new BusinessId(name, type, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BusinessId extends ProtoAdapter<BusinessId> {
    public ProtoAdapter_BusinessId() {
      super(FieldEncoding.LENGTH_DELIMITED, BusinessId.class);
    }

    @Override
    public int encodedSize(BusinessId value) {
      // Null fields add 0 bytes, so the size counts only the fields that are set plus the unknown
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + BusinessIdType.ADAPTER.encodedSizeWithTag(2, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BusinessId value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      // The enum goes out as a varint of its getValue() number under tag 2.
      BusinessIdType.ADAPTER.encodeWithTag(writer, 2, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BusinessId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // When the wire number has no matching constant, the enum adapter throws. The number is
          // then kept as an unknown varint under tag 2 and type stays null, so re-encoding writes
          // it back; a wire value of 9, for example, leaves type null and 9 in the unknown fields.
          case 2: {
            try {
              builder.type(BusinessIdType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // This closes the message opened by beginMessage and adds the unknown fields buffered by the
      // default branch and by the enum fallback.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BusinessId redact(BusinessId value) {
      Builder builder = value.newBuilder();
      // Redaction clears only the unknown fields, which also drops an unrecognised type number
      // saved there by decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
