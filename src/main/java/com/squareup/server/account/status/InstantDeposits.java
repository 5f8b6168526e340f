/*
 * Models the instant-deposit part of an account status as Wire protocol buffer messages: a
 * top-level message holding a linked card and two fee structures, where the linked card nests card
 * details and a card status enum. Each message class pairs immutable public fields with a mutable
 * Builder and a private ProtoAdapter that sizes, writes, reads and redacts it by the tags in its
 * @WireField annotations. Instances come from a Builder or from decoding. They may then pass
 * through populateDefaults, which fills null enum and number fields, or through overlay, which
 * takes the non-null fields of another instance. Nested messages hand every adapter call and
 * default fill to their own ADAPTER and methods, so a tag change has to be made the same way in
 * encode, decode and encodedSize.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.Money;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * Immutable top-level message; every field may be null when absent from the encoded bytes.
 */
public final class InstantDeposits extends AndroidMessage<InstantDeposits, InstantDeposits.Builder>
        implements PopulatesDefaults<InstantDeposits>, OverlaysMessage<InstantDeposits> {
  /**
   * Shared adapter passed to every constructor's super call. It is declared before CREATOR because
   * static fields initialize in order, and CREATOR reads ADAPTER when it is built; swapping the
   * two would hand a null adapter to newCreator.
   */
  public static final ProtoAdapter<InstantDeposits> ADAPTER = new ProtoAdapter_InstantDeposits();

  /**
   * Parcels this message by way of ADAPTER's proto encoding, so the parcel form follows the wire
   * form.
   */
  public static final Parcelable.Creator<InstantDeposits> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Field number 1 on the wire; the same number is used in encodedSize, encode and decode below
   * and must stay in step with them.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.InstantDeposits$LinkedCard#ADAPTER"
  )
  public final LinkedCard linked_card;

  /**
   * Both fee fields share the FeeStructure type and adapter and are told apart only by their tags,
   * 6 here and 7 below.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.status.InstantDeposits$FeeStructure#ADAPTER"
  )
  public final FeeStructure instant_deposit_fee;

  @WireField(
      tag = 7,
      adapter = "com.squareup.server.account.status.InstantDeposits$FeeStructure#ADAPTER"
  )
  public final FeeStructure same_day_deposit_fee;

  public InstantDeposits(LinkedCard linked_card, FeeStructure instant_deposit_fee,
      FeeStructure same_day_deposit_fee) {
    // Starts with no unknown fields, as for a message built by hand rather than decoded.
    this(linked_card, instant_deposit_fee, same_day_deposit_fee, ByteString.EMPTY);
  }

  public InstantDeposits(LinkedCard linked_card, FeeStructure instant_deposit_fee,
      FeeStructure same_day_deposit_fee, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes; unknownFields() returns them
    // later for equality, hashing and re-encoding.
    super(ADAPTER, unknownFields);
    this.linked_card = linked_card;
    this.instant_deposit_fee = instant_deposit_fee;
    this.same_day_deposit_fee = same_day_deposit_fee;
  }

  @Override
  public Builder newBuilder() {
    // Copies field references into a fresh builder and carries the unknown fields too, so
    // rebuilding without changes yields an equal message.
    Builder builder = new Builder();
    builder.linked_card = linked_card;
    builder.instant_deposit_fee = instant_deposit_fee;
    builder.same_day_deposit_fee = same_day_deposit_fee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstantDeposits)) return false;
    InstantDeposits o = (InstantDeposits) other;
    // Unknown fields are part of equality, so two messages with the same declared fields but
    // different unretained bytes from decoding compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(linked_card, o.linked_card)
        && Internal.equals(instant_deposit_fee, o.instant_deposit_fee)
        && Internal.equals(same_day_deposit_fee, o.same_day_deposit_fee);
  }

  @Override
  public int hashCode() {
    // Reads the cache field inherited from the Wire Message base. Zero means not yet computed, so
    // a message whose hash happens to work out to zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each null field contributes 0 before the running value is multiplied by 37, so the field
      // order affects the result.
      result = result * 37 + (linked_card != null ? linked_card.hashCode() : 0);
      result = result * 37 + (instant_deposit_fee != null ? instant_deposit_fee.hashCode() : 0);
      result = result * 37 + (same_day_deposit_fee != null ? same_day_deposit_fee.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (linked_card != null) builder.append(", linked_card=").append(linked_card);
    if (instant_deposit_fee != null) builder.append(", instant_deposit_fee=").append(instant_deposit_fee);
    if (same_day_deposit_fee != null) builder.append(", same_day_deposit_fee=").append(same_day_deposit_fee);
    // Every appended part begins with ", ", and replace(0, 2, …) swaps the first one for the class
    // prefix. With all fields null the builder is empty, and replace clamps its end to the length,
    // giving "InstantDeposits{}".
    return builder.replace(0, 2, "InstantDeposits{").append('}').toString();
  }

  /**
   * Only linked_card is recursed into; instant_deposit_fee and same_day_deposit_fee are left as
   * they are. The method returns this when nothing changed, so callers can test for change by
   * identity.
   */
  @Override public InstantDeposits populateDefaults() {
    Builder builder = null;
    if (linked_card != null) {
      final LinkedCard redacted = linked_card.populateDefaults();
      // The reference comparison depends on the nested populateDefaults returning the same
      // instance when it fills nothing; a copy is made only when the card actually gained
      // defaults.
      if (redacted != linked_card) builder = requireBuilder(builder).linked_card(redacted);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Each non-null field of the argument replaces this message's value, and null fields there keep
   * this message's value. Nested messages are swapped whole rather than merged. For example, if
   * this has a linked card and a same-day fee and the argument has only an instant fee, the result
   * keeps both of this message's fields and adds the argument's instant fee. Unknown fields come
   * from this message only.
   */
  @Override public InstantDeposits overlay(InstantDeposits defaults) {
    Builder builder = null;
    if (defaults.linked_card != null) {
      builder = requireBuilder(builder).linked_card(defaults.linked_card);
    }
    if (defaults.instant_deposit_fee != null) {
      builder = requireBuilder(builder).instant_deposit_fee(defaults.instant_deposit_fee);
    }
    if (defaults.same_day_deposit_fee != null) {
      builder = requireBuilder(builder).same_day_deposit_fee(defaults.same_day_deposit_fee);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder lazily on the first change and reuses it for later changes, so an
   * unchanged message costs no copy and keeps its identity.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? this.newBuilder() : builder;
  }

  /**
   * Mutable and unchecked: any field may be left null, and build() copies whatever is set into a
   * new immutable message.
   */
  public static final class Builder extends Message.Builder<InstantDeposits, Builder> {
    public LinkedCard linked_card;

    public FeeStructure instant_deposit_fee;

    public FeeStructure same_day_deposit_fee;

    public Builder() {
    }

    public Builder linked_card(LinkedCard linked_card) {
      this.linked_card = linked_card;
      return this;
    }

    public Builder instant_deposit_fee(FeeStructure instant_deposit_fee) {
      this.instant_deposit_fee = instant_deposit_fee;
      return this;
    }

    public Builder same_day_deposit_fee(FeeStructure same_day_deposit_fee) {
      this.same_day_deposit_fee = same_day_deposit_fee;
      return this;
    }

    @Override
    public InstantDeposits build() {
      // buildUnknownFields returns the unknown-field bytes added through addUnknownFields, so a
      // decoded message keeps fields this code does not declare.
      return new InstantDeposits(linked_card, instant_deposit_fee, same_day_deposit_fee,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstantDeposits extends ProtoAdapter<InstantDeposits> {
    public ProtoAdapter_InstantDeposits() {
      // Embedded messages travel as length-prefixed bytes, hence LENGTH_DELIMITED.
      super(FieldEncoding.LENGTH_DELIMITED, InstantDeposits.class);
    }

    @Override
    public int encodedSize(InstantDeposits value) {
      // A Wire adapter reports size 0 for a null value, so absent fields cost nothing. This total
      // has to match exactly what encode writes, or a parent message's length prefix would be
      // wrong.
      return LinkedCard.ADAPTER.encodedSizeWithTag(1, value.linked_card)
          + FeeStructure.ADAPTER.encodedSizeWithTag(6, value.instant_deposit_fee)
          + FeeStructure.ADAPTER.encodedSizeWithTag(7, value.same_day_deposit_fee)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstantDeposits value) throws IOException {
      // Null fields are skipped by encodeWithTag. Declared fields go out in tag order, then the
      // retained unknown bytes are appended raw so they survive a decode and re-encode round trip.
      LinkedCard.ADAPTER.encodeWithTag(writer, 1, value.linked_card);
      FeeStructure.ADAPTER.encodeWithTag(writer, 6, value.instant_deposit_fee);
      FeeStructure.ADAPTER.encodeWithTag(writer, 7, value.same_day_deposit_fee);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstantDeposits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes begin; nextTag returns -1 once the reader
      // reaches the end of them.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, the later value replaces the earlier one, because the
          // builder setter overwrites rather than merging.
          case 1: builder.linked_card(LinkedCard.ADAPTER.decode(reader)); break;
          case 6: builder.instant_deposit_fee(FeeStructure.ADAPTER.decode(reader)); break;
          case 7: builder.same_day_deposit_fee(FeeStructure.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are consumed here and kept by the reader;
            // endMessageAndGetUnknownFields below hands them to the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InstantDeposits redact(InstantDeposits value) {
      // Starts from a full copy, replaces each non-null nested message with its adapter's redacted
      // form, then drops all unknown fields, because their content is opaque to this adapter.
      Builder builder = value.newBuilder();
      if (builder.linked_card != null) builder.linked_card = LinkedCard.ADAPTER.redact(builder.linked_card);
      if (builder.instant_deposit_fee != null) builder.instant_deposit_fee = FeeStructure.ADAPTER.redact(builder.instant_deposit_fee);
      if (builder.same_day_deposit_fee != null) builder.same_day_deposit_fee = FeeStructure.ADAPTER.redact(builder.same_day_deposit_fee);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fee description used for both deposit speeds: a basis-point rate plus three Money amounts,
   * each optional.
   */
  public static final class FeeStructure extends AndroidMessage<FeeStructure, FeeStructure.Builder>
      implements PopulatesDefaults<FeeStructure>, OverlaysMessage<FeeStructure> {
    public static final ProtoAdapter<FeeStructure> ADAPTER = new ProtoAdapter_FeeStructure();

    public static final Parcelable.Creator<FeeStructure> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Used only by populateDefaults when fee_basis_points is null.
     */
    public static final Integer DEFAULT_FEE_BASIS_POINTS = 0;

    /**
     * Carried as an unsigned 32-bit varint but held in a Java Integer, so it is null when absent.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer fee_basis_points;

    /**
     * The three Money fields have no default, and populateDefaults leaves them null when absent.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money fee_amount;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money minimum_fee_amount;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money minimum_fee_deposit_limit;

    public FeeStructure(Integer fee_basis_points, Money fee_amount, Money minimum_fee_amount,
        Money minimum_fee_deposit_limit) {
      this(fee_basis_points, fee_amount, minimum_fee_amount, minimum_fee_deposit_limit, ByteString.EMPTY);
    }

    public FeeStructure(Integer fee_basis_points, Money fee_amount, Money minimum_fee_amount,
        Money minimum_fee_deposit_limit, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.fee_basis_points = fee_basis_points;
      this.fee_amount = fee_amount;
      this.minimum_fee_amount = minimum_fee_amount;
      this.minimum_fee_deposit_limit = minimum_fee_deposit_limit;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.fee_basis_points = fee_basis_points;
      builder.fee_amount = fee_amount;
      builder.minimum_fee_amount = minimum_fee_amount;
      builder.minimum_fee_deposit_limit = minimum_fee_deposit_limit;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeeStructure)) return false;
      FeeStructure o = (FeeStructure) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(fee_basis_points, o.fee_basis_points)
          && Internal.equals(fee_amount, o.fee_amount)
          && Internal.equals(minimum_fee_amount, o.minimum_fee_amount)
          && Internal.equals(minimum_fee_deposit_limit, o.minimum_fee_deposit_limit);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (fee_basis_points != null ? fee_basis_points.hashCode() : 0);
        result = result * 37 + (fee_amount != null ? fee_amount.hashCode() : 0);
        result = result * 37 + (minimum_fee_amount != null ? minimum_fee_amount.hashCode() : 0);
        result = result * 37 + (minimum_fee_deposit_limit != null ? minimum_fee_deposit_limit.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (fee_basis_points != null) builder.append(", fee_basis_points=").append(fee_basis_points);
      if (fee_amount != null) builder.append(", fee_amount=").append(fee_amount);
      if (minimum_fee_amount != null) builder.append(", minimum_fee_amount=").append(minimum_fee_amount);
      if (minimum_fee_deposit_limit != null) builder.append(", minimum_fee_deposit_limit=").append(minimum_fee_deposit_limit);
      return builder.replace(0, 2, "FeeStructure{").append('}').toString();
    }

    /**
     * Only fee_basis_points receives a default. For example, a null rate returns a new instance
     * with 0, while a rate of 25 returns this unchanged even if every Money field is null.
     */
    @Override public FeeStructure populateDefaults() {
      Builder builder = null;
      if (fee_basis_points == null) {
        builder = requireBuilder(builder).fee_basis_points(DEFAULT_FEE_BASIS_POINTS);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Same rule as the outer overlay: each non-null field of the argument wins, null fields keep
     * this value, and a Money value is replaced whole.
     */
    @Override public FeeStructure overlay(FeeStructure defaults) {
      Builder builder = null;
      if (defaults.fee_basis_points != null) {
        builder = requireBuilder(builder).fee_basis_points(defaults.fee_basis_points);
      }
      if (defaults.fee_amount != null) {
        builder = requireBuilder(builder).fee_amount(defaults.fee_amount);
      }
      if (defaults.minimum_fee_amount != null) {
        builder = requireBuilder(builder).minimum_fee_amount(defaults.minimum_fee_amount);
      }
      if (defaults.minimum_fee_deposit_limit != null) {
        builder = requireBuilder(builder).minimum_fee_deposit_limit(defaults.minimum_fee_deposit_limit);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Lazily creates the builder, as in the outer class, so an unchanged result keeps its
     * identity.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<FeeStructure, Builder> {
      public Integer fee_basis_points;

      public Money fee_amount;

      public Money minimum_fee_amount;

      public Money minimum_fee_deposit_limit;

      public Builder() {
      }

      public Builder fee_basis_points(Integer fee_basis_points) {
        this.fee_basis_points = fee_basis_points;
        return this;
      }

      public Builder fee_amount(Money fee_amount) {
        this.fee_amount = fee_amount;
        return this;
      }

      public Builder minimum_fee_amount(Money minimum_fee_amount) {
        this.minimum_fee_amount = minimum_fee_amount;
        return this;
      }

      public Builder minimum_fee_deposit_limit(Money minimum_fee_deposit_limit) {
        this.minimum_fee_deposit_limit = minimum_fee_deposit_limit;
        return this;
      }

      @Override
      public FeeStructure build() {
        return new FeeStructure(fee_basis_points, fee_amount, minimum_fee_amount, minimum_fee_deposit_limit,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FeeStructure extends ProtoAdapter<FeeStructure> {
      public ProtoAdapter_FeeStructure() {
        super(FieldEncoding.LENGTH_DELIMITED, FeeStructure.class);
      }

      @Override
      public int encodedSize(FeeStructure value) {
        // The rate is sized as a uint32 varint and each amount by Money's adapter; null parts add
        // 0, matching what encode skips.
        return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.fee_basis_points)
            + Money.ADAPTER.encodedSizeWithTag(2, value.fee_amount)
            + Money.ADAPTER.encodedSizeWithTag(3, value.minimum_fee_amount)
            + Money.ADAPTER.encodedSizeWithTag(4, value.minimum_fee_deposit_limit)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FeeStructure value) throws IOException {
        // Writes the fields in tag order 1 to 4, then appends the unknown bytes.
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.fee_basis_points);
        Money.ADAPTER.encodeWithTag(writer, 2, value.fee_amount);
        Money.ADAPTER.encodeWithTag(writer, 3, value.minimum_fee_amount);
        Money.ADAPTER.encodeWithTag(writer, 4, value.minimum_fee_deposit_limit);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FeeStructure decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Decodes the rate through the same UINT32 adapter that encode uses, so both
            // directions agree on the wire type.
            case 1: builder.fee_basis_points(ProtoAdapter.UINT32.decode(reader)); break;
            case 2: builder.fee_amount(Money.ADAPTER.decode(reader)); break;
            case 3: builder.minimum_fee_amount(Money.ADAPTER.decode(reader)); break;
            case 4: builder.minimum_fee_deposit_limit(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public FeeStructure redact(FeeStructure value) {
        // fee_basis_points is copied through unchanged; only the Money fields go through
        // Money.ADAPTER.redact, and unknown fields are cleared.
        Builder builder = value.newBuilder();
        if (builder.fee_amount != null) builder.fee_amount = Money.ADAPTER.redact(builder.fee_amount);
        if (builder.minimum_fee_amount != null) builder.minimum_fee_amount = Money.ADAPTER.redact(builder.minimum_fee_amount);
        if (builder.minimum_fee_deposit_limit != null) builder.minimum_fee_deposit_limit = Money.ADAPTER.redact(builder.minimum_fee_deposit_limit);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Card attached for deposits: optional card details plus a status enum.
   */
  public static final class LinkedCard extends AndroidMessage<LinkedCard, LinkedCard.Builder>
      implements PopulatesDefaults<LinkedCard>, OverlaysMessage<LinkedCard> {
    public static final ProtoAdapter<LinkedCard> ADAPTER = new ProtoAdapter_LinkedCard();

    public static final Parcelable.Creator<LinkedCard> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Filled in by populateDefaults when card_status is null.
     */
    public static final CardStatus DEFAULT_CARD_STATUS = CardStatus.UNKNOWN;

    @WireField(
        tag = 1,
        adapter = "com.squareup.server.account.status.InstantDeposits$LinkedCard$CardDetails#ADAPTER"
    )
    public final CardDetails card_details;

    @WireField(
        tag = 2,
        adapter = "com.squareup.server.account.status.InstantDeposits$LinkedCard$CardStatus#ADAPTER"
    )
    public final CardStatus card_status;

    public LinkedCard(CardDetails card_details, CardStatus card_status) {
      this(card_details, card_status, ByteString.EMPTY);
    }

    public LinkedCard(CardDetails card_details, CardStatus card_status, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.card_details = card_details;
      this.card_status = card_status;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.card_details = card_details;
      builder.card_status = card_status;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LinkedCard)) return false;
      LinkedCard o = (LinkedCard) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(card_details, o.card_details)
          && Internal.equals(card_status, o.card_status);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (card_details != null ? card_details.hashCode() : 0);
        result = result * 37 + (card_status != null ? card_status.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (card_details != null) builder.append(", card_details=").append(card_details);
      if (card_status != null) builder.append(", card_status=").append(card_status);
      return builder.replace(0, 2, "LinkedCard{").append('}').toString();
    }

    /**
     * Two steps share one lazily made builder: the nested details may gain defaults, and a null
     * status becomes UNKNOWN. If both apply, a single copy carries both changes; if neither does,
     * this is returned.
     */
    @Override public LinkedCard populateDefaults() {
      Builder builder = null;
      if (card_details != null) {
        final CardDetails redacted = card_details.populateDefaults();
        // As in the outer class, this relies on CardDetails.populateDefaults returning the same
        // instance when it fills nothing.
        if (redacted != card_details) builder = requireBuilder(builder).card_details(redacted);
      }

      if (card_status == null) {
        builder = requireBuilder(builder).card_status(DEFAULT_CARD_STATUS);
      }

      return builder == null ? this : builder.build();
    }

    /**
     * Non-null fields of the argument replace this card's fields; card_details is swapped whole
     * rather than merged.
     */
    @Override public LinkedCard overlay(LinkedCard defaults) {
      Builder builder = null;
      if (defaults.card_details != null) {
        builder = requireBuilder(builder).card_details(defaults.card_details);
      }
      if (defaults.card_status != null) {
        builder = requireBuilder(builder).card_status(defaults.card_status);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<LinkedCard, Builder> {
      public CardDetails card_details;

      public CardStatus card_status;

      public Builder() {
      }

      public Builder card_details(CardDetails card_details) {
        this.card_details = card_details;
        return this;
      }

      public Builder card_status(CardStatus card_status) {
        this.card_status = card_status;
        return this;
      }

      @Override
      public LinkedCard build() {
        return new LinkedCard(card_details, card_status, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LinkedCard extends ProtoAdapter<LinkedCard> {
      public ProtoAdapter_LinkedCard() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkedCard.class);
      }

      @Override
      public int encodedSize(LinkedCard value) {
        // The enum is sized by its own adapter, which writes the numeric value as a varint; a null
        // status adds 0.
        return CardDetails.ADAPTER.encodedSizeWithTag(1, value.card_details)
            + CardStatus.ADAPTER.encodedSizeWithTag(2, value.card_status)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LinkedCard value) throws IOException {
        CardDetails.ADAPTER.encodeWithTag(writer, 1, value.card_details);
        CardStatus.ADAPTER.encodeWithTag(writer, 2, value.card_status);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LinkedCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.card_details(CardDetails.ADAPTER.decode(reader)); break;
            // A status number with no CardStatus constant, such as 9, raises
            // EnumConstantNotFoundException. It is then stored as an unknown varint under tag 2,
            // card_status stays as it was, and encode writes the 9 back out among the unknown
            // bytes.
            case 2: {
              try {
                builder.card_status(CardStatus.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LinkedCard redact(LinkedCard value) {
        // card_status is kept as is, card_details goes through its own adapter's redact, and
        // unknown fields are cleared.
        Builder builder = value.newBuilder();
        if (builder.card_details != null) builder.card_details = CardDetails.ADAPTER.redact(builder.card_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Wire numbers run from 1 to 5 with no constant for 0, so a status encoded as 0 is not decoded
     * into this enum.
     */
    public enum CardStatus implements WireEnum {
      UNKNOWN(1),

      VERIFIED(2),

      FAILED(3),

      VERIFICATION_PENDING(4),

      VERIFICATION_EXPIRED(5);

      public static final ProtoAdapter<CardStatus> ADAPTER = new ProtoAdapter_CardStatus();

      private final int value;

      private CardStatus(int value) {
        this.value = value;
      }

      /**
       * Maps a wire number back to its constant and returns null for any number outside 1 to 5,
       * for example 0 or 6.
       */
      public static CardStatus fromValue(int value) {
        switch (value) {
          case 1: return UNKNOWN;
          case 2: return VERIFIED;
          case 3: return FAILED;
          case 4: return VERIFICATION_PENDING;
          case 5: return VERIFICATION_EXPIRED;
          default: return null;
        }
      }

      /**
       * The number written to the wire for this constant, as set by the constructor argument.
       */
      @Override
      public int getValue() {
        return value;
      }

      /**
       * EnumAdapter reads the varint and calls fromValue; a null result makes decoding throw
       * EnumConstantNotFoundException, which LinkedCard's decode catches.
       */
      private static final class ProtoAdapter_CardStatus extends EnumAdapter<CardStatus> {
        ProtoAdapter_CardStatus() {
          super(CardStatus.class);
        }

        @Override
        protected CardStatus fromValue(int value) {
          return CardStatus.fromValue(value);
        }
      }
    }

    /**
     * Card description holding the entry method and brand enums from CardTender.Card and a string
     * suffix, all optional.
     */
    public static final class CardDetails extends AndroidMessage<CardDetails, CardDetails.Builder>
        implements PopulatesDefaults<CardDetails>, OverlaysMessage<CardDetails> {
      public static final ProtoAdapter<CardDetails> ADAPTER = new ProtoAdapter_CardDetails();

      public static final Parcelable.Creator<CardDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * The two enum defaults are the unknown constants of the CardTender.Card enums;
       * populateDefaults applies them only to null fields.
       */
      public static final CardTender.Card.EntryMethod DEFAULT_ENTRY_METHOD = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;

      public static final CardTender.Card.Brand DEFAULT_BRAND = CardTender.Card.Brand.UNKNOWN_BRAND;

      public static final String DEFAULT_PAN_SUFFIX = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
      )
      public final CardTender.Card.EntryMethod entry_method;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
      )
      public final CardTender.Card.Brand brand;

      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String pan_suffix;

      public CardDetails(CardTender.Card.EntryMethod entry_method, CardTender.Card.Brand brand, String pan_suffix) {
        this(entry_method, brand, pan_suffix, ByteString.EMPTY);
      }

      public CardDetails(CardTender.Card.EntryMethod entry_method, CardTender.Card.Brand brand, String pan_suffix,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.entry_method = entry_method;
        this.brand = brand;
        this.pan_suffix = pan_suffix;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.entry_method = entry_method;
        builder.brand = brand;
        builder.pan_suffix = pan_suffix;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CardDetails)) return false;
        CardDetails o = (CardDetails) other;
        return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(entry_method, o.entry_method)
            && Internal.equals(brand, o.brand)
            && Internal.equals(pan_suffix, o.pan_suffix);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
          result = result * 37 + (brand != null ? brand.hashCode() : 0);
          result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (entry_method != null) builder.append(", entry_method=").append(entry_method);
        if (brand != null) builder.append(", brand=").append(brand);
        if (pan_suffix != null) builder.append(", pan_suffix=").append(pan_suffix);
        return builder.replace(0, 2, "CardDetails{").append('}').toString();
      }

      /**
       * Only entry_method and brand are filled; a null pan_suffix stays null. This returns this
       * when both enums are already set.
       */
      @Override public CardDetails populateDefaults() {
        Builder builder = null;
        if (entry_method == null) {
          builder = requireBuilder(builder).entry_method(DEFAULT_ENTRY_METHOD);
        }

        if (brand == null) {
          builder = requireBuilder(builder).brand(DEFAULT_BRAND);
        }

        return builder == null ? this : builder.build();
      }

      /**
       * Each non-null field of the argument replaces this value, including pan_suffix; null fields
       * keep this value.
       */
      @Override public CardDetails overlay(CardDetails defaults) {
        Builder builder = null;
        if (defaults.entry_method != null) {
          builder = requireBuilder(builder).entry_method(defaults.entry_method);
        }
        if (defaults.brand != null) {
          builder = requireBuilder(builder).brand(defaults.brand);
        }
        if (defaults.pan_suffix != null) {
          builder = requireBuilder(builder).pan_suffix(defaults.pan_suffix);
        }
        return builder == null ? this : builder.build();
      }

      private Builder requireBuilder(Builder builder) {
        return builder == null ? this.newBuilder() : builder;
      }

      public static final class Builder extends Message.Builder<CardDetails, Builder> {
        public CardTender.Card.EntryMethod entry_method;

        public CardTender.Card.Brand brand;

        public String pan_suffix;

        public Builder() {
        }

        public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
          this.entry_method = entry_method;
          return this;
        }

        public Builder brand(CardTender.Card.Brand brand) {
          this.brand = brand;
          return this;
        }

        public Builder pan_suffix(String pan_suffix) {
          this.pan_suffix = pan_suffix;
          return this;
        }

        @Override
        public CardDetails build() {
          return new CardDetails(entry_method, brand, pan_suffix, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_CardDetails extends ProtoAdapter<CardDetails> {
        public ProtoAdapter_CardDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, CardDetails.class);
        }

        @Override
        public int encodedSize(CardDetails value) {
          // Both enums are sized as varints by their CardTender adapters and the suffix as a
          // length-prefixed string; null parts add 0.
          return CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(1, value.entry_method)
              + CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(2, value.brand)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.pan_suffix)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CardDetails value) throws IOException {
          CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 1, value.entry_method);
          CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 2, value.brand);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pan_suffix);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public CardDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // Each enum case catches an unmatched number on its own and stores the raw value as
              // an unknown varint under the same tag, so an unmatched brand does not affect
              // entry_method, and the reverse holds too.
              case 1: {
                try {
                  builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 2: {
                try {
                  builder.brand(CardTender.Card.Brand.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Strings are read as length-delimited UTF-8 by the STRING adapter; a repeated tag 3
              // replaces the earlier value.
              case 3: builder.pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public CardDetails redact(CardDetails value) {
          // Every declared field, pan_suffix included, is copied through unchanged; only the
          // unknown fields are removed.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }
}
