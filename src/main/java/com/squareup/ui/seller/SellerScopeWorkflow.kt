/*
 * Runs the seller scope's screens as a workflow1 StatefulWorkflow with one state, which runs the
 * separated-printouts child workflow. The start props map directly onto that state, and rendering
 * hands the same input to the child. Any child output becomes SeparatedPrintoutsFinished for the
 * parent.
 */
package com.squareup.ui.seller

import com.squareup.container.PosLayering
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

class SellerScopeWorkflow @Inject constructor(
  private val separatedPrintoutsWorkflow: dagger.Lazy<SeparatedPrintoutsWorkflow>
) : StatefulWorkflow<SellerScopeWorkflowProps, SellerScopeWorkflowState, SellerScopeWorkflowOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: SellerScopeWorkflowProps,
    snapshot: Snapshot?
  ): SellerScopeWorkflowState = when (props) {
    is SellerScopeWorkflowProps.StartSeparatedPrintouts ->
      SellerScopeWorkflowState.RunningSeparatedPrintouts(props.input)
  }

  /**
   * The child comes through dagger.Lazy, so it is created on the first render rather than at
   * injection.
   */
  override fun render(
    props: SellerScopeWorkflowProps,
    state: SellerScopeWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (state) {
    is SellerScopeWorkflowState.RunningSeparatedPrintouts -> context.renderChild(
      separatedPrintoutsWorkflow.get(),
      state.input
    ) {
      // The child's output value is discarded; its arrival alone marks completion.
      action {
        setOutput(SellerScopeWorkflowOutput.SeparatedPrintoutsFinished)
      }
    }
  }

  /**
   * No snapshot is written, and initialState ignores any snapshot, so state is always rebuilt from
   * props.
   */
  override fun snapshotState(state: SellerScopeWorkflowState): Snapshot? = null
}
