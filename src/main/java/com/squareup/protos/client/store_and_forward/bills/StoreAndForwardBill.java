/*
 * Defines an immutable protocol-buffer message with five optional fields, plus the Wire code that
 * turns it into bytes and back. Callers set fields on the nested Builder and call build(), or call
 * newBuilder() on an existing bill to change a copy. The private adapter writes tags 1 to 5 in
 * order, then any unknown fields, and reads them back through a fresh Builder. The same adapter
 * backs CREATOR, so Android parcelling and byte encoding share one format. equals and hashCode
 * both take unknown fields into account.
 */
package com.squareup.protos.client.store_and_forward.bills;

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


/** A bill taken offline: its payload encrypted for the server, the tokens of the keys used and the merchant's code over the cipher text. */
public final class StoreAndForwardBill extends AndroidMessage<StoreAndForwardBill, StoreAndForwardBill.Builder> {
  /**
   * One shared codec for the type. encodedSize and encode must list the same fields with the same
   * tags, because when a bill is nested in another message the length prefix written from
   * encodedSize has to match the bytes that encode produces.
   */
  public static final ProtoAdapter<StoreAndForwardBill> ADAPTER = new ProtoAdapter_StoreAndForwardBill();

  /**
   * Rebuilds bills from an Android Parcel by decoding the bytes ADAPTER wrote, so changing a tag
   * here also changes the parcelled form.
   */
  public static final Parcelable.Creator<StoreAndForwardBill> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers on these five fields are the wire contract. Each one must agree with its case
   * in decode and its line in encode and encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_instrument_encryption_key_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_payload_encryption_key_token;

  /**
   * Opaque bytes under tag 4. Nothing in this class encrypts, decrypts or inspects them; they are
   * only carried.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_payload;

  /**
   * Nested message under tag 5, sized and written by its own ADAPTER. Nothing here checks it
   * against encrypted_payload.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.crypto.merchantsecret.MerchantAuthCode#ADAPTER"
  )
  public final com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code;

  /**
   * For bills that carry no unknown fields; it passes ByteString.EMPTY on to the full constructor.
   */
  public StoreAndForwardBill(com.squareup.protos.client.IdPair bill_id, String payment_instrument_encryption_key_token, String bill_payload_encryption_key_token, ByteString encrypted_payload, com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code) {
    this(bill_id, payment_instrument_encryption_key_token, bill_payload_encryption_key_token, encrypted_payload, auth_code, ByteString.EMPTY);
  }

  /**
   * Stores the references as given, with no null checks, so any field may be null. unknownFields
   * keeps tags this class does not define, so they survive a decode followed by an encode.
   */
  public StoreAndForwardBill(com.squareup.protos.client.IdPair bill_id, String payment_instrument_encryption_key_token, String bill_payload_encryption_key_token, ByteString encrypted_payload, com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_id = bill_id;
    this.payment_instrument_encryption_key_token = payment_instrument_encryption_key_token;
    this.bill_payload_encryption_key_token = bill_payload_encryption_key_token;
    this.encrypted_payload = encrypted_payload;
    this.auth_code = auth_code;
  }

  /**
   * Copies every field reference and the unknown fields into a fresh Builder, so building from it
   * yields a new bill and leaves this one unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id = bill_id;
    builder.payment_instrument_encryption_key_token = payment_instrument_encryption_key_token;
    builder.bill_payload_encryption_key_token = bill_payload_encryption_key_token;
    builder.encrypted_payload = encrypted_payload;
    builder.auth_code = auth_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StoreAndForwardBill)) return false;
    StoreAndForwardBill o = (StoreAndForwardBill) other;
    // Unknown fields take part, so two bills with equal known fields but different extra tags are
    // not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id, o.bill_id)
        && Internal.equals(payment_instrument_encryption_key_token, o.payment_instrument_encryption_key_token)
        && Internal.equals(bill_payload_encryption_key_token, o.bill_payload_encryption_key_token)
        && Internal.equals(encrypted_payload, o.encrypted_payload)
        && Internal.equals(auth_code, o.auth_code);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from the Wire base class, where 0 means not yet
    // computed. A hash that really comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, and int
      // overflow wraps. With unknown-field hash u and only bill_id set to hash b, the result is
      // u*37^5 + b*37^4.
      result = result * 37 + (bill_id != null ? bill_id.hashCode() : 0);
      result = result * 37 + (payment_instrument_encryption_key_token != null ? payment_instrument_encryption_key_token.hashCode() : 0);
      result = result * 37 + (bill_payload_encryption_key_token != null ? bill_payload_encryption_key_token.hashCode() : 0);
      result = result * 37 + (encrypted_payload != null ? encrypted_payload.hashCode() : 0);
      result = result * 37 + (auth_code != null ? auth_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field appends ", name=value", and null fields are left out.
    StringBuilder builder = new StringBuilder();
    if (bill_id != null) builder.append(", bill_id=").append(bill_id);
    if (payment_instrument_encryption_key_token != null) builder.append(", payment_instrument_encryption_key_token=").append(payment_instrument_encryption_key_token);
    if (bill_payload_encryption_key_token != null) builder.append(", bill_payload_encryption_key_token=").append(bill_payload_encryption_key_token);
    if (encrypted_payload != null) builder.append(", encrypted_payload=").append(encrypted_payload);
    if (auth_code != null) builder.append(", auth_code=").append(auth_code);
    // The leading ", " is replaced with the type name. If only auth_code is set, ", auth_code=X"
    // becomes "StoreAndForwardBill{auth_code=X}". If nothing is set, Math.min gives 0, so the text
    // is inserted into an empty builder and the result is "StoreAndForwardBill{}".
    return builder.replace(0, Math.min(2, builder.length()), "StoreAndForwardBill{").append('}').toString();
  }

  /**
   * Mutable holder with public fields. Setters accept null and return this for chaining, and
   * addUnknownFields collects extra tags for build().
   */
  public static final class Builder extends Message.Builder<StoreAndForwardBill, Builder> {
    public com.squareup.protos.client.IdPair bill_id;
    public String payment_instrument_encryption_key_token;
    public String bill_payload_encryption_key_token;
    public ByteString encrypted_payload;
    public com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code;

