/*
 * Supplies LegacyTransactionsHistory objects to dependency injection. On each get() it asks two
 * providers for the main loader and the search-results loader and passes them to the constructor.
 */
package com.squareup.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyTransactionsHistory_Factory implements Factory<LegacyTransactionsHistory> {
  private final Provider<AllTransactionsHistoryLoader> mainLoaderProvider;

  private final Provider<SearchResultsLoader> searchResultsLoaderProvider;

  public LegacyTransactionsHistory_Factory(
      Provider<AllTransactionsHistoryLoader> mainLoaderProvider,
      Provider<SearchResultsLoader> searchResultsLoaderProvider) {
    this.mainLoaderProvider = mainLoaderProvider;
    this.searchResultsLoaderProvider = searchResultsLoaderProvider;
  }

  @Override
  public LegacyTransactionsHistory get() {
    // The constructor immediately calls reset(), so each object built here starts on the main
    // loader with both loaders reset, and it needs load() before it has data.
    return newInstance(mainLoaderProvider.get(), searchResultsLoaderProvider.get());
  }

  public static LegacyTransactionsHistory_Factory create(
      Provider<AllTransactionsHistoryLoader> mainLoaderProvider,
      Provider<SearchResultsLoader> searchResultsLoaderProvider) {
    return new LegacyTransactionsHistory_Factory(mainLoaderProvider, searchResultsLoaderProvider);
  }

  public static LegacyTransactionsHistory newInstance(AllTransactionsHistoryLoader mainLoader,
      SearchResultsLoader searchResultsLoader) {
    return new LegacyTransactionsHistory(mainLoader, searchResultsLoader);
  }
}
