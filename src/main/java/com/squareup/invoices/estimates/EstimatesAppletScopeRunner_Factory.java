/*
 * Builds EstimatesAppletScopeRunner objects for Dagger from twenty-five injected providers, one
 * per constructor argument. The static create method wraps the providers in a factory. Each call
 * to get then asks every provider for a value and hands the results to newInstance, which is the
 * only place in this class that calls the runner's constructor. newInstance can also be called
 * directly with ready-made objects, skipping the providers. The factory holds no state beyond the
 * providers it was given; whether the objects it passes along are fresh or shared is decided by
 * each provider's own binding.
 */
package com.squareup.invoices.estimates;

import com.squareup.analytics.Analytics;
import com.squareup.estimates.edit.EditEstimateGateway;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.edit.EditInvoiceGateway;
import com.squareup.invoices.estimates.detail.EstimateButtonDataFactory;
import com.squareup.invoices.estimates.detail.EstimateDetailScreenData;
import com.squareup.invoices.estimates.detail.EstimatesTimelineDataFactory;
import com.squareup.invoices.estimates.history.EstimateLoaderHelper;
import com.squareup.invoices.subscription.InvoicesSubscriptionManager;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Suppresses unused-member warnings for this class; it has no effect at run time.
 */
@SuppressWarnings("unused")
public final class EstimatesAppletScopeRunner_Factory implements Factory<EstimatesAppletScopeRunner> {
  /**
   * Each field below holds the provider for one runner constructor argument and is read only in
   * get; the providers are kept rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<EstimatesApplet> estimatesAppletProvider;

  private final Provider<EditEstimateGateway> editEstimateGatewayProvider;

  private final Provider<EstimateLoaderHelper> estimateLoaderHelperProvider;

  private final Provider<CurrentEstimateLoader> currentEstimateLoaderProvider;

  private final Provider<EstimateDetailScreenData.Factory> estimateDetailScreenFactoryProvider;

  private final Provider<EstimateButtonDataFactory> estimateButtonDataFactoryProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This provider and estimatesLoaderRefreshRequesterProvider have the same type but are separate
   * fields passed in separate argument positions; both are called on every get, and whether they
   * yield one object or two depends on the binding behind them.
   */
  private final Provider<EstimatesLoaderRefreshRequester> loaderRefreshRequesterProvider;

  private final Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider;

  /**
   * Named for the estimate service but typed as ClientEstimateServiceHelper; it feeds the runner's
   * estimateService argument.
   */
  private final Provider<ClientEstimateServiceHelper> estimateServiceProvider;

  private final Provider<EstimateConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider;

  private final Provider<EstimatesTimelineDataFactory> estimatesTimelineDataFactoryProvider;

  private final Provider<CancelEstimateScreenDataFactory> cancelScreenDataFactoryProvider;

  private final Provider<Res> resProvider;

  /**
   * Second provider of EstimatesLoaderRefreshRequester; it fills the runner's
   * estimatesLoaderRefreshRequester argument, while loaderRefreshRequesterProvider fills
   * loaderRefreshRequester.
   */
  private final Provider<EstimatesLoaderRefreshRequester> estimatesLoaderRefreshRequesterProvider;

  private final Provider<EstimateToInvoiceDeepLinkRunner> estimateToInvoiceDeepLinkRunnerProvider;

  private final Provider<EstimateToDeepLink> estimateToDeepLinkProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  private final Provider<EditInvoiceGateway> editInvoiceGatewayProvider;

