package com.squareup.protos.client.onboard;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/**
 * The onboarding answers a merchant gave about how the product will be used, sent as analytics.
 */
public final class SendMerchantAnalyticsRequest extends Message<SendMerchantAnalyticsRequest, SendMerchantAnalyticsRequest.Builder> {
  public static final ProtoAdapter<SendMerchantAnalyticsRequest> ADAPTER = ProtoAdapter.newMessageAdapter(SendMerchantAnalyticsRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.onboard.MerchantAnalytic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantAnalytic> merchant_analytics;

  public SendMerchantAnalyticsRequest(List<MerchantAnalytic> merchant_analytics, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_analytics = Internal.immutableCopyOf("merchant_analytics", merchant_analytics);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_analytics = merchant_analytics;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendMerchantAnalyticsRequest)) return false;
    SendMerchantAnalyticsRequest o = (SendMerchantAnalyticsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && merchant_analytics.equals(o.merchant_analytics);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), merchant_analytics);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SendMerchantAnalyticsRequest, Builder> {
    public List<MerchantAnalytic> merchant_analytics = Collections.emptyList();

    public Builder() {
    }

    public Builder merchant_analytics(List<MerchantAnalytic> merchant_analytics) {
      this.merchant_analytics = merchant_analytics;
      return this;
    }

    @Override public SendMerchantAnalyticsRequest build() {
      return new SendMerchantAnalyticsRequest(merchant_analytics, super.buildUnknownFields());
    }
  }
}
