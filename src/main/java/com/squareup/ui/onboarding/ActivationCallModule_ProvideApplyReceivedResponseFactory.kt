/*
 * Supplies the ShareableReceivedResponse for ApplyBody requests through the ActivationCallModule
 * instance given at construction. The create method only stores the module and the service
 * provider. The work happens when get() or the static provide method runs the module's
 * provideApplyReceivedResponse with a resolved ActivationService.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ShareableReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.ApplyBody

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class ActivationCallModule_ProvideApplyReceivedResponseFactory(
  private val module: ActivationCallModule,
  private val activationService: Provider<ActivationService>
) : Factory<ShareableReceivedResponse<ApplyBody, SimpleResponse>> {
  /**
   * The ActivationService is fetched from its provider on every call, not once at construction.
   */
  public override fun `get`(): ShareableReceivedResponse<ApplyBody, SimpleResponse> =
      provideApplyReceivedResponse(module, activationService.get())

  public companion object {
    @JvmStatic
    public fun create(module: ActivationCallModule, activationService: Provider<ActivationService>):
        ActivationCallModule_ProvideApplyReceivedResponseFactory =
        ActivationCallModule_ProvideApplyReceivedResponseFactory(module, activationService)

    // The checkNotNull message names the rule being enforced: this binding is not nullable, so a
    // null result fails here with a NullPointerException.
    @JvmStatic
    public fun provideApplyReceivedResponse(module: ActivationCallModule,
      activationService: ActivationService):
        ShareableReceivedResponse<ApplyBody, SimpleResponse> =
        Preconditions.checkNotNull(module.provideApplyReceivedResponse(activationService), "Cannot return null from a non-@Nullable @Provides method")
  }
}
