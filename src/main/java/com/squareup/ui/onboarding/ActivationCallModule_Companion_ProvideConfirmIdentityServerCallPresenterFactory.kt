/*
 * Supplies the identity-confirmation presenter to a Dagger graph by calling
 * ActivationCallModule.provideConfirmIdentityServerCallPresenter. The factory holds six providers,
 * and each get() pulls one value from every provider and passes them on in order. The static
 * create method builds the factory from providers. The static provide method can be called
 * directly with values that are already resolved. Both paths end in a non-null check.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ShareableReceivedResponse
import com.squareup.register.widgets.GlassSpinner
import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.AnswersBody
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

/**
 * The firstCachedReceivedResponse provider has the same type as the one
 * ActivationCallModule_ProvideConfirmIdentityReceivedResponseFactory produces, so the presenter
 * and that factory can share one AnswersBody response holder.
 */
public class ActivationCallModule_Companion_ProvideConfirmIdentityServerCallPresenterFactory(
  private val mainThread: Provider<MainThread>,
  private val activationService: Provider<ActivationService>,
  private val firstCachedReceivedResponse: Provider<ShareableReceivedResponse<AnswersBody, SimpleResponse>>,
  private val resources: Provider<Res>,
  private val runner: Provider<OnboardingActivityRunner>,
  private val glassSpinner: Provider<GlassSpinner>
) : Factory<ActivationStatusPresenter<AnswersBody>> {
  /**
   * This class keeps no cached result, so every get() resolves all six providers again and calls
   * the module method again; any sharing comes from how the providers and the module are scoped.
   */
  public override fun `get`(): ActivationStatusPresenter<AnswersBody> =
      provideConfirmIdentityServerCallPresenter(mainThread.get(), activationService.get(),
          firstCachedReceivedResponse.get(), resources.get(), runner.get(), glassSpinner.get())

  public companion object {
    @JvmStatic
    public fun create(
      mainThread: Provider<MainThread>,
      activationService: Provider<ActivationService>,
      firstCachedReceivedResponse: Provider<ShareableReceivedResponse<AnswersBody, SimpleResponse>>,
      resources: Provider<Res>,
      runner: Provider<OnboardingActivityRunner>,
      glassSpinner: Provider<GlassSpinner>
    ):
        ActivationCallModule_Companion_ProvideConfirmIdentityServerCallPresenterFactory =
        ActivationCallModule_Companion_ProvideConfirmIdentityServerCallPresenterFactory(mainThread,
        activationService, firstCachedReceivedResponse, resources, runner, glassSpinner)

    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module method returns null, so callers of get() never see a null presenter.
    @JvmStatic
    public fun provideConfirmIdentityServerCallPresenter(
      mainThread: MainThread,
      activationService: ActivationService,
      firstCachedReceivedResponse: ShareableReceivedResponse<AnswersBody, SimpleResponse>,
      resources: Res,
      runner: OnboardingActivityRunner,
      glassSpinner: GlassSpinner
    ): ActivationStatusPresenter<AnswersBody> =
        Preconditions.checkNotNull(ActivationCallModule.provideConfirmIdentityServerCallPresenter(mainThread,
        activationService, firstCachedReceivedResponse, resources, runner, glassSpinner), "Cannot return null from a non-@Nullable @Provides method")
  }
}
