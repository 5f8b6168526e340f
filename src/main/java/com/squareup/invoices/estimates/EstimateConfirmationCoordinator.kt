/*
 * Binds the estimate confirmation view to its runner: after finding views and wiring the copy-link
 * and more-options buttons, it subscribes to screen data and redraws on each emission until the
 * view detaches. Each emission sets the glyph, title and subtitle, shows or hides the share-link
 * section, and rebuilds the action bar up button so it calls back with that emission's success
 * flag and return target.
 */
package com.squareup.invoices.estimates

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.hudtoaster.HudToaster
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.marketfont.MarketButton
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import javax.inject.Inject

class EstimateConfirmationCoordinator @Inject constructor(
  private val runner: EstimateConfirmationScreen.Runner,
  private val hudToaster: HudToaster
) : Coordinator() {

  private lateinit var actionBar: ActionBarView
  private lateinit var glyphMessageView: MarinGlyphMessage
  private lateinit var copyLinkButton: MarketButton
  private lateinit var moreOptionButton: MarketButton
  private lateinit var shareLinkHelper: MessageView

  override fun attach(view: View) {
    // Views must be bound before listeners are set and data arrives, since the lateinit fields
    // throw if read while unbound.
    bindViews(view)
    setListeners()

    runner.confirmationScreenData()
        .subscribe { populateFromScreenData(it) }
        .disposeOnDetach(view)
  }

  private fun populateFromScreenData(screenData: EstimateConfirmationScreen.ScreenData) {
    glyphMessageView.setGlyph(
        when (screenData.isSuccessful) {
          true -> Glyph.CIRCLE_CHECK
          false -> Glyph.CIRCLE_WARNING
        }
    )
    glyphMessageView.title = screenData.title
    glyphMessageView.message = screenData.subtitle

    // Both buttons and the helper text share one flag, so the share-link section appears or
    // disappears as a unit.
    copyLinkButton.setVisibleOrGone(screenData.showShareLinkSection)
    moreOptionButton.setVisibleOrGone(screenData.showShareLinkSection)
    shareLinkHelper.setVisibleOrGone(screenData.showShareLinkSection)

    configureActionBar(screenData.isSuccessful, screenData.returnTarget)
  }

  private fun setListeners() {
    copyLinkButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.copyLink()
        // Confirms the copy with a short check-mark toast right after the runner's copy call.
        hudToaster.toastShortHud(
            Glyph.CIRCLE_CHECK, com.squareup.common.invoices.R.string.invoice_link_copied, 0
        )
      }
    })
    moreOptionButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.shareUrl()
      }
    })
  }

  // The up button shows an X after success and a back arrow otherwise.
  private fun configureActionBar(
    isSuccessful: Boolean,
    returnTarget: EstimateConfirmationScreen.ReturnTarget
  ) {
    // Starts from the current action bar config, so its other settings are kept and only the up
    // button changes.
    val builder = actionBar.presenter.config.buildUpon()
        .updateUpButtonGlyph(when (isSuccessful) {
          true -> Glyph.X
          false -> Glyph.BACK_ARROW
        })
        .setUpButtonEnabled(true)
        .showUpButton {
          // The lambda captures this emission's values, so a later emission must rebuild the
          // config to change them.
          runner.goBackFromConfirmationScreen(isSuccessful, returnTarget)
        }

    actionBar.presenter.config = builder.build()
  }

  private fun bindViews(view: View) {
    actionBar = view.findById(com.squareup.containerconstants.R.id.stable_action_bar)
    glyphMessageView = view.findById(R.id.confirmation_glyph_message)
    copyLinkButton = view.findById(R.id.copy_link)
    moreOptionButton = view.findById(R.id.more_options)
    shareLinkHelper = view.findById(R.id.share_link_email_sent_helper)
  }
}
