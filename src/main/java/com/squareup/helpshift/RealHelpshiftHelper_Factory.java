/*
 * Provides RealHelpshiftHelper objects built around a HelpshiftService taken from the injected
 * provider. create records the provider, and newInstance does the construction.
 */
package com.squareup.helpshift;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealHelpshiftHelper_Factory implements Factory<RealHelpshiftHelper> {
  private final Provider<HelpshiftService> helpshiftServiceProvider;

  public RealHelpshiftHelper_Factory(Provider<HelpshiftService> helpshiftServiceProvider) {
    this.helpshiftServiceProvider = helpshiftServiceProvider;
  }

  @Override
  public RealHelpshiftHelper get() {
    // The service is requested on every call, and a new helper is returned each time.
    return newInstance(helpshiftServiceProvider.get());
  }

  public static RealHelpshiftHelper_Factory create(
      Provider<HelpshiftService> helpshiftServiceProvider) {
    return new RealHelpshiftHelper_Factory(helpshiftServiceProvider);
  }

  public static RealHelpshiftHelper newInstance(HelpshiftService helpshiftService) {
    return new RealHelpshiftHelper(helpshiftService);
  }
}
