/*
 * Holds the eight optional fields of a buyer auth URL request as an immutable Wire message and
 * converts it to and from protobuf wire format. Values are set on the nested Builder and fixed by
 * build(), which hands them to the full constructor together with any retained unknown bytes;
 * newBuilder() copies them back for editing. The private adapter writes fields in tag order 1 to 8
 * and then the unknown bytes. Its decode reads tags in any order into a Builder, keeping
 * unrecognized tags and unrecognized enum numbers as unknown fields so they survive a re-encode.
 * hashCode caches its result in the inherited hashCode field.
 */
package com.squareup.protos.client.push;

import com.squareup.protos.common.Money;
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

public final class GetBuyerAuthUrlRequest extends Message<GetBuyerAuthUrlRequest, GetBuyerAuthUrlRequest.Builder> {
  /**
   * Every instance passes this adapter to the superclass, and it is the entry point for encode,
   * decode and redact. Nested fields are delegated to the Money, PaymentLocation and
   * WalletPaymentMethod adapters.
   */
  public static final ProtoAdapter<GetBuyerAuthUrlRequest> ADAPTER = new ProtoAdapter_GetBuyerAuthUrlRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_CLIENT_ID = "";

  public static final String DEFAULT_TRANSACTION_ID = "";

  public static final String DEFAULT_REDIRECT_URI = "";

  /**
   * Neither the constructor nor the Builder applies the DEFAULT_ constants, so a field that is
   * never set stays null rather than taking this value.
   */
  public static final PaymentLocation DEFAULT_PAYMENT_LOCATION = PaymentLocation.IN_STORE;

  public static final String DEFAULT_QR_CODE_URL_PARAMETERS = "";

  public static final WalletPaymentMethod DEFAULT_WALLET_PAYMENT_METHOD = WalletPaymentMethod.UNKNOWN_DO_NOT_USE;

  /**
   * A null field means absent, and the adapter writes nothing for it; every field of this message
   * follows the same rule.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_id;

  /**
   * Identifier for the transaction
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  /**
   * The url the buyer should be returned to after following the auth url.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String redirect_uri;

  /**
   * The total transaction amount.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_transaction_amount;

  /**
   * Describes where the payment takes place.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.push.PaymentLocation#ADAPTER"
  )
  public final PaymentLocation payment_location;

  /**
   * URL parameters of the scanned QR Code.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qr_code_url_parameters;

  /**
   * Describes which Digital Wallet client is requesting the link.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.push.WalletPaymentMethod#ADAPTER"
  )
  public final WalletPaymentMethod wallet_payment_method;

  public GetBuyerAuthUrlRequest(String app_id, String client_id, String transaction_id,
      String redirect_uri, Money total_transaction_amount, PaymentLocation payment_location,
      String qr_code_url_parameters, WalletPaymentMethod wallet_payment_method) {
    // Convenience form for messages built in code, with no unknown fields to carry.
    this(app_id, client_id, transaction_id, redirect_uri, total_transaction_amount, payment_location, qr_code_url_parameters, wallet_payment_method, ByteString.EMPTY);
  }

  public GetBuyerAuthUrlRequest(String app_id, String client_id, String transaction_id,
      String redirect_uri, Money total_transaction_amount, PaymentLocation payment_location,
      String qr_code_url_parameters, WalletPaymentMethod wallet_payment_method,
      ByteString unknownFields) {
    // The superclass keeps the unknown bytes, and unknownFields() later returns them to equals,
    // hashCode, newBuilder and encode.
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.client_id = client_id;
    this.transaction_id = transaction_id;
    this.redirect_uri = redirect_uri;
    this.total_transaction_amount = total_transaction_amount;
    this.payment_location = payment_location;
    this.qr_code_url_parameters = qr_code_url_parameters;
    this.wallet_payment_method = wallet_payment_method;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.client_id = client_id;
    builder.transaction_id = transaction_id;
    builder.redirect_uri = redirect_uri;
    builder.total_transaction_amount = total_transaction_amount;
    builder.payment_location = payment_location;
    builder.qr_code_url_parameters = qr_code_url_parameters;
    builder.wallet_payment_method = wallet_payment_method;
    // Copying the unknown fields means that a decode, edit and re-encode cycle does not lose tags
    // this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBuyerAuthUrlRequest)) return false;
    GetBuyerAuthUrlRequest o = (GetBuyerAuthUrlRequest) other;
    // Unknown bytes are compared first, so two messages with equal known fields but different
    // unknown bytes are not equal; each field uses a null-safe comparison.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(client_id, o.client_id)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(redirect_uri, o.redirect_uri)
        && Internal.equals(total_transaction_amount, o.total_transaction_amount)
        && Internal.equals(payment_location, o.payment_location)
        && Internal.equals(qr_code_url_parameters, o.qr_code_url_parameters)
        && Internal.equals(wallet_payment_method, o.wallet_payment_method);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks "not yet computed", so a message whose hash really works out to 0 is rehashed on
    // every call. Each null field still multiplies the running result by 37, so field position
    // affects the hash.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (redirect_uri != null ? redirect_uri.hashCode() : 0);
      result = result * 37 + (total_transaction_amount != null ? total_transaction_amount.hashCode() : 0);
      result = result * 37 + (payment_location != null ? payment_location.hashCode() : 0);
      result = result * 37 + (qr_code_url_parameters != null ? qr_code_url_parameters.hashCode() : 0);
      result = result * 37 + (wallet_payment_method != null ? wallet_payment_method.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only present fields are printed, and strings pass through Internal.sanitize. Each entry
    // starts with ", ".
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(Internal.sanitize(app_id));
    if (client_id != null) builder.append(", client_id=").append(Internal.sanitize(client_id));
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    if (redirect_uri != null) builder.append(", redirect_uri=").append(Internal.sanitize(redirect_uri));
    if (total_transaction_amount != null) builder.append(", total_transaction_amount=").append(total_transaction_amount);
    if (payment_location != null) builder.append(", payment_location=").append(payment_location);
    if (qr_code_url_parameters != null) builder.append(", qr_code_url_parameters=").append(Internal.sanitize(qr_code_url_parameters));
    if (wallet_payment_method != null) builder.append(", wallet_payment_method=").append(wallet_payment_method);
    // The replace swaps the first entry's leading ", " for the class name. For example, with only
    // transaction_id "t" set, ", transaction_id=t" becomes
    // "GetBuyerAuthUrlRequest{transaction_id=t}". With nothing set, the result is
    // "GetBuyerAuthUrlRequest{}".
    return builder.replace(0, 2, "GetBuyerAuthUrlRequest{").append('}').toString();
  }

  /**
   * The Builder is mutable and does no validation, so any field may be left null. Its setters
   * return the builder for chaining and overwrite earlier values.
   */
  public static final class Builder extends Message.Builder<GetBuyerAuthUrlRequest, Builder> {
    public String app_id;

