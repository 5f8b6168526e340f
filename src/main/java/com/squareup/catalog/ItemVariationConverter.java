/*
 * Turns an ItemVariation into attribute values on a CatalogObjectBuilder, either for a new
 * ITEM_VARIATION object keyed by a temporary token or for an object whose builder the caller
 * already has. Both paths run the same three steps in the same order: global attributes, then
 * price, then item options. They differ in where price lands. Create always writes it globally,
 * while update writes it as an override for the given unit, or globally when that unit is null.
 * Create also links the parent item and sets the COGS flags. The null GLOBAL constant is the
 * marker that setPrice checks to choose between global writes and unit overrides.
 */
package com.squareup.catalog;

import com.squareup.api.items.ItemOptionValueForItemVariation;
import com.squareup.api.items.ItemVariation;
import com.squareup.protos.items.merchant.CatalogObject;
import com.squareup.protos.items.merchant.CatalogObjectType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.squareup.catalog.CatalogAttributeDefinition.CURRENCY;
import static com.squareup.catalog.CatalogAttributeDefinition.DURATION;
import static com.squareup.catalog.CatalogAttributeDefinition.GTIN;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_0;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_1;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_2;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_3;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_4;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_5;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_VALUE_0;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_VALUE_1;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_VALUE_2;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_VALUE_3;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_VALUE_4;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_VALUE_5;
import static com.squareup.catalog.CatalogAttributeDefinition.MEASUREMENT_UNIT_TOKEN;
import static com.squareup.catalog.CatalogAttributeDefinition.NAME;
import static com.squareup.catalog.CatalogAttributeDefinition.NO_SHOW_FEE;
import static com.squareup.catalog.CatalogAttributeDefinition.NO_SHOW_FEE_CURRENCY;
import static com.squareup.catalog.CatalogAttributeDefinition.OBS_AVAILABILITY;
import static com.squareup.catalog.CatalogAttributeDefinition.ORDINAL;
import static com.squareup.catalog.CatalogAttributeDefinition.PRICE;
import static com.squareup.catalog.CatalogAttributeDefinition.PRICE_DESCRIPTION;
import static com.squareup.catalog.CatalogAttributeDefinition.PRICING_TYPE;
import static com.squareup.catalog.CatalogAttributeDefinition.SKU;
import static com.squareup.catalog.CatalogAttributeDefinition.TRANSITION_TIME;
import static com.squareup.util.Strings.isBlank;

public class ItemVariationConverter implements CatalogObjectConverter<ItemVariation> {

  @Override public CatalogObject createCatalogObject(
      ItemVariation variation, String temporaryToken, List<String> enabledUnitTokens,
      String parentTemporaryId
  ) {
    // The token must be non-null and start with '#'. For example "#var1" passes, while "var1" or
    // null throws before any object is built.
    if (temporaryToken == null || !temporaryToken.startsWith("#")) {
      throw new IllegalArgumentException("The temporaryToken has to be non-null and start"
          + " with '#'.");
    }

    final CatalogObject item =
        new CatalogObject.Builder().type(CatalogObjectType.ITEM_VARIATION).token(temporaryToken).build();
    CatalogObjectBuilder builder = new CatalogObjectBuilder(item);

    // The parent link is written unconditionally, so a null parentTemporaryId is stored as a null
    // global value.
    builder.setGlobalValue(CatalogAttributeDefinition.REFERENCED_ITEM_ID, parentTemporaryId);

    setGlobalAttributes(variation, builder);
    // Passing GLOBAL (null) makes setPrice write pricing type, price and currency as global
    // values, not per-unit overrides.
    setPrice(variation, builder, GLOBAL);
    setItemOptions(variation, builder);

    // COGS is disabled globally and then explicitly enabled for the given unit tokens.
    builder.setGlobalValue(CatalogAttributeDefinition.COGS_ENABLED, false);
    // enabledUnitTokens must be non-null. An empty list leaves COGS false everywhere, and each
    // listed token gets an override of true on top of the global false.
    for (String unitToken : enabledUnitTokens) {
      builder.setUnitOverride(CatalogAttributeDefinition.COGS_ENABLED, unitToken, true);
    }

    return builder.build();
  }

  @Override public CatalogObject updateCatalogObject(
      ItemVariation variation, CatalogObjectBuilder builder, String unitToken
  ) {

    setGlobalAttributes(variation, builder);
    // Only price follows unitToken. Name, SKU, options and the other attributes are always written
    // globally, so an update for one unit changes them for all units.
    setPrice(variation, builder, unitToken);
    setItemOptions(variation, builder);

    return builder.build();
  }

