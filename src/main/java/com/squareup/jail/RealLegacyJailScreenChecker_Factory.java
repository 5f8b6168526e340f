/*
 * Builds RealLegacyJailScreenChecker objects from a JailKeeper and a RealGatekeeperJailFlags, each
 * drawn from its own provider. create() wraps the two providers in a factory. get() resolves both
 * and hands them to newInstance, which can also be called directly with values that are already
 * resolved.
 */
package com.squareup.jail;

import com.squareup.jail.gatekeeper.RealGatekeeperJailFlags;
import com.squareup.jailkeeper.JailKeeper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLegacyJailScreenChecker_Factory implements Factory<RealLegacyJailScreenChecker> {
  private final Provider<JailKeeper> jailKeeperProvider;

  private final Provider<RealGatekeeperJailFlags> jailFlagsProvider;

  public RealLegacyJailScreenChecker_Factory(Provider<JailKeeper> jailKeeperProvider,
      Provider<RealGatekeeperJailFlags> jailFlagsProvider) {
    this.jailKeeperProvider = jailKeeperProvider;
    this.jailFlagsProvider = jailFlagsProvider;
  }

  @Override
  public RealLegacyJailScreenChecker get() {
    // The keeper is passed first and the flags second, matching the order of newInstance and the
    // constructor.
    return newInstance(jailKeeperProvider.get(), jailFlagsProvider.get());
  }

  public static RealLegacyJailScreenChecker_Factory create(
      Provider<JailKeeper> jailKeeperProvider, Provider<RealGatekeeperJailFlags> jailFlagsProvider) {
    return new RealLegacyJailScreenChecker_Factory(jailKeeperProvider, jailFlagsProvider);
  }

  public static RealLegacyJailScreenChecker newInstance(JailKeeper jailKeeper,
      RealGatekeeperJailFlags jailFlags) {
    return new RealLegacyJailScreenChecker(jailKeeper, jailFlags);
  }
}
