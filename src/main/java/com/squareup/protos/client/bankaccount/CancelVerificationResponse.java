/*
 * Immutable reply to a verification cancel, holding a Status under tag 1 and a free-text message
 * under tag 2, either of which may be null. ADAPTER converts it to and from bytes. newBuilder and
 * build copy both fields plus unknown fields between the message and its Builder, so a copy edited
 * through the Builder leaves the original unchanged.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The result of canceling a verification; message says why it failed. */
public final class CancelVerificationResponse extends Message<CancelVerificationResponse, CancelVerificationResponse.Builder> {
  public static final ProtoAdapter<CancelVerificationResponse> ADAPTER = ProtoAdapter.newMessageAdapter(CancelVerificationResponse.class);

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
  public final String message;

  public CancelVerificationResponse(com.squareup.protos.client.Status status, String message) {
    this(status, message, ByteString.EMPTY);
  }

  public CancelVerificationResponse(com.squareup.protos.client.Status status, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelVerificationResponse)) return false;
    CancelVerificationResponse o = (CancelVerificationResponse) other;
    // Two responses are equal only when status, message and the preserved unknown bytes all match;
    // Objects.equals treats two null fields as equal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status)
        && java.util.Objects.equals(message, o.message);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash mixes the same three values that equals compares, which keeps the hashes of equal
      // messages equal, and it is stored in the inherited cache after the first call.
      result = java.util.Objects.hash(unknownFields(), status, message);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CancelVerificationResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public String message;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    /**
     * The Builder setters do no checking, so build accepts any field left null.
     */
    @Override public CancelVerificationResponse build() {
      return new CancelVerificationResponse(status, message, super.buildUnknownFields());
    }
  }
}
