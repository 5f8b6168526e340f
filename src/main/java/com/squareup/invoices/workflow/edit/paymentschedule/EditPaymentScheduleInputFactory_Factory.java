/*
 * Supplies EditPaymentScheduleInputFactory instances from three providers: a payment schedule date
 * formatter factory, a ChooseDateWorkflow and an InvoiceChooseDatePropsFactory. Construction only
 * stores the providers, and no dependency is fetched until get runs, so a provider that fails does
 * so at get time, not when this object is built. get fetches one value per provider and hands them
 * to newInstance, which always builds a new EditPaymentScheduleInputFactory.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow;
import com.squareup.invoices.workflow.edit.datepicker.InvoiceChooseDatePropsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScheduleInputFactory_Factory implements Factory<EditPaymentScheduleInputFactory> {
  private final Provider<InvoicePaymentScheduleDateFormatter.Factory> paymentScheduleDateFormatterFactoryProvider;

  private final Provider<ChooseDateWorkflow> chooseDateWorkflowProvider;

  private final Provider<InvoiceChooseDatePropsFactory> chooseDatePropsFactoryProvider;

  /**
   * Each provider field is final and assigned once here. A null provider is not rejected at this
   * point and would only surface as a NullPointerException inside get.
   */
  public EditPaymentScheduleInputFactory_Factory(
      Provider<InvoicePaymentScheduleDateFormatter.Factory> paymentScheduleDateFormatterFactoryProvider,
      Provider<ChooseDateWorkflow> chooseDateWorkflowProvider,
      Provider<InvoiceChooseDatePropsFactory> chooseDatePropsFactoryProvider) {
    this.paymentScheduleDateFormatterFactoryProvider = paymentScheduleDateFormatterFactoryProvider;
    this.chooseDateWorkflowProvider = chooseDateWorkflowProvider;
    this.chooseDatePropsFactoryProvider = chooseDatePropsFactoryProvider;
  }

  @Override
  public EditPaymentScheduleInputFactory get() {
    return newInstance(paymentScheduleDateFormatterFactoryProvider.get(), chooseDateWorkflowProvider.get(), chooseDatePropsFactoryProvider.get());
  }

  public static EditPaymentScheduleInputFactory_Factory create(
      Provider<InvoicePaymentScheduleDateFormatter.Factory> paymentScheduleDateFormatterFactoryProvider,
      Provider<ChooseDateWorkflow> chooseDateWorkflowProvider,
      Provider<InvoiceChooseDatePropsFactory> chooseDatePropsFactoryProvider) {
    return new EditPaymentScheduleInputFactory_Factory(paymentScheduleDateFormatterFactoryProvider, chooseDateWorkflowProvider, chooseDatePropsFactoryProvider);
  }

  /**
   * Takes already-resolved dependencies, for callers that hold the values rather than providers;
   * the argument order must match the constructor it forwards to.
   */
  public static EditPaymentScheduleInputFactory newInstance(
      InvoicePaymentScheduleDateFormatter.Factory paymentScheduleDateFormatterFactory, ChooseDateWorkflow chooseDateWorkflow,
      InvoiceChooseDatePropsFactory chooseDatePropsFactory) {
    return new EditPaymentScheduleInputFactory(paymentScheduleDateFormatterFactory, chooseDateWorkflow, chooseDatePropsFactory);
  }
}
