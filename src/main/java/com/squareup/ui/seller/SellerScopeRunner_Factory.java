/*
 * Builds SellerScopeRunner objects from thirty-two dependency providers. The constructor, or the
 * static create that only forwards to it, stores the providers. Each call to get() asks every
 * provider for a value in declaration order and hands the results positionally to newInstance,
 * which calls the SellerScopeRunner constructor. Nothing is cached here, so each get() yields a
 * new SellerScopeRunner; whether the objects inside it are shared depends on how each provider is
 * bound. One dependency, SellerScopeWorkflowRunner, can itself come from
 * SellerScopeWorkflowRunner_Factory, which in turn draws on SellerScopeWorkflow and
 * SellerScopeViewBuilder.
 */
package com.squareup.ui.seller;

import com.squareup.analytics.Analytics;
import com.squareup.appletsdrawer.AppletsDrawerRunner;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cogs.Cogs;
import com.squareup.crm.buyerid.CustomerBarcodeSearchLogger;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.FavoritePageTileCreator;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.print.TicketAutoIdentifiers;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponLegacyOutputs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.sku.DuplicateSkuResultController;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, this class can be used wherever a
 * Provider of SellerScopeRunner is expected; get() is the only behaviour it adds.
 */
public final class SellerScopeRunner_Factory implements Factory<SellerScopeRunner> {
  /**
   * Every field is final and set once in the constructor. The providers are held but not resolved,
   * so no dependency is created until get() runs. The field order, the parameter order of the
   * constructor and create, the get() argument list and the newInstance signature all follow one
   * sequence and must stay aligned.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider;

  private final Provider<ReaderHudManager> readerHudManagerProvider;

  /**
   * Supplies AccountStatusSettings; it is separate from featuresProvider, which supplies Features.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  /**
   * Supplies a LegacyOrderEntryAppletGateway, which reaches newInstance as the posApplet
   * parameter.
   */
  private final Provider<LegacyOrderEntryAppletGateway> posAppletProvider;

  /**
   * Supplies a PosContainer, passed on as mainContainer; SellerScopeWorkflowRunner_Factory also
   * asks for a PosContainer, and whether the two are the same object is decided by the binding,
   * not here.
   */
  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  /**
   * Supplies SwipeBusWhenVisible, forwarded unchanged as the badBus argument.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<ChangeHudToaster> changeHudToasterProvider;

  private final Provider<Res> resProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<DuplicateSkuResultController> duplicateSkuResultControllerProvider;

  private final Provider<CheckoutEntryHandler> entryHandlerProvider;

  private final Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider;

  private final Provider<FavoritePageTileCreator> favoritePageTileCreatorProvider;

  /**
   * The Scheduler handed to SellerScopeRunner as mainScheduler; which scheduler instance arrives
   * is fixed by the binding that feeds this provider.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ChooseCustomerFlow> chooseCustomerFlowProvider;

  private final Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  /**
   * Yields the SellerScopeWorkflowRunner that SellerScopeWorkflowRunner_Factory can build from a
   * SellerScopeWorkflow, a PosContainer and a SellerScopeViewBuilder.
   */
  private final Provider<SellerScopeWorkflowRunner> workflowRunnerProvider;

  private final Provider<AddEligibleItemForCouponLegacyOutputs> addEligibleItemForCouponLegacyOutputsProvider;

  /**
   * Supplies RolodexServiceHelper, forwarded as the rolodex argument.
   */
  private final Provider<RolodexServiceHelper> rolodexProvider;

  /**
   * Supplies HudToaster; changeHudToasterProvider supplies the separate type ChangeHudToaster, and
   * both are passed to SellerScopeRunner.
   */
  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<CustomerBarcodeSearchLogger> customerBarcodeSearchLoggerProvider;

