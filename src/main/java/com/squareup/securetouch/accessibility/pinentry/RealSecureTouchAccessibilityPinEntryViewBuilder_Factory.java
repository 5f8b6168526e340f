/*
 * Supplies RealSecureTouchAccessibilityPinEntryViewBuilder to Dagger. Its one dependency has the
 * same AccessibleKeypadCoordinator.Factory type that AccessibleKeypadCoordinator_Factory_Factory
 * builds. get reads the single provider and hands the value to newInstance, which calls the
 * builder's constructor.
 */
package com.squareup.securetouch.accessibility.pinentry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSecureTouchAccessibilityPinEntryViewBuilder_Factory implements Factory<RealSecureTouchAccessibilityPinEntryViewBuilder> {
  private final Provider<AccessibleKeypadCoordinator.Factory> accessibleKeypadFactoryProvider;

  public RealSecureTouchAccessibilityPinEntryViewBuilder_Factory(
      Provider<AccessibleKeypadCoordinator.Factory> accessibleKeypadFactoryProvider) {
    this.accessibleKeypadFactoryProvider = accessibleKeypadFactoryProvider;
  }

  @Override
  public RealSecureTouchAccessibilityPinEntryViewBuilder get() {
    // The provider is read on every call, so each get returns a new builder object.
    return newInstance(accessibleKeypadFactoryProvider.get());
  }

  public static RealSecureTouchAccessibilityPinEntryViewBuilder_Factory create(
      Provider<AccessibleKeypadCoordinator.Factory> accessibleKeypadFactoryProvider) {
    return new RealSecureTouchAccessibilityPinEntryViewBuilder_Factory(accessibleKeypadFactoryProvider);
  }

  public static RealSecureTouchAccessibilityPinEntryViewBuilder newInstance(
      AccessibleKeypadCoordinator.Factory accessibleKeypadFactory) {
    return new RealSecureTouchAccessibilityPinEntryViewBuilder(accessibleKeypadFactory);
  }
}
