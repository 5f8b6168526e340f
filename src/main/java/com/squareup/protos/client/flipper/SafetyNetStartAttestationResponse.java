/*
 * Carries the server's answer to a start request: a nonce as raw bytes and an API key as text,
 * both optional. Messages are immutable. newBuilder copies both fields and the unknown fields into
 * a Builder for editing. The nested adapter writes tag 1 as bytes and tag 2 as a UTF-8 string,
 * then appends unknown bytes; decoding fills a Builder and keeps any other tags. Redaction here
 * keeps both fields and only clears unknown fields.
 */
package com.squareup.protos.client.flipper;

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

/** The nonce to attest over and the API key to attest with. */
public final class SafetyNetStartAttestationResponse extends AndroidMessage<SafetyNetStartAttestationResponse, SafetyNetStartAttestationResponse.Builder> {
  /**
   * Codec reused by CREATOR, so parceling writes the same bytes that go over the wire.
   */
  public static final ProtoAdapter<SafetyNetStartAttestationResponse> ADAPTER = new ProtoAdapter_SafetyNetStartAttestationResponse();

  public static final Parcelable.Creator<SafetyNetStartAttestationResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Opaque bytes, passed through without interpretation; null means tag 1 was not present.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString nonce;

  /**
   * Decoded as UTF-8 text; null means tag 2 was not present, and an empty string is a distinct,
   * present value.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String api_key;

  /**
   * Builds with empty unknown fields.
   */
  public SafetyNetStartAttestationResponse(ByteString nonce, String api_key) {
    this(nonce, api_key, ByteString.EMPTY);
  }

  public SafetyNetStartAttestationResponse(ByteString nonce, String api_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.nonce = nonce;
    this.api_key = api_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.nonce = nonce;
    builder.api_key = api_key;
    // Copies unknown fields too, so an edit through the builder does not lose tags this type does
    // not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SafetyNetStartAttestationResponse)) return false;
    SafetyNetStartAttestationResponse o = (SafetyNetStartAttestationResponse) other;
    // Unknown fields are compared along with nonce and api_key.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(nonce, o.nonce)
        && Internal.equals(api_key, o.api_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The factor of 37 keeps field order significant; null adds 0. The result is cached, and 0
      // means not yet computed.
      result = result * 37 + (nonce != null ? nonce.hashCode() : 0);
      result = result * 37 + (api_key != null ? api_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (nonce != null) builder.append(", nonce=").append(nonce);
    // The key is printed as it stands, so a logged toString contains it whenever it is set.
    if (api_key != null) builder.append(", api_key=").append(api_key);
    // Replaces the first field's leading ", " with the prefix; with only nonce set the output
    // begins "SafetyNetStartAttestationResponse{nonce=", and with nothing set it is
    // "SafetyNetStartAttestationResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "SafetyNetStartAttestationResponse{").append('}').toString();
  }

  /**
   * Setters chain, and unset fields remain null in the built message.
   */
  public static final class Builder extends Message.Builder<SafetyNetStartAttestationResponse, Builder> {
    public ByteString nonce;

    public String api_key;

    public Builder() {
    }

    public Builder nonce(ByteString nonce) {
      this.nonce = nonce;
      return this;
    }

    public Builder api_key(String api_key) {
      this.api_key = api_key;
      return this;
    }

    @Override
    public SafetyNetStartAttestationResponse build() {
      // Attaches every unknown field added to this builder, such as those collected by decode.
      return new SafetyNetStartAttestationResponse(nonce, api_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SafetyNetStartAttestationResponse extends ProtoAdapter<SafetyNetStartAttestationResponse> {
    public ProtoAdapter_SafetyNetStartAttestationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SafetyNetStartAttestationResponse.class, "type.googleapis.com/squareup.client.flipper.SafetyNetStartAttestationResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SafetyNetStartAttestationResponse value) {
      int size = 0;
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.nonce);
      // The string's size is measured on its UTF-8 encoding plus tag and length prefix, or 0 when
      // null.
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.api_key);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SafetyNetStartAttestationResponse value) throws IOException {
      // Tag order first, then unknown bytes, so the output order can differ from a decoded input.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.nonce);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.api_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SafetyNetStartAttestationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must close this message in endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.nonce(ProtoAdapter.BYTES.decode(reader)); break;
          // A repeated tag replaces the earlier value, so the last one read is kept.
          case 2: builder.api_key(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 and 2 are retained as unknown fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SafetyNetStartAttestationResponse redact(SafetyNetStartAttestationResponse value) {
      // The nonce and API key are copied as is; only the unknown fields are removed below.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
