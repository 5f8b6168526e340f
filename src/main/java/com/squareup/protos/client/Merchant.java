/*
 * Wraps a single merchant token string as a Wire message, with encoding and decoding provided by
 * an adapter built by reflection from the class's @WireField annotations rather than a
 * hand-written one.
 */
package com.squareup.protos.client;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The merchant a request acts for, by token.
 */
public final class Merchant extends Message<Merchant, Merchant.Builder> {
  public static final ProtoAdapter<Merchant> ADAPTER = ProtoAdapter.newMessageAdapter(Merchant.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  public Merchant(String merchant_token) {
    this(merchant_token, ByteString.EMPTY);
  }

  public Merchant(String merchant_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
  }

  /**
   * Carries the unknown bytes across, so a rebuilt copy keeps them.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes take part in equality, so two merchants with the same token can still differ.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Merchant)) return false;
    Merchant o = (Merchant) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token);
  }

  @Override public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; a hash that is truly
    // 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Merchant, Builder> {
    public String merchant_token;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    @Override public Merchant build() {
      return new Merchant(merchant_token, super.buildUnknownFields());
    }
  }
}
