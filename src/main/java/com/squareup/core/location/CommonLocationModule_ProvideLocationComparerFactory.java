/*
 * Supplies LocationComparer instances to Dagger. get resolves the Clock and passes it to
 * CommonLocationModule.provideLocationComparer, which wraps the clock in a maximum-age constraint.
 */
package com.squareup.core.location;

import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonLocationModule_ProvideLocationComparerFactory implements Factory<LocationComparer> {
  private final Provider<Clock> clockProvider;

  public CommonLocationModule_ProvideLocationComparerFactory(Provider<Clock> clockProvider) {  
    this.clockProvider = clockProvider;
  }

  @Override public LocationComparer get() {  
    return provideLocationComparer(clockProvider.get());
  }

  public static CommonLocationModule_ProvideLocationComparerFactory create(
      Provider<Clock> clockProvider) {  
    return new CommonLocationModule_ProvideLocationComparerFactory(clockProvider);
  }

  public static LocationComparer provideLocationComparer(Clock clock) {  
    // A null result from the module method throws here instead of reaching callers; each call
    // builds a new comparer.
    return Preconditions.checkNotNullFromProvides(CommonLocationModule.provideLocationComparer(clock));
  }
}
