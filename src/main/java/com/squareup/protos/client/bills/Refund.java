/*
 * Defines a Wire protobuf message for a refund with twelve optional fields: an IdPair, the State
 * and ReasonOption enums, a free-text reason, two Money amounts, creator details, two linked
 * server tokens, a Destination message, card data and a request date. Builder collects all twelve,
 * build() passes them with the unknown bytes to the thirteen-argument constructor, and newBuilder
 * copies them back. ProtoAdapter_Refund encodes the fields in tag order 1 to 12 and decodes them
 * by tag. It keeps unknown tags and unrecognized enum numbers as unknown fields, and its redact
 * recurses into nested messages. Destination and its GiftCardDestination follow the same pattern
 * one and two levels down.
 */
package com.squareup.protos.client.bills;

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

/** A refund of (part of) a bill. */
public final class Refund extends AndroidMessage<Refund, Refund.Builder> {
  /**
   * Must stay above CREATOR, which passes it to newCreator during static initialization; moved
   * below, CREATOR would be built from null.
   */
  public static final ProtoAdapter<Refund> ADAPTER = new ProtoAdapter_Refund();

  public static final Parcelable.Creator<Refund> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations, in encode and in decode must agree. Changing one makes
   * bytes encoded under the previous number decode as unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair refund_id_pair;

  /**
   * Null when absent. A wire number that State does not define also leaves it null, and that
   * number is kept as an unknown field instead.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Refund$State#ADAPTER"
  )
  public final State state;

  /**
   * Decoded like state: an undefined number leaves this null and is stored as an unknown varint
   * under tag 3.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Refund$ReasonOption#ADAPTER"
  )
  public final ReasonOption reason_option;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reason;

  /**
   * A nested Money message at tag 5; write_only_amount at tag 10 uses the same Money adapter.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money amount_money;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final com.squareup.protos.client.CreatorDetails write_only_creator_details;

  /**
   * Both linked tokens, here and at tag 9, are plain strings that toString prints unsanitized and
   * redact keeps as they are.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_linked_bill_server_token;

  /**
   * A nested message written at tag 8 whose own adapter handles its single gift-card field.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.Refund$Destination#ADAPTER"
  )
  public final Destination destination;

  /** The tender of the linked bill that the money goes back to. */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_linked_tender_server_token;

  /** The amount given back to that tender. */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money write_only_amount;

  /**
   * Encoded through the same CardData adapter that PaymentInstrument uses, and redacted through it
   * as well.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  public final CardData write_only_card_data;

  /** When the refund was asked for. */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date write_only_requested_at;

  /**
   * Passes ByteString.EMPTY, so a Refund built this way carries no unknown fields.
   */
  public Refund(com.squareup.protos.client.IdPair refund_id_pair, State state, ReasonOption reason_option, String reason, com.squareup.protos.common.Money amount_money, com.squareup.protos.client.CreatorDetails write_only_creator_details, String write_only_linked_bill_server_token, Destination destination, String write_only_linked_tender_server_token, com.squareup.protos.common.Money write_only_amount, CardData write_only_card_data, com.squareup.protos.client.ISO8601Date write_only_requested_at) {
    this(refund_id_pair, state, reason_option, reason, amount_money, write_only_creator_details, write_only_linked_bill_server_token, destination, write_only_linked_tender_server_token, write_only_amount, write_only_card_data, write_only_requested_at, ByteString.EMPTY);
  }

  /**
   * The order of assignments has no effect, because every field is final and is only stored here.
   * No argument is checked, so any field may be null.
   */
  public Refund(com.squareup.protos.client.IdPair refund_id_pair, State state, ReasonOption reason_option, String reason, com.squareup.protos.common.Money amount_money, com.squareup.protos.client.CreatorDetails write_only_creator_details, String write_only_linked_bill_server_token, Destination destination, String write_only_linked_tender_server_token, com.squareup.protos.common.Money write_only_amount, CardData write_only_card_data, com.squareup.protos.client.ISO8601Date write_only_requested_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.write_only_card_data = write_only_card_data;
    this.refund_id_pair = refund_id_pair;
    this.state = state;
    this.reason_option = reason_option;
    this.reason = reason;
    this.amount_money = amount_money;
    this.write_only_creator_details = write_only_creator_details;
    this.write_only_linked_bill_server_token = write_only_linked_bill_server_token;
    this.destination = destination;
    this.write_only_linked_tender_server_token = write_only_linked_tender_server_token;
    this.write_only_amount = write_only_amount;
    this.write_only_requested_at = write_only_requested_at;
  }

