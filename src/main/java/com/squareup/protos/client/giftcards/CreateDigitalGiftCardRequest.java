/*
 * Holds the four fields of a request to create a digital gift card as an immutable Wire protobuf
 * message, and converts it to and from the proto2 wire format. Builder collects field values,
 * including those the adapter sets while decoding, and build() freezes them into a new instance
 * together with any unknown fields. The nested adapter computes the size, writes, reads and
 * redacts, and hands the details field to DigitalGiftCardDetails.ADAPTER.
 */
package com.squareup.protos.client.giftcards;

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

public final class CreateDigitalGiftCardRequest extends Message<CreateDigitalGiftCardRequest, CreateDigitalGiftCardRequest.Builder> {
  /**
   * Shared codec for this type, passed to the superclass by every constructor so the message can
   * serialize itself.
   */
  public static final ProtoAdapter<CreateDigitalGiftCardRequest> ADAPTER = new ProtoAdapter_CreateDigitalGiftCardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and Builder never apply these DEFAULT_ constants, so an unset field stays
   * null rather than taking the default value.
   */
  public static final String DEFAULT_IDEMPOTENCE_KEY = "";

  public static final String DEFAULT_EGIFT_THEME_ID = "";

  public static final String DEFAULT_CUSTOMER_ID = "";

  /**
   * The tag numbers 1 to 4 in these annotations must match the numbers used by encodedSize, encode
   * and decode below; changing only one of them breaks round-tripping.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String egift_theme_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.giftcards.DigitalGiftCardDetails#ADAPTER"
  )
  public final DigitalGiftCardDetails digital_gift_card_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_id;

  public CreateDigitalGiftCardRequest(String idempotence_key, String egift_theme_id,
      DigitalGiftCardDetails digital_gift_card_details, String customer_id) {
    // Convenience form for a message that has no unknown fields.
    this(idempotence_key, egift_theme_id, digital_gift_card_details, customer_id, ByteString.EMPTY);
  }

  public CreateDigitalGiftCardRequest(String idempotence_key, String egift_theme_id,
      DigitalGiftCardDetails digital_gift_card_details, String customer_id, ByteString unknownFields) {
    // The superclass keeps the unknown fields, which unknownFields() returns and encode writes
    // back out.
    super(ADAPTER, unknownFields);
    this.idempotence_key = idempotence_key;
    this.egift_theme_id = egift_theme_id;
    this.digital_gift_card_details = digital_gift_card_details;
    this.customer_id = customer_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build() on an untouched copy yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.idempotence_key = idempotence_key;
    builder.egift_theme_id = egift_theme_id;
    builder.digital_gift_card_details = digital_gift_card_details;
    builder.customer_id = customer_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateDigitalGiftCardRequest)) return false;
    CreateDigitalGiftCardRequest o = (CreateDigitalGiftCardRequest) other;
    // Unknown fields take part in equality, so two requests with identical known fields but
    // different unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(idempotence_key, o.idempotence_key)
        && Internal.equals(egift_theme_id, o.egift_theme_id)
        && Internal.equals(digital_gift_card_details, o.digital_gift_card_details)
        && Internal.equals(customer_id, o.customer_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that works out to exactly 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running result by 37 before adding the next field's hash, with
      // null adding 0, so field order affects the value.
      result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
      result = result * 37 + (egift_theme_id != null ? egift_theme_id.hashCode() : 0);
      result = result * 37 + (digital_gift_card_details != null ? digital_gift_card_details.hashCode() : 0);
      result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading comma and space, and the replace below swaps
    // the first two characters for the type name and brace; with no field set the buffer is empty,
    // replace clamps its end to length 0, and the result is CreateDigitalGiftCardRequest{}.
    StringBuilder builder = new StringBuilder();
    if (idempotence_key != null) builder.append(", idempotence_key=").append(Internal.sanitize(idempotence_key));
    if (egift_theme_id != null) builder.append(", egift_theme_id=").append(Internal.sanitize(egift_theme_id));
    // The nested details print through their own toString, not through Internal.sanitize.
    if (digital_gift_card_details != null) builder.append(", digital_gift_card_details=").append(digital_gift_card_details);
    if (customer_id != null) builder.append(", customer_id=").append(Internal.sanitize(customer_id));
    return builder.replace(0, 2, "CreateDigitalGiftCardRequest{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields may be set directly or through the chaining setters; no
   * field is required, so build() accepts all nulls.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<CreateDigitalGiftCardRequest, Builder> {
    public String idempotence_key;

    public String egift_theme_id;

    public DigitalGiftCardDetails digital_gift_card_details;

    public String customer_id;

    public Builder() {
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder egift_theme_id(String egift_theme_id) {
      this.egift_theme_id = egift_theme_id;
      return this;
    }

    public Builder digital_gift_card_details(DigitalGiftCardDetails digital_gift_card_details) {
      this.digital_gift_card_details = digital_gift_card_details;
      return this;
    }

    public Builder customer_id(String customer_id) {
      this.customer_id = customer_id;
      return this;
    }

    @Override
    public CreateDigitalGiftCardRequest build() {
      // Snapshots the current values plus the accumulated unknown fields into a new immutable
      // message.
      return new CreateDigitalGiftCardRequest(idempotence_key, egift_theme_id, digital_gift_card_details, customer_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateDigitalGiftCardRequest extends ProtoAdapter<CreateDigitalGiftCardRequest> {
    public ProtoAdapter_CreateDigitalGiftCardRequest() {
      // Registers length-delimited encoding, the message class, its type URL, proto2 syntax and a
      // null final argument.
      super(FieldEncoding.LENGTH_DELIMITED, CreateDigitalGiftCardRequest.class, "type.googleapis.com/squareup.client.giftcards.CreateDigitalGiftCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateDigitalGiftCardRequest value) {
      // Must equal the byte count that encode writes; a null field's tagged size is 0 in Wire, so
      // unset fields add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.egift_theme_id)
          + DigitalGiftCardDetails.ADAPTER.encodedSizeWithTag(3, value.digital_gift_card_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.customer_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateDigitalGiftCardRequest value) throws IOException {
      // Fields are written in tag order, each skipped when null, and the unknown bytes are
      // appended last, unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.egift_theme_id);
      DigitalGiftCardDetails.ADAPTER.encodeWithTag(writer, 3, value.digital_gift_card_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.customer_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateDigitalGiftCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to close
      // this message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a tag seen twice overwrites the earlier
      // value through the setter, and the details message is replaced rather than merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotence_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.egift_theme_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.digital_gift_card_details(DigitalGiftCardDetails.ADAPTER.decode(reader)); break;
          case 4: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read and kept by the reader rather than dropped, so decoding
            // and then re-encoding keeps them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateDigitalGiftCardRequest redact(CreateDigitalGiftCardRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested details are redacted; the three string fields are copied as they are, and
      // the unknown fields are cleared because this adapter cannot inspect them.
      if (builder.digital_gift_card_details != null) builder.digital_gift_card_details = DigitalGiftCardDetails.ADAPTER.redact(builder.digital_gift_card_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
