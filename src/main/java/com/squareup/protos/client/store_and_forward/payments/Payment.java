/*
 * Defines an immutable protocol-buffer message with nine optional fields, together with the Wire
 * code that encodes, decodes and parcels it. A Payment is made through the nested Builder, and
 * newBuilder() on an existing Payment gives an editable copy. The private adapter writes tags 1 to
 * 9 in order and then the unknown fields, and decode reads them back into a Builder in whatever
 * order they arrive. CREATOR decodes Android Parcels with that same adapter. equals, hashCode and
 * toString each walk all nine fields.
 */
package com.squareup.protos.client.store_and_forward.payments;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;


/** A card payment taken offline, as it is sent in a batch: its details encrypted for the server, with what the device shows of it. */
public final class Payment extends AndroidMessage<Payment, Payment.Builder> {
  /**
   * Shared codec for the type. encodedSize, encode and decode must all agree on the nine tags and
   * their adapters.
   */
  public static final ProtoAdapter<Payment> ADAPTER = new ProtoAdapter_Payment();

  /**
   * Android Parcel support built on ADAPTER, so the parcelled form follows the protobuf encoding.
   */
  public static final Parcelable.Creator<Payment> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * String under tag 1, stored as given with no format or uniqueness check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unique_key;

  /**
   * String under tag 2, carried unchanged.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bletchley_key_id;

  /**
   * Opaque bytes under tag 3. This class neither produces nor reads their contents.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_payload;

  /**
   * A boxed Long, so an unset timestamp stays null and is left out of the encoding instead of
   * being written as 0.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long client_timestamp;

  /**
   * Nested Money message, sized and written by its own ADAPTER.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money total_money;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_brand;

  /**
   * Kept as a String, so leading zeros such as "0042" survive. Nothing checks its length or that
   * it holds digits.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_last_four;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Nested message under tag 9. Nothing here ties it to encrypted_payload or any other field.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.crypto.merchantsecret.MerchantAuthCode#ADAPTER"
  )
  public final com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code;

  /**
   * For payments that carry no unknown fields; it passes ByteString.EMPTY on to the full
   * constructor.
   */
  public Payment(String unique_key, String bletchley_key_id, ByteString encrypted_payload, Long client_timestamp, com.squareup.protos.common.Money total_money, String card_brand, String card_last_four, String merchant_token, com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code) {
    this(unique_key, bletchley_key_id, encrypted_payload, client_timestamp, total_money, card_brand, card_last_four, merchant_token, auth_code, ByteString.EMPTY);
  }

  /**
   * Assigns the references as given with no validation, so every field may be null. unknownFields
   * holds undefined tags, so a decode followed by an encode keeps them.
   */
  public Payment(String unique_key, String bletchley_key_id, ByteString encrypted_payload, Long client_timestamp, com.squareup.protos.common.Money total_money, String card_brand, String card_last_four, String merchant_token, com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unique_key = unique_key;
    this.bletchley_key_id = bletchley_key_id;
    this.encrypted_payload = encrypted_payload;
    this.client_timestamp = client_timestamp;
    this.total_money = total_money;
    this.card_brand = card_brand;
    this.card_last_four = card_last_four;
    this.merchant_token = merchant_token;
    this.auth_code = auth_code;
  }

  /**
   * Copies all nine field references and the unknown fields into a new Builder. Changes made
   * through it never alter this Payment.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unique_key = unique_key;
    builder.bletchley_key_id = bletchley_key_id;
    builder.encrypted_payload = encrypted_payload;
    builder.client_timestamp = client_timestamp;
    builder.total_money = total_money;
    builder.card_brand = card_brand;
    builder.card_last_four = card_last_four;
    builder.merchant_token = merchant_token;
    builder.auth_code = auth_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Payment)) return false;
    Payment o = (Payment) other;
    // Unknown fields are compared first, so payments that match on all nine fields but differ in
    // extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unique_key, o.unique_key)
        && Internal.equals(bletchley_key_id, o.bletchley_key_id)
        && Internal.equals(encrypted_payload, o.encrypted_payload)
        && Internal.equals(client_timestamp, o.client_timestamp)
        && Internal.equals(total_money, o.total_money)
        && Internal.equals(card_brand, o.card_brand)
        && Internal.equals(card_last_four, o.card_last_four)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(auth_code, o.auth_code);
  }

  @Override
  public int hashCode() {
    // Uses the base class's cached hash, where 0 means not yet computed, so a hash that truly
    // equals 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplies by 37 before adding each field's hash, with 0 for null, and int overflow wraps.
      // With unknown-field hash u and only auth_code set to hash a, the result is u*37^9 + a,
      // computed modulo 2^32.
      result = result * 37 + (unique_key != null ? unique_key.hashCode() : 0);
      result = result * 37 + (bletchley_key_id != null ? bletchley_key_id.hashCode() : 0);
      result = result * 37 + (encrypted_payload != null ? encrypted_payload.hashCode() : 0);
      result = result * 37 + (client_timestamp != null ? client_timestamp.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      result = result * 37 + (card_brand != null ? card_brand.hashCode() : 0);
      result = result * 37 + (card_last_four != null ? card_last_four.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (auth_code != null ? auth_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields appear, each written as ", name=value".
    StringBuilder builder = new StringBuilder();
    if (unique_key != null) builder.append(", unique_key=").append(unique_key);
    if (bletchley_key_id != null) builder.append(", bletchley_key_id=").append(bletchley_key_id);
    if (encrypted_payload != null) builder.append(", encrypted_payload=").append(encrypted_payload);
    if (client_timestamp != null) builder.append(", client_timestamp=").append(client_timestamp);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    if (card_brand != null) builder.append(", card_brand=").append(card_brand);
    if (card_last_four != null) builder.append(", card_last_four=").append(card_last_four);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (auth_code != null) builder.append(", auth_code=").append(auth_code);
    // The leading ", " becomes "Payment{". For example, only card_last_four = "0042" gives
    // "Payment{card_last_four=0042}", and no fields at all gives "Payment{}" because Math.min(2,
    // 0) is 0.
    return builder.replace(0, Math.min(2, builder.length()), "Payment{").append('}').toString();
  }

  /**
   * Mutable, chainable holder. Its setters take null without complaint, and the unknown fields it
   * collects go into the Payment that build() makes.
   */
  public static final class Builder extends Message.Builder<Payment, Builder> {
    public String unique_key;
    public String bletchley_key_id;
    public ByteString encrypted_payload;
    public Long client_timestamp;
    public com.squareup.protos.common.Money total_money;
    public String card_brand;
    public String card_last_four;
    public String merchant_token;
    public com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code;

