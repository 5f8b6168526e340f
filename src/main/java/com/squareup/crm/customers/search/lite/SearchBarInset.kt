/*
 * Places a Market search bar inside the inset, using the header's horizontal text spacing. The bar
 * shows a localized hint, binds its text to screen.searchTerm, and opens the keyboard on first
 * render.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.mosaic.components.marketSearchBar
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.mosaic.core.string
import com.squareup.util.Views

/** [InsetBlock] specifying the search bar's position. */
internal class SearchBarInset(
  private val headerStyle: MarketHeaderStyle,
  private val screen: LiteContactSearchScreen
) : (InsetBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(inset: InsetBlock<LinearBlock.Params>) {
    inset.horizontalInset = headerStyle.layout.textHorizontalSpace

    inset.marketSearchBar {
      id = R.id.lite_contact_search_search_field
      hint = string(com.squareup.common.strings.R.string.search_hint)
      // Together with showKeyboardOnFirstRender and the detach hook below, this keeps the keyboard
      // from staying open once the field loses focus.
      hideKeyboardOnFocusLoss = true
      showKeyboardOnFirstRender = true
      workflowText = screen.searchTerm
      // The keyboard opens on first render, so make sure it closes when the view detaches.
      customOnce { Views.hideSoftKeyboardOnDetach(this) }
    }
  }
}
