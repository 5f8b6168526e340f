/*
 * Builds RealCardreaderPayments objects for Dagger from four providers: Cardreaders,
 * PaymentWorkflow, a coroutine CoroutineContext and SwipeBus. The create method only stores the
 * providers, get pulls one value from each, and newInstance passes them straight to the
 * constructor.
 */
package com.squareup.cdx.payment;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.wavpool.swipe.SwipeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class RealCardreaderPayments_Factory implements Factory<RealCardreaderPayments> {
  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<PaymentWorkflow> paymentWorkflowProvider;

  /**
   * Supplies the coroutine context handed to RealCardreaderPayments; what that context contains is
   * set by whatever binds this provider.
   */
  private final Provider<CoroutineContext> contextProvider;

  private final Provider<SwipeBus> swipeBusProvider;

  public RealCardreaderPayments_Factory(Provider<Cardreaders> cardreadersProvider,
      Provider<PaymentWorkflow> paymentWorkflowProvider, Provider<CoroutineContext> contextProvider,
      Provider<SwipeBus> swipeBusProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.paymentWorkflowProvider = paymentWorkflowProvider;
    this.contextProvider = contextProvider;
    this.swipeBusProvider = swipeBusProvider;
  }

  @Override
  public RealCardreaderPayments get() {
    // Values are requested in constructor parameter order each time get runs, and newInstance
    // always calls the constructor, so every call yields a new instance rather than a cached one.
    return newInstance(cardreadersProvider.get(), paymentWorkflowProvider.get(), contextProvider.get(), swipeBusProvider.get());
  }

  public static RealCardreaderPayments_Factory create(Provider<Cardreaders> cardreadersProvider,
      Provider<PaymentWorkflow> paymentWorkflowProvider, Provider<CoroutineContext> contextProvider,
      Provider<SwipeBus> swipeBusProvider) {
    return new RealCardreaderPayments_Factory(cardreadersProvider, paymentWorkflowProvider, contextProvider, swipeBusProvider);
  }

  /** Proxies {@link com.squareup.cdx.payment.RealCardreaderPayments#RealCardreaderPayments} */
  public static RealCardreaderPayments newInstance(Cardreaders cardreaders,
      PaymentWorkflow paymentWorkflow, CoroutineContext context, SwipeBus swipeBus) {
    return new RealCardreaderPayments(cardreaders, paymentWorkflow, context, swipeBus);
  }
}
