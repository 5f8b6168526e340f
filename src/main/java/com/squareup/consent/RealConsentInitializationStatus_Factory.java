/*
 * Builds RealConsentInitializationStatus for Dagger out of the feature-flag load status and the
 * consent data initializer. create() keeps both providers without resolving them; get() resolves
 * them and passes them on to newInstance.
 */
package com.squareup.consent;

import com.squareup.consent.featureflag.ConsentFeatureFlagsLoadStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConsentInitializationStatus_Factory implements Factory<RealConsentInitializationStatus> {
    private final Provider<ConsentFeatureFlagsLoadStatus> featureFlagLoadStatusProvider;

    /**
     * Supplies a ConsentDataInitializer, the same type that RealLatestConsentData_Factory takes as
     * its first dependency.
     */
    private final Provider<ConsentDataInitializer> consentInitializerProvider;

    public RealConsentInitializationStatus_Factory(
            Provider<ConsentFeatureFlagsLoadStatus> featureFlagLoadStatusProvider,
            Provider<ConsentDataInitializer> consentInitializerProvider) {
        this.featureFlagLoadStatusProvider = featureFlagLoadStatusProvider;
        this.consentInitializerProvider = consentInitializerProvider;
    }

    /**
     * The load status is fetched first, then the initializer, and every call returns a new status
     * object.
     */
    @Override public RealConsentInitializationStatus get() {
        return newInstance(featureFlagLoadStatusProvider.get(), consentInitializerProvider.get());
    }

    public static RealConsentInitializationStatus_Factory create(
            Provider<ConsentFeatureFlagsLoadStatus> featureFlagLoadStatusProvider,
            Provider<ConsentDataInitializer> consentInitializerProvider) {
        return new RealConsentInitializationStatus_Factory(featureFlagLoadStatusProvider,
                consentInitializerProvider);
    }

    /**
     * Takes the two dependencies in constructor order, load status first.
     */
    public static RealConsentInitializationStatus newInstance(
            ConsentFeatureFlagsLoadStatus featureFlagLoadStatus,
            ConsentDataInitializer consentInitializer) {
        return new RealConsentInitializationStatus(featureFlagLoadStatus, consentInitializer);
    }
}
