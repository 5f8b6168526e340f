/*
 * Declares the runner contract for the assign-unit-to-variation workflow, the layout choices for
 * its screens, and a lookup that fetches the runner from a Mortar scope. Both instance methods
 * default to doing nothing.
 */
package com.squareup.ui.items.unit

import com.squareup.container.PosLayering
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/**
 * Runs the workflow that assigns a unit to an item variation.
 */
interface AssignUnitToVariationWorkflowRunner : PosWorkflowRunner<AssignUnitToVariationOutput> {
  fun updateAssignUnitToVariationProps(props: AssignUnitToVariationProps) {}

  fun startWorkflow() {}

  /**
   * Each configuration carries the PosLayering that its screens are shown with.
   */
  enum class AssignUnitLayoutConfiguration(val renderingMode: PosLayering) {
    FULL_SHEET(PosLayering.SHEET),
    CARD_OVER_SHEET(PosLayering.CARD_OVER_SHEET)
  }

  companion object {
    val NAME: String = AssignUnitToVariationWorkflowRunner::class.java.name
    /**
     * Fetches whatever runner is registered under NAME; the `as` cast fails if that runner is of
     * another type.
     */
    fun getRunner(scope: MortarScope): AssignUnitToVariationWorkflowRunner {
      return scope.getWorkflowRunner(NAME) as AssignUnitToVariationWorkflowRunner
    }
  }
}
