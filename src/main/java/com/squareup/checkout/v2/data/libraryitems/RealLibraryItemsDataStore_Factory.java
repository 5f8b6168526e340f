/*
 * Builds RealLibraryItemsDataStore objects for Dagger's dependency graph from nine dependencies.
 * The constructor stores one Provider per dependency. Each get() call resolves them in constructor
 * order and passes the results to newInstance, which calls the store's constructor, so every call
 * yields a new store. Cogs is the exception: it is wrapped with DoubleCheck.lazy instead of being
 * resolved, so the store receives a Lazy<Cogs> and Cogs is not requested until the store first
 * uses it.
 */
package com.squareup.checkout.v2.data.libraryitems;

import com.squareup.badbus.BadBus;
import com.squareup.checkout.v2.data.libraryitems.model.categories.CategoryItemCountCache;
import com.squareup.checkout.v2.data.libraryitems.model.discounts.DiscountRulesCache;
import com.squareup.checkout.v2.data.libraryitems.placeholders.LibraryPlaceholders;
import com.squareup.cogs.Cogs;
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager;
import com.squareup.prices.PricingEngineService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLibraryItemsDataStore_Factory implements Factory<RealLibraryItemsDataStore> {
  /**
   * This is kept as a Provider so that get() can wrap it in a Lazy rather than resolve it straight
   * away.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<DiscountRulesCache.Factory> discountRulesCacheFactoryProvider;

  private final Provider<CategoryItemCountCache.Factory> categoryItemCountCacheFactoryProvider;

  private final Provider<LibraryPlaceholders> placeholdersProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<PricingEngineService> pricingEngineServiceProvider;

  private final Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider;

  private final Provider<Res> resProvider;

  /**
   * Only the providers are stored here, and none of them is queried until get() runs.
   */
  public RealLibraryItemsDataStore_Factory(Provider<Cogs> cogsProvider,
      Provider<BadBus> badBusProvider,
      Provider<DiscountRulesCache.Factory> discountRulesCacheFactoryProvider,
      Provider<CategoryItemCountCache.Factory> categoryItemCountCacheFactoryProvider,
      Provider<LibraryPlaceholders> placeholdersProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<PricingEngineService> pricingEngineServiceProvider,
      Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider,
      Provider<Res> resProvider) {
    this.cogsProvider = cogsProvider;
    this.badBusProvider = badBusProvider;
    this.discountRulesCacheFactoryProvider = discountRulesCacheFactoryProvider;
    this.categoryItemCountCacheFactoryProvider = categoryItemCountCacheFactoryProvider;
    this.placeholdersProvider = placeholdersProvider;
    this.settingsProvider = settingsProvider;
    this.pricingEngineServiceProvider = pricingEngineServiceProvider;
    this.itemSuggestionsManagerProvider = itemSuggestionsManagerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealLibraryItemsDataStore get() {
    // DoubleCheck.lazy returns a Lazy that calls cogsProvider.get() on first use and caches that
    // result. Every other dependency is fetched eagerly, once per get() call, and if any provider
    // throws, no store is built.
    return newInstance(
        DoubleCheck.lazy(cogsProvider), badBusProvider.get(), discountRulesCacheFactoryProvider.get(), categoryItemCountCacheFactoryProvider.get(), placeholdersProvider.get(), settingsProvider.get(), pricingEngineServiceProvider.get(), itemSuggestionsManagerProvider.get(), resProvider.get());
  }

  /**
   * This static entry point returns a new factory on each call, holding the nine providers it was
   * given.
   */
  public static RealLibraryItemsDataStore_Factory create(Provider<Cogs> cogsProvider,
      Provider<BadBus> badBusProvider,
      Provider<DiscountRulesCache.Factory> discountRulesCacheFactoryProvider,
      Provider<CategoryItemCountCache.Factory> categoryItemCountCacheFactoryProvider,
      Provider<LibraryPlaceholders> placeholdersProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<PricingEngineService> pricingEngineServiceProvider,
      Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider,
      Provider<Res> resProvider) {
    return new RealLibraryItemsDataStore_Factory(cogsProvider, badBusProvider, discountRulesCacheFactoryProvider, categoryItemCountCacheFactoryProvider, placeholdersProvider, settingsProvider, pricingEngineServiceProvider, itemSuggestionsManagerProvider, resProvider);
  }

  /**
   * Callers that already hold resolved values can use this to build the store without providers.
   * Arguments pass straight through in the store constructor's order, so Cogs must already be
   * wrapped in a Lazy.
   */
  public static RealLibraryItemsDataStore newInstance(Lazy<Cogs> cogs, BadBus badBus,
      DiscountRulesCache.Factory discountRulesCacheFactory, CategoryItemCountCache.Factory categoryItemCountCacheFactory,
      LibraryPlaceholders placeholders, AccountStatusSettings settings,
      PricingEngineService pricingEngineService, ItemSuggestionsManager itemSuggestionsManager,
      Res res) {
    return new RealLibraryItemsDataStore(cogs, badBus, discountRulesCacheFactory, categoryItemCountCacheFactory, placeholders, settings, pricingEngineService, itemSuggestionsManager, res);
  }
}
