package com.squareup.onboardingv2.internal.workflows.picker

import android.os.Parcel
import android.os.Parcelable
import com.squareup.onboardingv2.internal.FieldState
import com.squareup.onboardingv2.internal.toValidatedTextFieldState
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Allows a user to select a string from a list of items.
 */
internal class StringPickerWorkflow @Inject constructor() :
  StatefulWorkflow<StringPickerWorkflow.Props, PickerState, StringPickerWorkflow.Output,
    StringPickerPopoverScreen>() {

  /** Render properties for the picker workflow. */
  data class Props(
    /** String resource ID for the title to display over the picker. */
    val titleRes: Int,
    /** The List of items to display in the picker. */
    val items: List<String>
  )

  sealed class Output {
    /** Output produced when the user selects an item. */
    data class Selected(val item: String) : Output()
    /** Output produced when the user exits the picker without selecting an item. */
    object ExitWithoutSelection : Output()
  }

  /**
   * A null or empty snapshot yields an empty filter, so every item is shown at first.
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): PickerState {
    // Restore the parcelled state from a non-empty snapshot, if there is one.
    val restored = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be reset to zero
        // before reading, or nothing would be read back.
        parcel.setDataPosition(0)
        // A null result throws here rather than falling back to a fresh state.
        val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        parcelable
      } as PickerState?
    return restored ?: PickerState(
      filterState = FieldState(MarketFieldState(text = ""))
    )
  }

  override fun render(
    renderProps: Props,
    renderState: PickerState,
    context: RenderContext
  ): StringPickerPopoverScreen {
    return StringPickerPopoverScreen(
      titleRes = renderProps.titleRes,
      itemModels =
        getFilteredItems(renderProps, renderState.filterState.text)
          .map { item ->
            ItemModel(item) {
              // Selecting an item only emits output. The picker's own state is left unchanged.
              context.actionSink.send(
                action { setOutput(Output.Selected(item)) }
              )
            }
          },
      filterState = renderState.filterState.toValidatedTextFieldState { newState ->
        context.actionSink.send(action {
          state = state.copy(
            filterState = state.filterState.copy(newState)
          )
        })
      },
      onCancel = {
        context.actionSink.send(action { setOutput(Output.ExitWithoutSelection) })
      }
    )
  }

  override fun snapshotState(state: PickerState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * An empty filter matches every item, because every string contains the empty string. Matching
   * ignores case, so "ab" keeps "Cab".
   */
  private fun getFilteredItems(props: Props, filterString: String): List<String> {
    return props.items.filter {
      it.contains(filterString, ignoreCase = true)
    }
  }
}
