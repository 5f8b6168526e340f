/*
 * Dagger Factory for the LoggedOutActivity map entry. Since it takes no inputs, create() always
 * returns the same instance.
 */
package com.squareup.invoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IposReleaseAppModule_ProvideLoggedOutActivityComponentFactory implements Factory<Class<?>> {
  @Override
  public Class<?> get() {
    return provideLoggedOutActivityComponent();
  }

  public static IposReleaseAppModule_ProvideLoggedOutActivityComponentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Class<?> provideLoggedOutActivityComponent() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(IposReleaseAppModule.provideLoggedOutActivityComponent());
  }

  private static final class InstanceHolder {
    private static final IposReleaseAppModule_ProvideLoggedOutActivityComponentFactory INSTANCE = new IposReleaseAppModule_ProvideLoggedOutActivityComponentFactory();
  }
}
