/*
 * Holds an address as three optional protobuf fields: a country, a main AddressEntry and a
 * verification value, each written through its own type's adapter. Decoding builds through
 * Builder, keeps unknown tags, and turns a country number the enum lacks into an unknown field.
 * Redacting walks down into the nested values, so Address, AddressEntry and AddressDetails each
 * shed their unknown fields in turn.
 */
package com.squareup.protos.common.address;

import android.os.Parcelable;

import com.squareup.protos.common.countries.Country;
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
 * An address as the address service reads and checks it: its country, its main entry and, in a
 * checked address, how far it was verified.
 */
public final class Address extends AndroidMessage<Address, Address.Builder> {
  public static final ProtoAdapter<Address> ADAPTER = new ProtoAdapter_Address();

  public static final Parcelable.Creator<Address> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final Country country;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.address.AddressEntry#ADAPTER"
  )
  public final AddressEntry main;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.address.Verification#ADAPTER"
  )
  public final Verification verification;

  public Address(Country country, AddressEntry main, Verification verification) {
    this(country, main, verification, ByteString.EMPTY);
  }

  public Address(Country country, AddressEntry main, Verification verification,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country = country;
    this.main = main;
    this.verification = verification;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.country = country;
    builder.main = main;
    builder.verification = verification;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Address)) return false;
    Address o = (Address) other;
    // All three fields and the unknown fields must match, and the main entry compares through
    // AddressEntry.equals, which also counts its own unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country, o.country)
        && Internal.equals(main, o.main)
        && Internal.equals(verification, o.verification);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited field after first use; the fields are final, so the
    // cached value stays correct, though a computed 0 is redone on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (main != null ? main.hashCode() : 0);
      result = result * 37 + (verification != null ? verification.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (country != null) builder.append(", country=").append(country);
    if (main != null) builder.append(", main=").append(main);
    if (verification != null) builder.append(", verification=").append(verification);
    // Only present fields print, and nested values print through their own toString; with no field
    // set the result is "Address{}".
    return builder.replace(0, 2, "Address{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Address, Builder> {
    public Country country;

    public AddressEntry main;

    public Verification verification;

    public Builder() {
    }

    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    public Builder main(AddressEntry main) {
      this.main = main;
      return this;
    }

    public Builder verification(Verification verification) {
      this.verification = verification;
      return this;
    }

    @Override
    public Address build() {
      return new Address(country, main, verification, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Address extends ProtoAdapter<Address> {
    public ProtoAdapter_Address() {
      super(FieldEncoding.LENGTH_DELIMITED, Address.class,
          "type.googleapis.com/squareup.common.address.Address", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Address value) {
      int size = 0;
      // Each absent field adds 0 bytes, and the sum must match what encode writes because a parent
      // uses it as this message's length prefix.
      size += Country.ADAPTER.encodedSizeWithTag(1, value.country);
      size += AddressEntry.ADAPTER.encodedSizeWithTag(2, value.main);
      size += Verification.ADAPTER.encodedSizeWithTag(3, value.verification);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Address value) throws IOException {
      // Fields go out in tag order, followed by the kept unknown bytes, so after a re-encode
      // unknown fields come last.
      Country.ADAPTER.encodeWithTag(writer, 1, value.country);
      AddressEntry.ADAPTER.encodeWithTag(writer, 2, value.main);
      Verification.ADAPTER.encodeWithTag(writer, 3, value.verification);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Address decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Country decodes like an enum. A number the enum lacks throws, and the catch stores
              // it as an unknown tag-1 varint, so re-encoding writes it back while country stays
              // null.
              builder.country(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If tag 2 or tag 3 appears twice, the later value replaces the earlier one rather than
          // merging with it.
          case 2: builder.main(AddressEntry.ADAPTER.decode(reader)); break;
          case 3: builder.verification(Verification.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Address redact(Address value) {
      Builder builder = value.newBuilder();
      // The null checks keep absent fields absent. A present main is redacted by AddressEntry's
      // adapter, which in turn redacts its nested details.
      if (builder.main != null) {
        builder.main = AddressEntry.ADAPTER.redact(builder.main);
      }
      if (builder.verification != null) {
        builder.verification = Verification.ADAPTER.redact(builder.verification);
      }
      // Country is kept as is, and only this level's unknown fields are cleared here.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
