/*
 * Builds the list of catalog features to request when syncing. The builder starts from the
 * standard set, and each add method appends fixed groups or single features depending on its
 * flags. The result keeps call order and is read-only. Entries are not deduplicated, so
 * overlapping groups can list a feature more than once.
 */
package com.squareup.cogs;

import com.squareup.api.sync.CatalogFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SupportedFeaturesProvider {

  /**
   * Read-only list from build, in standard-then-call order, possibly with repeated entries.
   */
  public final List<CatalogFeature> featuresToSync;

  private SupportedFeaturesProvider(List<CatalogFeature> featuresToSync) {
    this.featuresToSync = featuresToSync;
  }

  public static class Builder {
    private static List<CatalogFeature> STANDARD_FEATURES = Arrays.asList(
        CatalogFeature.ADVANCED_MODIFIERS,
        CatalogFeature.ADVANCED_TAXES,
        CatalogFeature.APPOINTMENTS_SERVICE,
        CatalogFeature.COMP_DISCOUNTS,
        CatalogFeature.CONDITIONAL_TAXES,
        CatalogFeature.DINING_OPTIONS,
        CatalogFeature.FLEXIBLE_PAGE_LAYOUTS,
        CatalogFeature.GIFT_CARDS,
        CatalogFeature.ITEM_OPTIONS,
        CatalogFeature.LESSER_EQUAL_VALUE,
        CatalogFeature.PREDEFINED_TICKETS,
        CatalogFeature.PRICING_RULES,
        CatalogFeature.PRODUCTSETS_ALL_PRODUCTS,
        CatalogFeature.PRODUCT_SET_CUSTOM_AMOUNTS,
        CatalogFeature.VOID_REASONS,
        CatalogFeature.WHOLE_PURCHASE);

    /**
     * Overlaps STANDARD_FEATURES on FLEXIBLE_PAGE_LAYOUTS, so adding restaurant features lists it
     * twice.
     */
    private static List<CatalogFeature> RESTAURANT_FEATURES = Arrays.asList(
        CatalogFeature.FLEXIBLE_PAGE_LAYOUTS,
        CatalogFeature.MENU_GROUPS,
        CatalogFeature.MENU_GROUP_PAGES,
        CatalogFeature.MENU_GROUP_MEMBERSHIPS,
        CatalogFeature.FUNCTION_PLACEHOLDER_TYPES,
        CatalogFeature.PLACEHOLDER_TYPE_CUSTOM_AMOUNT,
        CatalogFeature.SURCHARGES,
        CatalogFeature.SURCHARGE_TAXABILITY,
        CatalogFeature.MENU_PRODUCT_NAMES
    );

    private static List<CatalogFeature> RETAIL_FEATURES = Collections.singletonList(
        CatalogFeature.FAVORITES_LIST
    );

    // Only synced when visual browse is enabled for retail.
    private static List<CatalogFeature> RETAIL_VISUAL_BROWSE_FEATURES = Arrays.asList(
      CatalogFeature.MENU_GROUPS,
      CatalogFeature.MENU_GROUP_PAGES,
      CatalogFeature.MENU_GROUP_MEMBERSHIPS,
      CatalogFeature.FUNCTION_PLACEHOLDER_TYPES,
      CatalogFeature.PLACEHOLDER_TYPE_CUSTOM_AMOUNT,
      CatalogFeature.PLACEHOLDER_TYPE_CUSTOMERS_CARTS,
      CatalogFeature.MENU_PRODUCT_NAMES
    );

    /**
     * A mutable copy per builder, so the add methods never alter the shared static lists.
     */
    private List<CatalogFeature> featuresToSync = new ArrayList<>(STANDARD_FEATURES);

    /**
     * Appends the nine restaurant features plus FLOOR_PLANS, giving ten additions on each call.
     */
    public Builder addRestaurantFeatures() {
      featuresToSync.addAll(RESTAURANT_FEATURES);
      featuresToSync.add(CatalogFeature.FLOOR_PLANS);
      return this;
    }

    /**
     * FAVORITES_LIST is always appended, and each true flag adds more. Example: (true, false,
     * true) appends FAVORITES_LIST, INCLUDE_NONSTOCKABLE and the seven visual-browse features,
     * giving nine additions.
     */
    public Builder addRetailFeatures(
      boolean supportsSellByVariations,
      boolean supportsNonSellableVariations,
      boolean visualBrowseEnabled
    ) {
      featuresToSync.addAll(RETAIL_FEATURES);
      if (supportsSellByVariations) {
        featuresToSync.add(CatalogFeature.INCLUDE_NONSTOCKABLE);
      }
      if (supportsNonSellableVariations) {
        featuresToSync.add(CatalogFeature.INCLUDE_NONSELLABLE);
      }
      if (visualBrowseEnabled) {
        featuresToSync.addAll(RETAIL_VISUAL_BROWSE_FEATURES);
      }
      return this;
    }


    public Builder addFractionalQuantityFeature(boolean supportsDecimalQuantities) {
      if (supportsDecimalQuantities) {
        featuresToSync.add(CatalogFeature.FRACTIONAL_QUANTITIES);
      }
      return this;
    }

    public Builder addLimitVariationFeature(boolean shouldLimitVariationsPerItem) {
      if (shouldLimitVariationsPerItem) {
        featuresToSync.add(CatalogFeature.ITEM_VARIATION_LIMIT);
      }
      return this;
    }

    public Builder addCheckoutV2Features(boolean checkoutV2IsEnabled) {
      if (checkoutV2IsEnabled) {
        featuresToSync.add(CatalogFeature.MOBILE_PAGE_LAYOUT);
      }
      return this;
    }

    /**
     * Adds three features; combined with addRestaurantFeatures, SURCHARGES and
     * SURCHARGE_TAXABILITY each appear twice.
     */
    public Builder addServiceChargesFeatures(boolean shouldEnableServiceCharges) {
      if (shouldEnableServiceCharges) {
        featuresToSync.add(CatalogFeature.CUSTOM_SERVICE_CHARGE);
        featuresToSync.add(CatalogFeature.SURCHARGES);
        featuresToSync.add(CatalogFeature.SURCHARGE_TAXABILITY);
      }
      return this;
    }

    public SupportedFeaturesProvider build() {
      // After build, the builder still holds its mutable list, so further add calls on the same
      // builder are not isolated from the built result.
      return new SupportedFeaturesProvider(Collections.unmodifiableList(featuresToSync));
    }
  }
}
