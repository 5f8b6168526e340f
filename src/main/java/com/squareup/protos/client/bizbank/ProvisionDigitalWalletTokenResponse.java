/*
 * Holds a response message whose only field is a nested GooglePayResponse carrying a single
 * string, along with the Wire adapters that size, write, read and redact both levels. The outer
 * adapter hands tag 1 to GooglePayResponse.ADAPTER, so sizing, encoding, decoding and redaction
 * each recurse one level down. Decoding goes through a Builder: beginMessage returns a token, tags
 * are read until nextTag reports -1, and the token is handed back to collect the unknown bytes
 * before build. Both messages keep unknown fields in equals, hashCode and encoding, and drop them
 * only on redact.
 */
package com.squareup.protos.client.bizbank;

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

/** The token that puts a card into a digital wallet. */
public final class ProvisionDigitalWalletTokenResponse extends AndroidMessage<ProvisionDigitalWalletTokenResponse, ProvisionDigitalWalletTokenResponse.Builder> {
  /**
   * Must be declared before CREATOR, which reads it. Static fields initialise in source order, so
   * swapping the two lines would pass null to newCreator.
   */
  public static final ProtoAdapter<ProvisionDigitalWalletTokenResponse> ADAPTER = new ProtoAdapter_ProvisionDigitalWalletTokenResponse();

