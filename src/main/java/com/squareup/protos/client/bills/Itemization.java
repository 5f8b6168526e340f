package com.squareup.protos.client.bills;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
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
 * One line of a cart: its ids, how many, how the quantity was entered, the seller's note and the
 * amounts of the line. Only these fields are here so far; field and enum numbers follow the order
 * the callers name them, nothing else is known of them.
 */
public final class Itemization extends AndroidMessage<Itemization, Itemization.Builder> {
  public static final ProtoAdapter<Itemization> ADAPTER = new ProtoAdapter_Itemization();

  public static final Parcelable.Creator<Itemization> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String quantity;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Itemization$QuantityEntryType#ADAPTER"
  )
  public final QuantityEntryType quantity_entry_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_note;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Itemization$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  public Itemization(IdPair itemization_id_pair, String quantity,
      QuantityEntryType quantity_entry_type, String custom_note, Amounts amounts) {
    this(itemization_id_pair, quantity, quantity_entry_type, custom_note, amounts,
        ByteString.EMPTY);
  }

  public Itemization(IdPair itemization_id_pair, String quantity,
      QuantityEntryType quantity_entry_type, String custom_note, Amounts amounts,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.itemization_id_pair = itemization_id_pair;
    this.quantity = quantity;
    this.quantity_entry_type = quantity_entry_type;
    this.custom_note = custom_note;
    this.amounts = amounts;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.itemization_id_pair = itemization_id_pair;
    builder.quantity = quantity;
    builder.quantity_entry_type = quantity_entry_type;
    builder.custom_note = custom_note;
    builder.amounts = amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Itemization)) return false;
    Itemization o = (Itemization) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(itemization_id_pair, o.itemization_id_pair)
        && Internal.equals(quantity, o.quantity)
        && Internal.equals(quantity_entry_type, o.quantity_entry_type)
        && Internal.equals(custom_note, o.custom_note)
        && Internal.equals(amounts, o.amounts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (quantity_entry_type != null ? quantity_entry_type.hashCode() : 0);
      result = result * 37 + (custom_note != null ? custom_note.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (itemization_id_pair != null) {
      builder.append(", itemization_id_pair=").append(itemization_id_pair);
    }
    if (quantity != null) builder.append(", quantity=").append(Internal.sanitize(quantity));
    if (quantity_entry_type != null) {
      builder.append(", quantity_entry_type=").append(quantity_entry_type);
    }
    if (custom_note != null) {
      builder.append(", custom_note=").append(Internal.sanitize(custom_note));
    }
    if (amounts != null) builder.append(", amounts=").append(amounts);
    return builder.replace(0, 2, "Itemization{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Itemization, Builder> {
    public IdPair itemization_id_pair;

    public String quantity;

    public QuantityEntryType quantity_entry_type;

    public String custom_note;

    public Amounts amounts;

    public Builder() {
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    public Builder quantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder quantity_entry_type(QuantityEntryType quantity_entry_type) {
      this.quantity_entry_type = quantity_entry_type;
      return this;
    }

    public Builder custom_note(String custom_note) {
      this.custom_note = custom_note;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    @Override
    public Itemization build() {
      return new Itemization(itemization_id_pair, quantity, quantity_entry_type, custom_note,
          amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Itemization extends ProtoAdapter<Itemization> {
    public ProtoAdapter_Itemization() {
      super(FieldEncoding.LENGTH_DELIMITED, Itemization.class,
          "type.googleapis.com/squareup.client.bills.Itemization", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Itemization value) {
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.itemization_id_pair);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.quantity);
      size += QuantityEntryType.ADAPTER.encodedSizeWithTag(3, value.quantity_entry_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.custom_note);
      size += Amounts.ADAPTER.encodedSizeWithTag(5, value.amounts);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Itemization value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.itemization_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quantity);
      QuantityEntryType.ADAPTER.encodeWithTag(writer, 3, value.quantity_entry_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.custom_note);
      Amounts.ADAPTER.encodeWithTag(writer, 5, value.amounts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Itemization decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.quantity_entry_type(QuantityEntryType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.custom_note(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Itemization redact(Itemization value) {
      Builder builder = value.newBuilder();
      if (builder.itemization_id_pair != null) {
        builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      }
      if (builder.amounts != null) {
        builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum QuantityEntryType implements WireEnum {
    DO_NOT_USE(0),

    MANUALLY_ENTERED(1),

    READ_FROM_SCALE(2),

    READ_FROM_SCALE_TARED(3),

    MANUAL_WITH_CONNECTED_SCALE(4);

    public static final ProtoAdapter<QuantityEntryType> ADAPTER = new ProtoAdapter_QuantityEntryType();

    private final int value;

    QuantityEntryType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static QuantityEntryType fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return MANUALLY_ENTERED;
        case 2: return READ_FROM_SCALE;
        case 3: return READ_FROM_SCALE_TARED;
        case 4: return MANUAL_WITH_CONNECTED_SCALE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_QuantityEntryType extends EnumAdapter<QuantityEntryType> {
      ProtoAdapter_QuantityEntryType() {
        super(QuantityEntryType.class);
      }

      @Override
      protected QuantityEntryType fromValue(int value) {
        return QuantityEntryType.fromValue(value);
      }
    }
  }

  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money item_variation_price_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money item_variation_price_times_quantity_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money modifier_option_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money modifier_option_times_quantity_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money gross_sales_money;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    public Amounts(Money item_variation_price_money,
        Money item_variation_price_times_quantity_money, Money modifier_option_money,
        Money modifier_option_times_quantity_money, Money gross_sales_money, Money discount_money,
        Money tax_money, Money total_money) {
      this(item_variation_price_money, item_variation_price_times_quantity_money,
          modifier_option_money, modifier_option_times_quantity_money, gross_sales_money,
          discount_money, tax_money, total_money, ByteString.EMPTY);
    }

    public Amounts(Money item_variation_price_money,
        Money item_variation_price_times_quantity_money, Money modifier_option_money,
        Money modifier_option_times_quantity_money, Money gross_sales_money, Money discount_money,
        Money tax_money, Money total_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.item_variation_price_money = item_variation_price_money;
      this.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
      this.modifier_option_money = modifier_option_money;
      this.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
      this.gross_sales_money = gross_sales_money;
      this.discount_money = discount_money;
      this.tax_money = tax_money;
      this.total_money = total_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.item_variation_price_money = item_variation_price_money;
      builder.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
      builder.modifier_option_money = modifier_option_money;
      builder.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
      builder.gross_sales_money = gross_sales_money;
      builder.discount_money = discount_money;
      builder.tax_money = tax_money;
      builder.total_money = total_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(item_variation_price_money, o.item_variation_price_money)
          && Internal.equals(item_variation_price_times_quantity_money,
              o.item_variation_price_times_quantity_money)
          && Internal.equals(modifier_option_money, o.modifier_option_money)
          && Internal.equals(modifier_option_times_quantity_money,
              o.modifier_option_times_quantity_money)
          && Internal.equals(gross_sales_money, o.gross_sales_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(total_money, o.total_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (item_variation_price_money != null ? item_variation_price_money.hashCode() : 0);
        result = result * 37 + (item_variation_price_times_quantity_money != null ? item_variation_price_times_quantity_money.hashCode() : 0);
        result = result * 37 + (modifier_option_money != null ? modifier_option_money.hashCode() : 0);
        result = result * 37 + (modifier_option_times_quantity_money != null ? modifier_option_times_quantity_money.hashCode() : 0);
        result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (item_variation_price_money != null) {
        builder.append(", item_variation_price_money=").append(item_variation_price_money);
      }
      if (item_variation_price_times_quantity_money != null) {
        builder.append(", item_variation_price_times_quantity_money=").append(item_variation_price_times_quantity_money);
      }
      if (modifier_option_money != null) {
        builder.append(", modifier_option_money=").append(modifier_option_money);
      }
      if (modifier_option_times_quantity_money != null) {
        builder.append(", modifier_option_times_quantity_money=").append(modifier_option_times_quantity_money);
      }
      if (gross_sales_money != null) {
        builder.append(", gross_sales_money=").append(gross_sales_money);
      }
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money item_variation_price_money;

      public Money item_variation_price_times_quantity_money;

      public Money modifier_option_money;

      public Money modifier_option_times_quantity_money;

      public Money gross_sales_money;

      public Money discount_money;

      public Money tax_money;

      public Money total_money;

      public Builder() {
      }

      public Builder item_variation_price_money(Money item_variation_price_money) {
        this.item_variation_price_money = item_variation_price_money;
        return this;
      }

      public Builder item_variation_price_times_quantity_money(Money item_variation_price_times_quantity_money) {
        this.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
        return this;
      }

      public Builder modifier_option_money(Money modifier_option_money) {
        this.modifier_option_money = modifier_option_money;
        return this;
      }

      public Builder modifier_option_times_quantity_money(Money modifier_option_times_quantity_money) {
        this.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
        return this;
      }

      public Builder gross_sales_money(Money gross_sales_money) {
        this.gross_sales_money = gross_sales_money;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tax_money(Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(item_variation_price_money, item_variation_price_times_quantity_money,
            modifier_option_money, modifier_option_times_quantity_money, gross_sales_money,
            discount_money, tax_money, total_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class,
            "type.googleapis.com/squareup.client.bills.Itemization.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        size += Money.ADAPTER.encodedSizeWithTag(1, value.item_variation_price_money);
        size += Money.ADAPTER.encodedSizeWithTag(2,
            value.item_variation_price_times_quantity_money);
        size += Money.ADAPTER.encodedSizeWithTag(3, value.modifier_option_money);
        size += Money.ADAPTER.encodedSizeWithTag(4, value.modifier_option_times_quantity_money);
        size += Money.ADAPTER.encodedSizeWithTag(5, value.gross_sales_money);
        size += Money.ADAPTER.encodedSizeWithTag(6, value.discount_money);
        size += Money.ADAPTER.encodedSizeWithTag(7, value.tax_money);
        size += Money.ADAPTER.encodedSizeWithTag(8, value.total_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.item_variation_price_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.item_variation_price_times_quantity_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.modifier_option_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.modifier_option_times_quantity_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.gross_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 6, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 8, value.total_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.item_variation_price_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.item_variation_price_times_quantity_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.modifier_option_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.modifier_option_times_quantity_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.gross_sales_money(Money.ADAPTER.decode(reader)); break;
            case 6: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 8: builder.total_money(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.item_variation_price_money != null) {
          builder.item_variation_price_money = Money.ADAPTER.redact(builder.item_variation_price_money);
        }
        if (builder.item_variation_price_times_quantity_money != null) {
          builder.item_variation_price_times_quantity_money = Money.ADAPTER.redact(builder.item_variation_price_times_quantity_money);
        }
        if (builder.modifier_option_money != null) {
          builder.modifier_option_money = Money.ADAPTER.redact(builder.modifier_option_money);
        }
        if (builder.modifier_option_times_quantity_money != null) {
          builder.modifier_option_times_quantity_money = Money.ADAPTER.redact(builder.modifier_option_times_quantity_money);
        }
        if (builder.gross_sales_money != null) {
          builder.gross_sales_money = Money.ADAPTER.redact(builder.gross_sales_money);
        }
        if (builder.discount_money != null) {
          builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        }
        if (builder.tax_money != null) {
          builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        }
        if (builder.total_money != null) {
          builder.total_money = Money.ADAPTER.redact(builder.total_money);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
