/*
 * Describes how a card was read for a payment: a ReaderType enum plus one optional nested message
 * per way of reading. Keyed card details are held as plain strings and every reader message as
 * opaque byte strings. Each type pairs an immutable value, a Builder reached through newBuilder,
 * and a private ProtoAdapter that sizes, encodes, decodes and redacts it; the outer adapter hands
 * tags 1 to 10 to the nested adapters. No code ties reader_type to which card field is set, so
 * several cards, or none, encode and decode alike. Unrecognised tags and unmapped reader numbers
 * are kept as unknown fields and written back on encode.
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

import okio.ByteString;

/**
 * The card a tender is paid with, as the reader or the keyboard gave it: reader_type names the
 * reader, and the one card field that matches it carries the reader's data. Field and enum numbers
 * follow the order the callers name them; nothing else is known of them.
 */
public final class CardData extends AndroidMessage<CardData, CardData.Builder> {
  /**
   * Must stay above CREATOR: static fields initialise top to bottom, and CREATOR is built from
   * ADAPTER.
   */
  public static final ProtoAdapter<CardData> ADAPTER = new ProtoAdapter_CardData();

  /**
   * Lets the whole tree, nested cards included, pass through an Android Parcel by encoding and
   * decoding with ADAPTER.
   */
  public static final Parcelable.Creator<CardData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * A wire number with no constant in ReaderType never reaches this field; decode stores it among
   * the unknown fields instead, and this stays null or keeps an earlier value.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardData$ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardData$KeyedCard#ADAPTER"
  )
  public final KeyedCard keyed_card;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CardData$R4Card#ADAPTER"
  )
  public final R4Card r4_card;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.CardData$R6Card#ADAPTER"
  )
  public final R6Card r6_card;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.CardData$R12Card#ADAPTER"
  )
  public final R12Card r12_card;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.CardData$X2Card#ADAPTER"
  )
  public final X2Card x2_card;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bills.CardData$T2Card#ADAPTER"
  )
  public final T2Card t2_card;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.CardData$O1Card#ADAPTER"
  )
  public final O1Card o1_card;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.CardData$MCRCard#ADAPTER"
  )
  public final MCRCard mcr_card;

  /**
   * Tag 10 can be set only through the eleven-argument constructor or the Builder; both shorter
   * constructors pass null for it.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.bills.CardData$EncryptedKeyedCard#ADAPTER"
  )
  public final EncryptedKeyedCard encrypted_keyed_card;

  /**
   * Gives a value with encrypted_keyed_card null and no unknown fields.
   */
  public CardData(ReaderType reader_type, KeyedCard keyed_card, R4Card r4_card, R6Card r6_card,
      R12Card r12_card, X2Card x2_card, T2Card t2_card, O1Card o1_card, MCRCard mcr_card) {
    this(reader_type, keyed_card, r4_card, r6_card, r12_card, x2_card, t2_card, o1_card, mcr_card,
        ByteString.EMPTY);
  }

  public CardData(ReaderType reader_type, KeyedCard keyed_card, R4Card r4_card, R6Card r6_card,
      R12Card r12_card, X2Card x2_card, T2Card t2_card, O1Card o1_card, MCRCard mcr_card,
      ByteString unknownFields) {
    // Forwards null for encrypted_keyed_card, so callers of this constructor cannot fill tag 10.
    this(reader_type, keyed_card, r4_card, r6_card, r12_card, x2_card, t2_card, o1_card, mcr_card,
        null, unknownFields);
  }

  public CardData(ReaderType reader_type, KeyedCard keyed_card, R4Card r4_card, R6Card r6_card,
      R12Card r12_card, X2Card x2_card, T2Card t2_card, O1Card o1_card, MCRCard mcr_card,
      EncryptedKeyedCard encrypted_keyed_card, ByteString unknownFields) {
    // Hands the adapter and the unknown fields to the base message, where equals, hashCode,
    // encoding and parcelling read them.
    super(ADAPTER, unknownFields);
    this.encrypted_keyed_card = encrypted_keyed_card;
    this.reader_type = reader_type;
    this.keyed_card = keyed_card;
    this.r4_card = r4_card;
    this.r6_card = r6_card;
    this.r12_card = r12_card;
    this.x2_card = x2_card;
    this.t2_card = t2_card;
    this.o1_card = o1_card;
    this.mcr_card = mcr_card;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.reader_type = reader_type;
    builder.keyed_card = keyed_card;
    builder.r4_card = r4_card;
    builder.r6_card = r6_card;
    builder.r12_card = r12_card;
    builder.x2_card = x2_card;
    builder.t2_card = t2_card;
    builder.o1_card = o1_card;
    builder.mcr_card = mcr_card;
    builder.encrypted_keyed_card = encrypted_keyed_card;
    // Unknown fields travel with the copy, so a decoded value with an unmapped reader number keeps
    // that number after newBuilder().build().
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CardData)) return false;
    CardData o = (CardData) other;
    // All ten fields and the unknown fields must match. Because the reader number 16 is kept as an
    // unknown field rather than in reader_type, two values that differ only in such a number are
    // unequal even though both have a null reader_type.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reader_type, o.reader_type)
        && Internal.equals(keyed_card, o.keyed_card)
        && Internal.equals(r4_card, o.r4_card)
        && Internal.equals(r6_card, o.r6_card)
        && Internal.equals(r12_card, o.r12_card)
        && Internal.equals(x2_card, o.x2_card)
        && Internal.equals(t2_card, o.t2_card)
        && Internal.equals(o1_card, o.o1_card)
        && Internal.equals(mcr_card, o.mcr_card)
        && Internal.equals(encrypted_keyed_card, o.encrypted_keyed_card);
  }

  @Override
  public int hashCode() {
    // Folds the unknown-field hash and then the ten fields in declaration order, multiplying by 37
    // before adding each field's hash, or 0 for null. Reordering the lines changes every hash.
    // Example: unknown hash 1 and reader_type hash 5 give 1*37+5=42. The nine remaining
    // multiplications by 37 overflow int and wrap silently, which Java allows.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (reader_type != null ? reader_type.hashCode() : 0);
      result = result * 37 + (keyed_card != null ? keyed_card.hashCode() : 0);
      result = result * 37 + (r4_card != null ? r4_card.hashCode() : 0);
      result = result * 37 + (r6_card != null ? r6_card.hashCode() : 0);
      result = result * 37 + (r12_card != null ? r12_card.hashCode() : 0);
      result = result * 37 + (x2_card != null ? x2_card.hashCode() : 0);
      result = result * 37 + (t2_card != null ? t2_card.hashCode() : 0);
      result = result * 37 + (o1_card != null ? o1_card.hashCode() : 0);
      result = result * 37 + (mcr_card != null ? mcr_card.hashCode() : 0);
      // encrypted_keyed_card is folded in last, so it has the smallest multiplier.
      result = result * 37 + (encrypted_keyed_card != null ? encrypted_keyed_card.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Example: reader_type R4 and an r4_card set give ", reader_type=R4, r4_card=R4Card{...}"
    // before the replace below turns it into CardData{reader_type=R4, r4_card=R4Card{...}}.
    if (reader_type != null) builder.append(", reader_type=").append(reader_type);
    if (keyed_card != null) builder.append(", keyed_card=").append(keyed_card);
    if (r4_card != null) builder.append(", r4_card=").append(r4_card);
    if (r6_card != null) builder.append(", r6_card=").append(r6_card);
    if (r12_card != null) builder.append(", r12_card=").append(r12_card);
    if (x2_card != null) builder.append(", x2_card=").append(x2_card);
    if (t2_card != null) builder.append(", t2_card=").append(t2_card);
    if (o1_card != null) builder.append(", o1_card=").append(o1_card);
    if (mcr_card != null) builder.append(", mcr_card=").append(mcr_card);
    if (encrypted_keyed_card != null) {
      builder.append(", encrypted_keyed_card=").append(encrypted_keyed_card);
    }
    // There is no length bound, unlike a Math.min guard, but StringBuilder.replace clamps an end
    // past the length, so an all-null value still prints CardData{}.
    return builder.replace(0, 2, "CardData{").append('}').toString();
  }

  /**
   * Fields are public and no setter or build step checks them, so any mix of cards, all null
   * included, builds; the setters return the builder so calls can chain.
   */
  public static final class Builder extends Message.Builder<CardData, Builder> {
    public ReaderType reader_type;

    public KeyedCard keyed_card;

    public R4Card r4_card;

    public R6Card r6_card;

    public R12Card r12_card;

    public X2Card x2_card;

    public T2Card t2_card;

    public O1Card o1_card;

    public MCRCard mcr_card;

    public EncryptedKeyedCard encrypted_keyed_card;

    public Builder() {
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder keyed_card(KeyedCard keyed_card) {
      this.keyed_card = keyed_card;
      return this;
    }

    public Builder r4_card(R4Card r4_card) {
      this.r4_card = r4_card;
      return this;
    }

    public Builder r6_card(R6Card r6_card) {
      this.r6_card = r6_card;
      return this;
    }

    public Builder r12_card(R12Card r12_card) {
      this.r12_card = r12_card;
      return this;
    }

    public Builder x2_card(X2Card x2_card) {
      this.x2_card = x2_card;
      return this;
    }

    public Builder t2_card(T2Card t2_card) {
      this.t2_card = t2_card;
      return this;
    }

    public Builder o1_card(O1Card o1_card) {
      this.o1_card = o1_card;
      return this;
    }

    public Builder mcr_card(MCRCard mcr_card) {
      this.mcr_card = mcr_card;
      return this;
    }

    /**
     * The only setter path to tag 10 besides the longest constructor.
     */
    public Builder encrypted_keyed_card(EncryptedKeyedCard encrypted_keyed_card) {
      this.encrypted_keyed_card = encrypted_keyed_card;
      return this;
    }

    @Override
    public CardData build() {
      // buildUnknownFields gathers what addUnknownField and addUnknownFields collected, including
      // the unmapped reader numbers from decode.
      return new CardData(reader_type, keyed_card, r4_card, r6_card, r12_card, x2_card, t2_card,
          o1_card, mcr_card, encrypted_keyed_card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardData extends ProtoAdapter<CardData> {
    public ProtoAdapter_CardData() {
      // Length-delimited, because a nested message is framed by a length prefix; proto2 syntax
      // lets an absent optional field stay null instead of taking a default.
      super(FieldEncoding.LENGTH_DELIMITED, CardData.class,
          "type.googleapis.com/squareup.client.bills.CardData", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CardData value) {
      int size = 0;
      // reader_type is written as a varint. Example: R12, number 4, under tag 1 counts 1 key byte
      // and 1 value byte, 2 in all; null counts 0.
      size += ReaderType.ADAPTER.encodedSizeWithTag(1, value.reader_type);
      size += KeyedCard.ADAPTER.encodedSizeWithTag(2, value.keyed_card);
      size += R4Card.ADAPTER.encodedSizeWithTag(3, value.r4_card);
      size += R6Card.ADAPTER.encodedSizeWithTag(4, value.r6_card);
      size += R12Card.ADAPTER.encodedSizeWithTag(5, value.r12_card);
      size += X2Card.ADAPTER.encodedSizeWithTag(6, value.x2_card);
      size += T2Card.ADAPTER.encodedSizeWithTag(7, value.t2_card);
      size += O1Card.ADAPTER.encodedSizeWithTag(8, value.o1_card);
      size += MCRCard.ADAPTER.encodedSizeWithTag(9, value.mcr_card);
      // Tag 10 still fits a one-byte key, since (10 << 3) | 2 is 82, below 128.
      size += EncryptedKeyedCard.ADAPTER.encodedSizeWithTag(10, value.encrypted_keyed_card);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardData value) throws IOException {
      // Fields go out in tag order, 1 through 10, and each null is skipped; encodedSize lists the
      // same adapters and tags so the two totals agree.
      ReaderType.ADAPTER.encodeWithTag(writer, 1, value.reader_type);
      KeyedCard.ADAPTER.encodeWithTag(writer, 2, value.keyed_card);
      R4Card.ADAPTER.encodeWithTag(writer, 3, value.r4_card);
      R6Card.ADAPTER.encodeWithTag(writer, 4, value.r6_card);
      R12Card.ADAPTER.encodeWithTag(writer, 5, value.r12_card);
      X2Card.ADAPTER.encodeWithTag(writer, 6, value.x2_card);
      T2Card.ADAPTER.encodeWithTag(writer, 7, value.t2_card);
      O1Card.ADAPTER.encodeWithTag(writer, 8, value.o1_card);
      MCRCard.ADAPTER.encodeWithTag(writer, 9, value.mcr_card);
      EncryptedKeyedCard.ADAPTER.encodeWithTag(writer, 10, value.encrypted_keyed_card);
      // Unknown fields, including reader numbers that were caught during decode, are written after
      // tag 10, so their original position among known tags is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end, so the nested adapters read only their own
      // framed bytes and endMessageAndGetUnknownFields can close the right scope.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // ReaderType.ADAPTER throws EnumConstantNotFoundException when fromValue has no
            // constant for the varint read. Example: 16 has no case, so the catch below runs.
            try {
              builder.reader_type(ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unmapped number is stored as a varint unknown field under tag 1 so it is not
              // lost; e.value is an int and is cast because addUnknownField takes a long.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each card case replaces any earlier card from the same tag; the nested messages are
          // not merged.
          case 2: builder.keyed_card(KeyedCard.ADAPTER.decode(reader)); break;
          case 3: builder.r4_card(R4Card.ADAPTER.decode(reader)); break;
          case 4: builder.r6_card(R6Card.ADAPTER.decode(reader)); break;
          case 5: builder.r12_card(R12Card.ADAPTER.decode(reader)); break;
          case 6: builder.x2_card(X2Card.ADAPTER.decode(reader)); break;
          case 7: builder.t2_card(T2Card.ADAPTER.decode(reader)); break;
          case 8: builder.o1_card(O1Card.ADAPTER.decode(reader)); break;
          case 9: builder.mcr_card(MCRCard.ADAPTER.decode(reader)); break;
          case 10: builder.encrypted_keyed_card(EncryptedKeyedCard.ADAPTER.decode(reader)); break;
          // Tags beyond 10 are read and buffered by the reader, then returned by
          // endMessageAndGetUnknownFields below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Joins the reader's buffered unknown tags with any reader numbers added by the enum catch
      // above, in the builder's unknown-field list.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CardData redact(CardData value) {
      // Copies everything and then redacts each present card through its own adapter; reader_type
      // is an enum with nothing to redact and is kept as is.
      Builder builder = value.newBuilder();
      if (builder.keyed_card != null) {
        // KeyedCard is the only nested type whose redact clears data fields; the others in this
        // file only drop their unknown fields.
        builder.keyed_card = KeyedCard.ADAPTER.redact(builder.keyed_card);
      }
      if (builder.r4_card != null) {
        builder.r4_card = R4Card.ADAPTER.redact(builder.r4_card);
      }
      if (builder.r6_card != null) {
        builder.r6_card = R6Card.ADAPTER.redact(builder.r6_card);
      }
      if (builder.r12_card != null) {
        builder.r12_card = R12Card.ADAPTER.redact(builder.r12_card);
      }
      if (builder.x2_card != null) {
        builder.x2_card = X2Card.ADAPTER.redact(builder.x2_card);
      }
      if (builder.t2_card != null) {
        builder.t2_card = T2Card.ADAPTER.redact(builder.t2_card);
      }
      if (builder.o1_card != null) {
        builder.o1_card = O1Card.ADAPTER.redact(builder.o1_card);
      }
      if (builder.mcr_card != null) {
        builder.mcr_card = MCRCard.ADAPTER.redact(builder.mcr_card);
      }
      // Same null check as the cards above, since redact on a null nested value is never attempted
      // here.
      if (builder.encrypted_keyed_card != null) {
        builder.encrypted_keyed_card = EncryptedKeyedCard.ADAPTER.redact(builder.encrypted_keyed_card);
      }
      // Dropping unknown fields also drops any unmapped reader number caught during decode, so a
      // redacted copy of such a value has no reader number at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Numbers run from 0 to 15 without gaps. Each constant's number must have a matching case in
   * fromValue, or values carrying that number decode as unknown.
   */
  public enum ReaderType implements WireEnum {
    /**
     * 0 decodes to UNKNOWN like any other mapped number; only numbers with no case yield null and
     * the unknown-field path.
     */
    UNKNOWN(0),

    O1(1),

    R4(2),

    R6(3),

    R12(4),

    X2(5),

    T2(6),

    MCR(7),

    R12C(8),

    R12D(9),

    T2B(10),

    X2B(11),

    KEYED(12),

    UNENCRYPTED(13),

    S1(14),

    /**
     * The last constant; a new one needs its own number here and a case in fromValue.
     */
    ENCRYPTED_KEYED(15);

    public static final ProtoAdapter<ReaderType> ADAPTER = new ProtoAdapter_ReaderType();

    /**
     * The wire number written by the enum adapter and returned by getValue; it is not the ordinal,
     * though for this list the two happen to agree.
     */
    private final int value;

    ReaderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ReaderType fromValue(int value) {
      // A switch on the wire number rather than on values()[n], so numbers outside 0 to 15,
      // negative ones included, fall through to the default instead of throwing.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return O1;
        case 2: return R4;
        case 3: return R6;
        case 4: return R12;
        case 5: return X2;
        case 6: return T2;
        case 7: return MCR;
        case 8: return R12C;
        case 9: return R12D;
        case 10: return T2B;
        case 11: return X2B;
        case 12: return KEYED;
        case 13: return UNENCRYPTED;
        case 14: return S1;
        case 15: return ENCRYPTED_KEYED;
        // A null here is what makes the enum adapter throw, which CardData's decode turns into an
        // unknown field.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter reads a varint and looks it up through the fromValue below; it writes getValue
     * on encode.
     */
    private static final class ProtoAdapter_ReaderType extends EnumAdapter<ReaderType> {
      ProtoAdapter_ReaderType() {
        super(ReaderType.class);
      }

      @Override
      protected ReaderType fromValue(int value) {
        // Delegates to the public lookup, so the switch above is the single place where numbers
        // map to constants.
        return ReaderType.fromValue(value);
      }
    }
  }

  /**
   * A card typed in by hand.
   */
  public static final class KeyedCard extends AndroidMessage<KeyedCard, KeyedCard.Builder> {
    /**
     * Declared ahead of CREATOR for the same static-initialisation reason as the outer ADAPTER.
     */
    public static final ProtoAdapter<KeyedCard> ADAPTER = new ProtoAdapter_KeyedCard();

    public static final Parcelable.Creator<KeyedCard> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * A plain string on the wire, tag 1; toString masks it and redact sets it to null.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String card_number;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER"
    )
    public final KeyedCard.Expiry expiry;

    /**
     * Handled like card_number: masked in toString and nulled by redact.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cvv;

    /**
     * Unlike card_number and cvv, this survives redaction and is printed, after Internal.sanitize.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String postal_code;

    /**
     * Gives a value with no unknown fields.
     */
    public KeyedCard(String card_number, KeyedCard.Expiry expiry, String cvv, String postal_code) {
      this(card_number, expiry, cvv, postal_code, ByteString.EMPTY);
    }

    public KeyedCard(String card_number, KeyedCard.Expiry expiry, String cvv, String postal_code,
        ByteString unknownFields) {
      // No check is made that card_number or cvv is present or well formed; an empty string and
      // null are stored as given and encode differently, since null writes no tag.
      super(ADAPTER, unknownFields);
      this.card_number = card_number;
      this.expiry = expiry;
      this.cvv = cvv;
      this.postal_code = postal_code;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.card_number = card_number;
      builder.expiry = expiry;
      builder.cvv = cvv;
      builder.postal_code = postal_code;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof KeyedCard)) return false;
      KeyedCard o = (KeyedCard) other;
      // Compares the raw card_number and cvv, although toString hides them, so two values that
      // print the same can be unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(card_number, o.card_number)
          && Internal.equals(expiry, o.expiry)
          && Internal.equals(cvv, o.cvv)
          && Internal.equals(postal_code, o.postal_code);
    }

    @Override
    public int hashCode() {
      // Example: unknown hash 1, card_number hash 2, expiry null, cvv hash 3 and postal_code null
      // give 39, then 1443, then 53394, then 1975578.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (card_number != null ? card_number.hashCode() : 0);
        result = result * 37 + (expiry != null ? expiry.hashCode() : 0);
        result = result * 37 + (cvv != null ? cvv.hashCode() : 0);
        result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (card_number != null) {
        // Only the presence of a number is shown; the value is replaced by a fixed marker, so logs
        // reveal whether one was set but not what it was.
        builder.append(", card_number=").append("██");
      }
      if (expiry != null) builder.append(", expiry=").append(expiry);
      // The cvv is masked the same way, with no part of it printed.
      if (cvv != null) builder.append(", cvv=").append("██");
      if (postal_code != null) {
        // Internal.sanitize is applied to the postal code text rather than appending it raw as the
        // byte fields are.
        builder.append(", postal_code=").append(Internal.sanitize(postal_code));
      }
      return builder.replace(0, 2, "KeyedCard{").append('}').toString();
    }

    /**
     * Public mutable fields; redact works by assigning these fields directly on a copy.
     */
    public static final class Builder extends Message.Builder<KeyedCard, Builder> {
      public String card_number;

      public KeyedCard.Expiry expiry;

      public String cvv;

      public String postal_code;

      public Builder() {
      }

      public Builder card_number(String card_number) {
        this.card_number = card_number;
        return this;
      }

      public Builder expiry(KeyedCard.Expiry expiry) {
        this.expiry = expiry;
        return this;
      }

      public Builder cvv(String cvv) {
        this.cvv = cvv;
        return this;
      }

      public Builder postal_code(String postal_code) {
        this.postal_code = postal_code;
        return this;
      }

      @Override
      public KeyedCard build() {
        // The builder itself is left unchanged, so it can build again after more setter calls.
        return new KeyedCard(card_number, expiry, cvv, postal_code, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_KeyedCard extends ProtoAdapter<KeyedCard> {
      public ProtoAdapter_KeyedCard() {
        // Its type URL nests under CardData's, matching the class nesting.
        super(FieldEncoding.LENGTH_DELIMITED, KeyedCard.class,
            "type.googleapis.com/squareup.client.bills.CardData.KeyedCard", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(KeyedCard value) {
        int size = 0;
        // Strings are sized as UTF-8 bytes plus a key and a length prefix; null strings count 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_number);
        size += KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(2, value.expiry);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cvv);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.postal_code);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, KeyedCard value) throws IOException {
        // Written in tag order; expiry is a framed nested message between the two strings around
        // it.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_number);
        KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 2, value.expiry);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cvv);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postal_code);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public KeyedCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 keeps only the last card number read.
            case 1: builder.card_number(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.expiry(KeyedCard.Expiry.ADAPTER.decode(reader)); break;
            case 3: builder.cvv(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Unknown tags inside the keyed card stay with it, not with the outer CardData.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public KeyedCard redact(KeyedCard value) {
        Builder builder = value.newBuilder();
        // With these set to null, tags 1 and 3 are absent from any encoding of the redacted copy.
        builder.card_number = null;
        // postal_code is not touched here, so it remains in the redacted copy.
        builder.cvv = null;
        // Expiry's own redact drops only unknown fields, so month and year stay in the result.
        if (builder.expiry != null) {
          builder.expiry = KeyedCard.Expiry.ADAPTER.redact(builder.expiry);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Month and year are held as strings, and nothing in this class checks their format or range,
     * so values such as 7, 07 or free text are kept as given.
     */
    public static final class Expiry extends AndroidMessage<Expiry, Expiry.Builder> {
      public static final ProtoAdapter<Expiry> ADAPTER = new ProtoAdapter_Expiry();

      public static final Parcelable.Creator<Expiry> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1; no value is assumed when absent, it stays null.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String month;

      /**
       * Tag 2; a two-digit and a four-digit year are both stored unchanged.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String year;

      public Expiry(String month, String year) {
        this(month, year, ByteString.EMPTY);
      }

      public Expiry(String month, String year, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.month = month;
        this.year = year;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.month = month;
        builder.year = year;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Expiry)) return false;
        Expiry o = (Expiry) other;
        // Compares the strings exactly, so 7 and 07 as months make unequal expiries.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(month, o.month)
            && Internal.equals(year, o.year);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          // Example: unknown hash 2, month hash 5 and year null give 2*37+5=79, then 79*37+0=2923.
          result = unknownFields().hashCode();
          result = result * 37 + (month != null ? month.hashCode() : 0);
          result = result * 37 + (year != null ? year.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // Both parts pass through Internal.sanitize, as postal_code does, and neither is masked.
        if (month != null) builder.append(", month=").append(Internal.sanitize(month));
        if (year != null) builder.append(", year=").append(Internal.sanitize(year));
        return builder.replace(0, 2, "Expiry{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<Expiry, Builder> {
        public String month;

        public String year;

        public Builder() {
        }

        public Builder month(String month) {
          this.month = month;
          return this;
        }

        public Builder year(String year) {
          this.year = year;
          return this;
        }

        @Override
        public Expiry build() {
          // build reads the builder's current fields, so setting month after one build affects
          // only later builds.
          return new Expiry(month, year, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Expiry extends ProtoAdapter<Expiry> {
        public ProtoAdapter_Expiry() {
          // proto2 and length-delimited like every message in this file, since it is carried
          // inside KeyedCard.
          super(FieldEncoding.LENGTH_DELIMITED, Expiry.class,
              "type.googleapis.com/squareup.client.bills.CardData.KeyedCard.Expiry",
              Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Expiry value) {
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.month);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.year);
          // Example: month 12 and year 2030 as strings under tags 1 and 2 count 1+1+2 and 1+1+4,
          // 10 bytes in all.
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Expiry value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.month);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.year);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Expiry decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.month(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.year(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                // Unread tags are kept and written back after year by encode.
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public Expiry redact(Expiry value) {
          // Keeps month and year; only unknown fields are removed.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }

  /**
   * One opaque byte string under tag 1. Nothing here decrypts, parses or checks its length.
   */
  public static final class O1Card extends AndroidMessage<O1Card, O1Card.Builder> {
    public static final ProtoAdapter<O1Card> ADAPTER = new ProtoAdapter_O1Card();

    public static final Parcelable.Creator<O1Card> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * An empty ByteString and null differ: the empty one is written with its tag and a zero
     * length, while null writes nothing.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    /**
     * Starts with no unknown fields.
     */
    public O1Card(ByteString encrypted_swipe_data) {
      this(encrypted_swipe_data, ByteString.EMPTY);
    }

    public O1Card(ByteString encrypted_swipe_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_swipe_data = encrypted_swipe_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof O1Card)) return false;
      O1Card o = (O1Card) other;
      // ByteString equality compares contents, so two separately read but identical payloads are
      // equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: unknown hash 4 and swipe data hash 6 give 4*37+6=154.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_swipe_data != null) {
        // The bytes are appended through ByteString's own toString, not masked as KeyedCard's
        // strings are.
        builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      }
      return builder.replace(0, 2, "O1Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<O1Card, Builder> {
      public ByteString encrypted_swipe_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      @Override
      public O1Card build() {
        // The ByteString is kept by reference, which is sound because ByteString cannot be changed
        // after it is made.
        return new O1Card(encrypted_swipe_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_O1Card extends ProtoAdapter<O1Card> {
      public ProtoAdapter_O1Card() {
        super(FieldEncoding.LENGTH_DELIMITED, O1Card.class,
            "type.googleapis.com/squareup.client.bills.CardData.O1Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(O1Card value) {
        int size = 0;
        // Example: 3 bytes under tag 1 count 1 key byte, 1 length byte and 3 data bytes, 5 in all,
        // plus any unknown bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, O1Card value) throws IOException {
        // Length prefix and then the raw bytes, unchanged.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public O1Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 keeps only the last payload; the byte strings are not concatenated.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Closes this message's scope, so later bytes belong to the enclosing CardData.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public O1Card redact(O1Card value) {
        // encrypted_swipe_data is kept as is; only unknown fields go.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same layout as O1Card, with its own type URL. Because equals first checks the class, an R4Card
   * and an O1Card holding the same bytes are unequal.
   */
  public static final class R4Card extends AndroidMessage<R4Card, R4Card.Builder> {
    public static final ProtoAdapter<R4Card> ADAPTER = new ProtoAdapter_R4Card();

    public static final Parcelable.Creator<R4Card> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    /**
     * Starts with no unknown fields.
     */
    public R4Card(ByteString encrypted_swipe_data) {
      this(encrypted_swipe_data, ByteString.EMPTY);
    }

    public R4Card(ByteString encrypted_swipe_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_swipe_data = encrypted_swipe_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof R4Card)) return false;
      R4Card o = (R4Card) other;
      // Unknown fields and the payload must both match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_swipe_data != null) {
        builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      }
      // The prefix replaced is the ", " before encrypted_swipe_data, or nothing when it is null,
      // giving R4Card{}.
      return builder.replace(0, 2, "R4Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<R4Card, Builder> {
      public ByteString encrypted_swipe_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      @Override
      public R4Card build() {
        // Unknown fields collected while decoding this card go into this card, not into CardData.
        return new R4Card(encrypted_swipe_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_R4Card extends ProtoAdapter<R4Card> {
      public ProtoAdapter_R4Card() {
        super(FieldEncoding.LENGTH_DELIMITED, R4Card.class,
            "type.googleapis.com/squareup.client.bills.CardData.R4Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(R4Card value) {
        int size = 0;
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, R4Card value) throws IOException {
        // Writes nothing for a null payload, so an empty R4Card encodes to zero bytes inside its
        // tag-3 frame.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public R4Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Only tag 1 is known; any other tag is kept as unknown.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public R4Card redact(R4Card value) {
        // Keeps the payload and drops unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Two independent byte strings, swipe data at tag 1 and reader data at tag 2; either, both or
   * neither may be set.
   */
  public static final class R6Card extends AndroidMessage<R6Card, R6Card.Builder> {
    public static final ProtoAdapter<R6Card> ADAPTER = new ProtoAdapter_R6Card();

    public static final Parcelable.Creator<R6Card> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 here means swipe data, while in R12Card and MCRCard tag 1 means reader data, so
     * decoding one type's bytes as the other moves the payload into the other field.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    /**
     * No link to encrypted_swipe_data is enforced; the two are sized, written and compared
     * separately.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    /**
     * Starts with no unknown fields.
     */
    public R6Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data) {
      this(encrypted_swipe_data, encrypted_reader_data, ByteString.EMPTY);
    }

    public R6Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_swipe_data = encrypted_swipe_data;
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof R6Card)) return false;
      R6Card o = (R6Card) other;
      // Both payloads and the unknown fields must match, with null equal only to null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data)
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: unknown hash 3, swipe data hash 4 and reader data null give 3*37+4=115, then
        // 115*37+0=4255; swapping the two payloads gives a different hash.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_swipe_data != null) {
        builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      }
      if (encrypted_reader_data != null) {
        builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      }
      // Prints each present payload in tag order, swipe data first.
      return builder.replace(0, 2, "R6Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<R6Card, Builder> {
      public ByteString encrypted_swipe_data;

      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public R6Card build() {
        // Both payloads are taken by reference from the builder.
        return new R6Card(encrypted_swipe_data, encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_R6Card extends ProtoAdapter<R6Card> {
      public ProtoAdapter_R6Card() {
        super(FieldEncoding.LENGTH_DELIMITED, R6Card.class,
            "type.googleapis.com/squareup.client.bills.CardData.R6Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(R6Card value) {
        int size = 0;
        // Example: 2 bytes of swipe data and 130 bytes of reader data count 1+1+2 and 1+2+130,
        // since a length of 130 needs a two-byte varint, 137 in all.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data);
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, R6Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public R6Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags may arrive in any order, and each goes to its own setter.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public R6Card redact(R6Card value) {
        // Both encrypted payloads survive redaction.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * One byte string of reader data under tag 1, with no swipe data field.
   */
  public static final class R12Card extends AndroidMessage<R12Card, R12Card.Builder> {
    public static final ProtoAdapter<R12Card> ADAPTER = new ProtoAdapter_R12Card();

    public static final Parcelable.Creator<R12Card> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * An empty payload and null differ on the wire: only the empty one writes tag 1.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    public R12Card(ByteString encrypted_reader_data) {
      this(encrypted_reader_data, ByteString.EMPTY);
    }

    public R12Card(ByteString encrypted_reader_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored by reference.
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof R12Card)) return false;
      R12Card o = (R12Card) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: unknown hash 2 and reader data hash 9 give 2*37+9=83.
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_reader_data != null) {
        builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      }
      return builder.replace(0, 2, "R12Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<R12Card, Builder> {
      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public R12Card build() {
        return new R12Card(encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_R12Card extends ProtoAdapter<R12Card> {
      public ProtoAdapter_R12Card() {
        super(FieldEncoding.LENGTH_DELIMITED, R12Card.class,
            "type.googleapis.com/squareup.client.bills.CardData.R12Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(R12Card value) {
        int size = 0;
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_reader_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, R12Card value) throws IOException {
        // Unknown fields follow the payload.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public R12Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Bytes from an R6Card or X2Card decoded here would put their swipe data into this
            // field and keep their tag 2 as unknown.
            case 1: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public R12Card redact(R12Card value) {
        // Keeps the payload and drops unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same two-field layout as R6Card and T2Card, swipe data at tag 1 and reader data at tag 2, but
   * a distinct class, so values of these types never compare equal.
   */
  public static final class X2Card extends AndroidMessage<X2Card, X2Card.Builder> {
    public static final ProtoAdapter<X2Card> ADAPTER = new ProtoAdapter_X2Card();

    public static final Parcelable.Creator<X2Card> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 holds swipe data.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    /**
     * Tag 2 holds reader data; each field is optional on its own.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    public X2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data) {
      this(encrypted_swipe_data, encrypted_reader_data, ByteString.EMPTY);
    }

    public X2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_swipe_data = encrypted_swipe_data;
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof X2Card)) return false;
      X2Card o = (X2Card) other;
      // Compares both payloads and the unknown fields.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data)
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each payload's hash is its content hash, so equal bytes give equal hashes, as equals
        // requires.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_swipe_data != null) {
        builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      }
      if (encrypted_reader_data != null) {
        builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      }
      // Prints X2Card{} when both payloads are null.
      return builder.replace(0, 2, "X2Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<X2Card, Builder> {
      public ByteString encrypted_swipe_data;

      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public X2Card build() {
        // No check that at least one payload is set.
        return new X2Card(encrypted_swipe_data, encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_X2Card extends ProtoAdapter<X2Card> {
      public ProtoAdapter_X2Card() {
        super(FieldEncoding.LENGTH_DELIMITED, X2Card.class,
            "type.googleapis.com/squareup.client.bills.CardData.X2Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(X2Card value) {
        int size = 0;
        // The two sizes are summed independently; a null payload adds 0.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data);
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, X2Card value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public X2Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag keeps the last value read.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public X2Card redact(X2Card value) {
        Builder builder = value.newBuilder();
        // Only unknown fields are removed.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same two-payload layout again, under the T2Card type URL.
   */
  public static final class T2Card extends AndroidMessage<T2Card, T2Card.Builder> {
    public static final ProtoAdapter<T2Card> ADAPTER = new ProtoAdapter_T2Card();

    public static final Parcelable.Creator<T2Card> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_swipe_data;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    /**
     * Starts with no unknown fields.
     */
    public T2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data) {
      this(encrypted_swipe_data, encrypted_reader_data, ByteString.EMPTY);
    }

    public T2Card(ByteString encrypted_swipe_data, ByteString encrypted_reader_data,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_swipe_data = encrypted_swipe_data;
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_swipe_data = encrypted_swipe_data;
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof T2Card)) return false;
      T2Card o = (T2Card) other;
      // The class check keeps a T2Card from equalling an X2Card or R6Card with the same bytes.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_swipe_data, o.encrypted_swipe_data)
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: unknown hash 1, swipe data null and reader data hash 7 give 1*37+0=37, then
        // 37*37+7=1376.
        result = result * 37 + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_swipe_data != null) {
        builder.append(", encrypted_swipe_data=").append(encrypted_swipe_data);
      }
      if (encrypted_reader_data != null) {
        builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      }
      // Example: reader data alone prints as T2Card{encrypted_reader_data=...}, with no swipe
      // entry.
      return builder.replace(0, 2, "T2Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<T2Card, Builder> {
      public ByteString encrypted_swipe_data;

      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
        this.encrypted_swipe_data = encrypted_swipe_data;
        return this;
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public T2Card build() {
        // Payloads and the collected unknown fields go into the new value.
        return new T2Card(encrypted_swipe_data, encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_T2Card extends ProtoAdapter<T2Card> {
      public ProtoAdapter_T2Card() {
        super(FieldEncoding.LENGTH_DELIMITED, T2Card.class,
            "type.googleapis.com/squareup.client.bills.CardData.T2Card", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(T2Card value) {
        int size = 0;
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data);
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, T2Card value) throws IOException {
        // Tag order matches encodedSize, so the size used as the frame length is exact.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public T2Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags 1 and 2 may come in either order.
            case 1: builder.encrypted_swipe_data(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public T2Card redact(T2Card value) {
        Builder builder = value.newBuilder();
        // Both encrypted payloads remain in the redacted copy.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * One byte string of reader data under tag 1, like R12Card but with its own type URL.
   */
  public static final class MCRCard extends AndroidMessage<MCRCard, MCRCard.Builder> {
    public static final ProtoAdapter<MCRCard> ADAPTER = new ProtoAdapter_MCRCard();

    public static final Parcelable.Creator<MCRCard> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 here carries reader data, unlike the swipe data at tag 1 in O1Card and R4Card.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_reader_data;

    /**
     * Starts with no unknown fields.
     */
    public MCRCard(ByteString encrypted_reader_data) {
      this(encrypted_reader_data, ByteString.EMPTY);
    }

    public MCRCard(ByteString encrypted_reader_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_reader_data = encrypted_reader_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_reader_data = encrypted_reader_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MCRCard)) return false;
      MCRCard o = (MCRCard) other;
      // Equal only when payload and unknown fields both match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: unknown hash 5 and reader data hash 2 give 5*37+2=187.
        result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_reader_data != null) {
        builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
      }
      // Prints MCRCard{} when the payload is null.
      return builder.replace(0, 2, "MCRCard{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MCRCard, Builder> {
      public ByteString encrypted_reader_data;

      public Builder() {
      }

      public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
        this.encrypted_reader_data = encrypted_reader_data;
        return this;
      }

      @Override
      public MCRCard build() {
        // No length or content check on the payload.
        return new MCRCard(encrypted_reader_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MCRCard extends ProtoAdapter<MCRCard> {
      public ProtoAdapter_MCRCard() {
        super(FieldEncoding.LENGTH_DELIMITED, MCRCard.class,
            "type.googleapis.com/squareup.client.bills.CardData.MCRCard", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(MCRCard value) {
        int size = 0;
        // A null payload counts 0, leaving only unknown bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_reader_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MCRCard value) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MCRCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Any other tag falls to the unknown-field path.
            case 1: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public MCRCard redact(MCRCard value) {
        Builder builder = value.newBuilder();
        // Keeps the payload and drops unknown fields.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** A manually keyed card, encrypted on the device. */
  public static final class EncryptedKeyedCard extends AndroidMessage<EncryptedKeyedCard, EncryptedKeyedCard.Builder> {
    /**
     * Declared ahead of CREATOR for the same static-initialisation order reason as the other
     * adapters.
     */
    public static final ProtoAdapter<EncryptedKeyedCard> ADAPTER = new ProtoAdapter_EncryptedKeyedCard();

    public static final Parcelable.Creator<EncryptedKeyedCard> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Unlike KeyedCard, whose number and cvv are separate strings that redact clears, the keyed
     * data here is one byte string that redact leaves in place.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_keyed_card_data;

    /**
     * Starts with no unknown fields.
     */
    public EncryptedKeyedCard(ByteString encrypted_keyed_card_data) {
      this(encrypted_keyed_card_data, ByteString.EMPTY);
    }

    public EncryptedKeyedCard(ByteString encrypted_keyed_card_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_keyed_card_data = encrypted_keyed_card_data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_keyed_card_data = encrypted_keyed_card_data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EncryptedKeyedCard)) return false;
      EncryptedKeyedCard o = (EncryptedKeyedCard) other;
      // Byte-for-byte comparison of the payload, plus the unknown fields.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(encrypted_keyed_card_data, o.encrypted_keyed_card_data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: unknown hash 3 and payload hash 10 give 3*37+10=121.
        result = result * 37 + (encrypted_keyed_card_data != null ? encrypted_keyed_card_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (encrypted_keyed_card_data != null) {
        builder.append(", encrypted_keyed_card_data=").append(encrypted_keyed_card_data);
      }
      // The payload is printed through ByteString's toString, not masked.
      return builder.replace(0, 2, "EncryptedKeyedCard{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EncryptedKeyedCard, Builder> {
      public ByteString encrypted_keyed_card_data;

      public Builder() {
      }

      public Builder encrypted_keyed_card_data(ByteString encrypted_keyed_card_data) {
        this.encrypted_keyed_card_data = encrypted_keyed_card_data;
        return this;
      }

      @Override
      public EncryptedKeyedCard build() {
        // The only field is passed through unchanged.
        return new EncryptedKeyedCard(encrypted_keyed_card_data, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_EncryptedKeyedCard extends ProtoAdapter<EncryptedKeyedCard> {
      public ProtoAdapter_EncryptedKeyedCard() {
        super(FieldEncoding.LENGTH_DELIMITED, EncryptedKeyedCard.class,
            "type.googleapis.com/squareup.client.bills.CardData.EncryptedKeyedCard", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(EncryptedKeyedCard value) {
        int size = 0;
        // Sized as key, length prefix and raw bytes; for example 20 bytes count 1+1+20, 22 in all.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_keyed_card_data);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, EncryptedKeyedCard value) throws IOException {
        // Unknown fields follow the payload.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_keyed_card_data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public EncryptedKeyedCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 keeps only the last payload.
            case 1: builder.encrypted_keyed_card_data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Collects unread tags into this card's own unknown fields.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public EncryptedKeyedCard redact(EncryptedKeyedCard value) {
        Builder builder = value.newBuilder();
        // Keeps encrypted_keyed_card_data and removes only unknown fields, so the redacted copy
        // still holds the keyed payload.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