    public Builder() {
    }

    public Builder bill_id(com.squareup.protos.client.IdPair bill_id) {
      this.bill_id = bill_id;
      return this;
    }

    public Builder payment_instrument_encryption_key_token(String payment_instrument_encryption_key_token) {
      this.payment_instrument_encryption_key_token = payment_instrument_encryption_key_token;
      return this;
    }

    public Builder bill_payload_encryption_key_token(String bill_payload_encryption_key_token) {
      this.bill_payload_encryption_key_token = bill_payload_encryption_key_token;
      return this;
    }

    public Builder encrypted_payload(ByteString encrypted_payload) {
      this.encrypted_payload = encrypted_payload;
      return this;
    }

    public Builder auth_code(com.squareup.crypto.merchantsecret.MerchantAuthCode auth_code) {
      this.auth_code = auth_code;
      return this;
    }

    @Override
    public StoreAndForwardBill build() {
      // No field is required. A Builder with nothing set builds a bill whose five fields are all
      // null.
      return new StoreAndForwardBill(bill_id, payment_instrument_encryption_key_token, bill_payload_encryption_key_token, encrypted_payload, auth_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoreAndForwardBill extends ProtoAdapter<StoreAndForwardBill> {
    public ProtoAdapter_StoreAndForwardBill() {
      // LENGTH_DELIMITED because a bill nested inside another message is written as a length
      // followed by its body. The type URL identifies the message when it is packed in an Any.
      super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardBill.class, "type.googleapis.com/squareup.client.store_and_forward.bills.StoreAndForwardBill",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(StoreAndForwardBill value) {
      // A null field adds no bytes. Unknown fields add their raw length because encode writes them
      // back unchanged. For example, a bill with only tag 2 set to a 5-character ASCII token takes
      // 1 key byte, 1 length byte and 5 data bytes, 7 in all.
      return 0
          + com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_instrument_encryption_key_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.bill_payload_encryption_key_token)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.encrypted_payload)
          + com.squareup.crypto.merchantsecret.MerchantAuthCode.ADAPTER.encodedSizeWithTag(5, value.auth_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoreAndForwardBill value) throws IOException {
      // Writes fields in ascending tag order and skips nulls. The total must equal encodedSize.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_instrument_encryption_key_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bill_payload_encryption_key_token);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.encrypted_payload);
      com.squareup.crypto.merchantsecret.MerchantAuthCode.ADAPTER.encodeWithTag(writer, 5, value.auth_code);
      // Appended last, as raw bytes, so that tags this class does not know are sent on intact.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoreAndForwardBill decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be passed to endMessageAndGetUnknownFields to close this
      // message's scope within the stream.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes run out. If a tag occurs twice, the later
      // value overwrites the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.payment_instrument_encryption_key_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.bill_payload_encryption_key_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.encrypted_payload(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.auth_code(com.squareup.crypto.merchantsecret.MerchantAuthCode.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read past and kept by the reader rather than lost, and are then
          // added to the builder below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StoreAndForwardBill redact(StoreAndForwardBill value) {
      // Keeps all five known fields, the encrypted payload and key tokens included, and strips
      // only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