  public static final Parcelable.Creator<ProvisionDigitalWalletTokenResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenResponse$GooglePayResponse#ADAPTER"
  )
  public final ProvisionDigitalWalletTokenResponse.GooglePayResponse google_pay_response;

  /**
   * Starts the message with no unknown fields.
   */
  public ProvisionDigitalWalletTokenResponse(ProvisionDigitalWalletTokenResponse.GooglePayResponse google_pay_response) {
    this(google_pay_response, ByteString.EMPTY);
  }

  /**
   * A null google_pay_response means tag 1 is left out when encoding.
   */
  public ProvisionDigitalWalletTokenResponse(ProvisionDigitalWalletTokenResponse.GooglePayResponse google_pay_response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.google_pay_response = google_pay_response;
  }

  /**
   * Copies the nested response and the unknown bytes, which is how redact below gets an editable
   * copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.google_pay_response = google_pay_response;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown fields first, then the nested response with a null-aware check, so two
   * messages without a response compare equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProvisionDigitalWalletTokenResponse)) return false;
    ProvisionDigitalWalletTokenResponse o = (ProvisionDigitalWalletTokenResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(google_pay_response, o.google_pay_response);
  }

  /**
   * Caches the result in the inherited field. It computes unknownFields' hash * 37 plus the nested
   * hash, with null counting as 0, and a total of 0 is recomputed on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (google_pay_response != null ? google_pay_response.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Every part is appended with a leading ", ".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (google_pay_response != null) builder.append(", google_pay_response=").append(google_pay_response);
    // Swaps the first two characters for the class prefix. For example, ", google_pay_response=X"
    // becomes "ProvisionDigitalWalletTokenResponse{google_pay_response=X}". An empty builder has
    // nothing to replace and yields "ProvisionDigitalWalletTokenResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "ProvisionDigitalWalletTokenResponse{").append('}').toString();
  }

  /**
   * Its public field can be written directly or through the chaining setter. build reads the field
   * at that moment.
   */
  public static final class Builder extends Message.Builder<ProvisionDigitalWalletTokenResponse, Builder> {
    public ProvisionDigitalWalletTokenResponse.GooglePayResponse google_pay_response;

    public Builder() {
    }

    public Builder google_pay_response(ProvisionDigitalWalletTokenResponse.GooglePayResponse google_pay_response) {
      this.google_pay_response = google_pay_response;
      return this;
    }

    @Override
    public ProvisionDigitalWalletTokenResponse build() {
      return new ProvisionDigitalWalletTokenResponse(google_pay_response, super.buildUnknownFields());
    }
  }

  /**
   * Private implementation reached only through the ADAPTER field.
   */
  private static final class ProtoAdapter_ProvisionDigitalWalletTokenResponse extends ProtoAdapter<ProvisionDigitalWalletTokenResponse> {
    public ProtoAdapter_ProvisionDigitalWalletTokenResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ProvisionDigitalWalletTokenResponse.class, "type.googleapis.com/squareup.client.bizbank.ProvisionDigitalWalletTokenResponse",
          Syntax.PROTO_2, null);
    }

    /**
     * Adds the unknown bytes after the known field, so the total matches what encode writes.
     */
    @Override
    public int encodedSize(ProvisionDigitalWalletTokenResponse value) {
      int size = 0;
      size += ProvisionDigitalWalletTokenResponse.GooglePayResponse.ADAPTER.encodedSizeWithTag(1, value.google_pay_response);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProvisionDigitalWalletTokenResponse value) throws IOException {
      ProvisionDigitalWalletTokenResponse.GooglePayResponse.ADAPTER.encodeWithTag(writer, 1, value.google_pay_response);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProvisionDigitalWalletTokenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts and must be handed to
      // endMessageAndGetUnknownFields once the loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag 1 replaces the
      // earlier nested response.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.google_pay_response(ProvisionDigitalWalletTokenResponse.GooglePayResponse.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Collects the bytes of all tags the switch passed to readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProvisionDigitalWalletTokenResponse redact(ProvisionDigitalWalletTokenResponse value) {
      // Works on a builder copy, so the message passed in is not modified.
      Builder builder = value.newBuilder();
      // Redacts the nested response only when it is present.
      if (builder.google_pay_response != null) builder.google_pay_response = ProvisionDigitalWalletTokenResponse.GooglePayResponse.ADAPTER.redact(builder.google_pay_response);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /** What the wallet on the device needs to add the card. */
  public static final class GooglePayResponse extends AndroidMessage<GooglePayResponse, GooglePayResponse.Builder> {
    /**
     * Must be declared before CREATOR for the same source-order reason as in the outer class.
     */
    public static final ProtoAdapter<GooglePayResponse> ADAPTER = new ProtoAdapter_GooglePayResponse();

    public static final Parcelable.Creator<GooglePayResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String opaque_payment_card;

    /**
     * Starts the message with no unknown fields.
     */
    public GooglePayResponse(String opaque_payment_card) {
      this(opaque_payment_card, ByteString.EMPTY);
    }

    public GooglePayResponse(String opaque_payment_card, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.opaque_payment_card = opaque_payment_card;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.opaque_payment_card = opaque_payment_card;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof GooglePayResponse)) return false;
      GooglePayResponse o = (GooglePayResponse) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(opaque_payment_card, o.opaque_payment_card);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (opaque_payment_card != null ? opaque_payment_card.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Uses the same leading-", " and replace trick as the outer toString. The string is appended
     * as it stands.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (opaque_payment_card != null) builder.append(", opaque_payment_card=").append(opaque_payment_card);
      return builder.replace(0, Math.min(2, builder.length()), "GooglePayResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GooglePayResponse, Builder> {
      public String opaque_payment_card;

      public Builder() {
      }

      public Builder opaque_payment_card(String opaque_payment_card) {
        this.opaque_payment_card = opaque_payment_card;
        return this;
      }

      @Override
      public GooglePayResponse build() {
        return new GooglePayResponse(opaque_payment_card, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_GooglePayResponse extends ProtoAdapter<GooglePayResponse> {
      public ProtoAdapter_GooglePayResponse() {
        super(FieldEncoding.LENGTH_DELIMITED, GooglePayResponse.class, "type.googleapis.com/squareup.client.bizbank.ProvisionDigitalWalletTokenResponse.GooglePayResponse",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(GooglePayResponse value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.opaque_payment_card);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GooglePayResponse value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.opaque_payment_card);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public GooglePayResponse decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.opaque_payment_card(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public GooglePayResponse redact(GooglePayResponse value) {
        // Drops only the unknown fields. opaque_payment_card is kept, because its field carries no
        // redaction mark.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
