/*
 * Produces LoyaltySentStatusDialogFactory.Factory objects, the nested factory of the dialog
 * factory, from a provider of the buyer locale override. Each get() reads the provider afresh and
 * passes the result to newInstance. Each nested Factory therefore receives whatever the provider
 * returns at that moment, not a value captured when this object was built.
 */
package com.squareup.loyalty.enrollment;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltySentStatusDialogFactory_Factory_Factory implements Factory<LoyaltySentStatusDialogFactory.Factory> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public LoyaltySentStatusDialogFactory_Factory_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public LoyaltySentStatusDialogFactory.Factory get() {
    return newInstance(buyerLocaleOverrideProvider.get());
  }

  public static LoyaltySentStatusDialogFactory_Factory_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new LoyaltySentStatusDialogFactory_Factory_Factory(buyerLocaleOverrideProvider);
  }

  /**
   * Always constructs a new nested Factory around the given locale override.
   */
  public static LoyaltySentStatusDialogFactory.Factory newInstance(
      BuyerLocaleOverride buyerLocaleOverride) {
    return new LoyaltySentStatusDialogFactory.Factory(buyerLocaleOverride);
  }
}
