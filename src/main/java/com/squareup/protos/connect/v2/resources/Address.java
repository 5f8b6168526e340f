/*
 * Holds a postal address as an immutable Wire message of ten optional fields. A mutable Builder
 * makes and copies instances, and a private ProtoAdapter turns them to and from the protobuf wire
 * format. Decoding reads tags into a Builder and calls build(); encoding writes each non-null
 * field in tag order, then the preserved unknown bytes. newBuilder() and build() carry unknown
 * fields across, so a decode-modify-encode round trip keeps fields this class does not know. The
 * hash is cached after first use, and Parcel support reuses the same adapter through CREATOR.
 */
package com.squareup.protos.connect.v2.resources;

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
 * A postal address as the public API gives it.
 */
public final class Address extends AndroidMessage<Address, Address.Builder> {
  /**
   * One adapter serves encoding, decoding, the superclass constructor call and CREATOR, so it must
   * be initialized before CREATOR below.
   */
  public static final ProtoAdapter<Address> ADAPTER = new ProtoAdapter_Address();

  /**
   * Java runs static initializers in textual order, so ADAPTER has to be declared above this line;
   * if it were moved below, newCreator would receive null.
   */
  public static final Parcelable.Creator<Address> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers 1 to 10 in these annotations must match the literal tags used in
   * ProtoAdapter_Address. Every field may be null, and null means the field is absent on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_1;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_2;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_3;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locality;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_1;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postal_code;

  /**
   * Tag 8 is an enum written as a varint. A number Country doesn't know is not stored here; decode
   * keeps it among the unknown fields instead.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.resources.Country#ADAPTER"
  )
  public final Country country;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_name;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  public Address(String address_line_1, String address_line_2, String address_line_3,
      String locality, String sublocality, String administrative_district_level_1,
      String postal_code, Country country, String first_name, String last_name) {
    // For callers with no unknown fields; it delegates with ByteString.EMPTY.
    this(address_line_1, address_line_2, address_line_3, locality, sublocality,
        administrative_district_level_1, postal_code, country, first_name, last_name,
        ByteString.EMPTY);
  }

  public Address(String address_line_1, String address_line_2, String address_line_3,
      String locality, String sublocality, String administrative_district_level_1,
      String postal_code, Country country, String first_name, String last_name,
      ByteString unknownFields) {
    // Passing ADAPTER to the superclass ties this message's serialization and unknown-field
    // storage to the adapter below.
    super(ADAPTER, unknownFields);
    this.address_line_1 = address_line_1;
    this.address_line_2 = address_line_2;
    this.address_line_3 = address_line_3;
    this.locality = locality;
    this.sublocality = sublocality;
    this.administrative_district_level_1 = administrative_district_level_1;
    this.postal_code = postal_code;
    this.country = country;
    this.first_name = first_name;
    this.last_name = last_name;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so calling build() on the result without changes
    // yields an Address equal to this one.
    Builder builder = new Builder();
    builder.address_line_1 = address_line_1;
    builder.address_line_2 = address_line_2;
    builder.address_line_3 = address_line_3;
    builder.locality = locality;
    builder.sublocality = sublocality;
    builder.administrative_district_level_1 = administrative_district_level_1;
    builder.postal_code = postal_code;
    builder.country = country;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Address)) return false;
    Address o = (Address) other;
    // Unknown fields take part in equality, so two addresses with the same ten fields but
    // different unknown bytes are not equal. Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address_line_1, o.address_line_1)
        && Internal.equals(address_line_2, o.address_line_2)
        && Internal.equals(address_line_3, o.address_line_3)
        && Internal.equals(locality, o.locality)
        && Internal.equals(sublocality, o.sublocality)
        && Internal.equals(administrative_district_level_1, o.administrative_district_level_1)
        && Internal.equals(postal_code, o.postal_code)
        && Internal.equals(country, o.country)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode field means not yet computed, so a hash that really is 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Starts from the unknown-field hash to agree with equals. Each step then multiplies by 37
      // and adds one field's hash, with null adding 0, so field order changes the result.
      result = result * 37 + (address_line_1 != null ? address_line_1.hashCode() : 0);
      result = result * 37 + (address_line_2 != null ? address_line_2.hashCode() : 0);
      result = result * 37 + (address_line_3 != null ? address_line_3.hashCode() : 0);
      result = result * 37 + (locality != null ? locality.hashCode() : 0);
      result = result * 37 + (sublocality != null ? sublocality.hashCode() : 0);
      result = result * 37 + (administrative_district_level_1 != null ? administrative_district_level_1.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the final replace swaps those first
    // two characters for the "Address{" prefix.
    StringBuilder builder = new StringBuilder();
    if (address_line_1 != null) {
      builder.append(", address_line_1=").append(Internal.sanitize(address_line_1));
    }
    if (address_line_2 != null) {
      builder.append(", address_line_2=").append(Internal.sanitize(address_line_2));
    }
    if (address_line_3 != null) {
      builder.append(", address_line_3=").append(Internal.sanitize(address_line_3));
    }
    if (locality != null) builder.append(", locality=").append(Internal.sanitize(locality));
    if (sublocality != null) {
      builder.append(", sublocality=").append(Internal.sanitize(sublocality));
    }
    if (administrative_district_level_1 != null) {
      builder.append(", administrative_district_level_1=").append(Internal.sanitize(administrative_district_level_1));
    }
    if (postal_code != null) {
      builder.append(", postal_code=").append(Internal.sanitize(postal_code));
    }
    // country is appended through the enum's toString, which gives its constant name, without
    // sanitize.
    if (country != null) builder.append(", country=").append(country);
    if (first_name != null) builder.append(", first_name=").append(Internal.sanitize(first_name));
    if (last_name != null) builder.append(", last_name=").append(Internal.sanitize(last_name));
    // With every field null the builder is empty; StringBuilder.replace clamps the end to the
    // length, so the result is "Address{}". With only locality set to X, ", locality=X" becomes
    // "Address{locality=X}".
    return builder.replace(0, 2, "Address{").append('}').toString();
  }

  /**
   * Setters return the builder for chaining. Passing null clears a field, which is then not
   * encoded.
   */
  public static final class Builder extends Message.Builder<Address, Builder> {
    public String address_line_1;

