/*
 * Renders the lite contact search screen as a vertical blueprint under a fixed root id, using the
 * Market stylesheet found in the context's locals.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.getMarketContextKey
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow1.ui.ViewEnvironment

internal class LiteContactSearchViewFactoryBinding(
  private val screen: LiteContactSearchScreen,
  private val environment: ViewEnvironment
) : (@JvmSuppressWildcards UiModelContext<Unit>) -> Unit {

  override fun invoke(marketTheme: UiModelContext<Unit>) {
    // The stylesheet is read once here and passed both whole and as its header style to the
    // content builder.
    val stylesheet = marketTheme.locals[getMarketContextKey()].stylesheet<MarketStylesheet>()
    marketTheme.blueprint {
      // The root id gives the laid-out view a stable identity.
      setId(R.id.lite_contact_search_root)
      vertical(
          liteContactSearchContent(
              headerStyle = stylesheet.headerStyle,
              screen = screen,
              stylesheet = stylesheet,
              environment = environment
          )
      )
    }
  }
}
