/*
 * Dagger factory that builds a RealCheckoutWorkflowRunner from five injected providers: the
 * checkout workflow, the payment view builder, the checkout scope parent provider, the payment
 * processing event sink and the POS container. The component obtains the factory through create,
 * and each get call then resolves every provider and passes the results to newInstance.
 */
package com.squareup.checkoutflow.workflowrunner;

import com.squareup.checkoutflow.CheckoutWorkflow;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.tenderpayment.PaymentViewBuilder;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCheckoutWorkflowRunner_Factory implements Factory<RealCheckoutWorkflowRunner> {
  private final Provider<CheckoutWorkflow> checkoutWorkflowProvider;

  private final Provider<PaymentViewBuilder> paymentViewFactoryProvider;

  private final Provider<CheckoutWorkflowRunner.CheckoutScopeParentProvider> checkoutScopeParentProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<PosContainer> containerProvider;

  public RealCheckoutWorkflowRunner_Factory(Provider<CheckoutWorkflow> checkoutWorkflowProvider,
      Provider<PaymentViewBuilder> paymentViewFactoryProvider,
      Provider<CheckoutWorkflowRunner.CheckoutScopeParentProvider> checkoutScopeParentProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<PosContainer> containerProvider) {
    this.checkoutWorkflowProvider = checkoutWorkflowProvider;
    this.paymentViewFactoryProvider = paymentViewFactoryProvider;
    this.checkoutScopeParentProvider = checkoutScopeParentProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.containerProvider = containerProvider;
  }

  /**
   * Every call asks all five providers again and constructs a new runner, so nothing is cached at
   * this level; any scoping must come from the component that wraps this factory.
   */
  @Override
  public RealCheckoutWorkflowRunner get() {
    return newInstance(checkoutWorkflowProvider.get(), paymentViewFactoryProvider.get(), checkoutScopeParentProvider.get(), paymentProcessingEventSinkProvider.get(), containerProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get runs.
   */
  public static RealCheckoutWorkflowRunner_Factory create(
      Provider<CheckoutWorkflow> checkoutWorkflowProvider,
      Provider<PaymentViewBuilder> paymentViewFactoryProvider,
      Provider<CheckoutWorkflowRunner.CheckoutScopeParentProvider> checkoutScopeParentProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<PosContainer> containerProvider) {
    return new RealCheckoutWorkflowRunner_Factory(checkoutWorkflowProvider, paymentViewFactoryProvider, checkoutScopeParentProvider, paymentProcessingEventSinkProvider, containerProvider);
  }

  /**
   * Calls the constructor directly with ready values, so callers that already hold the
   * dependencies can skip the providers.
   */
  public static RealCheckoutWorkflowRunner newInstance(CheckoutWorkflow checkoutWorkflow,
      PaymentViewBuilder paymentViewFactory, CheckoutWorkflowRunner.CheckoutScopeParentProvider checkoutScopeParentProvider,
      PaymentProcessingEventSink paymentProcessingEventSink, PosContainer container) {
    return new RealCheckoutWorkflowRunner(checkoutWorkflow, paymentViewFactory, checkoutScopeParentProvider, paymentProcessingEventSink, container);
  }
}
