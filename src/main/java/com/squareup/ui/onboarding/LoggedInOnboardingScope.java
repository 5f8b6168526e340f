/*
 * Singleton tree key for the logged-in onboarding flow, with a parcel creator built from INSTANCE.
 * Its register method looks up the runner's parent component from the given Mortar scope and
 * registers the onboarding runner in that scope. The runner then receives that scope's enter and
 * exit callbacks.
 */
package com.squareup.ui.onboarding;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.main.RegisterTreeKey;

import mortar.MortarScope;

/** Singleton scope for logged-in onboarding; registers the onboarding runner. */
public final class LoggedInOnboardingScope extends RegisterTreeKey implements RegistersInScope {
  public static final LoggedInOnboardingScope INSTANCE = new LoggedInOnboardingScope();

  public static final Parcelable.Creator<LoggedInOnboardingScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private LoggedInOnboardingScope() {
  }

  @Override public void register(MortarScope scope) {
    OnboardingActivityRunner.ParentComponent component =
        Components.component(scope, OnboardingActivityRunner.ParentComponent.class);
    scope.register(component.getRunner());
  }
}