  /**
   * Stores the thirty-two providers as given, with no null checks, so a null provider is noticed
   * only as a NullPointerException when get() first dereferences it.
   */
  public SellerScopeRunner_Factory(Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<LegacyOrderEntryAppletGateway> posAppletProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<SwipeBusWhenVisible> badBusProvider, Provider<Flow> flowProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider, Provider<Res> resProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<DuplicateSkuResultController> duplicateSkuResultControllerProvider,
      Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<FavoritePageTileCreator> favoritePageTileCreatorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<Analytics> analyticsProvider, Provider<Cogs> cogsProvider,
      Provider<Features> featuresProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<SellerScopeWorkflowRunner> workflowRunnerProvider,
      Provider<AddEligibleItemForCouponLegacyOutputs> addEligibleItemForCouponLegacyOutputsProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<HudToaster> hudToasterProvider,
      Provider<CustomerBarcodeSearchLogger> customerBarcodeSearchLoggerProvider) {
    // Each field takes the parameter of the same name. Because these assignments are by name,
    // their order here has no effect, unlike the positional lists in get(), create and
    // newInstance.
    this.transactionProvider = transactionProvider;
    this.transactionDiscountAdapterProvider = transactionDiscountAdapterProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.settingsProvider = settingsProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.posAppletProvider = posAppletProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.ticketAutoIdentifiersProvider = ticketAutoIdentifiersProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.badBusProvider = badBusProvider;
    this.flowProvider = flowProvider;
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.resProvider = resProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.duplicateSkuResultControllerProvider = duplicateSkuResultControllerProvider;
    this.entryHandlerProvider = entryHandlerProvider;
    this.favoritesTileItemSelectionEventsProvider = favoritesTileItemSelectionEventsProvider;
    this.favoritePageTileCreatorProvider = favoritePageTileCreatorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.chooseCustomerFlowProvider = chooseCustomerFlowProvider;
    this.maybeX2SellerScreenRunnerProvider = maybeX2SellerScreenRunnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.cogsProvider = cogsProvider;
    this.featuresProvider = featuresProvider;
    this.appletsDrawerRunnerProvider = appletsDrawerRunnerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.workflowRunnerProvider = workflowRunnerProvider;
    this.addEligibleItemForCouponLegacyOutputsProvider =
        addEligibleItemForCouponLegacyOutputsProvider;
    this.rolodexProvider = rolodexProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.customerBarcodeSearchLoggerProvider = customerBarcodeSearchLoggerProvider;
  }

  /**
   * Resolves every dependency afresh on each call. Java evaluates arguments left to right, so the
   * providers are asked in the listed order, from transactionProvider to
   * customerBarcodeSearchLoggerProvider. If one throws, the providers after it are not called and
   * no SellerScopeRunner is built. All thirty-two are resolved up front, even those that
   * SellerScopeRunner might not use right away.
   */
  @Override
  public SellerScopeRunner get() {
    // The arguments are positional. Swapping two entries whose types are assignable to each other
    // would still compile but give SellerScopeRunner the wrong collaborator, so keep this list in
    // newInstance's parameter order.
    return newInstance(transactionProvider.get(), transactionDiscountAdapterProvider.get(),
        readerHudManagerProvider.get(), settingsProvider.get(),
        transactionInteractionsLoggerProvider.get(), posAppletProvider.get(),
        mainContainerProvider.get(), ticketAutoIdentifiersProvider.get(), swipeHandlerProvider.get(),
        badBusProvider.get(), flowProvider.get(), changeHudToasterProvider.get(), resProvider.get(),
        tenderCompleterProvider.get(), buyerFlowStarterProvider.get(),
        duplicateSkuResultControllerProvider.get(), entryHandlerProvider.get(),
        favoritesTileItemSelectionEventsProvider.get(), favoritePageTileCreatorProvider.get(),
        mainSchedulerProvider.get(), chooseCustomerFlowProvider.get(),
        maybeX2SellerScreenRunnerProvider.get(), analyticsProvider.get(), cogsProvider.get(),
        featuresProvider.get(), appletsDrawerRunnerProvider.get(),
        openTicketsSettingsProvider.get(), workflowRunnerProvider.get(),
        addEligibleItemForCouponLegacyOutputsProvider.get(), rolodexProvider.get(),
        hudToasterProvider.get(), customerBarcodeSearchLoggerProvider.get());
  }

