/*
 * Supplies CardCustomizationFailureWorkflow instances through Dagger's Factory interface from a
 * single analytics provider. The constructor stores the provider, and every get call queries it
 * and passes the result to newInstance.
 */
package com.squareup.balance.squarecard.customization.failure;

import com.squareup.balance.squarecard.customization.CardCustomizationAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardCustomizationFailureWorkflow_Factory implements Factory<CardCustomizationFailureWorkflow> {
  private final Provider<CardCustomizationAnalytics> analyticsProvider;

  public CardCustomizationFailureWorkflow_Factory(
      Provider<CardCustomizationAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CardCustomizationFailureWorkflow get() {
    // Each call constructs a new workflow object. Whether the analytics value is shared between
    // workflows depends on the provider's binding, not on this factory.
    return newInstance(analyticsProvider.get());
  }

  public static CardCustomizationFailureWorkflow_Factory create(
      Provider<CardCustomizationAnalytics> analyticsProvider) {
    return new CardCustomizationFailureWorkflow_Factory(analyticsProvider);
  }

  public static CardCustomizationFailureWorkflow newInstance(CardCustomizationAnalytics analytics) {
    return new CardCustomizationFailureWorkflow(analytics);
  }
}
