/*
 * Builds PlaceholderJailKeeperGatekeeper objects from a Gatekeeping and a JailKeeper dependency.
 * The factory keeps only providers and resolves both on each get(). It passes them to newInstance
 * with gatekeeping first, and newInstance is the one place the constructor is called.
 */
package com.squareup.jail.gatekeeper;

import com.squareup.gatekeeper.Gatekeeping;
import com.squareup.jailkeeper.JailKeeper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceholderJailKeeperGatekeeper_Factory implements Factory<PlaceholderJailKeeperGatekeeper> {
  private final Provider<Gatekeeping> gatekeepingProvider;

  private final Provider<JailKeeper> jailKeeperProvider;

  public PlaceholderJailKeeperGatekeeper_Factory(Provider<Gatekeeping> gatekeepingProvider,
      Provider<JailKeeper> jailKeeperProvider) {
    this.gatekeepingProvider = gatekeepingProvider;
    this.jailKeeperProvider = jailKeeperProvider;
  }

  @Override
  public PlaceholderJailKeeperGatekeeper get() {
    // Both providers are queried on every call, so whether these dependencies are shared between
    // gatekeepers depends on their own bindings, not on this factory.
    return newInstance(gatekeepingProvider.get(), jailKeeperProvider.get());
  }

  public static PlaceholderJailKeeperGatekeeper_Factory create(
      Provider<Gatekeeping> gatekeepingProvider, Provider<JailKeeper> jailKeeperProvider) {
    return new PlaceholderJailKeeperGatekeeper_Factory(gatekeepingProvider, jailKeeperProvider);
  }

  public static PlaceholderJailKeeperGatekeeper newInstance(Gatekeeping gatekeeping,
      JailKeeper jailKeeper) {
    return new PlaceholderJailKeeperGatekeeper(gatekeeping, jailKeeper);
  }
}
