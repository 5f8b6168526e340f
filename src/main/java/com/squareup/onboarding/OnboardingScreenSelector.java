package com.squareup.onboarding;

import com.squareup.container.ContainerTreeKey;

/** Chooses the screen onboarding starts on. */
public interface OnboardingScreenSelector {
  ContainerTreeKey getFirstScreen();
}
