/*
 * Creates the void-coupon dialog screen from a CrmScope provider: get fetches a scope on each call
 * and passes it through newInstance to the screen's constructor.
 */
package com.squareup.ui.crm.cards.loyalty;

import com.squareup.ui.crm.flow.CrmScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmVoidCouponDialogScreen_Factory implements Factory<ConfirmVoidCouponDialogScreen> {
  private final Provider<CrmScope> crmPathProvider;

  public ConfirmVoidCouponDialogScreen_Factory(Provider<CrmScope> crmPathProvider) {
    this.crmPathProvider = crmPathProvider;
  }

  @Override
  public ConfirmVoidCouponDialogScreen get() {
    return newInstance(crmPathProvider.get());
  }

  public static ConfirmVoidCouponDialogScreen_Factory create(Provider<CrmScope> crmPathProvider) {
    return new ConfirmVoidCouponDialogScreen_Factory(crmPathProvider);
  }

  /**
   * Lets a caller that already holds a scope build the screen without going through a provider.
   */
  public static ConfirmVoidCouponDialogScreen newInstance(CrmScope crmPath) {
    return new ConfirmVoidCouponDialogScreen(crmPath);
  }
}
