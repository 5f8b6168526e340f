package com.squareup.payment;

import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.PricingType;
import com.squareup.checkout.OrderVariationNamer;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.wire.Wire;

/**
 * Provides a customized naming for backing {@link ItemVariation}s used by Register.
 */
public class OrderVariationNames implements OrderVariationNamer {
  /**
   * Shared instance; the class holds no state.
   */
  public static final OrderVariationNames INSTANCE = new OrderVariationNames();

  private OrderVariationNames() {
  }

  @Override public String fromItemVariation(Res res, ItemVariation itemVariation) {
    // A missing ordinal counts as 0, which selects the regular default name.
    return displayName(
        res,
        itemVariation.name,
        itemVariation.pricing_type == PricingType.VARIABLE_PRICING,
        Wire.get(itemVariation.ordinal, 0));
  }

  /**
   * Display name of a catalog variation, using the same defaults as
   * {@link #fromItemVariation(Res, ItemVariation)}.
   */
  public static String displayNameFromCatalogVariation(Res res, CatalogItemVariation variation) {
    return displayName(res, variation.getName(), variation.isVariablePricing(),
        variation.getOrdinal());
  }

  public static String getVariableDisplayName(Res res, String name) {
    // Blank names, not just empty ones, fall back to the default itemization name.
    return Strings.isBlank(name)
        ? res.getString(com.squareup.common.strings.R.string.default_itemization_name) : name;
  }

  @Override public String fromItemVariationDetails(Res res,
      Itemization.Configuration.SelectedOptions.ItemVariationDetails variationDetails) {
    Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails details =
        variationDetails.write_only_backing_details;
    Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails
        read_only_display_details = variationDetails.read_only_display_details;
    // Backing details take precedence over display details. The result is null when neither is
    // present.
    if (details != null) {
      ItemVariation itemVariation = details.item_variation;
      return displayName(
          res,
          itemVariation.name,
          itemVariation.pricing_type == PricingType.VARIABLE_PRICING,
          Wire.get(itemVariation.ordinal, 0));
    }
    if (read_only_display_details != null) {
      return read_only_display_details.name;
    }
    return null;
  }

  private static String displayName(Res res, String name, boolean variablePriced, int ordinal) {
    // Variable-priced variations ignore the ordinal, so every unnamed one gets the same default
    // name.
    return variablePriced ? getVariableDisplayName(res, name)
        : getFixedDisplayName(res, name, ordinal);
  }

  /**
   * Get the "default" name for a fixed priced {@link ItemVariation}.
   *
   * @param res The resources used during translation.
   * @param name The name of the variation.
   * @param ordinal The ordinal of the variation, used to pick the default name.
   *
   * @return The name to use, defaulting to {@code name} (if not blank).
   */
  private static String getFixedDisplayName(Res res, String name, int ordinal) {
    if (Strings.isBlank(name)) {
      if (ordinal == 0) {
        name = res.getString(
            com.squareup.checkout.R.string.item_variation_default_name_regular);
      } else {
        // The ordinal is zero-based but shown one-based, so ordinal 2 fills the placeholder with
        // 3.
        name = res.phrase(com.squareup.checkout.R.string.item_variation_default_name)
            .put("ordinal", ordinal + 1)
            .format()
            .toString();
      }
    }
    return name;
  }
}
