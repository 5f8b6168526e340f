/*
 * Lays out the area below the header. It pads the area by spacing200 on both sides and on top,
 * then renders one layout for each content case of the screen.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.workflow1.ui.ViewEnvironment

internal class ContactSearchInsetLambda(
  private val stylesheet: MarketStylesheet,
  private val screen: LiteContactSearchScreen,
  private val viewEnvironment: ViewEnvironment
) : Function1<InsetBlock<LinearBlock.Params>, Unit> {
  override fun invoke(inset: InsetBlock<LinearBlock.Params>) {
    // Horizontal and top padding use the same spacing token. No bottom inset is set here.
    inset.horizontalInset = stylesheet.spacings.spacing200
    inset.topInset = stylesheet.spacings.spacing200

    // The body below the header depends on the current search content.
    when (screen.content) {
      // Empty content shows a label with no configuration block, so the label keeps its default
      // model values.
      Content.Empty -> inset.marketLabel()
      Content.Loading -> {
        inset.center {
          loading()
        }
      }
      Content.NoContacts -> inset.marketLabel(init = NoContactsLabelLambda(inset, stylesheet))
      Content.Offline -> inset.marketLabel(init = OfflineLabelLambda(inset, stylesheet))
      is Content.ErrorMessage -> {
        inset.center(
            type = CenterBlock.Type.HORIZONTALLY,
            init = ErrorMessageCenterLambda(stylesheet, screen, inset)
        )
      }
      is Content.Contacts -> {
        inset.vertical(ContactsVerticalLambda(screen, stylesheet, inset, viewEnvironment))
      }
    }
  }
}
