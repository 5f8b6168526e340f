/*
 * Lets the user choose which dining options a tax is exempt from. The incoming Tax is copied into
 * state, and each toggle rewrites its exempt ids. Going back emits the edited Tax to the parent.
 */
package com.squareup.rulebasedtaxes.list.dining

import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.eventHandler
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class DiningOptionsWorkflow @Inject constructor() :
  StatefulWorkflow<Tax, Tax, Tax, DiningOptionsScreen>() {

  override fun initialState(
    props: Tax,
    snapshot: Snapshot?
  ): Tax {
    // The working copy starts as the Tax passed in by the parent.
    return props
  }

  override fun render(
    props: Tax,
    state: Tax,
    context: RenderContext
  ): DiningOptionsScreen {
    return DiningOptionsScreen(
      state.diningOptions, state.exemptDiningOptionIds,
      onDiningOptionsChanged = context.eventHandler { id: String, exempt: Boolean ->
        this.state = this.state.copy(
          exemptDiningOptionIds = if (exempt) {
            // Checking an option adds its id to the exempt ids.
            this.state.exemptDiningOptionIds + id
          } else {
            // Unchecking removes the id, so toggling a off on [a, b] leaves [b].
            this.state.exemptDiningOptionIds - id
          }
        )
      },
      onBack = context.eventHandler {
        // Emits the whole edited Tax, so the parent gets every toggle made since start in one
        // output.
        setOutput(this.state)
      }
    )
  }

  override fun snapshotState(state: Tax): Snapshot {
    return state.toSnapshot()
  }

}
