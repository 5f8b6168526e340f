/*
 * Defines an immutable request of two optional strings and a nested Discount, together with its
 * protobuf codec. A Builder assembles instances, and ADAPTER decodes them by dispatching each tag
 * to a setter, handing tag 3 to Discount.ADAPTER and keeping unrecognised tags as unknown fields.
 * encode writes those fields back after the known ones. CREATOR parcels through the same ADAPTER.
 * Every field may be null; null fields are left out of encoding and printing and count as absent
 * in equality.
 */
package com.squareup.protos.client.dialogue;

import android.os.Parcelable;

import com.squareup.api.items.Discount;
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
 * Sends a coupon (for a discount) into a conversation.
 */
public final class CreateCouponRequest extends AndroidMessage<CreateCouponRequest, CreateCouponRequest.Builder> {
  /**
   * The single codec used for sizing, encoding, decoding and redaction, also passed to the
   * superclass by every constructor.
   */
  public static final ProtoAdapter<CreateCouponRequest> ADAPTER = new ProtoAdapter_CreateCouponRequest();

  /**
   * Declaration order matters: static fields initialise top to bottom, so placing this line above
   * ADAPTER would give newCreator null.
   */
  public static final Parcelable.Creator<CreateCouponRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unique_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String conversation_token;

  /**
   * A nested message, shared by reference with any builder made through newBuilder.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.Discount#ADAPTER"
  )
  public final Discount discount;

  /**
   * Creates a request with empty unknown fields.
   */
  public CreateCouponRequest(String unique_key, String conversation_token, Discount discount) {
    this(unique_key, conversation_token, discount, ByteString.EMPTY);
  }

  public CreateCouponRequest(String unique_key, String conversation_token, Discount discount,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unique_key = unique_key;
    this.conversation_token = conversation_token;
    this.discount = discount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unique_key = unique_key;
    builder.conversation_token = conversation_token;
    builder.discount = discount;
    // Unknown bytes travel with the builder so a rebuilt request still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateCouponRequest)) return false;
    CreateCouponRequest o = (CreateCouponRequest) other;
    // Two requests match only if their unknown bytes, both strings and both discounts, compared
    // through Discount's equals, all match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unique_key, o.unique_key)
        && Internal.equals(conversation_token, o.conversation_token)
        && Internal.equals(discount, o.discount);
  }

  @Override
  public int hashCode() {
    // Cached in an inherited field where 0 means not computed, so a true hash of 0 is recomputed
    // on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds in unique_key, conversation_token and discount with multiplier 37, null as 0: ((u*37
      // + k)*37 + t)*37 + d, where u is the unknown-field hash.
      result = result * 37 + (unique_key != null ? unique_key.hashCode() : 0);
      result = result * 37 + (conversation_token != null ? conversation_token.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unique_key != null) builder.append(", unique_key=").append(Internal.sanitize(unique_key));
    if (conversation_token != null) {
      builder.append(", conversation_token=").append(Internal.sanitize(conversation_token));
    }
    if (discount != null) builder.append(", discount=").append(discount);
    // The leading ", " is replaced by the class name. Strings are passed through
    // Internal.sanitize, while discount uses its own toString. With nothing set the buffer is
    // empty and the result is CreateCouponRequest{}.
    return builder.replace(0, 2, "CreateCouponRequest{").append('}').toString();
  }

  /**
   * Fields are public and mutable, setters return this, and build() requires none of them.
   */
  public static final class Builder extends Message.Builder<CreateCouponRequest, Builder> {
    public String unique_key;

    public String conversation_token;

    public Discount discount;

    public Builder() {
    }

    public Builder unique_key(String unique_key) {
      this.unique_key = unique_key;
      return this;
    }

    public Builder conversation_token(String conversation_token) {
      this.conversation_token = conversation_token;
      return this;
    }

    public Builder discount(Discount discount) {
      this.discount = discount;
      return this;
    }

    @Override
    public CreateCouponRequest build() {
      // Unknown bytes added to the builder become those of the new request.
      return new CreateCouponRequest(unique_key, conversation_token, discount,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCouponRequest extends ProtoAdapter<CreateCouponRequest> {
    public ProtoAdapter_CreateCouponRequest() {
      // LENGTH_DELIMITED because a nested occurrence is length-prefixed; the URL names the type
      // inside an Any.
      super(FieldEncoding.LENGTH_DELIMITED, CreateCouponRequest.class,
          "type.googleapis.com/squareup.client.dialogue.CreateCouponRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCouponRequest value) {
      int size = 0;
      // Has to agree byte for byte with encode. The nested Discount's size includes its own tag
      // and length prefix, and a null field adds 0.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unique_key);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_token);
      size += Discount.ADAPTER.encodedSizeWithTag(3, value.discount);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCouponRequest value) throws IOException {
      // Tags 1 to 3 in order, then unknown bytes verbatim, which preserves unrecognised fields
      // through a round trip.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unique_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_token);
      Discount.ADAPTER.encodeWithTag(writer, 3, value.discount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCouponRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token is needed afterwards to collect the unknown fields, and nextTag returns -1 when
      // this message's bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag keeps its last value, since setters overwrite: unique_key "a" followed
          // by "b" leaves "b".
          case 1: builder.unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.conversation_token(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 replaces the earlier Discount with the newly decoded one instead of
          // combining them.
          case 3: builder.discount(Discount.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered for endMessageAndGetUnknownFields rather than lost.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCouponRequest redact(CreateCouponRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested Discount is passed through redaction, by its own adapter; the two strings
      // are kept because neither is marked redacted.
      if (builder.discount != null) {
        builder.discount = Discount.ADAPTER.redact(builder.discount);
      }
      // Unknown bytes are cleared as well, since they cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
