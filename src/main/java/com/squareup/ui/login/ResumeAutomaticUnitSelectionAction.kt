/*
 * A workflow action used when going back past automatic unit selection. It never assigns state, so
 * the current state stays as it is.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

/**
 * Outputs [AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection] whose new state resumes
 * automatic unit selection with the unit token from [goBack].
 */
private class ResumeAutomaticUnitSelectionAction(
  private val initialState: AuthenticatorState,
  private val goBack: OperationType.GoBackPastAutomaticUnitSelection
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {
  override fun Updater.apply() {
    // The state inside the output is copied from initialState, not the updater's state, and has a
    // null call and goingForward set to false.
    setOutput(AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection(
        temporarySessionToken = initialState.temporarySessionToken,
        newState = initialState.copy(
            operation = Operation(
                null,
                OperationType.ResumeAutomaticUnitSelection(goBack.unitToken),
                goingForward = false
            )
        )
    ))
  }
}
