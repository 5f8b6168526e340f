/*
 * Builds OpenTicketsSettingsRunner instances for Dagger from one Provider per constructor
 * dependency. get() asks every provider for a value at call time and passes the values, in
 * constructor order, to newInstance, which calls the runner's constructor. create wraps a set of
 * providers in a new factory. The factory keeps no runner of its own, so each get() call yields a
 * new runner, and any reuse of one instance has to come from whoever calls this factory.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.opentickets.TicketsListScheduler;
import com.squareup.opentickets.TicketsSweeperManager;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.UnsyncedTicketConfirmations;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class OpenTicketsSettingsRunner_Factory
    implements Factory<OpenTicketsSettingsRunner> {
  /**
   * Providers are stored unread; no dependency is resolved until get() runs.
   */
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;
  private final Provider<UnsyncedTicketConfirmations> unsyncedTicketConfirmationsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<TicketsListScheduler> ticketsListSchedulerProvider;

  private final Provider<TicketsSweeperManager> ticketsSweeperManagerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  public OpenTicketsSettingsRunner_Factory(Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<UnsyncedTicketConfirmations> unsyncedTicketConfirmationsProvider,
      Provider<Transaction> transactionProvider, Provider<Tickets> ticketsProvider,
      Provider<TicketsListScheduler> ticketsListSchedulerProvider,
      Provider<TicketsSweeperManager> ticketsSweeperManagerProvider,
      Provider<Flow> flowProvider, Provider<Res> resProvider) {
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.unsyncedTicketConfirmationsProvider = unsyncedTicketConfirmationsProvider;
    this.transactionProvider = transactionProvider;
    this.ticketsProvider = ticketsProvider;
    this.ticketsListSchedulerProvider = ticketsListSchedulerProvider;
    this.ticketsSweeperManagerProvider = ticketsSweeperManagerProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
  }

  /**
   * Each call resolves all eight providers anew and constructs a fresh runner.
   */
  @Override
  public OpenTicketsSettingsRunner get() {
    return newInstance(openTicketsSettingsProvider.get(),
        unsyncedTicketConfirmationsProvider.get(), transactionProvider.get(),
        ticketsProvider.get(), ticketsListSchedulerProvider.get(),
        ticketsSweeperManagerProvider.get(), flowProvider.get(), resProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static OpenTicketsSettingsRunner_Factory create(Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<UnsyncedTicketConfirmations> unsyncedTicketConfirmationsProvider,
      Provider<Transaction> transactionProvider, Provider<Tickets> ticketsProvider,
      Provider<TicketsListScheduler> ticketsListSchedulerProvider,
      Provider<TicketsSweeperManager> ticketsSweeperManagerProvider,
      Provider<Flow> flowProvider, Provider<Res> resProvider) {
    return new OpenTicketsSettingsRunner_Factory(openTicketsSettingsProvider,
        unsyncedTicketConfirmationsProvider, transactionProvider, ticketsProvider,
        ticketsListSchedulerProvider, ticketsSweeperManagerProvider, flowProvider, resProvider);
  }

  /**
   * Public route to the package-private runner constructor, taking already-resolved dependencies.
   */
  public static OpenTicketsSettingsRunner newInstance(OpenTicketsSettings openTicketsSettings,
      UnsyncedTicketConfirmations unsyncedTicketConfirmations, Transaction transaction,
      Tickets tickets, TicketsListScheduler ticketsListScheduler,
      TicketsSweeperManager ticketsSweeperManager, Flow flow, Res res) {
    return new OpenTicketsSettingsRunner(openTicketsSettings, unsyncedTicketConfirmations,
        transaction, tickets, ticketsListScheduler, ticketsSweeperManager, flow, res);
  }
}
