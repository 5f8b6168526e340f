/*
 * Defines an immutable protocol-buffer message, on the Wire runtime, that carries an idempotence
 * key, a nested gift card identifier, a confirmation type, a recipient email, and at most one of
 * an order id or a source payment id. Callers fill a Builder and call build(), and the constructor
 * rejects a message with both order_id and source_payment_id set. The private adapter writes each
 * field under its tag. Its decode rebuilds the message through the same Builder, so the one-of
 * rule and unknown-field retention apply on both paths. redact returns a copy without the email or
 * any unknown fields, and recurses into GiftCardId.
 */
package com.squareup.protos.client.giftcards;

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

import okio.ByteString;

public final class CreateGiftCardConfirmationRequest extends Message<CreateGiftCardConfirmationRequest, CreateGiftCardConfirmationRequest.Builder> {
  public static final ProtoAdapter<CreateGiftCardConfirmationRequest> ADAPTER = new ProtoAdapter_CreateGiftCardConfirmationRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IDEMPOTENCE_KEY = "";

  public static final Type DEFAULT_TYPE = Type.UNKNOWN_TYPE;

  public static final String DEFAULT_RECIPIENT_EMAIL = "";

  public static final String DEFAULT_ORDER_ID = "";

  public static final String DEFAULT_SOURCE_PAYMENT_ID = "";

  /**
   * The tag numbers below are each field's identity on the wire. Changing one breaks compatibility
   * with peers that still use the old number, while renaming the Java field does not.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest$GiftCardId#ADAPTER"
  )
  public final GiftCardId gift_card_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest$Type#ADAPTER"
  )
  public final Type type;

  /**
   * redacted = true marks this field for removal by the adapter's redact, and toString masks it
   * instead of printing it.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String recipient_email;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String order_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source_payment_id;

  /**
   * Convenience form with no unknown fields; it still passes through the one-of check in the full
   * constructor.
   */
  public CreateGiftCardConfirmationRequest(String idempotence_key, GiftCardId gift_card_id, Type type, String recipient_email, String order_id, String source_payment_id) {
    this(idempotence_key, gift_card_id, type, recipient_email, order_id, source_payment_id, ByteString.EMPTY);
  }

