/*
 * Supplies LoyaltyReportLayoutRunner.Factory, the Factory class nested in
 * LoyaltyReportLayoutRunner, built around a LoyaltyReportRecyclerHelper. The name repeats
 * "Factory" because it produces that nested type. get takes one helper from the provider per call
 * and passes it to newInstance.
 */
package com.squareup.loyaltyreport.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyReportLayoutRunner_Factory_Factory implements Factory<LoyaltyReportLayoutRunner.Factory> {
  private final Provider<LoyaltyReportRecyclerHelper> loyaltyReportRecyclerHelperProvider;

  public LoyaltyReportLayoutRunner_Factory_Factory(
      Provider<LoyaltyReportRecyclerHelper> loyaltyReportRecyclerHelperProvider) {
    this.loyaltyReportRecyclerHelperProvider = loyaltyReportRecyclerHelperProvider;
  }

  @Override
  public LoyaltyReportLayoutRunner.Factory get() {
    return newInstance(loyaltyReportRecyclerHelperProvider.get());
  }

  public static LoyaltyReportLayoutRunner_Factory_Factory create(
      Provider<LoyaltyReportRecyclerHelper> loyaltyReportRecyclerHelperProvider) {
    return new LoyaltyReportLayoutRunner_Factory_Factory(loyaltyReportRecyclerHelperProvider);
  }

  public static LoyaltyReportLayoutRunner.Factory newInstance(
      LoyaltyReportRecyclerHelper loyaltyReportRecyclerHelper) {
    // This calls the nested Factory's constructor, so no layout runner itself is created here.
    return new LoyaltyReportLayoutRunner.Factory(loyaltyReportRecyclerHelper);
  }
}
