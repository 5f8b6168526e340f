/*
 * Produces RealConsentStatus for Dagger from three providers: the per-category consent status
 * provider, the latest consent data and the consent feature flags. create() only stores them.
 * get() resolves all three on each call and passes them to newInstance, which calls the
 * constructor.
 */
package com.squareup.consent;

import com.squareup.consent.featureflag.ConsentFeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConsentStatus_Factory implements Factory<RealConsentStatus> {
    /**
     * Its type is a Dagger Provider wrapping ConsentCategoryStatusProvider, not the category
     * provider itself; get() unwraps it once per call.
     */
    private final Provider<ConsentCategoryStatusProvider> categoryStatusProvider;

    private final Provider<LatestConsentData> latestConsentDataProvider;

    private final Provider<ConsentFeatureFlags> consentFeatureFlagsProvider;

    public RealConsentStatus_Factory(Provider<ConsentCategoryStatusProvider> categoryStatusProvider,
                                     Provider<LatestConsentData> latestConsentDataProvider,
                                     Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
        this.categoryStatusProvider = categoryStatusProvider;
        this.latestConsentDataProvider = latestConsentDataProvider;
        this.consentFeatureFlagsProvider = consentFeatureFlagsProvider;
    }

    /**
     * Resolution order is category provider, then consent data, then feature flags, and every call
     * builds a new status object.
     */
    @Override public RealConsentStatus get() {
        return newInstance(categoryStatusProvider.get(), latestConsentDataProvider.get(),
                consentFeatureFlagsProvider.get());
    }

    public static RealConsentStatus_Factory create(
            Provider<ConsentCategoryStatusProvider> categoryStatusProvider,
            Provider<LatestConsentData> latestConsentDataProvider,
            Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
        return new RealConsentStatus_Factory(categoryStatusProvider, latestConsentDataProvider,
                consentFeatureFlagsProvider);
    }

    /**
     * Direct path for callers that already hold the three dependencies.
     */
    public static RealConsentStatus newInstance(
            ConsentCategoryStatusProvider categoryStatusProvider,
            LatestConsentData latestConsentData, ConsentFeatureFlags consentFeatureFlags) {
        return new RealConsentStatus(categoryStatusProvider, latestConsentData, consentFeatureFlags);
    }
}
