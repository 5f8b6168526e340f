/*
 * Holds a three-field request message and converts it between Java objects, protobuf bytes and
 * Android parcels. Callers fill a Builder and call build(), or copy an existing value with
 * newBuilder() and change it, because the message itself is immutable. ADAPTER does all the
 * encoding: encodedSize and encode walk the fields in tag order 1 to 3, decode fills a Builder tag
 * by tag, and redact cleans the nested subscriber and drops unknown fields. Fields this class does
 * not know are kept on decode and written back on encode, so they survive a round trip.
 */
package com.squareup.protos.postoffice.sms;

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
 * Asks for the SMS marketing invitation to show a subscriber, in the buyer's language. The unit token (null for the signed-in unit) is the project's own name.
 */
public final class GetSubscriptionInvitationRequest extends AndroidMessage<GetSubscriptionInvitationRequest, GetSubscriptionInvitationRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in order and CREATOR needs a non-null
   * adapter.
   */
  public static final ProtoAdapter<GetSubscriptionInvitationRequest> ADAPTER = new ProtoAdapter_GetSubscriptionInvitationRequest();

  /**
   * Parcelable support reuses ADAPTER, so a parcel carries the same protobuf bytes that encode
   * writes.
   */
  public static final Parcelable.Creator<GetSubscriptionInvitationRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.postoffice.sms.Subscriber#ADAPTER"
  )
  public final Subscriber subscriber;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String accept_language;

  public GetSubscriptionInvitationRequest(String unit_token, Subscriber subscriber, String accept_language) {
    this(unit_token, subscriber, accept_language, ByteString.EMPTY);
  }

  public GetSubscriptionInvitationRequest(String unit_token, Subscriber subscriber, String accept_language, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.subscriber = subscriber;
    this.accept_language = accept_language;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.subscriber = subscriber;
    builder.accept_language = accept_language;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSubscriptionInvitationRequest)) return false;
    GetSubscriptionInvitationRequest o = (GetSubscriptionInvitationRequest) other;
    // Unknown fields count toward equality, so two requests with the same known fields but
    // different extra wire data are not equal, and a null field equals only null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(subscriber, o.subscriber)
        && Internal.equals(accept_language, o.accept_language);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (subscriber != null ? subscriber.hashCode() : 0);
      result = result * 37 + (accept_language != null ? accept_language.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (subscriber != null) builder.append(", subscriber=").append(subscriber);
    if (accept_language != null) builder.append(", accept_language=").append(accept_language);
    // Each present field adds a leading separator, and replace swaps the first two characters for
    // the class name, so unit_token "u1" alone gives
    // GetSubscriptionInvitationRequest{unit_token=u1}, and with no fields the empty buffer becomes
    // GetSubscriptionInvitationRequest{}.
    return builder.replace(0, 2, "GetSubscriptionInvitationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSubscriptionInvitationRequest, Builder> {
    public String unit_token;

    public Subscriber subscriber;

    public String accept_language;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder subscriber(Subscriber subscriber) {
      this.subscriber = subscriber;
      return this;
    }

    public Builder accept_language(String accept_language) {
      this.accept_language = accept_language;
      return this;
    }

    @Override
    public GetSubscriptionInvitationRequest build() {
      // No field is checked or required, so build() succeeds with any of them null.
      return new GetSubscriptionInvitationRequest(unit_token, subscriber, accept_language, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSubscriptionInvitationRequest extends ProtoAdapter<GetSubscriptionInvitationRequest> {
    public ProtoAdapter_GetSubscriptionInvitationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSubscriptionInvitationRequest.class, "type.googleapis.com/squareup.postoffice.sms.GetSubscriptionInvitationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSubscriptionInvitationRequest value) {
      int size = 0;
      // Must stay in step with encode by using the same adapters and tags. A null field adds 0
      // bytes, and the raw length of the kept unknown fields is added at the end.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token);
      size += Subscriber.ADAPTER.encodedSizeWithTag(2, value.subscriber);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.accept_language);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSubscriptionInvitationRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      Subscriber.ADAPTER.encodeWithTag(writer, 2, value.subscriber);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.accept_language);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSubscriptionInvitationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a tag seen twice keeps its last value
      // because each setter overwrites the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.subscriber(Subscriber.ADAPTER.decode(reader)); break;
          case 3: builder.accept_language(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped fields are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields, using the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSubscriptionInvitationRequest redact(GetSubscriptionInvitationRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested subscriber goes to its own redactor; both strings are kept as they are,
      // and clearUnknownFields drops data this code cannot inspect.
      if (builder.subscriber != null) builder.subscriber = Subscriber.ADAPTER.redact(builder.subscriber);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
