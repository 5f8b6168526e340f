/*
 * An empty message. Its only content is whatever unknown-field bytes it was built or decoded with,
 * and its adapter is derived from the class.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Asks how often the device should poll for linked buyers.
 */
public final class GetPushPaymentStatusSettingsRequest extends Message<GetPushPaymentStatusSettingsRequest, GetPushPaymentStatusSettingsRequest.Builder> {
  public static final ProtoAdapter<GetPushPaymentStatusSettingsRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetPushPaymentStatusSettingsRequest.class);

  private static final long serialVersionUID = 0L;

  public GetPushPaymentStatusSettingsRequest() {
    this(ByteString.EMPTY);
  }

  public GetPushPaymentStatusSettingsRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPushPaymentStatusSettingsRequest)) return false;
    GetPushPaymentStatusSettingsRequest o = (GetPushPaymentStatusSettingsRequest) other;
    // Because there are no fields, requests differ only in unknown bytes. Every request made with
    // the no-argument constructor equals every other.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetPushPaymentStatusSettingsRequest, Builder> {
    public Builder() {
    }

    @Override public GetPushPaymentStatusSettingsRequest build() {
      // Forwards any unknown bytes added to the builder, which is the only state this message can
      // hold.
      return new GetPushPaymentStatusSettingsRequest(super.buildUnknownFields());
    }
  }
}
