/*
 * Wraps one chosen item variation on an order line, so callers can read its name, price, pricing
 * mode, quantity precision, unit labels, service timing and inventory flags without caring where
 * the data came from. The static factories build it from a catalog variation, from the variation
 * details stored in an itemization, from a bare ItemVariation, or from a payment itemization for
 * read-only use, and all of them end in the package-private constructor. That constructor needs an
 * ItemVariation or display details. When an ItemVariation is present it supplies name, price and
 * pricing type, and otherwise the display details do. Duration, intermissions, gift card details
 * and the quantity unit override can change after construction, while the other fields are fixed.
 */
package com.squareup.checkout;

import com.squareup.api.items.Intermission;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.PricingType;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.quantity.ItemQuantities;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.Duration;

/**
 * A variation of an item in an order, backed by an {@link ItemVariation}, by the display details
 * of an {@link Itemization}, or by both.
 */
public class OrderVariation {

    /**
     * Variation for custom items with no id, name or price; because its pricing type is
     * VARIABLE_PRICING, getPrice returns null for anything built on it.
     */
    public static final ItemVariation CUSTOM_ITEM_ITEM_VARIATION = new ItemVariation.Builder()
            .pricing_type(PricingType.VARIABLE_PRICING)
            .ordinal(0)
            .id(null)
            .name(null)
            .price(null)
            .build();

    /**
     * One shared instance with no display name, so getDisplayNameOrDefault gives the default
     * resource string; getId returns the null id rather than throwing, because an ItemVariation is
     * present. Its setters change this single object for every caller.
     */
    public static final OrderVariation CUSTOM_ITEM_VARIATION = new OrderVariation(
            CUSTOM_ITEM_ITEM_VARIATION,
            /*displayDetails*/ null,
            /*giftCardDetails*/ null,
            /*quantityUnit*/ null,
            /*unitDisplayData*/ null,
            /*displayName*/ null);

    /**
     * May be null only when displayDetails is set; the constructor enforces this.
     */
    private final ItemVariation itemVariation;

    /**
     * Zero when the variation has no service duration; setDuration may replace it later.
     */
    private Duration duration;
    private Duration transitionTime;
    /**
     * Empty list when there is no ItemVariation, otherwise the proto's own list reference.
     */
    private List<Intermission> intermissions;

    /**
     * Fallback source of name and price, read only when itemVariation is null.
     */
    private final Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails displayDetails;
    private final String displayName;

    /**
     * Computed once at construction; getPrice hides it for variable-priced variations.
     */
    private final Money cachedPrice;

    private final UnitDisplayData unitDisplayData;

    /**
     * Comes from the catalog measurement unit or the itemization backing details, and is null for
     * the bare-ItemVariation and read-only factories; it is the base that
     * setQuantityPrecisionOverride copies.
     */
    private final Order.QuantityUnit quantityUnit;
    /**
     * When set, its precision wins over unitDisplayData in getQuantityPrecision.
     */
    private Order.QuantityUnit quantityUnitOverride;

    private Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails giftCardDetails;

    public static OrderVariation of(
            CatalogItemVariation catalogItemVariation,
            CatalogMeasurementUnit catalogMeasurementUnit,
            UnitDisplayData unitDisplayData,
            String displayName) {
        // Only the variation is checked; a null measurement unit is handed to
        // ItemQuantities.toQuantityUnit as is.
        Preconditions.nonNull(catalogItemVariation, "catalogVariation");

        return new OrderVariation(
                catalogItemVariation.object(),
                /*displayDetails*/ null,
                /*giftCardDetails*/ null,
                /*quantityUnit*/ ItemQuantities.toQuantityUnit(catalogMeasurementUnit),
                unitDisplayData,
                displayName);
    }

    /** Creates an OrderVariation from an ItemVariationDetails defined in an {@link Itemization}. */
    public static OrderVariation of(
            Itemization.Configuration.SelectedOptions.ItemVariationDetails variationDetails,
            String displayName,
            UnitDisplayData unitDisplayData) {
        Preconditions.nonNull(variationDetails, "variationDetails");

        // Backing details carry the original variation and measurement unit; without them the
        // result relies on display details alone, and the constructor throws if those are null
        // too.
        Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails backingDetails =
                variationDetails.write_only_backing_details;

        Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails displayDetails =
                variationDetails.read_only_display_details;

        Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails giftCardDetails =
                variationDetails.gift_card_details;

        ItemVariation itemVariation = null;
        Order.QuantityUnit quantityUnit = null;
        if (backingDetails != null) {
            itemVariation = backingDetails.item_variation;
            quantityUnit = backingDetails.measurement_unit;
        }

        return new OrderVariation(
                itemVariation,
                displayDetails,
                giftCardDetails,
                quantityUnit,
                unitDisplayData,
                displayName);
    }

