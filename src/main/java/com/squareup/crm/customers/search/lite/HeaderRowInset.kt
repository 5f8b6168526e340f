/*
 * Builds the header row. It first sets the inset's padding from the MarketHeaderStyle layout. It
 * then lays out, left to right, a small close button wired to screen.onClose, the HeaderExtension
 * content, and a trailing element. newCustomerEnabled decides whether that trailing element is a
 * small add-customer button or a spacer of fixed width.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.components.properties.IconButton
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.market.ui.mosaic.iconButtonStyle
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.dimen

/** [InsetBlock] specifying the header's horizontal row. */
internal class HeaderRowInset(
  private val headerStyle: MarketHeaderStyle,
  private val screen: LiteContactSearchScreen
) : (InsetBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(inset: InsetBlock<LinearBlock.Params>) {
    // The horizontal inset uses the header's text spacing, the same value SearchBarInset uses, so
    // the row and the search bar line up.
    inset.horizontalInset = headerStyle.layout.textHorizontalSpace
    inset.topInset = headerStyle.layout.topPadding
    inset.bottomInset = headerStyle.layout.bottomPadding

    inset.horizontal {
      marketIconButton(
          DrawableModels.drawable(closeIconDrawable),
          style = iconButtonStyle(IconButton.Size.SMALL),
          onClickListener = screen.onClose,
          attributes = closeIconContent
      )
      extend(HeaderExtension(headerStyle, screen))
      if (screen.newCustomerEnabled) {
        // Throws IllegalArgumentException while the row is being built if the flag is on but the
        // callback is null.
        require(screen.onNewCustomer != null) {
          "newCustomer is enabled, but no onNewCustomer callback is provided"
        }
        marketIconButton(
            DrawableModels.drawable(addIconDrawable),
            style = iconButtonStyle(IconButton.Size.SMALL),
            onClickListener = screen.onNewCustomer,
            attributes = addIconContent
        )
      } else {
        // Keeps the header balanced when there is no add-customer button.
        spacing(dimen(R.dimen.lite_contact_search_add_customer_button_width))
      }
    }
  }
}
