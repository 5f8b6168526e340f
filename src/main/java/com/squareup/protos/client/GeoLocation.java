/*
 * Holds one location as two decimal strings and moves it through protobuf bytes and Android
 * parcels. An instance never changes: newBuilder copies its fields and unknown fields into a
 * Builder, and that Builder's build makes a new message. The nested adapter writes latitude as tag
 * 1 and longitude as tag 2, then the raw unknown-field bytes. Decoding fills a Builder the same
 * way, so tags this class does not declare survive a round trip. CREATOR hands the same ADAPTER to
 * Wire, so a parcel carries the encoded bytes rather than a separate layout.
 */
package com.squareup.protos.client;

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
 * Where the device was when a tender was taken, as decimal latitude and longitude.
 */
public final class GeoLocation extends AndroidMessage<GeoLocation, GeoLocation.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in order, and newCreator needs a
   * non-null adapter; every instance also passes this adapter to its superclass.
   */
  public static final ProtoAdapter<GeoLocation> ADAPTER = new ProtoAdapter_GeoLocation();

  public static final Parcelable.Creator<GeoLocation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag, not the field name, identifies the value in encoded bytes, so changing a tag stops
   * older data from reading back into this field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String latitude;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String longitude;

  public GeoLocation(String latitude, String longitude) {
    this(latitude, longitude, ByteString.EMPTY);
  }

  /**
   * unknownFields holds bytes for tags this class does not declare, kept so that re-encoding
   * passes them on unchanged.
   */
  public GeoLocation(String latitude, String longitude, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GeoLocation)) return false;
    GeoLocation o = (GeoLocation) other;
    // Messages with equal coordinates but different unknown bytes are unequal; Internal.equals
    // counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache in which 0 means not yet computed, so a real hash of 0 is
    // simply recomputed on each call. The result is (u * 37 + lat) * 37 + lon, with a null field
    // counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latitude != null) builder.append(", latitude=").append(Internal.sanitize(latitude));
    if (longitude != null) builder.append(", longitude=").append(Internal.sanitize(longitude));
    // Each present field starts with ", ", so replacing the first two characters gives
    // "GeoLocation{latitude=…, longitude=…}". If both fields are null the builder is empty,
    // replace clamps its end to 0, and the result is "GeoLocation{}".
    return builder.replace(0, 2, "GeoLocation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GeoLocation, Builder> {
    public String latitude;

    public String longitude;

    public Builder() {
    }

    public Builder latitude(String latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(String longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    public GeoLocation build() {
      return new GeoLocation(latitude, longitude, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GeoLocation extends ProtoAdapter<GeoLocation> {
    public ProtoAdapter_GeoLocation() {
      super(FieldEncoding.LENGTH_DELIMITED, GeoLocation.class,
          "type.googleapis.com/squareup.client.GeoLocation", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GeoLocation value) {
      int size = 0;
      // A null field adds 0 here and encode writes nothing for it, so the size and the bytes
      // agree.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.latitude);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.longitude);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GeoLocation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.latitude);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.longitude);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GeoLocation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice calls the setter
      // twice, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.latitude(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.longitude(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader buffers each skipped field and returns them all from
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GeoLocation redact(GeoLocation value) {
      // Only the unknown fields are dropped; latitude and longitude come through as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
