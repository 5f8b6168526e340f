/*
 * Dagger factory for RealReadCardWorkflow: get() takes a CardreaderPayments from the provider and
 * hands it to newInstance, which calls the constructor; create only wraps a provider in a new
 * factory.
 */
package com.squareup.sdk.reader2.cardreader;

import com.squareup.cdx.payment.CardreaderPayments;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RealReadCardWorkflow_Factory implements Factory<RealReadCardWorkflow> {
  private final Provider<CardreaderPayments> cardreaderPaymentsProvider;

  public RealReadCardWorkflow_Factory(Provider<CardreaderPayments> cardreaderPaymentsProvider) {
    this.cardreaderPaymentsProvider = cardreaderPaymentsProvider;
  }

  @Override
  public RealReadCardWorkflow get() {
    // Each call asks the provider again and builds a new workflow, with no caching here.
    return newInstance(cardreaderPaymentsProvider.get());
  }

  public static RealReadCardWorkflow_Factory create(
      Provider<CardreaderPayments> cardreaderPaymentsProvider) {
    return new RealReadCardWorkflow_Factory(cardreaderPaymentsProvider);
  }

  public static RealReadCardWorkflow newInstance(CardreaderPayments cardreaderPayments) {
    return new RealReadCardWorkflow(cardreaderPayments);
  }
}
