/*
 * Callback contract that panel components use to report button actions and the outputs they
 * produce; NONE ignores both.
 */
package com.squareup.onboarding.flow

import com.squareup.protos.client.onboard.Output

interface OnboardingInputHandler {
  fun onButtonClicked(
    action: String
  )

  fun onOutput(output: Output)

  companion object {
    val NONE = object : OnboardingInputHandler {
      override fun onButtonClicked(action: String) {
      }

      override fun onOutput(output: Output) {
      }
    }
  }
}
