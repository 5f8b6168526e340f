/*
 * Builds SafetyNetRecaptchaVerifier objects for dependency injection from five providers: the
 * application, the Google Play services availability checker, the SafetyNet client, analytics and
 * an installation id string. The providers are held unchanged and are read only inside get(),
 * which hands their current values to newInstance in the constructor's argument order.
 */
package com.squareup.captcha.impl.recaptcha;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetRecaptchaVerifier_Factory implements Factory<SafetyNetRecaptchaVerifier> {
  private final Provider<Application> applicationProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private final Provider<SafetyNetClient> safetyNetClientProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This is a bare String type, so which string binding feeds it is decided where this factory is
   * built, not here.
   */
  private final Provider<String> installationIdProvider;

  public SafetyNetRecaptchaVerifier_Factory(Provider<Application> applicationProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<SafetyNetClient> safetyNetClientProvider, Provider<Analytics> analyticsProvider,
      Provider<String> installationIdProvider) {
    this.applicationProvider = applicationProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.safetyNetClientProvider = safetyNetClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.installationIdProvider = installationIdProvider;
  }

  @Override
  public SafetyNetRecaptchaVerifier get() {
    // All five providers are resolved on every call, in the order shown, and if any of them
    // throws, no verifier is built.
    return newInstance(applicationProvider.get(), googleApiAvailabilityProvider.get(), safetyNetClientProvider.get(), analyticsProvider.get(), installationIdProvider.get());
  }

  public static SafetyNetRecaptchaVerifier_Factory create(Provider<Application> applicationProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<SafetyNetClient> safetyNetClientProvider, Provider<Analytics> analyticsProvider,
      Provider<String> installationIdProvider) {
    return new SafetyNetRecaptchaVerifier_Factory(applicationProvider, googleApiAvailabilityProvider, safetyNetClientProvider, analyticsProvider, installationIdProvider);
  }

  /**
   * Lets code that already holds the concrete dependencies build a verifier without providers.
   * get() also goes through here, so both paths construct it the same way.
   */
  public static SafetyNetRecaptchaVerifier newInstance(Application application,
      GoogleApiAvailability googleApiAvailability, SafetyNetClient safetyNetClient,
      Analytics analytics, String installationId) {
    return new SafetyNetRecaptchaVerifier(application, googleApiAvailability, safetyNetClient, analytics, installationId);
  }
}