  /**
   * A static entry point that only forwards its providers, in the same order, to the constructor.
   * It adds no checks or caching, so two calls give two independent factories over the same
   * providers.
   */
  public static SellerScopeRunner_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<LegacyOrderEntryAppletGateway> posAppletProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<SwipeHandler> swipeHandlerProvider, Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<Flow> flowProvider, Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<Res> resProvider, Provider<TenderCompleter> tenderCompleterProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<DuplicateSkuResultController> duplicateSkuResultControllerProvider,
      Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<FavoritePageTileCreator> favoritePageTileCreatorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<Analytics> analyticsProvider, Provider<Cogs> cogsProvider,
      Provider<Features> featuresProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<SellerScopeWorkflowRunner> workflowRunnerProvider,
      Provider<AddEligibleItemForCouponLegacyOutputs> addEligibleItemForCouponLegacyOutputsProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<HudToaster> hudToasterProvider,
      Provider<CustomerBarcodeSearchLogger> customerBarcodeSearchLoggerProvider) {
    return new SellerScopeRunner_Factory(transactionProvider, transactionDiscountAdapterProvider,
        readerHudManagerProvider, settingsProvider, transactionInteractionsLoggerProvider,
        posAppletProvider, mainContainerProvider, ticketAutoIdentifiersProvider,
        swipeHandlerProvider, badBusProvider, flowProvider, changeHudToasterProvider, resProvider,
        tenderCompleterProvider, buyerFlowStarterProvider, duplicateSkuResultControllerProvider,
        entryHandlerProvider, favoritesTileItemSelectionEventsProvider,
        favoritePageTileCreatorProvider, mainSchedulerProvider, chooseCustomerFlowProvider,
        maybeX2SellerScreenRunnerProvider, analyticsProvider, cogsProvider, featuresProvider,
        appletsDrawerRunnerProvider, openTicketsSettingsProvider, workflowRunnerProvider,
        addEligibleItemForCouponLegacyOutputsProvider, rolodexProvider, hudToasterProvider,
        customerBarcodeSearchLoggerProvider);
  }

  /**
   * Builds a SellerScopeRunner directly from already-resolved instances and bypasses the
   * providers. get() goes through here, and any caller that already holds the objects can use it
   * the same way. Nothing is validated, so null arguments reach the SellerScopeRunner constructor
   * as they are.
   */
  public static SellerScopeRunner newInstance(Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter, ReaderHudManager readerHudManager,
      AccountStatusSettings settings,
      TransactionInteractionsLogger transactionInteractionsLogger,
      LegacyOrderEntryAppletGateway posApplet, PosContainer mainContainer,
      TicketAutoIdentifiers ticketAutoIdentifiers, SwipeHandler swipeHandler, SwipeBusWhenVisible badBus,
      Flow flow, ChangeHudToaster changeHudToaster, Res res, TenderCompleter tenderCompleter,
      BuyerFlowStarter buyerFlowStarter,
      DuplicateSkuResultController duplicateSkuResultController,
      CheckoutEntryHandler entryHandler,
      FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
      FavoritePageTileCreator favoritePageTileCreator, Scheduler mainScheduler,
      ChooseCustomerFlow chooseCustomerFlow, MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      Analytics analytics, Cogs cogs, Features features,
      AppletsDrawerRunner appletsDrawerRunner, OpenTicketsSettings openTicketsSettings,
      SellerScopeWorkflowRunner workflowRunner,
      AddEligibleItemForCouponLegacyOutputs addEligibleItemForCouponLegacyOutputs,
      RolodexServiceHelper rolodex, HudToaster hudToaster,
      CustomerBarcodeSearchLogger customerBarcodeSearchLogger) {
    // Passes every parameter through in the order received, so this order must match the
    // SellerScopeRunner constructor's parameter order.
    return new SellerScopeRunner(transaction, transactionDiscountAdapter, readerHudManager,
        settings, transactionInteractionsLogger, posApplet, mainContainer, ticketAutoIdentifiers,
        swipeHandler, badBus, flow, changeHudToaster, res, tenderCompleter, buyerFlowStarter,
        duplicateSkuResultController, entryHandler, favoritesTileItemSelectionEvents,
        favoritePageTileCreator, mainScheduler, chooseCustomerFlow, maybeX2SellerScreenRunner,
        analytics, cogs, features, appletsDrawerRunner, openTicketsSettings, workflowRunner,
        addEligibleItemForCouponLegacyOutputs, rolodex, hudToaster, customerBarcodeSearchLogger);
  }
}
