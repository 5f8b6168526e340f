/*
 * Holds an immutable view of a tax rule's item coverage: an all-items flag, the listed item ids
 * and a custom-amounts flag.
 */
package com.squareup.shared.catalogFacade.models;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The items a tax rule covers: all items, or the listed ones, and whether custom amounts count.
 */
public class ItemSetConfigurationWrapper {
  private final boolean allItems;
  private final Set<String> itemIds;
  private final boolean appliesToCustomAmounts;

  public ItemSetConfigurationWrapper(boolean allItems, Set<String> itemIds,
      boolean appliesToCustomAmounts) {
    this.allItems = allItems;
    // Null becomes an empty set. Otherwise the ids are copied in order into an unmodifiable set,
    // so later changes to the caller's set don't show here.
    this.itemIds = itemIds == null
        ? Collections.<String>emptySet()
        : Collections.unmodifiableSet(new LinkedHashSet<>(itemIds));
    this.appliesToCustomAmounts = appliesToCustomAmounts;
  }

  public boolean isAllItems() {
    return allItems;
  }

  public Set<String> getItemIds() {
    return itemIds;
  }

  public boolean getAppliesToCustomAmounts() {
    return appliesToCustomAmounts;
  }
}
