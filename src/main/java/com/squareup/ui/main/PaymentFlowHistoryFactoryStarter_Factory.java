/*
 * Builds PaymentFlowHistoryFactoryStarter objects from a PaymentFlowHistoryFactory provider and a
 * Flow provider; get resolves the history factory at once but passes Flow only as a Lazy.
 */
package com.squareup.ui.main;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PaymentFlowHistoryFactoryStarter_Factory implements Factory<PaymentFlowHistoryFactoryStarter> {
  private final Provider<PaymentFlowHistoryFactory> paymentFlowHistoryFactoryProvider;

  private final Provider<Flow> flowProvider;

  public PaymentFlowHistoryFactoryStarter_Factory(
      Provider<PaymentFlowHistoryFactory> paymentFlowHistoryFactoryProvider,
      Provider<Flow> flowProvider) {
    this.paymentFlowHistoryFactoryProvider = paymentFlowHistoryFactoryProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public PaymentFlowHistoryFactoryStarter get() {
    // DoubleCheck.lazy wraps flowProvider so Flow is not requested until the starter first calls
    // get on the Lazy, and later calls on that same Lazy return the first value; each factory get
    // makes a new Lazy.
    return newInstance(paymentFlowHistoryFactoryProvider.get(), DoubleCheck.lazy(flowProvider));
  }

  public static PaymentFlowHistoryFactoryStarter_Factory create(
      Provider<PaymentFlowHistoryFactory> paymentFlowHistoryFactoryProvider,
      Provider<Flow> flowProvider) {
    return new PaymentFlowHistoryFactoryStarter_Factory(paymentFlowHistoryFactoryProvider, flowProvider);
  }

  public static PaymentFlowHistoryFactoryStarter newInstance(
      PaymentFlowHistoryFactory paymentFlowHistoryFactory, Lazy<Flow> flow) {
    return new PaymentFlowHistoryFactoryStarter(paymentFlowHistoryFactory, flow);
  }
}
