package com.squareup.ui.onboarding

import com.squareup.container.ContainerTreeKey
import com.squareup.onboarding.OnboardingScreenSelector
import javax.inject.Inject

/**
 * Simple implementation of [OnboardingScreenSelector] that takes its first screen from
 * [OnboardingActivityRunner].
 */
class SimpleOnboardingScreenSelector @Inject constructor(
  private val runner: OnboardingActivityRunner
) : OnboardingScreenSelector {
  /**
   * This runs on every construction, so each new selector resets the runner's flag.
   */
  init {
    // Business info always has to be entered again, so mark it as not completed.
    runner.setHasCompletedBusinessInfo(false)
  }

  /**
   * Read on each access, so it follows later changes in the runner.
   */
  override fun getFirstScreen(): ContainerTreeKey = runner.firstScreen
}