  private void setGlobalAttributes(ItemVariation variation, CatalogObjectBuilder builder) {
    // Blank strings, as judged by isBlank, are written as null rather than as empty text, and
    // other fields pass through unchanged. The no-show fee amount and currency both come from
    // no_show_fee_money, so both become null when it is null.
    builder
        .setGlobalValue(NAME, isBlank(variation.name) ? null : variation.name)
        .setGlobalValue(SKU, isBlank(variation.sku) ? null : variation.sku)
        .setGlobalValue(GTIN, isBlank(variation.gtin) ? null : variation.gtin)
        .setGlobalValue(ORDINAL, variation.ordinal)
        .setGlobalValue(MEASUREMENT_UNIT_TOKEN, isBlank(variation.measurement_unit_token) ? null : variation.measurement_unit_token)
        .setGlobalValue(DURATION, variation.service_duration)
        .setGlobalValue(OBS_AVAILABILITY, variation.available_on_online_booking_site)
        .setGlobalValue(PRICE_DESCRIPTION, isBlank(variation.price_description) ? null : variation.price_description)
        .setGlobalValue(TRANSITION_TIME, variation.transition_time)
        .setGlobalValue(NO_SHOW_FEE, variation.no_show_fee_money == null ? null : variation.no_show_fee_money.amount)
        .setGlobalValue(NO_SHOW_FEE_CURRENCY, (variation.no_show_fee_money != null ? variation.no_show_fee_money.currency_code.toString() : null));
  }

  private void setPrice(ItemVariation variation, CatalogObjectBuilder builder, String unitToken) {
    // When price is null, both the amount and the currency code are null, so all three price
    // attributes are still written.
    Long priceAmount = variation.price == null ? null : variation.price.amount;
    String currencyCode = variation.price == null ? null : variation.price.currency_code.toString();

    // This compares references against null. It is true exactly when unitToken is null, whether
    // the caller passed GLOBAL or a null token.
    if (unitToken == GLOBAL) {
      builder.setGlobalValue(PRICING_TYPE, variation.pricing_type)
          .setGlobalValue(PRICE, priceAmount)
          .setGlobalValue(CURRENCY, currencyCode);
    } else {
      builder.setUnitOverride(PRICING_TYPE, unitToken, variation.pricing_type)
          .setUnitOverride(PRICE, unitToken, priceAmount)
          .setUnitOverride(CURRENCY, unitToken, currencyCode);
    }
  }

  private void setItemOptions(ItemVariation variation, CatalogObjectBuilder builder) {
    // We need to clear first, so that if we remove item options, the attributes are cleared.
    for (OptionAttributes attributes : getOptionAttributeDefs()) {
      builder.setGlobalValue(attributes.optionDefinition, null);
      builder.setGlobalValue(attributes.optionValueDefinition, null);
    }
    if (variation.item_option_values == null) {
      return;
    }

    // Option values fill slots by position: the first goes to ITEM_OPTION_0 and
    // ITEM_OPTION_VALUE_0, the second to slot 1, and so on. With three values, slots 3 to 5 keep
    // the nulls written above.
    Iterator<OptionAttributes> iterator = getOptionAttributeDefs().iterator();
    for (ItemOptionValueForItemVariation optionValue : variation.item_option_values) {
      // At most six option values fit. A seventh throws IllegalArgumentException after slots 0 to
      // 5 have already been written to the builder.
      if (!iterator.hasNext()) {
        throw new IllegalArgumentException("Variation has more option values than it should be allowed to have");
      }
      OptionAttributes attributes = iterator.next();

      builder.setGlobalValue(attributes.optionDefinition, optionValue.item_option_id);
      builder.setGlobalValue(attributes.optionValueDefinition, optionValue.item_option_value_id);
    }
  }

  /**
   * A fresh list is built on each call, ordered from slot 0 to slot 5. The order matters because
   * setItemOptions assigns slots by position.
   */
  private List<OptionAttributes> getOptionAttributeDefs() {
    List<OptionAttributes> optionAttributes = new ArrayList<>();

    optionAttributes.add(OptionAttributes.of(ITEM_OPTION_0, ITEM_OPTION_VALUE_0));
    optionAttributes.add(OptionAttributes.of(ITEM_OPTION_1, ITEM_OPTION_VALUE_1));
    optionAttributes.add(OptionAttributes.of(ITEM_OPTION_2, ITEM_OPTION_VALUE_2));
    optionAttributes.add(OptionAttributes.of(ITEM_OPTION_3, ITEM_OPTION_VALUE_3));
    optionAttributes.add(OptionAttributes.of(ITEM_OPTION_4, ITEM_OPTION_VALUE_4));
    optionAttributes.add(OptionAttributes.of(ITEM_OPTION_5, ITEM_OPTION_VALUE_5));

    return optionAttributes;
  }

  /**
   * Pairs the attribute for an option id with the attribute for its chosen value id in the same
   * slot.
   */
  private static class OptionAttributes {
    public final CatalogAttributeDefinition<String> optionDefinition;
    public final CatalogAttributeDefinition<String> optionValueDefinition;

    private OptionAttributes(
        CatalogAttributeDefinition<String> optionDefinition,
        CatalogAttributeDefinition<String> optionValueDefinition
    ) {
      this.optionDefinition = optionDefinition;
      this.optionValueDefinition = optionValueDefinition;
    }

    public static OptionAttributes of(
        CatalogAttributeDefinition<String> optionDefinition,
        CatalogAttributeDefinition<String> optionValueDefinition
    ) {
      return new OptionAttributes(optionDefinition, optionValueDefinition);
    }
  }

  /**
   * A null marker that setPrice compares against by reference to mean a global write.
   */
  private static final String GLOBAL = null;
}
