/*
 * Defines an immutable protobuf message that holds raw bytes under tag 1 and a MIME type string
 * under tag 2, plus any unrecognized tag bytes. Builder and newBuilder move values in and out. The
 * nested adapter writes and reads both fields as length-delimited entries in tag order, followed
 * by the unknown bytes. CREATOR lets it be parcelled by way of ADAPTER's encoding.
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
 * An encoded image.
 */
public final class Image extends AndroidMessage<Image, Image.Builder> {
  public static final ProtoAdapter<Image> ADAPTER = new ProtoAdapter_Image();

  public static final Parcelable.Creator<Image> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Held as an okio ByteString, which is immutable, so a message and the builders made from it by
   * newBuilder can share it without one changing the other.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mime_type;

  public Image(ByteString data, String mime_type) {
    this(data, mime_type, ByteString.EMPTY);
  }

  public Image(ByteString data, String mime_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.data = data;
    this.mime_type = mime_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.data = data;
    builder.mime_type = mime_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Image)) return false;
    Image o = (Image) other;
    // ByteString equality compares contents, so two images built from separate but identical byte
    // arrays are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(data, o.data)
        && Internal.equals(mime_type, o.mime_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (mime_type != null ? mime_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (data != null) builder.append(", data=").append(data);
    if (mime_type != null) builder.append(", mime_type=").append(Internal.sanitize(mime_type));
    return builder.replace(0, 2, "Image{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Image, Builder> {
    public ByteString data;

    public String mime_type;

    public Builder() {
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    public Builder mime_type(String mime_type) {
      this.mime_type = mime_type;
      return this;
    }

    @Override
    public Image build() {
      return new Image(data, mime_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Image extends ProtoAdapter<Image> {
    public ProtoAdapter_Image() {
      super(FieldEncoding.LENGTH_DELIMITED, Image.class,
          "type.googleapis.com/squareup.qrcodes.model.Image", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Image value) {
      int size = 0;
      // Both fields are length-delimited. A 1000-byte data costs 1 key byte + 2 length bytes +
      // 1000 = 1003, and a 9-character ASCII mime_type costs 1 + 1 + 9 = 11, so such an image
      // encodes to 1014 bytes before unknown fields.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Image value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type);
      // Unknown bytes go last, after the known fields, so a decode followed by an encode keeps the
      // known fields ahead of any unrecognized ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Image decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the earlier value. Tags other than 1 and 2 are buffered as
          // unknown.
          case 1: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.mime_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Image redact(Image value) {
      // Redaction clears only unknown fields; data and mime_type pass through untouched.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
