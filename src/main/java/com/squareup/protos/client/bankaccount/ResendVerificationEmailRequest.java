/*
 * Immutable protobuf request carrying a bank_account_token string under tag 1, with a Builder for
 * making and copying it. ADAPTER reads the @WireField annotation to encode the token and decodes
 * by filling the Builder's same-named field before calling build. newBuilder copies the token and
 * unknown fields back into a Builder.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** Sends the verification email of a pending bank account again. */
public final class ResendVerificationEmailRequest extends Message<ResendVerificationEmailRequest, ResendVerificationEmailRequest.Builder> {
  public static final ProtoAdapter<ResendVerificationEmailRequest> ADAPTER = ProtoAdapter.newMessageAdapter(ResendVerificationEmailRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is the field's identity in the encoded bytes, so changing it would stop older encodings
   * from decoding into this field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_account_token;

  public ResendVerificationEmailRequest(String bank_account_token) {
    this(bank_account_token, ByteString.EMPTY);
  }

  public ResendVerificationEmailRequest(String bank_account_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bank_account_token = bank_account_token;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bank_account_token = bank_account_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResendVerificationEmailRequest)) return false;
    ResendVerificationEmailRequest o = (ResendVerificationEmailRequest) other;
    // Equality covers the token and the preserved unknown bytes; a null token equals only another
    // null token.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(bank_account_token, o.bank_account_token);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Hash of the unknown fields and the token, computed on the first call and cached in the
      // inherited field; a result of exactly 0 is recomputed each time.
      result = java.util.Objects.hash(unknownFields(), bank_account_token);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ResendVerificationEmailRequest, Builder> {
    public String bank_account_token;

    public Builder() {
    }

    public Builder bank_account_token(String bank_account_token) {
      this.bank_account_token = bank_account_token;
      return this;
    }

    @Override public ResendVerificationEmailRequest build() {
      return new ResendVerificationEmailRequest(bank_account_token, super.buildUnknownFields());
    }
  }
}
