/*
 * Builds the vertical body of the lite contact search from three parts: two insets built from the
 * header style and screen, then an extended area for the content-dependent section. The three
 * calls run in the same order as the parts appear on screen, top to bottom. The stylesheet and
 * view environment are handed only to the last part.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.inset
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.workflow1.ui.ViewEnvironment

internal class ContactSearchBodyLambda(
  private val headerStyle: MarketHeaderStyle,
  private val screen: LiteContactSearchScreen,
  private val stylesheet: MarketStylesheet,
  private val viewEnvironment: ViewEnvironment
) : Function1<VerticalBlock<Unit>, Unit> {
  override fun invoke(vertical: VerticalBlock<Unit>) {

    vertical.inset(init = ContactSearchHeaderInsetLambda(headerStyle, screen))

    vertical.inset(init = ContactSearchSubheaderInsetLambda(headerStyle, screen))

    vertical.extend(ContactSearchExtendLambda(stylesheet, screen, viewEnvironment))
  }
}
