/*
 * A Dagger Factory that builds OnboardingWorkers from three Providers. get resolves every Provider
 * on each call and passes the values to newInstance, so each call yields a fresh
 * OnboardingWorkers. create only wraps the Providers without resolving them.
 */
package com.squareup.onboarding.flow.workers

import com.squareup.receiving.FailureMessageFactory
import com.squareup.server.onboard.OnboardingService
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OnboardingWorkers_Factory(
  private val onboardingService: Provider<OnboardingService>,
  private val messages: Provider<FailureMessageFactory>,
  private val mainScheduler: Provider<Scheduler>
) : Factory<OnboardingWorkers> {
  override fun get(): OnboardingWorkers =
    newInstance(onboardingService.get(), messages.get(), mainScheduler.get()
    )

  companion object {
    // Static entry points let Java and Kotlin callers build either the factory or an instance
    // directly, without first holding a factory object.
    @JvmStatic
    fun create(
      onboardingService: Provider<OnboardingService>,
      messages: Provider<FailureMessageFactory>,
      mainScheduler: Provider<Scheduler>
    ): OnboardingWorkers_Factory =
      OnboardingWorkers_Factory(onboardingService, messages, mainScheduler)

    @JvmStatic
    fun newInstance(
      onboardingService: OnboardingService,
      messages: FailureMessageFactory,
      mainScheduler: Scheduler
    ): OnboardingWorkers =
      OnboardingWorkers(onboardingService, messages, mainScheduler)
  }
}