  private final Provider<DefaultEstimatesStateFilter> defaultEstimatesStateFilterProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider only
   * shows up as a NullPointerException when get runs. The parameter order here must match create,
   * which forwards its arguments positionally.
   */
  public EstimatesAppletScopeRunner_Factory(
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<EditEstimateGateway> editEstimateGatewayProvider,
      Provider<EstimateLoaderHelper> estimateLoaderHelperProvider,
      Provider<CurrentEstimateLoader> currentEstimateLoaderProvider,
      Provider<EstimateDetailScreenData.Factory> estimateDetailScreenFactoryProvider,
      Provider<EstimateButtonDataFactory> estimateButtonDataFactoryProvider,
      Provider<Flow> flowProvider, Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EstimatesLoaderRefreshRequester> loaderRefreshRequesterProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<ClientEstimateServiceHelper> estimateServiceProvider,
      Provider<EstimateConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<EstimatesTimelineDataFactory> estimatesTimelineDataFactoryProvider,
      Provider<CancelEstimateScreenDataFactory> cancelScreenDataFactoryProvider,
      Provider<Res> resProvider,
      Provider<EstimatesLoaderRefreshRequester> estimatesLoaderRefreshRequesterProvider,
      Provider<EstimateToInvoiceDeepLinkRunner> estimateToInvoiceDeepLinkRunnerProvider,
      Provider<EstimateToDeepLink> estimateToDeepLinkProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<DefaultEstimatesStateFilter> defaultEstimatesStateFilterProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    // Plain assignments: nothing is validated or resolved here, so building the factory is cheap
    // and requests nothing from the dependency graph.
    this.estimatesAppletProvider = estimatesAppletProvider;
    this.editEstimateGatewayProvider = editEstimateGatewayProvider;
    this.estimateLoaderHelperProvider = estimateLoaderHelperProvider;
    this.currentEstimateLoaderProvider = currentEstimateLoaderProvider;
    this.estimateDetailScreenFactoryProvider = estimateDetailScreenFactoryProvider;
    this.estimateButtonDataFactoryProvider = estimateButtonDataFactoryProvider;
    this.flowProvider = flowProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.loaderRefreshRequesterProvider = loaderRefreshRequesterProvider;
    this.invoiceShareUrlLauncherProvider = invoiceShareUrlLauncherProvider;
    this.estimateServiceProvider = estimateServiceProvider;
    this.confirmationScreenDataFactoryProvider = confirmationScreenDataFactoryProvider;
    this.estimatesTimelineDataFactoryProvider = estimatesTimelineDataFactoryProvider;
    this.cancelScreenDataFactoryProvider = cancelScreenDataFactoryProvider;
    this.resProvider = resProvider;
    this.estimatesLoaderRefreshRequesterProvider = estimatesLoaderRefreshRequesterProvider;
    this.estimateToInvoiceDeepLinkRunnerProvider = estimateToInvoiceDeepLinkRunnerProvider;
    this.estimateToDeepLinkProvider = estimateToDeepLinkProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.editInvoiceGatewayProvider = editInvoiceGatewayProvider;
    this.defaultEstimatesStateFilterProvider = defaultEstimatesStateFilterProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.invoicesSubscriptionManagerProvider = invoicesSubscriptionManagerProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public EstimatesAppletScopeRunner get() {
    // Java evaluates these arguments left to right, so the providers are asked in this listed
    // order, once each per call; if one throws, the later ones are never asked and no runner is
    // built. Each call returns a new runner because newInstance always invokes the constructor.
    // The order must match newInstance's parameters exactly: the two
    // EstimatesLoaderRefreshRequester providers have the same type, so swapping them would still
    // compile while wiring each into the other's slot.
    return newInstance(estimatesAppletProvider.get(), editEstimateGatewayProvider.get(), estimateLoaderHelperProvider.get(), currentEstimateLoaderProvider.get(), estimateDetailScreenFactoryProvider.get(), estimateButtonDataFactoryProvider.get(), flowProvider.get(), invoiceUnitCacheProvider.get(), analyticsProvider.get(), loaderRefreshRequesterProvider.get(), invoiceShareUrlLauncherProvider.get(), estimateServiceProvider.get(), confirmationScreenDataFactoryProvider.get(), estimatesTimelineDataFactoryProvider.get(), cancelScreenDataFactoryProvider.get(), resProvider.get(), estimatesLoaderRefreshRequesterProvider.get(), estimateToInvoiceDeepLinkRunnerProvider.get(), estimateToDeepLinkProvider.get(), attachmentHelperProvider.get(), editInvoiceGatewayProvider.get(), defaultEstimatesStateFilterProvider.get(), failureMessageFactoryProvider.get(), invoicesSubscriptionManagerProvider.get(), invoicesCdpLoggerProvider.get());
  }

  /**
   * Static entry point used to obtain this factory; it does no work beyond construction, so
   * calling it twice yields two independent factories over the same providers.
   */
  public static EstimatesAppletScopeRunner_Factory create(
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<EditEstimateGateway> editEstimateGatewayProvider,
      Provider<EstimateLoaderHelper> estimateLoaderHelperProvider,
      Provider<CurrentEstimateLoader> currentEstimateLoaderProvider,
      Provider<EstimateDetailScreenData.Factory> estimateDetailScreenFactoryProvider,
      Provider<EstimateButtonDataFactory> estimateButtonDataFactoryProvider,
      Provider<Flow> flowProvider, Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EstimatesLoaderRefreshRequester> loaderRefreshRequesterProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<ClientEstimateServiceHelper> estimateServiceProvider,
      Provider<EstimateConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<EstimatesTimelineDataFactory> estimatesTimelineDataFactoryProvider,
      Provider<CancelEstimateScreenDataFactory> cancelScreenDataFactoryProvider,
      Provider<Res> resProvider,
      Provider<EstimatesLoaderRefreshRequester> estimatesLoaderRefreshRequesterProvider,
      Provider<EstimateToInvoiceDeepLinkRunner> estimateToInvoiceDeepLinkRunnerProvider,
      Provider<EstimateToDeepLink> estimateToDeepLinkProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<DefaultEstimatesStateFilter> defaultEstimatesStateFilterProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    // Forwards every provider in the same positional order as the constructor's parameters, so the
    // two same-typed refresh requester providers land in their matching fields.
    return new EstimatesAppletScopeRunner_Factory(estimatesAppletProvider, editEstimateGatewayProvider, estimateLoaderHelperProvider, currentEstimateLoaderProvider, estimateDetailScreenFactoryProvider, estimateButtonDataFactoryProvider, flowProvider, invoiceUnitCacheProvider, analyticsProvider, loaderRefreshRequesterProvider, invoiceShareUrlLauncherProvider, estimateServiceProvider, confirmationScreenDataFactoryProvider, estimatesTimelineDataFactoryProvider, cancelScreenDataFactoryProvider, resProvider, estimatesLoaderRefreshRequesterProvider, estimateToInvoiceDeepLinkRunnerProvider, estimateToDeepLinkProvider, attachmentHelperProvider, editInvoiceGatewayProvider, defaultEstimatesStateFilterProvider, failureMessageFactoryProvider, invoicesSubscriptionManagerProvider, invoicesCdpLoggerProvider);
  }

  /**
   * Builds a runner straight from already resolved dependencies with no provider lookup, so code
   * outside Dagger can construct one by hand; newInstance itself does no checking and passes each
   * value through unchanged.
   */
  public static EstimatesAppletScopeRunner newInstance(EstimatesApplet estimatesApplet,
      EditEstimateGateway editEstimateGateway, EstimateLoaderHelper estimateLoaderHelper,
      CurrentEstimateLoader currentEstimateLoader,
      EstimateDetailScreenData.Factory estimateDetailScreenFactory,
      EstimateButtonDataFactory estimateButtonDataFactory, Flow flow,
      InvoiceUnitCache invoiceUnitCache, Analytics analytics,
      EstimatesLoaderRefreshRequester loaderRefreshRequester,
      InvoiceShareUrlLauncher invoiceShareUrlLauncher,
      ClientEstimateServiceHelper estimateService,
      EstimateConfirmationScreen.ScreenData.Factory confirmationScreenDataFactory,
      EstimatesTimelineDataFactory estimatesTimelineDataFactory,
      CancelEstimateScreenDataFactory cancelScreenDataFactory, Res res,
      EstimatesLoaderRefreshRequester estimatesLoaderRefreshRequester,
      EstimateToInvoiceDeepLinkRunner estimateToInvoiceDeepLinkRunner,
      EstimateToDeepLink estimateToDeepLink, AttachmentHelper attachmentHelper,
      EditInvoiceGateway editInvoiceGateway,
      DefaultEstimatesStateFilter defaultEstimatesStateFilter,
      FailureMessageFactory failureMessageFactory,
      InvoicesSubscriptionManager invoicesSubscriptionManager,
      InvoicesCdpLogger invoicesCdpLogger) {
    // Positions here map one to one onto the runner's constructor parameters; adding or reordering
    // a dependency means changing the fields, the constructor, create, get, newInstance and this
    // call together.
    return new EstimatesAppletScopeRunner(estimatesApplet, editEstimateGateway, estimateLoaderHelper, currentEstimateLoader, estimateDetailScreenFactory, estimateButtonDataFactory, flow, invoiceUnitCache, analytics, loaderRefreshRequester, invoiceShareUrlLauncher, estimateService, confirmationScreenDataFactory, estimatesTimelineDataFactory, cancelScreenDataFactory, res, estimatesLoaderRefreshRequester, estimateToInvoiceDeepLinkRunner, estimateToDeepLink, attachmentHelper, editInvoiceGateway, defaultEstimatesStateFilter, failureMessageFactory, invoicesSubscriptionManager, invoicesCdpLogger);
  }
}
