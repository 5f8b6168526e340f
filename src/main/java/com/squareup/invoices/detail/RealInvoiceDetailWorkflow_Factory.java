/*
 * Assembles RealInvoiceDetailWorkflow from twenty-two providers: workflows for cancelling, paying,
 * reminding, timeline, confirmation, contract preview and file attachments, service helpers,
 * several factories, analytics and a logger, a download manager, feature flags and Android
 * Resources. The providers are stored at construction and resolved only when get() runs. get()
 * resolves every one of them and passes the values to newInstance, which invokes the workflow's
 * constructor. create is a static alias for the constructor, and newInstance serves callers that
 * already hold the values.
 */
package com.squareup.invoices.detail;

import android.content.res.Resources;

import com.squareup.analytics.Analytics;
import com.squareup.contracts.preview.ContractsPreviewWorkflow;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow;
import com.squareup.http.SquareDownloadManager;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.subscription.InvoicesSubscriptionManager;
import com.squareup.invoices.ui.InvoiceButtonDataFactory;
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflow;
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationWorkflow;
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow;
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflow;
import com.squareup.invoices.ui.timeline.InvoiceTimelineWorkflow;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.settings.server.Features;
import com.squareup.url.InvoiceShareUrlLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no workflow instance. Holding a single workflow across several callers would
 * require something outside this class to cache the result of get().
 */
public final class RealInvoiceDetailWorkflow_Factory implements Factory<RealInvoiceDetailWorkflow> {
  /**
   * All twenty-two fields, parameters and arguments follow the alphabetical order of the parameter
   * names, from analytics to sendInvoiceReminderWorkflow. Inserting a new dependency at its
   * alphabetical place in every list keeps get(), create and newInstance aligned.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  private final Provider<CancelInvoiceWorkflow> cancelInvoiceWorkflowProvider;

  private final Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

  /**
   * This provider supplies InvoicesAppletConfirmationWorkflow.Props.Factory, which is a different
   * type from the confirmation workflow provided further down. The workflow is handed the props
   * factory and the confirmation workflow as two separate arguments.
   */
  private final Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider;

  private final Provider<ContractsPreviewWorkflow> contractsPreviewWorkflowProvider;

  private final Provider<SquareDownloadManager> downloadManagerProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider;

  private final Provider<InvoiceButtonDataFactory> invoiceButtonDataFactoryProvider;

  /**
   * Provides InvoiceDetailLoaderWorkerFactory itself, not a worker, so constructing the workflow
   * through this class starts no loading.
   */
  private final Provider<InvoiceDetailLoaderWorkerFactory> invoiceDetailLoaderWorkerFactoryProvider;

  private final Provider<InvoiceDetailScreenDataFactory> invoiceDetailScreenDataFactoryProvider;

  private final Provider<InvoicePaymentAmountWorkflow> invoicePaymentAmountWorkflowProvider;

  private final Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider;

  private final Provider<InvoiceTimelineWorkflow> invoiceTimelineWorkflowProvider;

  private final Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  private final Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider;

  /**
   * Android Resources is obtained through a provider like every other dependency, so it too is
   * resolved only when get() runs.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * The field is named rolodexProvider although its type is RolodexServiceHelper, and the matching
   * newInstance parameter is named rolodex.
   */
  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<SendInvoiceReminderWorkflow> sendInvoiceReminderWorkflowProvider;

