/*
 * Builds RealConnectedScalesRepository objects for Dagger from two providers, one for the scale
 * tracker and one for Android resources. create() only stores the providers, and each get() pulls
 * fresh values from both and hands them to newInstance.
 */
package com.squareup.connectedscalesdata;

import android.content.res.Resources;

import com.squareup.scales.ScaleTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConnectedScalesRepository_Factory implements Factory<RealConnectedScalesRepository> {
    private final Provider<ScaleTracker> scaleTrackerProvider;

    private final Provider<Resources> resourcesProvider;

    public RealConnectedScalesRepository_Factory(Provider<ScaleTracker> scaleTrackerProvider, Provider<Resources> resourcesProvider) {
        this.scaleTrackerProvider = scaleTrackerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public RealConnectedScalesRepository get() {
        // Java evaluates the arguments left to right, so the tracker is fetched before the
        // resources, and a provider that throws stops construction.
        return newInstance(scaleTrackerProvider.get(), resourcesProvider.get());
    }

    public static RealConnectedScalesRepository_Factory create(
            Provider<ScaleTracker> scaleTrackerProvider, Provider<Resources> resourcesProvider) {
        return new RealConnectedScalesRepository_Factory(scaleTrackerProvider, resourcesProvider);
    }

    public static RealConnectedScalesRepository newInstance(ScaleTracker scaleTracker, Resources resources) {
        return new RealConnectedScalesRepository(scaleTracker, resources);
    }
}
