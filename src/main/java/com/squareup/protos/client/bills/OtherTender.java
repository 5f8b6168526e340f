/*
 * Defines a Wire protobuf message with three optional fields: an OtherTenderType enum at tag 1, a
 * note string at tag 2 and a nested TranslatedName message at tag 3. Instances are immutable.
 * Builder collects the field values, build() passes them with any unknown bytes to the
 * four-argument constructor, and newBuilder copies them back for edits. ProtoAdapter_OtherTender
 * moves instances to and from the wire field by field, and the nested types supply their own
 * adapters for their tags. Unknown tags and unrecognized enum numbers are kept as unknown fields,
 * so they survive a decode-and-encode round trip.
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
 * A tender paid some other way than card or cash: its kind and the seller's note. Field and enum
 * numbers follow the order the callers name them; nothing else is known of them.
 */
public final class OtherTender extends AndroidMessage<OtherTender, OtherTender.Builder> {
  /**
   * Declared before CREATOR because CREATOR reads it during static initialization; reversing the
   * order would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<OtherTender> ADAPTER = new ProtoAdapter_OtherTender();

  public static final Parcelable.Creator<OtherTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.OtherTender$OtherTenderType#ADAPTER"
  )
  public final OtherTenderType other_tender_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_note;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.OtherTender$TranslatedName#ADAPTER"
  )
  public final TranslatedName read_only_translated_name;

  /**
   * Leaves read_only_translated_name null and carries no unknown fields, so only tags 1 and 2 can
   * be written when this instance is encoded.
   */
  public OtherTender(OtherTenderType other_tender_type, String tender_note) {
    this(other_tender_type, tender_note, null, ByteString.EMPTY);
  }

