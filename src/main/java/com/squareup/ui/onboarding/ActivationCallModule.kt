/*
 * Wires the onboarding activation calls into Dagger for three request bodies: apply,
 * apply-more-info and identity answers. Each body gets a ShareableReceivedResponse that forwards
 * it to the matching ActivationService call, and an ActivationStatusPresenter built around that
 * response. The presenter providers take the response as a parameter, so Dagger resolves the
 * instance provider for a body type before the companion provider for that same type. Every
 * binding carries SharedScope, so a component of that scope builds each type once and reuses it.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ShareableReceivedResponse
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.register.widgets.GlassSpinner
import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.ActivationStatus
import com.squareup.server.activation.AnswersBody
import com.squareup.server.activation.ApplyBody
import com.squareup.server.activation.ApplyMoreInfoBody
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Module
class ActivationCallModule {

  /**
   * The lambda holds only the service, and the request is sent only when the returned object
   * invokes it with an ApplyBody.
   */
  @SharedScope
  @Provides
  fun provideApplyReceivedResponse(
    activationService: ActivationService
  ): ShareableReceivedResponse<ApplyBody, SimpleResponse> =
    ShareableReceivedResponse { body -> activationService.apply(body) }

  /**
   * Built like the apply binding but routed to applyMoreInfo; only the ApplyMoreInfoBody type
   * argument keeps Dagger from mixing the two bindings.
   */
  @SharedScope
  @Provides
  fun provideApplyMoreReceivedResponse(
    activationService: ActivationService
  ): ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse> =
    ShareableReceivedResponse { body -> activationService.applyMoreInfo(body) }

  /**
   * Answers go through the same wrapper; the presenter below takes this binding under the name
   * firstCachedReceivedResponse.
   */
  @SharedScope
  @Provides
  fun provideConfirmIdentityReceivedResponse(
    activationService: ActivationService
  ): ShareableReceivedResponse<AnswersBody, SimpleResponse> =
    ShareableReceivedResponse { body -> activationService.answers(body) }

  /**
   * Presenter providers sit in the companion so Dagger can call them without a module instance.
   */
  companion object {
    @SharedScope
    @Provides
    fun provideApplyServerCallPresenter(
      mainThread: MainThread,
      activationService: ActivationService,
      firstReceivedResponse: ShareableReceivedResponse<ApplyBody, SimpleResponse>,
      resources: Res,
      runner: OnboardingActivityRunner,
      glassSpinner: GlassSpinner
    ): ActivationStatusPresenter<ApplyBody> {
      // The apply presenter is given NO_APPLICATION as its state, and apply-more reuses the same
      // progress and failure titles.
      return ActivationStatusPresenter(
          mainThread,
          runner,
          activationService,
          firstReceivedResponse,
          ActivationStatus.State.NO_APPLICATION,
          resources,
          R.string.onboarding_apply_progress_title,
          R.string.onboarding_apply_failure_title,
          glassSpinner)
    }

    @SharedScope
    @Provides
    fun provideApplyMoreServerCallPresenter(
      mainThread: MainThread,
      activationService: ActivationService,
      firstReceivedResponse: ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse>,
      resources: Res,
      runner: OnboardingActivityRunner,
      glassSpinner: GlassSpinner
    ): ActivationStatusPresenter<ApplyMoreInfoBody> {
      // Differs from the apply presenter only in its body type and in passing
      // MORE_INFORMATION_REQUESTED.
      return ActivationStatusPresenter(
          mainThread,
          runner,
          activationService,
          firstReceivedResponse,
          ActivationStatus.State.MORE_INFORMATION_REQUESTED,
          resources,
          R.string.onboarding_apply_progress_title,
          R.string.onboarding_apply_failure_title,
          glassSpinner)
    }

    /**
     * Identity confirmation passes CONFIRMATION_REQUESTED and its own answers progress and failure
     * strings.
     */
    @SharedScope
    @Provides
    fun provideConfirmIdentityServerCallPresenter(
      mainThread: MainThread,
      activationService: ActivationService,
      firstCachedReceivedResponse: ShareableReceivedResponse<AnswersBody, SimpleResponse>,
      resources: Res,
      runner: OnboardingActivityRunner,
      glassSpinner: GlassSpinner
    ): ActivationStatusPresenter<AnswersBody> =
      ActivationStatusPresenter(
          mainThread,
          runner,
          activationService,
          firstCachedReceivedResponse,
          ActivationStatus.State.CONFIRMATION_REQUESTED,
          resources,
          R.string.onboarding_answers_progress,
          R.string.onboarding_answers_fail,
          glassSpinner)
  }

  /**
   * Every binding here uses this custom scope, and the component that carries it owns the single
   * shared instances.
   */
  @Scope
  annotation class SharedScope
}
