/*
 * Immutable message carrying a status, a url string and raw image bytes as optional fields 1 to 3.
 * It has no adapter class of its own; ADAPTER is derived at runtime from this class's @WireField
 * annotations and its Builder, so the tags and adapter names in those annotations drive encoding
 * and decoding. equals and hashCode include unknown fields, and toString is the inherited one.
 */
package com.squareup.protos.client.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The answer to a GetBuyerAuthUrlRequest: the url the buyer follows to link their payment app, and the QR code (an image) that encodes it.
 */
public final class GetBuyerAuthUrlResponse extends Message<GetBuyerAuthUrlResponse, GetBuyerAuthUrlResponse.Builder> {
  /**
   * newMessageAdapter pairs each annotated field with the Builder field and setter of the same
   * name, so renaming one side without the other breaks the adapter.
   */
  public static final ProtoAdapter<GetBuyerAuthUrlResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetBuyerAuthUrlResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String auth_url;

  /**
   * The QR code is kept as undecoded bytes, and nothing here checks that they form an image.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString qr_code;

  public GetBuyerAuthUrlResponse(com.squareup.protos.client.Status status, String auth_url, ByteString qr_code) {
    this(status, auth_url, qr_code, ByteString.EMPTY);
  }

  public GetBuyerAuthUrlResponse(com.squareup.protos.client.Status status, String auth_url, ByteString qr_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.auth_url = auth_url;
    this.qr_code = qr_code;
  }

  @Override public Builder newBuilder() {
    // All three fields and the unknown bytes are copied, so an unmodified builder rebuilds an
    // equal message.
    Builder builder = new Builder();
    builder.status = status;
    builder.auth_url = auth_url;
    builder.qr_code = qr_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBuyerAuthUrlResponse)) return false;
    GetBuyerAuthUrlResponse o = (GetBuyerAuthUrlResponse) other;
    // Unknown bytes are compared first, then each field through Internal.equals, where two nulls
    // are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(auth_url, o.auth_url)
        && Internal.equals(qr_code, o.qr_code);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. With an
    // unknown-bytes hash h, status hash s, auth_url null and QR hash q, the result is ((h*37 +
    // s)*37 + 0)*37 + q.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (auth_url != null ? auth_url.hashCode() : 0);
      result = result * 37 + (qr_code != null ? qr_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * The reflective ADAPTER fills these public fields by name while decoding, then calls build().
   */
  public static final class Builder extends Message.Builder<GetBuyerAuthUrlResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public String auth_url;

    public ByteString qr_code;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder auth_url(String auth_url) {
      this.auth_url = auth_url;
      return this;
    }

    public Builder qr_code(ByteString qr_code) {
      this.qr_code = qr_code;
      return this;
    }

    @Override public GetBuyerAuthUrlResponse build() {
      // buildUnknownFields supplies the bytes collected by addUnknownFields during decode or
      // newBuilder.
      return new GetBuyerAuthUrlResponse(status, auth_url, qr_code, super.buildUnknownFields());
    }
  }
}
