/*
 * Static helpers that take an IposReleaseLoggedInComponent and return its mainActivity() or
 * onboardingActivity() result, typed as the common main or onboarding interface.
 */
package com.squareup.invoices;

import com.squareup.ui.main.CommonMainActivityComponent;
import com.squareup.ui.onboarding.CommonOnboardingActivityComponent;

public final class IposReleaseLoggedInComponent$_CC {
  public static CommonMainActivityComponent $default$mainActivity(
      IposReleaseLoggedInComponent ipos_release_logged_in) {
    return ipos_release_logged_in.mainActivity();
  }

  public static CommonOnboardingActivityComponent $default$onboardingActivity(
      IposReleaseLoggedInComponent ipos_release_logged_in) {
    return ipos_release_logged_in.onboardingActivity();
  }
}
