/*
 * Wire message carrying a first and last name, a GlobalAddress and a Phone for a shipping
 * destination to be checked, with its binary adapter, Builder and Parcelable creator. All four
 * fields are optional and stored exactly as given. Decoding fills a Builder from tags 1 to 4,
 * keeps any other tag as unknown data, and encode writes that data back after the known fields.
 * newBuilder loads the fields and unknown fields into a Builder, so a changed message comes from a
 * setter and build. redact passes the address and phone to their own adapters and leaves the two
 * names as they are.
 */
package com.squareup.protos.client.solidshop;

import android.os.Parcelable;

import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.location.Phone;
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
 * Asks the shop to check an address that a reader is to be shipped to.
 */
public final class VerifyShippingAddressRequest extends AndroidMessage<VerifyShippingAddressRequest, VerifyShippingAddressRequest.Builder> {
  public static final ProtoAdapter<VerifyShippingAddressRequest> ADAPTER = new ProtoAdapter_VerifyShippingAddressRequest();

  /**
   * Kept after ADAPTER because static fields initialise in textual order and newCreator needs the
   * adapter already set.
   */
  public static final Parcelable.Creator<VerifyShippingAddressRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final GlobalAddress shipping_address;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.location.Phone#ADAPTER"
  )
  public final Phone phone;

  public VerifyShippingAddressRequest(String first_name, String last_name,
      GlobalAddress shipping_address, Phone phone) {
    this(first_name, last_name, shipping_address, phone, ByteString.EMPTY);
  }

  public VerifyShippingAddressRequest(String first_name, String last_name,
      GlobalAddress shipping_address, Phone phone, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.first_name = first_name;
    this.last_name = last_name;
    this.shipping_address = shipping_address;
    this.phone = phone;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.shipping_address = shipping_address;
    builder.phone = phone;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyShippingAddressRequest)) return false;
    VerifyShippingAddressRequest o = (VerifyShippingAddressRequest) other;
    // Unknown fields are compared first, so two requests with equal names, address and phone still
    // differ if their retained unknown data differs.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(shipping_address, o.shipping_address)
        && Internal.equals(phone, o.phone);
  }

  @Override
  public int hashCode() {
    // Folds the unknown-field hash and then each field as result * 37 + field hash, with 0 for
    // null; with unknown hash h, first-name hash f and nothing else set, the result is (h * 37 +
    // f) * 37 * 37 * 37, cached in hashCode with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Names pass through Internal.sanitize, while the address and phone append their own toString.
    if (first_name != null) builder.append(", first_name=").append(Internal.sanitize(first_name));
    if (last_name != null) builder.append(", last_name=").append(Internal.sanitize(last_name));
    if (shipping_address != null) builder.append(", shipping_address=").append(shipping_address);
    if (phone != null) builder.append(", phone=").append(phone);
    // replace(0, 2, ...) turns the leading ", " into the class name; with no field set the result
    // is VerifyShippingAddressRequest{}.
    return builder.replace(0, 2, "VerifyShippingAddressRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VerifyShippingAddressRequest, Builder> {
    public String first_name;

    public String last_name;

    public GlobalAddress shipping_address;

    public Phone phone;

    public Builder() {
    }

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    public Builder shipping_address(GlobalAddress shipping_address) {
      this.shipping_address = shipping_address;
      return this;
    }

    public Builder phone(Phone phone) {
      this.phone = phone;
      return this;
    }

    @Override
    public VerifyShippingAddressRequest build() {
      // The Builder's own unknown fields go into the message, so those copied by newBuilder or
      // collected during decode are kept.
      return new VerifyShippingAddressRequest(first_name, last_name, shipping_address, phone,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VerifyShippingAddressRequest extends ProtoAdapter<VerifyShippingAddressRequest> {
    public ProtoAdapter_VerifyShippingAddressRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, VerifyShippingAddressRequest.class,
          "type.googleapis.com/squareup.client.solidshop.VerifyShippingAddressRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VerifyShippingAddressRequest value) {
      // Must total the same fields encode writes, plus the unknown bytes, so the written length
      // agrees with the declared one.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.first_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_name);
      size += GlobalAddress.ADAPTER.encodedSizeWithTag(3, value.shipping_address);
      size += Phone.ADAPTER.encodedSizeWithTag(4, value.phone);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyShippingAddressRequest value) throws IOException {
      // Writes tags 1 to 4 in order and then the retained unknown fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_name);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 3, value.shipping_address);
      Phone.ADAPTER.encodeWithTag(writer, 4, value.phone);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyShippingAddressRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; tags other than 1 to 4 are skipped and returned by
      // endMessageAndGetUnknownFields after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.shipping_address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 4: builder.phone(Phone.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VerifyShippingAddressRequest redact(VerifyShippingAddressRequest value) {
      Builder builder = value.newBuilder();
      // Only the address and phone are redacted, each by its own adapter, and the null checks skip
      // an absent field; first_name and last_name stay unchanged.
      if (builder.shipping_address != null) {
        builder.shipping_address = GlobalAddress.ADAPTER.redact(builder.shipping_address);
      }
      if (builder.phone != null) {
        builder.phone = Phone.ADAPTER.redact(builder.phone);
      }
      // Unknown fields are dropped last, after the nested redaction, so the result holds only the
      // known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
