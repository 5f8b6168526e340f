/*
 * Carries an optional device type under tag 1. The type is an enum whose only constant is WEB,
 * with wire value 1. The nested Type enum maps wire integers to constants and back, and its
 * EnumAdapter is what the message adapter uses to read and write the field. When decoding meets an
 * integer the enum does not know, it keeps that value as an unknown field, so re-encoding writes
 * it back out rather than losing it.
 */
package com.squareup.protos.multipass.service;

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
import okio.ByteString;


public final class DeviceDetails extends Message<DeviceDetails, DeviceDetails.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<DeviceDetails> ADAPTER = new ProtoAdapter_DeviceDetails();

  /**
   * Null when tag 1 was absent, or when it carried a value with no matching constant.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.DeviceDetails$Type#ADAPTER"
  )
  public final DeviceDetails.Type type;

  public DeviceDetails(DeviceDetails.Type type) {
    this(type, ByteString.EMPTY);
  }

  public DeviceDetails(DeviceDetails.Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceDetails)) return false;
    DeviceDetails o = (DeviceDetails) other;
    // Two messages match only if their unknown bytes also match. A message that kept an
    // unrecognized enum value there is not equal to one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum constants hash by identity, which is stable within one process. Only then is the hash
      // cached in Message's field.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null type prints as DeviceDetails{}. Otherwise the constant's name follows type=.
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "DeviceDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeviceDetails, Builder> {
    public DeviceDetails.Type type;

    public Builder() {
    }

    public Builder type(DeviceDetails.Type type) {
      this.type = type;
      return this;
    }

    @Override
    public DeviceDetails build() {
      return new DeviceDetails(type, super.buildUnknownFields());
    }
  }

  /**
   * Each constant stores its wire value, and getValue returns it for encoding.
   */
  public enum Type implements WireEnum {
    WEB(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Only 1 maps to a constant. Any other integer, including 0, yields null, which EnumAdapter
      // turns into EnumConstantNotFoundException during decoding.
      switch (value) {
        case 1: return WEB;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        // Lookups are delegated to Type.fromValue. A new constant therefore needs both the enum
        // entry and its case there.
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_DeviceDetails extends ProtoAdapter<DeviceDetails> {
    public ProtoAdapter_DeviceDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceDetails.class, "type.googleapis.com/squareup.multipass.service.DeviceDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeviceDetails value) {
      // A null type adds no bytes. Otherwise the size is the tag plus the varint of getValue().
      return DeviceDetails.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceDetails value) throws IOException {
      DeviceDetails.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Decoding the enum can fail for unrecognized integers. The catch below keeps the loop
            // going instead of rejecting the whole message.
            try {
              builder.type(DeviceDetails.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For example, a wire value of 5 leaves type null and records tag 1 as varint 5
              // among the unknown fields, which encode then writes back after the known field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeviceDetails redact(DeviceDetails value) {
      // Keeps type and drops only unknown fields, including any unrecognized enum value saved
      // during decoding.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
