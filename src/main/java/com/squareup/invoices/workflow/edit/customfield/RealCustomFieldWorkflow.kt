/*
 * Edits one custom field as a stateful workflow bound into the activity scope. State comes from a
 * parceled snapshot when it holds bytes, otherwise from the props' field. Each render builds a
 * screen whose text and checkbox callbacks copy new values into state. Save, back and remove
 * instead emit outputs, with save and remove carrying the props index.
 */
package com.squareup.invoices.workflow.edit.customfield

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.customfield.CustomFieldWorkflow
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(scope = ActivityScope::class, boundType = CustomFieldWorkflow::class)
class RealCustomFieldWorkflow @Inject constructor() : StatefulWorkflow<CustomFieldProps,
    CustomFieldState, CustomFieldOutput, LayerViewRendering<*>>(), CustomFieldWorkflow {
  override fun initialState(
    props: CustomFieldProps,
    snapshot: Snapshot?
  ): CustomFieldState {
    // Restores the parceled state from a non-empty snapshot, otherwise starts from the props' field.
    val restored = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Unmarshalling leaves the read position at the end of the data, so it is reset here
        // before reading.
        parcel.setDataPosition(0)
        // The non-null assertion makes a snapshot that decodes to null throw rather than fall back
        // to the props' field.
        val result = parcel.readParcelable<CustomFieldState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        result
      }
    return restored
      ?: CustomFieldState.fromField(props.field)
  }

  override fun render(
    props: CustomFieldProps,
    state: CustomFieldState,
    context: RenderContext
  ): LayerViewRendering<*> {
    return CustomFieldScreen(
        label = context.renderEditText1(state.label, TITLE_KEY) { newState ->
          action {
            this.state = this.state.copy(label = newState)
          }
        },
        value = context.renderEditText1(state.value, VALUE_KEY) { newState ->
          action {
            this.state = this.state.copy(value = newState)
          }
        },
        aboveLineItems = state.aboveLineItems,
        showRemove = props.field != null,
        onSave = {
          context.actionSink.send(action {
            setOutput(CustomFieldOutput.Save(this.props.index, this.state.toCustomField()))
          })
        },
        onBack = {
          context.actionSink.send(action { setOutput(CustomFieldOutput.Cancel) })
        },
        aboveItemsCheckChanged = { newState ->
          context.actionSink.send(action { this.state = this.state.copy(aboveLineItems = newState) })
        },
        belowItemsCheckChanged = { newState ->
          context.actionSink.send(action { this.state = this.state.copy(aboveLineItems = !newState) })
        },
        onRemove = {
          context.actionSink.send(action { setOutput(CustomFieldOutput.Remove(this.props.index)) })
        }
    )
  }

  override fun snapshotState(state: CustomFieldState): Snapshot {
    // This snapshot is what initialState parses back into a CustomFieldState.
    return state.toSnapshot()
  }

  private companion object {
    const val TITLE_KEY = "title-key"
    const val VALUE_KEY = "value-key"
  }
}
