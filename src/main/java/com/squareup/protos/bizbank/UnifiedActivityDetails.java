/*
 * Holds the extra detail for one balance activity as a protocol buffer message: a personal-expense
 * flag, two Money amounts and an ordered list of Modifier entries. Each Modifier has a
 * ModifierType, a Money amount and a text description. The nested ProtoAdapter classes turn these
 * messages to and from bytes field by field, using the builders to assemble results while
 * decoding. newBuilder and build move values between the immutable message and its mutable
 * builder. Tags this code does not recognize are kept as unknownFields bytes, written back after
 * the known fields on encode, counted in equals and hashCode, and dropped by redact.
 */
package com.squareup.protos.bizbank;

import android.os.Parcelable;
import com.squareup.protos.common.Money;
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

/** More of one balance activity: whether the seller marked it a personal expense, its gross and net amounts and what came between them (fees, rewards). */
public final class UnifiedActivityDetails extends AndroidMessage<UnifiedActivityDetails, UnifiedActivityDetails.Builder> {
  /**
   * The one adapter that sizes, encodes, decodes and redacts this message; both CREATOR and the
   * superclass constructor go through it.
   */
  public static final ProtoAdapter<UnifiedActivityDetails> ADAPTER = new ProtoAdapter_UnifiedActivityDetails();

  /**
   * Parcel support reuses the protobuf encoding, so the creator rebuilds a message through ADAPTER
   * rather than reading fields one by one.
   */
  public static final Parcelable.Creator<UnifiedActivityDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 on the wire. Null means the flag was absent, which is different from false, and a null
   * flag is not written on encode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_personal_expense;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money gross_amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money net_amount;

  /**
   * Tag 4, repeated: each element is written as its own tag-4 entry, and decode appends the
   * entries in the order it reads them.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.bizbank.UnifiedActivityDetails$Modifier#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Modifier> modifiers;

  /**
   * Shorthand for a message with no unknown fields, as when one is built directly in code.
   */
  public UnifiedActivityDetails(Boolean is_personal_expense, Money gross_amount, Money net_amount, List<Modifier> modifiers) {
    this(is_personal_expense, gross_amount, net_amount, modifiers, ByteString.EMPTY);
  }

  public UnifiedActivityDetails(Boolean is_personal_expense, Money gross_amount, Money net_amount, List<Modifier> modifiers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_personal_expense = is_personal_expense;
    this.gross_amount = gross_amount;
    this.net_amount = net_amount;
    // Stores an immutable copy, so later changes to the caller's list do not reach this message.
    this.modifiers = Internal.immutableCopyOf("modifiers", modifiers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_personal_expense = is_personal_expense;
    builder.gross_amount = gross_amount;
    builder.net_amount = net_amount;
    // The builder gets a mutable copy, so adding to builder.modifiers leaves this message's list
    // unchanged.
    builder.modifiers = Internal.copyOf(modifiers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnifiedActivityDetails)) return false;
    UnifiedActivityDetails o = (UnifiedActivityDetails) other;
    // Unknown bytes are compared first, so two messages with the same known fields but different
    // unrecognized fields are not equal. Modifiers are compared as lists, so their order matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_personal_expense, o.is_personal_expense)
        && Internal.equals(gross_amount, o.gross_amount)
        && Internal.equals(net_amount, o.net_amount)
        && modifiers.equals(o.modifiers);
  }

  @Override
  public int hashCode() {
    // The superclass field caches the hash and uses 0 to mean not yet computed. A hash that really
    // works out to 0 is therefore recomputed on every call, which is harmless because every field
    // is final.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (is_personal_expense != null ? is_personal_expense.hashCode() : 0);
      hash = hash * 37 + (gross_amount != null ? gross_amount.hashCode() : 0);
      hash = hash * 37 + (net_amount != null ? net_amount.hashCode() : 0);
      // modifiers needs no null check because the constructor stores a copied list.
      hash = hash * 37 + modifiers.hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", "; the return line then replaces the first
    // two characters with the type name.
    if (is_personal_expense != null) builder.append(", is_personal_expense=").append(is_personal_expense);
    if (gross_amount != null) builder.append(", gross_amount=").append(gross_amount);
    if (net_amount != null) builder.append(", net_amount=").append(net_amount);
    if (!modifiers.isEmpty()) builder.append(", modifiers=").append(modifiers);
    // Example: with only net_amount set to X, ", net_amount=X" becomes
    // "UnifiedActivityDetails{net_amount=X}". With nothing set, Math.min(2, 0) is 0, so the name
    // is inserted at the front and the result is "UnifiedActivityDetails{}".
    return builder.replace(0, Math.min(2, builder.length()), "UnifiedActivityDetails{").append('}').toString();
  }

