/*
 * Fills the block that ContactSearchBodyLambda passes to extend with a single inset. What goes
 * inside that inset is chosen by ContactSearchInsetLambda from the screen's content.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.inset
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.workflow1.ui.ViewEnvironment

internal class ContactSearchExtendLambda(
  private val stylesheet: MarketStylesheet,
  private val screen: LiteContactSearchScreen,
  private val viewEnvironment: ViewEnvironment
) : Function1<BlueprintContext<LinearBlock.Params>, Unit> {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    // The stylesheet, screen and view environment are passed through unchanged so the inset can
    // pick its layout.
    extend.inset(init = ContactSearchInsetLambda(stylesheet, screen, viewEnvironment))
  }
}
