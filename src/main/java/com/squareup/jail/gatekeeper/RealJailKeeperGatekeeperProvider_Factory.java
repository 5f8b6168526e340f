/*
 * Assembles RealJailKeeperGatekeeperProvider from three dependencies: the gatekeeper jail flags, a
 * PlaceholderJailKeeperGatekeeper and a RealJailKeeperGatekeeper. The factory stores only
 * providers. get() resolves all three, and newInstance passes them on in the same order the
 * constructor takes them. Both gatekeeper implementations are resolved on every get(), so both
 * must be constructible for get() to succeed.
 */
package com.squareup.jail.gatekeeper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealJailKeeperGatekeeperProvider_Factory implements Factory<RealJailKeeperGatekeeperProvider> {
  private final Provider<RealGatekeeperJailFlags> gatekeeperJailFlagsProvider;

  private final Provider<PlaceholderJailKeeperGatekeeper> placeholderJailKeeperGatekeeperProvider;

  private final Provider<RealJailKeeperGatekeeper> realJailKeeperGatekeeperProvider;

  public RealJailKeeperGatekeeperProvider_Factory(
      Provider<RealGatekeeperJailFlags> gatekeeperJailFlagsProvider,
      Provider<PlaceholderJailKeeperGatekeeper> placeholderJailKeeperGatekeeperProvider,
      Provider<RealJailKeeperGatekeeper> realJailKeeperGatekeeperProvider) {
    this.gatekeeperJailFlagsProvider = gatekeeperJailFlagsProvider;
    this.placeholderJailKeeperGatekeeperProvider = placeholderJailKeeperGatekeeperProvider;
    this.realJailKeeperGatekeeperProvider = realJailKeeperGatekeeperProvider;
  }

  @Override
  public RealJailKeeperGatekeeperProvider get() {
    // Java evaluates arguments left to right, so the providers are called in order: flags, then
    // placeholder, then real gatekeeper. A failure in any one aborts construction.
    return newInstance(gatekeeperJailFlagsProvider.get(), placeholderJailKeeperGatekeeperProvider.get(), realJailKeeperGatekeeperProvider.get());
  }

  public static RealJailKeeperGatekeeperProvider_Factory create(
      Provider<RealGatekeeperJailFlags> gatekeeperJailFlagsProvider,
      Provider<PlaceholderJailKeeperGatekeeper> placeholderJailKeeperGatekeeperProvider,
      Provider<RealJailKeeperGatekeeper> realJailKeeperGatekeeperProvider) {
    return new RealJailKeeperGatekeeperProvider_Factory(gatekeeperJailFlagsProvider, placeholderJailKeeperGatekeeperProvider, realJailKeeperGatekeeperProvider);
  }

  /**
   * Takes already resolved values, so a caller that holds them can skip the providers.
   */
  public static RealJailKeeperGatekeeperProvider newInstance(
      RealGatekeeperJailFlags gatekeeperJailFlags,
      PlaceholderJailKeeperGatekeeper placeholderJailKeeperGatekeeper,
      RealJailKeeperGatekeeper realJailKeeperGatekeeper) {
    return new RealJailKeeperGatekeeperProvider(gatekeeperJailFlags, placeholderJailKeeperGatekeeper, realJailKeeperGatekeeper);
  }
}