  /**
   * Mutable counterpart used by decode and newBuilder. Its fields are public, so the adapter's
   * redact assigns them directly.
   */
  public static final class Builder extends Message.Builder<UnifiedActivityDetails, Builder> {
    public Boolean is_personal_expense;
    public Money gross_amount;
    public Money net_amount;
    public List<Modifier> modifiers;

    public Builder() {
      // Starts with an empty mutable list so decode can add modifiers one at a time.
      modifiers = Internal.newMutableList();
    }

    public Builder is_personal_expense(Boolean is_personal_expense) {
      this.is_personal_expense = is_personal_expense;
      return this;
    }

    public Builder gross_amount(Money gross_amount) {
      this.gross_amount = gross_amount;
      return this;
    }

    public Builder net_amount(Money net_amount) {
      this.net_amount = net_amount;
      return this;
    }

    public Builder modifiers(List<Modifier> modifiers) {
      // Rejects null elements right away but keeps the caller's list itself; the copy is made only
      // in build.
      Internal.checkElementsNotNull(modifiers);
      this.modifiers = modifiers;
      return this;
    }

    @Override
    public UnifiedActivityDetails build() {
      // buildUnknownFields hands over the bytes gathered through addUnknownFields, such as those
      // collected by decode or carried over by newBuilder.
      return new UnifiedActivityDetails(is_personal_expense, gross_amount, net_amount, modifiers, super.buildUnknownFields());
    }
  }

  /** One amount between the gross and the net: a fee or a reward. */
  public static final class Modifier extends AndroidMessage<Modifier, Modifier.Builder> {
    public static final ProtoAdapter<Modifier> ADAPTER = new ProtoAdapter_Modifier();

    public static final Parcelable.Creator<Modifier> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1. A number outside the known ModifierType values never lands in this field, because
     * decode stores it as an unknown field instead.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.bizbank.UnifiedActivityDetails$Modifier$ModifierType#ADAPTER"
    )
    public final ModifierType modifier_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money modifier_amount;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String modifier_amount_description;

    public Modifier(ModifierType modifier_type, Money modifier_amount, String modifier_amount_description) {
      this(modifier_type, modifier_amount, modifier_amount_description, ByteString.EMPTY);
    }

