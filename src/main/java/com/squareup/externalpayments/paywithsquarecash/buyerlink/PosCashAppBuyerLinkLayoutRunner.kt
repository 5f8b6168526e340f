/*
 * Binds a Cash App buyer-link rendering to an inflated layout. The constructor looks up the action
 * bar presenter and the child views once. Each showRendering call then rebuilds the action bar,
 * sets the title from the amount due, and shows the content area that matches the screen's
 * subtype. Every visibility change sets the progress bar, QR container and error container
 * together, so one area never stays visible over another. The companion object registers this
 * runner for the screen key and layout through LayoutRunnerCoordinator.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.containerconstants.R as Res
import com.squareup.externalpayments.paywithsquarecash.QrImageView
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkScreen.ErrorScreen
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkScreen.LoadingScreen
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkScreen.ShowingQrScreen
import com.squareup.externalpayments.paywithsquarecash.impl.pos.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.debounce.DebouncedOnClickListener

/**
 * Shows a QR code, a loading indicator or an error with a retry button, below an action bar
 * whose close button goes back.
 */
internal class PosCashAppBuyerLinkLayoutRunner(
  private val view: View
) : LayoutRunner<AllPosCashAppBuyerLinkScreen> {

  private val actionBar: MarinActionBar
  private val qrImageView: QrImageView
  private val qrContainer: ViewGroup
  private val errorContainer: ViewGroup
  private val loadingProgressBar: ProgressBar
  private val retryButton: Button
  private val titleTextView: TextView

  init {
    // The action bar is configured through its presenter rather than the view, so setupActionBar
    // writes its config to this presenter.
    actionBar = view.findViewById<ActionBarView>(Res.id.stable_action_bar).presenter
    qrImageView = view.findViewById(R.id.cash_app_buyer_link_qr_image)
    qrContainer = view.findViewById(R.id.buyer_link_qr_container)
    errorContainer = view.findViewById(R.id.buyer_link_error_container)
    loadingProgressBar = view.findViewById(R.id.buyer_link_loading_indicator)
    retryButton = view.findViewById(R.id.buyer_link_retry_button)
    titleTextView = view.findViewById(R.id.buyer_link_title)
  }

  /**
   * Runs for every new rendering, and all click and back handlers are reattached each time, so
   * they call the current screen's callbacks rather than those of an earlier rendering.
   */
  override fun showRendering(
    rendering: AllPosCashAppBuyerLinkScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val screen = rendering.screen

    setupActionBar(screen)
    titleTextView.text = getString(screen.tenderAmountDue)

    // If the screen matches none of the three subtypes, visibility stays as the previous rendering
    // left it.
    if (screen is ErrorScreen) {
      initErrorScreen(screen)
    } else if (screen is LoadingScreen) {
      initLoadingScreen()
    } else if (screen is ShowingQrScreen) {
      initShowingQrScreen(screen)
    }

    // The system back action and the action bar's close button both call the same onBack, so the
    // two exits behave alike.
    view.setBackHandler { screen.onBack() }
  }

  private fun initErrorScreen(errorScreen: ErrorScreen) {
    // A new listener replaces the previous one on each error rendering, so a retry tap reaches the
    // current error screen.
    retryButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) = errorScreen.onRetryTapped()
    })
    Views.setGone(loadingProgressBar)
    Views.setGone(qrContainer)
    Views.setVisible(errorContainer)
  }

  private fun initLoadingScreen() {
    Views.setVisible(loadingProgressBar)
    Views.setGone(qrContainer)
    Views.setGone(errorContainer)
  }

  private fun initShowingQrScreen(screen: ShowingQrScreen) {
    // The QR image is rebuilt from the rendering's raw bytes on every QR rendering, even when the
    // bytes have not changed.
    qrImageView.setImageByteString(screen.qrImageBytes)
    Views.setGone(loadingProgressBar)
    Views.setVisible(qrContainer)
    Views.setGone(errorContainer)
  }

  private fun setupActionBar(screen: PosCashAppBuyerLinkScreen) {
    val buttonGlyphId = GlyphTypeface.Glyph.X
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .updateUpButtonGlyph(buttonGlyphId)
            .showUpButton { screen.onBack() }
            .setBackground(R.drawable.pos_pwc_action_bar_background)
            .setUpButtonGlyphColor(R.color.pos_pwc_up_glyph_color)
            .build()
    )
  }

  /**
   * Evaluates the text model against the view's context, so resources and formatting follow that
   * context's configuration.
   */
  private fun getString(textModel: TextModel<CharSequence>): CharSequence {
    val context = view.context
    return textModel.evaluate(context)
  }

  /**
   * The companion object serves as the layout binding: it maps the screen key to this layout and
   * wraps each inflated view in a runner built from the constructor reference.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    AllPosCashAppBuyerLinkScreen::class.asLegacyScreenKey(),
    R.layout.cash_app_buyer_link,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::PosCashAppBuyerLinkLayoutRunner, viewEnvironment)
    }
  )
}
