/*
 * Builds RealLoggedOutOnboardingStarter objects for dependency injection from five providers: the
 * Application, an onboarding activity starter, a logged-out finisher, the consent banner status
 * and a consent launcher. create() only stores the providers and does not resolve them. Each get()
 * resolves every provider and hands the values to newInstance(), which calls the constructor
 * directly. The factory caches nothing, so whether callers share one starter depends on how the
 * factory itself is scoped.
 */
package com.squareup.loggedout.onboarding;

import android.app.Application;

import com.squareup.consent.ConsentBannerStatus;
import com.squareup.consent.loggedout.OnboardingConsentLauncher;
import com.squareup.loggedout.ActivityLoggedOutFinisher;
import com.squareup.onboarding.OnboardingActivityStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealLoggedOutOnboardingStarter_Factory implements Factory<RealLoggedOutOnboardingStarter> {
  // Held unresolved; a value is fetched only when get() runs, so building this factory does not
  // build the Application graph.
  private final Provider<Application> applicationProvider;

  private final Provider<OnboardingActivityStarter> onboardingActivityStarterProvider;

  private final Provider<ActivityLoggedOutFinisher> loggedOutFinisherProvider;

  private final Provider<ConsentBannerStatus> consentBannerStatusProvider;

  private final Provider<OnboardingConsentLauncher> consentLauncherProvider;

  public RealLoggedOutOnboardingStarter_Factory(Provider<Application> applicationProvider,
      Provider<OnboardingActivityStarter> onboardingActivityStarterProvider,
      Provider<ActivityLoggedOutFinisher> loggedOutFinisherProvider,
      Provider<ConsentBannerStatus> consentBannerStatusProvider,
      Provider<OnboardingConsentLauncher> consentLauncherProvider) {
    this.applicationProvider = applicationProvider;
    this.onboardingActivityStarterProvider = onboardingActivityStarterProvider;
    this.loggedOutFinisherProvider = loggedOutFinisherProvider;
    this.consentBannerStatusProvider = consentBannerStatusProvider;
    this.consentLauncherProvider = consentLauncherProvider;
  }

  @Override
  public RealLoggedOutOnboardingStarter get() {
    // All five providers are asked again on every call, in constructor argument order, so each
    // get() yields a distinct starter object.
    return newInstance(applicationProvider.get(), onboardingActivityStarterProvider.get(), loggedOutFinisherProvider.get(), consentBannerStatusProvider.get(), consentLauncherProvider.get());
  }

  public static RealLoggedOutOnboardingStarter_Factory create(Provider<Application> applicationProvider,
      Provider<OnboardingActivityStarter> onboardingActivityStarterProvider,
      Provider<ActivityLoggedOutFinisher> loggedOutFinisherProvider,
      Provider<ConsentBannerStatus> consentBannerStatusProvider,
      Provider<OnboardingConsentLauncher> consentLauncherProvider) {
    // Creates a new factory around the given providers, unlike the dependency-free factories that
    // share one holder instance.
    return new RealLoggedOutOnboardingStarter_Factory(applicationProvider, onboardingActivityStarterProvider, loggedOutFinisherProvider, consentBannerStatusProvider, consentLauncherProvider);
  }

  // Lets a caller that already holds the five dependencies build a starter without providers; the
  // argument order must match the constructor's.
  public static RealLoggedOutOnboardingStarter newInstance(Application application,
      OnboardingActivityStarter onboardingActivityStarter,
      ActivityLoggedOutFinisher loggedOutFinisher, ConsentBannerStatus consentBannerStatus,
      OnboardingConsentLauncher consentLauncher) {
    return new RealLoggedOutOnboardingStarter(application, onboardingActivityStarter, loggedOutFinisher, consentBannerStatus, consentLauncher);
  }
}
