/*
 * Dagger factory that builds RealConsentBannerStatus from the latest consent data and the consent
 * feature flags. create() stores the providers and does not resolve them; get() resolves them and
 * delegates to newInstance.
 */
package com.squareup.consent;

import com.squareup.consent.featureflag.ConsentFeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConsentBannerStatus_Factory implements Factory<RealConsentBannerStatus> {
    private final Provider<LatestConsentData> consentDataProvider;

    private final Provider<ConsentFeatureFlags> consentFeatureFlagsProvider;

    public RealConsentBannerStatus_Factory(Provider<LatestConsentData> consentDataProvider,
                                           Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
        this.consentDataProvider = consentDataProvider;
        this.consentFeatureFlagsProvider = consentFeatureFlagsProvider;
    }

    /**
     * Consent data is requested before the feature flags, and every call yields a new status
     * object.
     */
    @Override public RealConsentBannerStatus get() {
        return newInstance(consentDataProvider.get(), consentFeatureFlagsProvider.get());
    }

    public static RealConsentBannerStatus_Factory create(Provider<LatestConsentData> consentDataProvider,
                                                         Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
        return new RealConsentBannerStatus_Factory(consentDataProvider, consentFeatureFlagsProvider);
    }

    /**
     * Direct construction path for callers that already hold both dependencies; the argument order
     * matches the constructor.
     */
    public static RealConsentBannerStatus newInstance(LatestConsentData consentData,
                                                      ConsentFeatureFlags consentFeatureFlags) {
        return new RealConsentBannerStatus(consentData, consentFeatureFlags);
    }
}
