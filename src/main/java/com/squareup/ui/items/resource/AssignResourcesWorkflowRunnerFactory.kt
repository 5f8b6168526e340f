/*
 * Builds an AssignResourcesWorkflowRunner from injected dependencies, adapting the list picker
 * workflow's rendering into a map of layers.
 */
package com.squareup.ui.items.resource

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.listpicker.ListPickerViewBuilder
import com.squareup.listpicker.ListPickerWorkflow
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.mapRendering
import javax.inject.Inject

class AssignResourcesWorkflowRunnerFactory @Inject constructor(
  private val viewFactory: ListPickerViewBuilder,
  private val container: PosContainer,
  private val workflow: ListPickerWorkflow
) {
  fun create(): AssignResourcesWorkflowRunner {
    // Each rendering is placed on the CARD_OVER_SHEET layer with persistence turned off, and every
    // call returns a new runner.
    return AssignResourcesWorkflowRunner(
        viewFactory,
        container,
        workflow.mapRendering { it.toPosLayer(PosLayering.CARD_OVER_SHEET).withPersistence(false) })
  }
}
