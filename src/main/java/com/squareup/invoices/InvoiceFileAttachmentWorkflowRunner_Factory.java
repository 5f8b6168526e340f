/*
 * Builds InvoiceFileAttachmentWorkflowRunner objects for Dagger injection from five providers:
 * Flow, the result handler, the PosContainer, the file-attachments workflow and the view builder.
 * The instance get() resolves every provider when it is called and passes the values to
 * newInstance. The static create and newInstance let callers build either the factory or a runner
 * directly. The only state is the final provider references, so each get() call builds a new
 * runner from whatever the providers return at that moment.
 */
package com.squareup.invoices;

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceFileAttachmentViewBuilder;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class InvoiceFileAttachmentWorkflowRunner_Factory implements Factory<InvoiceFileAttachmentWorkflowRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<InvoiceFileAttachmentResultHandler> resultHandlerProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider;

  /**
   * Holds the InvoiceFileAttachmentViewBuilder provider; its value becomes the last constructor
   * argument of the runner.
   */
  private final Provider<InvoiceFileAttachmentViewBuilder> invoiceFileAttachmentViewFactoryProvider;

  public InvoiceFileAttachmentWorkflowRunner_Factory(Provider<Flow> flowProvider,
      Provider<InvoiceFileAttachmentResultHandler> resultHandlerProvider,
      Provider<PosContainer> containerProvider,
      Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider,
      Provider<InvoiceFileAttachmentViewBuilder> invoiceFileAttachmentViewFactoryProvider) {
    this.flowProvider = flowProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.containerProvider = containerProvider;
    this.fileAttachmentsWorkflowProvider = fileAttachmentsWorkflowProvider;
    this.invoiceFileAttachmentViewFactoryProvider = invoiceFileAttachmentViewFactoryProvider;
  }

  @Override
  public InvoiceFileAttachmentWorkflowRunner get() {
    // All five providers are resolved again on every call and a new runner is built, since this
    // method caches nothing; any reuse of one runner has to come from scoping outside this
    // factory.
    return newInstance(flowProvider.get(), resultHandlerProvider.get(), containerProvider.get(), fileAttachmentsWorkflowProvider.get(), invoiceFileAttachmentViewFactoryProvider.get());
  }

  public static InvoiceFileAttachmentWorkflowRunner_Factory create(Provider<Flow> flowProvider,
      Provider<InvoiceFileAttachmentResultHandler> resultHandlerProvider,
      Provider<PosContainer> containerProvider,
      Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider,
      Provider<InvoiceFileAttachmentViewBuilder> invoiceFileAttachmentViewFactoryProvider) {
    // Only stores the providers; no dependency is created until get() is called on the returned
    // factory.
    return new InvoiceFileAttachmentWorkflowRunner_Factory(flowProvider, resultHandlerProvider, containerProvider, fileAttachmentsWorkflowProvider, invoiceFileAttachmentViewFactoryProvider);
  }

  public static InvoiceFileAttachmentWorkflowRunner newInstance(Flow flow,
      InvoiceFileAttachmentResultHandler resultHandler, PosContainer container,
      FileAttachmentsWorkflow fileAttachmentsWorkflow,
      InvoiceFileAttachmentViewBuilder invoiceFileAttachmentViewFactory) {
    // Arguments are forwarded positionally in the runner's constructor order: flow, result
    // handler, container, workflow, then view builder.
    return new InvoiceFileAttachmentWorkflowRunner(flow, resultHandler, container, fileAttachmentsWorkflow, invoiceFileAttachmentViewFactory);
  }
}
