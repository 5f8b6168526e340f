/*
 * Supplies the ShareableReceivedResponse for AnswersBody requests, which is the same type that the
 * identity-confirmation presenter factory takes as firstCachedReceivedResponse. The value comes
 * from the member method of the stored ActivationCallModule. It is fed the ActivationService
 * resolved from the provider on each get().
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ShareableReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.AnswersBody

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class ActivationCallModule_ProvideConfirmIdentityReceivedResponseFactory(
  private val module: ActivationCallModule,
  private val activationService: Provider<ActivationService>
) : Factory<ShareableReceivedResponse<AnswersBody, SimpleResponse>> {
  /**
   * This class does no caching: the provider and the module method are consulted afresh on every
   * call.
   */
  public override fun `get`(): ShareableReceivedResponse<AnswersBody, SimpleResponse> =
      provideConfirmIdentityReceivedResponse(module, activationService.get())

  public companion object {
    @JvmStatic
    public fun create(module: ActivationCallModule, activationService: Provider<ActivationService>):
        ActivationCallModule_ProvideConfirmIdentityReceivedResponseFactory =
        ActivationCallModule_ProvideConfirmIdentityReceivedResponseFactory(module,
        activationService)

    // The module result passes through checkNotNull, so a null becomes a NullPointerException with
    // the non-@Nullable message instead of reaching the injected code.
    @JvmStatic
    public fun provideConfirmIdentityReceivedResponse(module: ActivationCallModule,
      activationService: ActivationService):
        ShareableReceivedResponse<AnswersBody, SimpleResponse> =
        Preconditions.checkNotNull(module.provideConfirmIdentityReceivedResponse(activationService), "Cannot return null from a non-@Nullable @Provides method")
  }
}
