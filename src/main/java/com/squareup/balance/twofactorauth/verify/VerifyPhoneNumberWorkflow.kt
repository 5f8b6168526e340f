/*
 * Drives a screen where the user edits and submits a phone number to verify. State holds the
 * current text, restored from a snapshot when one exists and otherwise seeded from the props. Each
 * edit goes through the scrubber before it is stored. Render uses the helper's validity check to
 * enable submit. Submit emits the number with formatting stripped, and back emits a back output.
 */
package com.squareup.balance.twofactorauth.verify

import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics
import com.squareup.balance.twofactorauth.verify.VerifyPhoneNumberOutput.BackFromVerifyPhoneNumber
import com.squareup.balance.twofactorauth.verify.VerifyPhoneNumberOutput.PhoneNumberToSubmit
import com.squareup.text.PhoneNumberHelper
import com.squareup.text.PhoneNumberScrubber
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@OptIn(WorkflowUiExperimentalApi::class)
internal class VerifyPhoneNumberWorkflow @Inject constructor(
  private val phoneNumberScrubber: PhoneNumberScrubber,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val analytics: BalanceTwoFactorAnalytics
) : StatefulWorkflow<VerifyPhoneNumberProps, VerifyPhoneNumberState, VerifyPhoneNumberOutput,
    LayerRendering>() {

  override fun initialState(
    props: VerifyPhoneNumberProps,
    snapshot: Snapshot?
  ): VerifyPhoneNumberState {
    // A restored snapshot takes precedence over props, so the props phone number is ignored once
    // state has been restored.
    return snapshot?.toParcelable() ?: VerifyPhoneNumberState(props.phoneNumber)
  }

  override fun render(
    renderProps: VerifyPhoneNumberProps,
    renderState: VerifyPhoneNumberState,
    context: RenderContext
  ): LayerRendering {
    // The fixed key keeps this effect running across re-renders, so the view event is logged once
    // rather than on every render.
    context.runningSideEffect("analytics") {
      analytics.logViewVerifyPhoneNumber()
    }

    val phoneNumberField = context.renderEditText1(
        renderState.phoneNumber
    ) { newState ->
      action {
        // Scrubbing receives both the previous and the new text, so the stored value may differ
        // from what was typed.
        val scrubbedState = phoneNumberScrubber.scrub(state.phoneNumber, newState)
        state = state.copy(phoneNumber = scrubbedState)
      }
    }

    val isValidState = isValidPhoneNumber(renderState.phoneNumber)
    return VerifyPhoneNumberScreen(
        headerTitle = renderProps.toolbarTitle,
        phoneNumberEditText = phoneNumberField,
        enableSubmitButton = isValidState,
        onBack = context.eventHandler {
          analytics.logVerifyPhoneNumberClose()
          setOutput(BackFromVerifyPhoneNumber)
        },
        onSubmit = context.eventHandler {
          // Validity is rechecked against the state current at event time, so a submit while the
          // number is invalid emits nothing, even if the rendered button state lagged behind.
          if (isValidPhoneNumber(state.phoneNumber)) {
            analytics.logVerifyPhoneNumberSubmit()
            // Formatting is removed before output, so the parent receives the bare number.
            setOutput(PhoneNumberToSubmit(phoneNumberHelper.stripFormatting(state.phoneNumber)))
          }
        }
    )
  }

  override fun snapshotState(state: VerifyPhoneNumberState): Snapshot {
    return state.toSnapshot()
  }

  private fun isValidPhoneNumber(phoneNumber: String): Boolean {
    return phoneNumberHelper.isValid(phoneNumber)
  }
}
