/*
 * Binds a StoreAndForwardQuickEnableScreen rendering onto a DetailConfirmationView each time
 * showRendering is called. The title and warning banner text come from OfflineModeTextResolver and
 * the message comes from the rendering. The confirm, back and action-bar up controls call back
 * into the rendering's lambdas. Factory carries the injected Res and resolver, so only the view
 * has to be supplied for each new runner.
 */
package com.squareup.ui.buyer.storeandforward

import android.view.View
import com.squareup.checkout.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.OfflineModeTextResolver
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.DetailConfirmationView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.text.Fonts
import com.squareup.ui.LinkSpan
import com.squareup.util.Res
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class StoreAndForwardQuickEnableLayoutRunner
@Inject constructor(
  view: View,
  private val res: Res,
  private val offlineModeTextResolver: OfflineModeTextResolver
) : LayoutRunner<StoreAndForwardQuickEnableScreen> {
  // The injected view must be a DetailConfirmationView; any other type makes construction throw a
  // ClassCastException.
  private val view: DetailConfirmationView = view as DetailConfirmationView

  override fun showRendering(
    rendering: StoreAndForwardQuickEnableScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setTitle(offlineModeTextResolver.welcomeScreenTitle())
    // The pattern's support_center placeholder is filled with the support center text, which is
    // made clickable and linked to the offline mode URL.
    view.setHelperText(LinkSpan.Builder(view.context)
      .pattern(
        com.squareup.ui.buyer.R.string.offline_mode_for_more_information_quick_enable,
        "support_center"
      )
      .url(com.squareup.billhistoryui.R.string.offline_mode_url)
      .clickableText(com.squareup.checkout.R.string.support_center)
      .asCharSequence())
    view.setMessage(Fonts.addSectionBreaks(
      view.resources,
      rendering.offlineModeText,
      com.squareup.common.bootstrap.R.dimen.message_new_line_spacing
    ))
    // Banner text is set only for renderings flagged for the Canadian debit warning.
    if (rendering.showCaDebitWarning) {
      view.setWarningBannerText(offlineModeTextResolver.welcomeScreenWarningBanner())
    }
    view.setOnConfirmListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onEnableOfflinePayments()
      }
    })
    // Back and the X up button both call the same onCancelPayment callback.
    view.setBackHandler(rendering.onCancelPayment)
    val useX = MarinActionBar.Config.Builder()
      .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(
        com.squareup.ui.buyerflow.R.string.enable_offline_mode
      ))
      .showUpButton(rendering.onCancelPayment)
      .build()
    ActionBarView.findIn(view).config = useX
  }

  // Lets the injector supply Res and the resolver while the caller passes only the inflated view.
  class Factory @Inject constructor(
    private val res: Res,
    private val offlineModeTextResolver: OfflineModeTextResolver
  ) {
    fun create(view: View): StoreAndForwardQuickEnableLayoutRunner =
      StoreAndForwardQuickEnableLayoutRunner(view, res, offlineModeTextResolver)
  }
}
