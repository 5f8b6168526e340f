/*
 * Assembles RealTickets from fourteen dependencies: ticket storage, the tickets service, logging,
 * two Long preferences for remote unsynced ticket counts, an executor over the TicketStore, the
 * main scheduler, feature flags, passcode employee management, the KDS send controller and a
 * catalog category factory. get() resolves every one of its providers to a value before calling
 * newInstance, so RealTickets receives no provider. create only captures the providers, and
 * newInstance is the one place that calls the RealTickets constructor.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.kdsservice.SendToKDSController;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.server.tickets.TicketsService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.tickets.voidcomp.VoidCompSettings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealTickets_Factory implements Factory<RealTickets> {
  /**
   * All fields are providers, so building this factory looks nothing up; lookups run only inside
   * get().
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<TicketStore> ticketStoreProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<TicketsService> serviceProvider;

  private final Provider<OpenTicketsLogger> ticketsLoggerProvider;

  /**
   * This field and the next share the type Preference<Long>. Only their position in the argument
   * lists tells them apart: fixable first, unfixable second.
   */
  private final Provider<Preference<Long>> remoteUnsyncedFixableTicketsProvider;

  private final Provider<Preference<Long>> remoteUnsyncedUnfixableTicketsProvider;

  /**
   * Parameterized on TicketStore, the type ticketStoreProvider supplies. The executor and the
   * store are resolved separately on each get().
   */
  private final Provider<TicketsExecutor<TicketStore>> executorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<SendToKDSController> sendToKDSControllerProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  public RealTickets_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<TicketsService> serviceProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<Preference<Long>> remoteUnsyncedFixableTicketsProvider,
      Provider<Preference<Long>> remoteUnsyncedUnfixableTicketsProvider,
      Provider<TicketsExecutor<TicketStore>> executorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Features> featuresProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<SendToKDSController> sendToKDSControllerProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.ticketStoreProvider = ticketStoreProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.serviceProvider = serviceProvider;
    this.ticketsLoggerProvider = ticketsLoggerProvider;
    // These assignments keep the fixable/unfixable order of the parameters; swapping the two would
    // compile and silently exchange the counts.
    this.remoteUnsyncedFixableTicketsProvider = remoteUnsyncedFixableTicketsProvider;
    this.remoteUnsyncedUnfixableTicketsProvider = remoteUnsyncedUnfixableTicketsProvider;
    this.executorProvider = executorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.featuresProvider = featuresProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.sendToKDSControllerProvider = sendToKDSControllerProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public RealTickets get() {
    // Every dependency is resolved here in constructor order, so each call builds a new
    // RealTickets holding the values current at that moment. The factory caches nothing.
    return newInstance(
        accountStatusSettingsProvider.get(),
        ticketStoreProvider.get(),
        openTicketsSettingsProvider.get(),
        voidCompSettingsProvider.get(),
        serviceProvider.get(),
        ticketsLoggerProvider.get(),
        remoteUnsyncedFixableTicketsProvider.get(),
        remoteUnsyncedUnfixableTicketsProvider.get(),
        executorProvider.get(),
        mainSchedulerProvider.get(),
        featuresProvider.get(),
        passcodeEmployeeManagementProvider.get(),
        sendToKDSControllerProvider.get(),
        categoryFactoryProvider.get());
  }

  /**
   * Only wraps the providers; dependencies are resolved later, on each get().
   */
  public static RealTickets_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<TicketsService> serviceProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<Preference<Long>> remoteUnsyncedFixableTicketsProvider,
      Provider<Preference<Long>> remoteUnsyncedUnfixableTicketsProvider,
      Provider<TicketsExecutor<TicketStore>> executorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Features> featuresProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<SendToKDSController> sendToKDSControllerProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new RealTickets_Factory(accountStatusSettingsProvider, ticketStoreProvider, openTicketsSettingsProvider, voidCompSettingsProvider, serviceProvider, ticketsLoggerProvider, remoteUnsyncedFixableTicketsProvider, remoteUnsyncedUnfixableTicketsProvider, executorProvider, mainSchedulerProvider, featuresProvider, passcodeEmployeeManagementProvider, sendToKDSControllerProvider, categoryFactoryProvider);
  }

  /**
   * Builds RealTickets from ready values without providers. Arguments map one-to-one onto the
   * constructor, so the two Preference<Long> parameters must stay in fixable-then-unfixable order.
   */
  public static RealTickets newInstance(
      AccountStatusSettings accountStatusSettings,
      TicketStore ticketStore,
      OpenTicketsSettings openTicketsSettings,
      VoidCompSettings voidCompSettings,
      TicketsService service,
      OpenTicketsLogger ticketsLogger,
      Preference<Long> remoteUnsyncedFixableTickets,
      Preference<Long> remoteUnsyncedUnfixableTickets,
      TicketsExecutor<TicketStore> executor,
      Scheduler mainScheduler,
      Features features,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      SendToKDSController sendToKDSController,
      CatalogModelCategoryFactory categoryFactory) {
    // Passes every argument through unchanged with no null checks here, so a null dependency
    // reaches RealTickets as given.
    return new RealTickets(accountStatusSettings, ticketStore, openTicketsSettings, voidCompSettings, service, ticketsLogger, remoteUnsyncedFixableTickets, remoteUnsyncedUnfixableTickets, executor, mainScheduler, features, passcodeEmployeeManagement, sendToKDSController, categoryFactory);
  }
}
