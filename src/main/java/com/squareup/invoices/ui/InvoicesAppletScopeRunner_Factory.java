/*
 * Builds InvoicesAppletScopeRunner objects from thirty providers, one per constructor argument of
 * the runner. The constructor only stores the providers. get() resolves all thirty from left to
 * right in field order and passes the values to newInstance, which calls the
 * InvoicesAppletScopeRunner constructor in that same order. Three of the dependency types are ones
 * the other factories here build: InvoiceLoader, InvoiceToDeepLink and the confirmation screen's
 * ScreenData.Factory. Adding or removing a dependency means changing the fields, both
 * constructors' parameter lists, get() and newInstance together, at the same position in each.
 */
package com.squareup.invoices.ui;

import com.squareup.analytics.Analytics;
import com.squareup.contracts.service.ContractsServiceHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.estimates.EstimatesGateway;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper;
import com.squareup.http.SquareDownloadManager;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.edit.EditInvoiceGateway;
import com.squareup.invoices.ui.payinvoice.InvoicePaymentStarter;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.protos.common.Money;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class InvoicesAppletScopeRunner_Factory implements Factory<InvoicesAppletScopeRunner> {
  /**
   * Every field here is final and set once in the constructor. This one is read first in get().
   */
  private final Provider<InvoicesApplet> invoicesAppletProvider;

  /**
   * Its type is the one InvoiceLoader_Factory builds. If that factory backs this binding, each
   * get() here also builds a new loader.
   */
  private final Provider<InvoiceLoader> loaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  /**
   * This is the same ClientInvoiceServiceHelper type that InvoiceLoader takes. Whether the runner
   * and its loader get one shared helper depends on the binding.
   */
  private final Provider<ClientInvoiceServiceHelper> invoiceServiceProvider;

  private final Provider<InvoiceUnitCache> cacheProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider;

  /**
   * FailureMessageFactory and Res (resProvider) are also the two inputs of ScreenData.Factory, so
   * the runner receives these types both directly and inside confirmationScreenDataFactory.
   */
  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  /**
   * The binding must match the exact parameterized type Formatter<Money>, not a raw Formatter.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<InvoiceBillLoader> invoiceBillLoaderProvider;

  private final Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider;

  private final Provider<Res> resProvider;

  private final Provider<InvoiceDetailTimelineDataFactory> invoiceDetailTimelineDataFactoryProvider;

  private final Provider<EstimatesGateway> estimatesGatewayProvider;

  private final Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider;

  /**
   * Its type is the one InvoicesAppletConfirmationScreen_ScreenData_Factory_Factory builds.
   */
  private final Provider<InvoicesAppletConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider;

  private final Provider<EditInvoiceGateway> editInvoiceGatewayProvider;

  private final Provider<SquareDownloadManager> downloadManagerProvider;

  private final Provider<InvoicePaymentStarter> invoicePaymentStarterProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  /**
   * Its type is the one InvoiceToDeepLink_Factory builds, whose newInstance takes no arguments.
   */
  private final Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<ContractsServiceHelper> contractsServiceHelperProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * Stores the providers without calling any of them, so creating this factory creates none of the
   * runner's dependencies. The parameter order here sets the order the fields are documented and
   * read in.
   */
  public InvoicesAppletScopeRunner_Factory(
      Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<InvoiceLoader> loaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<InvoiceUnitCache> cacheProvider,
      Provider<Features> featuresProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InvoiceBillLoader> invoiceBillLoaderProvider,
      Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<Res> resProvider,
      Provider<InvoiceDetailTimelineDataFactory> invoiceDetailTimelineDataFactoryProvider,
      Provider<EstimatesGateway> estimatesGatewayProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<InvoicesAppletConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<SquareDownloadManager> downloadManagerProvider,
      Provider<InvoicePaymentStarter> invoicePaymentStarterProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<ContractsServiceHelper> contractsServiceHelperProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.invoicesAppletProvider = invoicesAppletProvider;
    this.loaderProvider = loaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.cacheProvider = cacheProvider;
    this.featuresProvider = featuresProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.rolodexProvider = rolodexProvider;
    this.transactionProvider = transactionProvider;
    this.transactionDiscountAdapterProvider = transactionDiscountAdapterProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.invoiceBillLoaderProvider = invoiceBillLoaderProvider;
    this.invoiceIssueRefundStarterProvider = invoiceIssueRefundStarterProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.invoiceShareUrlLauncherProvider = invoiceShareUrlLauncherProvider;
    this.resProvider = resProvider;
    this.invoiceDetailTimelineDataFactoryProvider = invoiceDetailTimelineDataFactoryProvider;
    this.estimatesGatewayProvider = estimatesGatewayProvider;
    this.defaultInvoicesStateFilterProvider = defaultInvoicesStateFilterProvider;
    this.confirmationScreenDataFactoryProvider = confirmationScreenDataFactoryProvider;
    this.editInvoiceGatewayProvider = editInvoiceGatewayProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.invoicePaymentStarterProvider = invoicePaymentStarterProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.invoiceToDeepLinkProvider = invoiceToDeepLinkProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.contractsServiceHelperProvider = contractsServiceHelperProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  /**
   * Each call resolves all thirty providers before the runner is constructed. If any provider
   * throws, the call stops and no runner is built. Every successful call builds a new runner.
   */
  @Override
  public InvoicesAppletScopeRunner get() {
    // The provider calls here must follow newInstance's parameter order. All thirty types are
    // distinct, so a misordered argument fails to compile rather than wiring the wrong object.
    return newInstance(invoicesAppletProvider.get(), loaderProvider.get(), analyticsProvider.get(), flowProvider.get(), invoiceServiceProvider.get(), cacheProvider.get(), featuresProvider.get(), invoicesAppletRunnerProvider.get(), rolodexProvider.get(), transactionProvider.get(), transactionDiscountAdapterProvider.get(), failureMessageFactoryProvider.get(), moneyFormatterProvider.get(), invoiceBillLoaderProvider.get(), invoiceIssueRefundStarterProvider.get(), browserLauncherProvider.get(), invoiceShareUrlLauncherProvider.get(), resProvider.get(), invoiceDetailTimelineDataFactoryProvider.get(), estimatesGatewayProvider.get(), defaultInvoicesStateFilterProvider.get(), confirmationScreenDataFactoryProvider.get(), editInvoiceGatewayProvider.get(), downloadManagerProvider.get(), invoicePaymentStarterProvider.get(), attachmentHelperProvider.get(), invoiceToDeepLinkProvider.get(), threadEnforcerProvider.get(), contractsServiceHelperProvider.get(), invoicesCdpLoggerProvider.get());
  }

  /**
   * Forwards the providers to the constructor unchanged. It neither checks them for null nor calls
   * any of them.
   */
  public static InvoicesAppletScopeRunner_Factory create(
      Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<InvoiceLoader> loaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<InvoiceUnitCache> cacheProvider,
      Provider<Features> featuresProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InvoiceBillLoader> invoiceBillLoaderProvider,
      Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<Res> resProvider,
      Provider<InvoiceDetailTimelineDataFactory> invoiceDetailTimelineDataFactoryProvider,
      Provider<EstimatesGateway> estimatesGatewayProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<InvoicesAppletConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<SquareDownloadManager> downloadManagerProvider,
      Provider<InvoicePaymentStarter> invoicePaymentStarterProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<ContractsServiceHelper> contractsServiceHelperProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new InvoicesAppletScopeRunner_Factory(invoicesAppletProvider, loaderProvider, analyticsProvider, flowProvider, invoiceServiceProvider, cacheProvider, featuresProvider, invoicesAppletRunnerProvider, rolodexProvider, transactionProvider, transactionDiscountAdapterProvider, failureMessageFactoryProvider, moneyFormatterProvider, invoiceBillLoaderProvider, invoiceIssueRefundStarterProvider, browserLauncherProvider, invoiceShareUrlLauncherProvider, resProvider, invoiceDetailTimelineDataFactoryProvider, estimatesGatewayProvider, defaultInvoicesStateFilterProvider, confirmationScreenDataFactoryProvider, editInvoiceGatewayProvider, downloadManagerProvider, invoicePaymentStarterProvider, attachmentHelperProvider, invoiceToDeepLinkProvider, threadEnforcerProvider, contractsServiceHelperProvider, invoicesCdpLoggerProvider);
  }

  /**
   * Lets callers build a runner from values they already hold, skipping the providers. Every call
   * constructs a new InvoicesAppletScopeRunner.
   */
  public static InvoicesAppletScopeRunner newInstance(InvoicesApplet invoicesApplet,
      InvoiceLoader loader, Analytics analytics, Flow flow, ClientInvoiceServiceHelper invoiceService,
      InvoiceUnitCache cache, Features features, InvoicesAppletRunner invoicesAppletRunner,
      RolodexServiceHelper rolodex, Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter,
      FailureMessageFactory failureMessageFactory, Formatter<Money> moneyFormatter,
      InvoiceBillLoader invoiceBillLoader, InvoiceIssueRefundStarter invoiceIssueRefundStarter,
      BrowserLauncher browserLauncher, InvoiceShareUrlLauncher invoiceShareUrlLauncher, Res res,
      InvoiceDetailTimelineDataFactory invoiceDetailTimelineDataFactory,
      EstimatesGateway estimatesGateway,
      DefaultInvoicesStateFilter defaultInvoicesStateFilter,
      InvoicesAppletConfirmationScreen.ScreenData.Factory confirmationScreenDataFactory,
      EditInvoiceGateway editInvoiceGateway, SquareDownloadManager downloadManager,
      InvoicePaymentStarter invoicePaymentStarter, AttachmentHelper attachmentHelper,
      InvoiceToDeepLink invoiceToDeepLink, ThreadEnforcer threadEnforcer,
      ContractsServiceHelper contractsServiceHelper, InvoicesCdpLogger invoicesCdpLogger) {
    // The InvoicesAppletScopeRunner constructor receives the values in this order, which matches
    // the fields and get(). A new dependency must take the same position in all of them.
    return new InvoicesAppletScopeRunner(invoicesApplet, loader, analytics, flow, invoiceService, cache, features, invoicesAppletRunner, rolodex, transaction, transactionDiscountAdapter, failureMessageFactory, moneyFormatter, invoiceBillLoader, invoiceIssueRefundStarter, browserLauncher, invoiceShareUrlLauncher, res, invoiceDetailTimelineDataFactory, estimatesGateway, defaultInvoicesStateFilter, confirmationScreenDataFactory, editInvoiceGateway, downloadManager, invoicePaymentStarter, attachmentHelper, invoiceToDeepLink, threadEnforcer, contractsServiceHelper, invoicesCdpLogger);
  }
}
