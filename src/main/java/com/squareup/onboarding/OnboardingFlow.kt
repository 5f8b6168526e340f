package com.squareup.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identifies an onboarding workflow flow.
 *
 * @param [flowName] The Onboarding Flow name.
 * @param [specVersion] The spec version; defaults to 1.
 */
@Parcelize
data class OnboardingFlow(
  val flowName: String,
  val specVersion: Int = 1
) : Parcelable
