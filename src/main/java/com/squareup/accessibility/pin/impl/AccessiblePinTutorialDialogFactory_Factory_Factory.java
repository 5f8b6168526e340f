/*
 * Dagger factory for AccessiblePinTutorialDialogFactory.Factory. create stores a
 * BuyerLocaleOverride provider. Each get pulls a value from that provider and passes it to
 * newInstance, which builds a new Factory. Nothing is cached here, so any scoping comes from the
 * provider.
 */
package com.squareup.accessibility.pin.impl;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessiblePinTutorialDialogFactory_Factory_Factory
    implements Factory<AccessiblePinTutorialDialogFactory.Factory> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public AccessiblePinTutorialDialogFactory_Factory_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public AccessiblePinTutorialDialogFactory.Factory get() {
    // The provider is queried on each get rather than at construction, so each result receives
    // whatever the provider supplies at that moment.
    return newInstance(buyerLocaleOverrideProvider.get());
  }

  public static AccessiblePinTutorialDialogFactory_Factory_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new AccessiblePinTutorialDialogFactory_Factory_Factory(buyerLocaleOverrideProvider);
  }

  public static AccessiblePinTutorialDialogFactory.Factory newInstance(
      BuyerLocaleOverride buyerLocaleOverride) {
    return new AccessiblePinTutorialDialogFactory.Factory(buyerLocaleOverride);
  }
}
