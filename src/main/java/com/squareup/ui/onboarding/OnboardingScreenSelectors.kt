/*
 * Decides whether onboarding opens on a custom first screen. That happens only when the optional
 * feature is absent or enabled, and the model is not a restart.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.OnboardingScreenSelector
import com.squareup.settings.server.Features

fun OnboardingScreenSelector.shouldShowCustomFirstScreen(
  modelHolder: ModelHolder,
  features: Features,
  feature: Features.Feature?
): Boolean {
  // A null feature means no flag gates the screen, so it counts as enabled.
  val isEnabledForFeature = when (feature) {
    null -> true
    else -> features.isEnabled(feature)
  }

  return isEnabledForFeature && modelHolder.model.isRestart == false
}
