/*
 * Binds the invoice confirmation card's views and keeps them in step with the ScreenData stream
 * from the runner. On attach it looks up the views once and then subscribes. Each emission resets
 * the glyph message, the action bar, the back handler and the share-link section, and the
 * subscription is disposed when the view detaches. Back, the up button, copy link and more options
 * all call back into the runner, and copy link also shows a short toast.
 */
package com.squareup.invoices.editv2.confirmation

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_CHECK
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_WARNING
import com.squareup.glyph.GlyphTypeface.Glyph.X
import com.squareup.hudtoaster.HudToaster
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen.Runner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen.ScreenData
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.marketfont.MarketButton
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

class EditInvoiceV2ConfirmationCoordinator @Inject constructor(
  private val runner: Runner,
  private val hudToaster: HudToaster,
) : Coordinator() {

  private lateinit var actionBar: MarinActionBar
  private lateinit var glyphMessageView: MarinGlyphMessage
  private lateinit var copyLinkButton: MarketButton
  private lateinit var moreOptions: MarketButton
  private lateinit var shareLinkHelperText: MessageView

  override fun attach(view: View) {
    // The lateinit view fields must be bound before subscribing, because the subscriber reads them
    // on every emission.
    bindViews(view)

    // Every emission rebinds all handlers, so back and up always report the success flag of the
    // most recent ScreenData.
    runner.confirmationScreenData()
        .subscribe { screenData ->
          glyphMessageView.set(screenData)
          updateActionBar(screenData.actionBarHeader, runner, screenData.success)
          // The success flag is captured from this emission and replaced when the next one
          // arrives.
          view.setBackHandler { runner.goBackFromConfirmationScreen(screenData.success) }
          setShareLinkSection(screenData.displayShareLinkButtons)
        }.disposeOnDetach(view)
  }

  private fun MarinGlyphMessage.set(screenData: ScreenData) {
    // A true success shows the check glyph, and anything else shows the warning glyph.
    setGlyph(if (screenData.success) CIRCLE_CHECK else CIRCLE_WARNING)
    setTitle(screenData.title)
    setMessage(screenData.subtitle)
  }

  private fun setShareLinkSection(visible: Boolean) {
    copyLinkButton.setVisibleOrGone(visible)
    // Listeners are attached only when the section is shown, because hidden buttons are gone and
    // cannot be tapped.
    if (visible) {
      copyLinkButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          runner.copyLink()
          // After the runner copies the link, a short toast with the check glyph confirms it.
          hudToaster.toastShortHud(CIRCLE_CHECK, copyLinkButton.resources.getString(
              com.squareup.common.invoices.R.string.invoice_link_copied), "")
        }
      })
    }
    moreOptions.setVisibleOrGone(visible)
    if(visible){
      moreOptions.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          runner.moreOptionsPressed()
        }
      })
    }

    // The helper text follows the same visibility flag as the two buttons.
    shareLinkHelperText.setVisibleOrGone(visible)
  }

  private fun updateActionBar(
    actionBarTitle: String,
    runner: Runner,
    success: Boolean
  ) {
    // The up button uses the X glyph with the header text and reports the same success flag as the
    // back handler.
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(X, actionBarTitle)
            .setUpButtonEnabled(true)
            .showUpButton {
              runner.goBackFromConfirmationScreen(success)
            }
            .build()
    )
  }

  private fun bindViews(view: View) {
    // The action bar is taken from the ActionBarView's presenter rather than from the view itself.
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    glyphMessageView = view.findById(com.squareup.features.invoices.R.id.confirmation_glyph_message)
    copyLinkButton = view.findById(com.squareup.features.invoices.R.id.copy_link)
    moreOptions = view.findById(com.squareup.features.invoices.R.id.more_options)
    shareLinkHelperText =
      view.findById(com.squareup.features.invoices.R.id.share_link_email_sent_helper)
  }
}
