/*
 * Builds ConfigureItemScopeRunner instances for Dagger, with one Provider held for each of the
 * runner's twelve constructor dependencies. The constructor only stores the providers, and get()
 * resolves every one of them at call time, in constructor-parameter order. It then passes the
 * values to newInstance, which calls the runner's constructor directly. create() is the static way
 * to build the factory. newInstance can be used on its own when the dependency values are already
 * resolved. The factory caches nothing, so each get() call builds a new runner.
 */
package com.squareup.configure.item;

import com.squareup.BundleKey;
import com.squareup.checkout.CartItem;
import com.squareup.configure.item.employee.AssignEmployeeLegacyOutputs;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.AvailableDiscountsStore;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureItemScopeRunner_Factory implements Factory<ConfigureItemScopeRunner> {
  /**
   * The fields appear in the same order as the runner's constructor parameters, and get() reads
   * them in that order.
   */
  private final Provider<CurrencyCode> currencyProvider;

  /**
   * The generic type keeps this key apart from the working-item key at compile time, so the two
   * cannot be swapped silently in the constructor or in create().
   */
  private final Provider<BundleKey<CartItem>> orderItemBundleKeyProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ConfigureItemHost> hostProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<BundleKey<WorkingItem>> workingItemBundleKeyProvider;

  private final Provider<ConfigureItemNavigator> navigatorProvider;

  private final Provider<PosContainer> posContainerProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<AvailableDiscountsStore> availableDiscountsStoreProvider;

  private final Provider<ConfigureItemScreenEventNotifier>
      configureItemScreenEventNotifierProvider;

  private final Provider<AssignEmployeeLegacyOutputs> assignEmployeeLegacyOutputsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ConfigureItemScopeRunner_Factory(
      Provider<CurrencyCode> currencyProvider,
      Provider<BundleKey<CartItem>> orderItemBundleKeyProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConfigureItemHost> hostProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BundleKey<WorkingItem>> workingItemBundleKeyProvider,
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<AvailableDiscountsStore> availableDiscountsStoreProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider,
      Provider<AssignEmployeeLegacyOutputs> assignEmployeeLegacyOutputsProvider) {
    this.currencyProvider = currencyProvider;
    this.orderItemBundleKeyProvider = orderItemBundleKeyProvider;
    this.settingsProvider = settingsProvider;
    this.hostProvider = hostProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.workingItemBundleKeyProvider = workingItemBundleKeyProvider;
    this.navigatorProvider = navigatorProvider;
    this.posContainerProvider = posContainerProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.availableDiscountsStoreProvider = availableDiscountsStoreProvider;
    this.configureItemScreenEventNotifierProvider = configureItemScreenEventNotifierProvider;
    this.assignEmployeeLegacyOutputsProvider = assignEmployeeLegacyOutputsProvider;
  }

  @Override
  public ConfigureItemScopeRunner get() {
    // Each provider is called exactly once per get(), left to right. If any provider throws, no
    // runner is built and the exception reaches the caller.
    return newInstance(currencyProvider.get(), orderItemBundleKeyProvider.get(), settingsProvider.get(), hostProvider.get(), voidCompSettingsProvider.get(), workingItemBundleKeyProvider.get(), navigatorProvider.get(), posContainerProvider.get(), orderEntryScreenStateProvider.get(), availableDiscountsStoreProvider.get(), configureItemScreenEventNotifierProvider.get(), assignEmployeeLegacyOutputsProvider.get());
  }

  /**
   * Static entry point that behaves the same as calling the constructor with the same twelve
   * providers.
   */
  public static ConfigureItemScopeRunner_Factory create(
      Provider<CurrencyCode> currencyProvider,
      Provider<BundleKey<CartItem>> orderItemBundleKeyProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<ConfigureItemHost> hostProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BundleKey<WorkingItem>> workingItemBundleKeyProvider,
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<AvailableDiscountsStore> availableDiscountsStoreProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider,
      Provider<AssignEmployeeLegacyOutputs> assignEmployeeLegacyOutputsProvider) {
    return new ConfigureItemScopeRunner_Factory(currencyProvider, orderItemBundleKeyProvider, settingsProvider, hostProvider, voidCompSettingsProvider, workingItemBundleKeyProvider, navigatorProvider, posContainerProvider, orderEntryScreenStateProvider, availableDiscountsStoreProvider, configureItemScreenEventNotifierProvider, assignEmployeeLegacyOutputsProvider);
  }

  /**
   * Skips the providers and forwards the given values unchanged, in the same order, to the
   * ConfigureItemScopeRunner constructor.
   */
  public static ConfigureItemScopeRunner newInstance(CurrencyCode currency,
      BundleKey<CartItem> orderItemBundleKey, AccountStatusSettings settings,
      ConfigureItemHost host, VoidCompSettings voidCompSettings,
      BundleKey<WorkingItem> workingItemBundleKey, ConfigureItemNavigator navigator,
      PosContainer posContainer, LegacyOrderEntryScreenState orderEntryScreenState,
      AvailableDiscountsStore availableDiscountsStore,
      ConfigureItemScreenEventNotifier configureItemScreenEventNotifier,
      AssignEmployeeLegacyOutputs assignEmployeeLegacyOutputs) {
    return new ConfigureItemScopeRunner(currency, orderItemBundleKey, settings, host, voidCompSettings, workingItemBundleKey, navigator, posContainer, orderEntryScreenState, availableDiscountsStore, configureItemScreenEventNotifier, assignEmployeeLegacyOutputs);
  }
}
