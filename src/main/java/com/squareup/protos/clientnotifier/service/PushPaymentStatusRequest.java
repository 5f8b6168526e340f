/*
 * Wraps one optional transaction id string as a Wire Message whose adapter is derived from the
 * field annotation. It can be built directly or through the Builder, and unknown bytes are carried
 * through both.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Asks whether a buyer has linked to the transaction with the given id.
 */
public final class PushPaymentStatusRequest extends Message<PushPaymentStatusRequest, PushPaymentStatusRequest.Builder> {
  public static final ProtoAdapter<PushPaymentStatusRequest> ADAPTER = ProtoAdapter.newMessageAdapter(PushPaymentStatusRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Null if unset. The message holds no other way to identify the transaction.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  public PushPaymentStatusRequest(String transaction_id) {
    this(transaction_id, ByteString.EMPTY);
  }

  public PushPaymentStatusRequest(String transaction_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_id = transaction_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_id = transaction_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushPaymentStatusRequest)) return false;
    PushPaymentStatusRequest o = (PushPaymentStatusRequest) other;
    // Requests for the same id still differ if their unknown bytes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_id, o.transaction_id);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Lazily cached with 0 meaning "unset". A true hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PushPaymentStatusRequest, Builder> {
    public String transaction_id;

    public Builder() {
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    @Override public PushPaymentStatusRequest build() {
      // Does not require transaction_id. An empty builder produces a request with a null id.
      return new PushPaymentStatusRequest(transaction_id, super.buildUnknownFields());
    }
  }
}
