/*
 * Dagger factory that assembles RealAccessiblePinTutorialViewBuilder from three factories: done
 * coordinator, step coordinator and dialog. The providers are stored at construction. Each get
 * resolves all three and passes them to newInstance, which hands them to the builder's constructor
 * in that same order. Every get returns a new builder.
 */
package com.squareup.accessibility.pin.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccessiblePinTutorialViewBuilder_Factory implements Factory<RealAccessiblePinTutorialViewBuilder> {
  /**
   * The three providers are only stored here; none is called until get.
   */
  private final Provider<AccessiblePinTutorialDoneCoordinator.Factory> accessiblePinTutorialDoneCoordinatorFactoryProvider;

  private final Provider<AccessiblePinTutorialStepCoordinator.Factory> accessiblePinTutorialStepCoordinatorFactoryProvider;

  private final Provider<AccessiblePinTutorialDialogFactory.Factory> accessiblePinTutorialDialogFactoryProvider;

  public RealAccessiblePinTutorialViewBuilder_Factory(
      Provider<AccessiblePinTutorialDoneCoordinator.Factory> accessiblePinTutorialDoneCoordinatorFactoryProvider,
      Provider<AccessiblePinTutorialStepCoordinator.Factory> accessiblePinTutorialStepCoordinatorFactoryProvider,
      Provider<AccessiblePinTutorialDialogFactory.Factory> accessiblePinTutorialDialogFactoryProvider) {
    this.accessiblePinTutorialDoneCoordinatorFactoryProvider = accessiblePinTutorialDoneCoordinatorFactoryProvider;
    this.accessiblePinTutorialStepCoordinatorFactoryProvider = accessiblePinTutorialStepCoordinatorFactoryProvider;
    this.accessiblePinTutorialDialogFactoryProvider = accessiblePinTutorialDialogFactoryProvider;
  }

  @Override
  public RealAccessiblePinTutorialViewBuilder get() {
    // newInstance's three parameters have distinct types, so passing the arguments out of order
    // fails to compile instead of misrouting a dependency.
    return newInstance(accessiblePinTutorialDoneCoordinatorFactoryProvider.get(), accessiblePinTutorialStepCoordinatorFactoryProvider.get(), accessiblePinTutorialDialogFactoryProvider.get());
  }

  public static RealAccessiblePinTutorialViewBuilder_Factory create(
      Provider<AccessiblePinTutorialDoneCoordinator.Factory> accessiblePinTutorialDoneCoordinatorFactoryProvider,
      Provider<AccessiblePinTutorialStepCoordinator.Factory> accessiblePinTutorialStepCoordinatorFactoryProvider,
      Provider<AccessiblePinTutorialDialogFactory.Factory> accessiblePinTutorialDialogFactoryProvider) {
    // Only wraps the providers. Any provider that fails will surface later, on the first get.
    return new RealAccessiblePinTutorialViewBuilder_Factory(accessiblePinTutorialDoneCoordinatorFactoryProvider, accessiblePinTutorialStepCoordinatorFactoryProvider, accessiblePinTutorialDialogFactoryProvider);
  }

  /**
   * Lets callers build the builder directly from concrete factories, without going through
   * providers.
   */
  public static RealAccessiblePinTutorialViewBuilder newInstance(
      AccessiblePinTutorialDoneCoordinator.Factory accessiblePinTutorialDoneCoordinatorFactory,
      AccessiblePinTutorialStepCoordinator.Factory accessiblePinTutorialStepCoordinatorFactory,
      AccessiblePinTutorialDialogFactory.Factory accessiblePinTutorialDialogFactory) {
    return new RealAccessiblePinTutorialViewBuilder(accessiblePinTutorialDoneCoordinatorFactory, accessiblePinTutorialStepCoordinatorFactory, accessiblePinTutorialDialogFactory);
  }
}
