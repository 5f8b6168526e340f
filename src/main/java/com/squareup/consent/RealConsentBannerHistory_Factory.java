/*
 * Creates RealConsentBannerHistory from a single Boolean Preference provider. create() stores the
 * provider, and get() or newInstance builds the object.
 */
package com.squareup.consent;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConsentBannerHistory_Factory implements Factory<RealConsentBannerHistory> {
    private final Provider<Preference<Boolean>> preferenceProvider;

    public RealConsentBannerHistory_Factory(Provider<Preference<Boolean>> preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * The preference is fetched anew on each call, and each call returns a separate history object
     * that wraps it.
     */
    @Override public RealConsentBannerHistory get() {
        return newInstance(preferenceProvider.get());
    }

    public static RealConsentBannerHistory_Factory create(
            Provider<Preference<Boolean>> preferenceProvider) {
        return new RealConsentBannerHistory_Factory(preferenceProvider);
    }

    public static RealConsentBannerHistory newInstance(Preference<Boolean> preference) {
        return new RealConsentBannerHistory(preference);
    }
}
