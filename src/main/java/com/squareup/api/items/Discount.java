/*
 * Holds one immutable discount record of twelve protobuf fields, plus three nested enums that each
 * carry their own Wire adapter. Every construction path funnels into the thirteen-argument
 * constructor: the shorter overloads fill in null for catalog_object_reference or ByteString.EMPTY
 * for unknown fields, and Builder.build passes everything it holds. newBuilder and build form a
 * round trip that carries unknown fields along. equals and hashCode cover the unknown fields and
 * then all twelve declared fields in tag order, so a new field has to be added to the
 * constructors, newBuilder, equals, hashCode and the Builder together.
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
 * A discount the merchant defines: a fixed or variable amount or percentage.
 */
public final class Discount extends Message<Discount, Discount.Builder> {
  public static final ProtoAdapter<Discount> ADAPTER = ProtoAdapter.newMessageAdapter(Discount.class);

  private static final long serialVersionUID = 0L;

  /**
   * Like every DEFAULT_ constant here, this is never applied by a constructor or by build. An
   * unset discount_type stays null, and callers must pick the default themselves.
   */
  public static final Discount.DiscountType DEFAULT_DISCOUNT_TYPE = Discount.DiscountType.FIXED;

  public static final Boolean DEFAULT_PIN_REQUIRED = false;

  public static final Discount.ApplicationMethod DEFAULT_APPLICATION_METHOD = Discount.ApplicationMethod.MANUALLY_APPLIED;

  /**
   * The default is MODIFY_TAX_BASIS, whose value is 1, rather than DO_NOT_USE, the constant with
   * value 0.
   */
  public static final Discount.ModifyTaxBasis DEFAULT_MODIFY_TAX_BASIS = Discount.ModifyTaxBasis.MODIFY_TAX_BASIS;

  /**
   * Tag numbers identify fields in the encoded bytes, so renumbering one breaks reading data
   * written before. The adapter string names the static ADAPTER field that codes the value.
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
   * The '$' in the adapter string marks the nested DiscountType enum, whose ADAPTER reads and
   * writes this field.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.Discount$DiscountType#ADAPTER"
  )
  public final Discount.DiscountType discount_type;

  /**
   * This is held as a String. This class does no parsing or range check on it.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String percentage;

  /**
   * This is stored as common Money. The Builder also has an overload that takes the dinero Money
   * type and converts it.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money amount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean pin_required;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  /**
   * This field is coded by ApplicationMethod's adapter. Its default constant above has wire value
   * 0.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.api.items.Discount$ApplicationMethod#ADAPTER"
  )
  public final Discount.ApplicationMethod application_method;

  @WireField(
      tag = 9,
      adapter = "com.squareup.api.items.Discount$ModifyTaxBasis#ADAPTER"
  )
  public final Discount.ModifyTaxBasis modify_tax_basis;

  /**
   * This is a second common Money value. Nothing in this class compares it with amount.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money maximum_amount;

  /**
   * There is no DEFAULT_ constant for this field, so an unset value is simply null.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer comp_ordinal;

  /**
   * The constructors that lack this parameter store null here.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * This overload leaves catalog_object_reference null and starts with no unknown fields.
   */
  public Discount(String id, String name, Discount.DiscountType discount_type, String percentage, com.squareup.protos.common.Money amount, Boolean pin_required, String color, Discount.ApplicationMethod application_method, Discount.ModifyTaxBasis modify_tax_basis, com.squareup.protos.common.Money maximum_amount, Integer comp_ordinal) {
    this(id, name, discount_type, percentage, amount, pin_required, color, application_method, modify_tax_basis, maximum_amount, comp_ordinal, null, ByteString.EMPTY);
  }

