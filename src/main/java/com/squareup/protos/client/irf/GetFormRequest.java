/*
 * Wraps the single string token of a form request in a protobuf message under tag 1. It uses the
 * usual Wire pairing of an immutable message and a Builder: newBuilder copies the token and
 * unknown fields out, and build puts them back.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** Asks for an information request form by its token. */
public final class GetFormRequest extends Message<GetFormRequest, GetFormRequest.Builder> {
  public static final ProtoAdapter<GetFormRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetFormRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  public GetFormRequest(String token) {
    // A null token is accepted; every field here is optional, so Wire simply leaves it out of the
    // encoding.
    this(token, ByteString.EMPTY);
  }

  public GetFormRequest(String token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetFormRequest)) return false;
    GetFormRequest o = (GetFormRequest) other;
    // Two requests with the same token still differ if their unknown fields differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token);
  }

  @Override public int hashCode() {
    // The hash is cached after first use, and a null token adds 0, so the hash is then
    // unknownFields().hashCode()*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetFormRequest, Builder> {
    public String token;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    @Override public GetFormRequest build() {
      return new GetFormRequest(token, super.buildUnknownFields());
    }
  }
}