    public String address_line_2;

    public String address_line_3;

    public String locality;

    public String sublocality;

    public String administrative_district_level_1;

    public String postal_code;

    public Country country;

    public String first_name;

    public String last_name;

    public Builder() {
    }

    public Builder address_line_1(String address_line_1) {
      this.address_line_1 = address_line_1;
      return this;
    }

    public Builder address_line_2(String address_line_2) {
      this.address_line_2 = address_line_2;
      return this;
    }

    public Builder address_line_3(String address_line_3) {
      this.address_line_3 = address_line_3;
      return this;
    }

    public Builder locality(String locality) {
      this.locality = locality;
      return this;
    }

    public Builder sublocality(String sublocality) {
      this.sublocality = sublocality;
      return this;
    }

    public Builder administrative_district_level_1(String administrative_district_level_1) {
      this.administrative_district_level_1 = administrative_district_level_1;
      return this;
    }

    public Builder postal_code(String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    @Override
    public Address build() {
      // Unknown fields added through addUnknownFields or addUnknownField reach the new message
      // through buildUnknownFields.
      return new Address(address_line_1, address_line_2, address_line_3, locality, sublocality,
          administrative_district_level_1, postal_code, country, first_name, last_name,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Address extends ProtoAdapter<Address> {
    public ProtoAdapter_Address() {
      // The message is length-delimited when nested inside another. The string is the type URL
      // under which this type is identified, and the syntax is proto2.
      super(FieldEncoding.LENGTH_DELIMITED, Address.class,
          "type.googleapis.com/squareup.connect.v2.resources.Address", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Address value) {
      // Adds each field's tagged size, where a null field contributes 0, plus the raw unknown
      // bytes. The total must agree with what encode writes, because it serves as the length
      // prefix when this message is nested.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.address_line_1);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.address_line_2);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.address_line_3);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locality);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sublocality);
      size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.administrative_district_level_1);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.postal_code);
      size += Country.ADAPTER.encodedSizeWithTag(8, value.country);
      size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.first_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.last_name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Address value) throws IOException {
      // Fields go out in ascending tag order with nulls skipped, and the unknown bytes are copied
      // verbatim after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address_line_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address_line_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.address_line_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locality);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sublocality);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.administrative_district_level_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.postal_code);
      Country.ADAPTER.encodeWithTag(writer, 8, value.country);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.last_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Address decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields, which
      // returns the bytes of every tag sent to readUnknownField.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the builder
      // field, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.address_line_1(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.address_line_2(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.address_line_3(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.locality(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.sublocality(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.administrative_district_level_1(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          case 8: {
            try {
              builder.country(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized country number such as 174 leaves country null and is added back
              // as a varint unknown field under tag 8, so re-encoding still writes it out.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags this class does not list are consumed here but kept among the unknown-field
            // bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Address redact(Address value) {
      // Keeps all ten fields as they are and drops only the unknown fields, since none of the
      // WireField annotations sets redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