    /**
     * No quantity unit is set here, so setQuantityPrecisionOverride on the result fails its state
     * check.
     */
    public static OrderVariation of(ItemVariation clientVariation, String displayName, UnitDisplayData unitDisplayData) {
        Preconditions.nonNull(clientVariation, "variation");

        return new OrderVariation(
                clientVariation,
                /*displayDetails*/ null,
                /*giftCardDetails*/ null,
                /*quantityUnit*/ null,
                unitDisplayData,
                displayName);
    }

    /**
     * Builds a fixed-priced variation from a payment itemization: the id must be non-blank and the
     * price non-null, while a missing name becomes an empty string, so hasUserConfiguredName later
     * returns false.
     */
    public static OrderVariation ofFixedForReadOnly(com.squareup.server.payment.Itemization itemization) {
        return forReadOnly(new ItemVariation.Builder()
                .id(Preconditions.nonBlank(itemization.item_variation_id, "id"))
                .name(Strings.valueOrDefault(itemization.item_variation_name, ""))
                .price(Dineros.toDineroOrNull(
                        Preconditions.nonNull(itemization.getPriceMoney(), "price")))
                .pricing_type(PricingType.FIXED_PRICING)
                .ordinal(0)
                .build(), UnitDisplayData.of(
                        itemization.getUnitName(),
                        itemization.getUnitAbbreviation(),
                        itemization.getQuantityPrecision()));
    }

    public static OrderVariation forReadOnly(ItemVariation clientVariation) {
        return forReadOnly(clientVariation, null);
    }

    /**
     * The display name is taken from the variation's own name, and no quantity unit is set.
     */
    public static OrderVariation forReadOnly(ItemVariation clientVariation,
            UnitDisplayData unitDisplayData) {
        Preconditions.nonNull(clientVariation, "variation");
        return new OrderVariation(
                clientVariation, null, null, null, unitDisplayData, clientVariation.name);
    }

    OrderVariation(ItemVariation itemVariation,
            Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails displayDetails,
            Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails giftCardDetails,
            Order.QuantityUnit quantityUnit, UnitDisplayData unitDisplayData, String displayName) {
        // Every later branch that reads displayDetails when itemVariation is null depends on this
        // check.
        Preconditions.checkState(
                itemVariation != null || displayDetails != null,
                "At least one of itemVariation or displayDetails must be non-null");

        this.itemVariation = itemVariation;
        this.displayDetails = displayDetails;
        this.giftCardDetails = giftCardDetails;

        this.quantityUnit = quantityUnit;

        this.displayName = displayName;

        // If it's present, copy the service duration from this proto.
        duration = itemVariation == null || itemVariation.service_duration == null
                ? Duration.ofMillis(0)
                : Duration.ofMillis(itemVariation.service_duration);
        // If it's present, copy the transition time duration from this proto.
        transitionTime =
                itemVariation == null || itemVariation.transition_time == null
                        ? Duration.ofMillis(0)
                        : Duration.ofMillis(itemVariation.transition_time);

        // A non-null variation's list is used directly, so it may be null if the proto holds null.
        intermissions =
                itemVariation == null ? Collections.emptyList() : itemVariation.intermissions;

        // Example: a variation with price 500 cents yields that Money even under variable pricing;
        // with no variation, the display details' price_money is taken, possibly null.
        this.cachedPrice = itemVariation != null
                ? Dineros.toMoneyOrNull(itemVariation.price)
                : displayDetails.price_money;

        // Stored as an empty value, never null, so isUnitPriced and the unit getters can call it
        // without checks.
        this.unitDisplayData = unitDisplayData == null ? UnitDisplayData.empty() : unitDisplayData;
    }

    /**
     * Whether the backing item variation has a non-empty name. Throws if this variation is only
     * backed by display details.
     */
    public boolean hasUserConfiguredName() {
        // Only the ItemVariation knows whether a name was configured; display details give no
        // answer.
        if (itemVariation == null) {
            throw new IllegalStateException("Insufficient data to determine hasUserConfiguredName, variation " + displayName + " only backed by a DisplayDetail! Why do you even care?");
        }
        return !Strings.isEmpty(itemVariation.name);
    }

