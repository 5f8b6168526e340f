/*
 * Builds the placeholder list for invoice item selection: all items, custom amount and all
 * discounts always appear, while all services and all surcharges appear only when their check
 * passes.
 */
package com.squareup.invoices.edit.items

import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ALLOW_SURCHARGES
import javax.inject.Inject

class InvoicesPlaceholderProvider
@Inject constructor(
  private val catalogIntegrationController: CatalogIntegrationController,
  private val features: Features
) {
  val placeholders: List<Placeholder>
    get() {
      // takeIf yields null on a failed check and listOfNotNull drops it, keeping the remaining
      // order; both checks rerun on every read.
      return listOfNotNull(
          Placeholder.ALL_ITEMS,
          Placeholder.CUSTOM_AMOUNT,
          Placeholder.ALL_SERVICES.takeIf {
            catalogIntegrationController.shouldShowPartiallyRolledOutFeature()
          },
          Placeholder.ALL_DISCOUNTS,
          Placeholder.ALL_SURCHARGES.takeIf {
            features.isEnabled(INVOICES_ALLOW_SURCHARGES)
          }
      )
    }
}
