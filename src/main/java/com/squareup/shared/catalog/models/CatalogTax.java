/*
 * Reads a synced Fee message as a tax, with each getter for a flag or enum falling back to the
 * Fee's declared default when the field is unset. The Builder either starts a new Fee with a
 * generated id and adjustment type TAX, or copies an existing tax's message. Its setters change
 * that builder in place, and build wraps the result under wire type FEE. fromByteArray decodes
 * through CatalogObjectType.Adapter and casts the result.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.utils.UUID;

/**
 * A tax of the catalog (a fee of the tax kind): its rate as decimal text, whether it is included
 * in prices or added to them, and whether it is on.
 */
public final class CatalogTax extends CatalogObject<Fee> {

  CatalogTax(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /** Reads back the bytes of {@link #toByteArray}. */
  public static CatalogTax fromByteArray(byte[] bytes) {
    // The cast throws ClassCastException when the bytes encode a valid object of another kind.
    return (CatalogTax) CatalogObjectType.Adapter.objectFromByteArray(bytes);
  }

  public String getName() {
    return object().name;
  }

  public String getPercentage() {
    return object().percentage;
  }

  public boolean isEnabled() {
    return object().enabled == null ? Fee.DEFAULT_ENABLED : object().enabled;
  }

  public Fee.InclusionType getInclusionType() {
    return object().inclusion_type == null ? Fee.DEFAULT_INCLUSION_TYPE : object().inclusion_type;
  }

  public boolean isInclusive() {
    // Uses the defaulted inclusion type, so an unset field counts as inclusive only when the Fee
    // default is INCLUSIVE.
    return getInclusionType() == Fee.InclusionType.INCLUSIVE;
  }

  public Fee.AdjustmentType getAdjustmentType() {
    return object().adjustment_type == null ? Fee.DEFAULT_ADJUSTMENT_TYPE : object().adjustment_type;
  }

  public CalculationPhase getCalculationPhase() {
    return object().calculation_phase == null
        ? Fee.DEFAULT_CALCULATION_PHASE : object().calculation_phase;
  }

  /** Whether the tax applies to custom amounts (sales of no catalog item). */
  public boolean appliesForCustomTypes() {
    return object().applies_to_custom_amounts == null
        ? Fee.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS : object().applies_to_custom_amounts;
  }

  public String getTypeId() {
    return object().fee_type_id;
  }

  public String getTypeName() {
    return object().fee_type_name;
  }

  /** The id of the product set the tax applies to, or null. */
  public String getAppliesToProductSetId() {
    // Only the id of the reference is returned; its wire type is not checked.
    return object().applies_to_product_set == null ? null : object().applies_to_product_set.id;
  }

  public Builder builder() {
    return new Builder(this);
  }

  /** Builds a new tax, or a changed copy of one. */
  public static final class Builder {
    private final Fee.Builder fee;

    public Builder() {
      // A new tax gets only an id and adjustment type TAX; every other field stays unset until a
      // setter runs, so the built tax's getters fall back to defaults.
      fee = new Fee.Builder().id(UUID.generateId()).adjustment_type(Fee.AdjustmentType.TAX);
    }

    public Builder(CatalogTax tax) {
      // Starts from a builder of the existing message; building gives a new CatalogTax and leaves
      // the original unchanged.
      fee = tax.object().newBuilder();
    }

    public String getId() {
      return fee.id;
    }

    public String getName() {
      return fee.name;
    }

    public Builder setName(String name) {
      fee.name = name;
      return this;
    }

    public String getPercentage() {
      return fee.percentage;
    }

    public Builder setPercentage(String percentage) {
      fee.percentage = percentage;
      return this;
    }

    public boolean isEnabled() {
      // Defaults like the model's isEnabled, but getInclusionType below returns the raw field,
      // null when unset; hasInclusionType tells the two cases apart.
      return fee.enabled == null ? Fee.DEFAULT_ENABLED : fee.enabled;
    }

    public Builder setEnabled(boolean enabled) {
      fee.enabled = enabled;
      return this;
    }

    public boolean hasInclusionType() {
      return fee.inclusion_type != null;
    }

    public Fee.InclusionType getInclusionType() {
      return fee.inclusion_type;
    }

    public Builder setInclusionType(Fee.InclusionType inclusionType) {
      fee.inclusion_type = inclusionType;
      return this;
    }

    public Builder setCalculationPhase(CalculationPhase phase) {
      fee.calculation_phase = phase;
      return this;
    }

    public boolean appliesToCustomAmounts() {
      return fee.applies_to_custom_amounts == null
          ? Fee.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS : fee.applies_to_custom_amounts;
    }

    public Builder setAppliesToCustomAmounts(boolean applies) {
      fee.applies_to_custom_amounts = applies;
      return this;
    }

    public String getFeeTypeId() {
      return fee.fee_type_id;
    }

    public Builder setFeeTypeId(String id) {
      fee.fee_type_id = id;
      return this;
    }

    public Builder setFeeTypeName(String name) {
      fee.fee_type_name = name;
      return this;
    }

    /** Points the tax at the product set {@code productSetId}; null points it at none. */
    public Builder setAppliesToProductSet(String productSetId) {
      // Builds the same ObjectId that CatalogObjectType.PRODUCT_SET.wrapId would, with wire type
      // PRODUCT_SET around the id.
      fee.applies_to_product_set = productSetId == null ? null
          : new com.squareup.api.sync.ObjectId.Builder()
              .id(productSetId)
              .type(new com.squareup.api.sync.ObjectType.Builder()
                  .type(com.squareup.api.items.Type.PRODUCT_SET)
                  .build())
              .build();
      return this;
    }

    public CatalogTax build() {
      // Each call builds a fresh model from the builder's current fields, so build can be called
      // again after more setters.
      Fee built = fee.build();
      return new CatalogTax(wrap(CatalogObjectType.FEE, built.id, built));
    }
  }
}