    public ItemVariation getItemVariation() {
        return itemVariation;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Callers get a text model either way: the fixed display name, or the default variation-name
     * resource when it is null.
     */
    public TextModel getDisplayNameOrDefault() {
        return (displayName != null)
                ? new FixedText<>(displayName)
                : new ResourceString(com.squareup.common.strings.R.string.variation_name_default);
    }


    /**
     * The name of the backing item variation, or of the display details when there is no item
     * variation.
     */
    public String getVariationName() {
        return itemVariation != null ? itemVariation.name : displayDetails.name;
    }

    public Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails getDisplayDetails() {
        return displayDetails;
    }

    /**
     * In variable pricing situations this will return null, rather than the configured price.
     */
    public Money getPrice() {
        // Example: pricing type FIXED_PRICING but a null price still counts as variable, so this
        // returns null.
        return isVariablePriced() ? null : cachedPrice;
    }

    public int getQuantityPrecision() {
        // Example: an override whose precision is null gives 0; with no override, unitDisplayData
        // decides, even when quantityUnit has its own precision.
        if (quantityUnitOverride != null) {
            // Make sure we never return null to avoid having to deal with null checks.
            return quantityUnitOverride.precision == null ? 0 : quantityUnitOverride.precision;
        }
        return unitDisplayData.getQuantityPrecision();
    }

    public void setQuantityPrecisionOverride(int precisionOverride) {
        Preconditions.checkState(quantityUnit != null, "QuantityUnit is null. We won't create an override if "
                + "there's nothing to override.");
        // Copies quantityUnit with only the precision changed, leaving quantityUnit untouched; a
        // repeated call replaces the earlier override instead of stacking.
        setQuantityUnitOverride(quantityUnit.newBuilder()
                .precision(precisionOverride)
                .build());
    }

    public Order.QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnitOverride(Order.QuantityUnit quantityUnitOverride) {
        this.quantityUnitOverride = quantityUnitOverride;
    }

    public Order.QuantityUnit getQuantityUnitOverride() {
        return this.quantityUnitOverride;
    }

    public void clearQuantityUnitOverride() {
        // Afterwards, getQuantityPrecision falls back to unitDisplayData.
        this.quantityUnitOverride = null;
    }

    /**
     * It's "Unit Priced" if it has measurement unit display data.
     */
    public boolean isUnitPriced() {
        // Depends only on unitDisplayData; quantityUnit and its override play no part.
        return !unitDisplayData.isEmpty();
    }

    public String getUnitName() {
        return unitDisplayData.getUnitName();
    }

    public String getUnitAbbreviation() {
        return unitDisplayData.getUnitAbbreviation();
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public Duration getTransitionTime() {
        return transitionTime;
    }

    public List<Intermission> getIntermissions() {
        // Returns the stored reference, not a copy.
        return intermissions;
    }

    public void setIntermissions(List<Intermission> intermissions) {
        this.intermissions = intermissions;
    }

    /**
     * Returns true if this variation is variable priced,
     * false if it's fixed priced.
     */
    public boolean isVariablePriced() {
        // Without a variation, it is variable priced exactly when the display details carry no
        // price.
        if (itemVariation == null) {
            return displayDetails.price_money == null;
        }
        // An explicit variable pricing type or a missing price are each enough.
        return itemVariation.pricing_type == PricingType.VARIABLE_PRICING
                || itemVariation.price == null;
    }

    public boolean isFixedPriced() {
        return !isVariablePriced();
    }

    public boolean isSoldOut() {
        // A null sold_out flag counts as not sold out, and the result is always false without an
        // ItemVariation.
        return getItemVariation() != null
                && getItemVariation().sold_out != null
                && getItemVariation().sold_out;
    }

    public boolean isInventoryTracked() {
        // Like isSoldOut, a null flag or a missing variation gives false.
        return getItemVariation() != null
                && getItemVariation().track_inventory != null
                && getItemVariation().track_inventory;
    }

    public Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails getGiftCardDetails() {
        return giftCardDetails;
    }

    public void setGiftCardDetails(Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails giftCardDetails) {
        this.giftCardDetails = giftCardDetails;
    }

    /** A breadcrumb to an item variation. */
    public String getIdOrNull() {
        // Returns null when only display details back this object, unlike getId, which throws.
        return itemVariation == null ? null : itemVariation.id;
    }

    /** A breadcrumb to an item variation. */
    public String getId() {
        // Throws instead of returning null, for callers that need a real id.
        if (itemVariation == null) {
            throw new IllegalStateException("Insufficient data to determine id, variation "
                    + displayName + " only backed by a DisplayDetail!");
        }
        return itemVariation.id;
    }

    @Override public String toString() {
        return "OrderModifier{"
                + "name='" + getDisplayName() + '\''
                + ", price=" + getPrice()
                + "', unit=" + unitDisplayData
                + '}';
    }

    /**
     * Compares display details, display name, variation, gift card details and unit display data;
     * duration, transition time, intermissions, quantity unit and its override are not compared.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderVariation that = (OrderVariation) o;

        if (displayDetails != null
                ? !displayDetails.equals(that.displayDetails)
                : that.displayDetails != null) return false;
        if (displayName != null
                ? !displayName.equals(that.displayName)
                : that.displayName != null) return false;
        if (itemVariation != null
                ? !itemVariation.equals(that.itemVariation)
                : that.itemVariation != null) return false;
        if (giftCardDetails != null
                ? !giftCardDetails.equals(that.giftCardDetails)
                : that.giftCardDetails != null) return false;

        return unitDisplayData != null ? unitDisplayData.equals(that.unitDisplayData) : that.unitDisplayData == null;
    }

    @Override public int hashCode() {
        // Uses the same five fields as equals, so equal objects get equal hashes; the differing
        // field order does not matter.
        int result = itemVariation != null ? itemVariation.hashCode() : 0;
        result = 31 * result + (displayDetails != null ? displayDetails.hashCode() : 0);
        result = 31 * result + (giftCardDetails != null ? giftCardDetails.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (unitDisplayData != null ? unitDisplayData.hashCode() : 0);
        return result;
    }

}
