/*
 * Workflow for editing an invoice's payment conditions text, whose state holds the current,
 * possibly null, text. The first state comes from a restored snapshot, or else from the props.
 * Edits to the text field update state, and Cancel or Save end the editing as output, with Save
 * carrying the latest text. Each render builds an EditPaymentConditionsScreen from the edit field
 * and both handlers.
 */
package com.squareup.invoice.edit.workflows.editpaymentconditions

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsOutput.Cancel
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsOutput.Save
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = EditPaymentConditionsWorkflow::class)
internal class RealEditPaymentConditionsWorkflow @Inject constructor() :
  StatefulWorkflow<EditPaymentConditionsProps, RealEditPaymentConditionsWorkflow.State, EditPaymentConditionsOutput, LayerViewRendering<*>>(),
  EditPaymentConditionsWorkflow {

  @Parcelize
  data class State(
    val paymentConditions: String?
  ) : Parcelable

  override fun initialState(
    props: EditPaymentConditionsProps,
    snapshot: Snapshot?
  ): State {
    // A snapshot takes priority, so props seed the text only when nothing is restored.
    return snapshot?.toParcelable()
      ?: State(props.paymentConditions)
  }

  override fun snapshotState(state: State): Snapshot {
    // The whole Parcelable state goes into the snapshot that initialState reads back.
    return state.toSnapshot()
  }

  override fun render(
    renderProps: EditPaymentConditionsProps,
    renderState: State,
    context: RenderContext
  ): LayerViewRendering<*> {
    // Each text change runs an action that stores the new text in state.
    val paymentConditions = context.renderEditText1(renderState.paymentConditions) { text ->
      action { state = state.copy(paymentConditions = text) }
    }

    val onCancel = context.eventHandler {
      setOutput(Cancel)
    }

    val onSave = context.eventHandler {
      // State is read when the event fires, so Save carries the text after every earlier edit.
      setOutput(Save(state.paymentConditions))
    }

    return EditPaymentConditionsScreen(
      paymentConditions,
      onSave,
      onCancel
    )
  }
}
