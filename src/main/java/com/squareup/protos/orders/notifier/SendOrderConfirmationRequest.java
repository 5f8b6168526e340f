/*
 * Wraps one optional OrderNotificationPreference as field 1 of a request message, alongside any
 * unknown fields. Size calculation, encoding and decoding hand the nested value to
 * OrderNotificationPreference.ADAPTER, so that message's pair checks, its masked toString and its
 * redacted fields carry through here. Unknown bytes are written after field 1 and collected at the
 * end of decoding.
 */
package com.squareup.protos.orders.notifier;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SendOrderConfirmationRequest extends Message<SendOrderConfirmationRequest, SendOrderConfirmationRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SendOrderConfirmationRequest> ADAPTER = new ProtoAdapter_SendOrderConfirmationRequest();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.orders.notifier.OrderNotificationPreference#ADAPTER"
  )
  public final OrderNotificationPreference order_notification_preference;

  public SendOrderConfirmationRequest(OrderNotificationPreference order_notification_preference) {
    this(order_notification_preference, ByteString.EMPTY);
  }

  public SendOrderConfirmationRequest(OrderNotificationPreference order_notification_preference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order_notification_preference = order_notification_preference;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order_notification_preference = order_notification_preference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendOrderConfirmationRequest)) return false;
    SendOrderConfirmationRequest o = (SendOrderConfirmationRequest) other;
    // Equality defers to the nested message's equals, so two requests match only when their
    // unknown fields and every preference field match; a null preference equals only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order_notification_preference, o.order_notification_preference);
  }

  @Override
  public int hashCode() {
    // Uses the inherited cache; with a null preference the hash is just the unknown-field hash
    // times 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order_notification_preference != null ? order_notification_preference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested message is appended through its own toString, so its raw contact fields stay
    // masked in this output too.
    if (order_notification_preference != null) builder.append(", order_notification_preference=").append(order_notification_preference);
    return builder.replace(0, 2, "SendOrderConfirmationRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SendOrderConfirmationRequest extends ProtoAdapter<SendOrderConfirmationRequest> {
    public ProtoAdapter_SendOrderConfirmationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendOrderConfirmationRequest.class, "type.googleapis.com/squareup.orders.notifier.buyers.SendOrderConfirmationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendOrderConfirmationRequest value) {
      // The nested size covers tag, length prefix and body, because the field is length-delimited;
      // a null preference adds nothing, as encode likewise skips it.
      return OrderNotificationPreference.ADAPTER.encodedSizeWithTag(1, value.order_notification_preference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendOrderConfirmationRequest value) throws IOException {
      OrderNotificationPreference.ADAPTER.encodeWithTag(writer, 1, value.order_notification_preference);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendOrderConfirmationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier preference, since the setter simply overwrites;
          // decoding the nested message can throw if it has both members of a pair only when built
          // outside its Builder, which does not happen here.
          case 1: builder.order_notification_preference(OrderNotificationPreference.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendOrderConfirmationRequest redact(SendOrderConfirmationRequest value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the preference, nulling its email_address and phone_number; when
      // the preference is absent there is nothing to redact, and only the unknown fields are
      // cleared.
      if (builder.order_notification_preference != null) builder.order_notification_preference = OrderNotificationPreference.ADAPTER.redact(builder.order_notification_preference);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SendOrderConfirmationRequest, Builder> {
    public OrderNotificationPreference order_notification_preference;

    /**
     * No pair checks run here; they already ran when the preference itself was built.
     */
    public Builder order_notification_preference(OrderNotificationPreference order_notification_preference) {
      this.order_notification_preference = order_notification_preference;
      return this;
    }

    @Override
    public SendOrderConfirmationRequest build() {
      return new SendOrderConfirmationRequest(order_notification_preference, super.buildUnknownFields());
    }
  }
}
