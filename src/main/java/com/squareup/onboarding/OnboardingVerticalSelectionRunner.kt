package com.squareup.onboarding

import io.reactivex.Completable
import io.reactivex.Single

/** Lets the app's variant react to the business category the merchant picked during onboarding. */
interface OnboardingVerticalSelectionRunner {
  /** Called once activation is done, with the key of the chosen business category. */
  fun onActivationCompleted(businessCategoryKey: String): Single<VerticalSelectionResult>

  /** Called when onboarding is over. */
  fun onOnboardingCompleted(): Completable

  /** What onboarding does next. */
  data class VerticalSelectionResult(
    val shouldLogoutOnComplete: Boolean,
    val shouldSkipProductIntentScreens: Boolean
  )
}
