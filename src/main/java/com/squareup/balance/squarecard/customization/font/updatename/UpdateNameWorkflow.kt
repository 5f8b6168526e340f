package com.squareup.balance.squarecard.customization.font.updatename

import com.squareup.balance.squarecard.customization.font.updatename.UpdateNameOutput.DismissWithNameChange
import com.squareup.balance.squarecard.customization.font.updatename.UpdateNameOutput.DismissWithoutChanges
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot

/**
 * This workflow is responsible for storing changes to Business Name value and verifying
 * whether it has been modified compared to initial one.
 * When Business Name is modified and [onSave] is tapped, this workflow outputs
 * [UpdateNameOutput.DismissWithNameChange].
 *
 * When no changes has been made at the time when [onSave] click, this workflow outputs
 * [UpdateNameOutput.DismissWithoutChanges].
 */
object UpdateNameWorkflow : StatefulWorkflow<String, UpdateNameState, UpdateNameOutput, UpdateNameDialogScreen>() {

  /**
   * [props] is the current Business Name.
   */
  override fun initialState(
    props: String,
    snapshot: Snapshot?
  ): UpdateNameState {
    // A non-empty snapshot supersedes the props.
    return (snapshot?.let {
      // Zero-length snapshot bytes count as no snapshot, so state falls back to props instead of
      // parsing empty bytes.
      snapshot.bytes.takeIf { it.size > 0 }
          ?.toParcelable<UpdateNameState>()
    } ?: UpdateNameState(props))
  }

  /**
   * The full state, including an unsaved edited name, is persisted so the edit survives
   * restoration.
   */
  override fun snapshotState(state: UpdateNameState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * Props hold the Business Name to compare against when saving.
   */
  override fun render(
    props: String,
    state: UpdateNameState,
    context: RenderContext
  ): UpdateNameDialogScreen {
    return UpdateNameDialogScreen(
        context.renderEditText1(
            state.name
        ) { newValue: String ->
          action {
            // Only the name changes; props stay untouched, so the starting name remains available
            // for comparison on save.
            this.state = this.state.copy(name = newValue)
          }
        },
        onDismiss = {
          context.actionSink.send(
              action {
                // Plain string equality against current props: a name edited and then restored
                // counts as unchanged, while any case or whitespace difference counts as a change.
                val businessName = this.state.name
                // If user hasn't made any changes
                setOutput(if (this.props == businessName) {
                  DismissWithoutChanges
                } else {
                  // Send the updated Business Name to parent.
                  DismissWithNameChange(businessName)
                })
              }
          )
        })
  }
}
