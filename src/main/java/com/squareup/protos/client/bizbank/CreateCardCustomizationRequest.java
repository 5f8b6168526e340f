/*
 * Carries a key string, raw image bytes and a MIME type string as an immutable Wire
 * protocol-buffer message written in Java, all three optional. Instances come from either
 * constructor or from Builder.build(), and newBuilder copies one back into a Builder together with
 * its unknown bytes. The private ProtoAdapter_CreateCardCustomizationRequest, exposed as ADAPTER,
 * sizes, encodes and decodes the fields under tags 1 to 3, decoding through a Builder and keeping
 * unrecognised tags; CREATOR reuses ADAPTER for Android parcels.
 */
package com.squareup.protos.client.bizbank;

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
 * Sends the image to print on the seller's Square card, once per idempotence key. Only the fields the callers set are here.
 */
public final class CreateCardCustomizationRequest extends AndroidMessage<CreateCardCustomizationRequest, CreateCardCustomizationRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in order, and CREATOR would otherwise
   * receive a null adapter.
   */
  public static final ProtoAdapter<CreateCardCustomizationRequest> ADAPTER = new ProtoAdapter_CreateCardCustomizationRequest();

  public static final Parcelable.Creator<CreateCardCustomizationRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString image_bytes;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mime_type;

  /**
   * Shorthand for a request with no unknown bytes.
   */
  public CreateCardCustomizationRequest(String idempotence_key, ByteString image_bytes, String mime_type) {
    this(idempotence_key, image_bytes, mime_type, ByteString.EMPTY);
  }

  public CreateCardCustomizationRequest(String idempotence_key, ByteString image_bytes, String mime_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotence_key = idempotence_key;
    this.image_bytes = image_bytes;
    this.mime_type = mime_type;
  }

  /**
   * Copies the three fields and the unknown bytes so an unmodified rebuild equals this request.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotence_key = idempotence_key;
    builder.image_bytes = image_bytes;
    builder.mime_type = mime_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateCardCustomizationRequest)) return false;
    CreateCardCustomizationRequest o = (CreateCardCustomizationRequest) other;
    // Internal.equals treats two nulls as equal, so unset fields match; the image bytes compare by
    // content.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotence_key, o.idempotence_key)
        && Internal.equals(image_bytes, o.image_bytes)
        && Internal.equals(mime_type, o.mime_type);
  }

  @Override
  public int hashCode() {
    // With unknown-bytes hash u and only mime_type set with hash m, the result is ((u*37 + 0)*37 +
    // 0)*37 + m, stored in hashCode; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
      result = result * 37 + (image_bytes != null ? image_bytes.hashCode() : 0);
      result = result * 37 + (mime_type != null ? mime_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " and replace(0, 2, ...) then swaps the
    // first separator for the class-name prefix: with only mime_type set to image/png the buffer
    // ", mime_type=image/png" becomes CreateCardCustomizationRequest{mime_type=image/png}. With no
    // fields set, replace on the empty buffer just inserts the prefix, giving
    // CreateCardCustomizationRequest{}.
    StringBuilder builder = new StringBuilder();
    if (idempotence_key != null) builder.append(", idempotence_key=").append(idempotence_key);
    if (image_bytes != null) builder.append(", image_bytes=").append(image_bytes);
    if (mime_type != null) builder.append(", mime_type=").append(mime_type);
    return builder.replace(0, 2, "CreateCardCustomizationRequest{").append('}').toString();
  }

  /**
   * Public fields plus chaining setters; decode fills one of these and calls build.
   */
  public static final class Builder extends Message.Builder<CreateCardCustomizationRequest, Builder> {
    public String idempotence_key;

    public ByteString image_bytes;

    public String mime_type;

    public Builder() {
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder image_bytes(ByteString image_bytes) {
      this.image_bytes = image_bytes;
      return this;
    }

    public Builder mime_type(String mime_type) {
      this.mime_type = mime_type;
      return this;
    }

    @Override
    public CreateCardCustomizationRequest build() {
      // buildUnknownFields returns whatever addUnknownFields gathered, or empty bytes if nothing
      // was added.
      return new CreateCardCustomizationRequest(idempotence_key, image_bytes, mime_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCardCustomizationRequest extends ProtoAdapter<CreateCardCustomizationRequest> {
    public ProtoAdapter_CreateCardCustomizationRequest() {
      // LENGTH_DELIMITED framing and the type URL let this request be nested or packed into an
      // Any.
      super(FieldEncoding.LENGTH_DELIMITED, CreateCardCustomizationRequest.class, "type.googleapis.com/squareup.client.bizbank.CreateCardCustomizationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCardCustomizationRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key);
      size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.image_bytes);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mime_type);
      // The unknown bytes are counted last, yet the total still equals what encode writes; null
      // fields add 0.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCardCustomizationRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.image_bytes);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type);
      // Unknown bytes follow the known fields so they are passed on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCardCustomizationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessageAndGetUnknownFields after the loop,
      // which closes this message and returns the unknown bytes read inside it.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop; a tag seen
      // twice calls its setter again and the later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotence_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.image_bytes(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.mime_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader rather than dropped, and come back from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCardCustomizationRequest redact(CreateCardCustomizationRequest value) {
      // Redaction goes through newBuilder and clears only the unknown bytes, so the key, the image
      // bytes and the MIME type are all kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
