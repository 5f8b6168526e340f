/*
 * Dagger bindings for the logged-in scope. The module merges the listed feature modules and adds
 * an estimate defaults preference built from RxSharedPreferences and Res. It puts
 * EstimateDefaultsCache and IposNotificationSettingsUpdater into the Scoped set qualified for
 * LoggedInScope, and fixes one implementation each for jail screen configuration, order-entry
 * preloading and transaction lock mode.
 */
package com.squareup.invoices;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.cashmanagement.CashManagementPreferencesModule;
import com.squareup.catalog.impl.wiring.CatalogModule;
import com.squareup.cogs.CogsModule;
import com.squareup.connectedperipherals.ConnectedPeripheralsModule;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.disputes.RealHandlesDisputesModule;
import com.squareup.giftcard.activation.GiftCardLoadingScopeModule;
import com.squareup.invoices.estimates.defaults.EstimateDefaultsCache;
import com.squareup.invoices.home.IposHomeLoggedInModule;
import com.squareup.invoices.settings.notifications.IposNotificationSettingsUpdater;
import com.squareup.jailkeeper.JailScreenConfiguration;
import com.squareup.orderentry.CheckoutLibraryListModule;
import com.squareup.orderentry.pages.AlwaysPreLoadOrderEntryPages;
import com.squareup.orderentry.pages.ShouldPreLoadLegacyOrderEntryPages;
import com.squareup.papersignature.TenderStatusCacheModule;
import com.squareup.payment.DanglingAuthStorageModule;
import com.squareup.payment.PaymentModule;
import com.squareup.payment.tender.DefaultTenderProtoFactoryModule;
import com.squareup.permissions.EmployeeManagementModule;
import com.squareup.print.OrderTicketPrintingEnabledModule;
import com.squareup.print.PrintModule;
import com.squareup.print.barcode.NoBarcodeOnReceiptModule;
import com.squareup.protos.client.estimate.EstimateDefaults;
import com.squareup.queue.QueuePreferencesModule;
import com.squareup.settings.ProtoPreferenceConverter;
import com.squareup.settings.server.passcode.PasscodeEnabledDefaultModule;
import com.squareup.settings.server.passcode.TransactionLockModeDefault;
import com.squareup.signout.ResetPaymentActivityOnSignOutModule;
import com.squareup.tickets.NoTicketsModule;
import com.squareup.tickets.RealOpenTicketsSettingsModule;
import com.squareup.ui.main.DiningOptionModule;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

/**
 * Every module named here joins the graph of any component that installs this one, and Dagger
 * fails the build if two of them bind the same type.
 */
@dagger.Module(includes = {
    CashManagementPreferencesModule.class,
    CatalogModule.class,
    CheckoutLibraryListModule.class,
    CogsModule.class,
    ConnectedPeripheralsModule.class,
    DefaultTenderProtoFactoryModule.class,
    DiningOptionModule.class,
    EmployeeManagementModule.class,
    GiftCardLoadingScopeModule.class,
    IposHomeLoggedInModule.class,
    NoBarcodeOnReceiptModule.class,
    NoTicketsModule.class,
    OrderTicketPrintingEnabledModule.class,
    PrintModule.class,
    PasscodeEnabledDefaultModule.class,
    PaymentModule.class,
    DanglingAuthStorageModule.class,
    QueuePreferencesModule.class,
    RealHandlesDisputesModule.class,
    RealOpenTicketsSettingsModule.class,
    ResetPaymentActivityOnSignOutModule.class,
    TenderStatusCacheModule.class
}) public abstract class IposLoggedInModule {

  // There is no scope annotation, so Dagger calls this for each injection, but every Preference it
  // returns reads and writes the same key.
  @Provides
  static Preference<EstimateDefaults> provideEstimateDefaultsPreference(
      RxSharedPreferences rxSharedPreferences,
      Res res) {
    // When nothing is stored under the key, the default comes from EstimateDefaultsCache using
    // Res. Stored values pass through ProtoPreferenceConverter to become EstimateDefaults.
    return rxSharedPreferences.getObject("estimate-defaults-proto",
        EstimateDefaultsCache.defaultEstimateDefaults(res),
        new ProtoPreferenceConverter<>(EstimateDefaults.class));
  }

  // Adds the cache to the Mortar Scoped set qualified for LoggedInScope; the qualifier keeps it
  // apart from Scoped sets for other scopes.
  @ForScope(LoggedInScope.class)
  @Binds @IntoSet
  abstract Scoped provideEstimateDefaultsCache(EstimateDefaultsCache cache);

  // Wherever JailScreenConfiguration is injected, the NoNetworkSettingsButton variant is used.
  @Binds
  abstract JailScreenConfiguration provideJailScreenDialogConfiguration(
      JailScreenConfiguration.NoNetworkSettingsButton noNetworkDialogConfiguration);

  // Joins the same qualified Scoped set as the estimate defaults cache.
  @ForScope(LoggedInScope.class)
  @Binds @IntoSet
  abstract Scoped provideNotificationUpdateSettingsHelper(
      IposNotificationSettingsUpdater notificationSettingsUpdater);

  // Preloading of legacy order-entry pages is always on here.
  @Binds abstract ShouldPreLoadLegacyOrderEntryPages provideShouldPreloadOrderEntryPages(
      AlwaysPreLoadOrderEntryPages alwaysPreLoadOrderEntryPages);

  // The default lock mode is DoNotLockAfterEachSale.
  @Binds abstract TransactionLockModeDefault provideTransactionLockModeDefault(
      TransactionLockModeDefault.DoNotLockAfterEachSale doNotLockAfterEachSale);
}
