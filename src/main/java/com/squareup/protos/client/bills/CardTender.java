/*
 * Holds an immutable protocol buffer message for a card tender, with nested Card, Emv and
 * Authorization messages. Each message type comes with a builder, an encode/decode adapter and a
 * Parcelable creator. Values come in two ways: a Builder's build() passes its fields and collected
 * unknown bytes to the full constructor, or an adapter's decode reads tags into a fresh Builder
 * and then calls build(). The outer adapter hands tags 1 to 3 to the nested types' static ADAPTER
 * fields and tag 4 to the AccountType enum adapter. An enum number that a Java enum lacks does not
 * fail decode; it is kept as an unknown varint and written back after the known fields.
 */
package com.squareup.protos.client.bills;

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

import okio.ByteString;

/**
 * A tender paid by card: the card as presented, the chip (EMV) exchange and the authorization the
 * server gave. Field and enum numbers follow the order the callers name them; nothing else is known
 * of them.
 */
public final class CardTender extends AndroidMessage<CardTender, CardTender.Builder> {
  /**
   * ADAPTER has to be declared above CREATOR. Static fields initialize in text order, and
   * newCreator reads ADAPTER at that moment, so swapping the two lines would hand the creator
   * null. Every constructor also passes ADAPTER to the superclass.
   */
  public static final ProtoAdapter<CardTender> ADAPTER = new ProtoAdapter_CardTender();

