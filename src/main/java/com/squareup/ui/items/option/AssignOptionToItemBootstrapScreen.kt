/*
 * Starts the assign-option-to-item workflow on a full sheet. doRegister hands the item name,
 * optional token, skip-fetch flag, existing variations, locally deleted variation tokens and
 * existing options to the runner found in the Mortar scope. getParentKey names
 * AssignOptionToItemScope, whose buildScope registers that runner's services.
 */
package com.squareup.ui.items.option

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.FullSheet
import com.squareup.items.assignitemoptions.AssignOptionToItemWorkflowRunner
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.items.EditItemScope
import mortar.MortarScope

@FullSheet
internal class AssignOptionToItemBootstrapScreen(
  private val editItemScope: EditItemScope,
  private val itemName: String,
  private val itemToken: String?,
  private val canSkipFetchingVariations: Boolean,
  private val existingVariations: List<CatalogItemVariation>,
  private val locallyDeletedVariationTokens: List<String>,
  private val existingItemOptions: List<CatalogItemOption>
) : BackStackedBootstrapTreeKey() {
  override fun doRegister(scope: MortarScope) {
    // The arguments are positional, so their order must match the order of start's parameters.
    AssignOptionToItemWorkflowRunner.getRunner(scope).start(
        itemName,
        itemToken,
        canSkipFetchingVariations,
        existingVariations,
        locallyDeletedVariationTokens,
        existingItemOptions
    )
  }

  override fun getParentKey(): AssignOptionToItemScope {
    return AssignOptionToItemScope(editItemScope)
  }
}
