/*
 * After payment, counts how cart items use advanced modifier features and logs one analytics event
 * for each feature in use. interestingItems filters the cart first. logModifiers then runs four
 * counters: two work over the items alone, and two first read the local catalog through
 * cogs.execute, building a per-item map in the catalog lambda and counting it in the result
 * callback. Every count is weighted by item quantity, and no event is logged when its count is
 * zero. The skip-screen and hide-modifier counts run only when their account settings are on.
 */
package com.squareup.log.advancedmodifiers;

import com.squareup.analytics.Analytics;
import com.squareup.checkout.CartItem;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.util.BigDecimals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Logs the state of the cart after payment is completed, with respect to advanced modifiers.
 *
 * <p>Note: items in the cart are allowed to have IDs that no longer exist in the catalog.
 */
public class AdvancedModifierLogger {
  private final AccountStatusSettings settings;
  private final Cogs cogs;
  private final Analytics analytics;

  @Inject AdvancedModifierLogger(AccountStatusSettings settings, Cogs cogs,
      Analytics analytics) {
    this.settings = settings;
    this.cogs = cogs;
    this.analytics = analytics;
  }

  /**
   * Keeps the items whose isInteresting() is true, in cart order; an empty cart gives an empty
   * list.
   */
  public static List<CartItem> interestingItems(List<CartItem> cartItems) {
    List<CartItem> result = new ArrayList<>();
    for (CartItem item : cartItems) {
      if (item.isInteresting()) {
        result.add(item);
      }
    }
    return result;
  }

