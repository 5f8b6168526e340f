/*
 * Initializes the add-customer icon button, which LiteContactSearchScreen adds only when
 * newCustomerEnabled is true.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketIconButton

internal object AddCustomerButtonSetup: (MarketIconButton.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketIconButton: MarketIconButton.Model<MosaicUpdateContext.MosaicItemParams>) {
    // Only the id is set here; the plus icon and the click handler come from the marketIconButton
    // call.
    marketIconButton.id = R.id.lite_contact_search_add_customer_button
  }
}
