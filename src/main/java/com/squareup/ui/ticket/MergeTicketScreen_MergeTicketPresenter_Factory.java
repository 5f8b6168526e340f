/*
 * A Dagger factory for MergeTicketScreen.MergeTicketPresenter built from twelve providers, one per
 * constructor parameter. create stores the providers, and get resolves all of them at call time
 * and hands the values to newInstance. newInstance calls the presenter's constructor directly,
 * with its parameters in the constructor's order. Holding providers rather than values defers
 * obtaining each dependency until a presenter is actually requested.
 */
package com.squareup.ui.ticket;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can ask it for presenters. Each get call builds a new
 * presenter object.
 */
public final class MergeTicketScreen_MergeTicketPresenter_Factory
    implements Factory<MergeTicketScreen.MergeTicketPresenter> {
  /**
   * Each field keeps a provider, not a resolved value; get resolves them on every call.
   */
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<OpenTicketsRunner> openTicketsRunnerProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<TicketsLoader> ticketsLoaderProvider;

  private final Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<HudToaster> hudToasterProvider;

  /**
   * The listener is injected as well, so the presenter publishes merge completions to whatever
   * MergeTicketListener the graph binds.
   */
  private final Provider<MergeTicketScreen.MergeTicketListener> mergeTicketListenerProvider;

  /**
   * Stores the twelve providers unchanged; nothing is resolved or checked here.
   */
  public MergeTicketScreen_MergeTicketPresenter_Factory(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<MergeTicketScreen.MergeTicketListener> mergeTicketListenerProvider) {
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.openTicketsRunnerProvider = openTicketsRunnerProvider;
    this.ticketsProvider = ticketsProvider;
    this.ticketsLoaderProvider = ticketsLoaderProvider;
    this.ticketActionScopeRunnerProvider = ticketActionScopeRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.mergeTicketListenerProvider = mergeTicketListenerProvider;
  }

  /**
   * Calls get on every provider, in constructor order, for each presenter. Whether two presenters
   * share a dependency depends on that dependency's binding, not on this factory.
   */
  @Override
  public MergeTicketScreen.MergeTicketPresenter get() {
    return newInstance(
        openTicketsSettingsProvider.get(),
        openTicketsRunnerProvider.get(),
        ticketsProvider.get(),
        ticketsLoaderProvider.get(),
        ticketActionScopeRunnerProvider.get(),
        transactionProvider.get(),
        flowProvider.get(),
        resProvider.get(),
        mainThreadProvider.get(),
        orderPrintingDispatcherProvider.get(),
        hudToasterProvider.get(),
        mergeTicketListenerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it wraps the given providers without
   * resolving them.
   */
  public static MergeTicketScreen_MergeTicketPresenter_Factory create(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<Tickets> ticketsProvider,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<MergeTicketScreen.MergeTicketListener> mergeTicketListenerProvider) {
    return new MergeTicketScreen_MergeTicketPresenter_Factory(
        openTicketsSettingsProvider,
        openTicketsRunnerProvider,
        ticketsProvider,
        ticketsLoaderProvider,
        ticketActionScopeRunnerProvider,
        transactionProvider,
        flowProvider,
        resProvider,
        mainThreadProvider,
        orderPrintingDispatcherProvider,
        hudToasterProvider,
        mergeTicketListenerProvider);
  }

  /**
   * Builds a presenter from ready values without touching any provider. It can reach the
   * presenter's package-private constructor because it shares its package.
   */
  public static MergeTicketScreen.MergeTicketPresenter newInstance(
      OpenTicketsSettings openTicketsSettings,
      OpenTicketsRunner openTicketsRunner,
      Tickets tickets,
      TicketsLoader ticketsLoader,
      TicketActionScopeRunner ticketActionScopeRunner,
      Transaction transaction,
      Flow flow,
      Res res,
      MainThread mainThread,
      OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster,
      MergeTicketScreen.MergeTicketListener mergeTicketListener) {
    // The arguments follow the constructor's parameter order exactly, ending with the merge
    // listener.
    return new MergeTicketScreen.MergeTicketPresenter(
        openTicketsSettings,
        openTicketsRunner,
        tickets,
        ticketsLoader,
        ticketActionScopeRunner,
        transaction,
        flow,
        res,
        mainThread,
        orderPrintingDispatcher,
        hudToaster,
        mergeTicketListener);
  }
}