  @Override
  public Builder newBuilder() {
    // Copies all twelve fields and the unknown bytes, so build() on an unchanged builder yields an
    // equal Refund.
    Builder builder = new Builder();
    builder.refund_id_pair = refund_id_pair;
    builder.state = state;
    builder.reason_option = reason_option;
    builder.reason = reason;
    builder.amount_money = amount_money;
    builder.write_only_creator_details = write_only_creator_details;
    builder.write_only_linked_bill_server_token = write_only_linked_bill_server_token;
    builder.destination = destination;
    builder.write_only_linked_tender_server_token = write_only_linked_tender_server_token;
    builder.write_only_amount = write_only_amount;
    builder.write_only_card_data = write_only_card_data;
    builder.write_only_requested_at = write_only_requested_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Refund)) return false;
    Refund o = (Refund) other;
    // All twelve fields and the unknown bytes must match; Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(refund_id_pair, o.refund_id_pair)
        && Internal.equals(state, o.state)
        && Internal.equals(reason_option, o.reason_option)
        && Internal.equals(reason, o.reason)
        && Internal.equals(amount_money, o.amount_money)
        && Internal.equals(write_only_creator_details, o.write_only_creator_details)
        && Internal.equals(write_only_linked_bill_server_token, o.write_only_linked_bill_server_token)
        && Internal.equals(destination, o.destination)
        && Internal.equals(write_only_linked_tender_server_token, o.write_only_linked_tender_server_token)
        && Internal.equals(write_only_amount, o.write_only_amount)
        && Internal.equals(write_only_card_data, o.write_only_card_data)
        && Internal.equals(write_only_requested_at, o.write_only_requested_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and folds in each field in tag order as result*37 plus
      // its hash, with null adding 0. For example, with only state set to hash s and unknown hash
      // u, the result is u*37^12 + s*37^10, wrapping on int overflow.
      result = unknownFields().hashCode();
      result = result * 37 + (refund_id_pair != null ? refund_id_pair.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (reason_option != null ? reason_option.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
      result = result * 37 + (write_only_creator_details != null ? write_only_creator_details.hashCode() : 0);
      result = result * 37 + (write_only_linked_bill_server_token != null ? write_only_linked_bill_server_token.hashCode() : 0);
      result = result * 37 + (destination != null ? destination.hashCode() : 0);
      result = result * 37 + (write_only_linked_tender_server_token != null ? write_only_linked_tender_server_token.hashCode() : 0);
      result = result * 37 + (write_only_amount != null ? write_only_amount.hashCode() : 0);
      result = result * 37 + (write_only_card_data != null ? write_only_card_data.hashCode() : 0);
      result = result * 37 + (write_only_requested_at != null ? write_only_requested_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (refund_id_pair != null) builder.append(", refund_id_pair=").append(refund_id_pair);
    if (state != null) builder.append(", state=").append(state);
    if (reason_option != null) builder.append(", reason_option=").append(reason_option);
    if (reason != null) builder.append(", reason=").append(reason);
    if (amount_money != null) builder.append(", amount_money=").append(amount_money);
    if (write_only_creator_details != null) builder.append(", write_only_creator_details=").append(write_only_creator_details);
    if (write_only_linked_bill_server_token != null) builder.append(", write_only_linked_bill_server_token=").append(write_only_linked_bill_server_token);
    if (destination != null) builder.append(", destination=").append(destination);
    if (write_only_linked_tender_server_token != null) builder.append(", write_only_linked_tender_server_token=").append(write_only_linked_tender_server_token);
    if (write_only_amount != null) builder.append(", write_only_amount=").append(write_only_amount);
    if (write_only_card_data != null) builder.append(", write_only_card_data=").append(write_only_card_data);
    if (write_only_requested_at != null) builder.append(", write_only_requested_at=").append(write_only_requested_at);
    // Only non-null fields appear, each beginning with ", ". The first two characters are replaced
    // by the prefix, so a refund with no fields set prints Refund{}.
    return builder.replace(0, Math.min(2, builder.length()), "Refund{").append('}').toString();
  }

  /**
   * Its fields are public and can also be set through chained setters. build() can be called more
   * than once and does not reset any field.
   */
  public static final class Builder extends Message.Builder<Refund, Builder> {
    public com.squareup.protos.client.IdPair refund_id_pair;

    public State state;

    public ReasonOption reason_option;

    public String reason;

    public com.squareup.protos.common.Money amount_money;

    public com.squareup.protos.client.CreatorDetails write_only_creator_details;

    public String write_only_linked_bill_server_token;

    public Destination destination;

    public String write_only_linked_tender_server_token;

    public com.squareup.protos.common.Money write_only_amount;

    public CardData write_only_card_data;

    public com.squareup.protos.client.ISO8601Date write_only_requested_at;

    public Builder() {
    }

    public Builder refund_id_pair(com.squareup.protos.client.IdPair refund_id_pair) {
      this.refund_id_pair = refund_id_pair;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder reason_option(ReasonOption reason_option) {
      this.reason_option = reason_option;
      return this;
    }

    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    public Builder amount_money(com.squareup.protos.common.Money amount_money) {
      this.amount_money = amount_money;
      return this;
    }

    public Builder write_only_creator_details(com.squareup.protos.client.CreatorDetails write_only_creator_details) {
      this.write_only_creator_details = write_only_creator_details;
      return this;
    }

    public Builder write_only_linked_bill_server_token(String write_only_linked_bill_server_token) {
      this.write_only_linked_bill_server_token = write_only_linked_bill_server_token;
      return this;
    }

    public Builder destination(Destination destination) {
      this.destination = destination;
      return this;
    }

    public Builder write_only_linked_tender_server_token(String write_only_linked_tender_server_token) {
      this.write_only_linked_tender_server_token = write_only_linked_tender_server_token;
      return this;
    }

    public Builder write_only_amount(com.squareup.protos.common.Money write_only_amount) {
      this.write_only_amount = write_only_amount;
      return this;
    }

    public Builder write_only_card_data(CardData write_only_card_data) {
      this.write_only_card_data = write_only_card_data;
      return this;
    }

    public Builder write_only_requested_at(com.squareup.protos.client.ISO8601Date write_only_requested_at) {
      this.write_only_requested_at = write_only_requested_at;
      return this;
    }

    @Override
    public Refund build() {
      // The argument order must match the constructor's parameter list, since several parameters
      // share a type: two Money and three String.
      return new Refund(refund_id_pair, state, reason_option, reason, amount_money, write_only_creator_details, write_only_linked_bill_server_token, destination, write_only_linked_tender_server_token, write_only_amount, write_only_card_data, write_only_requested_at, super.buildUnknownFields());
    }
  }

  /**
   * Wire numbers 0 through 4; UNKNOWN is the constant for 0 and is an ordinary value, not a marker
   * for undefined numbers.
   */
  public enum State implements WireEnum {
    UNKNOWN(0),
    NEW(1),
    PENDING(2),
    SUCCESS(3),
    FAILED(4);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static State fromValue(int value) {
      // A number outside 0 to 4 gives null here, which the decoder catches and keeps as an unknown
      // varint under tag 2.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return NEW;
        case 2: return PENDING;
        case 3: return SUCCESS;
        case 4: return FAILED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        // Set up for PROTO_2 syntax; decoding goes through the fromValue override below.
        super(State.class, Syntax.PROTO_2, null);
      }

      @Override
      protected State fromValue(int value) {
        // Delegates to the enum's switch so that the decoder and direct callers use one mapping.
        return State.fromValue(value);
      }
    }
  }

  /**
   * Wire numbers 0 through 5. The free-text reason at tag 4 is a separate field that this code
   * never ties to any constant.
   */
  public enum ReasonOption implements WireEnum {
    UNKNOWN_REASON(0),
    RETURNED_GOODS(1),
    ACCIDENTAL_CHARGE(2),
    CANCELED_ORDER(3),
    FRAUDULENT_CHARGE(4),
    OTHER_REASON(5);

    public static final ProtoAdapter<ReasonOption> ADAPTER = new ProtoAdapter_ReasonOption();

    private final int value;

    ReasonOption(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static ReasonOption fromValue(int value) {
      // A number outside 0 to 5 gives null, and the decoder then stores that raw number as an
      // unknown varint under tag 3.
      switch (value) {
        case 0: return UNKNOWN_REASON;
        case 1: return RETURNED_GOODS;
        case 2: return ACCIDENTAL_CHARGE;
        case 3: return CANCELED_ORDER;
        case 4: return FRAUDULENT_CHARGE;
        case 5: return OTHER_REASON;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ReasonOption extends EnumAdapter<ReasonOption> {
      ProtoAdapter_ReasonOption() {
        super(ReasonOption.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ReasonOption fromValue(int value) {
        return ReasonOption.fromValue(value);
      }
    }
  }

  /** Where refunded money goes, when not back to the tender. */
  public static final class Destination extends AndroidMessage<Destination, Destination.Builder> {
    /**
     * Like the other adapters, this must be declared above CREATOR, which reads it when the class
     * is initialized.
     */
    public static final ProtoAdapter<Destination> ADAPTER = new ProtoAdapter_Destination();

    public static final Parcelable.Creator<Destination> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Refund$Destination$GiftCardDestination#ADAPTER"
    )
    public final GiftCardDestination gift_card_destination;

    /**
     * Carries no unknown fields; the two-argument form keeps bytes decoded elsewhere.
     */
    public Destination(GiftCardDestination gift_card_destination) {
      this(gift_card_destination, ByteString.EMPTY);
    }

    public Destination(GiftCardDestination gift_card_destination, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.gift_card_destination = gift_card_destination;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.gift_card_destination = gift_card_destination;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Destination)) return false;
      Destination o = (Destination) other;
      // Equal when the unknown bytes and the nested gift-card destination both match, with two
      // nulls counting as a match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(gift_card_destination, o.gift_card_destination);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With no gift card set and unknown hash u, the result is u*37; the value is cached in the
        // inherited field unless it comes out 0.
        result = result * 37 + (gift_card_destination != null ? gift_card_destination.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (gift_card_destination != null) builder.append(", gift_card_destination=").append(gift_card_destination);
      // An empty builder gives Destination{}, because Math.min shrinks the replaced range to 0.
      return builder.replace(0, Math.min(2, builder.length()), "Destination{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Destination, Builder> {
      public GiftCardDestination gift_card_destination;

      public Builder() {
      }

      public Builder gift_card_destination(GiftCardDestination gift_card_destination) {
        this.gift_card_destination = gift_card_destination;
        return this;
      }

      @Override
      public Destination build() {
        return new Destination(gift_card_destination, super.buildUnknownFields());
      }
    }

    /**
     * Nested two levels down. It holds two optional strings at tags 1 and 2 and follows the same
     * build, encode and redact pattern as the other messages here.
     */
    public static final class GiftCardDestination extends AndroidMessage<GiftCardDestination, GiftCardDestination.Builder> {
      public static final ProtoAdapter<GiftCardDestination> ADAPTER = new ProtoAdapter_GiftCardDestination();

      public static final Parcelable.Creator<GiftCardDestination> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String gift_card_server_token;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String gift_card_pan_suffix;

      /**
       * Leaves gift_card_pan_suffix null and carries no unknown fields.
       */
      public GiftCardDestination(String gift_card_server_token) {
        this(gift_card_server_token, null, ByteString.EMPTY);
      }

      /**
       * Keeps the given unknown bytes but sets no pan suffix.
       */
      public GiftCardDestination(String gift_card_server_token, ByteString unknownFields) {
        this(gift_card_server_token, null, unknownFields);
      }

      public GiftCardDestination(String gift_card_server_token, String gift_card_pan_suffix,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_card_server_token = gift_card_server_token;
        this.gift_card_pan_suffix = gift_card_pan_suffix;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gift_card_server_token = gift_card_server_token;
        builder.gift_card_pan_suffix = gift_card_pan_suffix;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GiftCardDestination)) return false;
        GiftCardDestination o = (GiftCardDestination) other;
        // Both strings and the unknown bytes must match for equality.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(gift_card_server_token, o.gift_card_server_token)
            && Internal.equals(gift_card_pan_suffix, o.gift_card_pan_suffix);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (gift_card_server_token != null ? gift_card_server_token.hashCode() : 0);
          // Folds both strings into the unknown-field hash in tag order, with null adding 0. For
          // example, with unknown hash u and only the token set to hash t, the result is
          // (u*37+t)*37.
          result = result * 37 + (gift_card_pan_suffix != null ? gift_card_pan_suffix.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (gift_card_server_token != null) builder.append(", gift_card_server_token=").append(gift_card_server_token);
        if (gift_card_pan_suffix != null) builder.append(", gift_card_pan_suffix=").append(gift_card_pan_suffix);
        // Both strings are printed as they are when present. With both null, the output is
        // GiftCardDestination{}.
        return builder.replace(0, Math.min(2, builder.length()), "GiftCardDestination{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<GiftCardDestination, Builder> {
        public String gift_card_server_token;

        public String gift_card_pan_suffix;

        public Builder() {
        }

        public Builder gift_card_server_token(String gift_card_server_token) {
          this.gift_card_server_token = gift_card_server_token;
          return this;
        }

        public Builder gift_card_pan_suffix(String gift_card_pan_suffix) {
          this.gift_card_pan_suffix = gift_card_pan_suffix;
          return this;
        }

        @Override
        public GiftCardDestination build() {
          return new GiftCardDestination(gift_card_server_token, gift_card_pan_suffix, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_GiftCardDestination extends ProtoAdapter<GiftCardDestination> {
        public ProtoAdapter_GiftCardDestination() {
          // The type URL spells out the full nesting path Refund.Destination.GiftCardDestination,
          // unlike the simple URLs of top-level messages.
          super(FieldEncoding.LENGTH_DELIMITED, GiftCardDestination.class, "type.googleapis.com/squareup.client.bills.Refund.Destination.GiftCardDestination",
              Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(GiftCardDestination value) {
          int size = 0;
          // A null string adds 0 bytes; a present one adds its tag, its length prefix and its
          // UTF-8 bytes.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gift_card_server_token);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_card_pan_suffix);
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GiftCardDestination value) throws IOException {
          // Written in tag order, and nothing is written for a null string. The unknown bytes
          // follow.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gift_card_server_token);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_card_pan_suffix);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public GiftCardDestination decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // A repeated tag overwrites the earlier string, and other tags fall to default and
              // are kept as unknown.
              case 1: builder.gift_card_server_token(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.gift_card_pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public GiftCardDestination redact(GiftCardDestination value) {
          // Both strings are kept unchanged; only the unknown bytes are removed.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    private static final class ProtoAdapter_Destination extends ProtoAdapter<Destination> {
      public ProtoAdapter_Destination() {
        super(FieldEncoding.LENGTH_DELIMITED, Destination.class, "type.googleapis.com/squareup.client.bills.Refund.Destination",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Destination value) {
        int size = 0;
        // Size of the nested gift-card message with its tag and length prefix, or 0 when it is
        // null.
        size += GiftCardDestination.ADAPTER.encodedSizeWithTag(1, value.gift_card_destination);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Destination value) throws IOException {
        GiftCardDestination.ADAPTER.encodeWithTag(writer, 1, value.gift_card_destination);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Destination decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // The nested GiftCardDestination decodes recursively. A repeated tag 1 replaces the
            // earlier value instead of merging with it.
            case 1: builder.gift_card_destination(GiftCardDestination.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        // The token closes this nested message, so unknown tags read inside the gift-card level
        // stay with that inner message.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Destination redact(Destination value) {
        Builder builder = value.newBuilder();
        // The nested gift card is redacted by its own adapter when present, and then this level's
        // unknown bytes are dropped.
        if (builder.gift_card_destination != null) builder.gift_card_destination = GiftCardDestination.ADAPTER.redact(builder.gift_card_destination);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_Refund extends ProtoAdapter<Refund> {
    public ProtoAdapter_Refund() {
      super(FieldEncoding.LENGTH_DELIMITED, Refund.class, "type.googleapis.com/squareup.client.bills.Refund",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Refund value) {
      int size = 0;
      // Sizes are summed in the same tag order that encode uses, each null field adds 0, and the
      // unknown bytes are counted last.
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.refund_id_pair);
      size += State.ADAPTER.encodedSizeWithTag(2, value.state);
      size += ReasonOption.ADAPTER.encodedSizeWithTag(3, value.reason_option);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.reason);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(5, value.amount_money);
      size += com.squareup.protos.client.CreatorDetails.ADAPTER.encodedSizeWithTag(6, value.write_only_creator_details);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.write_only_linked_bill_server_token);
      size += Destination.ADAPTER.encodedSizeWithTag(8, value.destination);
      size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.write_only_linked_tender_server_token);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(10, value.write_only_amount);
      size += com.squareup.protos.client.bills.CardData.ADAPTER.encodedSizeWithTag(11, value.write_only_card_data);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(12, value.write_only_requested_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Refund value) throws IOException {
      // Writes tags 1 to 12 in order, skipping null fields, and then appends the unknown bytes
      // unchanged.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.refund_id_pair);
      State.ADAPTER.encodeWithTag(writer, 2, value.state);
      ReasonOption.ADAPTER.encodeWithTag(writer, 3, value.reason_option);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 5, value.amount_money);
      com.squareup.protos.client.CreatorDetails.ADAPTER.encodeWithTag(writer, 6, value.write_only_creator_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.write_only_linked_bill_server_token);
      Destination.ADAPTER.encodeWithTag(writer, 8, value.destination);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.write_only_linked_tender_server_token);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 10, value.write_only_amount);
      com.squareup.protos.client.bills.CardData.ADAPTER.encodeWithTag(writer, 11, value.write_only_card_data);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 12, value.write_only_requested_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Refund decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. Each known tag is passed to its setter, so a repeated tag
      // keeps only its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.refund_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A State number other than 0 to 4 is stored as an unknown varint under tag 2, and
              // state stays null. For example, wire value 7 is encoded again as tag 2, value 7.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.reason_option(ReasonOption.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same fallback for ReasonOption: an undefined number is kept under tag 3 as a raw
              // varint.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.amount_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 6: builder.write_only_creator_details(com.squareup.protos.client.CreatorDetails.ADAPTER.decode(reader)); break;
          case 7: builder.write_only_linked_bill_server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.destination(Destination.ADAPTER.decode(reader)); break;
          case 9: builder.write_only_linked_tender_server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.write_only_amount(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 11: builder.write_only_card_data(com.squareup.protos.client.bills.CardData.ADAPTER.decode(reader)); break;
          case 12: builder.write_only_requested_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          // Any tag above 12, or a tag not handled above, is buffered by the reader and restored
          // after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      // Must come after the loop: the token ends this message and returns the unknown fields read
      // inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Refund redact(Refund value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters, and null ones are skipped. The two
      // enums and the strings at tags 4, 7 and 9 pass through unchanged.
      if (builder.refund_id_pair != null) builder.refund_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.refund_id_pair);
      if (builder.amount_money != null) builder.amount_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.amount_money);
      if (builder.write_only_creator_details != null) builder.write_only_creator_details = com.squareup.protos.client.CreatorDetails.ADAPTER.redact(builder.write_only_creator_details);
      if (builder.destination != null) builder.destination = Destination.ADAPTER.redact(builder.destination);
      if (builder.write_only_amount != null) builder.write_only_amount = com.squareup.protos.common.Money.ADAPTER.redact(builder.write_only_amount);
      if (builder.write_only_card_data != null) builder.write_only_card_data = com.squareup.protos.client.bills.CardData.ADAPTER.redact(builder.write_only_card_data);
      if (builder.write_only_requested_at != null) builder.write_only_requested_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.write_only_requested_at);
      // The unknown bytes are dropped last, after newBuilder has copied them in, so the redacted
      // Refund keeps only declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
