/*
 * Defines an immutable protobuf message that pairs a QrCodeConfiguration, a nested message under
 * tag 1, with a contents string under tag 2. The Builder collects both fields, and build freezes
 * them together with any unknown bytes; newBuilder goes the other way for edits. The nested
 * adapter writes config, then contents, then the unknown bytes, and encodedSize sums the same
 * three parts. As an AndroidMessage it can also travel in a Parcel, where CREATOR rebuilds it by
 * decoding the encoded bytes through ADAPTER.
 */
package com.squareup.protos.qrcodes.message;

import android.os.Parcelable;

import com.squareup.protos.qrcodes.model.QrCodeConfiguration;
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
 * Asks the server to draw a QR code of the contents as configured.
 */
public final class CreateQrCodeRequest extends AndroidMessage<CreateQrCodeRequest, CreateQrCodeRequest.Builder> {
  public static final ProtoAdapter<CreateQrCodeRequest> ADAPTER = new ProtoAdapter_CreateQrCodeRequest();

  /**
   * CREATOR has to stay below ADAPTER. Static fields initialize in textual order, so moving it
   * above would hand newCreator a null adapter.
   */
  public static final Parcelable.Creator<CreateQrCodeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.qrcodes.model.QrCodeConfiguration#ADAPTER"
  )
  public final QrCodeConfiguration config;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contents;

  public CreateQrCodeRequest(QrCodeConfiguration config, String contents) {
    this(config, contents, ByteString.EMPTY);
  }

  public CreateQrCodeRequest(QrCodeConfiguration config, String contents,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config = config;
    this.contents = contents;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.config = config;
    builder.contents = contents;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateQrCodeRequest)) return false;
    CreateQrCodeRequest o = (CreateQrCodeRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config, o.config)
        && Internal.equals(contents, o.contents);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (config != null ? config.hashCode() : 0);
      // Each field folds in as result * 37 plus its hash, or 0 for null. Let u be the
      // unknown-field hash: with config null and contents hashing to c, the cached value is u * 37
      // * 37 + c.
      result = result * 37 + (contents != null ? contents.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (config != null) builder.append(", config=").append(config);
    // contents is escaped by Internal.sanitize so that delimiter characters inside it cannot be
    // read as field boundaries. config is appended through its own toString.
    if (contents != null) builder.append(", contents=").append(Internal.sanitize(contents));
    return builder.replace(0, 2, "CreateQrCodeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateQrCodeRequest, Builder> {
    public QrCodeConfiguration config;

    public String contents;

    public Builder() {
    }

    public Builder config(QrCodeConfiguration config) {
      this.config = config;
      return this;
    }

    public Builder contents(String contents) {
      this.contents = contents;
      return this;
    }

    @Override
    public CreateQrCodeRequest build() {
      return new CreateQrCodeRequest(config, contents, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateQrCodeRequest extends ProtoAdapter<CreateQrCodeRequest> {
    public ProtoAdapter_CreateQrCodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateQrCodeRequest.class,
          "type.googleapis.com/squareup.qrcodes.message.CreateQrCodeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateQrCodeRequest value) {
      int size = 0;
      // encodedSizeWithTag gives 0 for a null field, matching encodeWithTag, which writes nothing
      // for it. So an unset config or contents is left out of the output instead of causing a
      // failure.
      size += QrCodeConfiguration.ADAPTER.encodedSizeWithTag(1, value.config);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contents);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateQrCodeRequest value) throws IOException {
      QrCodeConfiguration.ADAPTER.encodeWithTag(writer, 1, value.config);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contents);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateQrCodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or tag 2 replaces the earlier value rather than merging with it.
          case 1: builder.config(QrCodeConfiguration.ADAPTER.decode(reader)); break;
          case 2: builder.contents(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateQrCodeRequest redact(CreateQrCodeRequest value) {
      Builder builder = value.newBuilder();
      // config is redacted through its own adapter, which drops its unknown fields. The null check
      // keeps that adapter from being called on an absent config.
      if (builder.config != null) {
        builder.config = QrCodeConfiguration.ADAPTER.redact(builder.config);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
