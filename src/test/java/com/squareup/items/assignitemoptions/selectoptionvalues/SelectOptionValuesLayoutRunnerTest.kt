/*
 * Inflates the select-option-values layout in a bare activity and binds one screen rendering to it
 * through the layout runner. It then clicks the remove control twice and records how many times
 * the confirm callback has fired after each click. Before any click is read, the main looper is
 * drained so that work the view posts has run.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.ConfirmButton
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Removing the option set takes a tap on the remove button and a second tap to confirm it. */
@OptIn(WorkflowUiExperimentalApi::class)
@RunWith(RobolectricTestRunner::class)
class SelectOptionValuesLayoutRunnerTest {
  @Test fun removingTheOptionSetWaitsForTheConfirmTap() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The theme is set before inflating, so views that read theme attributes find them when the
    // layout is built.
    activity.setTheme(com.squareup.noho.R.style.Theme_Noho)
    val view = LayoutInflater.from(activity).inflate(R.layout.select_option_values, null)
    activity.setContentView(view)
    var removals = 0
    val red = ItemOptionValue("colour", "red", "Red")
    // Unconfined dispatchers let the recycler apply its rows on the calling thread, without a
    // separate dispatcher to drive.
    SelectOptionValuesLayoutRunner(view, RecyclerFactory(Dispatchers.Unconfined, Dispatchers.Unconfined))
      .showRendering(
        SelectOptionValuesScreen(
          isDoneButtonEnabled = true, areAllOptionsShown = false,
          removeButtonState = RemoveButtonState.SHOW_DELETE_BUTTON,
          searchText = WorkflowEditableText(null) {}, optionName = "Colour",
          newValueInEditing = WorkflowEditableText(null) {},
          optionValueSelections = listOf(OptionValueSelection(red, isSelected = true)),
          sizeOfAllOptionValuesInOption = 1, shouldHighlightDuplicateNewValueName = false,
          shouldFocusOnNewValueRowAndShowKeyboard = false, onAllOptionsToggled = {},
          onOptionToggled = { _, _ -> }, onNewOptionValuePromoted = {}, onNewValueFromCreateButton = {},
          onConfirmRemoveOptionSet = { removals++ }, onCancel = {}, onDone = {}
        ),
        ViewEnvironment()
      )
    // Runs the work the view posted while it took the rendering, so the button is laid out and
    // wired before it is clicked.
    shadowOf(Looper.getMainLooper()).idle()

    val remove = view.findViewById<ConfirmButton>(R.id.select_option_values_confirm_delete_button)
    // Each round clicks the button's first child, drains the looper, then records the callback
    // count. The list therefore shows the count after the first click and after the second.
    val taps = (1..2).map {
      remove.getChildAt(0).performClick()
      shadowOf(Looper.getMainLooper()).idle()
      removals
    }
    // The first click only arms the confirmation, leaving the count at 0; the second click calls
    // onConfirmRemoveOptionSet, making it 1.
    assertEquals(listOf(0, 1), taps)
  }
}
