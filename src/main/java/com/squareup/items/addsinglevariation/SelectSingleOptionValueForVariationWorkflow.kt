/*
 * Lets the user pick a single option value for a new variation, filter the option's values with a
 * search field, or create a new value by name. The state is one of three: the plain selection
 * state, or one of two warning states that show a dialog over the same selection screen. Taps and
 * edits on the screen send Actions, which either change the state or emit a SelectionUpdated or
 * NoOp output. The state is saved to a snapshot by parceling it and restored by unparceling the
 * same bytes.
 */
package com.squareup.items.addsinglevariation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationOutput.NoOp
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationOutput.SelectionUpdated
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationState.DuplicateOptionValueNameState
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationState.DuplicateVariationState
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationState.SelectOptionValueState
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.items.assignitemoptions.selectoptionvalues.DuplicateOptionValueNameScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import okio.ByteString

class SelectSingleOptionValueForVariationWorkflow
@Inject constructor() :
  StatefulWorkflow<
      SelectSingleOptionValueForVariationProps,
      SelectSingleOptionValueForVariationState,
      SelectSingleOptionValueForVariationOutput,
      Map<PosLayering, Screen<*, *>>
      >() {

  override fun initialState(
    props: SelectSingleOptionValueForVariationProps,
    snapshot: Snapshot?
  ): SelectSingleOptionValueForVariationState = snapshot?.let {
    // A snapshot with zero bytes counts as no snapshot, so the code falls back to a fresh
    // SelectOptionValueState seeded with props.selectedValue.
    val bytes: ByteString? = it.bytes().takeIf { byteString -> byteString.size > 0 }
    bytes?.let { byteString ->
      // Restores the parceled state written by snapshotState.
      val parcel = Parcel.obtain()
      val byteArray = byteString.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      parcel.setDataPosition(0)
      // The value written by snapshotState is expected here, so a null read is not handled and
      // throws.
      val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
      // The parcel is recycled once the object has been read, before the cast, so it is released
      // even if the cast fails.
      parcel.recycle()
      parcelable as SelectSingleOptionValueForVariationState
    }
  } ?: SelectOptionValueState(selectedValue = props.selectedValue)

  override fun render(
    renderProps: SelectSingleOptionValueForVariationProps,
    renderState: SelectSingleOptionValueForVariationState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val option = renderProps.option
    val availableValues = renderProps.availableValues
    // Matching ignores case and surrounding spaces and checks for a substring: a search of " Lar"
    // becomes "lar" and matches "Large". An empty search matches every value, because any string
    // contains the empty string.
    val values = availableValues.filter {
      it.name.lowercase().trim().contains(renderState.searchText.lowercase().trim())
    }

    // The two edit-text renderings get distinct keys so the search field and the new-value field
    // keep separate state.
    val searchRendering =
      context.renderEditText1(
          renderState.searchText,
          "SelectSingleOptionValueForVariation-Search"
      ) { SelectSingleOptionValueForVariationWorkflow.Action.Search(it) }
    val newValueRendering =
      context.renderEditText1(
          renderState.newValueInEdit,
          "NewOptionValueField"
      ) { SelectSingleOptionValueForVariationWorkflow.Action.UpdateNewValue(it) }
    val selectedValue = renderState.selectedValue
    val shouldHighlightDuplicateName = renderState.shouldHighlightDuplicateName
    val shouldFocusOnNewValueRow = renderState.shouldFocusOnNewValueRowAndShowKeyboard

    // The selection screen is built once and reused in every state, so the warning dialogs appear
    // above it rather than replacing it. The create button promotes the search text as the new
    // name, while the new-value row promotes newValueInEdit. Back completes with whatever value is
    // currently selected.
    val selectOptionValueRendering =
      SelectSingleOptionValueForVariationScreen(
          option = option,
          availableValues = values,
          searchText = searchRendering,
          newValueInEdit = newValueRendering,
          selectedValue = selectedValue,
          shouldHighlightDuplicateNewValueName = shouldHighlightDuplicateName,
          shouldFocusOnNewValueRowAndShowKeyboard = shouldFocusOnNewValueRow,
          onTapValue = { optionValue ->
            context.actionSink.send(
                Action.TapOptionValue(
                    value = optionValue,
                    valuesUsedByExistingVariations = renderProps.valuesUsedByExistingVariations
                )
            )
          },
          onNewOptionValuePromoted = {
            context.actionSink.send(
                Action.PromoteNewValue(
                    optionId = renderProps.option.id,
                    optionValueName = renderState.newValueInEdit,
                    existingValues = renderProps.option.allValues
                )
            )
          },
          onNewValueFromCreateButton = {
            context.actionSink.send(
                Action.PromoteNewValue(
                    optionId = renderProps.option.id,
                    optionValueName = renderState.searchText,
                    existingValues = renderProps.option.allValues
                )
            )
          },
          onBack = {
            context.actionSink.send(Action.Complete(selectedValue = renderState.selectedValue))
          }).asLegacyScreen()

    // The sealed state decides the layers: only the card in the selection state, or the card plus
    // a dialog layer in either warning state.
    return when (renderState) {
      is SelectOptionValueState ->
        selectOptionValueRendering.toPosLayer(PosLayering.CARD_OVER_SHEET)
      is DuplicateOptionValueNameState ->
        PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to selectOptionValueRendering,
            PosLayering.DIALOG to DuplicateOptionValueNameScreen(
                onConfirm = {
                  context.actionSink.send(Action.ConfirmDuplicateOptionValueNameWarning)
                }
            ).asLegacyScreen()
        )
      is DuplicateVariationState ->
        PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to selectOptionValueRendering,
            PosLayering.DIALOG to WarnDuplicateVariationDialogScreen(
                onDismiss = {
                  context.actionSink.send(Action.ConfirmDuplicateVariationWarning)
                }
            ).asLegacyScreen()
        )
    }
  }

  override fun snapshotState(state: SelectSingleOptionValueForVariationState): Snapshot {
    // This relies on every state type being Parcelable; the cast throws for any state that is not.
    return (state as Parcelable).toSnapshot()
  }

  // Each Action reads the current state and either moves it to another state or emits one output.
  // Actions sent while the state is of an unexpected type leave it unchanged.
  sealed class Action : WorkflowAction<
      SelectSingleOptionValueForVariationProps,
      SelectSingleOptionValueForVariationState,
      SelectSingleOptionValueForVariationOutput
      >() {
    data class TapOptionValue(
      val value: ItemOptionValue,
      val valuesUsedByExistingVariations: List<ItemOptionValue>
    ) : Action() {
      override fun Updater.apply() {
        // Taps are acted on only in the selection state, so a tap that arrives while a warning
        // dialog is shown does nothing.
        val currentState = state as? SelectOptionValueState
        if (currentState != null) {
          var newState: SelectSingleOptionValueForVariationState = currentState
          when {
            // A value already used by an existing variation is not selected. Instead the state
            // moves to the duplicate-variation warning, carrying the tapped value.
            valuesUsedByExistingVariations.contains(value) -> {
              newState = currentState.gotoDuplicateVariationState(value)
              state = newState
            }
            else -> {
              // An unused value is reported straight away as the output, and the state is not
              // changed.
              setOutput(SelectionUpdated(value))
            }
          }
        }
      }
    }

    data class Search(val searchText: String) : Action() {
      override fun Updater.apply() {
        val newState = (state as? SelectOptionValueState)?.updateSearchText(searchText)
        state = newState ?: state
      }
    }

    data class UpdateNewValue(val name: String) : Action() {
      override fun Updater.apply() {
        val newState = (state as? SelectOptionValueState)?.updateNewValue(name)
        state = newState ?: state
      }
    }

    data class PromoteNewValue(
      val optionId: String,
      val optionValueName: String,
      val existingValues: List<ItemOptionValue>
    ) : Action() {
      override fun Updater.apply() {
        // New values are promoted only from the selection state, and a blank or whitespace-only
        // name is ignored without any output.
        val currentState = (state as? SelectOptionValueState) ?: return
        if (optionValueName.isBlank()) {
          return
        }

        // The check for an existing name ignores case and surrounding spaces, so " Red " counts as
        // a duplicate of an existing "red" and opens the name warning.
        val nameIsDuplicate = existingValues.any {
          it.name.lowercase().trim() == optionValueName.lowercase().trim()
        }
        if (nameIsDuplicate) {
          state = currentState.gotoDuplicateOptionValueNameState()
        } else {
          // The new value is built from the name exactly as typed, without trimming, and attached
          // to the given option id.
          setOutput(
              SelectionUpdated(
                  ItemOptionValue.from(
                      name = optionValueName,
                      optionId = optionId
                  )
              )
          )
        }
      }
    }

    data class Complete(val selectedValue: ItemOptionValue?) : Action() {
      override fun Updater.apply() {
        // Completing with no selection emits NoOp instead of a SelectionUpdated.
        setOutput(if (selectedValue == null) NoOp else SelectionUpdated(selectedValue))
      }
    }

    object ConfirmDuplicateOptionValueNameWarning : Action() {
      override fun Updater.apply() {
        val newState = (
            state as?
                DuplicateOptionValueNameState
            )?.gotoSelectOptionValueState()
        // Confirming the name warning returns to the selection state; in any other state the
        // action does nothing.
        state = newState ?: state
      }
    }

    object ConfirmDuplicateVariationWarning : Action() {
      override fun Updater.apply() {
        val newState = (
            state as?
                DuplicateVariationState
            )?.gotoSelectOptionValueState()
        // Dismissing the duplicate-variation dialog returns to the selection state and emits no
        // selection.
        state = newState ?: state
      }
    }
  }
}
