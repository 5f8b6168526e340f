/*
 * Immutable protobuf reply holding only a Status under tag 1, null when not sent. ADAPTER handles
 * encoding and decoding from the @WireField annotation. newBuilder copies status and unknown
 * fields into a Builder and build creates a new message from them, so derived copies never change
 * the original.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The result of sending the verification email again. */
public final class ResendVerificationEmailResponse extends Message<ResendVerificationEmailResponse, ResendVerificationEmailResponse.Builder> {
  public static final ProtoAdapter<ResendVerificationEmailResponse> ADAPTER = ProtoAdapter.newMessageAdapter(ResendVerificationEmailResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  public ResendVerificationEmailResponse(com.squareup.protos.client.Status status) {
    this(status, ByteString.EMPTY);
  }

  public ResendVerificationEmailResponse(com.squareup.protos.client.Status status, ByteString unknownFields) {
    // The super call registers ADAPTER and keeps the unknown bytes, which equals, hashCode and
    // re-encoding all include.
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResendVerificationEmailResponse)) return false;
    ResendVerificationEmailResponse o = (ResendVerificationEmailResponse) other;
    // Matches another response only when both the unknown fields and status are equal, with two
    // null statuses counting as equal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), status);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ResendVerificationEmailResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    @Override public ResendVerificationEmailResponse build() {
      // Attaches the unknown fields the Builder collected, for example from decoding, to the new
      // response.
      return new ResendVerificationEmailResponse(status, super.buildUnknownFields());
    }
  }
}
