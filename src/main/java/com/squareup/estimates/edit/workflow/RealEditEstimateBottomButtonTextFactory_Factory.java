/*
 * Supplies RealEditEstimateBottomButtonTextFactory objects for injection from a resources provider
 * and a CurrentTime provider. get() resolves both and constructs a new object on each call through
 * newInstance, which can also be used directly with resolved values.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.time.CurrentTime;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RealEditEstimateBottomButtonTextFactory_Factory implements Factory<RealEditEstimateBottomButtonTextFactory> {
  private final Provider<Res> resProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public RealEditEstimateBottomButtonTextFactory_Factory(Provider<Res> resProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.resProvider = resProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public RealEditEstimateBottomButtonTextFactory get() {
    // CurrentTime is resolved when get() runs, not when this factory is created, so each result
    // receives the provider's value at that moment.
    return newInstance(resProvider.get(), currentTimeProvider.get());
  }

  public static RealEditEstimateBottomButtonTextFactory_Factory create(
      Provider<Res> resProvider, Provider<CurrentTime> currentTimeProvider) {
    return new RealEditEstimateBottomButtonTextFactory_Factory(resProvider, currentTimeProvider);
  }

  public static RealEditEstimateBottomButtonTextFactory newInstance(Res res,
      CurrentTime currentTime) {
    return new RealEditEstimateBottomButtonTextFactory(res, currentTime);
  }
}
