/*
 * Produces SecureTouchKeypadLayoutRunner.Factory objects, the type
 * RealSecureTouchKeypadViewBuilder_Factory takes through its Provider, by reading a
 * BuyerLocaleOverride from a Provider inside get().
 */
package com.squareup.securetouchkeypad;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class SecureTouchKeypadLayoutRunner_Factory_Factory implements Factory<SecureTouchKeypadLayoutRunner.Factory> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public SecureTouchKeypadLayoutRunner_Factory_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public SecureTouchKeypadLayoutRunner.Factory get() {
    // The override is fetched when get() is called, not at construction, and each call wraps it in
    // a new factory.
    return newInstance(buyerLocaleOverrideProvider.get());
  }

  public static SecureTouchKeypadLayoutRunner_Factory_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new SecureTouchKeypadLayoutRunner_Factory_Factory(buyerLocaleOverrideProvider);
  }

  /**
   * Static path for callers that hold a BuyerLocaleOverride directly, while create() and get()
   * form the Provider-based path.
   */
  public static SecureTouchKeypadLayoutRunner.Factory newInstance(
      BuyerLocaleOverride buyerLocaleOverride) {
    return new SecureTouchKeypadLayoutRunner.Factory(buyerLocaleOverride);
  }
}
