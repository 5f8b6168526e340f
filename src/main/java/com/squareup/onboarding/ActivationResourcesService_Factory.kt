/*
 * Builds ActivationResourcesService instances for Dagger: get resolves both providers at call time
 * and passes the results to newInstance, which calls the constructor directly.
 */
package com.squareup.onboarding

import com.squareup.server.activation.ActivationService
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider

internal class ActivationResourcesService_Factory(
  private val activationService: Provider<ActivationService>,
  private val mainScheduler: Provider<Scheduler>,
) : Factory<ActivationResourcesService> {
  public override fun `get`(): ActivationResourcesService =
      newInstance(activationService.get(), mainScheduler.get())

  public companion object {
    // Only wraps the providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(activationService: Provider<ActivationService>,
        mainScheduler: Provider<Scheduler>): ActivationResourcesService_Factory =
        ActivationResourcesService_Factory(activationService, mainScheduler)

    // Builds the service from ready values, with no providers involved.
    @JvmStatic
    public fun newInstance(activationService: ActivationService, mainScheduler: Scheduler):
        ActivationResourcesService = ActivationResourcesService(activationService, mainScheduler)
  }
}
