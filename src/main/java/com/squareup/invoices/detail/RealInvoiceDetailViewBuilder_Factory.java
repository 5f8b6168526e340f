/*
 * Builds RealInvoiceDetailViewBuilder objects from eight collaborators: three layout runner or
 * dialog factory bindings, one detail layout runner factory and four view builders. The
 * constructor, or its static twin create, stores one Provider per collaborator. Each call to get()
 * then pulls a value from every provider and passes them in a fixed order to newInstance, which
 * calls the builder's constructor. Callers that already hold the eight values can call newInstance
 * directly and skip the providers.
 */
package com.squareup.invoices.detail;

import com.squareup.contracts.preview.ContractsPreviewViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder;
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceLayoutRunner;
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationViewBuilder;
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountViewBuilder;
import com.squareup.invoices.ui.timeline.InvoiceTimelineLayoutRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so it can be used anywhere a Provider of RealInvoiceDetailViewBuilder is
 * expected. It keeps no instance of its own, so every get() returns a newly constructed builder.
 */
public final class RealInvoiceDetailViewBuilder_Factory implements Factory<RealInvoiceDetailViewBuilder> {
  /**
   * Fields, parameters and arguments all follow the same alphabetical order of parameter names,
   * from cancel to confirmation. Keeping that order when adding a dependency keeps the
   * constructor, get(), create and newInstance lined up.
   */
  private final Provider<CancelInvoiceLayoutRunner.Binding> cancelInvoiceLayoutRunnerBindingProvider;

  private final Provider<ContractsPreviewViewBuilder> contractsPreviewViewFactoryProvider;

  private final Provider<FileAttachmentsViewBuilder> fileAttachmentsViewFactoryProvider;

  private final Provider<InvoiceDetailLayoutRunner.Factory> invoiceDetailLayoutRunnerFactoryProvider;

  private final Provider<InvoiceDetailMoreBottomSheetDialogFactory.Binding> invoiceDetailMoreBottomSheetDialogFactoryBindingProvider;

  private final Provider<InvoicePaymentAmountViewBuilder> invoicePaymentAmountViewFactoryProvider;

  private final Provider<InvoiceTimelineLayoutRunner.Binding> invoiceTimelineLayoutRunnerBindingProvider;

  private final Provider<InvoicesAppletConfirmationViewBuilder> invoicesAppletConfirmationViewFactoryProvider;

  public RealInvoiceDetailViewBuilder_Factory(
      Provider<CancelInvoiceLayoutRunner.Binding> cancelInvoiceLayoutRunnerBindingProvider,
      Provider<ContractsPreviewViewBuilder> contractsPreviewViewFactoryProvider,
      Provider<FileAttachmentsViewBuilder> fileAttachmentsViewFactoryProvider,
      Provider<InvoiceDetailLayoutRunner.Factory> invoiceDetailLayoutRunnerFactoryProvider,
      Provider<InvoiceDetailMoreBottomSheetDialogFactory.Binding> invoiceDetailMoreBottomSheetDialogFactoryBindingProvider,
      Provider<InvoicePaymentAmountViewBuilder> invoicePaymentAmountViewFactoryProvider,
      Provider<InvoiceTimelineLayoutRunner.Binding> invoiceTimelineLayoutRunnerBindingProvider,
      Provider<InvoicesAppletConfirmationViewBuilder> invoicesAppletConfirmationViewFactoryProvider) {
    // The constructor only stores references and validates nothing. A null provider is therefore
    // accepted here and only throws NullPointerException when get() first dereferences it.
    this.cancelInvoiceLayoutRunnerBindingProvider = cancelInvoiceLayoutRunnerBindingProvider;
    this.contractsPreviewViewFactoryProvider = contractsPreviewViewFactoryProvider;
    this.fileAttachmentsViewFactoryProvider = fileAttachmentsViewFactoryProvider;
    this.invoiceDetailLayoutRunnerFactoryProvider = invoiceDetailLayoutRunnerFactoryProvider;
    this.invoiceDetailMoreBottomSheetDialogFactoryBindingProvider = invoiceDetailMoreBottomSheetDialogFactoryBindingProvider;
    this.invoicePaymentAmountViewFactoryProvider = invoicePaymentAmountViewFactoryProvider;
    this.invoiceTimelineLayoutRunnerBindingProvider = invoiceTimelineLayoutRunnerBindingProvider;
    this.invoicesAppletConfirmationViewFactoryProvider = invoicesAppletConfirmationViewFactoryProvider;
  }