  /**
   * True when any modifier list on the item requires at least one selection; an empty map gives
   * false.
   */
  static boolean hasMinModifierRequirement(
      Map<String, ItemModifierOverride> itemModifierListMembershipMap) {
    for (ItemModifierOverride itemModifierOverride : itemModifierListMembershipMap.values()) {
      if (itemModifierOverride.minSelectedModifiers > 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * True when any modifier list caps selections at a positive number. A maximum of zero counts as
   * no limit, and an empty map gives false.
   */
  static boolean hasMaxModifierLimit(
      Map<String, ItemModifierOverride> itemModifierListMembershipMap) {
    for (ItemModifierOverride itemModifierOverride : itemModifierListMembershipMap.values()) {
      if (itemModifierOverride.maxSelectedModifiers > 0) {
        return true;
      }
    }

    return false;
  }

  public void logModifiers(List<CartItem> interestingItems) {
    logPreSelectedModifiers(interestingItems);
    logMinMaxModifiers(interestingItems);
    logSkipModifierDetailScreen(interestingItems);
    logHideModifiersFromCustomer(interestingItems);
  }

  void logPreSelectedModifiers(List<CartItem> interestingItems) {
    int numItems = 0;
    int numOptions = 0;
    for (CartItem item : interestingItems) {
      // Counts are weighted by the item quantity.
      int quantity = BigDecimals.asIntOr1(item.quantity);
      // For example, quantity 3 with 2 pre-selected modifiers adds 3 to numItems and 6 to
      // numOptions; an item with no pre-selected modifiers adds nothing to either.
      int optionsForItem = item.preSelectedModifierCountForSelectedModifiers() * quantity;
      if (optionsForItem > 0) {
        numItems += quantity;
        numOptions += optionsForItem;
      }
    }

    if (numItems > 0) {
      analytics.logEvent(new PreSelectedModifierUsedEvent(numItems, numOptions));
    }
  }

  void logMinMaxModifiers(final List<CartItem> interestingItems) {
    // The first lambda collects catalog overrides per item; the second receives that map and turns
    // it into counts.
    cogs.execute(catalog -> allOverrides(catalog, interestingItems),
        result -> doLogMinMaxModifiers(result.get()));
  }

  void logSkipModifierDetailScreen(final List<CartItem> interestingItems) {
    if (!settings.isSkipModifierDetailScreenEnabled()) return;

    cogs.execute(catalog -> skipMap(catalog, interestingItems),
        result -> doLogSkipModifierDetailScreen(result.get()));
  }

  void logHideModifiersFromCustomer(List<CartItem> interestingItems) {
    if (!settings.isHideModifiersOnReceiptsEnabled()) return;

    int sum = 0;
    for (CartItem item : interestingItems) {
      // Unlike the min/max and skip counts, this one needs no catalog lookup; it sums the
      // quantities of items that report a hidden modifier.
      if (item.hasHiddenModifier()) {
        sum += BigDecimals.asIntOr1(item.quantity);
      }
    }
    if (sum > 0) {
      analytics.logEvent(new HideModifierFromCustomerEvent(sum));
    }
  }

  /**
   * Maps each item with a catalog item ID to the overrides of its modifier lists that are both
   * enabled and advanced-modifier enabled, keyed by modifier list ID. Items without an ID are left
   * out. Items whose memberships all fail the check still get an empty map, which counts toward
   * neither sum.
   */
  Map<CartItem, Map<String, ItemModifierOverride>> allOverrides(
      Catalog.Local catalog, List<CartItem> interestingItems) {
    Map<CartItem, Map<String, ItemModifierOverride>> result = new LinkedHashMap<>();
    for (CartItem interesting : interestingItems) {
      if (interesting.itemId != null) {
        Map<String, ItemModifierOverride> overrides = new LinkedHashMap<>();
        for (CatalogItemItemModifierListMembership membership : catalog.findItemModifierMemberships(
            interesting.itemId)) {
          if (membership.isEnabled() && membership.isAdvancedModifierEnabled()) {
            overrides.put(membership.getModifierListId(), membership.getItemModifierOverride());
          }
        }
        result.put(interesting, overrides);
      }
    }
    return result;
  }

  /**
   * Adds each item's quantity to the min sum, the max sum, or both. For example, an item of
   * quantity 2 with a minimum and an item of quantity 1 with only a maximum log 2 and 1.
   */
  void doLogMinMaxModifiers(Map<CartItem, Map<String, ItemModifierOverride>> overrides) {
    if (overrides != null) {
      int minOverridesSum = 0;
      int maxOverridesSum = 0;
      for (Map.Entry<CartItem, Map<String, ItemModifierOverride>> entry : overrides.entrySet()) {
        Map<String, ItemModifierOverride> map = entry.getValue();
        int qty = BigDecimals.asIntOr1(entry.getKey().quantity);
        if (hasMinModifierRequirement(map)) {
          minOverridesSum += qty;
        }
        if (hasMaxModifierLimit(map)) {
          maxOverridesSum += qty;
        }
      }

      if (minOverridesSum > 0 || maxOverridesSum > 0) {
        analytics.logEvent(new MinMaxModifierUsedEvent(minOverridesSum, maxOverridesSum));
      }
    }
  }

  /**
   * An item missing from the catalog maps to false, because cart items may hold IDs the catalog no
   * longer has; items without an ID are left out.
   */
  Map<CartItem, Boolean> skipMap(Catalog.Local catalog, List<CartItem> interestingItems) {
    Map<CartItem, Boolean> result = new LinkedHashMap<>();
    for (CartItem interesting : interestingItems) {
      if (interesting.itemId != null) {
        CatalogItem item = catalog.findByIdOrNull(CatalogItem.class, interesting.itemId);
        result.put(interesting, item != null && item.skipsModifierScreen());
      }
    }
    return result;
  }

  void doLogSkipModifierDetailScreen(Map<CartItem, Boolean> skipMap) {
    if (skipMap != null) {
      int skipSum = 0;
      for (Map.Entry<CartItem, Boolean> entry : skipMap.entrySet()) {
        // skipMap stores a boolean result for every key it adds, so the unboxing below sees no
        // null.
        Boolean skips = entry.getValue();
        int qty = BigDecimals.asIntOr1(entry.getKey().quantity);
        if (skips) {
          skipSum += qty;
        }
      }
      if (skipSum > 0) {
        analytics.logEvent(new SkipItemModalEvent(skipSum));
      }
    }
  }
}
