/*
 * Immutable protobuf reply carrying a Status, four BankAccount slots and a boolean flag under tags
 * 1 to 6, any of which may be null when not sent. ADAPTER encodes and decodes it from the
 * @WireField annotations, and decoding fills a Builder whose public fields share the message's
 * names before calling build. newBuilder and build copy all six fields plus unknown fields in both
 * directions, so the Builder is the way to derive an altered copy.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The merchant's active, pending and recently failed bank accounts. */
public final class GetBankAccountsResponse extends Message<GetBankAccountsResponse, GetBankAccountsResponse.Builder> {
  public static final ProtoAdapter<GetBankAccountsResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetBankAccountsResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Each BankAccount slot is a nested message under its own tag, so a reply can hold any subset of
   * them; nothing here checks one slot against another.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccount active_bank_account;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccount pending_bank_account;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccount recently_failed_bank_account;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccount recently_failed_verification_bank_account;

  /**
   * Boxed Boolean rather than boolean, so null tells a field that was not sent apart from an
   * explicit false.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean password_required_to_link;

  /**
   * Arguments follow tag order; all four BankAccount parameters share one type, so swapping two of
   * them compiles but puts the accounts in the wrong slots.
   */
  public GetBankAccountsResponse(com.squareup.protos.client.Status status, com.squareup.protos.client.bankaccount.BankAccount active_bank_account, com.squareup.protos.client.bankaccount.BankAccount pending_bank_account, com.squareup.protos.client.bankaccount.BankAccount recently_failed_bank_account, com.squareup.protos.client.bankaccount.BankAccount recently_failed_verification_bank_account, Boolean password_required_to_link) {
    this(status, active_bank_account, pending_bank_account, recently_failed_bank_account, recently_failed_verification_bank_account, password_required_to_link, ByteString.EMPTY);
  }

  /**
   * Stores the references as given with no null checks; the super call attaches ADAPTER and the
   * unknown bytes before the fields are set.
   */
  public GetBankAccountsResponse(com.squareup.protos.client.Status status, com.squareup.protos.client.bankaccount.BankAccount active_bank_account, com.squareup.protos.client.bankaccount.BankAccount pending_bank_account, com.squareup.protos.client.bankaccount.BankAccount recently_failed_bank_account, com.squareup.protos.client.bankaccount.BankAccount recently_failed_verification_bank_account, Boolean password_required_to_link, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.active_bank_account = active_bank_account;
    this.pending_bank_account = pending_bank_account;
    this.recently_failed_bank_account = recently_failed_bank_account;
    this.recently_failed_verification_bank_account = recently_failed_verification_bank_account;
    this.password_required_to_link = password_required_to_link;
  }

  /**
   * Copies every field reference into a new Builder; editing the Builder never alters this
   * message, though the nested BankAccount objects are the same instances.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.active_bank_account = active_bank_account;
    builder.pending_bank_account = pending_bank_account;
    builder.recently_failed_bank_account = recently_failed_bank_account;
    builder.recently_failed_verification_bank_account = recently_failed_verification_bank_account;
    builder.password_required_to_link = password_required_to_link;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBankAccountsResponse)) return false;
    GetBankAccountsResponse o = (GetBankAccountsResponse) other;
    // Unknown bytes are checked first, then the six fields in tag order with Objects.equals, so
    // null equals null and each nested BankAccount is compared through its own equals.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status)
        && java.util.Objects.equals(active_bank_account, o.active_bank_account)
        && java.util.Objects.equals(pending_bank_account, o.pending_bank_account)
        && java.util.Objects.equals(recently_failed_bank_account, o.recently_failed_bank_account)
        && java.util.Objects.equals(recently_failed_verification_bank_account, o.recently_failed_verification_bank_account)
        && java.util.Objects.equals(password_required_to_link, o.password_required_to_link);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Hashes the unknown fields and all six fields together; for example, two replies differing
      // only in password_required_to_link, null against false, get different hashes, since
      // Objects.hash counts null as 0 and false as 1237.
      result = java.util.Objects.hash(unknownFields(), status, active_bank_account, pending_bank_account, recently_failed_bank_account, recently_failed_verification_bank_account, password_required_to_link);
      // Caching the hash in the inherited field lets later calls skip the seven-value hash, but a
      // computed 0 cannot be told apart from not yet computed.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable counterpart to the message, with public fields named like the message's fields, which
   * the reflective adapter writes when decoding; each setter returns this for chaining.
   */
  public static final class Builder extends Message.Builder<GetBankAccountsResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public com.squareup.protos.client.bankaccount.BankAccount active_bank_account;

    public com.squareup.protos.client.bankaccount.BankAccount pending_bank_account;

    public com.squareup.protos.client.bankaccount.BankAccount recently_failed_bank_account;

    public com.squareup.protos.client.bankaccount.BankAccount recently_failed_verification_bank_account;

    public Boolean password_required_to_link;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder active_bank_account(com.squareup.protos.client.bankaccount.BankAccount active_bank_account) {
      this.active_bank_account = active_bank_account;
      return this;
    }

    public Builder pending_bank_account(com.squareup.protos.client.bankaccount.BankAccount pending_bank_account) {
      this.pending_bank_account = pending_bank_account;
      return this;
    }

    public Builder recently_failed_bank_account(com.squareup.protos.client.bankaccount.BankAccount recently_failed_bank_account) {
      this.recently_failed_bank_account = recently_failed_bank_account;
      return this;
    }

    public Builder recently_failed_verification_bank_account(com.squareup.protos.client.bankaccount.BankAccount recently_failed_verification_bank_account) {
      this.recently_failed_verification_bank_account = recently_failed_verification_bank_account;
      return this;
    }

    public Builder password_required_to_link(Boolean password_required_to_link) {
      this.password_required_to_link = password_required_to_link;
      return this;
    }

    @Override public GetBankAccountsResponse build() {
      // Passes the fields in the order of the constructor parameters and attaches the unknown
      // fields gathered in the Builder; nothing here checks that any field is set.
      return new GetBankAccountsResponse(status, active_bank_account, pending_bank_account, recently_failed_bank_account, recently_failed_verification_bank_account, password_required_to_link, super.buildUnknownFields());
    }
  }
}
