/*
 * Holds one immutable fee record of thirteen protobuf fields, plus two nested enums with their own
 * Wire adapters. Every constructor and Builder.build end in the fourteen-argument constructor. The
 * shorter overloads fill null for catalog_object_reference or ByteString.EMPTY for unknown fields.
 * newBuilder and build copy fields and unknown fields in both directions, and equals and hashCode
 * walk the unknown fields and then all thirteen fields in tag order. A new field has to be
 * threaded through all of these at once.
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
 * A tax (or other fee) the merchant charges.
 */
public final class Fee extends Message<Fee, Fee.Builder> {
  public static final ProtoAdapter<Fee> ADAPTER = ProtoAdapter.newMessageAdapter(Fee.class);

  private static final long serialVersionUID = 0L;

  /**
   * AdjustmentType has only TAX, so this default is its single constant. Like every DEFAULT_
   * constant here, it is never applied automatically.
   */
  public static final Fee.AdjustmentType DEFAULT_ADJUSTMENT_TYPE = Fee.AdjustmentType.TAX;

  /**
   * CalculationPhase is a separate type in this package. This constant is the only one of its
   * values this class refers to.
   */
  public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.FEE_SUBTOTAL_PHASE;

  public static final Fee.InclusionType DEFAULT_INCLUSION_TYPE = Fee.InclusionType.ADDITIVE;

  /**
   * Both Boolean defaults are true. Code that treats a null enabled or applies_to_custom_amounts
   * as the default must therefore read true, because this class never substitutes it.
   */
  public static final Boolean DEFAULT_ENABLED = true;

  public static final Boolean DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS = true;

  /**
   * Tag numbers identify fields in the encoded bytes and must stay fixed for data written before
   * to decode.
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

  /**
   * This is held as an unparsed String. The money field at tag 12 is separate, and nothing in this
   * class relates the two.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String percentage;

  /**
   * This field is coded by the nested AdjustmentType adapter, which knows only the value 0.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.Fee$AdjustmentType#ADAPTER"
  )
  public final Fee.AdjustmentType adjustment_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final CalculationPhase calculation_phase;

  /**
   * This field is coded by the nested InclusionType adapter, which knows the values 0 and 1.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.Fee$InclusionType#ADAPTER"
  )
  public final Fee.InclusionType inclusion_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean applies_to_custom_amounts;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fee_type_id;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fee_type_name;

  /**
   * This is an id object from the sync package, not a String like fee_type_id.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId applies_to_product_set;

  /**
   * This is common Money. Unlike Discount's Builder, this Builder has no overload that takes the
   * dinero Money type.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money amount;

  /**
   * The constructors that lack this parameter store null here.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * This overload keeps the twelve fields up to amount. catalog_object_reference becomes null and
   * the unknown fields start empty.
   */
  public Fee(String id, String name, String percentage, Fee.AdjustmentType adjustment_type, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, Boolean enabled, Boolean applies_to_custom_amounts, String fee_type_id, String fee_type_name, com.squareup.api.sync.ObjectId applies_to_product_set, com.squareup.protos.common.Money amount) {
    this(id, name, percentage, adjustment_type, calculation_phase, inclusion_type, enabled, applies_to_custom_amounts, fee_type_id, fee_type_name, applies_to_product_set, amount, null, ByteString.EMPTY);
  }

