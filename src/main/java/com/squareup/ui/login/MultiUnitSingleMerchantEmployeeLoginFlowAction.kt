/*
 * A workflow action that builds a pick-unit screen for the merchant of the first unit in the list.
 * The merchant-association behavior in props decides whether that screen becomes the state
 * directly or is handed out in an output.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.Unit
import com.squareup.workflow1.WorkflowAction

private class MultiUnitSingleMerchantEmployeeLoginFlowAction(
  private val initialState: AuthenticatorState,
  private val unitList: List<Unit>,
  private val input: AuthenticatorProps
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {
  override fun Updater.apply() {
    // An empty unitList throws here, so callers must pass at least one unit.
    val merchantToken = unitList[0].merchant_token
    val pickUnitState = initialState.pushScreen(AuthenticatorScreen.PickUnit(merchantToken))
    when (input.intermediateMerchantAssociationBehavior) {
      is IntermediateMerchantAssociationBehavior.Go -> state = pickUnitState
      else -> {
        // The copy starts from the updater's current state, not initialState, and takes only the
        // pick-unit operation, with its call cleared and goingForward set to false.
        state = state.copy(
            operation = pickUnitState.operation.copy(
                call = null,
                goingForward = false
            )
        )
        setOutput(AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection(
            temporarySessionToken = initialState.temporarySessionToken,
            newState = pickUnitState
        ))
      }
    }
  }
}
