/*
 * Defines an immutable protobuf message with one optional 32-bit integer, length_pixels, under tag
 * 1, plus any unrecognized tag bytes. Values pass through Builder and newBuilder, the nested
 * adapter writes and reads the proto2 form, and CREATOR parcels it through ADAPTER.
 * CreateQrCodeRequest embeds this message and calls this adapter's redact on it.
 */
package com.squareup.protos.qrcodes.model;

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
 * How the server should draw a QR code: its side length in pixels.
 */
public final class QrCodeConfiguration extends AndroidMessage<QrCodeConfiguration, QrCodeConfiguration.Builder> {
  public static final ProtoAdapter<QrCodeConfiguration> ADAPTER = new ProtoAdapter_QrCodeConfiguration();

  public static final Parcelable.Creator<QrCodeConfiguration> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Boxed so that null can mean the field was absent. No range is enforced here, so zero and
   * negative numbers pass through build and encode unchanged.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer length_pixels;

  public QrCodeConfiguration(Integer length_pixels) {
    this(length_pixels, ByteString.EMPTY);
  }

  public QrCodeConfiguration(Integer length_pixels, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.length_pixels = length_pixels;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both the value and the unknown bytes, so calling build on an unchanged builder gives
    // a message equal to this one.
    builder.length_pixels = length_pixels;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QrCodeConfiguration)) return false;
    QrCodeConfiguration o = (QrCodeConfiguration) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(length_pixels, o.length_pixels);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Integer.hashCode is the int itself. Let u be the unknown-field hash: with length_pixels
      // 300, the cached hash is u * 37 + 300.
      result = result * 37 + (length_pixels != null ? length_pixels.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (length_pixels != null) builder.append(", length_pixels=").append(length_pixels);
    return builder.replace(0, 2, "QrCodeConfiguration{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QrCodeConfiguration, Builder> {
    public Integer length_pixels;

    public Builder() {
    }

    public Builder length_pixels(Integer length_pixels) {
      this.length_pixels = length_pixels;
      return this;
    }

    @Override
    public QrCodeConfiguration build() {
      return new QrCodeConfiguration(length_pixels, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QrCodeConfiguration extends ProtoAdapter<QrCodeConfiguration> {
    public ProtoAdapter_QrCodeConfiguration() {
      super(FieldEncoding.LENGTH_DELIMITED, QrCodeConfiguration.class,
          "type.googleapis.com/squareup.qrcodes.model.QrCodeConfiguration", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(QrCodeConfiguration value) {
      int size = 0;
      // INT32 is a varint, so 300 takes 1 key byte plus 2 value bytes, 3 in all. Any negative
      // value is sign-extended to 64 bits and takes 1 + 10 = 11 bytes.
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.length_pixels);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QrCodeConfiguration value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.length_pixels);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QrCodeConfiguration decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs more than once, the last value read wins.
          case 1: builder.length_pixels(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public QrCodeConfiguration redact(QrCodeConfiguration value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed. length_pixels is kept, so a redacted config still encodes
      // its size.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
