/*
 * Adapts one itemization of a bill's cart to the ItemizationFacade that the cart engines read.
 * Each question is answered by walking the proto's optional configuration, amounts, backing
 * details and feature details, returning null, an empty set or a default where a level is missing.
 * The backing type is worked out once in the constructor and decides whether a catalog variation
 * wrapper is built; getItemVariation then returns that wrapper unchanged. Added dates are parsed
 * with the format the cart wrapper passes in.
 */
package com.squareup.shared.cart.client;

import com.squareup.api.items.Item;
import com.squareup.protos.client.bills.DiningOptionLineItem;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemVariationFacade;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.ItemizationFacade;
import com.squareup.shared.cart.models.MonetaryAmount;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An itemization of a bill's cart as the engines read it. A line backed by a catalog variation
 * is validated (see {@link ItemVariationWrapper}) when wrapped.
 */
public class ItemizationWrapper implements ItemizationFacade {
  private final Itemization itemization;
  private final SimpleDateFormat dateFormat;
  private final ItemVariationWrapper itemVariation;

  public ItemizationWrapper(Itemization itemization, SimpleDateFormat dateFormat) {
    this.itemization = itemization;
    this.dateFormat = dateFormat;
    // This must run after the itemization field is set, because getBackingType reads it. Only
    // lines backed by a catalog variation get a variation wrapper, so getItemVariation returns
    // null for custom items, custom amounts and unknown lines.
    this.itemVariation = getBackingType() == ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION
        ? new ItemVariationWrapper(itemization) : null;
  }

  @Override public ItemizationDetails.BackingType getBackingType() {
    Itemization.Configuration configuration = itemization.configuration;
    if (configuration == null || configuration.backing_type == null) {
      return ItemizationDetails.BackingType.UNKNOWN;
    }
    switch (configuration.backing_type) {
      // Both proto kinds of catalog variation map to the same engine type, so a line marked
      // ITEM_VARIATION also gets a variation wrapper.
      case ITEM_VARIATION:
      case ITEMS_SERVICE_ITEM_VARIATION:
        return ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION;
      case CUSTOM_ITEM_VARIATION:
        return ItemizationDetails.BackingType.CUSTOM_ITEM_VARIATION;
      case CUSTOM_AMOUNT:
        return ItemizationDetails.BackingType.CUSTOM_AMOUNT;
      default:
        return ItemizationDetails.BackingType.UNKNOWN;
    }
  }

  @Override public ItemizationDetails.ItemType getItemType() {
    Itemization.BackingDetails backing = itemization.write_only_backing_details;
    // Only a gift card in the write-only backing item is reported as a gift card. A missing
    // backing item or item reads as an ordinary item.
    if (backing != null && backing.item != null && backing.item.type == Item.Type.GIFT_CARD) {
      return ItemizationDetails.ItemType.GIFT_CARD;
    }
    return ItemizationDetails.ItemType.ITEM;
  }

  /** A line without a quantity holds one unit. */
  @Override public BigDecimal getQuantity() {
    return itemization.quantity == null ? BigDecimal.ONE : new BigDecimal(itemization.quantity);
  }

  @Override public MonetaryAmount getUnitPriceMoney() {
    // The configuration's variation price wins over the one in the amounts, which are read only
    // when the configuration has no price. With neither a price nor amounts, the result is null.
    if (itemization.configuration != null
        && itemization.configuration.item_variation_price_money != null) {
      return MonetaryAmountConverter.convert(itemization.configuration.item_variation_price_money);
    }
    return itemization.amounts == null
        ? null : MonetaryAmountConverter.convert(itemization.amounts.item_variation_price_money);
  }

  @Override public MonetaryAmount getTaxableAmountMoney() {
    return itemization.amounts == null
        ? null : MonetaryAmountConverter.convert(itemization.amounts.taxable_amount);
  }

  @Override public ClientServerIds getClientServerIds() {
    return ClientServerIdsConverter.convert(itemization.itemization_id_pair);
  }

  /** When the line was added, or null where the cart doesn't say or the date doesn't parse. */
  @Override public Date getAddedAt() {
    // Either a missing timestamp or a missing date string gives null without calling the parser.
    if (itemization.created_at == null || itemization.created_at.date_string == null) return null;
    try {
      return dateFormat.parse(itemization.created_at.date_string);
    } catch (ParseException e) {
      // A string the format can't read is treated like a missing date rather than failing the
      // whole cart.
      return null;
    }
  }

  /** The catalog discounts on the line that a pricing rule applied. */
  @Override public Set<String> getExistingAutomaticDiscountIds() {
    Set<String> ids = new LinkedHashSet<>();
    Itemization.Configuration.SelectedOptions options = selectedOptions();
    if (options == null) return ids;
    for (DiscountLineItem discount : options.discount) {
      // Only discounts applied by a pricing rule and backed by a catalog discount count. Manually
      // added discounts and those without backing details are skipped, and a repeated id appears
      // once, in first-seen order.
      if (discount.application_method == DiscountLineItem.ApplicationMethod.PRICING_RULE
          && discount.write_only_backing_details != null
          && discount.write_only_backing_details.discount != null) {
        ids.add(discount.write_only_backing_details.discount.id);
      }
    }
    return ids;
  }

  @Override public Set<String> getBlocklistedDiscountIds() {
    Itemization.FeatureDetails.PricingEngineState state = pricingEngineState();
    return state == null
        ? new LinkedHashSet<String>() : new LinkedHashSet<>(state.blacklisted_discount_ids);
  }

  @Override public String getDiningOptionId() {
    Itemization.Configuration.SelectedOptions options = selectedOptions();
    DiningOptionLineItem diningOption = options == null ? null : options.dining_option;
    // A missing link anywhere from the selected options down to the backing dining option gives
    // null.
    if (diningOption == null || diningOption.backing_details == null
        || diningOption.backing_details.dining_option == null) {
      return null;
    }
    return diningOption.backing_details.dining_option.id;
  }

  @Override public Set<String> getBlocklistedTaxIds() {
    Itemization.FeatureDetails.PricingEngineState state = pricingEngineState();
    return state == null
        ? new LinkedHashSet<String>() : new LinkedHashSet<>(state.blocklisted_tax_ids);
  }

  /** A line sold by a unit of measure, or in a part of a unit, is fractional. */
  @Override public boolean isFractional() {
    // Trailing zeros are stripped so that a whole number written with decimals is not fractional.
    // For example, 1.50 becomes 1.5 with scale 1 and is fractional, 2.00 becomes 2 with scale 0
    // and is not, and 100 becomes 1E+2 with scale -2 and is not. Any measurement unit makes the
    // line fractional, whatever its quantity.
    return itemization.measurement_unit != null
        || getQuantity().stripTrailingZeros().scale() > 0;
  }

  @Override public ItemVariationFacade getItemVariation() {
    return itemVariation;
  }

  private Itemization.Configuration.SelectedOptions selectedOptions() {
    return itemization.configuration == null ? null : itemization.configuration.selected_options;
  }

  private Itemization.FeatureDetails.PricingEngineState pricingEngineState() {
    // Shared by both blocklist getters; a line without feature details gives null, which they turn
    // into a new empty set.
    return itemization.feature_details == null
        ? null : itemization.feature_details.pricing_engine_state;
  }
}
