/*
 * Immutable protobuf request carrying a BankAccountDetails message, a password string, an
 * idempotence_key string and an instant_payout_intent flag under tags 1 to 4. ADAPTER builds its
 * encoding from the @WireField annotations and, when decoding, fills the Builder's same-named
 * fields and calls build. newBuilder and build copy all four fields plus unknown fields between
 * message and Builder, and equals and hashCode compare the same set.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** Links the given bank account, with the merchant's password when one was checked. */
public final class LinkBankAccountRequest extends Message<LinkBankAccountRequest, LinkBankAccountRequest.Builder> {
  public static final ProtoAdapter<LinkBankAccountRequest> ADAPTER = ProtoAdapter.newMessageAdapter(LinkBankAccountRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bankaccount.BankAccountDetails#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccountDetails bank_account_details;

  /**
   * Held as a plain String field, so it is part of the encoded bytes, of equals and of hashCode
   * like every other field.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String password;

  /**
   * Sent as given, since nothing in this class generates or checks it; the caller supplies the
   * value, and an unchanged key carries over through newBuilder copies.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  /**
   * Boxed Boolean so that null, meaning not sent, stays distinct from false.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean instant_payout_intent;

  /**
   * Parameter order matches the tags; password and idempotence_key are both Strings, so swapping
   * them still compiles.
   */
  public LinkBankAccountRequest(com.squareup.protos.client.bankaccount.BankAccountDetails bank_account_details, String password, String idempotence_key, Boolean instant_payout_intent) {
    this(bank_account_details, password, idempotence_key, instant_payout_intent, ByteString.EMPTY);
  }

  public LinkBankAccountRequest(com.squareup.protos.client.bankaccount.BankAccountDetails bank_account_details, String password, String idempotence_key, Boolean instant_payout_intent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bank_account_details = bank_account_details;
    this.password = password;
    this.idempotence_key = idempotence_key;
    this.instant_payout_intent = instant_payout_intent;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bank_account_details = bank_account_details;
    builder.password = password;
    builder.idempotence_key = idempotence_key;
    builder.instant_payout_intent = instant_payout_intent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkBankAccountRequest)) return false;
    LinkBankAccountRequest o = (LinkBankAccountRequest) other;
    // Equality needs the unknown bytes and all four fields to match, with BankAccountDetails
    // compared through its own equals; two requests differing only in idempotence_key are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(bank_account_details, o.bank_account_details)
        && java.util.Objects.equals(password, o.password)
        && java.util.Objects.equals(idempotence_key, o.idempotence_key)
        && java.util.Objects.equals(instant_payout_intent, o.instant_payout_intent);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Computed lazily from the same five values that equals compares and cached in the inherited
      // field; a computed 0 is recomputed on later calls.
      result = java.util.Objects.hash(unknownFields(), bank_account_details, password, idempotence_key, instant_payout_intent);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<LinkBankAccountRequest, Builder> {
    public com.squareup.protos.client.bankaccount.BankAccountDetails bank_account_details;

    public String password;

    public String idempotence_key;

    public Boolean instant_payout_intent;

    public Builder() {
    }

    public Builder bank_account_details(com.squareup.protos.client.bankaccount.BankAccountDetails bank_account_details) {
      this.bank_account_details = bank_account_details;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder instant_payout_intent(Boolean instant_payout_intent) {
      this.instant_payout_intent = instant_payout_intent;
      return this;
    }

    @Override public LinkBankAccountRequest build() {
      // Hands the four fields and the collected unknown fields to the full constructor; no field
      // is required, so an empty Builder gives a request with every field null.
      return new LinkBankAccountRequest(bank_account_details, password, idempotence_key, instant_payout_intent, super.buildUnknownFields());
    }
  }
}
