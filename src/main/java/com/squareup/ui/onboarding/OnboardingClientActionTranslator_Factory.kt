/*
 * Stateless Dagger factory object whose get() builds a new OnboardingClientActionTranslator
 * through its no-argument constructor on each call.
 */
package com.squareup.ui.onboarding

import dagger.internal.Factory

public object OnboardingClientActionTranslator_Factory :
    Factory<OnboardingClientActionTranslator> {
  override fun `get`(): OnboardingClientActionTranslator = newInstance()

  @JvmStatic
  public fun create(): OnboardingClientActionTranslator_Factory =
      OnboardingClientActionTranslator_Factory

  @JvmStatic
  public fun newInstance(): OnboardingClientActionTranslator = OnboardingClientActionTranslator()
}
