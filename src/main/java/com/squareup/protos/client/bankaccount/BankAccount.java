/*
 * Holds an immutable Wire message with ten optional fields tagged 1 to 10: six strings, a
 * BankAccountType, a BankAccountVerificationState, a DateTime and a Boolean, along with any
 * unknown fields. newMessageAdapter generates its ProtoAdapter at runtime from the @WireField
 * annotations. Encoding uses each field's named adapter, and decoding fills the same-named public
 * fields of Builder. newBuilder copies every field and the unknown bytes into a fresh Builder, and
 * build passes them all back without checks. Equality and hashing cover all ten fields and the
 * unknown fields through java.util.Objects.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** A bank account linked to the merchant, as the server reports it. */
public final class BankAccount extends Message<BankAccount, BankAccount.Builder> {
  public static final ProtoAdapter<BankAccount> ADAPTER = ProtoAdapter.newMessageAdapter(BankAccount.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_account_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_number_suffix;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bankaccount.BankAccountType#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccountType account_type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String primary_institution_number;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String secondary_institution_number;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bankaccount.BankAccountVerificationState#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccountVerificationState verification_state;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime verified_by;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean supports_instant_transfer;

  public BankAccount(String bank_account_token, String bank_name, String account_name, String account_number_suffix, com.squareup.protos.client.bankaccount.BankAccountType account_type, String primary_institution_number, String secondary_institution_number, com.squareup.protos.client.bankaccount.BankAccountVerificationState verification_state, com.squareup.protos.common.time.DateTime verified_by, Boolean supports_instant_transfer) {
    // Delegates with ByteString.EMPTY, so a message built by hand has no unknown fields.
    this(bank_account_token, bank_name, account_name, account_number_suffix, account_type, primary_institution_number, secondary_institution_number, verification_state, verified_by, supports_instant_transfer, ByteString.EMPTY);
  }

  /**
   * Arguments follow tag order 1 through 10. Six of them are Strings, so swapping two positions
   * still compiles and puts values under the wrong tags.
   */
  public BankAccount(String bank_account_token, String bank_name, String account_name, String account_number_suffix, com.squareup.protos.client.bankaccount.BankAccountType account_type, String primary_institution_number, String secondary_institution_number, com.squareup.protos.client.bankaccount.BankAccountVerificationState verification_state, com.squareup.protos.common.time.DateTime verified_by, Boolean supports_instant_transfer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bank_account_token = bank_account_token;
    this.bank_name = bank_name;
    this.account_name = account_name;
    this.account_number_suffix = account_number_suffix;
    this.account_type = account_type;
    this.primary_institution_number = primary_institution_number;
    this.secondary_institution_number = secondary_institution_number;
    this.verification_state = verification_state;
    this.verified_by = verified_by;
    this.supports_instant_transfer = supports_instant_transfer;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bank_account_token = bank_account_token;
    builder.bank_name = bank_name;
    builder.account_name = account_name;
    builder.account_number_suffix = account_number_suffix;
    builder.account_type = account_type;
    builder.primary_institution_number = primary_institution_number;
    builder.secondary_institution_number = secondary_institution_number;
    builder.verification_state = verification_state;
    builder.verified_by = verified_by;
    builder.supports_instant_transfer = supports_instant_transfer;
    // Because the unknown fields are carried over, a message rebuilt through newBuilder and build
    // still re-encodes bytes this class didn't recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BankAccount)) return false;
    BankAccount o = (BankAccount) other;
    // Unknown fields are compared first. Any difference there makes two otherwise identical
    // accounts unequal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(bank_account_token, o.bank_account_token)
        && java.util.Objects.equals(bank_name, o.bank_name)
        && java.util.Objects.equals(account_name, o.account_name)
        && java.util.Objects.equals(account_number_suffix, o.account_number_suffix)
        && java.util.Objects.equals(account_type, o.account_type)
        && java.util.Objects.equals(primary_institution_number, o.primary_institution_number)
        && java.util.Objects.equals(secondary_institution_number, o.secondary_institution_number)
        && java.util.Objects.equals(verification_state, o.verification_state)
        && java.util.Objects.equals(verified_by, o.verified_by)
        && java.util.Objects.equals(supports_instant_transfer, o.supports_instant_transfer);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash starts at 1 and, for each of the eleven values, multiplies by 31 and adds
      // that value's hash, using 0 for null. The result is cached in the inherited hashCode field,
      // and a result of exactly 0 is recomputed on every call.
      result = java.util.Objects.hash(unknownFields(), bank_account_token, bank_name, account_name, account_number_suffix, account_type, primary_institution_number, secondary_institution_number, verification_state, verified_by, supports_instant_transfer);
      hashCode = result;
    }
    return result;
  }

  /**
   * The runtime adapter sets these public fields directly while decoding, matching them to the
   * message fields by name. The chained setters only assign and return this.
   */
  public static final class Builder extends Message.Builder<BankAccount, Builder> {
    public String bank_account_token;

    public String bank_name;

    public String account_name;

    public String account_number_suffix;

    public com.squareup.protos.client.bankaccount.BankAccountType account_type;

    public String primary_institution_number;

    public String secondary_institution_number;

    public com.squareup.protos.client.bankaccount.BankAccountVerificationState verification_state;

    public com.squareup.protos.common.time.DateTime verified_by;

    public Boolean supports_instant_transfer;

    public Builder() {
    }

    public Builder bank_account_token(String bank_account_token) {
      this.bank_account_token = bank_account_token;
      return this;
    }

    public Builder bank_name(String bank_name) {
      this.bank_name = bank_name;
      return this;
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder account_number_suffix(String account_number_suffix) {
      this.account_number_suffix = account_number_suffix;
      return this;
    }

    public Builder account_type(com.squareup.protos.client.bankaccount.BankAccountType account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder primary_institution_number(String primary_institution_number) {
      this.primary_institution_number = primary_institution_number;
      return this;
    }

    public Builder secondary_institution_number(String secondary_institution_number) {
      this.secondary_institution_number = secondary_institution_number;
      return this;
    }

    public Builder verification_state(com.squareup.protos.client.bankaccount.BankAccountVerificationState verification_state) {
      this.verification_state = verification_state;
      return this;
    }

    public Builder verified_by(com.squareup.protos.common.time.DateTime verified_by) {
      this.verified_by = verified_by;
      return this;
    }

    public Builder supports_instant_transfer(Boolean supports_instant_transfer) {
      this.supports_instant_transfer = supports_instant_transfer;
      return this;
    }

    @Override public BankAccount build() {
      // No field is required, so an empty Builder yields a BankAccount with every field null.
      return new BankAccount(bank_account_token, bank_name, account_name, account_number_suffix, account_type, primary_institution_number, secondary_institution_number, verification_state, verified_by, supports_instant_transfer, super.buildUnknownFields());
    }
  }
}
