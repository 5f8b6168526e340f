/*
 * Carries a postal code, a country and an address line as an Android-parcelable protobuf message.
 * Instances are immutable and are built through Builder, either directly or from decode;
 * newBuilder copies the fields and unknown bytes back into a Builder so they can be changed.
 * ADAPTER handles the wire encoding under tags 1 to 3, and CREATOR parcels instances through that
 * same adapter. Unknown tags and unrecognised country numbers are collected as unknown fields, so
 * they are written back on encode.
 */
package com.squareup.protos.onboarding.address;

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

/** Looks up the places a postal code stands for. */
public final class PostalCodeRequest extends AndroidMessage<PostalCodeRequest, PostalCodeRequest.Builder> {
  /**
   * CREATOR reads ADAPTER during static initialisation, so ADAPTER has to be declared and set
   * first.
   */
  public static final ProtoAdapter<PostalCodeRequest> ADAPTER = new ProtoAdapter_PostalCodeRequest();

  public static final Parcelable.Creator<PostalCodeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postal_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final com.squareup.protos.common.countries.Country country_code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line1;

  /**
   * This form creates a message with no unknown fields.
   */
  public PostalCodeRequest(String postal_code, com.squareup.protos.common.countries.Country country_code, String address_line1) {
    this(postal_code, country_code, address_line1, ByteString.EMPTY);
  }

  public PostalCodeRequest(String postal_code, com.squareup.protos.common.countries.Country country_code, String address_line1, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.postal_code = postal_code;
    this.country_code = country_code;
    this.address_line1 = address_line1;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.postal_code = postal_code;
    builder.country_code = country_code;
    builder.address_line1 = address_line1;
    // Unknown bytes carry into the builder, so a rebuild keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostalCodeRequest)) return false;
    PostalCodeRequest o = (PostalCodeRequest) other;
    // After the unknown bytes, fields are compared with Internal.equals, which accepts nulls on
    // either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(postal_code, o.postal_code)
        && Internal.equals(country_code, o.country_code)
        && Internal.equals(address_line1, o.address_line1);
  }

  @Override
  public int hashCode() {
    // hashCode here is the cache field inherited from Message, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      result = result * 37 + (address_line1 != null ? address_line1.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (postal_code != null) builder.append(", postal_code=").append(postal_code);
    if (country_code != null) builder.append(", country_code=").append(country_code);
    if (address_line1 != null) builder.append(", address_line1=").append(address_line1);
    // Each present field adds ", name=value", and then the first two characters are swapped for
    // the class prefix. With only postal_code 12345 set, the result is
    // PostalCodeRequest{postal_code=12345}; with no fields set, Math.min yields 0 and the output
    // is PostalCodeRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "PostalCodeRequest{").append('}').toString();
  }

  /**
   * This mutable holder is used by decode and newBuilder; its setters return the builder for
   * chaining, and build attaches the unknown fields collected so far.
   */
  public static final class Builder extends Message.Builder<PostalCodeRequest, Builder> {
    public String postal_code;

    public com.squareup.protos.common.countries.Country country_code;

    public String address_line1;

    public Builder() {
    }

    public Builder postal_code(String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    public Builder country_code(com.squareup.protos.common.countries.Country country_code) {
      this.country_code = country_code;
      return this;
    }

    public Builder address_line1(String address_line1) {
      this.address_line1 = address_line1;
      return this;
    }

    @Override
    public PostalCodeRequest build() {
      return new PostalCodeRequest(postal_code, country_code, address_line1, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostalCodeRequest extends ProtoAdapter<PostalCodeRequest> {
    public ProtoAdapter_PostalCodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PostalCodeRequest.class, "type.googleapis.com/squareup.onboarding.address.PostalCodeRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PostalCodeRequest value) {
      // Null fields add 0; a postal code of 5 ASCII characters adds 1 tag byte + 1 length byte + 5
      // = 7 bytes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.postal_code)
          + com.squareup.protos.common.countries.Country.ADAPTER.encodedSizeWithTag(2, value.country_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.address_line1)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostalCodeRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.postal_code);
      com.squareup.protos.common.countries.Country.ADAPTER.encodeWithTag(writer, 2, value.country_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.address_line1);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostalCodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts; nextTag returns -1 at its end, and
      // endMessageAndGetUnknownFields needs the same token to return the unknown bytes it read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.country_code(com.squareup.protos.common.countries.Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised country number is kept as an unknown varint under tag 2, so it is
              // not lost on re-encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.address_line1(ProtoAdapter.STRING.decode(reader)); break;
          // Skipped fields are recorded by the reader and returned after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      // This must run after the loop, once the reader has reached the message end; the builder
      // then holds both enum misses and skipped tags.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostalCodeRequest redact(PostalCodeRequest value) {
      // Nothing but the unknown bytes is removed, and all three fields stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
