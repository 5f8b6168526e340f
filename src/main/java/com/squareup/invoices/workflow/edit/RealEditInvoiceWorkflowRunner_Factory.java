/*
 * Builds a RealEditInvoiceWorkflowRunner from four providers: the PosContainer, the
 * EditInvoiceWorkflow, the EditInvoiceViewBuilder and the service-charge props factory. The
 * constructor and create() only store the providers. get() resolves them and passes the results to
 * newInstance(), which calls the runner's constructor.
 */
package com.squareup.invoices.workflow.edit;

import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargePropsFactory;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call yields a separate RealEditInvoiceWorkflowRunner object.
 */
public final class RealEditInvoiceWorkflowRunner_Factory implements Factory<RealEditInvoiceWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<EditInvoiceWorkflow> editInvoiceWorkflowProvider;

  private final Provider<EditInvoiceViewBuilder> viewBuilderProvider;

  private final Provider<EditServiceChargePropsFactory> editServiceChargePropsFactoryProvider;

  /**
   * Stores the providers without null checks. A null provider fails only when get() calls it.
   */
  public RealEditInvoiceWorkflowRunner_Factory(
      Provider<PosContainer> containerProvider,
      Provider<EditInvoiceWorkflow> editInvoiceWorkflowProvider,
      Provider<EditInvoiceViewBuilder> viewBuilderProvider,
      Provider<EditServiceChargePropsFactory> editServiceChargePropsFactoryProvider) {
    this.containerProvider = containerProvider;
    this.editInvoiceWorkflowProvider = editInvoiceWorkflowProvider;
    this.viewBuilderProvider = viewBuilderProvider;
    this.editServiceChargePropsFactoryProvider = editServiceChargePropsFactoryProvider;
  }

  @Override
  public RealEditInvoiceWorkflowRunner get() {
    // Resolves all four providers on every call, in argument order: container, workflow, view
    // builder, then props factory.
    return newInstance(containerProvider.get(), editInvoiceWorkflowProvider.get(), viewBuilderProvider.get(), editServiceChargePropsFactoryProvider.get());
  }

  public static RealEditInvoiceWorkflowRunner_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<EditInvoiceWorkflow> editInvoiceWorkflowProvider,
      Provider<EditInvoiceViewBuilder> viewBuilderProvider,
      Provider<EditServiceChargePropsFactory> editServiceChargePropsFactoryProvider) {
    return new RealEditInvoiceWorkflowRunner_Factory(containerProvider, editInvoiceWorkflowProvider, viewBuilderProvider, editServiceChargePropsFactoryProvider);
  }

  /**
   * Builds the runner directly from instances the caller already holds. The argument order must
   * match the RealEditInvoiceWorkflowRunner constructor.
   */
  public static RealEditInvoiceWorkflowRunner newInstance(PosContainer container,
      EditInvoiceWorkflow editInvoiceWorkflow, EditInvoiceViewBuilder viewBuilder,
      EditServiceChargePropsFactory editServiceChargePropsFactory) {
    return new RealEditInvoiceWorkflowRunner(container, editInvoiceWorkflow, viewBuilder, editServiceChargePropsFactory);
  }
}
