/*
 * Help-applet entry that restarts account activation and sends the user home when onboarding
 * finishes; it always carries the "new" badge set at construction.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingStarter.ActivationLaunchMode
import com.squareup.onboarding.OnboardingStarter.DestinationAfterOnboarding
import com.squareup.onboardingv1legacy.R
import com.squareup.ui.help.HelpAppletContent
import javax.inject.Inject

@SuppressWarnings("ForbidJavaLang")
class AcceptCreditCards @Inject constructor(
  private val onboardingStarter: OnboardingStarter
) : HelpAppletContent(
  name = R.string.activation_account_title,
  tap = RegisterTapName.SUPPORT_ONBOARDING,
  badgeStringId = com.squareup.help.R.string.new_word
) {
  override fun onClick() {
    // RESTART launch mode with HOME destination; FinalizeAccountSetup passes the same params and
    // the same tap name, so only label and badge tell the two entries apart.
    onboardingStarter.startActivation(
      OnboardingStarter.OnboardingParams(
        activationLaunchMode = ActivationLaunchMode.RESTART,
        destinationAfterOnboarding = DestinationAfterOnboarding.HOME
      )
    )
  }
}
