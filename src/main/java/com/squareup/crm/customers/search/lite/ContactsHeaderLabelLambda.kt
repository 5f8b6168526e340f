/*
 * Styles and fills the optional header label above the contact list. It starts from the HEADING_10
 * label style, replaces the font size with a dimension resource and the color with the
 * stylesheet's text10 color. It then sets the text from the Contacts content and assigns a fixed
 * view id.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content
import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.mosaic.core.dimen

internal class ContactsHeaderLabelLambda(
  private val inset: InsetBlock<LinearBlock.Params>,
  private val stylesheet: MarketStylesheet,
  private val screen: LiteContactSearchScreen
) : Function1<MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    // labelStyle is called twice: once for the style being copied and once to read its text style,
    // so that only the font size changes there.
    marketLabel.style =
      inset.labelStyle(MarketLabelType.HEADING_10).copy(
          inset.labelStyle(MarketLabelType.HEADING_10).textStyle.copy(
              fontSize = MarketFontSize(marketLabel.dimen(R.dimen.contact_list_header_font_size))
          ),
          MarketStateColors(stylesheet.colors.text10)
      )
    // ContactsVerticalLambda adds this label only when contactsHeader is non-null, so the text
    // assigned here is not null.
    marketLabel.text = (screen.content as Content.Contacts).contactsHeader
    marketLabel.id = R.id.lite_contact_search_recent_contacts_label
  }
}
