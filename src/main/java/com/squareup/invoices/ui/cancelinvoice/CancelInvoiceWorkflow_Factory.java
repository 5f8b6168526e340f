/*
 * Supplies CancelInvoiceWorkflow instances through the Dagger Factory interface. The factory keeps
 * five providers: analytics, the client invoice service helper, a props factory and workflow for
 * the confirmation step, and Android Resources. get() resolves all five and hands them to
 * newInstance, which calls the workflow constructor in the same order. create constructs the
 * factory from providers, and newInstance constructs a workflow directly from resolved values.
 */
package com.squareup.invoices.ui.cancelinvoice;

import android.content.res.Resources;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelInvoiceWorkflow_Factory implements Factory<CancelInvoiceWorkflow> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

  /**
   * The confirmation step is supplied as two separate dependencies: the Props.Factory that builds
   * its input and the InvoicesAppletConfirmationWorkflow that runs it.
   */
  private final Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider;

  private final Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider;

  /**
   * Android Resources are injected like any other dependency, so the workflow does not reach a
   * Context on its own to read strings.
   */
  private final Provider<Resources> resourcesProvider;

  public CancelInvoiceWorkflow_Factory(Provider<Analytics> analyticsProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider,
      Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider,
      Provider<Resources> resourcesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clientInvoiceServiceHelperProvider = clientInvoiceServiceHelperProvider;
    this.confirmationPropsFactoryProvider = confirmationPropsFactoryProvider;
    this.invoicesAppletConfirmationWorkflowProvider = invoicesAppletConfirmationWorkflowProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CancelInvoiceWorkflow get() {
    // Every provider is queried on each call. Any sharing of the service helper or analytics
    // between workflows comes from provider scoping, not from this factory.
    return newInstance(analyticsProvider.get(), clientInvoiceServiceHelperProvider.get(), confirmationPropsFactoryProvider.get(), invoicesAppletConfirmationWorkflowProvider.get(), resourcesProvider.get());
  }

  public static CancelInvoiceWorkflow_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider,
      Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider,
      Provider<Resources> resourcesProvider) {
    return new CancelInvoiceWorkflow_Factory(analyticsProvider, clientInvoiceServiceHelperProvider, confirmationPropsFactoryProvider, invoicesAppletConfirmationWorkflowProvider, resourcesProvider);
  }

  /**
   * The parameter order here fixes the order of the constructor call below. Adding or reordering a
   * dependency means changing the fields, the constructor, create, get and this method
   * consistently.
   */
  public static CancelInvoiceWorkflow newInstance(Analytics analytics,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      InvoicesAppletConfirmationWorkflow.Props.Factory confirmationPropsFactory,
      InvoicesAppletConfirmationWorkflow invoicesAppletConfirmationWorkflow, Resources resources) {
    return new CancelInvoiceWorkflow(analytics, clientInvoiceServiceHelper, confirmationPropsFactory, invoicesAppletConfirmationWorkflow, resources);
  }
}
