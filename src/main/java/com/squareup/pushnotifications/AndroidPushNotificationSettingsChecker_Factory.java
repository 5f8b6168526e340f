/*
 * Dagger factory that builds an AndroidPushNotificationSettingsChecker from a Provider of the
 * Application. get resolves the provider on every call, so each call yields a new checker.
 */
package com.squareup.pushnotifications;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPushNotificationSettingsChecker_Factory implements Factory<AndroidPushNotificationSettingsChecker> {
    private final Provider<Application> appContextProvider;

    public AndroidPushNotificationSettingsChecker_Factory(Provider<Application> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public AndroidPushNotificationSettingsChecker get() {
        return newInstance(this.appContextProvider.get());
    }

    public static AndroidPushNotificationSettingsChecker_Factory create(Provider<Application> appContextProvider) {
        return new AndroidPushNotificationSettingsChecker_Factory(appContextProvider);
    }

    /**
     * Static path for when the Application is already in hand, with no Provider involved; get also
     * routes through it.
     */
    public static AndroidPushNotificationSettingsChecker newInstance(Application appContext) {
        return new AndroidPushNotificationSettingsChecker(appContext);
    }
}
