/*
 * Models a request with four optional fields, built either through the constructors or through the
 * mutable Builder, and converts it to and from protobuf bytes.
 * ProtoAdapter_SetSubscriptionStatusRequest decodes by feeding each tag into a Builder and
 * finishing with build, and encodes the four fields in tag order followed by the unknown bytes.
 * ADAPTER also backs the Parcelable CREATOR, so parceling uses the same encoding. Redaction works
 * on a Builder taken from newBuilder, so any field that newBuilder fails to copy would be lost.
 */
package com.squareup.protos.postoffice.email;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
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

/**
 * Sets a subscriber's email marketing status, under the legal copy (by token, in its locale) the buyer was shown.
 */
public final class SetSubscriptionStatusRequest extends AndroidMessage<SetSubscriptionStatusRequest, SetSubscriptionStatusRequest.Builder> {
  /**
   * ADAPTER has to stay above CREATOR: static fields initialize in textual order, and CREATOR is
   * built from ADAPTER, so swapping them would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<SetSubscriptionStatusRequest> ADAPTER = new ProtoAdapter_SetSubscriptionStatusRequest();

  public static final Parcelable.Creator<SetSubscriptionStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String legal_copy_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.postoffice.email.Subscriber#ADAPTER"
  )
  public final Subscriber subscriber;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.postoffice.email.SubscriptionStatus#ADAPTER"
  )
  public final SubscriptionStatus subscription_status;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale;

  /**
   * This constructor starts the message with no unknown bytes.
   */
  public SetSubscriptionStatusRequest(String legal_copy_token, Subscriber subscriber, SubscriptionStatus subscription_status, String locale) {
    this(legal_copy_token, subscriber, subscription_status, locale, ByteString.EMPTY);
  }

  public SetSubscriptionStatusRequest(String legal_copy_token, Subscriber subscriber, SubscriptionStatus subscription_status, String locale, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.legal_copy_token = legal_copy_token;
    this.subscriber = subscriber;
    this.subscription_status = subscription_status;
    this.locale = locale;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.legal_copy_token = legal_copy_token;
    builder.subscriber = subscriber;
    builder.subscription_status = subscription_status;
    builder.locale = locale;
    // Copying the unknown bytes lets a built result reproduce them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetSubscriptionStatusRequest)) return false;
    SetSubscriptionStatusRequest o = (SetSubscriptionStatusRequest) other;
    // Internal.equals lets either side be null, so two requests with the same fields null compare
    // equal when their unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(legal_copy_token, o.legal_copy_token)
        && Internal.equals(subscriber, o.subscriber)
        && Internal.equals(subscription_status, o.subscription_status)
        && Internal.equals(locale, o.locale);
  }

  @Override
  public int hashCode() {
    // hashCode caches the value, with 0 meaning not computed, so a result that is itself 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (legal_copy_token != null ? legal_copy_token.hashCode() : 0);
      result = result * 37 + (subscriber != null ? subscriber.hashCode() : 0);
      result = result * 37 + (subscription_status != null ? subscription_status.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", " that the final replace overwrites.
    if (legal_copy_token != null) builder.append(", legal_copy_token=").append(legal_copy_token);
    if (subscriber != null) builder.append(", subscriber=").append(subscriber);
    if (subscription_status != null) builder.append(", subscription_status=").append(subscription_status);
    if (locale != null) builder.append(", locale=").append(locale);
    // replace swaps the first two characters for the prefix, so with only locale set the result is
    // SetSubscriptionStatusRequest{locale=...}; with nothing set the builder is empty, replace
    // clamps its end to length 0, and the output is SetSubscriptionStatusRequest{}.
    return builder.replace(0, 2, "SetSubscriptionStatusRequest{").append('}').toString();
  }

  /**
   * Builder fields are public and may be set directly, as redact does; build checks nothing, so an
   * empty Builder yields a request with all four fields null.
   */
  public static final class Builder extends Message.Builder<SetSubscriptionStatusRequest, Builder> {
    public String legal_copy_token;

    public Subscriber subscriber;

    public SubscriptionStatus subscription_status;

    public String locale;

    public Builder() {
    }

    public Builder legal_copy_token(String legal_copy_token) {
      this.legal_copy_token = legal_copy_token;
      return this;
    }

    public Builder subscriber(Subscriber subscriber) {
      this.subscriber = subscriber;
      return this;
    }

    public Builder subscription_status(SubscriptionStatus subscription_status) {
      this.subscription_status = subscription_status;
      return this;
    }

    public Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    @Override
    public SetSubscriptionStatusRequest build() {
      // buildUnknownFields returns the bytes collected through addUnknownFields.
      return new SetSubscriptionStatusRequest(legal_copy_token, subscriber, subscription_status, locale, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetSubscriptionStatusRequest extends ProtoAdapter<SetSubscriptionStatusRequest> {
    public ProtoAdapter_SetSubscriptionStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetSubscriptionStatusRequest.class, "type.googleapis.com/squareup.postoffice.email.SetSubscriptionStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetSubscriptionStatusRequest value) {
      // The total has to equal what encode writes: the four tagged fields and then the unknown
      // bytes.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.legal_copy_token);
      size += Subscriber.ADAPTER.encodedSizeWithTag(2, value.subscriber);
      size += SubscriptionStatus.ADAPTER.encodedSizeWithTag(3, value.subscription_status);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetSubscriptionStatusRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.legal_copy_token);
      Subscriber.ADAPTER.encodeWithTag(writer, 2, value.subscriber);
      SubscriptionStatus.ADAPTER.encodeWithTag(writer, 3, value.subscription_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetSubscriptionStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be passed back to endMessageAndGetUnknownFields once
      // nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case goes through a setter, so a repeated tag keeps only the last value read.
          case 1: builder.legal_copy_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.subscriber(Subscriber.ADAPTER.decode(reader)); break;
          case 3: builder.subscription_status(SubscriptionStatus.ADAPTER.decode(reader)); break;
          case 4: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 4 are kept, not discarded, and reappear when the request is
            // encoded again.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetSubscriptionStatusRequest redact(SetSubscriptionStatusRequest value) {
      Builder builder = value.newBuilder();
      // Only subscriber goes through its adapter's redact; legal_copy_token, subscription_status
      // and locale stay as they were.
      if (builder.subscriber != null) builder.subscriber = Subscriber.ADAPTER.redact(builder.subscriber);
      // Clearing the unknown bytes keeps unrecognised data out of the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
