/*
 * Wraps the error message column in the horizontally centered block created by
 * ContactSearchInsetLambda. It passes the stylesheet, screen and enclosing inset on to
 * ErrorMessageVerticalLambda, which builds the title, description and retry button.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet

internal class ErrorMessageCenterLambda(
  private val stylesheet: MarketStylesheet,
  private val screen: LiteContactSearchScreen,
  private val inset: InsetBlock<LinearBlock.Params>
) : Function1<CenterBlock<Unit>, Unit> {
  override fun invoke(center: CenterBlock<Unit>) {
    center.vertical(ErrorMessageVerticalLambda(stylesheet, screen, inset))
  }
}