    public Builder() {
    }

    public Builder unique_key(String unique_key) {
      this.unique_key = unique_key;
      return this;
    }

    public Builder bletchley_key_id(String bletchley_key_id) {
      this.bletchley_key_id = bletchley_key_id;
      return this;
    }

    public Builder encrypted_payload(ByteString encrypted_payload) {
      this.encrypted_payload = encrypted_payload;
      return this;
    }

    public Builder client_timestamp(Long client_timestamp) {
      this.client_timestamp = client_timestamp;
      return this;
    }

    public Builder total_money(com.squareup.protos.common.Money total_money) {
      this.total_money = total_money;
      return this;
    }

    public Builder card_brand(String card_brand) {
      this.card_brand = card_brand;
      return this;
    }

    public Builder card_last_four(String card_last_four) {
      this.card_last_four = card_last_four;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder auth_code(com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code) {
      this.auth_code = auth_code;
      return this;
    }

    @Override
    public Payment build() {
      // No field is required. The nine values are passed in the constructor's order, so a change
      // to that order has to be made in both places.
      return new Payment(unique_key, bletchley_key_id, encrypted_payload, client_timestamp, total_money, card_brand, card_last_four, merchant_token, auth_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Payment extends ProtoAdapter<Payment> {
    public ProtoAdapter_Payment() {
      // LENGTH_DELIMITED because a nested Payment is written as a length prefix followed by its
      // body. The type URL names the message when it is packed in an Any.
      super(FieldEncoding.LENGTH_DELIMITED, Payment.class, "type.googleapis.com/squareup.client.store_and_forward.payments.Payment",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Payment value) {
      // Null fields add nothing. client_timestamp is a varint: 1 costs 1 key byte plus 1 value
      // byte, and any negative value costs 1 key byte plus 10 value bytes. Unknown fields add
      // their raw length.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unique_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bletchley_key_id)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.encrypted_payload)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.client_timestamp)
          + com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(5, value.total_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.card_brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.card_last_four)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.merchant_token)
          + com.squareup.crypto.merchantsecret.MerchantAuthCode.ADAPTER.encodedSizeWithTag(9, value.auth_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Payment value) throws IOException {
      // Writes tags 1 to 9 in ascending order and skips nulls. The bytes written must total what
      // encodedSize reported.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unique_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bletchley_key_id);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.encrypted_payload);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.client_timestamp);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 5, value.total_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.card_brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.card_last_four);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.merchant_token);
      com.squareup.crypto.merchantsecret.MerchantAuthCode.ADAPTER.encodeWithTag(writer, 9, value.auth_code);
      // The unknown fields are appended verbatim so that tags this class does not know still reach
      // the receiver.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Payment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token marks the start of this message in the stream and must be returned to
      // endMessageAndGetUnknownFields once the loop ends.
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message. A repeated tag simply
      // overwrites the earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bletchley_key_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.encrypted_payload(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.client_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.total_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 6: builder.card_brand(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.card_last_four(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.auth_code(com.squareup.crypto.merchantsecret.MerchantAuthCode.ADAPTER.decode(reader)); break;
          // Unknown tags are read past and kept by the reader, so they can be re-emitted later.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Payment redact(Payment value) {
      // Keeps all nine known fields, including the card brand, last four digits and encrypted
      // payload, and clears only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