  @Override
  public RealInvoiceDetailViewBuilder get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // If one throws, the later ones are never queried and no builder is created. All eight
    // providers are queried again on every call, so whether builders share collaborators depends
    // on what those providers return.
    return newInstance(cancelInvoiceLayoutRunnerBindingProvider.get(), contractsPreviewViewFactoryProvider.get(), fileAttachmentsViewFactoryProvider.get(), invoiceDetailLayoutRunnerFactoryProvider.get(), invoiceDetailMoreBottomSheetDialogFactoryBindingProvider.get(), invoicePaymentAmountViewFactoryProvider.get(), invoiceTimelineLayoutRunnerBindingProvider.get(), invoicesAppletConfirmationViewFactoryProvider.get());
  }

  /**
   * Takes the same eight providers in the same order as the constructor and adds no checks or
   * caching.
   */
  public static RealInvoiceDetailViewBuilder_Factory create(
      Provider<CancelInvoiceLayoutRunner.Binding> cancelInvoiceLayoutRunnerBindingProvider,
      Provider<ContractsPreviewViewBuilder> contractsPreviewViewFactoryProvider,
      Provider<FileAttachmentsViewBuilder> fileAttachmentsViewFactoryProvider,
      Provider<InvoiceDetailLayoutRunner.Factory> invoiceDetailLayoutRunnerFactoryProvider,
      Provider<InvoiceDetailMoreBottomSheetDialogFactory.Binding> invoiceDetailMoreBottomSheetDialogFactoryBindingProvider,
      Provider<InvoicePaymentAmountViewBuilder> invoicePaymentAmountViewFactoryProvider,
      Provider<InvoiceTimelineLayoutRunner.Binding> invoiceTimelineLayoutRunnerBindingProvider,
      Provider<InvoicesAppletConfirmationViewBuilder> invoicesAppletConfirmationViewFactoryProvider) {
    return new RealInvoiceDetailViewBuilder_Factory(cancelInvoiceLayoutRunnerBindingProvider, contractsPreviewViewFactoryProvider, fileAttachmentsViewFactoryProvider, invoiceDetailLayoutRunnerFactoryProvider, invoiceDetailMoreBottomSheetDialogFactoryBindingProvider, invoicePaymentAmountViewFactoryProvider, invoiceTimelineLayoutRunnerBindingProvider, invoicesAppletConfirmationViewFactoryProvider);
  }

  /**
   * Works from already resolved values and bypasses the providers. Because get() routes through
   * here, this call is the one place whose argument order must match
   * RealInvoiceDetailViewBuilder's constructor.
   */
  public static RealInvoiceDetailViewBuilder newInstance(
      CancelInvoiceLayoutRunner.Binding cancelInvoiceLayoutRunnerBinding,
      ContractsPreviewViewBuilder contractsPreviewViewFactory,
      FileAttachmentsViewBuilder fileAttachmentsViewFactory,
      InvoiceDetailLayoutRunner.Factory invoiceDetailLayoutRunnerFactory,
      InvoiceDetailMoreBottomSheetDialogFactory.Binding invoiceDetailMoreBottomSheetDialogFactoryBinding,
      InvoicePaymentAmountViewBuilder invoicePaymentAmountViewFactory,
      InvoiceTimelineLayoutRunner.Binding invoiceTimelineLayoutRunnerBinding,
      InvoicesAppletConfirmationViewBuilder invoicesAppletConfirmationViewFactory) {
    return new RealInvoiceDetailViewBuilder(cancelInvoiceLayoutRunnerBinding, contractsPreviewViewFactory, fileAttachmentsViewFactory, invoiceDetailLayoutRunnerFactory, invoiceDetailMoreBottomSheetDialogFactoryBinding, invoicePaymentAmountViewFactory, invoiceTimelineLayoutRunnerBinding, invoicesAppletConfirmationViewFactory);
  }
}
