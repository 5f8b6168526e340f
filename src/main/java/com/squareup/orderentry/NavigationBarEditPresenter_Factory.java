/*
 * Builds NavigationBarEditPresenter instances for Dagger. The constructor only stores one Provider
 * per presenter dependency, and nothing is resolved until get() is called. Each get() call asks
 * every provider for a value in the presenter's constructor order and passes them to newInstance,
 * which is the only place that calls the presenter constructor. The static create method wraps the
 * constructor for wiring code. Callers that already hold resolved values can call newInstance
 * directly and skip the providers.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class NavigationBarEditPresenter_Factory implements Factory<NavigationBarEditPresenter> {
  /**
   * The providers are read only inside get(), so building the factory never creates any of these
   * dependencies.
   */
  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<LibraryListStateManager> libraryListStateManagerProvider;

  public NavigationBarEditPresenter_Factory(
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider
  ) {
    this.orderEntryPagesProvider = orderEntryPagesProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceProvider = deviceProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.libraryListStateManagerProvider = libraryListStateManagerProvider;
  }

  @Override
  public NavigationBarEditPresenter get() {
    // Each call resolves all seven providers again and builds a new presenter; nothing is cached
    // here, so any sharing of dependencies comes from how the providers themselves are bound.
    return newInstance(orderEntryPagesProvider.get(), flowProvider.get(), settingsProvider.get(), analyticsProvider.get(), deviceProvider.get(), tutorialCoreProvider.get(), libraryListStateManagerProvider.get());
  }

  public static NavigationBarEditPresenter_Factory create(
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<LibraryListStateManager> libraryListStateManagerProvider
  ) {
    // Same as calling the constructor; the argument order must match the constructor's parameter
    // order.
    return new NavigationBarEditPresenter_Factory(orderEntryPagesProvider, flowProvider, settingsProvider, analyticsProvider, deviceProvider, tutorialCoreProvider, libraryListStateManagerProvider);
  }

  /**
   * The argument order mirrors the presenter constructor, with settings between flow and
   * analytics.
   */
  public static NavigationBarEditPresenter newInstance(LegacyOrderEntryPages orderEntryPages,
      Flow flow, AccountStatusSettings settings, Analytics analytics, Device device,
      TutorialCore tutorialCore, LibraryListStateManager libraryListStateManager) {
    return new NavigationBarEditPresenter(orderEntryPages, flow, settings, analytics, device, tutorialCore, libraryListStateManager);
  }
}
