/*
 * Vertical selection runner that does nothing: activation completion yields a result with both
 * flags false, and onboarding completion finishes immediately.
 */
package com.squareup.onboarding

import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Single

/**
 * A no-op implementation that makes no onboarding vertical selection.
 */
@ContributesBinding(OnboardingScope::class)
object NoopOnboardingVerticalSelectionRunner : OnboardingVerticalSelectionRunner {
  override fun onActivationCompleted(businessCategoryKey: String) =
    Single.just(OnboardingVerticalSelectionRunner.VerticalSelectionResult(false, false))

  override fun onOnboardingCompleted(): Completable = Completable.complete()
}
