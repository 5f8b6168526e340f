/*
 * Holds one immutable availability record (unit, variation, catalog version, availability state
 * and a sold-out-until string) and converts it to and from protobuf bytes. The adapter's decode
 * fills a Builder tag by tag and then builds it, while encode and encodedSize walk the same five
 * tags in the same order. Bytes the decoder does not recognize are kept in unknownFields, take
 * part in equals and hashCode, and are written back after the known fields. newBuilder copies
 * every field plus those bytes, so an edited copy keeps them.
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

/** Whether a variation can be sold at one location (unit), and until when it is sold out. */
public final class InventoryAvailability extends AndroidMessage<InventoryAvailability, InventoryAvailability.Builder> {
  public static final ProtoAdapter<InventoryAvailability> ADAPTER = new ProtoAdapter_InventoryAvailability();

  /**
   * Android rebuilds instances from a Parcel through ADAPTER, so parceling uses the same wire
   * encoding as any other serialization.
   */
  public static final Parcelable.Creator<InventoryAvailability> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Each field is nullable; a null field is left out of the encoded bytes and out of toString, and
   * adds 0 in hashCode.
   */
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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long catalog_version;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.AvailabilityState#ADAPTER"
  )
  public final AvailabilityState availability_state;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sold_out_valid_until;

  public InventoryAvailability(String unit_token, String variation_token, Long catalog_version, AvailabilityState availability_state, String sold_out_valid_until) {
    // Starts with ByteString.EMPTY, so equals against a decoded copy holds only if that copy also
    // carried no unrecognized tags.
    this(unit_token, variation_token, catalog_version, availability_state, sold_out_valid_until, ByteString.EMPTY);
  }

  public InventoryAvailability(String unit_token, String variation_token, Long catalog_version, AvailabilityState availability_state, String sold_out_valid_until, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.variation_token = variation_token;
    this.catalog_version = catalog_version;
    this.availability_state = availability_state;
    this.sold_out_valid_until = sold_out_valid_until;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.variation_token = variation_token;
    builder.catalog_version = catalog_version;
    builder.availability_state = availability_state;
    builder.sold_out_valid_until = sold_out_valid_until;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown bytes are compared first, so a decoded record carrying an unrecognized tag differs
    // from one built with the same known values.
    if (other == this) return true;
    if (!(other instanceof InventoryAvailability)) return false;
    InventoryAvailability o = (InventoryAvailability) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(variation_token, o.variation_token)
        && Internal.equals(catalog_version, o.catalog_version)
        && Internal.equals(availability_state, o.availability_state)
        && Internal.equals(sold_out_valid_until, o.sold_out_valid_until);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // record whose hash truly comes out 0 is recomputed on every call. Each step multiplies the
    // running value by 37 and adds the next field's hash, so field order matters.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (variation_token != null ? variation_token.hashCode() : 0);
      result = result * 37 + (catalog_version != null ? catalog_version.hashCode() : 0);
      result = result * 37 + (availability_state != null ? availability_state.hashCode() : 0);
      result = result * 37 + (sold_out_valid_until != null ? sold_out_valid_until.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (variation_token != null) builder.append(", variation_token=").append(variation_token);
    if (catalog_version != null) builder.append(", catalog_version=").append(catalog_version);
    if (availability_state != null) builder.append(", availability_state=").append(availability_state);
    if (sold_out_valid_until != null) builder.append(", sold_out_valid_until=").append(sold_out_valid_until);
    // Every present field was prefixed with ", "; replacing the first two characters swaps that
    // leading separator for the class name, and Math.min lets an all-null record, whose builder is
    // empty, come out as InventoryAvailability{}.
    return builder.replace(0, Math.min(2, builder.length()), "InventoryAvailability{").append('}').toString();
  }

  /**
   * Mutable staging area with no validation: setters store values as given and return this for
   * chaining, and build hands them with the collected unknown bytes to the full constructor.
   */
  public static final class Builder extends Message.Builder<InventoryAvailability, Builder> {
    public String unit_token;

    public String variation_token;

    public Long catalog_version;

    public AvailabilityState availability_state;

    public String sold_out_valid_until;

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

    public Builder catalog_version(Long catalog_version) {
      this.catalog_version = catalog_version;
      return this;
    }

    public Builder availability_state(AvailabilityState availability_state) {
      this.availability_state = availability_state;
      return this;
    }

    public Builder sold_out_valid_until(String sold_out_valid_until) {
      this.sold_out_valid_until = sold_out_valid_until;
      return this;
    }

    @Override
    public InventoryAvailability build() {
      return new InventoryAvailability(unit_token, variation_token, catalog_version, availability_state, sold_out_valid_until, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InventoryAvailability extends ProtoAdapter<InventoryAvailability> {
    public ProtoAdapter_InventoryAvailability() {
      super(FieldEncoding.LENGTH_DELIMITED, InventoryAvailability.class, "type.googleapis.com/squareup.client.InventoryAvailability",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InventoryAvailability value) {
      // Must agree byte for byte with what encode writes; a null field contributes 0, and the
      // unknown bytes count at their stored length.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.variation_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_version)
          + AvailabilityState.ADAPTER.encodedSizeWithTag(4, value.availability_state)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.sold_out_valid_until)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InventoryAvailability value) throws IOException {
      // Known fields go out in tag order 1 to 5 and the unknown bytes are appended last, so a
      // decode-then-encode round trip keeps unrecognized data but may move it after the known
      // tags.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variation_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_version);
      AvailabilityState.ADAPTER.encodeWithTag(writer, 4, value.availability_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sold_out_valid_until);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InventoryAvailability decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields once nextTag
      // reports -1; that call closes this message and yields the bytes skipped by
      // readUnknownField.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // wins.
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.variation_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.catalog_version(ProtoAdapter.INT64.decode(reader)); break;
          case 4: {
            try {
              builder.availability_state(AvailabilityState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An availability number with no matching constant is kept as an unknown varint
              // under tag 4 instead of failing the decode, leaving availability_state null while
              // the number survives re-encoding.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.sold_out_valid_until(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InventoryAvailability redact(InventoryAvailability value) {
      // Copies every known field unchanged and drops only the unknown bytes, since none of the
      // fields is flagged as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