  /**
   * The constructor stores references only and validates nothing. A null provider goes unnoticed
   * until get() dereferences it and throws NullPointerException.
   */
  public RealInvoiceDetailWorkflow_Factory(Provider<Analytics> analyticsProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<CancelInvoiceWorkflow> cancelInvoiceWorkflowProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider,
      Provider<ContractsPreviewWorkflow> contractsPreviewWorkflowProvider,
      Provider<SquareDownloadManager> downloadManagerProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider,
      Provider<InvoiceButtonDataFactory> invoiceButtonDataFactoryProvider,
      Provider<InvoiceDetailLoaderWorkerFactory> invoiceDetailLoaderWorkerFactoryProvider,
      Provider<InvoiceDetailScreenDataFactory> invoiceDetailScreenDataFactoryProvider,
      Provider<InvoicePaymentAmountWorkflow> invoicePaymentAmountWorkflowProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<InvoiceTimelineWorkflow> invoiceTimelineWorkflowProvider,
      Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<Resources> resourcesProvider, Provider<RolodexServiceHelper> rolodexProvider,
      Provider<SendInvoiceReminderWorkflow> sendInvoiceReminderWorkflowProvider) {
    this.analyticsProvider = analyticsProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.cancelInvoiceWorkflowProvider = cancelInvoiceWorkflowProvider;
    this.clientInvoiceServiceHelperProvider = clientInvoiceServiceHelperProvider;
    this.confirmationPropsFactoryProvider = confirmationPropsFactoryProvider;
    this.contractsPreviewWorkflowProvider = contractsPreviewWorkflowProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.fileAttachmentsWorkflowProvider = fileAttachmentsWorkflowProvider;
    this.invoiceButtonDataFactoryProvider = invoiceButtonDataFactoryProvider;
    this.invoiceDetailLoaderWorkerFactoryProvider = invoiceDetailLoaderWorkerFactoryProvider;
    this.invoiceDetailScreenDataFactoryProvider = invoiceDetailScreenDataFactoryProvider;
    this.invoicePaymentAmountWorkflowProvider = invoicePaymentAmountWorkflowProvider;
    this.invoiceShareUrlLauncherProvider = invoiceShareUrlLauncherProvider;
    this.invoiceTimelineWorkflowProvider = invoiceTimelineWorkflowProvider;
    this.invoicesAppletConfirmationWorkflowProvider = invoicesAppletConfirmationWorkflowProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
    this.invoicesSubscriptionManagerProvider = invoicesSubscriptionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.rolodexProvider = rolodexProvider;
    this.sendInvoiceReminderWorkflowProvider = sendInvoiceReminderWorkflowProvider;
  }

