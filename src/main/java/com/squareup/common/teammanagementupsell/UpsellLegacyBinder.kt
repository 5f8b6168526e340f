package com.squareup.common.teammanagementupsell

import android.view.View
import android.widget.Button
import com.squareup.debounce.DebouncedOnClickListener

/**
 * Binds the upsell banner views manually, showing or hiding the banner according to
 * [upsellState] and wiring up its dismiss and CTA buttons.
 */
fun legacyViewBinding(
  upsellState: UpsellState,
  upsellManager: UpsellManager,
  upsellView: View,
  dismissButton: View,
  ctaButton: Button,
  upsellApplet: UpsellApplet
) {
  // Records the dismissal, then hides the banner. A later bind with a showing state makes it
  // visible again.
  dismissButton.setOnClickListener(object : DebouncedOnClickListener() {
    override fun doClick(v: View) {
      upsellManager.markUiDismissed(upsellApplet)
      upsellView.visibility = View.GONE
    }
  })

  // The CTA listener is replaced only in the showing states. In NoUpsell the button keeps any
  // earlier listener, but its banner is hidden.
  val destinationClickHandler = { destination: UpsellDestination ->
    ctaButton.setOnClickListener(
        DestinationClickListener(upsellManager, upsellApplet, upsellView, destination)
    )
  }
  when (upsellState) {
    UpsellState.NoUpsell -> upsellView.visibility = View.GONE
    UpsellState.ShowTeamManagementAddOnUpsell -> {
      // Runs on every bind with a showing state, so rebinding records another impression.
      upsellManager.markUiShown(upsellApplet)
      upsellView.visibility = View.VISIBLE
      ctaButton.setText(R.string.team_management_add_team_button)
      // The drawable goes at the start edge; 0 leaves top, end and bottom empty.
      ctaButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0)
      destinationClickHandler(UpsellDestination.ADD_ON_TEAM_MANAGEMENT)
    }
    UpsellState.ShowOpenTeamAppUpsell -> {
      upsellManager.markUiShown(upsellApplet)
      upsellView.visibility = View.VISIBLE
      ctaButton.setText(R.string.team_management_open_team_button)
      ctaButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_up_right, 0, 0, 0)
      destinationClickHandler(UpsellDestination.TEAM_APPLET)
    }
  }
}

/**
 * Clicking the button navigates the user to the [UpsellDestination].
 *
 * Also marks the CTA as clicked in the Upsell Manager, and hides the Upsell from the ui
 * since we're about to navigate away.
 */
private class DestinationClickListener(
  private val upsellManager: UpsellManager,
  private val upsellApplet: UpsellApplet,
  private val upsellView: View,
  private val destination: UpsellDestination
) : DebouncedOnClickListener() {
  override fun doClick(v: View) {
    // The click is recorded and the banner hidden before navigating away.
    upsellManager.markCtaClicked(upsellApplet)
    upsellView.visibility = View.GONE
    upsellManager.navigateTo(destination)
  }
}
