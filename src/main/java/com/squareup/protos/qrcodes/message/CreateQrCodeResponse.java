/*
 * Defines an immutable protobuf message that holds one optional Image, a nested message under tag
 * 1, plus any unrecognized tag bytes. Its Builder, newBuilder and nested adapter follow the same
 * pattern as the other messages here. As an AndroidMessage it can be parcelled, with CREATOR
 * decoding the bytes that ADAPTER wrote. Redaction reaches into the nested Image as well as
 * clearing this message's own unknown fields.
 */
package com.squareup.protos.qrcodes.message;

import android.os.Parcelable;

import com.squareup.protos.qrcodes.model.Image;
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
 * The drawn QR code.
 */
public final class CreateQrCodeResponse extends AndroidMessage<CreateQrCodeResponse, CreateQrCodeResponse.Builder> {
  public static final ProtoAdapter<CreateQrCodeResponse> ADAPTER = new ProtoAdapter_CreateQrCodeResponse();

  /**
   * Depends on ADAPTER already being assigned, which holds only while this declaration stays after
   * it.
   */
  public static final Parcelable.Creator<CreateQrCodeResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.qrcodes.model.Image#ADAPTER"
  )
  public final Image image;

  public CreateQrCodeResponse(Image image) {
    this(image, ByteString.EMPTY);
  }

  public CreateQrCodeResponse(Image image, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.image = image;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.image = image;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateQrCodeResponse)) return false;
    CreateQrCodeResponse o = (CreateQrCodeResponse) other;
    // Compares unknown fields, then the images through Image.equals, which looks at data,
    // mime_type and Image's own unknown fields. So two responses holding distinct but equal Image
    // objects are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(image, o.image);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null image adds 0, so a response with no image hashes to the unknown-field hash times
      // 37.
      result = result * 37 + (image != null ? image.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (image != null) builder.append(", image=").append(image);
    return builder.replace(0, 2, "CreateQrCodeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateQrCodeResponse, Builder> {
    public Image image;

    public Builder() {
    }

    public Builder image(Image image) {
      this.image = image;
      return this;
    }

    @Override
    public CreateQrCodeResponse build() {
      return new CreateQrCodeResponse(image, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateQrCodeResponse extends ProtoAdapter<CreateQrCodeResponse> {
    public ProtoAdapter_CreateQrCodeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateQrCodeResponse.class,
          "type.googleapis.com/squareup.qrcodes.message.CreateQrCodeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateQrCodeResponse value) {
      int size = 0;
      // Nested messages are length-delimited, so the image term counts the key byte, a varint
      // length prefix and the image's own encoded size. For example, a 1014-byte Image costs 1 + 2
      // + 1014 = 1017 bytes.
      size += Image.ADAPTER.encodedSizeWithTag(1, value.image);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateQrCodeResponse value) throws IOException {
      Image.ADAPTER.encodeWithTag(writer, 1, value.image);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateQrCodeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Image.ADAPTER.decode reads only the bytes of this one length-delimited field. A later
          // tag 1 replaces the image rather than merging into it.
          case 1: builder.image(Image.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateQrCodeResponse redact(CreateQrCodeResponse value) {
      Builder builder = value.newBuilder();
      // The nested image is redacted too, losing its unknown fields while keeping data and
      // mime_type.
      if (builder.image != null) {
        builder.image = Image.ADAPTER.redact(builder.image);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
