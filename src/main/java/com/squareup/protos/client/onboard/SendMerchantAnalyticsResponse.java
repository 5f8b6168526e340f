package com.squareup.protos.client.onboard;

import com.squareup.protos.client.Status;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * The server's answer to {@link SendMerchantAnalyticsRequest}: only whether it was taken.
 */
public final class SendMerchantAnalyticsResponse extends Message<SendMerchantAnalyticsResponse, SendMerchantAnalyticsResponse.Builder> {
  public static final ProtoAdapter<SendMerchantAnalyticsResponse> ADAPTER = ProtoAdapter.newMessageAdapter(SendMerchantAnalyticsResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public SendMerchantAnalyticsResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendMerchantAnalyticsResponse)) return false;
    SendMerchantAnalyticsResponse o = (SendMerchantAnalyticsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), status);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SendMerchantAnalyticsResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override public SendMerchantAnalyticsResponse build() {
      return new SendMerchantAnalyticsResponse(status, super.buildUnknownFields());
    }
  }
}
