/*
 * Connects the item option assignment workflow to the POS container. Each call to start builds a
 * new assignment engine from the item's current variations and options, puts it into fresh props
 * with the item details, and ensures the workflow is running. While the scope is alive, each set
 * of screen keys from the workflow is pushed onto the container's stack. Each workflow output is
 * forwarded to the output handler.
 */
package com.squareup.items.assignitemoptions

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.mortar.disposeOnExit
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class RealAssignOptionToItemWorkflowRunner @Inject constructor(
  viewFactory: AssignOptionToItemViewBuilder,
  private val container: PosContainer,
  override val workflow: AssignOptionToItemWorkflow,
  private val resultHandler: AssignOptionToItemOutputHandler
) :
  DynamicPropsWorkflowV2Runner<AssignOptionToItemProps, AssignOptionToItemOutput>(
      AssignOptionToItemWorkflowRunner.NAME,
      container.nextHistory(),
      viewFactory
  ), AssignOptionToItemWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are tied to newScope through disposeOnExit, so they stop when that scope
    // exits.
    onUpdateScreens()
        .subscribe { keys -> container.pushStack(keys) }
        .disposeOnExit(newScope)

    onResult()
        .subscribe { output -> onOptionAssigned(output) }
        .disposeOnExit(newScope)
  }

  private fun onOptionAssigned(result: AssignOptionToItemOutput) {
    resultHandler.handleOutput(result)
  }

  override fun start(
    itemName: String,
    itemToken: String?,
    canSkipFetchingVariations: Boolean,
    existingVariations: List<CatalogItemVariation>,
    locallyDeletedVariationTokens: List<String>,
    existingItemOptions: List<CatalogItemOption>
  ) {
    // The engine is created from the arguments on every call, so calling start again replaces the
    // props with a new engine.
    val assignmentEngine = ItemOptionAssignmentEngine.create(existingVariations, existingItemOptions)
    props =
        AssignOptionToItemProps(
            itemName, itemToken, locallyDeletedVariationTokens, canSkipFetchingVariations,
            assignmentEngine
        )
    ensureWorkflow()
  }
}
