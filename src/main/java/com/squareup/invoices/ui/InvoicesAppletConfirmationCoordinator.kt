/*
 * Renders the invoices applet confirmation screen from the runner's data stream. Each emission
 * sets the glyph, title and message, rebuilds the action bar, and replaces the back handler. Views
 * are bound before subscribing because the subscriber writes to lateinit fields, and the
 * subscription is disposed when the view detaches.
 */
package com.squareup.invoices.ui

import android.view.View
import com.squareup.containerconstants.R
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

class InvoicesAppletConfirmationCoordinator @Inject
constructor(private val runner: InvoicesAppletConfirmationScreen.Runner) :
    Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var glyphMessageView: MarinGlyphMessage

  override fun attach(view: View) {
    bindViews(view)
    runner.confirmationScreenData().subscribe { data ->
      glyphMessageView.setGlyph(data.glyph)
      glyphMessageView.setTitle(data.title)
      glyphMessageView.setMessage(data.subtitle)
      // Both the up button and system back call goBackFromConfirmationScreen with the current
      // emission's success flag, so the two exits always report the same result.
      updateActionBar(data.actionBarHeader, runner, data.success)
      view.setBackHandler { runner.goBackFromConfirmationScreen(data.success) }
    }.disposeOnDetach(view)
  }

  private fun updateActionBar(
    actionBarTitle: String,
    runner: InvoicesAppletConfirmationScreen.Runner,
    success: Boolean
  ) {
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionBarTitle)
            .setUpButtonEnabled(true)
            .showUpButton { runner.goBackFromConfirmationScreen(success) }
            .build()
    )
  }

  private fun bindViews(view: View) {
    // The action bar is driven through the ActionBarView's presenter. Its id comes from the
    // container constants R, while the glyph message id comes from the applet impl R.
    actionBar = view.findById<ActionBarView>(R.id.stable_action_bar)
        .presenter
    glyphMessageView = view.findById(
        com.squareup.invoices.applet.impl.R.id.confirmation_glyph_message)
  }
}
