/*
 * Builds LocationSwitchingGatekeeper objects for Dagger from one stored provider of the workflow
 * the gatekeeper needs, and does not resolve that provider until get is called.
 */
package com.squareup.authenticator.locationswitching;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSwitchingGatekeeper_Factory implements Factory<LocationSwitchingGatekeeper> {
    private final Provider<LocationSwitchingWorkflow> locationSwitchingWorkflowProvider;

    public LocationSwitchingGatekeeper_Factory(Provider<LocationSwitchingWorkflow> locationSwitchingWorkflowProvider) {
        this.locationSwitchingWorkflowProvider = locationSwitchingWorkflowProvider;
    }

    /**
     * Each call resolves the workflow provider once and hands the result to a new gatekeeper, so
     * any caching or sharing of the workflow is up to the injected provider.
     */
    @Override // javax.inject.Provider
    public LocationSwitchingGatekeeper get() {
        return newInstance(this.locationSwitchingWorkflowProvider.get());
    }

    public static LocationSwitchingGatekeeper_Factory create(Provider<LocationSwitchingWorkflow> locationSwitchingWorkflowProvider) {
        return new LocationSwitchingGatekeeper_Factory(locationSwitchingWorkflowProvider);
    }

    public static LocationSwitchingGatekeeper newInstance(LocationSwitchingWorkflow locationSwitchingWorkflow) {
        return new LocationSwitchingGatekeeper(locationSwitchingWorkflow);
    }
}