  /**
   * This overload takes all thirteen fields and starts with no unknown fields.
   */
  public Fee(String id, String name, String percentage, Fee.AdjustmentType adjustment_type, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, Boolean enabled, Boolean applies_to_custom_amounts, String fee_type_id, String fee_type_name, com.squareup.api.sync.ObjectId applies_to_product_set, com.squareup.protos.common.Money amount, MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, percentage, adjustment_type, calculation_phase, inclusion_type, enabled, applies_to_custom_amounts, fee_type_id, fee_type_name, applies_to_product_set, amount, catalog_object_reference, ByteString.EMPTY);
  }

  /**
   * This overload keeps the given unknown fields but stores null for catalog_object_reference.
   */
  public Fee(String id, String name, String percentage, Fee.AdjustmentType adjustment_type, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, Boolean enabled, Boolean applies_to_custom_amounts, String fee_type_id, String fee_type_name, com.squareup.api.sync.ObjectId applies_to_product_set, com.squareup.protos.common.Money amount, ByteString unknownFields) {
    this(id, name, percentage, adjustment_type, calculation_phase, inclusion_type, enabled, applies_to_custom_amounts, fee_type_id, fee_type_name, applies_to_product_set, amount, null, unknownFields);
  }

  /**
   * This is the only constructor that assigns fields. The arguments are stored as given, without
   * checks.
   */
  public Fee(String id, String name, String percentage, Fee.AdjustmentType adjustment_type, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, Boolean enabled, Boolean applies_to_custom_amounts, String fee_type_id, String fee_type_name, com.squareup.api.sync.ObjectId applies_to_product_set, com.squareup.protos.common.Money amount, MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.percentage = percentage;
    this.adjustment_type = adjustment_type;
    this.calculation_phase = calculation_phase;
    this.inclusion_type = inclusion_type;
    this.enabled = enabled;
    this.applies_to_custom_amounts = applies_to_custom_amounts;
    this.fee_type_id = fee_type_id;
    this.fee_type_name = fee_type_name;
    this.applies_to_product_set = applies_to_product_set;
    this.amount = amount;
    this.catalog_object_reference = catalog_object_reference;
  }

  /**
   * newBuilder copies every field and re-adds the unknown fields, so calling build right away
   * returns a Fee equal to this one.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.percentage = percentage;
    builder.adjustment_type = adjustment_type;
    builder.calculation_phase = calculation_phase;
    builder.inclusion_type = inclusion_type;
    builder.enabled = enabled;
    builder.applies_to_custom_amounts = applies_to_custom_amounts;
    builder.fee_type_id = fee_type_id;
    builder.fee_type_name = fee_type_name;
    builder.applies_to_product_set = applies_to_product_set;
    builder.amount = amount;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    // A null or non-Fee argument fails the instanceof test and returns false.
    if (!(other instanceof Fee)) return false;
    Fee o = (Fee) other;
    // The unknown fields are compared first, then each declared field in tag order. A difference
    // in data this class does not model still makes two fees unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(adjustment_type, o.adjustment_type)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(inclusion_type, o.inclusion_type)
        && Internal.equals(enabled, o.enabled)
        && Internal.equals(applies_to_custom_amounts, o.applies_to_custom_amounts)
        && Internal.equals(fee_type_id, o.fee_type_id)
        && Internal.equals(fee_type_name, o.fee_type_name)
        && Internal.equals(applies_to_product_set, o.applies_to_product_set)
        && Internal.equals(amount, o.amount)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override public int hashCode() {
    // The value is cached in the inherited hashCode field; a computed 0 is recomputed on each
    // call. Each field adds as result*37 plus its hash, and a null adds 0. With only enabled set
    // to true (hash 1231) and unknown-field hash u, the result is u*37^13 + 1231*37^6, wrapping on
    // int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (adjustment_type != null ? adjustment_type.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (inclusion_type != null ? inclusion_type.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + (applies_to_custom_amounts != null ? applies_to_custom_amounts.hashCode() : 0);
      result = result * 37 + (fee_type_id != null ? fee_type_id.hashCode() : 0);
      result = result * 37 + (fee_type_name != null ? fee_type_name.hashCode() : 0);
      result = result * 37 + (applies_to_product_set != null ? applies_to_product_set.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable collector whose public fields mirror those of Fee. The setters return the builder
   * for chaining, and nothing is validated before build.
   */
  public static final class Builder extends Message.Builder<Fee, Builder> {
    public String id;

    public String name;

    public String percentage;

    public Fee.AdjustmentType adjustment_type;

    public CalculationPhase calculation_phase;

    public Fee.InclusionType inclusion_type;

    public Boolean enabled;

    public Boolean applies_to_custom_amounts;

    public String fee_type_id;

    public String fee_type_name;

    public com.squareup.api.sync.ObjectId applies_to_product_set;

    public com.squareup.protos.common.Money amount;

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

    public Builder percentage(String percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder adjustment_type(Fee.AdjustmentType adjustment_type) {
      this.adjustment_type = adjustment_type;
      return this;
    }

    public Builder calculation_phase(CalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder inclusion_type(Fee.InclusionType inclusion_type) {
      this.inclusion_type = inclusion_type;
      return this;
    }

    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder applies_to_custom_amounts(Boolean applies_to_custom_amounts) {
      this.applies_to_custom_amounts = applies_to_custom_amounts;
      return this;
    }

    public Builder fee_type_id(String fee_type_id) {
      this.fee_type_id = fee_type_id;
      return this;
    }

    public Builder fee_type_name(String fee_type_name) {
      this.fee_type_name = fee_type_name;
      return this;
    }

    public Builder applies_to_product_set(com.squareup.api.sync.ObjectId applies_to_product_set) {
      this.applies_to_product_set = applies_to_product_set;
      return this;
    }

    public Builder amount(com.squareup.protos.common.Money amount) {
      this.amount = amount;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    /**
     * build passes the unknown fields collected through addUnknownFields, which newBuilder fills
     * from the source message.
     */
    @Override public Fee build() {
      return new Fee(id, name, percentage, adjustment_type, calculation_phase, inclusion_type, enabled, applies_to_custom_amounts, fee_type_id, fee_type_name, applies_to_product_set, amount, catalog_object_reference, super.buildUnknownFields());
    }
  }

  /**
   * This enum has a single constant, TAX, at value 0.
   */
  public enum AdjustmentType implements WireEnum {
    TAX(0);

    public static final ProtoAdapter<AdjustmentType> ADAPTER = new ProtoAdapter_AdjustmentType();

    private final int value;

    AdjustmentType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static AdjustmentType fromValue(int value) {
      // Only 0 maps to a constant; every other number gives null.
      switch (value) {
        case 0: return TAX;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * This adapter decodes through fromValue, so a new constant needs a case in that switch too.
     */
    private static final class ProtoAdapter_AdjustmentType extends EnumAdapter<AdjustmentType> {
      ProtoAdapter_AdjustmentType() {
        super(AdjustmentType.class, Syntax.PROTO_2, null);
      }

      @Override protected AdjustmentType fromValue(int value) {
        return AdjustmentType.fromValue(value);
      }
    }
  }

  /**
   * ADDITIVE, the value 0, is also the field's DEFAULT_INCLUSION_TYPE.
   */
  public enum InclusionType implements WireEnum {
    ADDITIVE(0),

    INCLUSIVE(1);

    public static final ProtoAdapter<InclusionType> ADAPTER = new ProtoAdapter_InclusionType();

    private final int value;

    InclusionType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static InclusionType fromValue(int value) {
      // Exactly 0 and 1 map to constants; any other number returns null.
      switch (value) {
        case 0: return ADDITIVE;
        case 1: return INCLUSIVE;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * This adapter reads and writes the enum through fromValue above, so the switch must cover
     * every constant.
     */
    private static final class ProtoAdapter_InclusionType extends EnumAdapter<InclusionType> {
      ProtoAdapter_InclusionType() {
        super(InclusionType.class, Syntax.PROTO_2, null);
      }

      @Override protected InclusionType fromValue(int value) {
        return InclusionType.fromValue(value);
      }
    }
  }
}
