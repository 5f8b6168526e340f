/*
 * Represents a gift card as an immutable protobuf message with identifiers, state, balance, card
 * type and a deprecated list of activity entries, plus enums for state and card type. The nested
 * adapter writes fields in tag order 1 to 9, followed by unknown bytes. It decodes by feeding each
 * tag into a Builder and appends one Transaction per tag-5 entry. Enum numbers the code does not
 * know are kept as unknown varint fields rather than dropped. Redaction removes the gan, redacts
 * the nested money and each transaction, and clears unknown fields; toString also masks the gan.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.common.Money;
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

public final class GiftCard extends Message<GiftCard, GiftCard.Builder> {
  public static final ProtoAdapter<GiftCard> ADAPTER = new ProtoAdapter_GiftCard();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SERVER_ID = "";

  public static final State DEFAULT_STATE = State.UNKNOWN;

  public static final String DEFAULT_PAN_SUFFIX = "";

  public static final CardType DEFAULT_CARD_TYPE = CardType.SKIPPED;

  public static final String DEFAULT_GAN = "";

  public static final String DEFAULT_V2_ID = "";

  public static final String DEFAULT_THEME_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.GiftCard$State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money balance_money;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pan_suffix;

  /**
   * hashCode and toString call methods on this list without a null check, unlike the other fields,
   * so it is expected to hold a list even when empty.
   */
  @Deprecated
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.giftcards.Transaction#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Transaction> activity;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.giftcards.GiftCard$CardType#ADAPTER"
  )
  public final CardType card_type;

  /**
   * Marked redacted: redact sets it to null, and toString prints a mask instead of its text.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String gan;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String v2_id;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String theme_id;

  public GiftCard(String server_id, State state, Money balance_money, String pan_suffix,
      List<Transaction> activity, CardType card_type, String gan, String v2_id, String theme_id) {
    this(server_id, state, balance_money, pan_suffix, activity, card_type, gan, v2_id, theme_id, ByteString.EMPTY);
  }

  public GiftCard(String server_id, State state, Money balance_money, String pan_suffix,
      List<Transaction> activity, CardType card_type, String gan, String v2_id, String theme_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_id = server_id;
    this.state = state;
    this.balance_money = balance_money;
    this.pan_suffix = pan_suffix;
    // Unlike the other fields, which are assigned as passed, the list goes through
    // Internal.immutableCopyOf, labelled with the field name.
    this.activity = Internal.immutableCopyOf("activity", activity);
    this.card_type = card_type;
    this.gan = gan;
    this.v2_id = v2_id;
    this.theme_id = theme_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_id = server_id;
    builder.state = state;
    builder.balance_money = balance_money;
    builder.pan_suffix = pan_suffix;
    builder.activity = Internal.copyOf(activity);
    builder.card_type = card_type;
    builder.gan = gan;
    builder.v2_id = v2_id;
    builder.theme_id = theme_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftCard)) return false;
    GiftCard o = (GiftCard) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(server_id, o.server_id)
        && Internal.equals(state, o.state)
        && Internal.equals(balance_money, o.balance_money)
        && Internal.equals(pan_suffix, o.pan_suffix)
        && Internal.equals(activity, o.activity)
        && Internal.equals(card_type, o.card_type)
        && Internal.equals(gan, o.gan)
        && Internal.equals(v2_id, o.v2_id)
        && Internal.equals(theme_id, o.theme_id);
  }

  @Override
  public int hashCode() {
    // Uses the same caching as other messages: 0 in the inherited hashCode field means uncomputed,
    // so a true hash of 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (server_id != null ? server_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (balance_money != null ? balance_money.hashCode() : 0);
      result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
      result = result * 37 + activity.hashCode();
      result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
      result = result * 37 + (gan != null ? gan.hashCode() : 0);
      result = result * 37 + (v2_id != null ? v2_id.hashCode() : 0);
      result = result * 37 + (theme_id != null ? theme_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Free-text strings pass through Internal.sanitize before being appended, while the gan is
    // never shown.
    if (server_id != null) builder.append(", server_id=").append(Internal.sanitize(server_id));
    if (state != null) builder.append(", state=").append(state);
    if (balance_money != null) builder.append(", balance_money=").append(balance_money);
    if (pan_suffix != null) builder.append(", pan_suffix=").append(Internal.sanitize(pan_suffix));
    // An empty activity list is left out just as null fields are; if nothing is present the result
    // is GiftCard{}.
    if (!activity.isEmpty()) builder.append(", activity=").append(activity);
    if (card_type != null) builder.append(", card_type=").append(card_type);
    if (gan != null) builder.append(", gan=██");
    if (v2_id != null) builder.append(", v2_id=").append(Internal.sanitize(v2_id));
    if (theme_id != null) builder.append(", theme_id=").append(Internal.sanitize(theme_id));
    return builder.replace(0, 2, "GiftCard{").append('}').toString();
  }

  /**
   * getValue gives the number written on the wire for each card state, and fromValue maps numbers
   * back.
   */
  public enum State implements WireEnum {
    UNKNOWN(0),

    PENDING(1),

    ACTIVE(2),

    FROZEN(3),

    INACTIVE(4);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // Only 0 to 4 map to constants. For example, 7 returns null, which the enum adapter reports
      // as EnumConstantNotFoundException, caught in GiftCard decode.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return PENDING;
        case 2: return ACTIVE;
        case 3: return FROZEN;
        case 4: return INACTIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class, Syntax.PROTO_2, State.UNKNOWN);
      }

      @Override
      protected State fromValue(int value) {
        return GiftCard.State.fromValue(value);
      }
    }
  }

  /**
   * getValue gives the wire number for each card type, and fromValue maps numbers back.
   */
  public enum CardType implements WireEnum {
    SKIPPED(0),

    PHYSICAL(1),

    ELECTRONIC(2),

    THIRD_PARTY(3);

    public static final ProtoAdapter<CardType> ADAPTER = new ProtoAdapter_CardType();

    private final int value;

    CardType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CardType fromValue(int value) {
      // Only 0 to 3 map to constants. Any other number returns null, so a card type of 5 on the
      // wire ends up in decode as an unknown tag-6 varint.
      switch (value) {
        case 0: return SKIPPED;
        case 1: return PHYSICAL;
        case 2: return ELECTRONIC;
        case 3: return THIRD_PARTY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CardType extends EnumAdapter<CardType> {
      ProtoAdapter_CardType() {
        super(CardType.class, Syntax.PROTO_2, CardType.SKIPPED);
      }

      @Override
      protected CardType fromValue(int value) {
        return GiftCard.CardType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_GiftCard extends ProtoAdapter<GiftCard> {
    public ProtoAdapter_GiftCard() {
      super(FieldEncoding.LENGTH_DELIMITED, GiftCard.class, "type.googleapis.com/squareup.client.giftcards.GiftCard", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GiftCard value) {
      // Sums each field's tagged size for the same tags encode writes. The repeated adapter sizes
      // every activity entry, each with its own tag 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_id)
          + State.ADAPTER.encodedSizeWithTag(2, value.state)
          + Money.ADAPTER.encodedSizeWithTag(3, value.balance_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.pan_suffix)
          + Transaction.ADAPTER.asRepeated().encodedSizeWithTag(5, value.activity)
          + CardType.ADAPTER.encodedSizeWithTag(6, value.card_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.gan)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.v2_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.theme_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GiftCard value) throws IOException {
      // Writes tags 1 to 9 in ascending order, then the preserved unknown bytes, so in the output
      // unknown fields come after the known ones.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_id);
      State.ADAPTER.encodeWithTag(writer, 2, value.state);
      Money.ADAPTER.encodeWithTag(writer, 3, value.balance_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pan_suffix);
      Transaction.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.activity);
      CardType.ADAPTER.encodeWithTag(writer, 6, value.card_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.gan);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.v2_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.theme_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftCard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.server_id(ProtoAdapter.STRING.decode(reader)); break;
          // A state number outside 0 to 4 cannot become a State, so it is stored as an unknown
          // tag-2 varint. Decoding 7 and encoding again writes tag 2 with value 7 from the unknown
          // bytes, while the state field keeps whatever it held before, null if nothing.
          case 2: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.balance_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-5 occurrence appends one Transaction to the builder's list, so entries keep
          // their wire order.
          case 5: builder.activity.add(Transaction.ADAPTER.decode(reader)); break;
          case 6: {
            try {
              builder.card_type(CardType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.gan(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.v2_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.theme_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields gathered by the reader are added after any enum numbers already stored in
      // the catch blocks above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GiftCard redact(GiftCard value) {
      // Redacts the nested balance and each activity entry in the builder's list, and nulls the
      // redacted gan. It also drops unknown fields, including any unrecognised enum numbers kept
      // during decode.
      Builder builder = value.newBuilder();
      if (builder.balance_money != null) builder.balance_money = Money.ADAPTER.redact(builder.balance_money);
      Internal.redactElements(builder.activity, Transaction.ADAPTER);
      builder.gan = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GiftCard, Builder> {
    public String server_id;

    public State state;

    public Money balance_money;

    public String pan_suffix;

    public List<Transaction> activity;

    public CardType card_type;

    public String gan;

    public String v2_id;

    public String theme_id;

    public Builder() {
      // Starts with an empty list so decode can append activity entries without a setter call.
      activity = Internal.newMutableList();
    }

    public Builder server_id(String server_id) {
      this.server_id = server_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder balance_money(Money balance_money) {
      this.balance_money = balance_money;
      return this;
    }

    public Builder pan_suffix(String pan_suffix) {
      this.pan_suffix = pan_suffix;
      return this;
    }

    @Deprecated
    public Builder activity(List<Transaction> activity) {
      // Rejects a list containing a null element. The list object itself is assigned as given
      // until build passes it to the constructor.
      Internal.checkElementsNotNull(activity);
      this.activity = activity;
      return this;
    }

    public Builder card_type(CardType card_type) {
      this.card_type = card_type;
      return this;
    }

    public Builder gan(String gan) {
      this.gan = gan;
      return this;
    }

    public Builder v2_id(String v2_id) {
      this.v2_id = v2_id;
      return this;
    }

    public Builder theme_id(String theme_id) {
      this.theme_id = theme_id;
      return this;
    }

    @Override
    public GiftCard build() {
      // Passes the builder's activity list and the accumulated unknown fields to the full
      // constructor.
      return new GiftCard(server_id, state, balance_money, pan_suffix, activity, card_type, gan, v2_id, theme_id, super.buildUnknownFields());
    }
  }
}
