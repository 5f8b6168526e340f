/*
 * Bootstraps the checkout-link workflow for one catalog item. When registered into a Mortar scope,
 * it starts the runner with an item link built from the item's token, name and variations, and it
 * calls onExit when the workflow finishes. Its parent key places it under a CheckoutLinkScope that
 * wraps the edit-item scope.
 */
package com.squareup.ui.items.checkoutlink

import com.squareup.container.BootstrapTreeKey
import com.squareup.onlinestore.repository.CheckoutLink
import com.squareup.onlinestore.repository.getItemizedLinkPrice
import com.squareup.onlinestore.settings.runners.CheckoutLinkWorkflowRunner
import com.squareup.onlinestore.settings.v2.checkoutlink.CheckoutLinkWorkflowInput
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.items.EditItemScope
import mortar.MortarScope

class CheckoutLinkBootstrapScreen(
  private val editItemScope: EditItemScope,
  private val merchantCatalogObjectToken: String,
  private val itemName: String,
  private val variations: List<CatalogItemVariation>,
  private val ecomAvailable: Boolean,
  private val onExit: () -> Unit
) : BootstrapTreeKey() {

  override fun doRegister(scope: MortarScope) {
    // getRunner resolves the runner that CheckoutLinkScope registered on this screen's parent
    // scope builder.
    CheckoutLinkWorkflowRunner.getRunner(scope).start(
        CheckoutLinkWorkflowInput(
            CheckoutLink.ItemLink(
                id = merchantCatalogObjectToken,
                name = itemName,
                price = variations.getItemizedLinkPrice()
            ),
            newlyCreated = false,
            source = CheckoutLinkWorkflowInput.Source.Catalog(ecomAvailable = ecomAvailable)
        )
    ) {
      onExit()
    }
  }

  override fun getParentKey(): Any = CheckoutLinkScope(editItemScope)
}
