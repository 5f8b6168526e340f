/*
 * Reads one ItemVariation message held in a synced wrapper and turns unset fields into defaults.
 * SKU, GTIN and unit token become empty strings, durations become 0, and ordinal, pricing type,
 * sellable and stockable take the message class's defaults. Price and pricing type are kept
 * together: a variable-priced variation reports no price, and Builder.setPrice picks the pricing
 * type from whether the price is null. Builder starts a new message or copies an existing one and
 * marks itself dirty on every setter, so callers can tell whether anything was set. Its build()
 * wraps the result under the message's own id, and builders also round-trip through bytes.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Intermission;
import com.squareup.api.items.ItemOptionValueForItemVariation;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.api.items.PricingType;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.engines.itemoptionassignment.OptionValueIdPair;
import com.squareup.shared.catalog.utils.UUID;

import java.util.ArrayList;
import java.util.List;

/**
 * One sellable version of an item: its name, price, SKU and stock settings. It points at its item
 * by id.
 */
public final class CatalogItemVariation extends CatalogObject<ItemVariation> {

  CatalogItemVariation(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  public String getItemId() {
    // Null when the variation holds no item reference.
    return object().item == null ? null : object().item.id;
  }

  public int getOrdinal() {
    return object().ordinal == null ? ItemVariation.DEFAULT_ORDINAL : object().ordinal;
  }

  public PricingType getPricingType() {
    // An unset pricing type falls back to the message class's default rather than to any fixed
    // choice made here.
    return object().pricing_type == null ? ItemVariation.DEFAULT_PRICING_TYPE : object().pricing_type;
  }

  public boolean isVariablePricing() {
    return getPricingType() == PricingType.VARIABLE_PRICING;
  }

  /** The price, or null when the variation has none or its price is taken at sale. */
  public Money getPrice() {
    // Variable pricing wins over a stored price: when the pricing type is VARIABLE_PRICING, any
    // price left in the message is hidden and null is returned.
    return isVariablePricing() ? null : object().price;
  }

  /** The SKU, or an empty one when none is set. */
  public String getSku() {
    // An unset SKU and an empty one read the same, so callers cannot tell them apart.
    return object().sku == null ? "" : object().sku;
  }

  /** The GTIN, or an empty one when none is set. */
  public String getGtin() {
    return object().gtin == null ? "" : object().gtin;
  }

  public boolean isInventoryTracked() {
    return Boolean.TRUE.equals(object().track_inventory);
  }

  /** The unit's token, or an empty one when the variation is sold by no unit. */
  public String getCatalogMeasurementUnitToken() {
    return object().measurement_unit_token == null ? "" : object().measurement_unit_token;
  }

  public long getDuration() {
    // An unset duration reads as 0; getTransitionTime treats its field the same way.
    return object().service_duration == null ? 0L : object().service_duration;
  }

  public long getTransitionTime() {
    return object().transition_time == null ? 0L : object().transition_time;
  }

  public String getPriceDescription() {
    return object().price_description;
  }

  public Money getNoShowFee() {
    return object().no_show_fee_money;
  }

  public boolean isAvailableOnOnlineBookingSite() {
    return Boolean.TRUE.equals(object().available_on_online_booking_site);
  }

  public List<String> getEmployeeTokens() {
    return object().employee_tokens;
  }

  public List<String> getResourceTokens() {
    return object().resource_tokens;
  }

  public List<Intermission> getIntermissions() {
    return object().intermissions;
  }

  public List<ItemOptionValueForItemVariation> getAllItemOptionValues() {
    return object().item_option_values;
  }

  public boolean isSellable() {
    // An unset flag takes the message class's default; isStockable follows the same rule.
    return object().sellable == null ? ItemVariation.DEFAULT_SELLABLE : object().sellable;
  }

  public boolean isStockable() {
    return object().stockable == null ? ItemVariation.DEFAULT_STOCKABLE : object().stockable;
  }

  public boolean isSoldOut() {
    return Boolean.TRUE.equals(object().sold_out);
  }

  /** When the sold-out state ends, as the date text stored with it; null or empty if never. */
  public String getSoldOutExpirationTime() {
    return object().sold_out_valid_until;
  }

  /** The variation whose stock this one sells from, or null when it keeps its own. */
  public String getStockByVariationId() {
    return object().stock_by_variation_id;
  }

  @Override public String getMerchantCatalogObjectToken() {
    MerchantCatalogObjectReference reference = object().merchant_catalog_object_reference;
    // Null when the variation has no merchant reference. This replaces CatalogObject's version,
    // which always returns null.
    return reference == null ? null : reference.catalog_object_token;
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  /** Builds a new variation, or a changed copy of one; {@link #isDirty} tells whether it changed. */
  public static final class Builder {
    private final ItemVariation.Builder variation;
    /**
     * Starts false and turns true only through changed(); build() does not reset it.
     */
    private boolean dirty;

    /** A new variation of the item {@code itemId}, with a new id. */
    public Builder(String itemId) {
      // A new variation gets a generated id and an item reference made by ITEM's wrapId. dirty
      // stays false, so a fresh builder reports no change until a setter runs.
      variation = new ItemVariation.Builder()
          .id(UUID.generateId())
          .item(CatalogObjectType.ITEM.wrapId(itemId));
    }

    public Builder(CatalogItemVariation variation) {
      // Copies the message, so the setters leave the source variation unchanged; dirty starts
      // false here too.
      this.variation = variation.object().newBuilder();
    }

    public static Builder fromByteArray(byte[] bytes) {
      // The cast expects the bytes of a variation. The decoded variation is copied into a new
      // builder, so the dirty flag starts false and does not survive the round trip.
      return new Builder((CatalogItemVariation) CatalogObjectType.Adapter.objectFromByteArray(bytes));
    }

    /** The built variation's bytes, which {@link #fromByteArray} reads back. */
    public byte[] toByteArray() {
      // Builds a new variation on each call; the builder stays usable afterwards and its dirty
      // flag is unchanged.
      return build().toByteArray();
    }

    private Builder changed() {
      // Every setter returns through this, so any set counts as a change, even one that writes the
      // value already held.
      dirty = true;
      return this;
    }

    public boolean isDirty() {
      return dirty;
    }

    public String getId() {
      return variation.id;
    }

    public Builder setId(String id) {
      // Changing the id here also changes the id the built wrapper is filed under, since build()
      // reads it from the message.
      variation.id = id;
      return changed();
    }

    public String getItemId() {
      return variation.item == null ? null : variation.item.id;
    }

    public Builder setItemId(String itemId) {
      variation.item = CatalogObjectType.ITEM.wrapId(itemId);
      return changed();
    }

    public String getName() {
      return variation.name;
    }

    public Builder setName(String name) {
      variation.name = name;
      return changed();
    }

    public int getOrdinal() {
      return variation.ordinal == null ? ItemVariation.DEFAULT_ORDINAL : variation.ordinal;
    }

    public Builder setOrdinal(int ordinal) {
      variation.ordinal = ordinal;
      return changed();
    }

    public boolean isVariablePricing() {
      // Unlike CatalogItemVariation.isVariablePricing, this compares the raw field, so an unset
      // pricing type reads as not variable instead of going through DEFAULT_PRICING_TYPE.
      return variation.pricing_type == PricingType.VARIABLE_PRICING;
    }

    public Money getPrice() {
      return isVariablePricing() ? null : variation.price;
    }

    /** A null price makes the price one that is taken at sale. */
    public Builder setPrice(Money price) {
      variation.price = price;
      // Keeps price and pricing type in step: null sets VARIABLE_PRICING and any Money sets
      // FIXED_PRICING. For example, after setPrice(null), getPrice() returns null whatever the
      // price was before.
      variation.pricing_type = price == null ? PricingType.VARIABLE_PRICING : PricingType.FIXED_PRICING;
      return changed();
    }

    public Builder setVariablePricing() {
      // setVariablePricing, setOrClearPrice(null) and clearPrice all end in setPrice(null) and
      // have the same effect.
      return setPrice(null);
    }

    /** Sets {@code price}; a null one clears it, making the price one that is taken at sale. */
    public Builder setOrClearPrice(Money price) {
      return setPrice(price);
    }

    public Builder clearPrice() {
      return setPrice(null);
    }

    public String getPriceDescription() {
      return variation.price_description;
    }

    public Builder setPriceDescription(String priceDescription) {
      variation.price_description = priceDescription;
      return changed();
    }

    public Money getNoShowFee() {
      return variation.no_show_fee_money;
    }

    public Builder setNoShowFee(Money fee) {
      variation.no_show_fee_money = fee;
      return changed();
    }

    public boolean getAvailableOnOnlineBookingSite() {
      return Boolean.TRUE.equals(variation.available_on_online_booking_site);
    }

    public Builder setAvailableOnOnlineBookingSite(boolean available) {
      variation.available_on_online_booking_site = available;
      return changed();
    }

    public List<String> getResourceTokens() {
      return variation.resource_tokens;
    }

    public Builder setResourceTokens(List<String> resourceTokens) {
      // Copies the caller's list, so later changes to it do not reach the builder. A null list
      // throws NullPointerException from the ArrayList constructor; setEmployeeTokens behaves the
      // same way.
      variation.resource_tokens = new ArrayList<>(resourceTokens);
      return changed();
    }

    public String getSku() {
      return variation.sku == null ? "" : variation.sku;
    }

    public Builder setSku(String sku) {
      variation.sku = sku;
      return changed();
    }

    public String getGtin() {
      return variation.gtin == null ? "" : variation.gtin;
    }

    public Builder setGtin(String gtin) {
      variation.gtin = gtin;
      return changed();
    }

    public boolean isInventoryTracked() {
      return Boolean.TRUE.equals(variation.track_inventory);
    }

    public Builder setInventoryTracked(boolean tracked) {
      variation.track_inventory = tracked;
      return changed();
    }

    public String getCatalogMeasurementUnitToken() {
      return variation.measurement_unit_token == null ? "" : variation.measurement_unit_token;
    }

    public Builder setCatalogMeasurementUnitToken(String token) {
      variation.measurement_unit_token = token;
      return changed();
    }

    public long getDuration() {
      return variation.service_duration == null ? 0L : variation.service_duration;
    }

    public Builder setDuration(long duration) {
      variation.service_duration = duration;
      return changed();
    }

    public long getTransitionTime() {
      return variation.transition_time == null ? 0L : variation.transition_time;
    }

    public Builder setTransitionTime(long transitionTime) {
      variation.transition_time = transitionTime;
      return changed();
    }

    public List<Intermission> getIntermissions() {
      return variation.intermissions;
    }

    public Builder setIntermissions(List<Intermission> intermissions) {
      // Unlike the token setters, stores the caller's list as given, without copying it.
      variation.intermissions = intermissions;
      return changed();
    }

    public List<String> getEmployeeTokens() {
      return variation.employee_tokens;
    }

    public Builder setEmployeeTokens(List<String> employeeTokens) {
      variation.employee_tokens = new ArrayList<>(employeeTokens);
      return changed();
    }

    public boolean isSellable() {
      return variation.sellable == null ? ItemVariation.DEFAULT_SELLABLE : variation.sellable;
    }

    public boolean isStockable() {
      return variation.stockable == null ? ItemVariation.DEFAULT_STOCKABLE : variation.stockable;
    }

    public Builder setSoldOut(boolean soldOut) {
      variation.sold_out = soldOut;
      return changed();
    }

    public Builder setSoldOutExpirationTime(String soldOutValidUntil) {
      variation.sold_out_valid_until = soldOutValidUntil;
      return changed();
    }

    public Builder addOptionValue(ItemOptionValueForItemVariation value) {
      // Builds a new list from the current values plus value and then swaps it in, so the list the
      // message already holds is never added to in place.
      List<ItemOptionValueForItemVariation> values = new ArrayList<>(variation.item_option_values);
      values.add(value);
      variation.item_option_values = values;
      return changed();
    }

    /** Adds {@code value} of its option to this variation. */
    public Builder addOptionValue(
        com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue value) {
      // Turns the option value into a reference made of its option's id and its own id, then adds
      // it through the overload above.
      return addOptionValue(new ItemOptionValueForItemVariation(value.getItemOptionID(), value.getId()));
    }

    public Builder removeAllOptionValues() {
      // Replaces the values with an empty mutable list; later addOptionValue calls copy this list
      // before adding.
      variation.item_option_values = new ArrayList<>();
      return changed();
    }

    /** A copy of the variation's option values, as option and value id pairs, in order. */
    public List<OptionValueIdPair> copyOptionValueIdPairs() {
      List<OptionValueIdPair> pairs = new ArrayList<>();
      // Reads straight from the builder's message, so the pairs include edits that are not yet
      // built. The returned list is new, so changing it leaves the builder as it is.
      for (ItemOptionValueForItemVariation value : variation.item_option_values) {
        pairs.add(new OptionValueIdPair(value.item_option_id, value.item_option_value_id));
      }
      return pairs;
    }

    public Builder setMerchantCatalogObjectReference(MerchantCatalogObjectReference reference) {
      variation.merchant_catalog_object_reference = reference;
      return changed();
    }

    public CatalogItemVariation build() {
      ItemVariation built = variation.build();
      // build() can be called many times. Each call builds a new message from the builder's
      // current fields and wraps it under that message's id.
      return new CatalogItemVariation(wrap(CatalogObjectType.ITEM_VARIATION, built.id, built));
    }
  }
}
