/*
 * Immutable protobuf reply holding a Status, an error_message string and the linked BankAccount
 * under tags 1 to 3, each null when absent. ADAPTER encodes and decodes it using the @WireField
 * annotations and the same-named Builder fields. newBuilder copies the three fields and unknown
 * fields into a Builder, and build makes a fresh message from them.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The result of linking a bank account; error_message says why it failed. */
public final class LinkBankAccountResponse extends Message<LinkBankAccountResponse, LinkBankAccountResponse.Builder> {
  public static final ProtoAdapter<LinkBankAccountResponse> ADAPTER = ProtoAdapter.newMessageAdapter(LinkBankAccountResponse.class);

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
  public final String error_message;

  /**
   * Nested message encoded under tag 3; the class sets no rule tying its presence to status or
   * error_message, so a reader must check it for null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  public final com.squareup.protos.client.bankaccount.BankAccount bank_account;

  /**
   * Short form for callers with no unknown fields; it delegates with ByteString.EMPTY.
   */
  public LinkBankAccountResponse(com.squareup.protos.client.Status status, String error_message, com.squareup.protos.client.bankaccount.BankAccount bank_account) {
    this(status, error_message, bank_account, ByteString.EMPTY);
  }

  public LinkBankAccountResponse(com.squareup.protos.client.Status status, String error_message, com.squareup.protos.client.bankaccount.BankAccount bank_account, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.error_message = error_message;
    this.bank_account = bank_account;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.error_message = error_message;
    builder.bank_account = bank_account;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkBankAccountResponse)) return false;
    LinkBankAccountResponse o = (LinkBankAccountResponse) other;
    // Equal only when the unknown bytes, status, error_message and bank_account all match, with
    // null matching null through Objects.equals.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status)
        && java.util.Objects.equals(error_message, o.error_message)
        && java.util.Objects.equals(bank_account, o.bank_account);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Hash of the same four values that equals uses, so equal responses hash alike; it is cached
      // in the inherited field after first use.
      result = java.util.Objects.hash(unknownFields(), status, error_message, bank_account);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable Builder whose public fields mirror the message's names, which the reflective adapter
   * needs when decoding; setters return this for chaining.
   */
  public static final class Builder extends Message.Builder<LinkBankAccountResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public String error_message;

    public com.squareup.protos.client.bankaccount.BankAccount bank_account;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    public Builder bank_account(com.squareup.protos.client.bankaccount.BankAccount bank_account) {
      this.bank_account = bank_account;
      return this;
    }

    @Override public LinkBankAccountResponse build() {
      return new LinkBankAccountResponse(status, error_message, bank_account, super.buildUnknownFields());
    }
  }
}
