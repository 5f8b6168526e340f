/*
 * Dagger Factory for the ApiMainActivity map entry. It has no dependencies, so one shared instance
 * serves every request.
 */
package com.squareup.invoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IposReleaseAppModule_ProvideApiMainActivityComponentFactory implements Factory<Class<?>> {
  @Override
  public Class<?> get() {
    return provideApiMainActivityComponent();
  }

  public static IposReleaseAppModule_ProvideApiMainActivityComponentFactory create() {
    // The JVM initializes the holder class on first access, so the single instance is created
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static Class<?> provideApiMainActivityComponent() {
    return Preconditions.checkNotNullFromProvides(IposReleaseAppModule.provideApiMainActivityComponent());
  }

  private static final class InstanceHolder {
    private static final IposReleaseAppModule_ProvideApiMainActivityComponentFactory INSTANCE = new IposReleaseAppModule_ProvideApiMainActivityComponentFactory();
  }
}
