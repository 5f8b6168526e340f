package com.squareup.onboarding

/** Leaves onboarding, wherever in it the merchant is. */
interface OnboardingExiter {
  fun exit()
}
