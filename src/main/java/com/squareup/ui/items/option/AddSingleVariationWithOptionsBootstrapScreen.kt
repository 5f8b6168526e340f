/*
 * Starts the add-single-variation-with-options workflow as a card shown over a sheet. The
 * constructor carries the item's ids, its assigned options, its existing and locally deleted
 * variations, and an output handler. doRegister packs these into
 * AddSingleVariationWithOptionsProps and starts the runner taken from the given Mortar scope.
 * getParentKey names AddSingleVariationWithOptionsScope, whose buildScope registers that runner's
 * services.
 */
package com.squareup.ui.items.option

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsOutputHandler
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsProps
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsWorkflowRunner
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.items.EditItemScope
import mortar.MortarScope

@CardOverSheetScreen
internal class AddSingleVariationWithOptionsBootstrapScreen(
  private val editItemScope: EditItemScope,
  private val itemCogsId: String,
  private val itemToken: String?,
  private val canSkipFetchingVariations: Boolean,
  private val assignedItemOptions: List<CatalogItemOption>,
  private val existingVariations: List<CatalogItemVariation>,
  private val locallyDeletedVariationTokens: List<String>,
  private val outputHandler: AddSingleVariationWithOptionsOutputHandler
) : BackStackedBootstrapTreeKey() {
  override fun doRegister(scope: MortarScope) {
    // The named arguments sit at their own positions, so the positional arguments after them still
    // bind in declared parameter order. Reordering any argument changes which value lands in which
    // parameter.
    val props = AddSingleVariationWithOptionsProps(
        itemCogsId,
        itemToken,
        locallyDeletedVariationTokens = locallyDeletedVariationTokens,
        canSkipFetchingVariations,
        assignedItemOptions,
        existingVariations = existingVariations
    )
    AddSingleVariationWithOptionsWorkflowRunner.get(scope)
        .start(props = props, outputHandler = outputHandler)
  }

  override fun getParentKey(): AddSingleVariationWithOptionsScope {
    return AddSingleVariationWithOptionsScope(editItemScope)
  }
}