  public CreateGiftCardConfirmationRequest(String idempotence_key, GiftCardId gift_card_id, Type type, String recipient_email, String order_id, String source_payment_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Enforces the one-of rule: non-null order_id and source_payment_id together throw
    // IllegalArgumentException, while both null is allowed. The Builder setters clear the partner
    // field, so this only trips when both public Builder fields are assigned directly or this
    // constructor is called by hand.
    if (Internal.countNonNull(order_id, source_payment_id) > 1) {
      throw new IllegalArgumentException("at most one of order_id, source_payment_id may be non-null");
    }
    this.idempotence_key = idempotence_key;
    this.gift_card_id = gift_card_id;
    this.type = type;
    this.recipient_email = recipient_email;
    this.order_id = order_id;
    this.source_payment_id = source_payment_id;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so build() on it unchanged
   * reproduces an equal message. Referenced objects such as gift_card_id are shared, not copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotence_key = idempotence_key;
    builder.gift_card_id = gift_card_id;
    builder.type = type;
    builder.recipient_email = recipient_email;
    builder.order_id = order_id;
    builder.source_payment_id = source_payment_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over all six fields plus the retained unknown bytes, so two requests that
   * differ only in fields this code does not know about are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateGiftCardConfirmationRequest)) return false;
    CreateGiftCardConfirmationRequest o = (CreateGiftCardConfirmationRequest) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(idempotence_key, o.idempotence_key)
        && Internal.equals(gift_card_id, o.gift_card_id)
        && Internal.equals(type, o.type)
        && Internal.equals(recipient_email, o.recipient_email)
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(source_payment_id, o.source_payment_id);
  }

  /**
   * Computes the hash lazily and caches it in the inherited hashCode field, with 0 meaning not yet
   * computed, so a combination that happens to hash to 0 is recomputed on every call. Each step
   * multiplies by 37 and adds the next field's hash; a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
      result = result * 37 + (gift_card_id != null ? gift_card_id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (recipient_email != null ? recipient_email.hashCode() : 0);
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (source_payment_id != null ? source_payment_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and then the first two characters are
   * replaced by the class name and a brace. For example, with only type LOAD, ", type=LOAD"
   * becomes CreateGiftCardConfirmationRequest{type=LOAD}. With nothing set, replace clamps its end
   * to the empty buffer and yields CreateGiftCardConfirmationRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idempotence_key != null) builder.append(", idempotence_key=").append(Internal.sanitize(idempotence_key));
    if (gift_card_id != null) builder.append(", gift_card_id=").append(gift_card_id);
    if (type != null) builder.append(", type=").append(type);
    // The email's contents are never printed; a fixed mask only shows that it is present.
    if (recipient_email != null) builder.append(", recipient_email=██");
    if (order_id != null) builder.append(", order_id=").append(Internal.sanitize(order_id));
    if (source_payment_id != null) builder.append(", source_payment_id=").append(Internal.sanitize(source_payment_id));
    return builder.replace(0, 2, "CreateGiftCardConfirmationRequest{").append('}').toString();
  }

  /**
   * The numbers 0 to 2 are fixed both in the constructor arguments and in fromValue, and the two
   * must be kept in step when a constant is added.
   */
  public enum Type implements WireEnum {
    UNKNOWN_TYPE(0),
    LOAD(1),
    UNLINKED_REFUND(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Any number outside 0 to 2 gives null, which the enum adapter turns into
      // EnumConstantNotFoundException during decode.
      switch (value) {
        case 0: return UNKNOWN_TYPE;
        case 1: return LOAD;
        case 2: return UNLINKED_REFUND;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Binds Type to the enum codec for proto2 syntax and delegates number lookup to
     * Type.fromValue.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, Type.UNKNOWN_TYPE);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Unique identifier for a GiftCard.
   */
  public static final class GiftCardId extends Message<GiftCardId, GiftCardId.Builder> {
    public static final ProtoAdapter<GiftCardId> ADAPTER = new ProtoAdapter_GiftCardId();

    private static final long serialVersionUID = 0L;

    public static final GiftCardIdType DEFAULT_TYPE = GiftCardIdType.UNKNOWN_GIFT_CARD_ID_TYPE;

    public static final String DEFAULT_VALUE = "";

    /**
     * The type of the GiftCard ID provided
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest$GiftCardIdType#ADAPTER"
    )
    public final GiftCardIdType type;

    /**
     * The GiftCard ID that uniquely identifies a GiftCard.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String value;

    /**
     * Unlike the outer request, GiftCardId has no one-of rule, so type and value may each be null
     * independently.
     */
    public GiftCardId(GiftCardIdType type, String value) {
      this(type, value, ByteString.EMPTY);
    }

    public GiftCardId(GiftCardIdType type, String value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.type = type;
      this.value = value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.type = type;
      builder.value = value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof GiftCardId)) return false;
      GiftCardId o = (GiftCardId) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(type, o.type)
          && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (type != null) builder.append(", type=").append(type);
      if (value != null) builder.append(", value=").append(Internal.sanitize(value));
      return builder.replace(0, 2, "GiftCardId{").append('}').toString();
    }

    /**
     * Public fields are read as they stand by build(), so a Builder can be reused, and each
     * build() yields a new GiftCardId with the current values.
     */
    public static final class Builder extends Message.Builder<GiftCardId, Builder> {
      public GiftCardIdType type;

      public String value;

      public Builder() {
      }

      /**
       * The type of the GiftCard ID provided
       */
      public Builder type(GiftCardIdType type) {
        this.type = type;
        return this;
      }

      /**
       * The GiftCard ID that uniquely identifies a GiftCard.
       */
      public Builder value(String value) {
        this.value = value;
        return this;
      }

      @Override
      public GiftCardId build() {
        return new GiftCardId(type, value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_GiftCardId extends ProtoAdapter<GiftCardId> {
      public ProtoAdapter_GiftCardId() {
        // Registered under its type URL with proto2 syntax; inside the request it travels as a
        // length-delimited field under tag 2.
        super(FieldEncoding.LENGTH_DELIMITED, GiftCardId.class,
            "type.googleapis.com/squareup.client.giftcards.CreateGiftCardConfirmationRequest.GiftCardId",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(GiftCardId value) {
        // Must total exactly the bytes that encode writes: each present field's tag and payload
        // plus the raw unknown bytes. A null field adds 0 here and is skipped by encode as well.
        return GiftCardIdType.ADAPTER.encodedSizeWithTag(1, value.type)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GiftCardId value) throws IOException {
        GiftCardIdType.ADAPTER.encodeWithTag(writer, 1, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
        // Unknown bytes are appended after the known fields, so re-encoding a decoded message
        // keeps data it did not understand, though possibly at a different position.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public GiftCardId decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token marks the start of this message so that endMessageAndGetUnknownFields can
        // return every field skipped before the end.
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are used up. A tag that repeats simply
        // overwrites the earlier value through its setter.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.type(GiftCardIdType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An enum number with no constant here, for example 5, is kept as a VARINT unknown
                // field under tag 1, so it survives re-encoding instead of failing the whole
                // decode.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Adds the fields skipped by readUnknownField after any enum numbers stored in the loop,
        // then builds the message.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public GiftCardId redact(GiftCardId value) {
        // Strips only unknown fields; type and value are not marked redacted and are kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * As with Type, the numbers in the constructor arguments and in fromValue must match, and
   * unmatched numbers decode to null and then to an unknown field.
   */
  public enum GiftCardIdType implements WireEnum {
    UNKNOWN_GIFT_CARD_ID_TYPE(0),
    GIFT_CARD_TOKEN(1),
    GIFT_CARD_PREFIXED_ID(2);

    public static final ProtoAdapter<GiftCardIdType> ADAPTER = new ProtoAdapter_GiftCardIdType();

    private final int value;

    private GiftCardIdType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static GiftCardIdType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_GIFT_CARD_ID_TYPE;
        case 1: return GIFT_CARD_TOKEN;
        case 2: return GIFT_CARD_PREFIXED_ID;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_GiftCardIdType extends EnumAdapter<GiftCardIdType> {
      ProtoAdapter_GiftCardIdType() {
        super(GiftCardIdType.class, Syntax.PROTO_2, GiftCardIdType.UNKNOWN_GIFT_CARD_ID_TYPE);
      }

      @Override
      protected GiftCardIdType fromValue(int value) {
        return GiftCardIdType.fromValue(value);
      }
    }
  }

  /**
   * Fields are public and build() passes them straight to the constructor, so setting order_id and
   * source_payment_id both by direct assignment, bypassing the setters, makes build() throw.
   */
  public static final class Builder extends Message.Builder<CreateGiftCardConfirmationRequest, Builder> {
    public String idempotence_key;

    public GiftCardId gift_card_id;

    public Type type;

    public String recipient_email;

    public String order_id;

    public String source_payment_id;

    public Builder() {
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder gift_card_id(GiftCardId gift_card_id) {
      this.gift_card_id = gift_card_id;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder recipient_email(String recipient_email) {
      this.recipient_email = recipient_email;
      return this;
    }

    /**
     * Mutually exclusive with source_payment_id, which is cleared.
     */
    public Builder order_id(String order_id) {
      // Passing null clears both order_id and source_payment_id, because the partner is nulled
      // whatever the argument is.
      this.order_id = order_id;
      this.source_payment_id = null;
      return this;
    }

    /**
     * Mutually exclusive with order_id, which is cleared.
     */
    public Builder source_payment_id(String source_payment_id) {
      // Whichever of the two setters is called last decides which one the built message carries.
      this.source_payment_id = source_payment_id;
      this.order_id = null;
      return this;
    }

    @Override
    public CreateGiftCardConfirmationRequest build() {
      // buildUnknownFields supplies the bytes gathered by addUnknownField and addUnknownFields,
      // and the one-of check runs inside this constructor call.
      return new CreateGiftCardConfirmationRequest(idempotence_key, gift_card_id, type, recipient_email, order_id, source_payment_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateGiftCardConfirmationRequest extends ProtoAdapter<CreateGiftCardConfirmationRequest> {
    public ProtoAdapter_CreateGiftCardConfirmationRequest() {
      // The type URL and proto2 syntax identify this message to the Wire runtime; the body is
      // length-delimited when nested.
      super(FieldEncoding.LENGTH_DELIMITED, CreateGiftCardConfirmationRequest.class,
          "type.googleapis.com/squareup.client.giftcards.CreateGiftCardConfirmationRequest", Syntax.PROTO_2,
          null);
    }

    @Override
    public int encodedSize(CreateGiftCardConfirmationRequest value) {
      // A null field contributes nothing, so an empty request has size 0. Each term must match the
      // corresponding write in encode.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key)
          + GiftCardId.ADAPTER.encodedSizeWithTag(2, value.gift_card_id)
          + Type.ADAPTER.encodedSizeWithTag(3, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.recipient_email)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.order_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.source_payment_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateGiftCardConfirmationRequest value) throws IOException {
      // Fields are written in ascending tag order, followed by the raw unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
      GiftCardId.ADAPTER.encodeWithTag(writer, 2, value.gift_card_id);
      Type.ADAPTER.encodeWithTag(writer, 3, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.recipient_email);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.order_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_payment_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateGiftCardConfirmationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The order_id and source_payment_id setters clear each other, so when tags 5 and 6 both
      // occur, the later one on the wire wins. For example, tag 5 then tag 6 leaves only
      // source_payment_id, and the constructor's one-of check never fails on decoded input.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotence_key(ProtoAdapter.STRING.decode(reader)); break;
          // The nested GiftCardId is read by its own adapter, which keeps its own unknown fields
          // separately from this message's.
          case 2: builder.gift_card_id(GiftCardId.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised type number is stored under tag 3 as a VARINT unknown field rather
              // than aborting the decode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.order_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.source_payment_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateGiftCardConfirmationRequest redact(CreateGiftCardConfirmationRequest value) {
      // Works on a copy, so value itself is untouched. The nested id goes through its own redact,
      // which drops only its unknown fields. The email marked redacted is nulled, and all unknown
      // fields of this message are dropped.
      Builder builder = value.newBuilder();
      if (builder.gift_card_id != null) builder.gift_card_id = GiftCardId.ADAPTER.redact(builder.gift_card_id);
      builder.recipient_email = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
