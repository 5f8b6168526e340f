/*
 * Holds the country-dependent part of a bank account as an immutable Wire message whose single
 * field, tag 1, is a nested GbAccount. The reflective adapter reads the @WireField annotations to
 * encode and decode it. newBuilder and build both carry the unknown fields, so tags this class
 * does not recognise survive a decode, edit and re-encode.
 */
package com.squareup.protos.bank_accounts;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The parts of a bank account that depend on its country. */
public final class CountrySpecificDetail extends Message<CountrySpecificDetail, CountrySpecificDetail.Builder> {
  public static final ProtoAdapter<CountrySpecificDetail> ADAPTER = ProtoAdapter.newMessageAdapter(CountrySpecificDetail.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.bank_accounts.GbAccount#ADAPTER"
  )
  public final com.squareup.protos.bank_accounts.GbAccount gb_account;

  public CountrySpecificDetail(com.squareup.protos.bank_accounts.GbAccount gb_account) {
    this(gb_account, ByteString.EMPTY);
  }

  public CountrySpecificDetail(com.squareup.protos.bank_accounts.GbAccount gb_account, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gb_account = gb_account;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gb_account = gb_account;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CountrySpecificDetail)) return false;
    CountrySpecificDetail o = (CountrySpecificDetail) other;
    // Unknown fields take part in equality, so two messages with equal gb_account values but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(gb_account, o.gb_account);
  }

  @Override public int hashCode() {
    // The hashCode field is a cache in the Message base class, and 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), gb_account);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CountrySpecificDetail, Builder> {
    public com.squareup.protos.bank_accounts.GbAccount gb_account;

    public Builder() {
    }

    public Builder gb_account(com.squareup.protos.bank_accounts.GbAccount gb_account) {
      this.gb_account = gb_account;
      return this;
    }

    @Override public CountrySpecificDetail build() {
      return new CountrySpecificDetail(gb_account, super.buildUnknownFields());
    }
  }
}
