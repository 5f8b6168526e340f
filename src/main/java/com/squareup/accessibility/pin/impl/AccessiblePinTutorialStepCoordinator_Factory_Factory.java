/*
 * Dagger factory for AccessiblePinTutorialStepCoordinator.Factory. create keeps the
 * BuyerLocaleOverride provider, and every get asks it for a value and wraps that value in a new
 * Factory through newInstance. No result is retained between calls.
 */
package com.squareup.accessibility.pin.impl;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessiblePinTutorialStepCoordinator_Factory_Factory
    implements Factory<AccessiblePinTutorialStepCoordinator.Factory> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public AccessiblePinTutorialStepCoordinator_Factory_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public AccessiblePinTutorialStepCoordinator.Factory get() {
    // The lookup is deferred to this point, so building the factory itself never touches the
    // locale override.
    return newInstance(buyerLocaleOverrideProvider.get());
  }

  public static AccessiblePinTutorialStepCoordinator_Factory_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new AccessiblePinTutorialStepCoordinator_Factory_Factory(buyerLocaleOverrideProvider);
  }

  public static AccessiblePinTutorialStepCoordinator.Factory newInstance(
      BuyerLocaleOverride buyerLocaleOverride) {
    return new AccessiblePinTutorialStepCoordinator.Factory(buyerLocaleOverride);
  }
}
