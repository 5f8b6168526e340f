/*
 * Applies the NewValueCreatedFromSearch action to a SelectValues state whose search text already
 * names an existing value, without rendering the workflow. It checks that the result is the
 * invalid-new-value state that wraps the edited selection.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesState.InvalidNewValue
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesState.SelectValues
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesWorkflow.Action.NewValueCreatedFromSearch
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.workflow1.applyTo
import org.junit.Assert.assertEquals
import org.junit.Test

/** Creating an option value from the search text. */
class SelectOptionValuesWorkflowTest {
  @Test fun creatingAnExistingNameFromSearchShowsTheDuplicateDialog() {
    val red = ItemOptionValue("colour", "red", "Red")
    val rows = listOf(OptionValueSelection(red, isSelected = true))
    val props = SelectOptionValuesProps(
      ItemOption("colour", "Colour", "Colour", listOf(red)),
      ItemOptionAssignmentEngine.create(emptyList(), emptyList()),
      listOf(red), rows, alreadyAssigned = true, isIncrementalUpdate = false
    )

    // The search text red matches the option's existing value red, so the new value can't be
    // added.
    val (state, _) = NewValueCreatedFromSearch("colour")
      .applyTo(props, SelectValues(rows, searchText = "red"))

    // The expected inner state is the input state with the search text copied into
    // newValueInEditing. The rows and search text stay as they were.
    val duplicate = SelectValues(rows, searchText = "red", newValueInEditing = "red")
    assertEquals(InvalidNewValue(duplicate), state)
  }
}
