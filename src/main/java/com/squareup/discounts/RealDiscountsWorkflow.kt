/*
 * Drives the discounts flow as a state machine over DiscountsState. It starts by rendering the
 * cogs child with a fetch request. A successful cogs output moves to listing the fetched
 * discounts, while a cogs error moves to the error state. From the list, going back emits Unit to
 * the parent. Each state renders one child, and its rendering is wrapped as a legacy screen placed
 * in the body layer.
 */
package com.squareup.discounts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.LoggedInScope
import com.squareup.discounts.cogs.CogsAction
import com.squareup.discounts.cogs.CogsOutput
import com.squareup.discounts.cogs.CogsWorkflow
import com.squareup.discounts.display.DisplayDiscountsOutput
import com.squareup.discounts.display.DisplayDiscountsWorkflow
import com.squareup.discounts.edit.EditDiscountsOutput
import com.squareup.discounts.edit.EditDiscountsWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(
  scope = LoggedInScope::class,
  boundType = DiscountsWorkflow::class
)
class RealDiscountsWorkflow @Inject constructor(
  private val cogsWorkflow: CogsWorkflow,
  private val displayDiscountsWorkflow: DisplayDiscountsWorkflow,
  private val editDiscountsWorkflow: EditDiscountsWorkflow
) : StatefulWorkflow<Unit, DiscountsState, Unit, Map<PosLayering, Screen<*, *>>>(), DiscountsWorkflow {
  /**
   * Every start, including one given a snapshot, begins by asking the cogs child to fetch
   * discounts, because the snapshot argument is ignored.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): DiscountsState = DiscountsState.Cogs(CogsAction.FetchDiscounts)

  override fun render(
    renderProps: Unit,
    renderState: DiscountsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The when covers every DiscountsState subtype, so each render yields one child rendering,
    // which the shared suffix turns into a single-entry map keyed by BODY.
    return when (renderState) {
      is DiscountsState.Cogs -> {
        // The cogs action held in state is passed as the child's props, and the child's output
        // picks the next state.
        context.renderChild(cogsWorkflow, renderState.cogsAction) {
          when (it) {
            is CogsOutput.SuccessFromCogs -> action {
              // The fetched list is carried into the next state, so the display child receives
              // exactly what cogs returned.
              state = DiscountsState.DisplayingDiscounts(it.discounts)
            }
            CogsOutput.ErrorFromCogs -> action {
              state = DiscountsState.DisplayingError
            }
          }
        }
      }
      is DiscountsState.DisplayingDiscounts -> {
        context.renderChild(displayDiscountsWorkflow, renderState.discounts) {
          when (it) {
            DisplayDiscountsOutput.CreateFromDisplayDiscounts ->
              TODO("PRICES-6528")
            is DisplayDiscountsOutput.EditFromDisplayDiscounts ->
              TODO("PRICES-6549")
            // Back leaves the state unchanged and reports Unit to the parent, which is how this
            // workflow signals it is finished.
            DisplayDiscountsOutput.BackFromDisplayDiscounts -> action {
              setOutput(Unit)
            }
          }
        }
      }
      is DiscountsState.EditingDiscount -> {
        context.renderChild(editDiscountsWorkflow, renderState.discount) {
          when (it) {
            is EditDiscountsOutput.CreateFromEditDiscount -> TODO()
            is EditDiscountsOutput.UpdateFromEditDiscount -> TODO()
            EditDiscountsOutput.BackFromEditDiscounts -> TODO()
          }
        }
      }
      DiscountsState.DisplayingError -> TODO()
    }.asLegacyScreen().toPosLayer(PosLayering.BODY)
  }

  /**
   * No state is persisted, so a restored workflow always refetches rather than resuming a list or
   * edit.
   */
  override fun snapshotState(state: DiscountsState): Snapshot? = null
}
