/*
 * Dagger Factory for the MainActivity map entry. It has no dependencies and shares one instance
 * across every create() call.
 */
package com.squareup.invoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IposReleaseAppModule_ProvideMainActivityComponentFactory implements Factory<Class<?>> {
  @Override
  public Class<?> get() {
    return provideMainActivityComponent();
  }

  public static IposReleaseAppModule_ProvideMainActivityComponentFactory create() {
    // The instance lives in a nested holder class, which the JVM initializes lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static Class<?> provideMainActivityComponent() {
    return Preconditions.checkNotNullFromProvides(IposReleaseAppModule.provideMainActivityComponent());
  }

  private static final class InstanceHolder {
    private static final IposReleaseAppModule_ProvideMainActivityComponentFactory INSTANCE = new IposReleaseAppModule_ProvideMainActivityComponentFactory();
  }
}
