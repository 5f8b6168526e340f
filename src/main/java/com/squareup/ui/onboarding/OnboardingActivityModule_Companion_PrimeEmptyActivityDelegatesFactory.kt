/*
 * Dagger factory for the empty ActivityDelegate set. It is a stateless object, so create() returns
 * the same instance each time and get() asks the module companion for a new set.
 */
package com.squareup.ui.onboarding

import com.squareup.ui.ActivityDelegate
import dagger.internal.Factory
import dagger.internal.Preconditions

public object OnboardingActivityModule_Companion_PrimeEmptyActivityDelegatesFactory :
    Factory<Set<ActivityDelegate>> {
  override fun `get`(): Set<ActivityDelegate> = primeEmptyActivityDelegates()

  @JvmStatic
  public fun create(): OnboardingActivityModule_Companion_PrimeEmptyActivityDelegatesFactory =
      OnboardingActivityModule_Companion_PrimeEmptyActivityDelegatesFactory

  /**
   * checkNotNull makes a null result fail at once with a NullPointerException carrying this
   * message, instead of reaching an injection site.
   */
  @JvmStatic
  public fun primeEmptyActivityDelegates(): Set<ActivityDelegate> =
      Preconditions.checkNotNull(
        OnboardingActivityModule.primeEmptyActivityDelegates(),
        "Cannot return null from a non-@Nullable @Provides method"
      )
}
