/*
 * Carries a shipping recipient's name and a display-ready address as an immutable Wire proto2
 * message that Android can also parcel. Instances come from the constructors, from Builder.build,
 * or from ADAPTER.decode, which fills a Builder tag by tag. newBuilder copies an instance back
 * into a Builder so it can be changed. ADAPTER is the one codec for the type: encodedSize must
 * count exactly what encode writes, and tags this code does not know are kept in unknownFields and
 * written back after the known fields.
 */
package com.squareup.protos.client.invoice;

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

/**
 * Where an invoice's goods are shipped: the recipient's name and the address formatted for display.
 */
public final class ShippingAddress extends AndroidMessage<ShippingAddress, ShippingAddress.Builder> {
  /**
   * Declared before CREATOR on purpose: static fields initialize top to bottom and CREATOR reads
   * ADAPTER, so swapping the two would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<ShippingAddress> ADAPTER = new ProtoAdapter_ShippingAddress();

  public static final Parcelable.Creator<ShippingAddress> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String formatted_address;

  public ShippingAddress(String name, String formatted_address) {
    this(name, formatted_address, ByteString.EMPTY);
  }

  public ShippingAddress(String name, String formatted_address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.formatted_address = formatted_address;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.formatted_address = formatted_address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShippingAddress)) return false;
    ShippingAddress o = (ShippingAddress) other;
    // Unknown fields count toward equality, so two addresses with the same name and
    // formatted_address still differ if only one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(formatted_address, o.formatted_address);
  }

  @Override
  public int hashCode() {
    // The superclass field caches the result, with 0 meaning not yet computed; a hash that really
    // comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (formatted_address != null ? formatted_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (formatted_address != null) builder.append(", formatted_address=").append(formatted_address);
    // Each present field is appended behind a ", " separator, and replacing the first two
    // characters turns that first separator into the prefix; with both fields null the builder is
    // empty, so the result is ShippingAddress{}.
    return builder.replace(0, 2, "ShippingAddress{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShippingAddress, Builder> {
    public String name;

    public String formatted_address;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder formatted_address(String formatted_address) {
      this.formatted_address = formatted_address;
      return this;
    }

    @Override
    public ShippingAddress build() {
      return new ShippingAddress(name, formatted_address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShippingAddress extends ProtoAdapter<ShippingAddress> {
    public ProtoAdapter_ShippingAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, ShippingAddress.class,
          "type.googleapis.com/squareup.client.invoice.ShippingAddress", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ShippingAddress value) {
      int size = 0;
      // Worked size: name "Ann" costs one key byte, one length byte and three UTF-8 bytes, 5 in
      // all; a null formatted_address adds 0, and the raw unknown bytes are added last.
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.formatted_address);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShippingAddress value) throws IOException {
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.formatted_address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShippingAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once this message's bytes are used up; if a tag appears twice, the later
      // setter call overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(com.squareup.wire.ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.formatted_address(com.squareup.wire.ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ShippingAddress redact(ShippingAddress value) {
      // Both strings are kept as they are; redaction here only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
