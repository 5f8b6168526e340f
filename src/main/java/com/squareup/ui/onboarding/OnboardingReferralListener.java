/*
 * Referral listener for onboarding that sends both outcomes, a failed referral load and the user
 * dismissing the referral, to the same runner call, so the flow continues the same way in either
 * case.
 */
package com.squareup.ui.onboarding;

import com.squareup.referrals.ReferralListener;

import javax.inject.Inject;

public class OnboardingReferralListener implements ReferralListener {
  private final OnboardingActivityRunner runner;

  @Inject OnboardingReferralListener(OnboardingActivityRunner runner) {
    this.runner = runner;
  }

  @Override public void onLoadFailure() {
    runner.onReferralLaterOrLoadFailure();
  }

  @Override public void onUserDismissed() {
    runner.onReferralLaterOrLoadFailure();
  }
}
