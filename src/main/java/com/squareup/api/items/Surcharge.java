/*
 * Holds one immutable surcharge record that Wire encodes and decodes through ADAPTER, matching
 * fields to protobuf tags 1 to 9 by their @WireField annotations. Callers either call a
 * constructor or fill a Builder and call build(). newBuilder() copies every field and the unknown
 * fields back into a fresh Builder, so a changed copy can be made. equals and hashCode cover all
 * nine fields plus the unknown fields, and hashCode caches its result in the hashCode field
 * inherited from Message. The nested Type and CalculationType enums map each constant to its wire
 * number and back.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A service charge the merchant defines.
 */
public final class Surcharge extends Message<Surcharge, Surcharge.Builder> {
  public static final ProtoAdapter<Surcharge> ADAPTER = ProtoAdapter.newMessageAdapter(Surcharge.class);

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only exposed for callers, and nothing here applies them. A Surcharge built
   * without calling type(...) keeps type null, not CUSTOM, and the same holds for the other
   * defaulted fields.
   */
  public static final Surcharge.Type DEFAULT_TYPE = Surcharge.Type.CUSTOM;

  public static final Surcharge.CalculationType DEFAULT_CALCULATION_TYPE = Surcharge.CalculationType.FIXED;

  /**
   * taxable is a nullable Boolean, so null (unset) and false are different values to equals and
   * hashCode even though false is the default.
   */
  public static final Boolean DEFAULT_TAXABLE = false;

  public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.SURCHARGE_PHASE;

  /**
   * Tag numbers are the field identity on the wire. Renumbering a field breaks reading data
   * encoded earlier, while renaming the Java field does not.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.Surcharge$Type#ADAPTER"
  )
  public final Surcharge.Type type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.Surcharge$CalculationType#ADAPTER"
  )
  public final Surcharge.CalculationType calculation_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String percentage;

  /**
   * Stored as the common Money type. The Builder also has an overload that takes a dinero Money
   * and converts it when it is set.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money amount;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean taxable;

  @WireField(
      tag = 8,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final CalculationPhase calculation_phase;

  @WireField(
      tag = 9,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Leaves catalog_object_reference null and unknownFields empty. The next two overloads differ
   * only in the type of their ninth parameter, so passing a literal null there needs a cast to
   * pick one.
   */
  public Surcharge(String id, String name, Surcharge.Type type, Surcharge.CalculationType calculation_type, String percentage, com.squareup.protos.common.Money amount, Boolean taxable, CalculationPhase calculation_phase) {
    this(id, name, type, calculation_type, percentage, amount, taxable, calculation_phase, null, ByteString.EMPTY);
  }

