/*
 * Assembles RealLatestConsentData for Dagger from four providers: the consent data initializer,
 * the third-party consent UI events, the banner history and the third-party consent data provider.
 * create() stores the providers without resolving them. get() resolves all four on each call and
 * forwards them to newInstance, which calls the constructor in that order. The same
 * ConsentBannerHistory type also feeds ConsentBannerWorkflow_Factory, and the same
 * ConsentDataInitializer type feeds RealConsentInitializationStatus_Factory.
 */
package com.squareup.consent;

import com.squareup.consent.thirdparty.ThirdPartyConsentDataProvider;
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLatestConsentData_Factory implements Factory<RealLatestConsentData> {
    /**
     * Named consentInitializationStatusProvider here but typed as a ConsentDataInitializer
     * provider; the constructor receives whatever it returns as its first argument.
     */
    private final Provider<ConsentDataInitializer> consentInitializationStatusProvider;

    private final Provider<ThirdPartyConsentUiEvents> thirdPartyUiEventsProvider;

    private final Provider<ConsentBannerHistory> bannerInteractionHistoryProvider;

    private final Provider<ThirdPartyConsentDataProvider> thirdPartyConsentDataProvider;

    public RealLatestConsentData_Factory(
            Provider<ConsentDataInitializer> consentInitializationStatusProvider,
            Provider<ThirdPartyConsentUiEvents> thirdPartyUiEventsProvider,
            Provider<ConsentBannerHistory> bannerInteractionHistoryProvider,
            Provider<ThirdPartyConsentDataProvider> thirdPartyConsentDataProvider) {
        this.consentInitializationStatusProvider = consentInitializationStatusProvider;
        this.thirdPartyUiEventsProvider = thirdPartyUiEventsProvider;
        this.bannerInteractionHistoryProvider = bannerInteractionHistoryProvider;
        this.thirdPartyConsentDataProvider = thirdPartyConsentDataProvider;
    }

    /**
     * Providers are resolved in declaration order, initializer first, and each call returns a new
     * RealLatestConsentData.
     */
    @Override public RealLatestConsentData get() {
        return newInstance(consentInitializationStatusProvider.get(),
                thirdPartyUiEventsProvider.get(), bannerInteractionHistoryProvider.get(),
                thirdPartyConsentDataProvider.get());
    }

    public static RealLatestConsentData_Factory create(
            Provider<ConsentDataInitializer> consentInitializationStatusProvider,
            Provider<ThirdPartyConsentUiEvents> thirdPartyUiEventsProvider,
            Provider<ConsentBannerHistory> bannerInteractionHistoryProvider,
            Provider<ThirdPartyConsentDataProvider> thirdPartyConsentDataProvider) {
        return new RealLatestConsentData_Factory(consentInitializationStatusProvider,
                thirdPartyUiEventsProvider, bannerInteractionHistoryProvider,
                thirdPartyConsentDataProvider);
    }

    /**
     * Parameters follow the constructor exactly; swapping the two third-party arguments would not
     * compile because their types differ.
     */
    public static RealLatestConsentData newInstance(
            ConsentDataInitializer consentInitializationStatus,
            ThirdPartyConsentUiEvents thirdPartyUiEvents,
            ConsentBannerHistory bannerInteractionHistory,
            ThirdPartyConsentDataProvider thirdPartyConsentDataProvider) {
        return new RealLatestConsentData(consentInitializationStatus, thirdPartyUiEvents,
                bannerInteractionHistory, thirdPartyConsentDataProvider);
    }
}
