/*
 * Provider-backed Dagger factory that builds OnboardingLayoutRunner.Factory from a GlassSpinner
 * provider.
 */
package com.squareup.onboarding.flow

import com.squareup.register.widgets.GlassSpinner
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class OnboardingLayoutRunner_Factory_Factory(
  private val glassSpinner: Provider<GlassSpinner>
) : Factory<OnboardingLayoutRunner.Factory> {
  /**
   * Resolves the provider on each call, so every get returns a new Factory.
   */
  override fun get() = newInstance(
      glassSpinner.get())

  companion object {
    @JvmStatic
    fun create(
      glassSpinner: Provider<GlassSpinner>
    ) = OnboardingLayoutRunner_Factory_Factory(
        glassSpinner)

    @JvmStatic
    fun newInstance(
      glassSpinner: GlassSpinner
    ) = OnboardingLayoutRunner.Factory(
        glassSpinner)
  }
}
