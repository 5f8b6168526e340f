/*
 * Supplies RealLocationSwitchingAvailability to Dagger by pairing an account status response
 * provider with a features provider. Neither provider is read until get runs, so the availability
 * object receives whatever response and features the providers yield at that moment.
 */
package com.squareup.authenticator.locationswitching;

import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLocationSwitchingAvailability_Factory implements Factory<RealLocationSwitchingAvailability> {
    private final Provider<AccountStatusResponse> accountStatusResponseProvider;
    private final Provider<Features> featuresProvider;

    public RealLocationSwitchingAvailability_Factory(Provider<AccountStatusResponse> accountStatusResponseProvider, Provider<Features> featuresProvider) {
        this.accountStatusResponseProvider = accountStatusResponseProvider;
        this.featuresProvider = featuresProvider;
    }

    /**
     * Resolves the account status first and features second, then passes both to newInstance, so
     * every call builds a new object.
     */
    @Override // javax.inject.Provider
    public RealLocationSwitchingAvailability get() {
        return newInstance(this.accountStatusResponseProvider.get(), this.featuresProvider.get());
    }

    public static RealLocationSwitchingAvailability_Factory create(Provider<AccountStatusResponse> accountStatusResponseProvider, Provider<Features> featuresProvider) {
        return new RealLocationSwitchingAvailability_Factory(accountStatusResponseProvider, featuresProvider);
    }

    /**
     * Lets a caller that already holds both values build the object without going through the
     * providers.
     */
    public static RealLocationSwitchingAvailability newInstance(AccountStatusResponse accountStatusResponse, Features features) {
        return new RealLocationSwitchingAvailability(accountStatusResponse, features);
    }
}