  /**
   * Nothing is checked, so any field may be null; a null field is simply left out when the message
   * is encoded.
   */
  public OtherTender(OtherTenderType other_tender_type, String tender_note,
      TranslatedName read_only_translated_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.read_only_translated_name = read_only_translated_name;
    this.other_tender_type = other_tender_type;
    this.tender_note = tender_note;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.other_tender_type = other_tender_type;
    builder.tender_note = tender_note;
    builder.read_only_translated_name = read_only_translated_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OtherTender)) return false;
    OtherTender o = (OtherTender) other;
    // Unknown fields take part in equality, so two tenders with the same kind, note and name still
    // differ if one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(other_tender_type, o.other_tender_type)
        && Internal.equals(tender_note, o.tender_note)
      && Internal.equals(read_only_translated_name, o.read_only_translated_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with the multiplier 37, and null counts as 0. For example, with
      // unknown-field hash u, kind hash k and no note or name, the result is ((u*37+k)*37+0)*37+0,
      // with int overflow wrapping.
      result = result * 37 + (other_tender_type != null ? other_tender_type.hashCode() : 0);
      result = result * 37 + (tender_note != null ? tender_note.hashCode() : 0);
      result = result * 37 + (read_only_translated_name != null ? read_only_translated_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (other_tender_type != null) builder.append(", other_tender_type=").append(other_tender_type);
    if (tender_note != null) {
      // Only the note goes through Internal.sanitize before it is appended; the enum and the
      // nested name are appended as they are.
      builder.append(", tender_note=").append(Internal.sanitize(tender_note));
    }
    if (read_only_translated_name != null) builder.append(", read_only_translated_name=").append(read_only_translated_name);
    // Every present field was appended with a leading ", ", and replacing the first two characters
    // turns ", tender_note=x" into "OtherTender{tender_note=x". With no field set the builder is
    // empty, StringBuilder.replace clamps the end index to the length, and the result is
    // OtherTender{}.
    return builder.replace(0, 2, "OtherTender{").append('}').toString();
  }

  /**
   * A mutable holder whose public fields can also be set through chained setters. build() can be
   * called more than once; each call makes a new immutable OtherTender and leaves the builder's
   * values in place.
   */
  public static final class Builder extends Message.Builder<OtherTender, Builder> {
    public OtherTenderType other_tender_type;

    public String tender_note;
    public TranslatedName read_only_translated_name;

    public Builder() {
    }

    public Builder other_tender_type(OtherTenderType other_tender_type) {
      this.other_tender_type = other_tender_type;
      return this;
    }

    public Builder tender_note(String tender_note) {
      this.tender_note = tender_note;
      return this;
    }

    public Builder read_only_translated_name(TranslatedName read_only_translated_name) {
      this.read_only_translated_name = read_only_translated_name;
      return this;
    }

    @Override
    public OtherTender build() {
      // buildUnknownFields returns the bytes gathered through addUnknownField, addUnknownFields or
      // newBuilder, so decoded extras reach the new instance.
      return new OtherTender(other_tender_type, tender_note, read_only_translated_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OtherTender extends ProtoAdapter<OtherTender> {
    public ProtoAdapter_OtherTender() {
      // LENGTH_DELIMITED because the message is written inside a parent as a length-prefixed
      // field; the type URL and PROTO_2 tell Wire how to identify and treat it.
      super(FieldEncoding.LENGTH_DELIMITED, OtherTender.class,
          "type.googleapis.com/squareup.client.bills.OtherTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OtherTender value) {
      int size = 0;
      // encodedSizeWithTag returns 0 for a null field, so absent fields cost nothing. The total
      // must equal exactly what encode writes, unknown bytes included.
      size += OtherTenderType.ADAPTER.encodedSizeWithTag(1, value.other_tender_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tender_note);
      size += TranslatedName.ADAPTER.encodedSizeWithTag(3, value.read_only_translated_name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OtherTender value) throws IOException {
      // Fields are written in tag order, and encodeWithTag writes nothing for a null field. The
      // unknown bytes are appended unchanged at the end.
      OtherTenderType.ADAPTER.encodeWithTag(writer, 1, value.other_tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tender_note);
      TranslatedName.ADAPTER.encodeWithTag(writer, 3, value.read_only_translated_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OtherTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag that appears twice simply
      // overwrites the earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.other_tender_type(OtherTenderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For a number outside 1 to 7, fromValue returns null and the adapter throws, so the
              // raw number is stored as an unknown varint under tag 1 instead. For example, wire
              // value 9 leaves other_tender_type null and is encoded again as tag 1, value 9.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.tender_note(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.read_only_translated_name(TranslatedName.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader and come back from
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop: ending the message with its token returns the unknown fields read
      // since beginMessage, including those skipped in the default branch.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OtherTender redact(OtherTender value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are removed; the kind, the note and the translated name pass
      // through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant carries the number that is written on the wire. getValue returns that number for
   * encoding, and fromValue maps a number back to its constant.
   */
  public enum OtherTenderType implements WireEnum {
    CUSTOM(1),

    CHECK(2),

    DEBIT_OR_CREDIT(3),

    THIRD_PARTY_CARD(4),

    MERCHANT_GIFT_CARD(5),

    MEAL_VOUCHER(6),

    E_MONEY(7);

    public static final ProtoAdapter<OtherTenderType> ADAPTER = new ProtoAdapter_OtherTenderType();

    private final int value;

    OtherTenderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static OtherTenderType fromValue(int value) {
      // Numbers not listed return null, which EnumAdapter turns into EnumConstantNotFoundException
      // while decoding; the decode case for tag 1 catches that exception.
      switch (value) {
        case 1: return CUSTOM;
        case 2: return CHECK;
        case 3: return DEBIT_OR_CREDIT;
        case 4: return THIRD_PARTY_CARD;
        case 5: return MERCHANT_GIFT_CARD;
        case 6: return MEAL_VOUCHER;
        case 7: return E_MONEY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_OtherTenderType extends EnumAdapter<OtherTenderType> {
      ProtoAdapter_OtherTenderType() {
        super(OtherTenderType.class);
      }

      /**
       * Delegates to the enum's own switch, so decoding and direct callers of fromValue always
       * agree on the mapping.
       */
      @Override
      protected OtherTenderType fromValue(int value) {
        return OtherTenderType.fromValue(value);
      }
    }
  }

  /** The name of an other tender in the seller's language. */
  public static final class TranslatedName extends com.squareup.wire.Message<TranslatedName, TranslatedName.Builder> {
    /**
     * Built by Wire's reflection over the WireField annotations and the nested Builder, rather
     * than by a hand-written adapter class like the outer message's.
     */
    public static final ProtoAdapter<TranslatedName> ADAPTER = ProtoAdapter.newMessageAdapter(TranslatedName.class);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String localized_name;

    public TranslatedName(String localized_name) {
      this(localized_name, ByteString.EMPTY);
    }

    /**
     * Holds the single field at tag 1; a null localized_name is left out on the wire.
     */
    public TranslatedName(String localized_name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.localized_name = localized_name;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.localized_name = localized_name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof TranslatedName)) return false;
      TranslatedName o = (TranslatedName) other;
      // As in the outer message, the unknown bytes count toward equality along with the name.
      return unknownFields().equals(o.unknownFields())
            && Internal.equals(localized_name, o.localized_name);
    }

    @Override public int hashCode() {
      // Cached in the inherited hashCode field, where 0 means not yet computed; the name is folded
      // in as result*37 plus its hash, or plus 0 when null.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (localized_name != null ? localized_name.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TranslatedName, Builder> {
      public String localized_name;

      public Builder() {
      }

      public Builder localized_name(String localized_name) {
        this.localized_name = localized_name;
        return this;
      }

      /**
       * Reflection-based decoding fills this builder, so the constructor's argument order and the
       * public field name must stay consistent with the annotated field.
       */
      @Override public TranslatedName build() {
        return new TranslatedName(localized_name, super.buildUnknownFields());
      }
    }
  }
}
