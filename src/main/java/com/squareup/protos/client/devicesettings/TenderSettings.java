/*
 * Models three ordered lists of payment-method entries (primary, secondary and disabled) plus the
 * enum and nested message that describe one entry, all as proto2 messages through the Wire
 * runtime. Each list is repeated field 1, 2 or 3 holding Tender messages. decode appends one entry
 * per occurrence of a tag, and encode writes the lists in field order and then the retained
 * unknown bytes. A Tender holds an optional enum under tag 1 and an optional int32 under tag 2.
 * Enum numbers with no constant are kept as unknown fields rather than lost. Builders hold mutable
 * lists and messages hold copies.
 */
package com.squareup.protos.client.devicesettings;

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

/**
 * The merchant's order of payment methods on the checkout screen: the primary ones shown first,
 * the secondary ones behind "more", and the disabled ones not shown.
 */
public final class TenderSettings extends Message<TenderSettings, TenderSettings.Builder> {
  /**
   * Shared codec for the outer message; nested Tender entries use Tender.ADAPTER.
   */
  public static final ProtoAdapter<TenderSettings> ADAPTER = new ProtoAdapter_TenderSettings();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated field 1; equals, hashCode and toString call methods on it without a null check, so a
   * built message must hold a list here, empty when the tag never appeared.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> primary_tender;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> secondary_tender;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> disabled_tender;

  public TenderSettings(List<Tender> primary_tender, List<Tender> secondary_tender, List<Tender> disabled_tender) {
    this(primary_tender, secondary_tender, disabled_tender, ByteString.EMPTY);
  }

