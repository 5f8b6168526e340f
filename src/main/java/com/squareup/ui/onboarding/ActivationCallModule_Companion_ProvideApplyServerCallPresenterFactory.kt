/*
 * Dagger factory for the apply presenter, built the same way as its apply-more-info sibling but
 * keyed on ApplyBody. The constructor keeps six Providers. Each get() reads all six and forwards
 * the values to ActivationCallModule.provideApplyServerCallPresenter through the static wrapper
 * below. That wrapper rejects a null presenter before it reaches the graph.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ShareableReceivedResponse
import com.squareup.register.widgets.GlassSpinner
import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.ApplyBody
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ActivationCallModule_Companion_ProvideApplyServerCallPresenterFactory(
  private val mainThread: Provider<MainThread>,
  private val activationService: Provider<ActivationService>,
  private val firstReceivedResponse: Provider<ShareableReceivedResponse<ApplyBody, SimpleResponse>>,
  private val resources: Provider<Res>,
  private val runner: Provider<OnboardingActivityRunner>,
  private val glassSpinner: Provider<GlassSpinner>
) : Factory<ActivationStatusPresenter<ApplyBody>> {
  /**
   * The Providers are read again on every call and nothing is stored, so each call yields a new
   * presenter.
   */
  override fun get(): ActivationStatusPresenter<ApplyBody> =
      provideApplyServerCallPresenter(mainThread.get(), activationService.get(), firstReceivedResponse.get(), resources.get(), runner.get(), glassSpinner.get())

  companion object {
    // Static factory method that wraps the six Providers without reading any of them.
    @JvmStatic
    fun create(
      mainThread: Provider<MainThread>,
      activationService: Provider<ActivationService>,
      firstReceivedResponse: Provider<ShareableReceivedResponse<ApplyBody, SimpleResponse>>,
      resources: Provider<Res>,
      runner: Provider<OnboardingActivityRunner>,
      glassSpinner: Provider<GlassSpinner>
    ): ActivationCallModule_Companion_ProvideApplyServerCallPresenterFactory =
        ActivationCallModule_Companion_ProvideApplyServerCallPresenterFactory(mainThread, activationService, firstReceivedResponse, resources, runner, glassSpinner)

    // checkNotNull passes a non-null presenter through and throws NullPointerException with the
    // fixed message otherwise.
    @JvmStatic
    fun provideApplyServerCallPresenter(
      mainThread: MainThread,
      activationService: ActivationService,
      firstReceivedResponse: ShareableReceivedResponse<ApplyBody, SimpleResponse>,
      resources: Res,
      runner: OnboardingActivityRunner,
      glassSpinner: GlassSpinner
    ): ActivationStatusPresenter<ApplyBody> = Preconditions.checkNotNull(ActivationCallModule.provideApplyServerCallPresenter(mainThread, activationService, firstReceivedResponse, resources, runner, glassSpinner), "Cannot return null from a non-@Nullable @Provides method")
  }
}
