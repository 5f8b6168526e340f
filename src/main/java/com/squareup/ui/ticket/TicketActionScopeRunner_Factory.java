/*
 * Builds TicketActionScopeRunner instances for Dagger from thirteen providers, one for each
 * constructor dependency. get pulls a fresh value from every provider and passes them on to
 * newInstance, which calls the runner's constructor. create is the static entry point for building
 * the factory from the providers. Parameter order in the constructor, create and newInstance must
 * match the runner's constructor exactly, because they are passed by position.
 */
package com.squareup.ui.ticket;

import com.squareup.BundleKey;
import com.squareup.compvoidcontroller.VoidController;
import com.squareup.payment.Transaction;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketStore;
import com.squareup.tickets.Tickets;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketActionScopeRunner_Factory implements Factory<TicketActionScopeRunner> {
  /**
   * Each field holds the provider for the constructor argument of the same name. Providers are
   * queried only when get runs, not when the factory is built.
   */
  private final Provider<TicketsLoader> ticketsLoaderProvider;

  private final Provider<TicketSelection> ticketSelectionProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<VoidController> voidControllerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<Res> resProvider;

  private final Provider<BundleKey<Boolean>> inEditModeKeyProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<TicketStore> ticketStoreProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public TicketActionScopeRunner_Factory(Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider, Provider<Tickets> ticketsProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<VoidController> voidControllerProvider, Provider<Transaction> transactionProvider,
      Provider<PosContainer> mainContainerProvider, Provider<Res> resProvider,
      Provider<BundleKey<Boolean>> inEditModeKeyProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.ticketsLoaderProvider = ticketsLoaderProvider;
    this.ticketSelectionProvider = ticketSelectionProvider;
    this.ticketsProvider = ticketsProvider;
    this.moveTicketListenerProvider = moveTicketListenerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.voidControllerProvider = voidControllerProvider;
    this.transactionProvider = transactionProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.resProvider = resProvider;
    this.inEditModeKeyProvider = inEditModeKeyProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.ticketStoreProvider = ticketStoreProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  /**
   * Calls every provider again on each call, so whether two runners share a dependency depends on
   * how each provider is scoped, not on this factory.
   */
  @Override
  public TicketActionScopeRunner get() {
    return newInstance(
        ticketsLoaderProvider.get(),
        ticketSelectionProvider.get(),
        ticketsProvider.get(),
        moveTicketListenerProvider.get(),
        openTicketsSettingsProvider.get(),
        voidControllerProvider.get(),
        transactionProvider.get(),
        mainContainerProvider.get(),
        resProvider.get(),
        inEditModeKeyProvider.get(),
        orderPrintingDispatcherProvider.get(),
        ticketStoreProvider.get(),
        categoryFactoryProvider.get());
  }

  /**
   * Does the same as the constructor; callers use it so they need not depend on the constructor.
   */
  public static TicketActionScopeRunner_Factory create(
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider, Provider<Tickets> ticketsProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<VoidController> voidControllerProvider, Provider<Transaction> transactionProvider,
      Provider<PosContainer> mainContainerProvider, Provider<Res> resProvider,
      Provider<BundleKey<Boolean>> inEditModeKeyProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new TicketActionScopeRunner_Factory(
        ticketsLoaderProvider,
        ticketSelectionProvider,
        ticketsProvider,
        moveTicketListenerProvider,
        openTicketsSettingsProvider,
        voidControllerProvider,
        transactionProvider,
        mainContainerProvider,
        resProvider,
        inEditModeKeyProvider,
        orderPrintingDispatcherProvider,
        ticketStoreProvider,
        categoryFactoryProvider);
  }

  /**
   * Builds the runner directly from resolved dependencies without providers. The argument order
   * follows the runner's constructor: loader, selection, tickets, move listener, settings, void
   * controller, transaction, container, res, edit-mode key, print dispatcher, store, category
   * factory.
   */
  public static TicketActionScopeRunner newInstance(TicketsLoader ticketsLoader,
      TicketSelection ticketSelection, Tickets tickets,
      MoveTicketPresenter.MoveTicketListener moveTicketListener,
      OpenTicketsSettings openTicketsSettings, VoidController voidController,
      Transaction transaction, PosContainer mainContainer, Res res,
      BundleKey<Boolean> inEditModeKey, OrderPrintingDispatcher orderPrintingDispatcher,
      TicketStore ticketStore, CatalogModelCategoryFactory categoryFactory) {
    return new TicketActionScopeRunner(
        ticketsLoader,
        ticketSelection,
        tickets,
        moveTicketListener,
        openTicketsSettings,
        voidController,
        transaction,
        mainContainer,
        res,
        inEditModeKey,
        orderPrintingDispatcher,
        ticketStore,
        categoryFactory);
  }
}
