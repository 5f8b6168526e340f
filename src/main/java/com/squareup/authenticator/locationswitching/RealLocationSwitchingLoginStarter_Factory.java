/*
 * Wires RealLocationSwitchingLoginStarter for Dagger from three providers: a logout handler, a
 * logged-out starter and an in-memory replacement session token cache. The providers are stored as
 * given and resolved only inside get, which passes the three values through newInstance to the
 * constructor in that same order.
 */
package com.squareup.authenticator.locationswitching;

import com.squareup.account.LogoutHandler;
import com.squareup.authenticator.store.InMemoryReplacementSessionTokenCache;
import com.squareup.loggedout.LoggedOutStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLocationSwitchingLoginStarter_Factory implements Factory<RealLocationSwitchingLoginStarter> {
    private final Provider<LogoutHandler> logoutHandlerProvider;
    private final Provider<LoggedOutStarter> loggedOutStarterProvider;
    private final Provider<InMemoryReplacementSessionTokenCache> sessionTokenCacheProvider;

    public RealLocationSwitchingLoginStarter_Factory(Provider<LogoutHandler> logoutHandlerProvider, Provider<LoggedOutStarter> loggedOutStarterProvider, Provider<InMemoryReplacementSessionTokenCache> sessionTokenCacheProvider) {
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.loggedOutStarterProvider = loggedOutStarterProvider;
        this.sessionTokenCacheProvider = sessionTokenCacheProvider;
    }

    /**
     * Each call pulls one value from each provider and creates a new starter, and the factory
     * keeps nothing between calls.
     */
    @Override // javax.inject.Provider
    public RealLocationSwitchingLoginStarter get() {
        return newInstance(this.logoutHandlerProvider.get(), this.loggedOutStarterProvider.get(), this.sessionTokenCacheProvider.get());
    }

    public static RealLocationSwitchingLoginStarter_Factory create(Provider<LogoutHandler> logoutHandlerProvider, Provider<LoggedOutStarter> loggedOutStarterProvider, Provider<InMemoryReplacementSessionTokenCache> sessionTokenCacheProvider) {
        return new RealLocationSwitchingLoginStarter_Factory(logoutHandlerProvider, loggedOutStarterProvider, sessionTokenCacheProvider);
    }

    /**
     * The argument order sets how values reach the constructor: logout handler, then logged-out
     * starter, then token cache. Changing the constructor therefore means changing this call and
     * get together.
     */
    public static RealLocationSwitchingLoginStarter newInstance(LogoutHandler logoutHandler, LoggedOutStarter loggedOutStarter, InMemoryReplacementSessionTokenCache inMemoryReplacementSessionTokenCache) {
        return new RealLocationSwitchingLoginStarter(logoutHandler, loggedOutStarter, inMemoryReplacementSessionTokenCache);
    }
}
