/*
 * Builds RealSetupGuideSection objects for dependency injection. Each get() reads a
 * SetupGuideAccess from the stored provider and passes it to newInstance, which calls the
 * section's constructor.
 */
package com.squareup.help.setupguide;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSetupGuideSection_Factory implements Factory<RealSetupGuideSection> {
  private final Provider<SetupGuideAccess> setupGuideAccessProvider;

  public RealSetupGuideSection_Factory(Provider<SetupGuideAccess> setupGuideAccessProvider) {
    this.setupGuideAccessProvider = setupGuideAccessProvider;
  }

  @Override
  public RealSetupGuideSection get() {
    // Nothing is cached here, so each call builds a new section.
    return newInstance(setupGuideAccessProvider.get());
  }

  public static RealSetupGuideSection_Factory create(
      Provider<SetupGuideAccess> setupGuideAccessProvider) {
    return new RealSetupGuideSection_Factory(setupGuideAccessProvider);
  }

  public static RealSetupGuideSection newInstance(SetupGuideAccess setupGuideAccess) {
    return new RealSetupGuideSection(setupGuideAccess);
  }
}
