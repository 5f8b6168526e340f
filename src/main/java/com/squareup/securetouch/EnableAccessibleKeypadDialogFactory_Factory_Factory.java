/*
 * Produces EnableAccessibleKeypadDialogFactory.Factory objects: create wraps a BuyerLocaleOverride
 * provider, get resolves it and passes the result to newInstance, the one place the constructor is
 * called.
 */
package com.squareup.securetouch;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableAccessibleKeypadDialogFactory_Factory_Factory
    implements Factory<EnableAccessibleKeypadDialogFactory.Factory> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public EnableAccessibleKeypadDialogFactory_Factory_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    // Stored without a null check, so a null provider fails only later, when get dereferences it.
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public EnableAccessibleKeypadDialogFactory.Factory get() {
    return newInstance(buyerLocaleOverrideProvider.get());
  }

  public static EnableAccessibleKeypadDialogFactory_Factory_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new EnableAccessibleKeypadDialogFactory_Factory_Factory(buyerLocaleOverrideProvider);
  }

  /**
   * Static entry point that needs no provider, for callers that already have the locale override.
   */
  public static EnableAccessibleKeypadDialogFactory.Factory newInstance(
      BuyerLocaleOverride buyerLocaleOverride) {
    return new EnableAccessibleKeypadDialogFactory.Factory(buyerLocaleOverride);
  }
}
