/*
 * Dagger factory for AccessiblePinTutorialDoneCoordinator.Factory. It holds a BuyerLocaleOverride
 * provider from create, and each get builds a new Factory around the value that provider currently
 * supplies. This class keeps no instance of its own.
 */
package com.squareup.accessibility.pin.impl;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessiblePinTutorialDoneCoordinator_Factory_Factory
    implements Factory<AccessiblePinTutorialDoneCoordinator.Factory> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public AccessiblePinTutorialDoneCoordinator_Factory_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public AccessiblePinTutorialDoneCoordinator.Factory get() {
    // Each call resolves the locale override again. Two calls can therefore get different
    // overrides if the provider is unscoped.
    return newInstance(buyerLocaleOverrideProvider.get());
  }

  public static AccessiblePinTutorialDoneCoordinator_Factory_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new AccessiblePinTutorialDoneCoordinator_Factory_Factory(buyerLocaleOverrideProvider);
  }

  public static AccessiblePinTutorialDoneCoordinator.Factory newInstance(
      BuyerLocaleOverride buyerLocaleOverride) {
    return new AccessiblePinTutorialDoneCoordinator.Factory(buyerLocaleOverride);
  }
}