  /**
   * The creator is built from ADAPTER, so a parceled tender is carried as its encoded bytes, with
   * the stored unknown fields included, just as in its wire form.
   */
  public static final Parcelable.Creator<CardTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The adapter string names a nested class by its binary name, with '$', and a static field after
   * '#'. Renaming Card or its ADAPTER means changing this string as well. A null value means tag 1
   * was absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardTender$Card#ADAPTER"
  )
  public final Card card;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardTender$Emv#ADAPTER"
  )
  public final Emv emv;

  /**
   * Like every field here it may be null. encode skips a null field, and decode leaves it null
   * when tag 3 never appears, so presence is read as non-null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CardTender$Authorization#ADAPTER"
  )
  public final Authorization read_only_authorization;

  /**
   * When decode meets a number that AccountType lacks, this field stays null and the raw number
   * goes into unknownFields under tag 4 instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.CardTender$AccountType#ADAPTER"
  )
  public final AccountType account_type;

  /**
   * For callers with no unknown fields. Passing ByteString.EMPTY makes equals, hashCode and encode
   * treat the instance as carrying nothing beyond its four fields.
   */
  public CardTender(Card card, Emv emv, Authorization read_only_authorization,
      AccountType account_type) {
    this(card, emv, read_only_authorization, account_type, ByteString.EMPTY);
  }

  public CardTender(Card card, Emv emv, Authorization read_only_authorization,
      AccountType account_type, ByteString unknownFields) {
    // The superclass keeps unknownFields for unknownFields(). encode appends those bytes after the
    // known fields, and equals and hashCode take them into account.
    super(ADAPTER, unknownFields);
    this.card = card;
    this.emv = emv;
    this.read_only_authorization = read_only_authorization;
    this.account_type = account_type;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field reference and the unknown bytes into a fresh Builder, so building an
    // untouched copy yields an instance equal to this one. Nested messages are shared by
    // reference, which is sound because their fields are final.
    Builder builder = new Builder();
    builder.card = card;
    builder.emv = emv;
    builder.read_only_authorization = read_only_authorization;
    builder.account_type = account_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity returns true at once. Otherwise unknown bytes are compared first. Two tenders whose
    // known fields match are still unequal when, for example, only one of them kept an
    // unrecognised account_type number as an unknown field.
    if (other == this) return true;
    if (!(other instanceof CardTender)) return false;
    CardTender o = (CardTender) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card, o.card)
        && Internal.equals(emv, o.emv)
        && Internal.equals(read_only_authorization, o.read_only_authorization)
        && Internal.equals(account_type, o.account_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. The fields
    // are final, so the cache stays valid. A message whose hash is genuinely 0 is recomputed on
    // every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 when the field is null.
      // With unknown-bytes hash u and only card set to hash c, the result is u*37^4 + c*37^3,
      // wrapping on int overflow.
      result = result * 37 + (card != null ? card.hashCode() : 0);
      result = result * 37 + (emv != null ? emv.hashCode() : 0);
      result = result * 37 + (read_only_authorization != null ? read_only_authorization.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " and null fields are left out entirely.
    // The final replace swaps the first two characters for "CardTender{". With every field null
    // the builder is empty, replace clamps its end to length 0, and the result is "CardTender{}".
    StringBuilder builder = new StringBuilder();
    if (card != null) builder.append(", card=").append(card);
    if (emv != null) builder.append(", emv=").append(emv);
    if (read_only_authorization != null) {
      builder.append(", read_only_authorization=").append(read_only_authorization);
    }
    if (account_type != null) builder.append(", account_type=").append(account_type);
    return builder.replace(0, 2, "CardTender{").append('}').toString();
  }

  /**
   * A mutable holder with public fields. Setters return this for chaining, and redact writes the
   * fields directly. build() checks nothing, so a builder with every field null still builds a
   * tender that encodes to only its unknown bytes.
   */
  public static final class Builder extends Message.Builder<CardTender, Builder> {
    public Card card;

    public Emv emv;

    public Authorization read_only_authorization;

    public AccountType account_type;

    public Builder() {
    }

    public Builder card(Card card) {
      this.card = card;
      return this;
    }

    public Builder emv(Emv emv) {
      this.emv = emv;
      return this;
    }

    public Builder read_only_authorization(Authorization read_only_authorization) {
      this.read_only_authorization = read_only_authorization;
      return this;
    }

    public Builder account_type(AccountType account_type) {
      this.account_type = account_type;
      return this;
    }

    @Override
    public CardTender build() {
      // buildUnknownFields gathers the bytes added through addUnknownField and addUnknownFields.
      // Passing them on keeps decode's unrecognised tags and enum numbers attached to the built
      // message.
      return new CardTender(card, emv, read_only_authorization, account_type,
          super.buildUnknownFields());
    }
  }

  /**
   * Reads and writes a tender in protobuf binary form. encodedSize and encode must walk the same
   * fields with the same tags, because a writer nesting this message writes encodedSize as the
   * length prefix before encode's bytes.
   */
  private static final class ProtoAdapter_CardTender extends ProtoAdapter<CardTender> {
    public ProtoAdapter_CardTender() {
      // LENGTH_DELIMITED makes the message length-prefixed when nested. The type URL is the name
      // under which the message is known when packed into a google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, CardTender.class,
          "type.googleapis.com/squareup.client.bills.CardTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CardTender value) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. Present
      // nested messages add a key byte, a length varint and the nested message's own size.
      int size = 0;
      size += Card.ADAPTER.encodedSizeWithTag(1, value.card);
      size += Emv.ADAPTER.encodedSizeWithTag(2, value.emv);
      size += Authorization.ADAPTER.encodedSizeWithTag(3, value.read_only_authorization);
      size += AccountType.ADAPTER.encodedSizeWithTag(4, value.account_type);
      // Unknown bytes are counted raw, because encode writes them unchanged. A tender with no
      // fields and 5 unknown bytes therefore sizes to 5.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardTender value) throws IOException {
      // Known fields go out in ascending tag order, followed by the stored unknown bytes. A value
      // decoded as unknown therefore reappears after the known fields, not at its first position.
      Card.ADAPTER.encodeWithTag(writer, 1, value.card);
      Emv.ADAPTER.encodeWithTag(writer, 2, value.emv);
      Authorization.ADAPTER.encodeWithTag(writer, 3, value.read_only_authorization);
      AccountType.ADAPTER.encodeWithTag(writer, 4, value.account_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardTender decode(ProtoReader reader) throws IOException {
      // Each known tag is decoded with its field's adapter and set on the builder. If a tag occurs
      // twice, the later value replaces the earlier one, nested messages included.
      Builder builder = new Builder();
      // The token lets endMessageAndGetUnknownFields close this message and return the bytes
      // gathered by readUnknownField while it was read.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop. A nested message stops
      // at its own length, not at the end of the whole input.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card(Card.ADAPTER.decode(reader)); break;
          case 2: builder.emv(Emv.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_authorization(Authorization.ADAPTER.decode(reader)); break;
          case 4: {
            try {
              // AccountType.fromValue returns null for any number outside 0 to 3, and that makes
              // the enum adapter throw EnumConstantNotFoundException. The catch keeps the raw
              // number as an unknown varint under the same tag. For example, a 7 at tag 4 leaves
              // account_type null and adds tag 4 with value 7 to unknownFields, so re-encoding
              // still writes the 7.
              builder.account_type(AccountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags other than 1 to 4 are skipped with readUnknownField and kept for
            // endMessageAndGetUnknownFields rather than lost.
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader's unknown bytes are added after the loop, so any enum numbers stored by a catch
      // come first in unknownFields, followed by the unrecognised tags, and they are encoded in
      // that order.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CardTender redact(CardTender value) {
      // Starts from a copy of this tender, replaces each present nested message with its own
      // adapter's redacted form, and leaves account_type as it is. The null checks mean a nested
      // adapter never gets a null to redact.
      Builder builder = value.newBuilder();
      if (builder.card != null) {
        builder.card = Card.ADAPTER.redact(builder.card);
      }
      if (builder.emv != null) {
        builder.emv = Emv.ADAPTER.redact(builder.emv);
      }
      if (builder.read_only_authorization != null) {
        builder.read_only_authorization = Authorization.ADAPTER.redact(builder.read_only_authorization);
      }
      // Unknown bytes are not parsed here, so the redacted copy keeps none of them, whatever tags
      // they held.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The wire number is the int passed to each constant, not ordinal(). getValue supplies it for
   * encoding and fromValue maps it back. A new constant needs a matching case in fromValue, or
   * decode will store its number as unknown.
   */
  public enum AccountType implements WireEnum {
    UNKNOWN_ACCOUNT_TYPE(0),

    SAVINGS(1),

    CHECKING(2),

    CREDIT(3);

    public static final ProtoAdapter<AccountType> ADAPTER = new ProtoAdapter_AccountType();

    private final int value;

    AccountType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static AccountType fromValue(int value) {
      // A null from this switch is what the enum adapter reports as a missing constant, and
      // CardTender's decode turns that into an unknown field at tag 4.
      switch (value) {
        case 0: return UNKNOWN_ACCOUNT_TYPE;
        case 1: return SAVINGS;
        case 2: return CHECKING;
        case 3: return CREDIT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter reads a varint and looks it up through fromValue, and it writes getValue(). This
     * subclass only routes lookups through the switch above.
     */
    private static final class ProtoAdapter_AccountType extends EnumAdapter<AccountType> {
      ProtoAdapter_AccountType() {
        super(AccountType.class);
      }

      @Override
      protected AccountType fromValue(int value) {
        return AccountType.fromValue(value);
      }
    }
  }

  /**
   * A nested message with seven optional fields: four enums at tags 1, 3, 4 and 5, and three
   * strings at tags 2, 6 and 7. It follows the same builder, adapter and creator pattern as the
   * outer message, but its redact keeps every known field.
   */
  public static final class Card extends AndroidMessage<Card, Card.Builder> {
    /**
     * Declared before CREATOR for the same reason as the outer ADAPTER: the creator reads it
     * during static initialization.
     */
    public static final ProtoAdapter<Card> ADAPTER = new ProtoAdapter_Card();

    public static final Parcelable.Creator<Card> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Holds UNKNOWN_BRAND, wire value 0. decode does not fall back to it, so when tag 1 is absent
     * brand stays null and the caller must apply the default.
     */
    public static final Card.Brand DEFAULT_BRAND = Card.Brand.UNKNOWN_BRAND;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
    )
    public final Card.Brand brand;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pan_suffix;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
    )
    public final Card.EntryMethod entry_method;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$ChipCardFallbackIndicator#ADAPTER"
    )
    public final Card.ChipCardFallbackIndicator chip_card_fallback_indicator;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$FelicaBrand#ADAPTER"
    )
    public final Card.FelicaBrand felica_brand;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String felica_masked_card_number;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String felica_sprwid;

    public Card(Card.Brand brand, String pan_suffix, Card.EntryMethod entry_method,
        Card.ChipCardFallbackIndicator chip_card_fallback_indicator,
        Card.FelicaBrand felica_brand) {
      // Delegates with ByteString.EMPTY, and the next constructor fills tags 6 and 7 with null.
      // For example, new Card(VISA, "1234", EMV, NONE, null) encodes only tags 1 to 4.
      this(brand, pan_suffix, entry_method, chip_card_fallback_indicator, felica_brand,
          ByteString.EMPTY);
    }

    public Card(Card.Brand brand, String pan_suffix, Card.EntryMethod entry_method,
        Card.ChipCardFallbackIndicator chip_card_fallback_indicator, Card.FelicaBrand felica_brand,
        ByteString unknownFields) {
      // felica_masked_card_number and felica_sprwid can be set only through the eight-argument
      // constructor or the Builder, so this form always leaves them null.
      this(brand, pan_suffix, entry_method, chip_card_fallback_indicator, felica_brand, null, null,
          unknownFields);
    }

    public Card(Card.Brand brand, String pan_suffix, Card.EntryMethod entry_method,
        Card.ChipCardFallbackIndicator chip_card_fallback_indicator, Card.FelicaBrand felica_brand,
        String felica_masked_card_number, String felica_sprwid, ByteString unknownFields) {
      // The fields are assigned in a different order than they are declared, but each final field
      // is set exactly once, so the order has no effect.
      super(ADAPTER, unknownFields);
      this.felica_masked_card_number = felica_masked_card_number;
      this.felica_sprwid = felica_sprwid;
      this.brand = brand;
      this.pan_suffix = pan_suffix;
      this.entry_method = entry_method;
      this.chip_card_fallback_indicator = chip_card_fallback_indicator;
      this.felica_brand = felica_brand;
    }

    @Override
    public Builder newBuilder() {
      // All seven fields are copied, including the two the shorter constructors cannot set, so
      // newBuilder().build() keeps them.
      Builder builder = new Builder();
      builder.brand = brand;
      builder.pan_suffix = pan_suffix;
      builder.entry_method = entry_method;
      builder.chip_card_fallback_indicator = chip_card_fallback_indicator;
      builder.felica_brand = felica_brand;
      builder.felica_masked_card_number = felica_masked_card_number;
      builder.felica_sprwid = felica_sprwid;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Card)) return false;
      Card o = (Card) other;
      // Unknown bytes and all seven fields take part, in the same order that hashCode folds them.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(brand, o.brand)
          && Internal.equals(pan_suffix, o.pan_suffix)
          && Internal.equals(entry_method, o.entry_method)
          && Internal.equals(chip_card_fallback_indicator, o.chip_card_fallback_indicator)
          && Internal.equals(felica_brand, o.felica_brand)
          && Internal.equals(felica_masked_card_number, o.felica_masked_card_number)
          && Internal.equals(felica_sprwid, o.felica_sprwid);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Same caching and 37-multiplier folding as the outer hashCode, with seven fields instead of
      // four.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (brand != null ? brand.hashCode() : 0);
        result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
        result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
        result = result * 37 + (chip_card_fallback_indicator != null ? chip_card_fallback_indicator.hashCode() : 0);
        result = result * 37 + (felica_brand != null ? felica_brand.hashCode() : 0);
        result = result * 37 + (felica_masked_card_number != null ? felica_masked_card_number.hashCode() : 0);
        result = result * 37 + (felica_sprwid != null ? felica_sprwid.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (brand != null) builder.append(", brand=").append(brand);
      // String fields pass through Internal.sanitize before they are appended, while enums print
      // by constant name. The three string fields therefore appear in sanitized form, and brand,
      // entry_method and the other enums appear as plain names.
      if (pan_suffix != null) builder.append(", pan_suffix=").append(Internal.sanitize(pan_suffix));
      if (entry_method != null) builder.append(", entry_method=").append(entry_method);
      if (chip_card_fallback_indicator != null) {
        builder.append(", chip_card_fallback_indicator=").append(chip_card_fallback_indicator);
      }
      if (felica_brand != null) builder.append(", felica_brand=").append(felica_brand);
      if (felica_masked_card_number != null) builder.append(", felica_masked_card_number=").append(Internal.sanitize(felica_masked_card_number));
      if (felica_sprwid != null) builder.append(", felica_sprwid=").append(Internal.sanitize(felica_sprwid));
      return builder.replace(0, 2, "Card{").append('}').toString();
    }

    /**
     * Any subset of fields may be set. build() passes all seven, plus the collected unknown bytes,
     * to the eight-argument constructor.
     */
    public static final class Builder extends Message.Builder<Card, Builder> {
      public Card.Brand brand;

      public String pan_suffix;

      public Card.EntryMethod entry_method;

      public Card.ChipCardFallbackIndicator chip_card_fallback_indicator;

      public Card.FelicaBrand felica_brand;

      public String felica_masked_card_number;

      public String felica_sprwid;

      public Builder() {
      }

      public Builder felica_masked_card_number(String felica_masked_card_number) {
        this.felica_masked_card_number = felica_masked_card_number;
        return this;
      }

      public Builder felica_sprwid(String felica_sprwid) {
        this.felica_sprwid = felica_sprwid;
        return this;
      }

      public Builder brand(Card.Brand brand) {
        this.brand = brand;
        return this;
      }

      public Builder pan_suffix(String pan_suffix) {
        this.pan_suffix = pan_suffix;
        return this;
      }

      public Builder entry_method(Card.EntryMethod entry_method) {
        this.entry_method = entry_method;
        return this;
      }

      public Builder chip_card_fallback_indicator(Card.ChipCardFallbackIndicator chip_card_fallback_indicator) {
        this.chip_card_fallback_indicator = chip_card_fallback_indicator;
        return this;
      }

      public Builder felica_brand(Card.FelicaBrand felica_brand) {
        this.felica_brand = felica_brand;
        return this;
      }

      @Override
      public Card build() {
        return new Card(brand, pan_suffix, entry_method, chip_card_fallback_indicator, felica_brand,
            felica_masked_card_number, felica_sprwid,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Card extends ProtoAdapter<Card> {
      public ProtoAdapter_Card() {
        super(FieldEncoding.LENGTH_DELIMITED, Card.class,
            "type.googleapis.com/squareup.client.bills.CardTender.Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Card value) {
        int size = 0;
        // An enum field costs a key byte plus the varint of getValue(), so brand VISA (value 2) at
        // tag 1 takes 2 bytes. A string costs key, length and UTF-8 bytes, so pan_suffix "1234" at
        // tag 2 takes 1 + 1 + 4 = 6 bytes.
        size += Card.Brand.ADAPTER.encodedSizeWithTag(1, value.brand);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pan_suffix);
        size += Card.EntryMethod.ADAPTER.encodedSizeWithTag(3, value.entry_method);
        size += Card.ChipCardFallbackIndicator.ADAPTER.encodedSizeWithTag(4,
            value.chip_card_fallback_indicator);
        size += Card.FelicaBrand.ADAPTER.encodedSizeWithTag(5, value.felica_brand);
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.felica_masked_card_number);
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.felica_sprwid);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Card value) throws IOException {
        // Writes tags 1 to 7 in order, skipping nulls, then the unknown bytes, matching
        // encodedSize field for field.
        Card.Brand.ADAPTER.encodeWithTag(writer, 1, value.brand);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pan_suffix);
        Card.EntryMethod.ADAPTER.encodeWithTag(writer, 3, value.entry_method);
        Card.ChipCardFallbackIndicator.ADAPTER.encodeWithTag(writer, 4,
            value.chip_card_fallback_indicator);
        Card.FelicaBrand.ADAPTER.encodeWithTag(writer, 5, value.felica_brand);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.felica_masked_card_number);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.felica_sprwid);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Each of the four enum tags has its own try/catch, so an unrecognised number in one field
        // leaves the others decoding normally.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // For example, brand number 20 has no case in Brand.fromValue. brand stays null,
                // and tag 1 with value 20 is kept as an unknown varint for re-encoding.
                builder.brand(Card.Brand.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Strings cannot hit a missing constant, so tags 2, 6 and 7 need no catch.
            case 2: builder.pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
            case 3: {
              try {
                builder.entry_method(Card.EntryMethod.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: {
              try {
                builder.chip_card_fallback_indicator(Card.ChipCardFallbackIndicator.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 5: {
              try {
                builder.felica_brand(Card.FelicaBrand.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 6: builder.felica_masked_card_number(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.felica_sprwid(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Card redact(Card value) {
        // Only unknown bytes are removed; brand, pan_suffix and the other six fields pass through
        // unchanged. CardTender's redact uses this for its card.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Wire numbers run from 0 through 14 without gaps, and each constant's value matches its case
     * in fromValue. A negative number, or one above 14, yields null.
     */
    public enum Brand implements WireEnum {
      UNKNOWN_BRAND(0),

      SQUARE_GIFT_CARD_V2(1),

      VISA(2),

      MASTERCARD(3),

      AMERICAN_EXPRESS(4),

      DISCOVER(5),

      DISCOVER_DINERS(6),

      JCB(7),

      CHINA_UNIONPAY(8),

      INTERAC(9),

      SQUARE_CAPITAL_CARD(10),

      EFTPOS(11),

      FELICA(12),

      ALIPAY(13),

      CASH_APP(14);

      public static final ProtoAdapter<Brand> ADAPTER = new ProtoAdapter_Brand();

      private final int value;

      Brand(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static Brand fromValue(int value) {
        switch (value) {
          case 0: return UNKNOWN_BRAND;
          case 1: return SQUARE_GIFT_CARD_V2;
          case 2: return VISA;
          case 3: return MASTERCARD;
          case 4: return AMERICAN_EXPRESS;
          case 5: return DISCOVER;
          case 6: return DISCOVER_DINERS;
          case 7: return JCB;
          case 8: return CHINA_UNIONPAY;
          case 9: return INTERAC;
          case 10: return SQUARE_CAPITAL_CARD;
          case 11: return EFTPOS;
          case 12: return FELICA;
          case 13: return ALIPAY;
          case 14: return CASH_APP;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Routes varint lookups through Brand.fromValue, so only the fifteen listed numbers decode
       * to a constant.
       */
      private static final class ProtoAdapter_Brand extends EnumAdapter<Brand> {
        ProtoAdapter_Brand() {
          super(Brand.class);
        }

        @Override
        protected Brand fromValue(int value) {
          return Brand.fromValue(value);
        }
      }
    }

    /**
     * Numbers 0 to 5, one per constant. fromValue returns null outside that range, and decode then
     * keeps the number as an unknown field at tag 3.
     */
    public enum EntryMethod implements WireEnum {
      UNKNOWN_ENTRY_METHOD(0),

      KEYED(1),

      SWIPED(2),

      EMV(3),

      CONTACTLESS(4),

      ON_FILE(5);

      public static final ProtoAdapter<EntryMethod> ADAPTER = new ProtoAdapter_EntryMethod();

      private final int value;

      EntryMethod(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static EntryMethod fromValue(int value) {
        switch (value) {
          case 0: return UNKNOWN_ENTRY_METHOD;
          case 1: return KEYED;
          case 2: return SWIPED;
          case 3: return EMV;
          case 4: return CONTACTLESS;
          case 5: return ON_FILE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_EntryMethod extends EnumAdapter<EntryMethod> {
        ProtoAdapter_EntryMethod() {
          super(EntryMethod.class);
        }

        @Override
        protected EntryMethod fromValue(int value) {
          return EntryMethod.fromValue(value);
        }
      }
    }

    /**
     * Numbers 0 to 2. NONE holds 0, so a sent 0 decodes to NONE rather than to null.
     */
    public enum ChipCardFallbackIndicator implements WireEnum {
      NONE(0),

      TECHNICAL(1),

      SCHEME(2);

      public static final ProtoAdapter<ChipCardFallbackIndicator> ADAPTER = new ProtoAdapter_ChipCardFallbackIndicator();

      private final int value;

      ChipCardFallbackIndicator(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static ChipCardFallbackIndicator fromValue(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return TECHNICAL;
          case 2: return SCHEME;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ChipCardFallbackIndicator extends EnumAdapter<ChipCardFallbackIndicator> {
        ProtoAdapter_ChipCardFallbackIndicator() {
          super(ChipCardFallbackIndicator.class);
        }

        @Override
        protected ChipCardFallbackIndicator fromValue(int value) {
          return ChipCardFallbackIndicator.fromValue(value);
        }
      }
    }

    /**
     * FELICA_ID holds 0, so a sent 0 decodes to FELICA_ID, not to an unknown marker. Numbers above
     * 2 become unknown fields at tag 5.
     */
    public enum FelicaBrand implements WireEnum {
      FELICA_ID(0),

      FELICA_QP(1),

      FELICA_TRANSPORTATION(2);

      public static final ProtoAdapter<FelicaBrand> ADAPTER = new ProtoAdapter_FelicaBrand();

      private final int value;

      FelicaBrand(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static FelicaBrand fromValue(int value) {
        switch (value) {
          case 0: return FELICA_ID;
          case 1: return FELICA_QP;
          case 2: return FELICA_TRANSPORTATION;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_FelicaBrand extends EnumAdapter<FelicaBrand> {
        ProtoAdapter_FelicaBrand() {
          super(FelicaBrand.class);
        }

        @Override
        protected FelicaBrand fromValue(int value) {
          return FelicaBrand.fromValue(value);
        }
      }
    }
  }

  /**
   * A nested message with nine optional fields: bytes at tag 1, a boolean at tag 2, five strings
   * at tags 3 to 7 and two enums at tags 8 and 9. Only the two enum tags can fall back to unknown
   * fields on decode.
   */
  public static final class Emv extends AndroidMessage<Emv, Emv.Builder> {
    public static final ProtoAdapter<Emv> ADAPTER = new ProtoAdapter_Emv();

    public static final Parcelable.Creator<Emv> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString read_only_encrypted_emv_data;

    /**
     * Boxed so that null can mean the tag was absent. Boolean.FALSE is still written, as tag 2
     * with value 0.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_emv_capable_reader_present;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_application_preferred_name;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String buyer_selected_account_name;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_chip_card_application_id;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_chip_card_application_transaction_counter;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_chip_card_application_primary_account_number_sequence_number;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.client.bills.CardTender$Emv$CardholderVerificationMethod#ADAPTER"
    )
    public final Emv.CardholderVerificationMethod read_only_cardholder_verification_method_used;

    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.client.bills.CardTender$Emv$ProcessingType#ADAPTER"
    )
    public final Emv.ProcessingType write_only_processing_type;

    public Emv(ByteString read_only_encrypted_emv_data, Boolean is_emv_capable_reader_present,
        String read_only_application_preferred_name, String buyer_selected_account_name,
        String read_only_chip_card_application_id,
        String read_only_chip_card_application_transaction_counter,
        String read_only_chip_card_application_primary_account_number_sequence_number,
        Emv.CardholderVerificationMethod read_only_cardholder_verification_method_used,
        Emv.ProcessingType write_only_processing_type) {
      // Delegates with ByteString.EMPTY so the nine fields stand alone with no unknown bytes.
      this(read_only_encrypted_emv_data, is_emv_capable_reader_present,
          read_only_application_preferred_name, buyer_selected_account_name,
          read_only_chip_card_application_id, read_only_chip_card_application_transaction_counter,
          read_only_chip_card_application_primary_account_number_sequence_number,
          read_only_cardholder_verification_method_used, write_only_processing_type,
          ByteString.EMPTY);
    }

    public Emv(ByteString read_only_encrypted_emv_data, Boolean is_emv_capable_reader_present,
        String read_only_application_preferred_name, String buyer_selected_account_name,
        String read_only_chip_card_application_id,
        String read_only_chip_card_application_transaction_counter,
        String read_only_chip_card_application_primary_account_number_sequence_number,
        Emv.CardholderVerificationMethod read_only_cardholder_verification_method_used,
        Emv.ProcessingType write_only_processing_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.read_only_encrypted_emv_data = read_only_encrypted_emv_data;
      this.is_emv_capable_reader_present = is_emv_capable_reader_present;
      this.read_only_application_preferred_name = read_only_application_preferred_name;
      this.buyer_selected_account_name = buyer_selected_account_name;
      this.read_only_chip_card_application_id = read_only_chip_card_application_id;
      this.read_only_chip_card_application_transaction_counter = read_only_chip_card_application_transaction_counter;
      this.read_only_chip_card_application_primary_account_number_sequence_number = read_only_chip_card_application_primary_account_number_sequence_number;
      this.read_only_cardholder_verification_method_used = read_only_cardholder_verification_method_used;
      this.write_only_processing_type = write_only_processing_type;
    }

    @Override
    public Builder newBuilder() {
      // Copies all nine references and the unknown bytes, so building an untouched copy equals
      // this instance.
      Builder builder = new Builder();
      builder.read_only_encrypted_emv_data = read_only_encrypted_emv_data;
      builder.is_emv_capable_reader_present = is_emv_capable_reader_present;
      builder.read_only_application_preferred_name = read_only_application_preferred_name;
      builder.buyer_selected_account_name = buyer_selected_account_name;
      builder.read_only_chip_card_application_id = read_only_chip_card_application_id;
      builder.read_only_chip_card_application_transaction_counter = read_only_chip_card_application_transaction_counter;
      builder.read_only_chip_card_application_primary_account_number_sequence_number = read_only_chip_card_application_primary_account_number_sequence_number;
      builder.read_only_cardholder_verification_method_used = read_only_cardholder_verification_method_used;
      builder.write_only_processing_type = write_only_processing_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Emv)) return false;
      Emv o = (Emv) other;
      // Unknown bytes come first, then the nine fields in tag order. Two Emv values differing only
      // in their encrypted bytes compare unequal through ByteString's content equality.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(read_only_encrypted_emv_data, o.read_only_encrypted_emv_data)
          && Internal.equals(is_emv_capable_reader_present, o.is_emv_capable_reader_present)
          && Internal.equals(read_only_application_preferred_name,
              o.read_only_application_preferred_name)
          && Internal.equals(buyer_selected_account_name, o.buyer_selected_account_name)
          && Internal.equals(read_only_chip_card_application_id,
              o.read_only_chip_card_application_id)
          && Internal.equals(read_only_chip_card_application_transaction_counter,
              o.read_only_chip_card_application_transaction_counter)
          && Internal.equals(read_only_chip_card_application_primary_account_number_sequence_number,
              o.read_only_chip_card_application_primary_account_number_sequence_number)
          && Internal.equals(read_only_cardholder_verification_method_used,
              o.read_only_cardholder_verification_method_used)
          && Internal.equals(write_only_processing_type, o.write_only_processing_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // The same cached folding as the other messages. Nine fields deep, the unknown bytes' hash
      // is multiplied by 37^9, wrapping on int overflow.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (read_only_encrypted_emv_data != null ? read_only_encrypted_emv_data.hashCode() : 0);
        result = result * 37 + (is_emv_capable_reader_present != null ? is_emv_capable_reader_present.hashCode() : 0);
        result = result * 37 + (read_only_application_preferred_name != null ? read_only_application_preferred_name.hashCode() : 0);
        result = result * 37 + (buyer_selected_account_name != null ? buyer_selected_account_name.hashCode() : 0);
        result = result * 37 + (read_only_chip_card_application_id != null ? read_only_chip_card_application_id.hashCode() : 0);
        result = result * 37 + (read_only_chip_card_application_transaction_counter != null ? read_only_chip_card_application_transaction_counter.hashCode() : 0);
        result = result * 37 + (read_only_chip_card_application_primary_account_number_sequence_number != null ? read_only_chip_card_application_primary_account_number_sequence_number.hashCode() : 0);
        result = result * 37 + (read_only_cardholder_verification_method_used != null ? read_only_cardholder_verification_method_used.hashCode() : 0);
        result = result * 37 + (write_only_processing_type != null ? write_only_processing_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The bytes and the boolean are appended as is. Only the five string fields go through
      // Internal.sanitize.
      if (read_only_encrypted_emv_data != null) {
        builder.append(", read_only_encrypted_emv_data=").append(read_only_encrypted_emv_data);
      }
      if (is_emv_capable_reader_present != null) {
        builder.append(", is_emv_capable_reader_present=").append(is_emv_capable_reader_present);
      }
      if (read_only_application_preferred_name != null) {
        builder.append(", read_only_application_preferred_name=").append(Internal.sanitize(read_only_application_preferred_name));
      }
      if (buyer_selected_account_name != null) {
        builder.append(", buyer_selected_account_name=").append(Internal.sanitize(buyer_selected_account_name));
      }
      if (read_only_chip_card_application_id != null) {
        builder.append(", read_only_chip_card_application_id=").append(Internal.sanitize(read_only_chip_card_application_id));
      }
      if (read_only_chip_card_application_transaction_counter != null) {
        builder.append(", read_only_chip_card_application_transaction_counter=").append(Internal.sanitize(read_only_chip_card_application_transaction_counter));
      }
      if (read_only_chip_card_application_primary_account_number_sequence_number != null) {
        builder.append(", read_only_chip_card_application_primary_account_number_sequence_number=").append(Internal.sanitize(read_only_chip_card_application_primary_account_number_sequence_number));
      }
      if (read_only_cardholder_verification_method_used != null) {
        builder.append(", read_only_cardholder_verification_method_used=").append(read_only_cardholder_verification_method_used);
      }
      if (write_only_processing_type != null) {
        builder.append(", write_only_processing_type=").append(write_only_processing_type);
      }
      return builder.replace(0, 2, "Emv{").append('}').toString();
    }

    /**
     * Every field starts null. build() passes all nine, plus collected unknown bytes, to the
     * ten-argument constructor.
     */
    public static final class Builder extends Message.Builder<Emv, Builder> {
      public ByteString read_only_encrypted_emv_data;

      public Boolean is_emv_capable_reader_present;

      public String read_only_application_preferred_name;

      public String buyer_selected_account_name;

      public String read_only_chip_card_application_id;

      public String read_only_chip_card_application_transaction_counter;

      public String read_only_chip_card_application_primary_account_number_sequence_number;

      public Emv.CardholderVerificationMethod read_only_cardholder_verification_method_used;

      public Emv.ProcessingType write_only_processing_type;

      public Builder() {
      }

      public Builder read_only_encrypted_emv_data(ByteString read_only_encrypted_emv_data) {
        this.read_only_encrypted_emv_data = read_only_encrypted_emv_data;
        return this;
      }

      public Builder is_emv_capable_reader_present(Boolean is_emv_capable_reader_present) {
        this.is_emv_capable_reader_present = is_emv_capable_reader_present;
        return this;
      }

      public Builder read_only_application_preferred_name(String read_only_application_preferred_name) {
        this.read_only_application_preferred_name = read_only_application_preferred_name;
        return this;
      }

      public Builder buyer_selected_account_name(String buyer_selected_account_name) {
        this.buyer_selected_account_name = buyer_selected_account_name;
        return this;
      }

      public Builder read_only_chip_card_application_id(String read_only_chip_card_application_id) {
        this.read_only_chip_card_application_id = read_only_chip_card_application_id;
        return this;
      }

      public Builder read_only_chip_card_application_transaction_counter(String read_only_chip_card_application_transaction_counter) {
        this.read_only_chip_card_application_transaction_counter = read_only_chip_card_application_transaction_counter;
        return this;
      }

      public Builder read_only_chip_card_application_primary_account_number_sequence_number(String read_only_chip_card_application_primary_account_number_sequence_number) {
        this.read_only_chip_card_application_primary_account_number_sequence_number = read_only_chip_card_application_primary_account_number_sequence_number;
        return this;
      }

      public Builder read_only_cardholder_verification_method_used(Emv.CardholderVerificationMethod read_only_cardholder_verification_method_used) {
        this.read_only_cardholder_verification_method_used = read_only_cardholder_verification_method_used;
        return this;
      }

      public Builder write_only_processing_type(Emv.ProcessingType write_only_processing_type) {
        this.write_only_processing_type = write_only_processing_type;
        return this;
      }

      @Override
      public Emv build() {
        return new Emv(read_only_encrypted_emv_data, is_emv_capable_reader_present,
            read_only_application_preferred_name, buyer_selected_account_name,
            read_only_chip_card_application_id, read_only_chip_card_application_transaction_counter,
            read_only_chip_card_application_primary_account_number_sequence_number,
            read_only_cardholder_verification_method_used, write_only_processing_type,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Emv extends ProtoAdapter<Emv> {
      public ProtoAdapter_Emv() {
        super(FieldEncoding.LENGTH_DELIMITED, Emv.class,
            "type.googleapis.com/squareup.client.bills.CardTender.Emv", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Emv value) {
        int size = 0;
        // The boolean costs a key byte plus one value byte whenever it is non-null, so either TRUE
        // or FALSE at tag 2 adds 2 bytes. The bytes field adds key, length varint and its raw
        // size.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.read_only_encrypted_emv_data);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_emv_capable_reader_present);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.read_only_application_preferred_name);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.buyer_selected_account_name);
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.read_only_chip_card_application_id);
        size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.read_only_chip_card_application_transaction_counter);
        size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.read_only_chip_card_application_primary_account_number_sequence_number);
        size += Emv.CardholderVerificationMethod.ADAPTER.encodedSizeWithTag(8,
            value.read_only_cardholder_verification_method_used);
        size += Emv.ProcessingType.ADAPTER.encodedSizeWithTag(9, value.write_only_processing_type);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Emv value) throws IOException {
        // Writes tags 1 to 9 in order, skipping nulls, then the unknown bytes, matching
        // encodedSize step for step.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.read_only_encrypted_emv_data);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_emv_capable_reader_present);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.read_only_application_preferred_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.buyer_selected_account_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.read_only_chip_card_application_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.read_only_chip_card_application_transaction_counter);
        ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.read_only_chip_card_application_primary_account_number_sequence_number);
        Emv.CardholderVerificationMethod.ADAPTER.encodeWithTag(writer, 8,
            value.read_only_cardholder_verification_method_used);
        Emv.ProcessingType.ADAPTER.encodeWithTag(writer, 9, value.write_only_processing_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Emv decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // The bytes, boolean and string adapters have no constants to miss, so only tags 8 and
            // 9 need a catch.
            case 1: builder.read_only_encrypted_emv_data(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.is_emv_capable_reader_present(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.read_only_application_preferred_name(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.buyer_selected_account_name(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.read_only_chip_card_application_id(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.read_only_chip_card_application_transaction_counter(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.read_only_chip_card_application_primary_account_number_sequence_number(ProtoAdapter.STRING.decode(reader)); break;
            case 8: {
              try {
                // CardholderVerificationMethod has no constant for 0. A 0 at tag 8 therefore
                // throws, leaves the field null and stores tag 8 with value 0 as an unknown
                // varint.
                builder.read_only_cardholder_verification_method_used(Emv.CardholderVerificationMethod.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 9: {
              try {
                builder.write_only_processing_type(Emv.ProcessingType.ADAPTER.decode(reader));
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
      public Emv redact(Emv value) {
        // As in Card, every known field is kept, the encrypted bytes included; only the unknown
        // bytes are cleared.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Values start at 1. fromValue returns null for 0 and for anything above 3, and decode turns
     * either into an unknown field at tag 8.
     */
    public enum CardholderVerificationMethod implements WireEnum {
      PIN(1),

      PIN_AND_SIGNATURE(2),

      ON_DEVICE(3);

      public static final ProtoAdapter<CardholderVerificationMethod> ADAPTER = new ProtoAdapter_CardholderVerificationMethod();

      private final int value;

      CardholderVerificationMethod(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static CardholderVerificationMethod fromValue(int value) {
        switch (value) {
          case 1: return PIN;
          case 2: return PIN_AND_SIGNATURE;
          case 3: return ON_DEVICE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_CardholderVerificationMethod extends EnumAdapter<CardholderVerificationMethod> {
        ProtoAdapter_CardholderVerificationMethod() {
          super(CardholderVerificationMethod.class);
        }

        @Override
        protected CardholderVerificationMethod fromValue(int value) {
          return CardholderVerificationMethod.fromValue(value);
        }
      }
    }

    /**
     * A single constant with value 1. Any other number at tag 9 is kept as a raw unknown field
     * rather than set on write_only_processing_type.
     */
    public enum ProcessingType implements WireEnum {
      APPROVED_BY_READER_OFFLINE(1);

      public static final ProtoAdapter<ProcessingType> ADAPTER = new ProtoAdapter_ProcessingType();

      private final int value;

      ProcessingType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static ProcessingType fromValue(int value) {
        switch (value) {
          case 1: return APPROVED_BY_READER_OFFLINE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ProcessingType extends EnumAdapter<ProcessingType> {
        ProtoAdapter_ProcessingType() {
          super(ProcessingType.class);
        }

        @Override
        protected ProcessingType fromValue(int value) {
          return ProcessingType.fromValue(value);
        }
      }
    }
  }

  /**
   * A nested message with two Money sub-messages at tags 1 and 2, a string at tag 3 and an enum at
   * tag 4. Unlike Card and Emv, its redact reaches into its nested messages.
   */
  public static final class Authorization extends AndroidMessage<Authorization, Authorization.Builder> {
    public static final ProtoAdapter<Authorization> ADAPTER = new ProtoAdapter_Authorization();

    public static final Parcelable.Creator<Authorization> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money authorized_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money signature_optional_max_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String authorization_code;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.CardTender$Authorization$DeclineReason#ADAPTER"
    )
    public final Authorization.DeclineReason decline_reason;

    public Authorization(Money authorized_money, Money signature_optional_max_money,
        String authorization_code, Authorization.DeclineReason decline_reason) {
      // Delegates with ByteString.EMPTY, leaving no unknown bytes.
      this(authorized_money, signature_optional_max_money, authorization_code, decline_reason,
          ByteString.EMPTY);
    }

    public Authorization(Money authorized_money, Money signature_optional_max_money,
        String authorization_code, Authorization.DeclineReason decline_reason,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.authorized_money = authorized_money;
      this.signature_optional_max_money = signature_optional_max_money;
      this.authorization_code = authorization_code;
      this.decline_reason = decline_reason;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.authorized_money = authorized_money;
      builder.signature_optional_max_money = signature_optional_max_money;
      builder.authorization_code = authorization_code;
      builder.decline_reason = decline_reason;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Authorization)) return false;
      Authorization o = (Authorization) other;
      // Money fields are compared by Money's own equals, and unknown bytes first, as in the other
      // messages.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(authorized_money, o.authorized_money)
          && Internal.equals(signature_optional_max_money, o.signature_optional_max_money)
          && Internal.equals(authorization_code, o.authorization_code)
          && Internal.equals(decline_reason, o.decline_reason);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // The same cached folding with four fields. Money values add their own hashCode, or 0 when
        // null.
        result = unknownFields().hashCode();
        result = result * 37 + (authorized_money != null ? authorized_money.hashCode() : 0);
        result = result * 37 + (signature_optional_max_money != null ? signature_optional_max_money.hashCode() : 0);
        result = result * 37 + (authorization_code != null ? authorization_code.hashCode() : 0);
        result = result * 37 + (decline_reason != null ? decline_reason.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Money values print through their own toString. Only authorization_code is passed through
      // Internal.sanitize.
      if (authorized_money != null) builder.append(", authorized_money=").append(authorized_money);
      if (signature_optional_max_money != null) {
        builder.append(", signature_optional_max_money=").append(signature_optional_max_money);
      }
      if (authorization_code != null) {
        builder.append(", authorization_code=").append(Internal.sanitize(authorization_code));
      }
      if (decline_reason != null) builder.append(", decline_reason=").append(decline_reason);
      return builder.replace(0, 2, "Authorization{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Authorization, Builder> {
      public Money authorized_money;

      public Money signature_optional_max_money;

      public String authorization_code;

      public Authorization.DeclineReason decline_reason;

      public Builder() {
      }

      public Builder authorized_money(Money authorized_money) {
        this.authorized_money = authorized_money;
        return this;
      }

      public Builder signature_optional_max_money(Money signature_optional_max_money) {
        this.signature_optional_max_money = signature_optional_max_money;
        return this;
      }

      public Builder authorization_code(String authorization_code) {
        this.authorization_code = authorization_code;
        return this;
      }

      public Builder decline_reason(Authorization.DeclineReason decline_reason) {
        this.decline_reason = decline_reason;
        return this;
      }

      @Override
      public Authorization build() {
        return new Authorization(authorized_money, signature_optional_max_money, authorization_code,
            decline_reason, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Authorization extends ProtoAdapter<Authorization> {
      public ProtoAdapter_Authorization() {
        super(FieldEncoding.LENGTH_DELIMITED, Authorization.class,
            "type.googleapis.com/squareup.client.bills.CardTender.Authorization", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Authorization value) {
        int size = 0;
        // A present Money adds a key byte, a length varint and Money.ADAPTER's encodedSize,
        // because it is written as a length-delimited sub-message.
        size += Money.ADAPTER.encodedSizeWithTag(1, value.authorized_money);
        size += Money.ADAPTER.encodedSizeWithTag(2, value.signature_optional_max_money);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.authorization_code);
        size += Authorization.DeclineReason.ADAPTER.encodedSizeWithTag(4, value.decline_reason);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Authorization value) throws IOException {
        // Writes tags 1 to 4 in order, skipping nulls, then the unknown bytes, matching
        // encodedSize.
        Money.ADAPTER.encodeWithTag(writer, 1, value.authorized_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.signature_optional_max_money);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.authorization_code);
        Authorization.DeclineReason.ADAPTER.encodeWithTag(writer, 4, value.decline_reason);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Authorization decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Money.ADAPTER.decode reads one length-delimited sub-message. If tag 1 occurs twice,
            // the second Money replaces the first rather than being merged with it.
            case 1: builder.authorized_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.signature_optional_max_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.authorization_code(ProtoAdapter.STRING.decode(reader)); break;
            case 4: {
              try {
                // DeclineReason knows only 1. Any other number at tag 4, 0 included, leaves
                // decline_reason null and is stored as an unknown varint.
                builder.decline_reason(Authorization.DeclineReason.ADAPTER.decode(reader));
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
      public Authorization redact(Authorization value) {
        // Replaces each present Money with Money.ADAPTER's redacted form, keeps authorization_code
        // and decline_reason as they are, and then clears unknown bytes. CardTender's redact
        // reaches this method for read_only_authorization.
        Builder builder = value.newBuilder();
        if (builder.authorized_money != null) {
          builder.authorized_money = Money.ADAPTER.redact(builder.authorized_money);
        }
        if (builder.signature_optional_max_money != null) {
          builder.signature_optional_max_money = Money.ADAPTER.redact(builder.signature_optional_max_money);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * A single constant with value 1. fromValue returns null for every other number, which the
     * enum adapter reports as a missing constant during decode.
     */
    public enum DeclineReason implements WireEnum {
      CHIP_CARD_INSERTION_REQUIRED(1);

      public static final ProtoAdapter<DeclineReason> ADAPTER = new ProtoAdapter_DeclineReason();

      private final int value;

      DeclineReason(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static DeclineReason fromValue(int value) {
        switch (value) {
          case 1: return CHIP_CARD_INSERTION_REQUIRED;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_DeclineReason extends EnumAdapter<DeclineReason> {
        ProtoAdapter_DeclineReason() {
          super(DeclineReason.class);
        }

        @Override
        protected DeclineReason fromValue(int value) {
          return DeclineReason.fromValue(value);
        }
      }
    }
  }
}
