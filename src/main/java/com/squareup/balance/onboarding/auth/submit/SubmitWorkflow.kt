/*
 * Runs an auth verification submit flow as a three-state machine. It starts in Loading, where the
 * loading child gets the submission data held in state, and that child's output moves it to
 * EditErrors or Failure. From EditErrors, a retry writes the corrected personas or business back
 * into the stored submission data and returns to Loading, so the next loading render receives the
 * edited data. Success, a failed submit and leaving the edit screen all end the flow through
 * SubmitOutput, and state is rebuilt from props rather than restored from a snapshot.
 */
package com.squareup.balance.onboarding.auth.submit

import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.balance.onboarding.auth.submit.edit.EditErrorOutput
import com.squareup.balance.onboarding.auth.submit.edit.EditErrorProps
import com.squareup.balance.onboarding.auth.submit.edit.EditErrorWorkflow
import com.squareup.balance.onboarding.auth.submit.error.SubmitFailedWorkflow
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingOutput
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingWorkflow
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

import dagger.Lazy

import javax.inject.Inject

/**
 * The failure and edit-error children are injected lazily, and get() is called only when the state
 * selects them for rendering.
 */
internal class SubmitWorkflow @Inject constructor(
  private val submitLoadingWorkflow: SubmitLoadingWorkflow,
  private val submitFailedWorkflow: Lazy<SubmitFailedWorkflow>,
  private val editErrorWorkflow: Lazy<EditErrorWorkflow>
) : StatefulWorkflow<
    OnboardingAuthSettings.RequiresAuthVerification,
    SubmitState,
    SubmitOutput,
    Map<MainAndModal, Screen<*, *>>
    >() {

  /**
   * Props are copied into state once, and render reads renderState.submitData instead of
   * renderProps, so later prop changes do not reach the children.
   */
  override fun initialState(
    props: OnboardingAuthSettings.RequiresAuthVerification,
    snapshot: Snapshot?
  ): SubmitState = SubmitState(
      screenState = SubmitScreenState.Loading,
      submitData = props
      )

  override fun render(
    renderProps: OnboardingAuthSettings.RequiresAuthVerification,
    renderState: SubmitState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // The screen state picks the one child rendered on each pass. The Loading and Failure
    // renderings are wrapped as legacy screens and converted to the map, while the edit-error
    // child's rendering is returned as it is.
    return when (val screenState = renderState.screenState) {
      SubmitScreenState.Loading ->
        context.renderChild(
            submitLoadingWorkflow,
            props = renderState.submitData,
            handler = { output ->
              action {
                when (output) {
                  SubmitLoadingOutput.Verified -> setOutput(SubmitOutput.VerificationSuccess)
                  is SubmitLoadingOutput.ValidationError -> {
                    // A validation error keeps both the failed personas and the field-level errors
                    // for the edit screen, while a verification error passes only the personas and
                    // leaves validationError at its default.
                    state = state.copy(
                        screenState = SubmitScreenState.EditErrors(
                            failedPersonas = output.failedPersonas,
                            validationError = output.validationErrors
                        )
                    )
                  }
                  is SubmitLoadingOutput.VerificationError -> {
                    state = state.copy(
                        screenState = SubmitScreenState.EditErrors(
                            failedPersonas = output.failedPersonas
                        )
                    )
                  }
                  is SubmitLoadingOutput.SubmitFailed -> state = state.copy(
                      screenState = SubmitScreenState.Failure(
                          errorType = output.errorType
                      )
                  )
                }
              }
            }
        ).asLegacyScreen().toMainAndModal()
      is SubmitScreenState.Failure ->
        context.renderChild(
            submitFailedWorkflow.get(),
            props = screenState.errorType,
            handler = {
              action {
                // Any output from the failure screen ends the flow as VerificationFailure, since
                // the handler ignores the value it receives.
                setOutput(
                    SubmitOutput.VerificationFailure
                )
              }
            }
        ).asLegacyScreen().toMainAndModal()
      is SubmitScreenState.EditErrors ->
        context.renderChild(
            editErrorWorkflow.get(),
            EditErrorProps(
                personas = screenState.failedPersonas,
                business = renderState.submitData.kybOnboardingData!!.business,
                validationErrors = screenState.validationError
            ),
            handler = { output ->
              action {
                when (output) {
                  is EditErrorOutput.TryAgain -> state = if (state.submitData.shouldSubmitKycDataOnly) {
                    // A KYC-only retry keeps just the first edited persona as the new KYC data, so
                    // an empty persona list would make first() throw.
                    state.copy(
                        screenState = SubmitScreenState.Loading,
                        submitData = state.submitData.copy(
                            kycOnboardingData = OnboardingAuthSettings.RequiresAuthVerification.KycOnboardingData(
                                output.personas.first()
                            )
                        )
                    )
                  } else {
                    // A KYB retry requires existing KYB data, since the !! throws without it. It
                    // replaces the personas and business and keeps the other KYB fields through
                    // copy.
                    val currentKybData = state.submitData.kybOnboardingData!!
                    state.copy(
                        screenState = SubmitScreenState.Loading,
                        submitData = state.submitData.copy(
                            kybOnboardingData = currentKybData.copy(
                                personas = output.personas,
                                business = output.business
                            )
                        )
                    )
                  }
                  // Leaving the edit screen reports failure instead of retrying, and the state is
                  // left unchanged.
                  EditErrorOutput.ExitKybFlow -> setOutput(
                      SubmitOutput.VerificationFailure
                  )
                }
              }
            }
        )
    }
  }

  // State is not persisted across process death.
  override fun snapshotState(state: SubmitState): Snapshot? = null
}
