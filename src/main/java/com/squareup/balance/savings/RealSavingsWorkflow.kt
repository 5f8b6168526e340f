/*
 * Drives the Savings section as a three-state machine. It starts in Loading, or in a restored
 * snapshot state, and renders the fetching child. From there it moves to DisplayingSavings with
 * the fetched accounts, or to Error on failure. The error child can send it back to Loading for
 * another try, and exiting from any child emits Unit to the parent. Each render wraps the active
 * child's rendering as a single BODY layer, and state is saved and restored through a parcelable
 * snapshot.
 */
package com.squareup.balance.savings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.savings.data.SavingsActivityResult
import com.squareup.balance.savings.fetching.FetchingSavingsWorkflow
import com.squareup.balance.savings.list.SavingsListWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = SavingsWorkflow::class)
internal class RealSavingsWorkflow @Inject constructor(
  private val fetchingSavingsWorkflow: FetchingSavingsWorkflow,
  private val savingsListWorkflow: SavingsListWorkflow,
  private val errorWorkflow: ErrorWorkflow
) : StatefulWorkflow<Unit, SavingsWorkflowState, Unit, Map<PosLayering, Screen<*, *>>>(),
  SavingsWorkflow {
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): SavingsWorkflowState {
    // A present snapshot wins over Loading, so a restored Error or DisplayingSavings state skips
    // the fetch.
    return (snapshot?.toParcelable<SavingsWorkflowState>() ?: SavingsWorkflowState.Loading)
  }

  override fun render(
    renderProps: Unit,
    renderState: SavingsWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val rendering: LayerRendering = when (renderState) {
      SavingsWorkflowState.Loading -> {
        context.renderChild(
          fetchingSavingsWorkflow,
          handler = { output ->
            action {
              when (output) {
                is SavingsActivityResult.Success ->
                  state = SavingsWorkflowState.DisplayingSavings(output.accounts)
                SavingsActivityResult.Error ->
                  state = SavingsWorkflowState.Error
                is SavingsActivityResult.Exit ->
                  setOutput(Unit)
              }
            }
          }
        )
      }
      is SavingsWorkflowState.DisplayingSavings -> {
        context.renderChild(
          savingsListWorkflow,
          props = renderState.accounts,
          handler = {
            action {
              setOutput(Unit)
            }
          }
        )
      }
      SavingsWorkflowState.Error -> {
        context.renderChild(
          errorWorkflow,
          handler = { output ->
            action {
              when (output) {
                // Back ends the whole section rather than returning to an earlier state.
                ErrorWorkflowState.Back -> setOutput(Unit)
                // Retry re-enters Loading, so the next render starts the fetching child again.
                ErrorWorkflowState.Retry -> state = SavingsWorkflowState.Loading
              }
            }
          }
        )
      }
    }

    // The returned map has just one entry, keyed BODY.
    return rendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
  }

  override fun snapshotState(state: SavingsWorkflowState) = state.toSnapshot()
}
