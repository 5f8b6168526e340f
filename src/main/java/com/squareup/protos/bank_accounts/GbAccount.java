/*
 * Holds the British-only part of a bank account, its sort_code string at tag 1, as an immutable
 * Wire message that CountrySpecificDetail carries in its gb_account field. Encoding is left to the
 * reflective adapter. The Builder mirrors the one field, so newBuilder followed by build yields an
 * equal message with its unknown fields intact.
 */
package com.squareup.protos.bank_accounts;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The parts of a bank account that only British accounts have. */
public final class GbAccount extends Message<GbAccount, GbAccount.Builder> {
  public static final ProtoAdapter<GbAccount> ADAPTER = ProtoAdapter.newMessageAdapter(GbAccount.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sort_code;

  public GbAccount(String sort_code) {
    this(sort_code, ByteString.EMPTY);
  }

  public GbAccount(String sort_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sort_code = sort_code;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sort_code = sort_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GbAccount)) return false;
    GbAccount o = (GbAccount) other;
    // Equality covers the unknown fields as well as sort_code, and Objects.equals lets two null
    // sort codes compare equal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(sort_code, o.sort_code);
  }

  @Override public int hashCode() {
    // A cached 0 means the hash has not been computed yet, so a true hash of 0 is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), sort_code);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GbAccount, Builder> {
    public String sort_code;

    public Builder() {
    }

    public Builder sort_code(String sort_code) {
      this.sort_code = sort_code;
      return this;
    }

    @Override public GbAccount build() {
      return new GbAccount(sort_code, super.buildUnknownFields());
    }
  }
}