    public Modifier(ModifierType modifier_type, Money modifier_amount, String modifier_amount_description, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.modifier_type = modifier_type;
      this.modifier_amount = modifier_amount;
      this.modifier_amount_description = modifier_amount_description;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.modifier_type = modifier_type;
      builder.modifier_amount = modifier_amount;
      builder.modifier_amount_description = modifier_amount_description;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Modifier)) return false;
      Modifier o = (Modifier) other;
      // Follows the same rule as the outer equals: unknown bytes count, and each field is compared
      // with null treated as a value.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(modifier_type, o.modifier_type)
          && Internal.equals(modifier_amount, o.modifier_amount)
          && Internal.equals(modifier_amount_description, o.modifier_amount_description);
    }

    @Override
    public int hashCode() {
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        hash = hash * 37 + (modifier_type != null ? modifier_type.hashCode() : 0);
        hash = hash * 37 + (modifier_amount != null ? modifier_amount.hashCode() : 0);
        hash = hash * 37 + (modifier_amount_description != null ? modifier_amount_description.hashCode() : 0);
        hashCode = hash;
      }
      return hash;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Uses the same leading-", " scheme as the outer toString, so an empty Modifier prints
      // "Modifier{}".
      if (modifier_type != null) builder.append(", modifier_type=").append(modifier_type);
      if (modifier_amount != null) builder.append(", modifier_amount=").append(modifier_amount);
      if (modifier_amount_description != null) builder.append(", modifier_amount_description=").append(modifier_amount_description);
      return builder.replace(0, Math.min(2, builder.length()), "Modifier{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Modifier, Builder> {
      public ModifierType modifier_type;
      public Money modifier_amount;
      public String modifier_amount_description;

      public Builder() {
      }

      public Builder modifier_type(ModifierType modifier_type) {
        this.modifier_type = modifier_type;
        return this;
      }

      public Builder modifier_amount(Money modifier_amount) {
        this.modifier_amount = modifier_amount;
        return this;
      }

      public Builder modifier_amount_description(String modifier_amount_description) {
        this.modifier_amount_description = modifier_amount_description;
        return this;
      }

      @Override
      public Modifier build() {
        return new Modifier(modifier_type, modifier_amount, modifier_amount_description, super.buildUnknownFields());
      }
    }

    /**
     * Wire numbers 1 to 5. getValue returns the number written on encode, and fromValue maps a
     * number back to a constant.
     */
    public enum ModifierType implements WireEnum {
      COMMUNITY_REWARD(1),
      GENERIC_REWARD(2),
      CASHBACK(3),
      ATM_WITHDRAWAL_FEE(4),
      INSTANT_TRANSFER_FEE(5);

      public static final ProtoAdapter<ModifierType> ADAPTER = new ProtoAdapter_ModifierType();

      private final int value;

      ModifierType(int value) {
        this.value = value;
      }

      /** Return the constant for {@code value} or null. */
      public static ModifierType fromValue(int value) {
        // Any other number, such as 0 or 6, gives null, and the enum adapter turns that null into
        // the EnumConstantNotFoundException that decode catches.
        switch (value) {
          case 1: return COMMUNITY_REWARD;
          case 2: return GENERIC_REWARD;
          case 3: return CASHBACK;
          case 4: return ATM_WITHDRAWAL_FEE;
          case 5: return INSTANT_TRANSFER_FEE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ModifierType extends EnumAdapter<ModifierType> {
        ProtoAdapter_ModifierType() {
          super(ModifierType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected ModifierType fromValue(int value) {
          return ModifierType.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_Modifier extends ProtoAdapter<Modifier> {
      public ProtoAdapter_Modifier() {
        // LENGTH_DELIMITED means a Modifier is nested as a length-prefixed field. The type URL
        // names this message when it is packed as an Any.
        super(FieldEncoding.LENGTH_DELIMITED, Modifier.class, "type.googleapis.com/squareup.bizbank.UnifiedActivityDetails.Modifier", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Modifier value) {
        // The total must match exactly the bytes encode writes, because it becomes the length
        // prefix when a Modifier is nested. Null fields add 0.
        int size = 0;
        size += ModifierType.ADAPTER.encodedSizeWithTag(1, value.modifier_type);
        size += Money.ADAPTER.encodedSizeWithTag(2, value.modifier_amount);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.modifier_amount_description);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Modifier value) throws IOException {
        ModifierType.ADAPTER.encodeWithTag(writer, 1, value.modifier_type);
        Money.ADAPTER.encodeWithTag(writer, 2, value.modifier_amount);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.modifier_amount_description);
        // Unknown bytes go last, after the known tags, so decoding and then re-encoding keeps
        // fields this code does not recognize.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Modifier decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessageAndGetUnknownFields must be paired with the same token.
        // Unknown tags read between the two calls are what the end call returns.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.modifier_type(ModifierType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A ModifierType number this code does not know is kept as a varint unknown field
                // under tag 1 and does not set modifier_type, so re-encoding writes that number
                // back unchanged.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.modifier_amount(Money.ADAPTER.decode(reader)); break;
            case 3: builder.modifier_amount_description(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // Skips over the field's bytes while recording them as unknown, for collection when
              // the message ends.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Modifier redact(Modifier value) {
        Builder builder = value.newBuilder();
        // Only the amount goes through redaction; the type and the description text are kept as
        // they are.
        if (builder.modifier_amount != null) builder.modifier_amount = Money.ADAPTER.redact(builder.modifier_amount);
        // The redacted result carries no unknown bytes, so it can encode shorter than the input.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_UnifiedActivityDetails extends ProtoAdapter<UnifiedActivityDetails> {
    public ProtoAdapter_UnifiedActivityDetails() {
      // Type URL for the outer message, which is also nested length-delimited.
      super(FieldEncoding.LENGTH_DELIMITED, UnifiedActivityDetails.class, "type.googleapis.com/squareup.bizbank.UnifiedActivityDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnifiedActivityDetails value) {
      int size = 0;
      size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_personal_expense);
      size += Money.ADAPTER.encodedSizeWithTag(2, value.gross_amount);
      size += Money.ADAPTER.encodedSizeWithTag(3, value.net_amount);
      // asRepeated sizes every element with its own tag and length prefix; an empty list adds 0.
      size += Modifier.ADAPTER.asRepeated().encodedSizeWithTag(4, value.modifiers);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnifiedActivityDetails value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_personal_expense);
      Money.ADAPTER.encodeWithTag(writer, 2, value.gross_amount);
      Money.ADAPTER.encodeWithTag(writer, 3, value.net_amount);
      Modifier.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.modifiers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnifiedActivityDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_personal_expense(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.gross_amount(Money.ADAPTER.decode(reader)); break;
          case 3: builder.net_amount(Money.ADAPTER.decode(reader)); break;
          // Every tag-4 entry is appended, so the modifiers keep their wire order even when they
          // are spread among other tags.
          case 4: builder.modifiers.add(Modifier.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Pairs with the beginMessage call at the start of decode and gathers every field that
      // readUnknownField recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnifiedActivityDetails redact(UnifiedActivityDetails value) {
      Builder builder = value.newBuilder();
      // Each amount goes through Money's own redaction; a null amount is left null.
      if (builder.gross_amount != null) builder.gross_amount = Money.ADAPTER.redact(builder.gross_amount);
      if (builder.net_amount != null) builder.net_amount = Money.ADAPTER.redact(builder.net_amount);
      // Replaces each Modifier in the builder's list with its redacted form, in place. That list
      // is the copy made by newBuilder, so the message being redacted keeps its own modifiers.
      Internal.redactElements(builder.modifiers, Modifier.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