  @Override
  public RealInvoiceDetailWorkflow get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from analytics through to the reminder workflow. If any provider throws, the later ones are
    // not asked and no workflow is built. All twenty-two providers are resolved again on every
    // call.
    return newInstance(analyticsProvider.get(), attachmentHelperProvider.get(), cancelInvoiceWorkflowProvider.get(), clientInvoiceServiceHelperProvider.get(), confirmationPropsFactoryProvider.get(), contractsPreviewWorkflowProvider.get(), downloadManagerProvider.get(), failureMessageFactoryProvider.get(), featuresProvider.get(), fileAttachmentsWorkflowProvider.get(), invoiceButtonDataFactoryProvider.get(), invoiceDetailLoaderWorkerFactoryProvider.get(), invoiceDetailScreenDataFactoryProvider.get(), invoicePaymentAmountWorkflowProvider.get(), invoiceShareUrlLauncherProvider.get(), invoiceTimelineWorkflowProvider.get(), invoicesAppletConfirmationWorkflowProvider.get(), invoicesCdpLoggerProvider.get(), invoicesSubscriptionManagerProvider.get(), resourcesProvider.get(), rolodexProvider.get(), sendInvoiceReminderWorkflowProvider.get());
  }

  /**
   * Static twin of the constructor with the identical parameter order. It adds nothing beyond the
   * allocation.
   */
  public static RealInvoiceDetailWorkflow_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<CancelInvoiceWorkflow> cancelInvoiceWorkflowProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider,
      Provider<ContractsPreviewWorkflow> contractsPreviewWorkflowProvider,
      Provider<SquareDownloadManager> downloadManagerProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider,
      Provider<InvoiceButtonDataFactory> invoiceButtonDataFactoryProvider,
      Provider<InvoiceDetailLoaderWorkerFactory> invoiceDetailLoaderWorkerFactoryProvider,
      Provider<InvoiceDetailScreenDataFactory> invoiceDetailScreenDataFactoryProvider,
      Provider<InvoicePaymentAmountWorkflow> invoicePaymentAmountWorkflowProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<InvoiceTimelineWorkflow> invoiceTimelineWorkflowProvider,
      Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<Resources> resourcesProvider, Provider<RolodexServiceHelper> rolodexProvider,
      Provider<SendInvoiceReminderWorkflow> sendInvoiceReminderWorkflowProvider) {
    return new RealInvoiceDetailWorkflow_Factory(analyticsProvider, attachmentHelperProvider, cancelInvoiceWorkflowProvider, clientInvoiceServiceHelperProvider, confirmationPropsFactoryProvider, contractsPreviewWorkflowProvider, downloadManagerProvider, failureMessageFactoryProvider, featuresProvider, fileAttachmentsWorkflowProvider, invoiceButtonDataFactoryProvider, invoiceDetailLoaderWorkerFactoryProvider, invoiceDetailScreenDataFactoryProvider, invoicePaymentAmountWorkflowProvider, invoiceShareUrlLauncherProvider, invoiceTimelineWorkflowProvider, invoicesAppletConfirmationWorkflowProvider, invoicesCdpLoggerProvider, invoicesSubscriptionManagerProvider, resourcesProvider, rolodexProvider, sendInvoiceReminderWorkflowProvider);
  }

  /**
   * Takes resolved values in the order that get() passes them. Because get() routes through here,
   * this call is the one place whose argument order must match RealInvoiceDetailWorkflow's
   * constructor.
   */
  public static RealInvoiceDetailWorkflow newInstance(Analytics analytics,
      AttachmentHelper attachmentHelper, CancelInvoiceWorkflow cancelInvoiceWorkflow,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      InvoicesAppletConfirmationWorkflow.Props.Factory confirmationPropsFactory,
      ContractsPreviewWorkflow contractsPreviewWorkflow, SquareDownloadManager downloadManager,
      FailureMessageFactory failureMessageFactory, Features features,
      FileAttachmentsWorkflow fileAttachmentsWorkflow,
      InvoiceButtonDataFactory invoiceButtonDataFactory,
      InvoiceDetailLoaderWorkerFactory invoiceDetailLoaderWorkerFactory,
      InvoiceDetailScreenDataFactory invoiceDetailScreenDataFactory,
      InvoicePaymentAmountWorkflow invoicePaymentAmountWorkflow,
      InvoiceShareUrlLauncher invoiceShareUrlLauncher, InvoiceTimelineWorkflow invoiceTimelineWorkflow,
      InvoicesAppletConfirmationWorkflow invoicesAppletConfirmationWorkflow,
      InvoicesCdpLogger invoicesCdpLogger,
      InvoicesSubscriptionManager invoicesSubscriptionManager, Resources resources,
      RolodexServiceHelper rolodex, SendInvoiceReminderWorkflow sendInvoiceReminderWorkflow) {
    // Every call allocates a new workflow. No argument is checked here, so a null from a direct
    // caller passes straight into the constructor.
    return new RealInvoiceDetailWorkflow(analytics, attachmentHelper, cancelInvoiceWorkflow, clientInvoiceServiceHelper, confirmationPropsFactory, contractsPreviewWorkflow, downloadManager, failureMessageFactory, features, fileAttachmentsWorkflow, invoiceButtonDataFactory, invoiceDetailLoaderWorkerFactory, invoiceDetailScreenDataFactory, invoicePaymentAmountWorkflow, invoiceShareUrlLauncher, invoiceTimelineWorkflow, invoicesAppletConfirmationWorkflow, invoicesCdpLogger, invoicesSubscriptionManager, resources, rolodex, sendInvoiceReminderWorkflow);
  }
}
