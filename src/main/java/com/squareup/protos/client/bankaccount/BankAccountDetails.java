/*
 * Holds an immutable Wire message of four strings under tags 1 to 4 and a BankAccountType under
 * tag 5, plus any unknown fields. newMessageAdapter builds its ProtoAdapter from the @WireField
 * annotations and decodes into the same-named public fields of Builder. newBuilder and build copy
 * the five fields and the unknown bytes in both directions without checks. equals and hashCode
 * cover all of them.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The details a merchant enters to link a bank account. */
public final class BankAccountDetails extends Message<BankAccountDetails, BankAccountDetails.Builder> {
  /**
   * The adapter resolves each field's encoder from its annotation's adapter string. Builder field
   * names must match these field names for decoding to fill them.
   */
  public static final ProtoAdapter<BankAccountDetails> ADAPTER = ProtoAdapter.newMessageAdapter(BankAccountDetails.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_number;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String primary_institution_number;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String secondary_institution_number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bankaccount.BankAccountType#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccountType account_type;

  public BankAccountDetails(String account_name, String account_number, String primary_institution_number, String secondary_institution_number, com.squareup.protos.client.bankaccount.BankAccountType account_type) {
    // Instances built by hand get ByteString.EMPTY as their unknown fields.
    this(account_name, account_number, primary_institution_number, secondary_institution_number, account_type, ByteString.EMPTY);
  }

  /**
   * Positional order follows tag order. The first four arguments are all Strings, so a swap still
   * compiles and puts values under the wrong tags.
   */
  public BankAccountDetails(String account_name, String account_number, String primary_institution_number, String secondary_institution_number, com.squareup.protos.client.bankaccount.BankAccountType account_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.account_name = account_name;
    this.account_number = account_number;
    this.primary_institution_number = primary_institution_number;
    this.secondary_institution_number = secondary_institution_number;
    this.account_type = account_type;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.account_name = account_name;
    builder.account_number = account_number;
    builder.primary_institution_number = primary_institution_number;
    builder.secondary_institution_number = secondary_institution_number;
    builder.account_type = account_type;
    // Copying the unknown bytes means a round trip through newBuilder and build keeps fields this
    // class doesn't recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BankAccountDetails)) return false;
    BankAccountDetails o = (BankAccountDetails) other;
    // Unknown fields are part of the comparison, so the same five values with different
    // unrecognized bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(account_name, o.account_name)
        && java.util.Objects.equals(account_number, o.account_number)
        && java.util.Objects.equals(primary_institution_number, o.primary_institution_number)
        && java.util.Objects.equals(secondary_institution_number, o.secondary_institution_number)
        && java.util.Objects.equals(account_type, o.account_type);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash runs over six values, starting at 1, multiplying by 31 per value and using 0
      // for null. The result is cached, and a hash that really is 0 is recomputed on every call.
      result = java.util.Objects.hash(unknownFields(), account_name, account_number, primary_institution_number, secondary_institution_number, account_type);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BankAccountDetails, Builder> {
    public String account_name;

    public String account_number;

    public String primary_institution_number;

    public String secondary_institution_number;

    public com.squareup.protos.client.bankaccount.BankAccountType account_type;

    public Builder() {
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder account_number(String account_number) {
      this.account_number = account_number;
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

    public Builder account_type(com.squareup.protos.client.bankaccount.BankAccountType account_type) {
      this.account_type = account_type;
      return this;
    }

    @Override public BankAccountDetails build() {
      // Nothing is validated, so any of the five fields may be null.
      return new BankAccountDetails(account_name, account_number, primary_institution_number, secondary_institution_number, account_type, super.buildUnknownFields());
    }
  }
}