  public TenderSettings(List<Tender> primary_tender, List<Tender> secondary_tender, List<Tender> disabled_tender, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Each list is held as an immutable copy, so later edits to the caller's or a builder's list
    // cannot change the message.
    this.primary_tender = Internal.immutableCopyOf("primary_tender", primary_tender);
    this.secondary_tender = Internal.immutableCopyOf("secondary_tender", secondary_tender);
    this.disabled_tender = Internal.immutableCopyOf("disabled_tender", disabled_tender);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives mutable copies, so appending to them leaves this message untouched.
    builder.primary_tender = Internal.copyOf(primary_tender);
    builder.secondary_tender = Internal.copyOf(secondary_tender);
    builder.disabled_tender = Internal.copyOf(disabled_tender);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TenderSettings)) return false;
    TenderSettings o = (TenderSettings) other;
    // Lists compare element by element in order, so the same tenders in another order, or moved to
    // a different list, make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && primary_tender.equals(o.primary_tender)
        && secondary_tender.equals(o.secondary_tender)
        && disabled_tender.equals(o.disabled_tender);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds in each list's hash after the unknown-bytes hash, multiplying by 37 between steps;
      // for example hashes 1, 2, 3 and 4 give ((1 * 37 + 2) * 37 + 3) * 37 + 4 = 53,506.
      result = result * 37 + primary_tender.hashCode();
      result = result * 37 + secondary_tender.hashCode();
      result = result * 37 + disabled_tender.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!primary_tender.isEmpty()) builder.append(", primary_tender=").append(primary_tender);
    if (!secondary_tender.isEmpty()) builder.append(", secondary_tender=").append(secondary_tender);
    if (!disabled_tender.isEmpty()) builder.append(", disabled_tender=").append(disabled_tender);
    // Empty lists are omitted; when all three are empty the builder has no text, and Math.min
    // keeps the replace range inside it, giving "TenderSettings{}".
    return builder.replace(0, Math.min(2, builder.length()), "TenderSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TenderSettings, Builder> {
    public List<Tender> primary_tender;

    public List<Tender> secondary_tender;

    public List<Tender> disabled_tender;

    public Builder() {
      // The lists start empty and mutable because decode appends straight into them.
      primary_tender = Internal.newMutableList();
      secondary_tender = Internal.newMutableList();
      disabled_tender = Internal.newMutableList();
    }

    public Builder primary_tender(List<Tender> primary_tender) {
      // Rejects a list that contains null; the list itself is kept by reference, so edits made to
      // it before build() still show up in the built message.
      Internal.checkElementsNotNull(primary_tender);
      this.primary_tender = primary_tender;
      return this;
    }

    public Builder secondary_tender(List<Tender> secondary_tender) {
      Internal.checkElementsNotNull(secondary_tender);
      this.secondary_tender = secondary_tender;
      return this;
    }

    public Builder disabled_tender(List<Tender> disabled_tender) {
      Internal.checkElementsNotNull(disabled_tender);
      this.disabled_tender = disabled_tender;
      return this;
    }

    @Override
    public TenderSettings build() {
      // The constructor copies these lists, so the builder can go on being changed after build().
      return new TenderSettings(primary_tender, secondary_tender, disabled_tender, super.buildUnknownFields());
    }
  }

  /**
   * The built-in payment methods. A tender without a type is a merchant-defined "other" tender,
   * named by its legacy other-tender type id.
   */
  public enum TenderType implements WireEnum {
    /**
     * Each constant's wire number is passed in explicitly; that number, not the ordinal, is what
     * gets encoded, and fromValue below must map every one of them.
     */
    UNKNOWN(0),
    CASH(1),
    CARD(2),
    CARD_ON_FILE(3),
    GIFT_CARD(4),
    E_MONEY(5),
    INVOICE(6),
    PUSH(7),
    CHECKOUT_LINK(8),
    CHECKOUT_LINK_QR_CODE(9);

    /**
     * Enum codec; it relies on fromValue to turn a wire number into a constant.
     */
    public static final ProtoAdapter<TenderType> ADAPTER = new ProtoAdapter_TenderType();

    private final int value;

    TenderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TenderType fromValue(int value) {
      // Maps wire numbers back to constants; for example 4 gives GIFT_CARD and 10 gives null.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CASH;
        case 2: return CARD;
        case 3: return CARD_ON_FILE;
        case 4: return GIFT_CARD;
        case 5: return E_MONEY;
        case 6: return INVOICE;
        case 7: return PUSH;
        case 8: return CHECKOUT_LINK;
        case 9: return CHECKOUT_LINK_QR_CODE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_TenderType extends EnumAdapter<TenderType> {
      ProtoAdapter_TenderType() {
        super(TenderType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected TenderType fromValue(int value) {
        // A null from this lookup is how an unrecognized number reaches the
        // EnumConstantNotFoundException that Tender's decoder catches.
        return TenderType.fromValue(value);
      }
    }
  }

  /** One payment method: a built-in type, or a legacy other-tender type id. */
  public static final class Tender extends Message<Tender, Tender.Builder> {
    public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

    private static final long serialVersionUID = 0L;

    /**
     * Optional tag 1; null when the tag is absent or its number matched no constant.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.devicesettings.TenderSettings$TenderType#ADAPTER"
    )
    public final TenderType tender_type;

    /**
     * Optional int32 tag 2, boxed so absence is null rather than 0; nothing here requires exactly
     * one of the two fields, so both, one or neither may be set.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer legacy_other_tender_type_id;

    public Tender(TenderType tender_type, Integer legacy_other_tender_type_id) {
      this(tender_type, legacy_other_tender_type_id, ByteString.EMPTY);
    }

    public Tender(TenderType tender_type, Integer legacy_other_tender_type_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tender_type = tender_type;
      this.legacy_other_tender_type_id = legacy_other_tender_type_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tender_type = tender_type;
      builder.legacy_other_tender_type_id = legacy_other_tender_type_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Tender)) return false;
      Tender o = (Tender) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tender_type, o.tender_type)
          && Internal.equals(legacy_other_tender_type_id, o.legacy_other_tender_type_id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
        result = result * 37 + (legacy_other_tender_type_id != null ? legacy_other_tender_type_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tender_type != null) builder.append(", tender_type=").append(tender_type);
      if (legacy_other_tender_type_id != null) builder.append(", legacy_other_tender_type_id=").append(legacy_other_tender_type_id);
      return builder.replace(0, Math.min(2, builder.length()), "Tender{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Tender, Builder> {
      public TenderType tender_type;

      public Integer legacy_other_tender_type_id;

      public Builder() {
      }

      public Builder tender_type(TenderType tender_type) {
        this.tender_type = tender_type;
        return this;
      }

      public Builder legacy_other_tender_type_id(Integer legacy_other_tender_type_id) {
        this.legacy_other_tender_type_id = legacy_other_tender_type_id;
        return this;
      }

      @Override
      public Tender build() {
        return new Tender(tender_type, legacy_other_tender_type_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
      public ProtoAdapter_Tender() {
        super(FieldEncoding.LENGTH_DELIMITED, Tender.class, "type.googleapis.com/squareup.client.devicesettings.TenderSettings.Tender", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Tender value) {
        // A null field adds 0 bytes; this sum must match what encode writes, since it becomes the
        // entry's length prefix inside the outer lists.
        return TenderType.ADAPTER.encodedSizeWithTag(1, value.tender_type)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.legacy_other_tender_type_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Tender value) throws IOException {
        TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.legacy_other_tender_type_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Tender decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.tender_type(TenderType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognized number such as 12 is kept as an unknown varint under tag 1 while
                // tender_type stays null, so re-encoding writes the 12 back.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 2 overwrites the earlier value, so the last one wins.
            case 2: builder.legacy_other_tender_type_id(ProtoAdapter.INT32.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Tender redact(Tender value) {
        // Tender holds no nested messages, so redaction only clears unknown bytes, including any
        // enum numbers that decode stored there.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_TenderSettings extends ProtoAdapter<TenderSettings> {
    public ProtoAdapter_TenderSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, TenderSettings.class, "type.googleapis.com/squareup.client.devicesettings.TenderSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TenderSettings value) {
      // asRepeated sizes each element as its own tag-prefixed, length-delimited record, so an
      // empty list adds 0.
      return Tender.ADAPTER.asRepeated().encodedSizeWithTag(1, value.primary_tender)
          + Tender.ADAPTER.asRepeated().encodedSizeWithTag(2, value.secondary_tender)
          + Tender.ADAPTER.asRepeated().encodedSizeWithTag(3, value.disabled_tender)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TenderSettings value) throws IOException {
      // Lists are written in field order 1, 2, 3 with elements in list order, and the retained
      // unknown bytes go last.
      Tender.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.primary_tender);
      Tender.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.secondary_tender);
      Tender.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.disabled_tender);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TenderSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each record appends one entry, so tags 1, 2, 1 give two primary entries and one
          // secondary; order within a list is kept, but the interleaving across lists is not,
          // since encode writes field by field.
          case 1: builder.primary_tender.add(Tender.ADAPTER.decode(reader)); break;
          case 2: builder.secondary_tender.add(Tender.ADAPTER.decode(reader)); break;
          case 3: builder.disabled_tender.add(Tender.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TenderSettings redact(TenderSettings value) {
      Builder builder = value.newBuilder();
      // Each entry goes through Tender's redact, which strips its unknown bytes; the lists keep
      // their length and order.
      builder.primary_tender = Internal.redactElements(builder.primary_tender, Tender.ADAPTER);
      builder.secondary_tender = Internal.redactElements(builder.secondary_tender, Tender.ADAPTER);
      builder.disabled_tender = Internal.redactElements(builder.disabled_tender, Tender.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