    public String client_id;

    public String transaction_id;

    public String redirect_uri;

    public Money total_transaction_amount;

    public PaymentLocation payment_location;

    public String qr_code_url_parameters;

    public WalletPaymentMethod wallet_payment_method;

    public Builder() {
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    /**
     * Identifier for the transaction
     */
    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    /**
     * The url the buyer should be returned to after following the auth url.
     */
    public Builder redirect_uri(String redirect_uri) {
      this.redirect_uri = redirect_uri;
      return this;
    }

    /**
     * The total transaction amount.
     */
    public Builder total_transaction_amount(Money total_transaction_amount) {
      this.total_transaction_amount = total_transaction_amount;
      return this;
    }

    /**
     * Describes where the payment takes place.
     */
    public Builder payment_location(PaymentLocation payment_location) {
      this.payment_location = payment_location;
      return this;
    }

    /**
     * URL parameters of the scanned QR Code.
     */
    public Builder qr_code_url_parameters(String qr_code_url_parameters) {
      this.qr_code_url_parameters = qr_code_url_parameters;
      return this;
    }

    /**
     * Describes which Digital Wallet client is requesting the link.
     */
    public Builder wallet_payment_method(WalletPaymentMethod wallet_payment_method) {
      this.wallet_payment_method = wallet_payment_method;
      return this;
    }

    @Override
    public GetBuyerAuthUrlRequest build() {
      // buildUnknownFields() gathers the bytes added through addUnknownField(s) during decode or
      // newBuilder.
      return new GetBuyerAuthUrlRequest(app_id, client_id, transaction_id, redirect_uri, total_transaction_amount, payment_location, qr_code_url_parameters, wallet_payment_method, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBuyerAuthUrlRequest extends ProtoAdapter<GetBuyerAuthUrlRequest> {
    public ProtoAdapter_GetBuyerAuthUrlRequest() {
      // LENGTH_DELIMITED is how this message is framed when nested inside another message. Proto2
      // syntax is what lets fields be absent instead of defaulted.
      super(FieldEncoding.LENGTH_DELIMITED, GetBuyerAuthUrlRequest.class, "type.googleapis.com/squareup.client.push.GetBuyerAuthUrlRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBuyerAuthUrlRequest value) {
      // This sum must equal the byte count that encode writes, so adding or renumbering a field
      // means changing both methods and decode alike.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.transaction_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.redirect_uri)
          + Money.ADAPTER.encodedSizeWithTag(5, value.total_transaction_amount)
          + PaymentLocation.ADAPTER.encodedSizeWithTag(6, value.payment_location)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.qr_code_url_parameters)
          + WalletPaymentMethod.ADAPTER.encodedSizeWithTag(8, value.wallet_payment_method)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBuyerAuthUrlRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.transaction_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.redirect_uri);
      Money.ADAPTER.encodeWithTag(writer, 5, value.total_transaction_amount);
      PaymentLocation.ADAPTER.encodeWithTag(writer, 6, value.payment_location);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.qr_code_url_parameters);
      WalletPaymentMethod.ADAPTER.encodeWithTag(writer, 8, value.wallet_payment_method);
      // Unknown bytes are appended after all known fields, so re-encoded output can order fields
      // differently from the bytes that were decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBuyerAuthUrlRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields. nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag occurs twice, the later value wins, because each setter replaces the field.
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.redirect_uri(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.total_transaction_amount(Money.ADAPTER.decode(reader)); break;
          case 6: {
            try {
              builder.payment_location(PaymentLocation.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.qr_code_url_parameters(ProtoAdapter.STRING.decode(reader)); break;
          case 8: {
            try {
              builder.wallet_payment_method(WalletPaymentMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling for wallet_payment_method: a number that fromValue does not map is
              // kept under tag 8 instead of failing the whole decode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // readUnknownField records the skipped field so that endMessageAndGetUnknownFields
            // returns it below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBuyerAuthUrlRequest redact(GetBuyerAuthUrlRequest value) {
      Builder builder = value.newBuilder();
      if (builder.total_transaction_amount != null) builder.total_transaction_amount = Money.ADAPTER.redact(builder.total_transaction_amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
