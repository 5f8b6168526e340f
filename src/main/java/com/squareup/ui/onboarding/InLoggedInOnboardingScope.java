package com.squareup.ui.onboarding;

import com.squareup.ui.main.RegisterTreeKey;

/** The screens of logged-in onboarding, all hanging off the one {@link LoggedInOnboardingScope}. */
public abstract class InLoggedInOnboardingScope extends RegisterTreeKey {
  @Override public final Object getParentKey() {
    return LoggedInOnboardingScope.INSTANCE;
  }
}
