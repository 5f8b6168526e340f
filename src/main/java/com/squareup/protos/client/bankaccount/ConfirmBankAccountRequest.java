/*
 * Immutable protobuf message wrapping the confirmation_token string under tag 1, with a Builder.
 * Callers either use the constructors, which set no unknown fields, or set the Builder's field and
 * call build. newBuilder reverses this so an existing message can be edited.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** Confirms a bank account with the token of the confirmation email. */
public final class ConfirmBankAccountRequest extends Message<ConfirmBankAccountRequest, ConfirmBankAccountRequest.Builder> {
  public static final ProtoAdapter<ConfirmBankAccountRequest> ADAPTER = ProtoAdapter.newMessageAdapter(ConfirmBankAccountRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String confirmation_token;

  /**
   * Convenience form that passes ByteString.EMPTY, so the message carries no unknown fields.
   */
  public ConfirmBankAccountRequest(String confirmation_token) {
    this(confirmation_token, ByteString.EMPTY);
  }

  public ConfirmBankAccountRequest(String confirmation_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.confirmation_token = confirmation_token;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.confirmation_token = confirmation_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConfirmBankAccountRequest)) return false;
    ConfirmBankAccountRequest o = (ConfirmBankAccountRequest) other;
    // Equality also compares unknown fields, so two requests with the same token but different
    // extra bytes decoded from the wire are not equal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(confirmation_token, o.confirmation_token);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), confirmation_token);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ConfirmBankAccountRequest, Builder> {
    public String confirmation_token;

    public Builder() {
    }

    public Builder confirmation_token(String confirmation_token) {
      this.confirmation_token = confirmation_token;
      return this;
    }

    /**
     * buildUnknownFields collects whatever addUnknownFields or decoding stored in the Builder and
     * attaches it to the new message.
     */
    @Override public ConfirmBankAccountRequest build() {
      return new ConfirmBankAccountRequest(confirmation_token, super.buildUnknownFields());
    }
  }
}
