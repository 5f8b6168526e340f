package com.squareup.shared.catalog.models;

import com.squareup.api.items.Discount;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.utils.UUID;

/**
 * A discount of the catalog: a fixed amount or percentage, or one whose value is entered at sale.
 */
public final class CatalogDiscount extends CatalogObject<Discount> {

  CatalogDiscount(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  public Discount.DiscountType getDiscountType() {
    return object().discount_type == null ? Discount.DEFAULT_DISCOUNT_TYPE : object().discount_type;
  }

  /** The percentage as its decimal text, or null for an amount discount. */
  public String getPercentage() {
    return object().percentage;
  }

  public Money getAmount() {
    return object().amount;
  }

  public boolean isPercentageDiscount() {
    return object().percentage != null;
  }

  public boolean isVariable() {
    Discount.DiscountType type = getDiscountType();
    return type == Discount.DiscountType.VARIABLE_AMOUNT
        || type == Discount.DiscountType.VARIABLE_PERCENTAGE;
  }

  public boolean getPasscodeRequired() {
    return Boolean.TRUE.equals(object().pin_required);
  }

  /** A comp discount takes the whole price off, with a reason, when an item is comped. */
  public boolean isComp() {
    return object().application_method == Discount.ApplicationMethod.COMP;
  }

  /** The place of a comp discount among the others, lowest first. */
  public int getCompOrdinal() {
    return object().comp_ordinal == null ? 0 : object().comp_ordinal;
  }

  /** How the discount is applied; manually when the catalog doesn't say. */
  public Discount.ApplicationMethod getApplicationMethod() {
    return object().application_method == null
        ? Discount.DEFAULT_APPLICATION_METHOD : object().application_method;
  }

  /** The most a percentage discount takes off, or null for no cap. */
  public Money getMaximumAmount() {
    return object().maximum_amount;
  }

  public Discount.ModifyTaxBasis getModifyTaxBasis() {
    return object().modify_tax_basis == null
        ? Discount.DEFAULT_MODIFY_TAX_BASIS : object().modify_tax_basis;
  }

  public String getColor() {
    return object().color;
  }

  /**
   * This discount with these values: itself when none changed, else a copy that keeps its other
   * fields and its sync wrapper.
   */
  public CatalogDiscount updateOrSame(String name, Discount.DiscountType discountType,
      String percentage, Money amount, Discount.ModifyTaxBasis modifyTaxBasis) {
    if (java.util.Objects.equals(name, getName())
        && discountType == getDiscountType()
        && java.util.Objects.equals(percentage, getPercentage())
        && java.util.Objects.equals(amount, getAmount())
        && modifyTaxBasis == getModifyTaxBasis()) {
      return this;
    }
    Discount updated = object().newBuilder()
        .name(name)
        .discount_type(discountType)
        .percentage(percentage)
        .amount(amount)
        .modify_tax_basis(modifyTaxBasis)
        .build();
    return new CatalogDiscount(backingObject.newBuilder().discount(updated).build());
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  /** Builds a new discount, or a changed copy of one. */
  public static final class Builder {
    private final Discount.Builder discount;

    public Builder() {
      discount = new Discount.Builder().id(UUID.generateId());
    }

    public Builder(CatalogDiscount discount) {
      this.discount = discount.object().newBuilder();
    }

    public String getId() {
      return discount.id;
    }

    public Builder setName(String name) {
      discount.name = name;
      return this;
    }

    public Builder setDiscountType(Discount.DiscountType type) {
      discount.discount_type = type;
      return this;
    }

    /** Makes it a percentage discount; clears any amount. */
    public Builder setPercentage(String percentage) {
      discount.percentage = percentage;
      discount.amount = null;
      return this;
    }

    /** Makes it an amount discount; clears any percentage. */
    public Builder setAmount(Money amount) {
      discount.amount = amount;
      discount.percentage = null;
      return this;
    }

    public Builder setPasscodeRequired(boolean required) {
      discount.pin_required = required;
      return this;
    }

    public Builder setModifyTaxBasis(Discount.ModifyTaxBasis basis) {
      discount.modify_tax_basis = basis;
      return this;
    }

    public Builder setApplicationMethod(Discount.ApplicationMethod method) {
      discount.application_method = method;
      return this;
    }

    public Builder setColor(String color) {
      discount.color = color;
      return this;
    }

    public CatalogDiscount build() {
      Discount built = discount.build();
      return new CatalogDiscount(wrap(CatalogObjectType.DISCOUNT, built.id, built));
    }
  }
}
