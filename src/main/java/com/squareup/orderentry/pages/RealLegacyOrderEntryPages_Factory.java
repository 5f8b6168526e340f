/*
 * Supplies RealLegacyOrderEntryPages objects to Dagger from sixteen providers. They cover account
 * and gift card settings, device, page state, library state, employee management, analytics,
 * container and tile settings, thread checking and a scheduler. The constructor, or create, only
 * stores the providers. get() resolves fifteen of them and passes the Cogs provider on without
 * resolving it. newInstance then passes everything by position to the RealLegacyOrderEntryPages
 * constructor. No instance is cached here, so every get() call builds a new object.
 */
package com.squareup.orderentry.pages;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.cogs.Cogs;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Device;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealLegacyOrderEntryPages_Factory implements Factory<RealLegacyOrderEntryPages> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  /**
   * This is the only dependency that is passed on as a provider. This factory never calls
   * cogsProvider.get() itself, so when Cogs is obtained is left to RealLegacyOrderEntryPages.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<Device> deviceProvider;

  /**
   * The resolved value is the Preference object itself, not the page key it currently holds. The
   * constructed object therefore receives the preference rather than a snapshot of one key.
   */
  private final Provider<Preference<LegacyOrderEntryPageKey>> currentPagePreferenceProvider;

  private final Provider<LibraryListStateManager> libraryStateProvider;

  /**
   * Yields the RealLegacyOrderEntryPageList.Factory type, which
   * RealLegacyOrderEntryPageList_Factory_Factory builds from device, resources and the catalog
   * integration controller.
   */
  private final Provider<RealLegacyOrderEntryPageList.Factory> pageListFactoryProvider;

  /**
   * The key's type parameter is the nested RealLegacyOrderEntryPages.PageListCache. The factory
   * only passes the key on.
   */
  private final Provider<BundleKey<RealLegacyOrderEntryPages.PageListCache>> pageListCacheKeyProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShouldPreLoadLegacyOrderEntryPages> shouldPreLoadOrderEntryPagesProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealLegacyOrderEntryPages_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider, Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider,
      Provider<Preference<LegacyOrderEntryPageKey>> currentPagePreferenceProvider,
      Provider<LibraryListStateManager> libraryStateProvider,
      Provider<RealLegacyOrderEntryPageList.Factory> pageListFactoryProvider,
      Provider<BundleKey<RealLegacyOrderEntryPages.PageListCache>> pageListCacheKeyProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShouldPreLoadLegacyOrderEntryPages> shouldPreLoadOrderEntryPagesProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Every field is final and is assigned only here, so one factory always wires its objects to
    // the same sixteen providers.
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
    this.cogsProvider = cogsProvider;
    this.deviceProvider = deviceProvider;
    this.currentPagePreferenceProvider = currentPagePreferenceProvider;
    this.libraryStateProvider = libraryStateProvider;
    this.pageListFactoryProvider = pageListFactoryProvider;
    this.pageListCacheKeyProvider = pageListCacheKeyProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.analyticsProvider = analyticsProvider;
    this.shouldPreLoadOrderEntryPagesProvider = shouldPreLoadOrderEntryPagesProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealLegacyOrderEntryPages get() {
    // Arguments are evaluated left to right, so the providers are resolved in parameter order. An
    // exception from any provider stops construction and leaves the later providers uncalled. The
    // third argument is cogsProvider itself, with no get().
    return newInstance(accountStatusSettingsProvider.get(), giftCardSettingsProvider.get(), cogsProvider, deviceProvider.get(), currentPagePreferenceProvider.get(), libraryStateProvider.get(), pageListFactoryProvider.get(), pageListCacheKeyProvider.get(), employeeManagementProvider.get(), passcodeEmployeeManagementProvider.get(), analyticsProvider.get(), shouldPreLoadOrderEntryPagesProvider.get(), containerConfigProvider.get(), tileAppearanceSettingsProvider.get(), threadEnforcerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Does the same as the constructor. The providers are stored without checks, so a null provider
   * fails only when get() calls it. A null cogsProvider does not fail here at all, since it is
   * passed on without being called.
   */
  public static RealLegacyOrderEntryPages_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider, Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider,
      Provider<Preference<LegacyOrderEntryPageKey>> currentPagePreferenceProvider,
      Provider<LibraryListStateManager> libraryStateProvider,
      Provider<RealLegacyOrderEntryPageList.Factory> pageListFactoryProvider,
      Provider<BundleKey<RealLegacyOrderEntryPages.PageListCache>> pageListCacheKeyProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShouldPreLoadLegacyOrderEntryPages> shouldPreLoadOrderEntryPagesProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealLegacyOrderEntryPages_Factory(accountStatusSettingsProvider, giftCardSettingsProvider, cogsProvider, deviceProvider, currentPagePreferenceProvider, libraryStateProvider, pageListFactoryProvider, pageListCacheKeyProvider, employeeManagementProvider, passcodeEmployeeManagementProvider, analyticsProvider, shouldPreLoadOrderEntryPagesProvider, containerConfigProvider, tileAppearanceSettingsProvider, threadEnforcerProvider, mainSchedulerProvider);
  }

  /**
   * Takes resolved values for every dependency except Cogs, which stays a Provider<Cogs>. A caller
   * building directly must therefore supply a provider for it. The arguments must follow the order
   * of the constructor's sixteen parameters.
   */
  public static RealLegacyOrderEntryPages newInstance(AccountStatusSettings accountStatusSettings,
      GiftCardSettings giftCardSettings, Provider<Cogs> cogsProvider, Device device,
      Preference<LegacyOrderEntryPageKey> currentPagePreference,
      LibraryListStateManager libraryState,
      RealLegacyOrderEntryPageList.Factory pageListFactory,
      BundleKey<RealLegacyOrderEntryPages.PageListCache> pageListCacheKey,
      EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement, Analytics analytics,
      ShouldPreLoadLegacyOrderEntryPages shouldPreLoadOrderEntryPages,
      RootContainerConfiguration containerConfig, TileAppearanceSettings tileAppearanceSettings,
      ThreadEnforcer threadEnforcer, Scheduler mainScheduler) {
    return new RealLegacyOrderEntryPages(accountStatusSettings, giftCardSettings, cogsProvider, device, currentPagePreference, libraryState, pageListFactory, pageListCacheKey, employeeManagement, passcodeEmployeeManagement, analytics, shouldPreLoadOrderEntryPages, containerConfig, tileAppearanceSettings, threadEnforcer, mainScheduler);
  }
}
