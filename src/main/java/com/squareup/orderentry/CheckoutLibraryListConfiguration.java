/*
 * Fixes the checkout library list's top-level placeholders and behavior flags, and forwards
 * top-level item suggestions to a suggestions manager.
 */
package com.squareup.orderentry;

import com.squareup.librarylist.LegacyLibraryListConfiguration;
import com.squareup.librarylist.itemsuggestions.ItemSuggestion;
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * {@link LegacyLibraryListConfiguration} configuration for the Checkout library list.
 */
public class CheckoutLibraryListConfiguration implements LegacyLibraryListConfiguration {
  private final ItemSuggestionsManager itemSuggestionsManager;

  @Inject public CheckoutLibraryListConfiguration(ItemSuggestionsManager itemSuggestionsManager) {
    this.itemSuggestionsManager = itemSuggestionsManager;
  }

  @Override public List<Placeholder> getTopLevelPlaceholders() {
    // A new fixed-size list of four placeholders on each call; adding to or removing from it
    // throws UnsupportedOperationException.
    return Arrays.asList(Placeholder.ALL_ITEMS, Placeholder.ALL_DISCOUNTS,
        Placeholder.ALL_GIFT_CARDS, Placeholder.REWARDS_FLOW);
  }

  @Override public List<ItemSuggestion> getTopLevelItemSuggestions() {
    // Returns whatever list the suggestions manager gives, without copying or filtering.
    return itemSuggestionsManager.getTopLevelItemSuggestions();
  }

  @Override public boolean getCanAlwaysShowCategoryPlaceholders() {
    // Fixed answers: category placeholders are not always shown, while long clicks on items and
    // the edit-items button are both allowed.
    return false;
  }

  @Override public boolean getCanLongClickOnItem() {
    return true;
  }

  @Override public boolean getCanShowEditItemsButton() {
    return true;
  }
}
