/*
 * Declares how callers find and start the runner for the assign-options workflow, whose output
 * type is AssignOptionToItemOutput. getRunner looks the runner up in a Mortar scope under NAME,
 * the interface's class name, and start then hands it the item's name, token, variations and
 * options.
 */
package com.squareup.items.assignitemoptions

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.models.CatalogItemVariation
import mortar.MortarScope

/**
 * Runner for the [AssignOptionToItemWorkflow], started through [start].
 */
interface AssignOptionToItemWorkflowRunner :
    PosWorkflowRunner<AssignOptionToItemOutput> {
  companion object {
    val NAME: String = AssignOptionToItemWorkflowRunner::class.java.name

    fun getRunner(scope: MortarScope): AssignOptionToItemWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }

  fun start(
    itemName: String,
    itemToken: String?,
    canSkipFetchingVariations: Boolean,
    existingVariations: List<CatalogItemVariation>,
    locallyDeletedVariationTokens: List<String>,
    existingItemOptions: List<CatalogItemOption>
  )
}
