/*
 * Builds FontsRepository objects for Dagger by combining a local font store with the fonts
 * service. Both providers are kept as given. get resolves the local store first, then the service,
 * and passes both to newInstance, which constructs the repository.
 */
package com.squareup.balance.squarecard.customization.font.data;

import com.squareup.balance.squarecard.customization.font.FontsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontsRepository_Factory implements Factory<FontsRepository> {
  /**
   * Supplies a LocalFontsStore, whose own factory needs a cache directory and a coroutine
   * dispatcher.
   */
  private final Provider<LocalFontsStore> localStoreProvider;

  private final Provider<FontsService> fontsServiceProvider;

  public FontsRepository_Factory(Provider<LocalFontsStore> localStoreProvider,
      Provider<FontsService> fontsServiceProvider) {
    this.localStoreProvider = localStoreProvider;
    this.fontsServiceProvider = fontsServiceProvider;
  }

  @Override
  public FontsRepository get() {
    return newInstance(localStoreProvider.get(), fontsServiceProvider.get());
  }

  public static FontsRepository_Factory create(Provider<LocalFontsStore> localStoreProvider,
      Provider<FontsService> fontsServiceProvider) {
    return new FontsRepository_Factory(localStoreProvider, fontsServiceProvider);
  }

  public static FontsRepository newInstance(LocalFontsStore localStore, FontsService fontsService) {
    return new FontsRepository(localStore, fontsService);
  }
}
