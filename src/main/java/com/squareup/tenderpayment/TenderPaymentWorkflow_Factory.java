/*
 * Supplies TenderPaymentWorkflow instances from twenty-four providers. These cover API transaction
 * state, settings, the tender option map, workflow types for method selection, other tenders,
 * cash, manual card entry and reader payments, two worker types, three HUD toaster types, Cash App
 * buyer link status and polling, and a Scheduler. Construction, directly or through create, only
 * records the providers. get() resolves every provider once per call and passes the results to
 * newInstance, which forwards them by position to the TenderPaymentWorkflow constructor. The
 * parameter order is the same in the constructor, create, get and newInstance, and these lists
 * have to be kept in step.
 */
package com.squareup.tenderpayment;

import com.squareup.api.ApiTransactionState;
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow;
import com.squareup.checkoutflow.core.selectpaymentmethod.ContactlessRowSettings;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodV2Workflow;
import com.squareup.checkoutflow.legacycash.LegacyCashWorkflow;
import com.squareup.checkoutflow.payother.PayOtherWorkflow;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus;
import com.squareup.externalpayments.paywithsquarecash.buyerlink.poll.CashAppBuyerPollingWorker;
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.Transaction;
import com.squareup.permissions.DisableLockscreenTimeoutWorker;
import com.squareup.readertenderpayment.ReaderTenderPaymentWorkflow;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Keeps only the providers as state, so two get() calls produce two distinct workflows, each with
 * dependencies fetched anew; whether those providers return shared objects is decided by their own
 * bindings.
 */
public final class TenderPaymentWorkflow_Factory implements Factory<TenderPaymentWorkflow> {
  /**
   * Each field is one dependency of TenderPaymentWorkflow, kept in the constructor's parameter
   * order; none is read before get().
   */
  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * TenderOptionMap is also requested by TenderPaymentWorkflowActionFactory_Factory; whether the
   * workflow and its action factory receive one shared map depends on the bindings behind the two
   * providers.
   */
  private final Provider<TenderOptionMap> tenderOptionMapProvider;

  private final Provider<SelectMethodV2Workflow> selectMethodWorkflowProvider;

  private final Provider<PayOtherWorkflow> payOtherWorkflowProvider;

  private final Provider<LegacyCashWorkflow> payCashWorkflowProvider;

  private final Provider<ManualCardEntryWorkflow> manualCardEntryProvider;

  /**
   * This worker and the Cash App polling worker below are handed to the workflow as plain objects;
   * this factory neither starts nor runs them.
   */
  private final Provider<DisableLockscreenTimeoutWorker> disableLockscreenTimeoutWorkerProvider;

  /**
   * Provides the action factory that TenderPaymentWorkflowActionFactory_Factory can build; because
   * it arrives as a provider, the action factory is resolved only when a workflow is built.
   */
  private final Provider<TenderPaymentWorkflowActionFactory> actionFactoryProvider;

  private final Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  /**
   * Transaction and MaybeX2SellerScreenRunner are likewise requested by
   * TenderPaymentWorkflowActionFactory_Factory, so the workflow and its action factory see the
   * same objects when those bindings are shared.
   */
  private final Provider<Transaction> transactionProvider;

  /**
   * ChangeHudToaster, HudToaster and PaymentHudToaster are three separate dependencies, each
   * fetched from its own provider.
   */
  private final Provider<ChangeHudToaster> changeHudToasterProvider;

  private final Provider<CardOnFileSummaryFactory> cardOnFileSummaryFactoryProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<PaymentHudToaster> paymentHudToasterProvider;

  /**
   * The injected type is itself named PayWithCashStateProvider, so get() on this field returns a
   * PayWithCashStateProvider instance, which is passed on to the workflow as is.
   */
  private final Provider<PayWithCashStateProvider> payWithCashStateProvider;

  private final Provider<CashAppBuyerLinkAutoAdvanceStatus> cashAppBuyerLinkAutoAdvanceStatusProvider;

  private final Provider<CashAppBuyerPollingWorker> cashAppBuyerPollingWorkerProvider;

