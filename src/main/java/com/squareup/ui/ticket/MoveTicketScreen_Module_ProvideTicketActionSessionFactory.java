/*
 * Supplies a TicketActionScopeRunner for the move-ticket screen by handing thirteen dependencies
 * to the provideTicketActionSession method of a MoveTicketScreen.Module. The constructor and
 * create only store the module and one Provider per dependency, so nothing is fetched at
 * construction. Each get call pulls one value from every Provider, passes the values in a fixed
 * order to the static provideTicketActionSession, and that method calls the module and rejects a
 * null result. Nothing is cached here, so every get call reaches the module again and builds a
 * fresh runner if the module does.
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be passed wherever a
 * Provider of TicketActionScopeRunner is expected.
 */
public final class MoveTicketScreen_Module_ProvideTicketActionSessionFactory
    implements Factory<TicketActionScopeRunner> {
  /**
   * The module whose provideTicketActionSession does the building; it is held directly rather than
   * through a Provider because the same module object serves every get call.
   */
  private final MoveTicketScreen.Module module;

  /**
   * Each Provider field from here down feeds one argument of provideTicketActionSession, matching
   * the order of its parameters; only get ever calls them.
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

  /**
   * Supplies a BundleKey typed for a Boolean, which is forwarded untouched to the module.
   */
  private final Provider<BundleKey<Boolean>> inEditModeKeyProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<TicketStore> ticketStoreProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Stores each argument without a null check; a null Provider only shows up later, as a
   * NullPointerException when get dereferences it.
   */
  public MoveTicketScreen_Module_ProvideTicketActionSessionFactory(
      MoveTicketScreen.Module module,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider,
      Provider<Tickets> ticketsProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<VoidController> voidControllerProvider,
      Provider<Transaction> transactionProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<Res> resProvider,
      Provider<BundleKey<Boolean>> inEditModeKeyProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.module = module;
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
   * Resolves all thirteen Providers on every call and returns whatever provideTicketActionSession
   * returns, never null.
   */
  @Override
  public TicketActionScopeRunner get() {
    // Java evaluates these arguments left to right, so the Providers are asked in the listed
    // order, from ticketsLoaderProvider to categoryFactoryProvider; if one throws, the later ones
    // are never asked and the module is not called.
    return provideTicketActionSession(
        module,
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
   * Returns a new factory on each call, the same as invoking the constructor with the same
   * arguments in the same order.
   */
  public static MoveTicketScreen_Module_ProvideTicketActionSessionFactory create(
      MoveTicketScreen.Module module,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider,
      Provider<Tickets> ticketsProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<VoidController> voidControllerProvider,
      Provider<Transaction> transactionProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<Res> resProvider,
      Provider<BundleKey<Boolean>> inEditModeKeyProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<TicketStore> ticketStoreProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new MoveTicketScreen_Module_ProvideTicketActionSessionFactory(
        module,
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
   * Holds the real work of get and can also be called with values that are already resolved,
   * bypassing the Providers entirely.
   */
  public static TicketActionScopeRunner provideTicketActionSession(
      MoveTicketScreen.Module instance,
      TicketsLoader ticketsLoader,
      TicketSelection ticketSelection,
      Tickets tickets,
      MoveTicketPresenter.MoveTicketListener moveTicketListener,
      OpenTicketsSettings openTicketsSettings,
      VoidController voidController,
      Transaction transaction,
      PosContainer mainContainer,
      Res res,
      BundleKey<Boolean> inEditModeKey,
      OrderPrintingDispatcher orderPrintingDispatcher,
      TicketStore ticketStore,
      CatalogModelCategoryFactory categoryFactory) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException when it is null, so callers of get never see a null runner.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketActionSession(ticketsLoader, ticketSelection, tickets, moveTicketListener, openTicketsSettings, voidController, transaction, mainContainer, res, inEditModeKey, orderPrintingDispatcher, ticketStore, categoryFactory));
  }
}
