/*
 * Supplies RealLibraryListPresenter objects to dependency injection from eight providers: device,
 * resources, account status settings, the list manager, a legacy assistant, a legacy entry
 * handler, a legacy configuration and the adapter factory. get() resolves every provider and
 * passes the values to newInstance, which calls the presenter constructor, so each call builds a
 * new presenter. SimpleLibraryListModule builds the same class by hand and passes its Simple
 * handler, configuration and assistant in the matching positions.
 */
package com.squareup.librarylist;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLibraryListPresenter_Factory implements Factory<RealLibraryListPresenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<LibraryListManager> libraryListManagerProvider;

  private final Provider<LegacyLibraryListAssistant> libraryListAssistantProvider;

  private final Provider<LegacyLibraryListEntryHandler> entryHandlerProvider;

  private final Provider<LegacyLibraryListConfiguration> configurationProvider;

  private final Provider<LibraryListAdapter.Factory> libraryListAdapterFactoryProvider;

  public RealLibraryListPresenter_Factory(
      Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LibraryListManager> libraryListManagerProvider,
      Provider<LegacyLibraryListAssistant> libraryListAssistantProvider,
      Provider<LegacyLibraryListEntryHandler> entryHandlerProvider,
      Provider<LegacyLibraryListConfiguration> configurationProvider,
      Provider<LibraryListAdapter.Factory> libraryListAdapterFactoryProvider) {
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.libraryListManagerProvider = libraryListManagerProvider;
    this.libraryListAssistantProvider = libraryListAssistantProvider;
    this.entryHandlerProvider = entryHandlerProvider;
    this.configurationProvider = configurationProvider;
    this.libraryListAdapterFactoryProvider = libraryListAdapterFactoryProvider;
  }

  @Override
  public RealLibraryListPresenter get() {
    // Argument order is device, res, settings, manager, assistant, entry handler, configuration,
    // adapter factory. The hand-written call in SimpleLibraryListModule uses the same order, so a
    // change to the constructor must be made there, here and in newInstance.
    return newInstance(
        deviceProvider.get(),
        resProvider.get(),
        settingsProvider.get(),
        libraryListManagerProvider.get(),
        libraryListAssistantProvider.get(),
        entryHandlerProvider.get(),
        configurationProvider.get(),
        libraryListAdapterFactoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static RealLibraryListPresenter_Factory create(
      Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LibraryListManager> libraryListManagerProvider,
      Provider<LegacyLibraryListAssistant> libraryListAssistantProvider,
      Provider<LegacyLibraryListEntryHandler> entryHandlerProvider,
      Provider<LegacyLibraryListConfiguration> configurationProvider,
      Provider<LibraryListAdapter.Factory> libraryListAdapterFactoryProvider) {
    return new RealLibraryListPresenter_Factory(
        deviceProvider,
        resProvider,
        settingsProvider,
        libraryListManagerProvider,
        libraryListAssistantProvider,
        entryHandlerProvider,
        configurationProvider,
        libraryListAdapterFactoryProvider);
  }

  /**
   * Builds the presenter from ready values and is shared by get(), so the constructor call appears
   * only once in this class.
   */
  public static RealLibraryListPresenter newInstance(
      Device device,
      Res res,
      AccountStatusSettings settings,
      LibraryListManager libraryListManager,
      LegacyLibraryListAssistant libraryListAssistant,
      LegacyLibraryListEntryHandler entryHandler,
      LegacyLibraryListConfiguration configuration,
      LibraryListAdapter.Factory libraryListAdapterFactory) {
    return new RealLibraryListPresenter(
        device,
        res,
        settings,
        libraryListManager,
        libraryListAssistant,
        entryHandler,
        configuration,
        libraryListAdapterFactory);
  }
}
