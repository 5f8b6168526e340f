/*
 * Shows an invoices confirmation screen: a glyph message with a title and subtitle, under an
 * action bar whose X button carries the header text. The runner looks up the action bar presenter
 * and the glyph message view once, when it is built from the inflated view. Each rendering then
 * refills both of them and routes back presses to that rendering's onBack. The companion ties the
 * screen key to the confirmation layout and creates a runner for each inflated view.
 */
package com.squareup.invoices.ui.confirmation

import android.view.View
import com.squareup.containerconstants.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

class InvoicesAppletConfirmationLayoutRunner(private val view: View) :
  LayoutRunner<InvoicesAppletConfirmationWorkflow.Screen> {
  /**
   * The presenter is kept instead of the view, since only it takes the action bar config.
   */
  private val actionBar = view.findById<ActionBarView>(R.id.stable_action_bar)
      .presenter
  private val glyphMessageView: MarinGlyphMessage =
    view.findById(com.squareup.invoices.applet.impl.R.id.confirmation_glyph_message)

  override fun showRendering(
    rendering: InvoicesAppletConfirmationWorkflow.Screen,
    viewEnvironment: ViewEnvironment
  ) {
    glyphMessageView.setGlyph(rendering.glyph)
    glyphMessageView.setTitle(rendering.title)
    glyphMessageView.setMessage(rendering.subtitle)
    updateActionBar(rendering.actionBarHeader, rendering.onBack)

    // Set again on every rendering so the system back press calls the latest onBack, the same
    // callback as the X button.
    view.setBackHandler { rendering.onBack() }
  }

  private fun updateActionBar(
    actionBarTitle: String,
    onBack: () -> Unit
  ) {
    // The config is rebuilt on each call, so the X button never keeps an older rendering's title
    // or callback.
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionBarTitle)
            .setUpButtonEnabled(true)
            .showUpButton { onBack() }
            .build()
    )
  }

  // Binds the confirmation layout to this runner for the legacy screen key.
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      InvoicesAppletConfirmationWorkflow.Screen::class.asLegacyScreenKey(),
      com.squareup.invoices.applet.impl.R.layout.confirmation_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::InvoicesAppletConfirmationLayoutRunner, viewEnvironment)
      }
  )
}
