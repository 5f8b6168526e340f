/*
 * Holds the pairing screen's title, header, buyer-display image state and close callback, and ties
 * the rendering to the x2_seller_team_badges_pairing layout, which
 * X2SellerTeamBadgesPairingLayoutRunner binds.
 */
package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.teammanagement.auth.impl.R
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewFactory

data class X2SellerTeamBadgesPairingScreen(
  val title: TextModel<String>,
  val header: TextModel<String>,
  val buyerDisplayImageState: BuyerDisplayImageState,
  val onCloseClicked: () -> Unit
) : LayerViewRendering<X2SellerTeamBadgesPairingScreen> {
  /**
   * Declared in the body, so it is left out of the data class equals, hashCode and copy.
   */
  override val viewFactory: ViewFactory<X2SellerTeamBadgesPairingScreen> = LayoutRunnerViewFactory(
      X2SellerTeamBadgesPairingScreen::class,
      R.layout.x2_seller_team_badges_pairing,
      ::X2SellerTeamBadgesPairingLayoutRunner
  )
}
