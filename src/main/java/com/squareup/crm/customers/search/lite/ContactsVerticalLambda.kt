/*
 * Stacks the Contacts section vertically. When contactsHeader is non-null, it adds a styled header
 * label followed by a spacing100 gap, then the contact list workflow. With a null header, the list
 * starts directly at the top of the inset.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.workflow1.ui.ViewEnvironment

internal class ContactsVerticalLambda(
  private val screen: LiteContactSearchScreen,
  private val stylesheet: MarketStylesheet,
  private val inset: InsetBlock<LinearBlock.Params>,
  private val viewEnvironment: ViewEnvironment
) : Function1<VerticalBlock<Unit>, Unit> {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    // The header label and its gap are added or skipped together, so no stray gap is left when
    // there is no header.
    if ((screen.content as Content.Contacts).contactsHeader != null) {
      vertical.marketLabel(
          init = ContactsHeaderLabelLambda(inset, stylesheet, screen)
      )
      vertical.spacing(stylesheet.spacings.spacing100)
    }
    vertical.extend(ContactListWorkflowLambda(screen, viewEnvironment))
  }
}
