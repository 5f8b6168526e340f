/*
 * Runs the e-money flow as a two-state machine, switching between a brand-selection child and a
 * balance-check child. Brand selection either ends the flow with SelectBrand or Cancel, or moves
 * to the balance check. A completed balance check ends the flow with CheckBalanceComplete. A
 * cancelled balance check returns to brand selection without emitting anything. The state is saved
 * through snapshotState and rebuilt in initialState.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionOutput
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionProps
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionWorkflow
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceOutput
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceProps
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

class RealEmoneyWorkflow @Inject constructor(
  private val emoneyBrandWorkflow: EmoneyBrandSelectionWorkflow,
  private val emoneyCheckBalanceWorkflow: EmoneyCheckBalanceWorkflow
) : EmoneyWorkflow,
    StatefulWorkflow<EmoneyWorkflowProps, EmoneyWorkflowState, EmoneyWorkflowOutput, Screen<*, *>>() {

  override fun initialState(
    props: EmoneyWorkflowProps,
    snapshot: Snapshot?
  ): EmoneyWorkflowState {
    // With no snapshot the flow starts at brand selection; otherwise the saved state is rebuilt by
    // EmoneyWorkflowState.start.
    return snapshot?.run(EmoneyWorkflowState.Companion::start)
        ?: EmoneyWorkflowState.BrandSelection
  }

  override fun render(
    renderProps: EmoneyWorkflowProps,
    renderState: EmoneyWorkflowState,
    context: RenderContext
  ): Screen<*, *> {
    return when (renderState) {
      EmoneyWorkflowState.BrandSelection -> {
        // The amount, limits and supported brands are passed through unchanged from the parent's
        // props.
        context.renderChild(
            child = emoneyBrandWorkflow,
            props = EmoneyBrandSelectionProps(
                amountToCollect = renderProps.money,
                emoneyMin = renderProps.emoneyMin,
                suicaMax = renderProps.suicaMax,
                supportedFelicaBrands = renderProps.supportedFelicaBrands
            )
        ) { output ->
          when (output) {
            is EmoneyBrandSelectionOutput.SelectBrand ->
              setOutputSelectBrand(output.brand)
            is EmoneyBrandSelectionOutput.CheckBalance ->
              enterCheckBalanceState()
            is EmoneyBrandSelectionOutput.Cancel -> setOutputCancel()
          }
        }
      }
      EmoneyWorkflowState.CheckBalance -> {
        // The balance check always uses the Suica brand built from suicaMax, whatever brands are
        // supported, along with the charge's currency code.
        context.renderChild(
            child = emoneyCheckBalanceWorkflow,
            props = EmoneyCheckBalanceProps(
                EmoneyBrand.Suica(renderProps.suicaMax),
                renderProps.money.currency_code
            )
        ) { output: EmoneyCheckBalanceOutput ->
          when (output) {
            // Finishing a balance check ends this workflow instead of going back to brand
            // selection. The tender option factory maps this output to DoNothing.
            EmoneyCheckBalanceOutput.Complete ->
              checkBalanceComplete()
            EmoneyCheckBalanceOutput.Canceled -> enterBrandSelectionState()
          }
        }
      }
    }
  }

  private fun checkBalanceComplete():
      WorkflowAction<EmoneyWorkflowProps, EmoneyWorkflowState, EmoneyWorkflowOutput> = action {
    setOutput(EmoneyWorkflowOutput.CheckBalanceComplete)
  }

  /**
   * Only changes state and emits no output, so the next render shows the balance check.
   */
  private fun enterCheckBalanceState():
      WorkflowAction<EmoneyWorkflowProps, EmoneyWorkflowState, EmoneyWorkflowOutput> = action {
    state = EmoneyWorkflowState.CheckBalance
  }

  private fun enterBrandSelectionState():
      WorkflowAction<EmoneyWorkflowProps, EmoneyWorkflowState, EmoneyWorkflowOutput> = action {
    state = EmoneyWorkflowState.BrandSelection
  }

  private fun setOutputSelectBrand(
    brand: EmoneyBrand
  ): WorkflowAction<EmoneyWorkflowProps, EmoneyWorkflowState, EmoneyWorkflowOutput> = action {
    setOutput(EmoneyWorkflowOutput.SelectBrand(brand))
  }

  private fun setOutputCancel():
      WorkflowAction<EmoneyWorkflowProps, EmoneyWorkflowState, EmoneyWorkflowOutput> = action {
    setOutput(EmoneyWorkflowOutput.Cancel)
  }

  /**
   * Must stay paired with EmoneyWorkflowState.start in initialState, so that a saved state
   * restores to the same step.
   */
  override fun snapshotState(state: EmoneyWorkflowState): Snapshot {
    return state.toSnapshot()
  }
}
