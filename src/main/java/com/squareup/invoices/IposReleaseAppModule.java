/*
 * Fills the map that ActivityComponentModule keys by activity class, telling each activity which
 * component interface to use, and pulls in the release app modules. MainActivity and
 * ApiMainActivity both map to IposReleaseMainActivityComponent. LoggedOutActivity maps to the
 * package-private logged-out component, and OnboardingActivity maps to the common onboarding
 * component.
 */
package com.squareup.invoices;

import com.squareup.ActivityComponentModule;
import com.squareup.PosReleaseAppComponent;
import com.squareup.adanalytics.AdAnalyticsModule;
import com.squareup.development.drawer.ReleaseDevelopmentDrawerModule;
import com.squareup.invoices.ui.main.IposReleaseMainActivityComponent;
import com.squareup.location.AndroidGeoProdLocationModule;
import com.squareup.server.invoices.IposServicesModule;
import com.squareup.ui.loggedout.LoggedOutActivity;
import com.squareup.ui.main.ApiMainActivity;
import com.squareup.ui.main.MainActivity;
import com.squareup.ui.onboarding.CommonOnboardingActivityComponent;
import com.squareup.ui.onboarding.OnboardingActivity;

import dagger.Provides;
import dagger.multibindings.IntoMap;

@dagger.Module(
    includes = {
      IposAppModule.class,
      AdAnalyticsModule.class,
      AndroidGeoProdLocationModule.class,
      IposServicesModule.class,
      ReleaseDevelopmentDrawerModule.class,
      PosReleaseAppComponent.Module.class
    })
public abstract class IposReleaseAppModule {
  @Provides @IntoMap @ActivityComponentModule.Key(MainActivity.class) static
      Class<?> provideMainActivityComponent() {
    return IposReleaseMainActivityComponent.class;
  }

  @Provides @IntoMap @ActivityComponentModule.Key(ApiMainActivity.class) static
      Class<?> provideApiMainActivityComponent() {
    // Calls the MainActivity method directly, so both keys share one component class and changing
    // that method changes both entries.
    return provideMainActivityComponent();
  }

  @Provides @IntoMap @ActivityComponentModule.Key(LoggedOutActivity.class) static
      Class<?> provideLoggedOutActivityComponent() {
    return IposReleaseLoggedOutActivityComponent.class;
  }

  @Provides @IntoMap @ActivityComponentModule.Key(OnboardingActivity.class) static
      Class<?> provideOnboardingActivityComponent() {
    // Maps to the common interface, not to IposOnboardingActivityComponent, which extends it.
    return CommonOnboardingActivityComponent.class;
  }
}
