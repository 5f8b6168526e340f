/*
 * Carries an order id together with how a buyer can be reached: by a raw email address or an email
 * token, and by a raw phone number or a phone token. Each of these pairs acts as a one-of, since
 * the Builder setters clear the partner field and the full constructor throws when both are set,
 * so values decoded through the Builder pass the check. The adapter writes tags 1 to 5 in order
 * followed by unknown bytes and decodes back through the Builder. redact nulls the two raw contact
 * fields, which toString also masks.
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

public final class OrderNotificationPreference extends Message<OrderNotificationPreference, OrderNotificationPreference.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OrderNotificationPreference> ADAPTER = new ProtoAdapter_OrderNotificationPreference();

  /**
   * These defaults for the five string fields are not read elsewhere in this class; unset fields
   * stay null rather than taking these values.
   */
  public static final String DEFAULT_ORDER_ID = "";

  public static final String DEFAULT_EMAIL_ADDRESS = "";

  public static final String DEFAULT_EMAIL_TOKEN = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_PHONE_TOKEN = "";

  /**
   * Order Identifier
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String order_id;

  /**
   * Email Address
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email_address;

  /**
   * Email Token
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_token;

  /**
   * Phone number
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  /**
   * Phone Token
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_token;

  public OrderNotificationPreference(String order_id, String email_address, String email_token, String phone_number, String phone_token) {
    this(order_id, email_address, email_token, phone_number, phone_token, ByteString.EMPTY);
  }

  /**
   * Throws IllegalArgumentException when both members of a pair are non-null, for example
   * email_address "x" with email_token "t"; one member set with the other null, or both null, is
   * accepted.
   */
  public OrderNotificationPreference(String order_id, String email_address, String email_token, 
      String phone_number, String phone_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (Internal.countNonNull(email_address, email_token) > 1) {
      throw new IllegalArgumentException(
          "at most one of email_address, email_token may be non-null");
    }
    if (Internal.countNonNull(phone_number, phone_token) > 1) {
      throw new IllegalArgumentException(
          "at most one of phone_number, phone_token may be non-null");
    }
    this.order_id = order_id;
    this.email_address = email_address;
    this.email_token = email_token;
    this.phone_number = phone_number;
    this.phone_token = phone_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order_id = order_id;
    builder.email_address = email_address;
    builder.email_token = email_token;
    builder.phone_number = phone_number;
    builder.phone_token = phone_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OrderNotificationPreference)) return false;
    OrderNotificationPreference o = (OrderNotificationPreference) other;
    // Unknown fields are compared first, then each field with Internal.equals, so a null field
    // equals only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(email_address, o.email_address)
        && Internal.equals(email_token, o.email_token)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(phone_token, o.phone_token);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message, where 0 means not yet computed; the
    // unknown-field hash is folded with each field by factor 37, null counting as 0, and stored so
    // later calls reuse it. A result that is itself 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      result = result * 37 + (email_token != null ? email_token.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends ", name=value"; the final replace swaps the leading ", " for the
    // class prefix, so order_id "A1" alone gives "OrderNotificationPreference{order_id=A1}", and
    // no fields gives "OrderNotificationPreference{}".
    if (order_id != null) builder.append(", order_id=").append(Internal.sanitize(order_id));
    // Fields flagged redacted print only a fixed mark, never their value, so log output leaves out
    // the raw email address and phone number.
    if (email_address != null) builder.append(", email_address=██");
    if (email_token != null) builder.append(", email_token=").append(Internal.sanitize(email_token));
    if (phone_number != null) builder.append(", phone_number=██");
    if (phone_token != null) builder.append(", phone_token=").append(Internal.sanitize(phone_token));
    return builder.replace(0, 2, "OrderNotificationPreference{").append('}').toString();
  }

  private static final class ProtoAdapter_OrderNotificationPreference extends ProtoAdapter<OrderNotificationPreference> {
    public ProtoAdapter_OrderNotificationPreference() {
      super(FieldEncoding.LENGTH_DELIMITED, OrderNotificationPreference.class, "type.googleapis.com/squareup.orders.notifier.buyers.OrderNotificationPreference", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OrderNotificationPreference value) {
      // Each field is sized with its own tag number so the total agrees byte for byte with what
      // encode writes, plus the retained unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.email_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.phone_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderNotificationPreference value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderNotificationPreference decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If both members of a pair appear on the wire, the setter for the later one clears the
      // earlier, so the last one read wins and build does not throw; tags 2 then 3 leave only
      // email_token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.order_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.email_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OrderNotificationPreference redact(OrderNotificationPreference value) {
      Builder builder = value.newBuilder();
      // Only the two fields flagged redacted are removed; order_id and both tokens are kept, and
      // unknown fields are dropped as well.
      builder.email_address = null;
      builder.phone_number = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<OrderNotificationPreference, Builder> {
    public String order_id;

    /**
     * These public fields can be assigned directly, which skips the pair clearing done by the
     * setters; build then throws if both members of a pair end up non-null.
     */
    public String email_address;

    public String email_token;

    public String phone_number;

    public String phone_token;

    public Builder order_id(String order_id) {
      this.order_id = order_id;
      return this;
    }

    /**
     * Setting either member of the email pair nulls the other, so the last setter called decides
     * which one build passes on; passing null here leaves both null.
     */
    public Builder email_address(String email_address) {
      this.email_address = email_address;
      this.email_token = null;
      return this;
    }

    public Builder email_token(String email_token) {
      this.email_token = email_token;
      this.email_address = null;
      return this;
    }

    /**
     * Same rule for the phone pair: the phone number replaces any token, and calling phone_token
     * afterwards reverses it.
     */
    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      this.phone_token = null;
      return this;
    }

    public Builder phone_token(String phone_token) {
      this.phone_token = phone_token;
      this.phone_number = null;
      return this;
    }

    @Override
    public OrderNotificationPreference build() {
      return new OrderNotificationPreference(order_id, email_address, email_token, phone_number, phone_token, super.buildUnknownFields());
    }
  }
}
