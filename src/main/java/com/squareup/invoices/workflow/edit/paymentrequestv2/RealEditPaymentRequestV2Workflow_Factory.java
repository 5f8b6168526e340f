/*
 * Builds RealEditPaymentRequestV2Workflow instances for Dagger from five stored providers: the
 * automatic reminders workflow, the payment request screen factory, the invoice unit cache, the
 * reminders info factory and analytics. The constructor and create() only keep the providers, so
 * no dependency is built until get() runs. get() resolves each provider and passes the values to
 * newInstance(), which calls the workflow's constructor. The argument order is the same in
 * create(), the constructor, get() and newInstance(), and any change to the workflow's constructor
 * must keep all four in step.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2;

import com.squareup.analytics.Analytics;
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceRemindersInfoFactory;
import com.squareup.invoicesappletapi.InvoiceUnitCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditPaymentRequestV2Workflow_Factory
    implements Factory<RealEditPaymentRequestV2Workflow> {
  /**
   * Yields the nested reminders workflow; it is resolved per get(), so each payment request
   * workflow receives whatever instance this provider returns at that time.
   */
  private final Provider<AutomaticRemindersWorkflow> remindersWorkflowProvider;

  private final Provider<EditPaymentRequestV2Screen.Factory> editPaymentRequestScreenFactoryProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<InvoiceRemindersInfoFactory> remindersInfoFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealEditPaymentRequestV2Workflow_Factory(
      Provider<AutomaticRemindersWorkflow> remindersWorkflowProvider,
      Provider<EditPaymentRequestV2Screen.Factory> editPaymentRequestScreenFactoryProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<InvoiceRemindersInfoFactory> remindersInfoFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.remindersWorkflowProvider = remindersWorkflowProvider;
    this.editPaymentRequestScreenFactoryProvider = editPaymentRequestScreenFactoryProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.remindersInfoFactoryProvider = remindersInfoFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealEditPaymentRequestV2Workflow get() {
    // All five providers are resolved on every call, in constructor order, so no workflow is
    // cached here.
    return newInstance(
        remindersWorkflowProvider.get(),
        editPaymentRequestScreenFactoryProvider.get(),
        invoiceUnitCacheProvider.get(),
        remindersInfoFactoryProvider.get(),
        analyticsProvider.get());
  }

  public static RealEditPaymentRequestV2Workflow_Factory create(
      Provider<AutomaticRemindersWorkflow> remindersWorkflowProvider,
      Provider<EditPaymentRequestV2Screen.Factory> editPaymentRequestScreenFactoryProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<InvoiceRemindersInfoFactory> remindersInfoFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealEditPaymentRequestV2Workflow_Factory(remindersWorkflowProvider, editPaymentRequestScreenFactoryProvider, invoiceUnitCacheProvider, remindersInfoFactoryProvider, analyticsProvider);
  }

  public static RealEditPaymentRequestV2Workflow newInstance(
      AutomaticRemindersWorkflow remindersWorkflow,
      EditPaymentRequestV2Screen.Factory editPaymentRequestScreenFactory,
      InvoiceUnitCache invoiceUnitCache, InvoiceRemindersInfoFactory remindersInfoFactory,
      Analytics analytics) {
    return new RealEditPaymentRequestV2Workflow(remindersWorkflow, editPaymentRequestScreenFactory, invoiceUnitCache, remindersInfoFactory, analytics);
  }
}
