/*
 * Pairs a client Status with an optional PollingSettings as a Wire Message. Its adapter is derived
 * from the @WireField annotations. The Builder and newBuilder move the two fields and unknown
 * bytes in both directions without validation.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The polling settings for linked buyers.
 */
public final class GetPushPaymentStatusSettingsResponse extends Message<GetPushPaymentStatusSettingsResponse, GetPushPaymentStatusSettingsResponse.Builder> {
  public static final ProtoAdapter<GetPushPaymentStatusSettingsResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetPushPaymentStatusSettingsResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Null when tag 2 was absent, so callers must check it before reading the three durations.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.clientnotifier.service.PollingSettings#ADAPTER"
  )
  public final PollingSettings polling_settings;

  public GetPushPaymentStatusSettingsResponse(com.squareup.protos.client.Status status, PollingSettings polling_settings) {
    this(status, polling_settings, ByteString.EMPTY);
  }

  public GetPushPaymentStatusSettingsResponse(com.squareup.protos.client.Status status, PollingSettings polling_settings, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.polling_settings = polling_settings;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // Nested messages are shared with the builder, not copied. PollingSettings has only final
    // fields, so the builder cannot alter the original through it.
    builder.status = status;
    builder.polling_settings = polling_settings;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPushPaymentStatusSettingsResponse)) return false;
    GetPushPaymentStatusSettingsResponse o = (GetPushPaymentStatusSettingsResponse) other;
    // Compares nested messages by their own equals, so two responses decoded separately from the
    // same bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(polling_settings, o.polling_settings);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Lazily cached with 0 meaning "unset". Nested hashes are folded in with a multiplier of 37,
    // and a null field contributes 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (polling_settings != null ? polling_settings.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetPushPaymentStatusSettingsResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public PollingSettings polling_settings;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder polling_settings(PollingSettings polling_settings) {
      this.polling_settings = polling_settings;
      return this;
    }

    @Override public GetPushPaymentStatusSettingsResponse build() {
      // Accepts either field as null, so an empty builder yields a response with neither status
      // nor settings.
      return new GetPushPaymentStatusSettingsResponse(status, polling_settings, super.buildUnknownFields());
    }
  }
}
