/*
 * Dagger factory for EditEstimateV2ScopeRunner that holds 27 providers, one for each constructor
 * argument, and resolves none of them until get is called. get asks each provider for its value
 * and passes all 27 to newInstance, which calls the EditEstimateV2ScopeRunner constructor in the
 * same positional order. create is a static wrapper over the constructor. Every get call builds a
 * new scope runner, but whether the dependencies themselves are shared depends on the providers
 * handed in.
 */
package com.squareup.estimates.edit;

import com.squareup.analytics.Analytics;
import com.squareup.estimates.edit.overflow.EditEstimateOverflowDialogData;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper;
import com.squareup.invoices.InvoiceUrlHelper;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.estimates.ClientEstimateServiceHelper;
import com.squareup.invoices.estimates.EstimateConfirmationScreen;
import com.squareup.invoices.estimates.EstimatePreparer;
import com.squareup.invoices.estimates.EstimatesLoaderRefreshRequester;
import com.squareup.invoices.estimates.defaults.EstimateDefaultsCache;
import com.squareup.invoices.keypad.InvoiceKeypadRunner;
import com.squareup.invoices.order.WorkingOrderEditor;
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileValidator;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.setupguide.SetupPaymentsDialog;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditEstimateV2ScopeRunner_Factory implements Factory<EditEstimateV2ScopeRunner> {
  /**
   * Each field keeps a Provider rather than a value, so building this factory never creates the
   * dependencies; they are fetched only inside get.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<ClientEstimateServiceHelper> estimateServiceHelperProvider;

  private final Provider<EstimatePreparer> estimatePreparerProvider;

  private final Provider<EstimateDefaultsCache> estimateDefaultsCacheProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<WorkingEstimateEditor> workingEstimateEditorProvider;

  private final Provider<WorkingOrderEditor> workingOrderEditorProvider;

  private final Provider<EstimateValidator> estimateValidatorProvider;

  /**
   * These three hold providers of nested Factory types rather than of finished objects, so get
   * hands the resolved factory objects themselves to the scope runner, not anything they produce.
   */
  private final Provider<EditEstimateOverflowDialogData.Factory> editEstimateOverflowDialogDataFactoryProvider;

  private final Provider<EstimateConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider;

  private final Provider<SetupPaymentsDialog.ScreenData.Factory> setupPaymentsDialogScreenDataFactoryProvider;

  private final Provider<InvoiceKeypadRunner> keypadRunnerProvider;

  private final Provider<InvoiceFileValidator> invoiceFileValidatorProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  private final Provider<InvoiceUrlHelper> invoiceUrlHelperProvider;

  private final Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider;

  private final Provider<EstimatesLoaderRefreshRequester> estimatesLoaderRefreshRequesterProvider;

  private final Provider<EstimateChooseDatePropsFactory> estimateChooseDatePropsFactoryProvider;

  private final Provider<EstimateShareLinkMessageFactory> estimateShareLinkMessageFactoryProvider;

  private final Provider<OnboardingDiverter> onboardingDiverterProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * This is the last dependency in every list. Adding a dependency needs a field, a constructor
   * parameter and assignment, a create parameter, a get argument and a newInstance parameter, each
   * at the same position so the positional calls keep lining up.
   */
  private final Provider<EstimateAddVariableServiceChargeNotifier> estimateAddVariableServiceChargeNotifierProvider;

  /**
   * Stores the providers without checking them: a null provider is accepted here and fails with a
   * NullPointerException only when get calls it.
   */
  public EditEstimateV2ScopeRunner_Factory(Provider<Flow> flowProvider,
      Provider<ClientEstimateServiceHelper> estimateServiceHelperProvider,
      Provider<EstimatePreparer> estimatePreparerProvider,
      Provider<EstimateDefaultsCache> estimateDefaultsCacheProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<WorkingEstimateEditor> workingEstimateEditorProvider,
      Provider<WorkingOrderEditor> workingOrderEditorProvider,
      Provider<EstimateValidator> estimateValidatorProvider,
      Provider<EditEstimateOverflowDialogData.Factory> editEstimateOverflowDialogDataFactoryProvider,
      Provider<EstimateConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<SetupPaymentsDialog.ScreenData.Factory> setupPaymentsDialogScreenDataFactoryProvider,
      Provider<InvoiceKeypadRunner> keypadRunnerProvider,
      Provider<InvoiceFileValidator> invoiceFileValidatorProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<EstimatesLoaderRefreshRequester> estimatesLoaderRefreshRequesterProvider,
      Provider<EstimateChooseDatePropsFactory> estimateChooseDatePropsFactoryProvider,
      Provider<EstimateShareLinkMessageFactory> estimateShareLinkMessageFactoryProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<EstimateAddVariableServiceChargeNotifier> estimateAddVariableServiceChargeNotifierProvider) {
    // The fields are final, so the set of providers is fixed for the life of the factory.
    this.flowProvider = flowProvider;
    this.estimateServiceHelperProvider = estimateServiceHelperProvider;
    this.estimatePreparerProvider = estimatePreparerProvider;
    this.estimateDefaultsCacheProvider = estimateDefaultsCacheProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.workingEstimateEditorProvider = workingEstimateEditorProvider;
    this.workingOrderEditorProvider = workingOrderEditorProvider;
    this.estimateValidatorProvider = estimateValidatorProvider;
    this.editEstimateOverflowDialogDataFactoryProvider = editEstimateOverflowDialogDataFactoryProvider;
    this.confirmationScreenDataFactoryProvider = confirmationScreenDataFactoryProvider;
    this.setupPaymentsDialogScreenDataFactoryProvider = setupPaymentsDialogScreenDataFactoryProvider;
    this.keypadRunnerProvider = keypadRunnerProvider;
    this.invoiceFileValidatorProvider = invoiceFileValidatorProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.invoiceUrlHelperProvider = invoiceUrlHelperProvider;
    this.invoiceShareUrlLauncherProvider = invoiceShareUrlLauncherProvider;
    this.estimatesLoaderRefreshRequesterProvider = estimatesLoaderRefreshRequesterProvider;
    this.estimateChooseDatePropsFactoryProvider = estimateChooseDatePropsFactoryProvider;
    this.estimateShareLinkMessageFactoryProvider = estimateShareLinkMessageFactoryProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
    this.estimateAddVariableServiceChargeNotifierProvider = estimateAddVariableServiceChargeNotifierProvider;
  }

  @Override
  public EditEstimateV2ScopeRunner get() {
    // Java evaluates these 27 arguments left to right, so the providers are queried in declaration
    // order, flow first and the service charge notifier last. A provider that throws stops the
    // call before the later providers are touched and before any scope runner is built.
    return newInstance(flowProvider.get(), estimateServiceHelperProvider.get(), estimatePreparerProvider.get(), estimateDefaultsCacheProvider.get(), invoiceUnitCacheProvider.get(), workingEstimateEditorProvider.get(), workingOrderEditorProvider.get(), estimateValidatorProvider.get(), editEstimateOverflowDialogDataFactoryProvider.get(), confirmationScreenDataFactoryProvider.get(), setupPaymentsDialogScreenDataFactoryProvider.get(), keypadRunnerProvider.get(), invoiceFileValidatorProvider.get(), attachmentHelperProvider.get(), invoiceUrlHelperProvider.get(), invoiceShareUrlLauncherProvider.get(), estimatesLoaderRefreshRequesterProvider.get(), estimateChooseDatePropsFactoryProvider.get(), estimateShareLinkMessageFactoryProvider.get(), onboardingDiverterProvider.get(), accountStatusSettingsProvider.get(), failureMessageFactoryProvider.get(), resProvider.get(), analyticsProvider.get(), featuresProvider.get(), invoicesCdpLoggerProvider.get(), estimateAddVariableServiceChargeNotifierProvider.get());
  }

  /**
   * Static equivalent of the constructor: it takes the same 27 providers in the same order,
   * returns a new factory and resolves nothing.
   */
  public static EditEstimateV2ScopeRunner_Factory create(Provider<Flow> flowProvider,
      Provider<ClientEstimateServiceHelper> estimateServiceHelperProvider,
      Provider<EstimatePreparer> estimatePreparerProvider,
      Provider<EstimateDefaultsCache> estimateDefaultsCacheProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<WorkingEstimateEditor> workingEstimateEditorProvider,
      Provider<WorkingOrderEditor> workingOrderEditorProvider,
      Provider<EstimateValidator> estimateValidatorProvider,
      Provider<EditEstimateOverflowDialogData.Factory> editEstimateOverflowDialogDataFactoryProvider,
      Provider<EstimateConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<SetupPaymentsDialog.ScreenData.Factory> setupPaymentsDialogScreenDataFactoryProvider,
      Provider<InvoiceKeypadRunner> keypadRunnerProvider,
      Provider<InvoiceFileValidator> invoiceFileValidatorProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider,
      Provider<EstimatesLoaderRefreshRequester> estimatesLoaderRefreshRequesterProvider,
      Provider<EstimateChooseDatePropsFactory> estimateChooseDatePropsFactoryProvider,
      Provider<EstimateShareLinkMessageFactory> estimateShareLinkMessageFactoryProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<EstimateAddVariableServiceChargeNotifier> estimateAddVariableServiceChargeNotifierProvider) {
    return new EditEstimateV2ScopeRunner_Factory(flowProvider, estimateServiceHelperProvider, estimatePreparerProvider, estimateDefaultsCacheProvider, invoiceUnitCacheProvider, workingEstimateEditorProvider, workingOrderEditorProvider, estimateValidatorProvider, editEstimateOverflowDialogDataFactoryProvider, confirmationScreenDataFactoryProvider, setupPaymentsDialogScreenDataFactoryProvider, keypadRunnerProvider, invoiceFileValidatorProvider, attachmentHelperProvider, invoiceUrlHelperProvider, invoiceShareUrlLauncherProvider, estimatesLoaderRefreshRequesterProvider, estimateChooseDatePropsFactoryProvider, estimateShareLinkMessageFactoryProvider, onboardingDiverterProvider, accountStatusSettingsProvider, failureMessageFactoryProvider, resProvider, analyticsProvider, featuresProvider, invoicesCdpLoggerProvider, estimateAddVariableServiceChargeNotifierProvider);
  }

  /**
   * Callers that hold resolved dependencies can use this without providers; it only forwards every
   * argument, unchanged and in order, to the constructor.
   */
  public static EditEstimateV2ScopeRunner newInstance(Flow flow,
      ClientEstimateServiceHelper estimateServiceHelper, EstimatePreparer estimatePreparer,
      EstimateDefaultsCache estimateDefaultsCache, InvoiceUnitCache invoiceUnitCache,
      WorkingEstimateEditor workingEstimateEditor, WorkingOrderEditor workingOrderEditor,
      EstimateValidator estimateValidator,
      EditEstimateOverflowDialogData.Factory editEstimateOverflowDialogDataFactory,
      EstimateConfirmationScreen.ScreenData.Factory confirmationScreenDataFactory,
      SetupPaymentsDialog.ScreenData.Factory setupPaymentsDialogScreenDataFactory,
      InvoiceKeypadRunner keypadRunner, InvoiceFileValidator invoiceFileValidator,
      AttachmentHelper attachmentHelper, InvoiceUrlHelper invoiceUrlHelper,
      InvoiceShareUrlLauncher invoiceShareUrlLauncher,
      EstimatesLoaderRefreshRequester estimatesLoaderRefreshRequester,
      EstimateChooseDatePropsFactory estimateChooseDatePropsFactory,
      EstimateShareLinkMessageFactory estimateShareLinkMessageFactory,
      OnboardingDiverter onboardingDiverter, AccountStatusSettings accountStatusSettings,
      FailureMessageFactory failureMessageFactory, Res res, Analytics analytics, Features features,
      InvoicesCdpLogger invoicesCdpLogger,
      EstimateAddVariableServiceChargeNotifier estimateAddVariableServiceChargeNotifier) {
    return new EditEstimateV2ScopeRunner(flow, estimateServiceHelper, estimatePreparer, estimateDefaultsCache, invoiceUnitCache, workingEstimateEditor, workingOrderEditor, estimateValidator, editEstimateOverflowDialogDataFactory, confirmationScreenDataFactory, setupPaymentsDialogScreenDataFactory, keypadRunner, invoiceFileValidator, attachmentHelper, invoiceUrlHelper, invoiceShareUrlLauncher, estimatesLoaderRefreshRequester, estimateChooseDatePropsFactory, estimateShareLinkMessageFactory, onboardingDiverter, accountStatusSettings, failureMessageFactory, res, analytics, features, invoicesCdpLogger, estimateAddVariableServiceChargeNotifier);
  }
}
