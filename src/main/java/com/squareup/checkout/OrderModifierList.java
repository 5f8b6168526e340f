/*
 * Converts catalog modifier lists, each with its options, plus per-list overrides keyed by list id
 * into OrderModifierList values held in a map keyed by client ordinal. Lists and their options are
 * each sorted by ordinal, then name, then id. A list's position in that order becomes its client
 * ordinal, and each option's position becomes its key in the list's modifier map. An override can
 * replace the min and max selection counts and the hidden-from-customer flag, and can attach
 * per-option overrides. The min and max getters treat the default constants as no limit and clamp
 * real limits to the number of options.
 */
package com.squareup.checkout;

import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry;
import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOptionOverride;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.util.ComparisonChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import static com.squareup.api.items.ItemItemModifierListMembership.DEFAULT_MAX_SELECTED_MODIFIERS;
import static com.squareup.api.items.ItemItemModifierListMembership.DEFAULT_MIN_SELECTED_MODIFIERS;
import static com.squareup.util.SquareCollections.emptySortedMap;
import static java.util.Collections.sort;

public class OrderModifierList implements Comparable<OrderModifierList> {

  /**
   * Name and then id break ties on ordinal, so lists with distinct ids always get the same order
   * whatever the map's iteration order.
   */
  static final Comparator<CatalogItemModifierList> SORT_MODIFIERS_BY_ORDINAL_NAME_AND_ID =
      (list1, list2) -> ComparisonChain.start()
          .compare(list1.getOrdinal(), list2.getOrdinal())
          .compare(list1.getName(), list2.getName())
          .compare(list1.getId(), list2.getId())
          .result();

  private final static Comparator<CatalogItemModifierOption> SORT_OPTIONS_BY_ORDINAL_NAME_AND_ID =
      (o1, o2) -> ComparisonChain.start()
          .compare(o1.getOrdinal(), o2.getOrdinal())
          .compare(o1.getName(), o2.getName())
          .compare(o1.getId(), o2.getId())
          .result();

  public final String id;
  public final String name;
  /**
   * Position of this list in the sorted order produced by modifierListsFrom, starting at 0.
   */
  public final int clientOrdinal;
  public final ItemModifierList itemModifierList;
  private final boolean multipleSelection;
  /**
   * Keys run from 0 to n-1 in the sorted option order.
   */
  public final SortedMap<Integer, OrderModifier> modifiers;
  /**
   * Set only when an override changes min or max or carries option overrides. An override that
   * changes only the hidden flag leaves it false.
   */
  private final boolean hasModifierSelectionOverrides;
  private final int minSelectedModifiers;
  private final int maxSelectedModifiers;
  public final boolean isConversational;

  /**
   * @param modifierOptionOverrides Map keyed by modifier list id.
   */
  static public SortedMap<Integer, OrderModifierList> modifierListsFrom(
      Map<CatalogItemModifierList, List<CatalogItemModifierOption>> catalogItemModifierListCatalogMap,
      Map<String, ItemModifierOverride> modifierOptionOverrides) {
    // Null or empty input returns an empty sorted map before the overrides map is read. Any
    // non-empty input needs a non-null overrides map, because get is called on it for each list.
    if (catalogItemModifierListCatalogMap == null
        || catalogItemModifierListCatalogMap.size() == 0) {
      return emptySortedMap();
    }

    // Shared by the map key and the constructor argument, and incremented once per list, so lists
    // are numbered 0, 1, 2 in sorted order.
    int clientOrdinal = 0;

    // Sort the modifier lists and their options, then build OrderModifierLists and OrderModifiers.

    List<CatalogItemModifierList> catalogModifierLists =
        new ArrayList<>(catalogItemModifierListCatalogMap.keySet());
    sort(catalogModifierLists, SORT_MODIFIERS_BY_ORDINAL_NAME_AND_ID);

    SortedMap<Integer, OrderModifierList> orderModifierLists = new TreeMap<>();

    for (CatalogItemModifierList catalogModifierList : catalogModifierLists) {
      List<CatalogItemModifierOption> orderedCatalogModifierOptions =
          catalogItemModifierListCatalogMap.get(catalogModifierList);

      Map<String, ItemModifierOptionOverride> modifierOptionOverridesMap =
          new LinkedHashMap<>();

      int minSelectedModifiers = DEFAULT_MIN_SELECTED_MODIFIERS;
      int maxSelectedModifiers = DEFAULT_MAX_SELECTED_MODIFIERS;
      boolean itemModifierListHiddenFromCustomer =
          ItemItemModifierListMembership.DEFAULT_HIDDEN_FROM_CUSTOMER;
      boolean hasModifierSelectionOverrides = false;
      // Overrides are looked up by the catalog list's id; with no match the defaults above stay in
      // force.
      ItemModifierOverride itemModifierOverride =
          modifierOptionOverrides.get(catalogModifierList.getId());
      if (itemModifierOverride != null) {
        minSelectedModifiers = itemModifierOverride.minSelectedModifiers;
        maxSelectedModifiers = itemModifierOverride.maxSelectedModifiers;
        itemModifierListHiddenFromCustomer = itemModifierOverride.hiddenFromCustomer;

        for (ItemItemModifierOptionOverrideMapFieldEntry entry : itemModifierOverride.optionOverride){
          // Option overrides are keyed by the option id, matched against modifierOption.getId()
          // below.
          modifierOptionOverridesMap.put(entry.key.id, entry.value);
        }

        // For example, an override with the default min, a max of 3 and no option overrides yields
        // true because the max differs.
        hasModifierSelectionOverrides = minSelectedModifiers != DEFAULT_MIN_SELECTED_MODIFIERS
            || maxSelectedModifiers != DEFAULT_MAX_SELECTED_MODIFIERS
            || !itemModifierOverride.optionOverride.isEmpty();
      }

      // Sorts the list held in the caller's map in place, so the caller sees the new order.
      sort(orderedCatalogModifierOptions, SORT_OPTIONS_BY_ORDINAL_NAME_AND_ID);
      SortedMap<Integer, OrderModifier> orderModifierSortedMap = new TreeMap<>();

      for (int i = 0; i < orderedCatalogModifierOptions.size(); i++) {
        CatalogItemModifierOption modifierOption = orderedCatalogModifierOptions.get(i);

        ItemModifierOptionOverride modifierOptionOverride =
            modifierOptionOverridesMap.get(modifierOption.getId());

        // The override is null for options that have none.
        OrderModifier orderModifier = OrderModifier
            .fromOverride(modifierOption, modifierOptionOverride, hasModifierSelectionOverrides,
                itemModifierListHiddenFromCustomer);

        orderModifierSortedMap.put(i, orderModifier);
      }

      OrderModifierList orderModifierList = new OrderModifierList(
          catalogModifierList.getId(),
          catalogModifierList.getName(),
          clientOrdinal,
          catalogModifierList.object(),
          catalogModifierList.isMultipleSelection(),
          orderModifierSortedMap,
          hasModifierSelectionOverrides,
          minSelectedModifiers,
          maxSelectedModifiers);

      orderModifierLists.put(clientOrdinal, orderModifierList);
      clientOrdinal++;
    }
    return orderModifierLists;
  }

