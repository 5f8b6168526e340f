/*
 * Hands control to the parent before unit selection. It clears the running operation in this
 * workflow's live state. It then emits the captured state with an operation that resumes automatic
 * selection of the given unit.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private class ResumeUnitSelectionUpdate(
  private val unitToken: String,
  private val state: AuthenticatorState,
) : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // The live state keeps its operation type, but the first field becomes null and the operation
    // is marked not running.
    updater.state = updater.state.copy(
      operation = Operation(null, state.operation.type, isRunning = false)
    )
    // The output carries a copy of the captured state rather than the live one, so the parent gets
    // its session token and an operation naming unitToken.
    updater.setOutput(
      AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection(
        state.temporarySessionToken,
        state.copy(
          operation = Operation(
            null,
            OperationType.ResumeAutomaticUnitSelection(unitToken),
            isRunning = false
          )
        )
      )
    )
  }
}
