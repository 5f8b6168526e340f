/*
 * Provides RealLocationSwitchingStarter to Dagger, built around a single
 * LocationSwitchingGatekeeper that arrives through a provider.
 */
package com.squareup.authenticator.locationswitching;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLocationSwitchingStarter_Factory implements Factory<RealLocationSwitchingStarter> {
    private final Provider<LocationSwitchingGatekeeper> gatekeeperProvider;

    public RealLocationSwitchingStarter_Factory(Provider<LocationSwitchingGatekeeper> gatekeeperProvider) {
        this.gatekeeperProvider = gatekeeperProvider;
    }

    /**
     * The gatekeeper provider is resolved on every call and a new starter wraps the value it
     * returns, so whether that gatekeeper is shared depends on the provider.
     */
    @Override // javax.inject.Provider
    public RealLocationSwitchingStarter get() {
        return newInstance(this.gatekeeperProvider.get());
    }

    public static RealLocationSwitchingStarter_Factory create(Provider<LocationSwitchingGatekeeper> gatekeeperProvider) {
        return new RealLocationSwitchingStarter_Factory(gatekeeperProvider);
    }

    /**
     * Static, so code that already holds a gatekeeper can build a starter without a factory
     * instance.
     */
    public static RealLocationSwitchingStarter newInstance(LocationSwitchingGatekeeper locationSwitchingGatekeeper) {
        return new RealLocationSwitchingStarter(locationSwitchingGatekeeper);
    }
}