  private final Provider<ContactlessRowSettings> contactlessRowSettingsProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  /**
   * Supplies the Scheduler given to the workflow; which thread it targets is set by the binding
   * that feeds this provider, not here.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Assigns the twenty-four providers to fields without calling any of them, so building the
   * factory creates no dependencies and performs no null checks; a null provider fails with a
   * NullPointerException only in get().
   */
  public TenderPaymentWorkflow_Factory(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<SelectMethodV2Workflow> selectMethodWorkflowProvider,
      Provider<PayOtherWorkflow> payOtherWorkflowProvider,
      Provider<LegacyCashWorkflow> payCashWorkflowProvider,
      Provider<ManualCardEntryWorkflow> manualCardEntryProvider,
      Provider<DisableLockscreenTimeoutWorker> disableLockscreenTimeoutWorkerProvider,
      Provider<TenderPaymentWorkflowActionFactory> actionFactoryProvider,
      Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<Transaction> transactionProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<CardOnFileSummaryFactory> cardOnFileSummaryFactoryProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider,
      Provider<CashAppBuyerLinkAutoAdvanceStatus> cashAppBuyerLinkAutoAdvanceStatusProvider,
      Provider<CashAppBuyerPollingWorker> cashAppBuyerPollingWorkerProvider,
      Provider<ContactlessRowSettings> contactlessRowSettingsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.settingsProvider = settingsProvider;
    this.tenderOptionMapProvider = tenderOptionMapProvider;
    this.selectMethodWorkflowProvider = selectMethodWorkflowProvider;
    this.payOtherWorkflowProvider = payOtherWorkflowProvider;
    this.payCashWorkflowProvider = payCashWorkflowProvider;
    this.manualCardEntryProvider = manualCardEntryProvider;
    this.disableLockscreenTimeoutWorkerProvider = disableLockscreenTimeoutWorkerProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.readerTenderPaymentWorkflowProvider = readerTenderPaymentWorkflowProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.transactionProvider = transactionProvider;
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.cardOnFileSummaryFactoryProvider = cardOnFileSummaryFactoryProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.paymentHudToasterProvider = paymentHudToasterProvider;
    this.payWithCashStateProvider = payWithCashStateProvider;
    this.cashAppBuyerLinkAutoAdvanceStatusProvider = cashAppBuyerLinkAutoAdvanceStatusProvider;
    this.cashAppBuyerPollingWorkerProvider = cashAppBuyerPollingWorkerProvider;
    this.contactlessRowSettingsProvider = contactlessRowSettingsProvider;
    this.rootContainerConfigProvider = rootContainerConfigProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public TenderPaymentWorkflow get() {
    // Calls each provider's get() in turn, left to right as Java evaluates arguments, so the API
    // transaction state is resolved first and the scheduler last; if any provider throws, the
    // remaining ones are not called and no workflow is built.
    return newInstance(apiTransactionStateProvider.get(),
        settingsProvider.get(),
        tenderOptionMapProvider.get(),
        selectMethodWorkflowProvider.get(),
        payOtherWorkflowProvider.get(),
        payCashWorkflowProvider.get(),
        manualCardEntryProvider.get(),
        disableLockscreenTimeoutWorkerProvider.get(),
        actionFactoryProvider.get(),
        readerTenderPaymentWorkflowProvider.get(),
        x2SellerScreenRunnerProvider.get(),
        badMaybeSquareDeviceCheckProvider.get(),
        transactionProvider.get(),
        changeHudToasterProvider.get(),
        cardOnFileSummaryFactoryProvider.get(),
        hudToasterProvider.get(),
        paymentHudToasterProvider.get(),
        payWithCashStateProvider.get(),
        cashAppBuyerLinkAutoAdvanceStatusProvider.get(),
        cashAppBuyerPollingWorkerProvider.get(),
        contactlessRowSettingsProvider.get(),
        rootContainerConfigProvider.get(),
        giftCardSettingsProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor: it takes the same twenty-four providers in the same
   * order and keeps no reference to them itself.
   */
  public static TenderPaymentWorkflow_Factory create(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<SelectMethodV2Workflow> selectMethodWorkflowProvider,
      Provider<PayOtherWorkflow> payOtherWorkflowProvider,
      Provider<LegacyCashWorkflow> payCashWorkflowProvider,
      Provider<ManualCardEntryWorkflow> manualCardEntryProvider,
      Provider<DisableLockscreenTimeoutWorker> disableLockscreenTimeoutWorkerProvider,
      Provider<TenderPaymentWorkflowActionFactory> actionFactoryProvider,
      Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<Transaction> transactionProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<CardOnFileSummaryFactory> cardOnFileSummaryFactoryProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider,
      Provider<CashAppBuyerLinkAutoAdvanceStatus> cashAppBuyerLinkAutoAdvanceStatusProvider,
      Provider<CashAppBuyerPollingWorker> cashAppBuyerPollingWorkerProvider,
      Provider<ContactlessRowSettings> contactlessRowSettingsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Passes the providers straight to the constructor; none of them is called here.
    return new TenderPaymentWorkflow_Factory(apiTransactionStateProvider,
        settingsProvider,
        tenderOptionMapProvider,
        selectMethodWorkflowProvider,
        payOtherWorkflowProvider,
        payCashWorkflowProvider,
        manualCardEntryProvider,
        disableLockscreenTimeoutWorkerProvider,
        actionFactoryProvider,
        readerTenderPaymentWorkflowProvider,
        x2SellerScreenRunnerProvider,
        badMaybeSquareDeviceCheckProvider,
        transactionProvider,
        changeHudToasterProvider,
        cardOnFileSummaryFactoryProvider,
        hudToasterProvider,
        paymentHudToasterProvider,
        payWithCashStateProvider,
        cashAppBuyerLinkAutoAdvanceStatusProvider,
        cashAppBuyerPollingWorkerProvider,
        contactlessRowSettingsProvider,
        rootContainerConfigProvider,
        giftCardSettingsProvider,
        mainSchedulerProvider);
  }

  /**
   * Lets callers that already hold every dependency build a workflow without providers; get() also
   * goes through here, so a change to the workflow constructor is reflected in this method and in
   * the provider lists.
   */
  public static TenderPaymentWorkflow newInstance(
      ApiTransactionState apiTransactionState, AccountStatusSettings settings,
      TenderOptionMap tenderOptionMap, SelectMethodV2Workflow selectMethodWorkflow,
      PayOtherWorkflow payOtherWorkflow, LegacyCashWorkflow payCashWorkflow,
      ManualCardEntryWorkflow manualCardEntry,
      DisableLockscreenTimeoutWorker disableLockscreenTimeoutWorker,
      TenderPaymentWorkflowActionFactory actionFactory,
      ReaderTenderPaymentWorkflow readerTenderPaymentWorkflow,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck, Transaction transaction,
      ChangeHudToaster changeHudToaster, CardOnFileSummaryFactory cardOnFileSummaryFactory,
      HudToaster hudToaster, PaymentHudToaster paymentHudToaster,
      PayWithCashStateProvider payWithCashStateProvider,
      CashAppBuyerLinkAutoAdvanceStatus cashAppBuyerLinkAutoAdvanceStatus,
      CashAppBuyerPollingWorker cashAppBuyerPollingWorker,
      ContactlessRowSettings contactlessRowSettings, RootContainerConfiguration rootContainerConfig,
      GiftCardSettings giftCardSettings, Scheduler mainScheduler) {
    // The arguments are forwarded in exactly the order received, so this parameter list and the
    // constructor's must line up position by position.
    return new TenderPaymentWorkflow(apiTransactionState,
        settings,
        tenderOptionMap,
        selectMethodWorkflow,
        payOtherWorkflow,
        payCashWorkflow,
        manualCardEntry,
        disableLockscreenTimeoutWorker,
        actionFactory,
        readerTenderPaymentWorkflow,
        x2SellerScreenRunner,
        badMaybeSquareDeviceCheck,
        transaction,
        changeHudToaster,
        cardOnFileSummaryFactory,
        hudToaster,
        paymentHudToaster,
        payWithCashStateProvider,
        cashAppBuyerLinkAutoAdvanceStatus,
        cashAppBuyerPollingWorker,
        contactlessRowSettings,
        rootContainerConfig,
        giftCardSettings,
        mainScheduler);
  }
}
