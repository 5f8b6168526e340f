/*
 * Applies the PromoteNewValue action straight to a starting state and props, without rendering. It
 * checks that a new value whose name matches an existing one apart from surrounding spaces moves
 * the workflow into the duplicate-name state.
 */
package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationState.DuplicateOptionValueNameState
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationState.SelectOptionValueState
import com.squareup.items.addsinglevariation.SelectSingleOptionValueForVariationWorkflow.Action.PromoteNewValue
import com.squareup.workflow1.applyTo
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new value for a variation's option may not repeat a value the option already has. */
class SelectSingleOptionValueForVariationWorkflowTest {
  private val red = ItemOptionValue("color", "red", "Red")
  private val color = ItemOption("color", "Color", "Color", listOf(red))
  private val props = SelectSingleOptionValueForVariationProps(
      option = color, availableValues = listOf(red), valuesUsedByExistingVariations = emptyList()
  )

  @Test fun aNameThatDiffersOnlyBySurroundingSpacesIsADuplicate() {
    // The padded name matches the option's existing red value once the spaces are dropped.
    val (state, output) =
      PromoteNewValue("color", " red ", color.allValues).applyTo(props, SelectOptionValueState())

    assertTrue(state is DuplicateOptionValueNameState)
    // A null output means the workflow emits nothing to its parent; it stays on the duplicate
    // state and does not finish.
    assertNull(output)
  }
}
