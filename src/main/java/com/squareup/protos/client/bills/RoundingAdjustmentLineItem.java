/*
 * Describes cash rounding on a cart as an immutable Wire message with four optional fields: an id
 * pair (tag 1), a nested Amounts message with the applied money (tag 2), a calculation phase enum
 * (tag 3) and a localized name string (tag 4). The outer message and Amounts follow one pattern: a
 * Builder collects fields, build() creates the immutable value, and a private ProtoAdapter
 * encodes, decodes and redacts it. The outer adapter calls Amounts.ADAPTER for tag 2. Unrecognised
 * tags, and enum numbers that have no constant here, are kept as unknown fields and written back
 * on encode.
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

/** The cash rounding applied to a cart. */
public final class RoundingAdjustmentLineItem extends AndroidMessage<RoundingAdjustmentLineItem, RoundingAdjustmentLineItem.Builder> {
  public static final ProtoAdapter<RoundingAdjustmentLineItem> ADAPTER = new ProtoAdapter_RoundingAdjustmentLineItem();

  /**
   * Must follow ADAPTER, since static fields initialise in order and newCreator is handed ADAPTER
   * at this point.
   */
  public static final Parcelable.Creator<RoundingAdjustmentLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair rounding_adjustment_line_item_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * A wire number with no matching constant never lands in this field. decode stores it in the
   * unknown fields instead, and this field stays null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final com.squareup.api.items.CalculationPhase calculation_phase;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String localized_name;

  public RoundingAdjustmentLineItem(com.squareup.protos.client.IdPair rounding_adjustment_line_item_id_pair, Amounts amounts, com.squareup.api.items.CalculationPhase calculation_phase, String localized_name) {
    // Delegates with ByteString.EMPTY, meaning no unknown fields.
    this(rounding_adjustment_line_item_id_pair, amounts, calculation_phase, localized_name, ByteString.EMPTY);
  }

  public RoundingAdjustmentLineItem(com.squareup.protos.client.IdPair rounding_adjustment_line_item_id_pair, Amounts amounts, com.squareup.api.items.CalculationPhase calculation_phase, String localized_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
    this.amounts = amounts;
    this.calculation_phase = calculation_phase;
    this.localized_name = localized_name;
  }

  @Override
  public Builder newBuilder() {
    // The new builder shares the field references. The held messages and strings are immutable,
    // and the setters only reassign, so editing the builder cannot change this instance.
    Builder builder = new Builder();
    builder.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
    builder.amounts = amounts;
    builder.calculation_phase = calculation_phase;
    builder.localized_name = localized_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoundingAdjustmentLineItem)) return false;
    RoundingAdjustmentLineItem o = (RoundingAdjustmentLineItem) other;
    // All four fields and the unknown fields must match. Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rounding_adjustment_line_item_id_pair, o.rounding_adjustment_line_item_id_pair)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(localized_name, o.localized_name);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means not computed yet. Example: with every
    // field null, the result is unknownFields().hashCode() multiplied by 37 four times.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rounding_adjustment_line_item_id_pair != null ? rounding_adjustment_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (localized_name != null ? localized_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rounding_adjustment_line_item_id_pair != null) builder.append(", rounding_adjustment_line_item_id_pair=").append(rounding_adjustment_line_item_id_pair);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (localized_name != null) builder.append(", localized_name=").append(localized_name);
    // Drops the first ", " in favour of the name and brace. Example: with only localized_name set
    // to Cash, the text ", localized_name=Cash" becomes
    // RoundingAdjustmentLineItem{localized_name=Cash}. With nothing set, the output is
    // RoundingAdjustmentLineItem{}.
    return builder.replace(0, Math.min(2, builder.length()), "RoundingAdjustmentLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoundingAdjustmentLineItem, Builder> {
    public com.squareup.protos.client.IdPair rounding_adjustment_line_item_id_pair;

    public Amounts amounts;

    public com.squareup.api.items.CalculationPhase calculation_phase;

    public String localized_name;

    public Builder() {
    }

    public Builder rounding_adjustment_line_item_id_pair(com.squareup.protos.client.IdPair rounding_adjustment_line_item_id_pair) {
      this.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder calculation_phase(com.squareup.api.items.CalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder localized_name(String localized_name) {
      this.localized_name = localized_name;
      return this;
    }

    @Override
    public RoundingAdjustmentLineItem build() {
      // Unknown fields added to the builder, including enum numbers decode could not map, are
      // carried into the new value here.
      return new RoundingAdjustmentLineItem(rounding_adjustment_line_item_id_pair, amounts, calculation_phase, localized_name, super.buildUnknownFields());
    }
  }

  /**
   * Nested message for the rounding's money. It has its own tag numbering, so its tag 1 is
   * unrelated to the outer message's tag 1.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money applied_money;

    public Amounts(com.squareup.protos.common.Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(com.squareup.protos.common.Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Equal only when applied_money and the unknown bytes both match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: with applied_money null, the result is just unknownFields().hashCode() * 37.
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      // With applied_money null, the output is Amounts{}.
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money applied_money;

      public Builder() {
      }

      public Builder applied_money(com.squareup.protos.common.Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        // Like the outer build, this keeps any unknown fields the builder gathered.
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.RoundingAdjustmentLineItem.Amounts",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        // A null applied_money adds nothing. Otherwise the size covers the tag, a length prefix
        // and Money's own encoded size.
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.applied_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Only tag 1 is known. Every other tag goes to readUnknownField and comes back through
        // endMessageAndGetUnknownFields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.applied_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // Money is redacted through its own adapter, and unknown fields are then cleared.
        if (builder.applied_money != null) builder.applied_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_RoundingAdjustmentLineItem extends ProtoAdapter<RoundingAdjustmentLineItem> {
    public ProtoAdapter_RoundingAdjustmentLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, RoundingAdjustmentLineItem.class, "type.googleapis.com/squareup.client.bills.RoundingAdjustmentLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RoundingAdjustmentLineItem value) {
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.rounding_adjustment_line_item_id_pair);
      size += Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts);
      // An enum is sized as its constant's wire number in varint form. A null phase adds nothing.
      size += com.squareup.api.items.CalculationPhase.ADAPTER.encodedSizeWithTag(3, value.calculation_phase);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.localized_name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoundingAdjustmentLineItem value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.rounding_adjustment_line_item_id_pair);
      // Amounts is written length-delimited, using Amounts.ADAPTER.encodedSize for the prefix.
      Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      com.squareup.api.items.CalculationPhase.ADAPTER.encodeWithTag(writer, 3, value.calculation_phase);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.localized_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoundingAdjustmentLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.rounding_adjustment_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          // The braces scope the try block to this case.
          case 3: {
            try {
              builder.calculation_phase(com.squareup.api.items.CalculationPhase.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Stores the unrecognised enum number as an unknown varint field under tag 3, so
              // encode writes it back and the value survives a round trip. calculation_phase keeps
              // whatever it held before: null, or an earlier tag 3 value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.localized_name(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read and kept as unknown, rather than dropped.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoundingAdjustmentLineItem redact(RoundingAdjustmentLineItem value) {
      Builder builder = value.newBuilder();
      // Only the id pair and Amounts are passed to their adapters' redact. calculation_phase and
      // localized_name are copied through unchanged.
      if (builder.rounding_adjustment_line_item_id_pair != null) builder.rounding_adjustment_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.rounding_adjustment_line_item_id_pair);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
