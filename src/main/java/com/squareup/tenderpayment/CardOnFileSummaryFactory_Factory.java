/*
 * Supplies CardOnFileSummaryFactory instances. get() takes an ExpirationHelper from the stored
 * provider and hands it to newInstance, which builds a new object.
 */
package com.squareup.tenderpayment;

import com.squareup.card.ExpirationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardOnFileSummaryFactory_Factory
    implements Factory<CardOnFileSummaryFactory> {
  private final Provider<ExpirationHelper> expirationHelperProvider;

  public CardOnFileSummaryFactory_Factory(Provider<ExpirationHelper> expirationHelperProvider) {
    this.expirationHelperProvider = expirationHelperProvider;
  }

  @Override
  public CardOnFileSummaryFactory get() {
    return newInstance(expirationHelperProvider.get());
  }

  public static CardOnFileSummaryFactory_Factory create(
      Provider<ExpirationHelper> expirationHelperProvider) {
    return new CardOnFileSummaryFactory_Factory(expirationHelperProvider);
  }

  /**
   * Static, so a caller that already holds an ExpirationHelper can build the summary factory
   * directly without a Provider. get() also goes through here.
   */
  public static CardOnFileSummaryFactory newInstance(ExpirationHelper expirationHelper) {
    return new CardOnFileSummaryFactory(expirationHelper);
  }
}
