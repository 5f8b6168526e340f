/*
 * Binds an X2SellerTeamBadgesPairingScreen rendering to the pairing layout. It looks up the action
 * bar, header and buyer-display image views once, at construction. On each rendering it then
 * resets the action bar, sets the header text and picks which image view is shown.
 */
package com.squareup.teammanagement.auth.badges.pairing

import android.view.View
import android.widget.ProgressBar
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.teammanagement.auth.impl.R
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class X2SellerTeamBadgesPairingLayoutRunner(private val view: View) :
    LayoutRunner<X2SellerTeamBadgesPairingScreen> {

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val header: NohoLabel = view.findViewById(R.id.x2_pairing_header)
  private val buyerDisplayImageProgressBar: ProgressBar =
      view.findViewById(R.id.x2_pairing_buyer_display_image_progress_bar)
  private val buyerDisplayImageSuccess: SquareGlyphView =
      view.findViewById(R.id.x2_pairing_buyer_display_image_success)

  override fun showRendering(
    rendering: X2SellerTeamBadgesPairingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Builds from the current config, so settings not set here carry over; the up button shows an
    // X and calls onCloseClicked.
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButton(UpIcon.X, rendering.onCloseClicked)
            .setTitle(rendering.title)
            .setTitleCentered(true)
            .hideAction()
            .build()
    )

    // The TextModel is resolved against the view's context on every rendering.
    header.text = rendering.header.evaluate(view.context)

    // Loading shows the progress bar and hides the success glyph; Success does the reverse.
    when (rendering.buyerDisplayImageState) {
      BuyerDisplayImageState.Loading -> {
        buyerDisplayImageProgressBar.setVisible()
        buyerDisplayImageSuccess.setGone()
      }
      BuyerDisplayImageState.Success -> {
        buyerDisplayImageProgressBar.setGone()
        buyerDisplayImageSuccess.setVisible()
      }
    }
  }
}