  public Surcharge(String id, String name, Surcharge.Type type, Surcharge.CalculationType calculation_type, String percentage, com.squareup.protos.common.Money amount, Boolean taxable, CalculationPhase calculation_phase, MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, type, calculation_type, percentage, amount, taxable, calculation_phase, catalog_object_reference, ByteString.EMPTY);
  }

  public Surcharge(String id, String name, Surcharge.Type type, Surcharge.CalculationType calculation_type, String percentage, com.squareup.protos.common.Money amount, Boolean taxable, CalculationPhase calculation_phase, ByteString unknownFields) {
    this(id, name, type, calculation_type, percentage, amount, taxable, calculation_phase, null, unknownFields);
  }

  /**
   * Every other overload and Builder.build() end in this constructor. unknownFields keeps tags
   * this class does not declare, so they survive a decode, edit and re-encode.
   */
  public Surcharge(String id, String name, Surcharge.Type type, Surcharge.CalculationType calculation_type, String percentage, com.squareup.protos.common.Money amount, Boolean taxable, CalculationPhase calculation_phase, MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.type = type;
    this.calculation_type = calculation_type;
    this.percentage = percentage;
    this.amount = amount;
    this.taxable = taxable;
    this.calculation_phase = calculation_phase;
    this.catalog_object_reference = catalog_object_reference;
  }

  /**
   * Field values are shared by reference with the new Builder. Unknown fields are carried over, so
   * calling build() on an unchanged Builder yields an equal message.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.type = type;
    builder.calculation_type = calculation_type;
    builder.percentage = percentage;
    builder.amount = amount;
    builder.taxable = taxable;
    builder.calculation_phase = calculation_phase;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Surcharge)) return false;
    Surcharge o = (Surcharge) other;
    // Unknown fields take part in equality, so two surcharges with the same nine fields but
    // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(type, o.type)
        && Internal.equals(calculation_type, o.calculation_type)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(amount, o.amount)
        && Internal.equals(taxable, o.taxable)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override public int hashCode() {
    // 0 in the cached hashCode means not yet computed, so a message whose hash really is 0
    // recomputes on every call. Example: with unknown-field hash u and only name set (hash n), the
    // seven later steps each multiply by 37, giving u*37^9 + n*37^7, with int overflow wrapping
    // silently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (calculation_type != null ? calculation_type.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (taxable != null ? taxable.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable and meant for one thread at a time. Setters assign without validation and return the
   * same Builder for chaining, and build() never checks that any field is set.
   */
  public static final class Builder extends Message.Builder<Surcharge, Builder> {
    public String id;

    public String name;

    public Surcharge.Type type;

    public Surcharge.CalculationType calculation_type;

    public String percentage;

    public com.squareup.protos.common.Money amount;

    public Boolean taxable;

    public CalculationPhase calculation_phase;

    public MerchantCatalogObjectReference catalog_object_reference;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(Surcharge.Type type) {
      this.type = type;
      return this;
    }

    public Builder calculation_type(Surcharge.CalculationType calculation_type) {
      this.calculation_type = calculation_type;
      return this;
    }

    public Builder percentage(String percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder amount(com.squareup.protos.common.Money amount) {
      this.amount = amount;
      return this;
    }

    /** The catalog money form of amount: the same cents and currency. */
    public Builder amount(com.squareup.protos.common.dinero.Money amount) {
      // A null argument clears amount instead of throwing. Otherwise toCommonMoney() supplies the
      // value, stored in the same field the other amount setter writes, so whichever setter is
      // called last wins.
      this.amount = amount != null ? amount.toCommonMoney() : null;
      return this;
    }

    public Builder taxable(Boolean taxable) {
      this.taxable = taxable;
      return this;
    }

    public Builder calculation_phase(CalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override public Surcharge build() {
      // super.buildUnknownFields() gathers unknown fields added to this Builder, such as those
      // copied in by newBuilder().
      return new Surcharge(id, name, type, calculation_type, percentage, amount, taxable, calculation_phase, catalog_object_reference, super.buildUnknownFields());
    }
  }

  /**
   * Wire numbers come from the constructor argument, not from declaration order. Reordering
   * constants keeps the encoding intact, but changing a number does not.
   */
  public enum Type implements WireEnum {
    CUSTOM(0),

    AUTO_GRATUITY(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Type fromValue(int value) {
      // Numbers other than 0 and 1, for example 5, return null, which the EnumAdapter takes to
      // mean no matching constant.
      switch (value) {
        case 0: return CUSTOM;
        case 1: return AUTO_GRATUITY;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  public enum CalculationType implements WireEnum {
    FIXED(0),

    VARIABLE_AMOUNT(1),

    VARIABLE_PERCENTAGE(2);

    public static final ProtoAdapter<CalculationType> ADAPTER = new ProtoAdapter_CalculationType();

    private final int value;

    CalculationType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static CalculationType fromValue(int value) {
      // Only 0, 1 and 2 map to constants. Any other value, negatives included, returns null.
      switch (value) {
        case 0: return FIXED;
        case 1: return VARIABLE_AMOUNT;
        case 2: return VARIABLE_PERCENTAGE;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CalculationType extends EnumAdapter<CalculationType> {
      ProtoAdapter_CalculationType() {
        super(CalculationType.class, Syntax.PROTO_2, null);
      }

      /**
       * Delegates to the static fromValue, so that switch stays the single mapping from number to
       * constant.
       */
      @Override protected CalculationType fromValue(int value) {
        return CalculationType.fromValue(value);
      }
    }
  }
}
