/*
 * Injection entry point that fills the dependencies of PersonalInfoFragment.ReaderOptOutTask.
 */
package com.squareup.ui.onboarding;

public interface OnboardingLoggedInComponent {
  void inject(PersonalInfoFragment.ReaderOptOutTask task);
}
