/*
 * Opens the onboarding activity from the application context, passing the launch mode and the
 * destination after onboarding as serializable extras.
 */
package com.squareup.ui.onboarding

import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.squareup.onboarding.OnboardingActivityStarter
import com.squareup.onboarding.OnboardingStarter
import java.io.Serializable
import javax.inject.Inject

class RealOnboardingActivityStarter @Inject constructor(
  private val application: Application
) : OnboardingActivityStarter {
  /**
   * NEW_TASK is needed because the application context has no task. CLEAR_TOP drops activities
   * above an existing onboarding activity instead of stacking a second one.
   */
  override fun startOnboardingActivity(params: OnboardingStarter.OnboardingParams) {
    application.startActivity(
        Intent(
            application,
            OnboardingActivity::class.java
        )
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
            .putExtra("ACTIVATION_MODE_KEY", params.activationLaunchMode as Serializable)
            .putExtra("DESTINATION_AFTER_KEY", params.destinationAfterOnboarding as Serializable)
    )
  }
}
