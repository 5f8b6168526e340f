/*
 * Supplies the ShareableReceivedResponse for ApplyMoreInfoBody requests by delegating to an
 * ActivationCallModule instance. Unlike the companion-based factories, this one keeps the module
 * object itself and calls its member method. It passes that method the ActivationService taken
 * from the provider at the time of each get().
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ShareableReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.ApplyMoreInfoBody

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class ActivationCallModule_ProvideApplyMoreReceivedResponseFactory(
  private val module: ActivationCallModule,
  private val activationService: Provider<ActivationService>
) : Factory<ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>> {
  /**
   * Each call resolves the service provider and asks the module again; whether the same holder
   * comes back is up to the module method and its scope.
   */
  public override fun `get`(): ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse> =
      provideApplyMoreReceivedResponse(module, activationService.get())

  public companion object {
    @JvmStatic
    public fun create(module: ActivationCallModule, activationService: Provider<ActivationService>):
        ActivationCallModule_ProvideApplyMoreReceivedResponseFactory =
        ActivationCallModule_ProvideApplyMoreReceivedResponseFactory(module, activationService)

    // A null from the module method causes a NullPointerException here rather than an injected
    // null.
    @JvmStatic
    public fun provideApplyMoreReceivedResponse(module: ActivationCallModule,
      activationService: ActivationService):
        ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse> =
        Preconditions.checkNotNull(module.provideApplyMoreReceivedResponse(activationService), "Cannot return null from a non-@Nullable @Provides method")
  }
}
