/*
 * Holds one header as a pair of optional strings and moves it between four forms: the object, a
 * mutable builder, protobuf bytes and an Android parcel. newBuilder() copies the fields out for
 * editing and build() makes a new instance. The adapter writes field 1, then field 2, then any
 * unknown bytes kept from decoding, so fields this code does not know survive a decode and
 * re-encode.
 */
package com.squareup.protos.common;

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
 * One HTTP header, to replay with a stored request.
 */
public final class Header extends AndroidMessage<Header, Header.Builder> {
  public static final ProtoAdapter<Header> ADAPTER = new ProtoAdapter_Header();

  /**
   * Parcels carry the protobuf encoding made by ADAPTER, so parcelling and the wire share one
   * format.
   */
  public static final Parcelable.Creator<Header> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
  public final String value;

  public Header(String name, String value) {
    this(name, value, ByteString.EMPTY);
  }

  public Header(String name, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Header)) return false;
    Header o = (Header) other;
    // Unknown fields count toward equality, so two headers with the same name and value but
    // different kept bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a header
    // whose hash works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a part starting with ", ", and the replace below swaps those first
    // two characters for the prefix. For example, name "Host" and value "a" give
    // "Header{name=Host, value=a}", and with neither set the empty builder yields "Header{}".
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    return builder.replace(0, 2, "Header{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Header, Builder> {
    public String name;

    public String value;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public Header build() {
      return new Header(name, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Header extends ProtoAdapter<Header> {
    public ProtoAdapter_Header() {
      super(FieldEncoding.LENGTH_DELIMITED, Header.class,
          "type.googleapis.com/squareup.common.Header", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Header value) {
      int size = 0;
      // This must add up to exactly the bytes encode writes, since the size becomes the length
      // prefix when this header is nested; a null field adds 0.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Header value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Header decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier name, so the last occurrence wins.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader reads past each unknown tag and collects it, and those bytes are attached
            // to the builder once the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Header redact(Header value) {
      // Only unknown fields are dropped; name and value pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