  /**
   * This overload takes the full field list and starts with empty unknown fields.
   */
  public Discount(String id, String name, Discount.DiscountType discount_type, String percentage, com.squareup.protos.common.Money amount, Boolean pin_required, String color, Discount.ApplicationMethod application_method, Discount.ModifyTaxBasis modify_tax_basis, com.squareup.protos.common.Money maximum_amount, Integer comp_ordinal, MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, discount_type, percentage, amount, pin_required, color, application_method, modify_tax_basis, maximum_amount, comp_ordinal, catalog_object_reference, ByteString.EMPTY);
  }

  /**
   * This overload is for callers that carry unknown fields but no catalog reference, which is
   * stored as null.
   */
  public Discount(String id, String name, Discount.DiscountType discount_type, String percentage, com.squareup.protos.common.Money amount, Boolean pin_required, String color, Discount.ApplicationMethod application_method, Discount.ModifyTaxBasis modify_tax_basis, com.squareup.protos.common.Money maximum_amount, Integer comp_ordinal, ByteString unknownFields) {
    this(id, name, discount_type, percentage, amount, pin_required, color, application_method, modify_tax_basis, maximum_amount, comp_ordinal, null, unknownFields);
  }

  /**
   * This is the only constructor that stores fields. No argument is checked, so any field may end
   * up null.
   */
  public Discount(String id, String name, Discount.DiscountType discount_type, String percentage, com.squareup.protos.common.Money amount, Boolean pin_required, String color, Discount.ApplicationMethod application_method, Discount.ModifyTaxBasis modify_tax_basis, com.squareup.protos.common.Money maximum_amount, Integer comp_ordinal, MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.discount_type = discount_type;
    this.percentage = percentage;
    this.amount = amount;
    this.pin_required = pin_required;
    this.color = color;
    this.application_method = application_method;
    this.modify_tax_basis = modify_tax_basis;
    this.maximum_amount = maximum_amount;
    this.comp_ordinal = comp_ordinal;
    this.catalog_object_reference = catalog_object_reference;
  }

  /**
   * newBuilder copies every field and re-adds the unknown fields. Calling build on the untouched
   * builder therefore yields a Discount equal to this one.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.discount_type = discount_type;
    builder.percentage = percentage;
    builder.amount = amount;
    builder.pin_required = pin_required;
    builder.color = color;
    builder.application_method = application_method;
    builder.modify_tax_basis = modify_tax_basis;
    builder.maximum_amount = maximum_amount;
    builder.comp_ordinal = comp_ordinal;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    // A null or non-Discount argument fails the instanceof test and returns false.
    if (!(other instanceof Discount)) return false;
    Discount o = (Discount) other;
    // The unknown fields are compared first, then the twelve fields in tag order. A difference
    // even in data this class does not model makes two discounts unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(discount_type, o.discount_type)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(amount, o.amount)
        && Internal.equals(pin_required, o.pin_required)
        && Internal.equals(color, o.color)
        && Internal.equals(application_method, o.application_method)
        && Internal.equals(modify_tax_basis, o.modify_tax_basis)
        && Internal.equals(maximum_amount, o.maximum_amount)
        && Internal.equals(comp_ordinal, o.comp_ordinal)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field; a result that happens to be 0 is
    // recomputed on each call. Each field folds in as result*37 plus its hash, and a null adds 0.
    // With only pin_required set to true (hash 1231) and unknown-field hash u, the result is
    // u*37^12 + 1231*37^6, wrapping on overflow.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (discount_type != null ? discount_type.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (pin_required != null ? pin_required.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
      result = result * 37 + (modify_tax_basis != null ? modify_tax_basis.hashCode() : 0);
      result = result * 37 + (maximum_amount != null ? maximum_amount.hashCode() : 0);
      result = result * 37 + (comp_ordinal != null ? comp_ordinal.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable collector whose public fields mirror those of Discount. The setters return the
   * builder for chaining and check nothing, so build may produce a discount with every field null.
   */
  public static final class Builder extends Message.Builder<Discount, Builder> {
    public String id;

    public String name;

    public Discount.DiscountType discount_type;

    public String percentage;

    public com.squareup.protos.common.Money amount;

    public Boolean pin_required;

    public String color;

    public Discount.ApplicationMethod application_method;

    public Discount.ModifyTaxBasis modify_tax_basis;

    public com.squareup.protos.common.Money maximum_amount;

    public Integer comp_ordinal;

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

    public Builder discount_type(Discount.DiscountType discount_type) {
      this.discount_type = discount_type;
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
      // A null argument clears amount instead of calling toCommonMoney on it.
      this.amount = amount != null ? amount.toCommonMoney() : null;
      return this;
    }

    public Builder pin_required(Boolean pin_required) {
      this.pin_required = pin_required;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder application_method(Discount.ApplicationMethod application_method) {
      this.application_method = application_method;
      return this;
    }

    public Builder modify_tax_basis(Discount.ModifyTaxBasis modify_tax_basis) {
      this.modify_tax_basis = modify_tax_basis;
      return this;
    }

    public Builder maximum_amount(com.squareup.protos.common.Money maximum_amount) {
      this.maximum_amount = maximum_amount;
      return this;
    }

    /** The catalog money form of maximum_amount: the same cents and currency. */
    public Builder maximum_amount(com.squareup.protos.common.dinero.Money maximum_amount) {
      // As with amount, a null argument clears the field rather than being converted.
      this.maximum_amount = maximum_amount != null ? maximum_amount.toCommonMoney() : null;
      return this;
    }

    public Builder comp_ordinal(Integer comp_ordinal) {
      this.comp_ordinal = comp_ordinal;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override public Discount build() {
      // build passes the unknown fields gathered through addUnknownFields, such as those copied in
      // by newBuilder.
      return new Discount(id, name, discount_type, percentage, amount, pin_required, color, application_method, modify_tax_basis, maximum_amount, comp_ordinal, catalog_object_reference, super.buildUnknownFields());
    }
  }

  /**
   * Wire values start at 1, so no constant has the value 0.
   */
  public enum DiscountType implements WireEnum {
    FIXED(1),

    VARIABLE_PERCENTAGE(2),

    VARIABLE_AMOUNT(3);

    public static final ProtoAdapter<DiscountType> ADAPTER = new ProtoAdapter_DiscountType();

    private final int value;

    DiscountType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static DiscountType fromValue(int value) {
      // fromValue maps wire numbers back to constants. Both 0 and any number above 3 return null.
      switch (value) {
        case 1: return FIXED;
        case 2: return VARIABLE_PERCENTAGE;
        case 3: return VARIABLE_AMOUNT;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * This adapter lets Wire read and write the enum, and decoding goes through fromValue. A new
     * constant must therefore be added both to the constant list and to the switch.
     */
    private static final class ProtoAdapter_DiscountType extends EnumAdapter<DiscountType> {
      ProtoAdapter_DiscountType() {
        super(DiscountType.class, Syntax.PROTO_2, null);
      }

      @Override protected DiscountType fromValue(int value) {
        return DiscountType.fromValue(value);
      }
    }
  }

  /**
   * The values are 0 and 2, and no constant has the value 1.
   */
  public enum ApplicationMethod implements WireEnum {
    MANUALLY_APPLIED(0),

    COMP(2);

    public static final ProtoAdapter<ApplicationMethod> ADAPTER = new ProtoAdapter_ApplicationMethod();

    private final int value;

    ApplicationMethod(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static ApplicationMethod fromValue(int value) {
      // The number 1, like any number other than 0 or 2, yields null.
      switch (value) {
        case 0: return MANUALLY_APPLIED;
        case 2: return COMP;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ApplicationMethod extends EnumAdapter<ApplicationMethod> {
      ProtoAdapter_ApplicationMethod() {
        super(ApplicationMethod.class, Syntax.PROTO_2, null);
      }

      @Override protected ApplicationMethod fromValue(int value) {
        return ApplicationMethod.fromValue(value);
      }
    }
  }

  public enum ModifyTaxBasis implements WireEnum {
    DO_NOT_USE(0),

    MODIFY_TAX_BASIS(1),

    DO_NOT_MODIFY_TAX_BASIS(2);

    public static final ProtoAdapter<ModifyTaxBasis> ADAPTER = new ProtoAdapter_ModifyTaxBasis();

    private final int value;

    ModifyTaxBasis(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static ModifyTaxBasis fromValue(int value) {
      // Exactly 0 through 2 map to constants. Anything else, including negative numbers, returns
      // null.
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return MODIFY_TAX_BASIS;
        case 2: return DO_NOT_MODIFY_TAX_BASIS;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * This adapter decodes through fromValue above, so the switch and the constant list must stay
     * in step.
     */
    private static final class ProtoAdapter_ModifyTaxBasis extends EnumAdapter<ModifyTaxBasis> {
      ProtoAdapter_ModifyTaxBasis() {
        super(ModifyTaxBasis.class, Syntax.PROTO_2, null);
      }

      @Override protected ModifyTaxBasis fromValue(int value) {
        return ModifyTaxBasis.fromValue(value);
      }
    }
  }
}