  public OrderModifierList(String id, String name, int clientOrdinal,
      ItemModifierList itemModifierList, boolean multipleSelection,
      SortedMap<Integer, OrderModifier> modifiers,
      boolean hasModifierSelectionOverrides, int minSelectedModifiers, int maxSelectedModifiers) {
    this.id = id;
    this.name = name;
    this.clientOrdinal = clientOrdinal;
    this.itemModifierList = itemModifierList;
    this.multipleSelection = multipleSelection;
    this.modifiers = modifiers;
    this.hasModifierSelectionOverrides = hasModifierSelectionOverrides;
    this.minSelectedModifiers = minSelectedModifiers;
    this.maxSelectedModifiers = maxSelectedModifiers;
    // A missing list or an unset is_conversational flag defaults to false.
    if (itemModifierList != null && itemModifierList.is_conversational != null) {
      this.isConversational = itemModifierList.is_conversational;
    } else {
      this.isConversational = false;
    }
  }

  @Override public int compareTo(OrderModifierList another) {
    // Orders lists by ascending client ordinal, matching their keys in the map from
    // modifierListsFrom.
    return clientOrdinal - another.clientOrdinal;
  }

  public int size() {
    return modifiers.size();
  }

  public int getMinSelectedModifiers() {
    int modifierSize = modifiers.size();

    // The default min means no minimum, so 0. Otherwise the result is capped at the option count:
    // a min of 5 with 3 options gives 3.
    if (minSelectedModifiers == DEFAULT_MIN_SELECTED_MODIFIERS) {
      return 0;
    } else {
      return Math.min(modifierSize, minSelectedModifiers);
    }
  }

  public int getMaxSelectedModifiers() {
    int modifierSize = modifiers.size();

    // The default max means every option may be chosen. Otherwise it is capped: a max of 2 with 4
    // options gives 2.
    if (maxSelectedModifiers == DEFAULT_MAX_SELECTED_MODIFIERS) {
      return modifierSize;
    } else {
      return Math.min(modifierSize, maxSelectedModifiers);
    }
  }

  public boolean useMinMaxSelection() {
    // Reflects only the flag computed in modifierListsFrom, not the min or max values passed to
    // the constructor.
    return hasModifierSelectionOverrides;
  }

  public boolean hasMinRequiredSelection() {
    return minSelectedModifiers != DEFAULT_MIN_SELECTED_MODIFIERS;
  }

  public boolean hasMaxRequiredSelection() {
    return maxSelectedModifiers != DEFAULT_MAX_SELECTED_MODIFIERS;
  }

  public boolean isMultipleSelection() {
    return multipleSelection;
  }

  public List<OrderModifier> modifiers() {
    // Returns a snapshot in key order that cannot be modified. Later changes to the map do not
    // show in it.
    return Collections.unmodifiableList(new ArrayList<>(modifiers.values()));
  }
}
