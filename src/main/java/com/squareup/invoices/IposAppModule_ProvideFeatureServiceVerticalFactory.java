/*
 * Supplies IposAppModule's FeatureServiceVertical; get() and the static method both end in the
 * same null-checked module call.
 */
package com.squareup.invoices;

import com.squareup.settings.server.FeatureServiceVertical;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IposAppModule_ProvideFeatureServiceVerticalFactory implements Factory<FeatureServiceVertical> {
  @Override
  public FeatureServiceVertical get() {
    return provideFeatureServiceVertical();
  }

  public static IposAppModule_ProvideFeatureServiceVerticalFactory create() {
    // The factory holds no state, so every create() returns the one holder instance instead of
    // allocating.
    return InstanceHolder.INSTANCE;
  }

  public static FeatureServiceVertical provideFeatureServiceVertical() {
    return Preconditions.checkNotNullFromProvides(IposAppModule.provideFeatureServiceVertical());
  }

  private static final class InstanceHolder {
    private static final IposAppModule_ProvideFeatureServiceVerticalFactory INSTANCE = new IposAppModule_ProvideFeatureServiceVerticalFactory();
  }
}
