/*
 * Dagger factory for RealConsentSettingsStatus, taking the same two dependencies as
 * RealConsentBannerStatus_Factory: the latest consent data and the consent feature flags. create()
 * stores the providers, and get() resolves them and hands them to newInstance.
 */
package com.squareup.consent;

import com.squareup.consent.featureflag.ConsentFeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConsentSettingsStatus_Factory implements Factory<RealConsentSettingsStatus> {
    /**
     * Provider of LatestConsentData, read only when get() runs.
     */
    private final Provider<LatestConsentData> latestConsentDataProvider;

    private final Provider<ConsentFeatureFlags> consentFeatureFlagsProvider;

    public RealConsentSettingsStatus_Factory(Provider<LatestConsentData> latestConsentDataProvider,
                                             Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
        this.latestConsentDataProvider = latestConsentDataProvider;
        this.consentFeatureFlagsProvider = consentFeatureFlagsProvider;
    }

    /**
     * Each call resolves both providers, consent data first, and constructs a separate settings
     * status.
     */
    @Override public RealConsentSettingsStatus get() {
        return newInstance(latestConsentDataProvider.get(), consentFeatureFlagsProvider.get());
    }

    public static RealConsentSettingsStatus_Factory create(
            Provider<LatestConsentData> latestConsentDataProvider,
            Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
        return new RealConsentSettingsStatus_Factory(latestConsentDataProvider,
                consentFeatureFlagsProvider);
    }

    /**
     * Builds the status directly from dependencies that are already resolved, in the constructor's
     * order.
     */
    public static RealConsentSettingsStatus newInstance(LatestConsentData latestConsentData,
                                                        ConsentFeatureFlags consentFeatureFlags) {
        return new RealConsentSettingsStatus(latestConsentData, consentFeatureFlags);
    }
}
