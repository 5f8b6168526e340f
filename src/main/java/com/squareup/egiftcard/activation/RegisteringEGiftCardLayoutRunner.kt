/*
 * Binds a RegisteringEGiftCardScreen rendering to an inflated view, turning button taps and back
 * presses into events sent through the relay. Each showRendering call re-attaches the back and
 * return-to-sale handlers, shows or hides those buttons from the rendering's flags, then switches
 * the spinner and texts for the loading, error or success state. The views are looked up once at
 * construction and reused for every later rendering.
 */
package com.squareup.egiftcard.activation

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.RegisteringEGiftCardScreen.ProgressBarStatus
import com.squareup.egiftcard.activation.internal.R
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.marketfont.MarketTextView
import com.squareup.util.fadeIn
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class RegisteringEGiftCardLayoutRunner(
  private val view: View,
  private val eventsRelay: ActivateEGiftCardEventsRelay
) : LayoutRunner<RegisteringEGiftCardScreen> {
  /**
   * The view must contain each id looked up here; a missing one makes the lookup return null and
   * fails construction, since these properties are non-null.
   */
  private val progressBar: MarinSpinnerGlyph = view.findViewById(R.id.egiftcard_progress_bar)
  private val titleText: MarketTextView = view.findViewById(R.id.egiftcard_registered_title)
  private val bodyText: MarketTextView = view.findViewById(R.id.egiftcard_registered_body)
  private val successReturnToSale: View = view.findViewById(
      R.id.egiftcard_return_to_cart_actionbar
  )
  private val backButton: SquareGlyphView = view.findViewById(R.id.egiftcard_actionbarbutton)

  override fun showRendering(
    rendering: RegisteringEGiftCardScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The hardware back press and the action-bar back glyph both send BackPressed, so the workflow
    // gets one event for either.
    view.setBackHandler { eventsRelay.sendEvent(ActivateEGiftCardEvent.BackPressed) }
    backButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        eventsRelay.sendEvent(ActivateEGiftCardEvent.BackPressed)
      }
    })

    backButton.animateVisibility(rendering.backButtonVisibile)

    successReturnToSale.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        eventsRelay.sendEvent(ActivateEGiftCardEvent.ReturnToSale)
      }
    })

    successReturnToSale.animateVisibility(rendering.returnToSaleVisible)

    // Loading shows the spinner without a fade and hides both texts. Error and Success start the
    // spinner's end animation and set the title from resources. Only Success shows and fills the
    // body.
    when (rendering.progressBarStatus) {
      ProgressBarStatus.Loading -> {
        progressBar.setVisibleOrGone(true)
        titleText.animateVisibility(false)
        bodyText.animateVisibility(false)
      }
      ProgressBarStatus.Error -> {
        progressBar.transitionToFailure()
        titleText.animateVisibility(true)
        bodyText.animateVisibility(false)
        titleText.text = view.resources.getString(R.string.egiftcard_registered_error)
      }
      ProgressBarStatus.Success -> {
        progressBar.transitionToSuccess()
        titleText.animateVisibility(true)
        bodyText.animateVisibility(true)
        titleText.text = view.resources.getString(R.string.egiftcard_registered_title)
        bodyText.text = view.resources.getString(R.string.egiftcard_registered_body)
      }
    }
  }

  /**
   * A false value hides the view with GONE at once. A true value shows it and calls fadeIn with
   * the platform short animation time, on every rendering where it is visible, not only when
   * visibility changes.
   */
  private fun View.animateVisibility(visible: Boolean) {
    setVisibleOrGone(visible)
    if (visible) {
      fadeIn(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }
  }
}
