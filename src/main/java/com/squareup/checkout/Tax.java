/*
 * Models a tax adjustment on an order and converts it to and from the server's protos. Builder
 * gathers fields from a CatalogTax, from a FeeLineItem read back from a bill, or from a
 * FeeLineItem.DisplayDetails. build() checks the required fields and, when no Fee proto was
 * supplied, assembles one from those fields, so every Tax holds a Fee. asFeeProto returns that
 * Fee, and buildFeeLineItem writes it into a line item's backing details; asRequestAdjustment
 * turns the same tax into a payment request adjustment. mapCatalogTaxes builds Taxes from catalog
 * entries, keyed by id.
 */
package com.squareup.checkout;

import com.squareup.api.items.Fee;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.Numbers;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.wire.Wire;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Tax extends Adjustment {

  /**
   * Fields inherited from Adjustment.Builder (id, name, percentage, phase and others) are set
   * through the parent's methods. appliesToCustomAmounts starts true, so a source that never sets
   * it yields a tax that applies to custom amounts.
   */
  public static class Builder extends Adjustment.Builder<Builder> {
    Fee.AdjustmentType type;
    String cogsTypeId;
    boolean appliesToCustomAmounts = true;
    Fee feeProto;
    private FeeLineItem.ApplicationMethod applicationMethod;

    public static Builder from(CatalogTax from) {
      // A catalog entry carries no creation time, so createdAt is stamped with the current time.
      // The application method is always AUTOMATIC, and Percentage.ZERO is passed as the fallback
      // for the percentage string.
      return new Builder() //
          .id(from.getId()) //
          .createdAt(new Date()) //
          .name(from.getName()) //
          .type(from.getAdjustmentType()) //
          .typeId(from.getTypeId()) //
          .inclusionType(from.getInclusionType()) //
          .phase(from.getCalculationPhase()) //
          .percentage(Numbers.parsePercentage(from.getPercentage(), Percentage.ZERO)) //
          .enabled(from.isEnabled()) //
          .appliesToCustomAmounts(from.appliesForCustomTypes())
          .feeProto(from.object())
          .applicationMethod(FeeLineItem.ApplicationMethod.AUTOMATIC);
    }

    public static Builder from(FeeLineItem lineItem) {
      // The Fee is read from write_only_backing_details, so a line item without backing details
      // throws NullPointerException on this line.
      Fee fee = lineItem.write_only_backing_details.fee;

      // Wire.get substitutes TAX, DEFAULT_ENABLED and DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS for null
      // fields. The id pair, application method and creation time come from the line item, not
      // from the Fee.
      return new Builder() //
          .id(fee.id) //
          .name(fee.name) //
          .type(Wire.get(fee.adjustment_type, Fee.AdjustmentType.TAX)) //
          .typeId(fee.fee_type_id) //
          .inclusionType(fee.inclusion_type) //
          .phase(fee.calculation_phase) //
          .percentage(Numbers.parsePercentage(fee.percentage, Percentage.ZERO)) //
          .enabled(Wire.get(fee.enabled, Fee.DEFAULT_ENABLED)) //
          .appliesToCustomAmounts(Wire.get(fee.applies_to_custom_amounts, Fee.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS))
          .feeProto(fee)
          .idPair(lineItem.fee_line_item_id_pair)
          .applicationMethod(lineItem.application_method)
          .tryParseCreateAt(lineItem.created_at);
    }

    public static Builder from(FeeLineItem.DisplayDetails details) {
      // Display details carry no Fee, custom amount flag or application method.
      // appliesToCustomAmounts therefore stays true, the application method stays null, and
      // build() synthesises the Fee. The type is fixed to TAX, and a missing inclusion type or
      // phase takes the Fee default.
      return new Builder() //
          .id(details.cogs_object_id) //
          .name(details.name) //
          .type(Fee.AdjustmentType.TAX) //
          .typeId(details.tax_type_id) //
          .inclusionType(details.inclusion_type != null ? details.inclusion_type : Fee.DEFAULT_INCLUSION_TYPE) //
          .phase(details.calculation_phase != null ? details.calculation_phase : Fee.DEFAULT_CALCULATION_PHASE) //
          .percentage(Numbers.parsePercentage(details.percentage, Percentage.ZERO));
    }

    public Builder feeProto(Fee feeProto) {
      this.feeProto = feeProto;
      return this;
    }

    public Builder type(Fee.AdjustmentType type) {
      // A null type is rejected here at once, so the type check in build() only catches a builder
      // whose type was never set.
      this.type = Preconditions.nonNull(type, "type");
      return this;
    }

    public Builder typeId(String typeId) {
      this.cogsTypeId = typeId;
      return this;
    }

    public Builder appliesToCustomAmounts(boolean appliesToCustomAmounts) {
      this.appliesToCustomAmounts = appliesToCustomAmounts;
      return this;
    }

    public Builder applicationMethod(FeeLineItem.ApplicationMethod applicationMethod) {
      this.applicationMethod = applicationMethod;
      return this;
    }

    public Tax build() {
      // The required fields are checked before any Fee is assembled, so a failing build leaves
      // feeProto untouched.
      Preconditions.nonNull(percentage, "percentage");
      Preconditions.nonNull(id, "id");
      Preconditions.nonNull(type, "type");
      Preconditions.nonNull(inclusionType, "inclusionType");
      Preconditions.nonNull(phase, "phase");
      // A Fee taken from the source is kept as it is, even where it differs from the builder's
      // fields; only a missing one is assembled here.
      if (feeProto == null) {
        feeProto = new Fee.Builder()
            .id(id)
            .name(name)
            .adjustment_type(type)
            .inclusion_type(inclusionType)
            .applies_to_custom_amounts(appliesToCustomAmounts)
            .calculation_phase(phase)
            .enabled(enabled)
            .fee_type_id(cogsTypeId)
            .percentage(percentage == null ? null : percentage.toString())
            .amount(amount == null ? null : Dineros.toDineroOrNull(amount))
            .build();
      }
      return new Tax(this);
    }
  }

  public static Map<String, Tax> mapCatalogTaxes(Collection<CatalogTax> taxes) {
    // The LinkedHashMap keeps the input's order. If two taxes share an id, the later value
    // replaces the earlier one but stays in the earlier one's position.
    Map<String, Tax> map = new LinkedHashMap<>();
    for (CatalogTax tax : taxes) {
      Tax orderTax = Builder.from(tax).build();
      map.put(orderTax.id, orderTax);
    }
    return map;
  }

  /** Whether a tax rule turns this tax off for a custom amount under {@code diningOption}. */
  public boolean isDisabledForCustomItem(List<com.squareup.payment.OrderTaxRule> taxRules,
      DiningOption diningOption) {
    return com.squareup.util.ConditionalTaxesHelper.isDisabled(null, true, this, taxRules,
        diningOption);
  }

  /** Whether a tax rule turns this tax off for the item {@code itemId} under {@code diningOption}. */
  public boolean isDisabledForNonCustomItem(List<com.squareup.payment.OrderTaxRule> taxRules,
      String itemId, DiningOption diningOption) {
    return com.squareup.util.ConditionalTaxesHelper.isDisabled(itemId, false, this, taxRules,
        diningOption);
  }

  public final Fee.AdjustmentType type;
  // tax type id, if any.
  public final String cogsTypeId;
  public final boolean appliesToCustomAmounts;
  /**
   * Never null after build(), which creates a Fee when none was supplied; asFeeProto and
   * buildFeeLineItem both read it.
   */
  private final Fee feeProto;
  /**
   * Not final, because setApplicationMethod can change it after construction; it stays null for
   * taxes built from display details.
   */
  private FeeLineItem.ApplicationMethod applicationMethod;

  private Tax(Builder builder) {
    super(builder);
    this.type = builder.type;
    this.cogsTypeId = builder.cogsTypeId;
    this.appliesToCustomAmounts = builder.appliesToCustomAmounts;
    this.feeProto = builder.feeProto;
    setApplicationMethod(builder.applicationMethod);
  }

  /**
   * @return the {@link SubtotalType} this adjustment contributes to, or null if it is not a tax.
   */
  public SubtotalType subtotalType() {
    // The inclusion type is read from feeProto, not from the builder's inclusionType, so a
    // supplied Fee decides the result. For example, a TAX whose Fee says INCLUSIVE gives
    // INCLUSIVE_TAX, while ADDITIVE or null gives TAX. Any other adjustment type gives null.
    if (type == Fee.AdjustmentType.TAX) {
      if (feeProto != null) {
        if (feeProto.inclusion_type == Fee.InclusionType.INCLUSIVE) {
          return SubtotalType.INCLUSIVE_TAX;
        } else if (feeProto.inclusion_type == Fee.InclusionType.ADDITIVE) {
          return SubtotalType.TAX;
        }
      }
      // Default to TAX otherwise.
      return SubtotalType.TAX;
    }
    return null;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // On top of super.equals, only id, type and cogsTypeId are compared here.
    if (!super.equals(other)) return false;

    Tax orderTax = (Tax) other;
    return Objects.equal(id, orderTax.id) //
        && Objects.equal(type, orderTax.type) //
        && Objects.equal(cogsTypeId, orderTax.cogsTypeId) //
        ;
  }

  @Override
  public int hashCode() {
    // Hashes only fields that equals requires to match, so equal taxes get equal hashes.
    return Objects.hashCode(id, type, cogsTypeId);
  }

  @Override
  public String toString() {
    // The label reads OrderTax, and the custom amount flag prints as appliesToCustomItems.
    StringBuilder sb = new StringBuilder("OrderTax{");
    sb.append("id='").append(id).append('\'');
    sb.append(", name='").append(name).append('\'');
    sb.append(", percentage=").append(percentage);
    sb.append(", rate=").append(rate);
    sb.append(", amount=").append(amount);
    sb.append(", type=").append(type);
    sb.append(", typeId='").append(cogsTypeId).append('\'');
    sb.append(", inclusionType=").append(inclusionType);
    sb.append(", phase=").append(phase);
    sb.append(", enabled=").append(enabled);
    sb.append(", appliesToCustomItems=").append(appliesToCustomAmounts);
    sb.append(", applicationMethod=").append(getApplicationMethod());
    sb.append('}');
    return sb.toString();
  }

  public Fee asFeeProto() {
    return feeProto;
  }

  @Override
  public com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money totalUncappedOrderAmount,
      List<ItemizedAdjustment> itemizedAdjustments) {
    // The type name is lowercased with Locale.US, so TAX always becomes "tax" whatever the device
    // locale. A null phase is sent as 0, and a null totalUncappedOrderAmount fails the nonNull
    // check.
    String lowerType = type == null ? null : type.name().toLowerCase(Locale.US);
    return new com.squareup.server.payment.value.Adjustment(id, lowerType, cogsTypeId,
        Preconditions.nonNull(totalUncappedOrderAmount, "collected"),
        phase == null ? 0 : phase.getValue(), inclusionType, name, percentage, amount, null,
        null);
  }

  public FeeLineItem buildFeeLineItem(Money baseAmount, Money collected, Money afterLineItemAdjustmentTotal) {
    // The Fee goes into write_only_backing_details, the same place from(FeeLineItem) reads it
    // back.
    FeeLineItem.Builder builder = new FeeLineItem.Builder()
        .fee_line_item_id_pair(idPair)
        .application_method(getApplicationMethod())
        .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
        .write_only_backing_details(new FeeLineItem.BackingDetails.Builder()
            .fee(this.feeProto)
            .build());
    // Amounts are attached only when baseAmount is present; otherwise collected and
    // afterLineItemAdjustmentTotal are dropped.
    if (baseAmount != null) {
      builder.amounts(new FeeLineItem.Amounts.Builder()
          .applied_money(baseAmount)
          .applied_to_money(collected)
          .after_application_total_money(afterLineItemAdjustmentTotal)
          .build());
    }
    return builder.build();
  }

  public FeeLineItem.ApplicationMethod getApplicationMethod() {
    return applicationMethod;
  }

  public void setApplicationMethod(FeeLineItem.ApplicationMethod applicationMethod) {
    this.applicationMethod = applicationMethod;
  }

  @Override public boolean amountAppliesPerItemQuantity() {
    // Every Tax returns false here, whatever its fields hold.
    return false;
  }
}
