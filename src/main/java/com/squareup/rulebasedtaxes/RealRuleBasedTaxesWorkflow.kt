/*
 * Runs the rule-based tax flow as a state machine that renders one child workflow per state. It
 * starts by fetching taxes through the cogs child. Success moves to the tax list, while failure
 * moves to an error screen. Creating or editing from the list opens the tax editor, and every
 * editor outcome goes back through the cogs child as a FetchTaxes, Update or Delete action.
 * Leaving the list or the error screen emits Unit to the parent. Except for the editor, each child
 * rendering is wrapped as a legacy screen in the BODY layer.
 */
package com.squareup.rulebasedtaxes

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.LoggedInScope
import com.squareup.rulebasedtaxes.RuleBasedTaxesState.Cogs
import com.squareup.rulebasedtaxes.RuleBasedTaxesState.DisplayingError
import com.squareup.rulebasedtaxes.RuleBasedTaxesState.DisplayingTaxes
import com.squareup.rulebasedtaxes.RuleBasedTaxesState.EditingTax
import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.rulebasedtaxes.list.cogs.CogsAction
import com.squareup.rulebasedtaxes.list.cogs.CogsAction.Delete
import com.squareup.rulebasedtaxes.list.cogs.CogsAction.FetchTaxes
import com.squareup.rulebasedtaxes.list.cogs.CogsAction.Update
import com.squareup.rulebasedtaxes.list.cogs.CogsOutput
import com.squareup.rulebasedtaxes.list.cogs.CogsWorkflow
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesOutput.BackFromDisplayTaxes
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesOutput.CreateFromDisplayTaxes
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesOutput.EditFromDisplayTaxes
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesWorkflow
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.BackFromEditTax
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.CreateFromEditTax
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.DeleteFromEditTax
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.SaveFromEditTax
import com.squareup.rulebasedtaxes.list.edit.EditTaxWorkflow
import com.squareup.rulebasedtaxes.list.error.DisplayErrorOutput
import com.squareup.rulebasedtaxes.list.error.DisplayErrorOutput.RetryFromDisplayError
import com.squareup.rulebasedtaxes.list.error.DisplayErrorWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/**
 * Anvil binds this class as the RuleBasedTaxesWorkflow implementation in LoggedInScope.
 */
@ContributesBinding(LoggedInScope::class, RuleBasedTaxesWorkflow::class)
class RealRuleBasedTaxesWorkflow @Inject constructor(
  private val cogsWorkflow: CogsWorkflow,
  private val displayTaxesWorkflow: DisplayTaxesWorkflow,
  private val editTaxWorkflow: EditTaxWorkflow,
  private val displayErrorWorkflow: DisplayErrorWorkflow
) : StatefulWorkflow<Unit, RuleBasedTaxesState, Unit, Map<PosLayering, Screen<*, *>>>(),
  RuleBasedTaxesWorkflow {

  /**
   * The snapshot is ignored, so every start, including a restore, begins with a fresh FetchTaxes.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): RuleBasedTaxesState =
    RuleBasedTaxesState.Cogs(CogsAction.FetchTaxes)

  override fun render(
    props: Unit,
    state: RuleBasedTaxesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (state) {
    is Cogs -> {
      // The cogs child takes the pending CogsAction as props, so changing the action in Cogs state
      // changes what the child does.
      val cogsRendering = context.renderChild(
          cogsWorkflow,
          state.cogsAction
      ) { output ->
        when (output) {
          is CogsOutput.SuccessFromCogs -> {
            action {
              // The dining options and category ids are kept beside the taxes so a new Tax can
              // later be seeded with them.
              this.state = DisplayingTaxes(
                  output.taxes,
                  output.diningOptions,
                  output.itemCategoryIds,
                  output.serviceCategoryIds
              )
            }
          }
          is CogsOutput.NumServices -> error("NumServices output is not supported.")
          // A failed cogs call leads only to the error screen, and retrying from there starts over
          // with FetchTaxes.
          CogsOutput.ErrorFromCogs -> action {
            this.state = DisplayingError
          }
        }
      }
      cogsRendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
    }
    is DisplayingTaxes -> {
      val taxesRendering = context.renderChild(
          displayTaxesWorkflow,
          state.taxes
      ) { output ->
        when (output) {
          // The safe cast re-checks the state when the action runs, so if the state is no longer
          // DisplayingTaxes nothing changes.
          CreateFromDisplayTaxes -> action {
            (this.state as? DisplayingTaxes)?.run {
              this@action.state = EditingTax(
                  Tax(diningOptions = diningOptions, itemCategoryIds = itemCategoryIds, serviceCategoryIds = serviceCategoryIds)
              )
            }
          }
          is EditFromDisplayTaxes -> action {
            (this.state as? DisplayingTaxes)?.run {
              // The chosen tax goes to the editor as it is, and the list data is dropped from
              // state until the next fetch.
              this@action.state = EditingTax(output.tax)
            }
          }
          // Only the output is set here, so the state stays DisplayingTaxes.
          BackFromDisplayTaxes -> action {
            setOutput(Unit)
          }
        }
      }
      taxesRendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
    }
    is EditingTax -> context.renderChild(
        editTaxWorkflow,
        state.tax
    ) { output ->
      when (output) {
        is CreateFromEditTax -> action {
          // Create and save both become Update, so this workflow does not distinguish a new tax
          // from an edited one.
          this.state = Cogs(Update(output.tax))
        }
        is SaveFromEditTax -> action {
          this.state = Cogs(Update(output.tax))
        }
        is DeleteFromEditTax -> action {
          this.state = Cogs(Delete(output.tax))
        }
        // Backing out of the editor discards its changes and reloads the taxes through the cogs
        // child.
        BackFromEditTax -> action {
          this.state = Cogs(FetchTaxes)
        }
      }
    }
    DisplayingError -> {
      // The error child is rendered without props.
      val errorRendering = context.renderChild(displayErrorWorkflow) { output ->
        when (output) {
          RetryFromDisplayError -> action {
            this.state = Cogs(FetchTaxes)
          }
          // Going back from the error screen ends the flow the same way going back from the list
          // does.
          DisplayErrorOutput.BackFromDisplayError -> action {
            setOutput(Unit)
          }
        }
      }
      errorRendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
    }
  }

  /**
   * No state is saved, so a restored workflow starts again from initialState.
   */
  override fun snapshotState(state: RuleBasedTaxesState): Snapshot? = null
}
