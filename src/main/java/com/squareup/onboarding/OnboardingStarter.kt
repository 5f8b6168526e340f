/*
 * Declares how the activation flow is started, with a launch mode and a destination for after
 * onboarding.
 */
package com.squareup.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import mortar.Scoped

/**
 * Onboarding Activation Flow
 *
 * Starts the activation flow.
 */
interface OnboardingStarter : Scoped {

  fun startActivation(onboardingParams: OnboardingParams)

  /**
   * Tells onboarding how to launch.
   */
  enum class ActivationLaunchMode {
    START,
    RESTART,
    PROMPT,
    SETUP_GUIDE;
  }

  enum class DestinationAfterOnboarding {
    HOME, CURRENT_SCREEN, LOGIN
  }

  /**
   * Parcelable lets the params be written to and restored from a Parcel, and the destination falls
   * back to HOME when not given.
   */
  @Parcelize
  data class OnboardingParams(
    val activationLaunchMode: ActivationLaunchMode,
    val destinationAfterOnboarding: DestinationAfterOnboarding = DestinationAfterOnboarding.HOME
  ) : Parcelable
}
