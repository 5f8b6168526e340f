/*
 * Dagger factory for the activity starter. create wraps an application provider, and get resolves
 * it and builds a new starter through newInstance.
 */
package com.squareup.ui.onboarding

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class RealOnboardingActivityStarter_Factory(
  private val application: Provider<Application>
): Factory<RealOnboardingActivityStarter> {
  /**
   * Each call returns a new instance, because this factory keeps none.
   */
  override fun get(): RealOnboardingActivityStarter = newInstance(application.get())

  companion object {
    @JvmStatic
    fun create(application: Provider<Application>): RealOnboardingActivityStarter_Factory =
        RealOnboardingActivityStarter_Factory(application)

    @JvmStatic
    fun newInstance(application: Application): RealOnboardingActivityStarter =
        RealOnboardingActivityStarter(application)
  }
}
