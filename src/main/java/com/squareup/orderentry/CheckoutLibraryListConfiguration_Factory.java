/*
 * Builds CheckoutLibraryListConfiguration instances from a suggestions-manager provider, asking
 * the provider on each get; newInstance builds one from a manager the caller already has.
 */
package com.squareup.orderentry;

import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutLibraryListConfiguration_Factory implements Factory<CheckoutLibraryListConfiguration> {
  private final Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider;

  public CheckoutLibraryListConfiguration_Factory(Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider) {  
    this.itemSuggestionsManagerProvider = itemSuggestionsManagerProvider;
  }

  @Override
  public CheckoutLibraryListConfiguration get() {  
    return newInstance(itemSuggestionsManagerProvider.get());  
  }

  public static CheckoutLibraryListConfiguration_Factory create(Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider) {  
      // Only wraps the provider; nothing is built until get is called.
      return new CheckoutLibraryListConfiguration_Factory(itemSuggestionsManagerProvider);
  }

  public static CheckoutLibraryListConfiguration newInstance(ItemSuggestionsManager itemSuggestionsManager) {  
    return new CheckoutLibraryListConfiguration(itemSuggestionsManager);
  }
}
