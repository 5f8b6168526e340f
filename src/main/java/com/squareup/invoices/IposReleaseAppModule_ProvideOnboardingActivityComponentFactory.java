/*
 * Dagger Factory for the OnboardingActivity map entry. With nothing to inject, a single shared
 * instance answers every get() call.
 */
package com.squareup.invoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IposReleaseAppModule_ProvideOnboardingActivityComponentFactory implements Factory<Class<?>> {
  @Override
  public Class<?> get() {
    return provideOnboardingActivityComponent();
  }

  public static IposReleaseAppModule_ProvideOnboardingActivityComponentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Class<?> provideOnboardingActivityComponent() {
    // The module's result is checked for null, and a NullPointerException is thrown if it is
    // missing.
    return Preconditions.checkNotNullFromProvides(IposReleaseAppModule.provideOnboardingActivityComponent());
  }

  private static final class InstanceHolder {
    private static final IposReleaseAppModule_ProvideOnboardingActivityComponentFactory INSTANCE = new IposReleaseAppModule_ProvideOnboardingActivityComponentFactory();
  }
}
