/*
 * Builds RealSecureTouchKeypadViewBuilder instances for Dagger injection: get() pulls a
 * SecureTouchKeypadLayoutRunner.Factory from the stored Provider and hands it to newInstance.
 */
package com.squareup.securetouchkeypad;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class RealSecureTouchKeypadViewBuilder_Factory implements Factory<RealSecureTouchKeypadViewBuilder> {
  /**
   * Not read until get() runs, so creating this factory does not create the layout runner factory.
   */
  private final Provider<SecureTouchKeypadLayoutRunner.Factory> secureTouchKeypadFactoryProvider;

  public RealSecureTouchKeypadViewBuilder_Factory(
      Provider<SecureTouchKeypadLayoutRunner.Factory> secureTouchKeypadFactoryProvider) {
    this.secureTouchKeypadFactoryProvider = secureTouchKeypadFactoryProvider;
  }

  @Override
  public RealSecureTouchKeypadViewBuilder get() {
    // Each call constructs a new builder, and whether the wrapped factory is shared depends on the
    // provider.
    return newInstance(secureTouchKeypadFactoryProvider.get());
  }

  public static RealSecureTouchKeypadViewBuilder_Factory create(
      Provider<SecureTouchKeypadLayoutRunner.Factory> secureTouchKeypadFactoryProvider) {
    return new RealSecureTouchKeypadViewBuilder_Factory(secureTouchKeypadFactoryProvider);
  }

  public static RealSecureTouchKeypadViewBuilder newInstance(
      SecureTouchKeypadLayoutRunner.Factory secureTouchKeypadFactory) {
    return new RealSecureTouchKeypadViewBuilder(secureTouchKeypadFactory);
  }
}
