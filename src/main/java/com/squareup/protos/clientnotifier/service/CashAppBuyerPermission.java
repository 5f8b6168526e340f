/*
 * Carries three optional strings as a plain Wire Message. It is not an AndroidMessage and has no
 * CREATOR, so it is not Parcelable. Its ADAPTER is derived from the @WireField annotations, so the
 * tags and adapters declared on the fields define the whole wire format.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * What a Cash App buyer who linked to a transaction granted: the code the payment is authorized by, the transaction and the buyer's cashtag.
 */
public final class CashAppBuyerPermission extends Message<CashAppBuyerPermission, CashAppBuyerPermission.Builder> {
  /**
   * Built by reflection from this class and its Builder, so each annotated field needs a
   * same-named public Builder field for decoding to fill.
   */
  public static final ProtoAdapter<CashAppBuyerPermission> ADAPTER = ProtoAdapter.newMessageAdapter(CashAppBuyerPermission.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String auth_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cash_tag;

  public CashAppBuyerPermission(String auth_code, String transaction_id, String cash_tag) {
    this(auth_code, transaction_id, cash_tag, ByteString.EMPTY);
  }

  public CashAppBuyerPermission(String auth_code, String transaction_id, String cash_tag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.auth_code = auth_code;
    this.transaction_id = transaction_id;
    this.cash_tag = cash_tag;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.auth_code = auth_code;
    builder.transaction_id = transaction_id;
    builder.cash_tag = cash_tag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashAppBuyerPermission)) return false;
    CashAppBuyerPermission o = (CashAppBuyerPermission) other;
    // Internal.equals treats two nulls as equal, so an absent auth_code on both sides still
    // matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(auth_code, o.auth_code)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(cash_tag, o.cash_tag);
  }

  @Override public int hashCode() {
    // Lazily cached with 0 meaning "unset". Each null field contributes 0 before the next multiply
    // by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (auth_code != null ? auth_code.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (cash_tag != null ? cash_tag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CashAppBuyerPermission, Builder> {
    public String auth_code;

    public String transaction_id;

    public String cash_tag;

    public Builder() {
    }

    public Builder auth_code(String auth_code) {
      this.auth_code = auth_code;
      return this;
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    public Builder cash_tag(String cash_tag) {
      this.cash_tag = cash_tag;
      return this;
    }

    @Override public CashAppBuyerPermission build() {
      // Performs no checks: null fields and any unknown bytes added to the builder pass straight
      // through.
      return new CashAppBuyerPermission(auth_code, transaction_id, cash_tag, super.buildUnknownFields());
    }
  }
}
