/*
 * Dagger factory for the apply-more-info presenter. It keeps one Provider per dependency, and each
 * get() reads every Provider in parameter order and hands the values to ActivationCallModule's
 * companion provider. The static provideApplyMoreServerCallPresenter can also be called directly
 * with values already built, and it turns a null result into a NullPointerException carrying a
 * fixed message. create is the static entry point that builds the factory from its six Providers.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ShareableReceivedResponse
import com.squareup.register.widgets.GlassSpinner
import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.ApplyMoreInfoBody
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ActivationCallModule_Companion_ProvideApplyMoreServerCallPresenterFactory(
  private val mainThread: Provider<MainThread>,
  private val activationService: Provider<ActivationService>,
  private val firstReceivedResponse: Provider<ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>>,
  private val resources: Provider<Res>,
  private val runner: Provider<OnboardingActivityRunner>,
  private val glassSpinner: Provider<GlassSpinner>
) : Factory<ActivationStatusPresenter<ApplyMoreInfoBody>> {
  /**
   * The factory caches nothing itself, so each call resolves all six Providers again and builds a
   * new presenter.
   */
  override fun get(): ActivationStatusPresenter<ApplyMoreInfoBody> =
      provideApplyMoreServerCallPresenter(mainThread.get(), activationService.get(), firstReceivedResponse.get(), resources.get(), runner.get(), glassSpinner.get())

  companion object {
    // JvmStatic lets Java callers reach create on the class without going through the companion.
    @JvmStatic
    fun create(
      mainThread: Provider<MainThread>,
      activationService: Provider<ActivationService>,
      firstReceivedResponse: Provider<ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>>,
      resources: Provider<Res>,
      runner: Provider<OnboardingActivityRunner>,
      glassSpinner: Provider<GlassSpinner>
    ): ActivationCallModule_Companion_ProvideApplyMoreServerCallPresenterFactory =
        ActivationCallModule_Companion_ProvideApplyMoreServerCallPresenterFactory(mainThread, activationService, firstReceivedResponse, resources, runner, glassSpinner)

    // Returns the module's presenter unchanged if it is non-null; a null result throws
    // NullPointerException with the given message.
    @JvmStatic
    fun provideApplyMoreServerCallPresenter(
      mainThread: MainThread,
      activationService: ActivationService,
      firstReceivedResponse: ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>,
      resources: Res,
      runner: OnboardingActivityRunner,
      glassSpinner: GlassSpinner
    ): ActivationStatusPresenter<ApplyMoreInfoBody> = Preconditions.checkNotNull(ActivationCallModule.provideApplyMoreServerCallPresenter(mainThread, activationService, firstReceivedResponse, resources, runner, glassSpinner), "Cannot return null from a non-@Nullable @Provides method")
  }
}
