/*
 * Shows the loyalty "no thanks" screen. Binding ties LoyaltyNoThanksScreen to the
 * loyalty_no_thanks layout and passes each inflated view to Factory.create, which builds the
 * runner with the injected MerchantImagePicasso. The runner looks up its child views once, when it
 * is built, and fades the content in. On each rendering it draws the background for the theme,
 * swallows back presses, rewires the new-sale button and refreshes the texts and the receipt-sent
 * area.
 */
package com.squareup.loyalty.enrollment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.loyalty.ui.FlyingStarsBackgroundView
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.noho.NohoButton
import com.squareup.util.Views
import com.squareup.util.exhaustive
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class LoyaltyNoThanksLayoutRunner(
  private val view: View,
  private val merchantImagePicasso: MerchantImagePicasso
) : LayoutRunner<LoyaltyNoThanksScreen> {
  private val newSale: NohoButton = view.findViewById(R.id.loyalty_new_sale)
  private val stars = view.findViewById<FlyingStarsBackgroundView>(R.id.loyalty_stars_background)
  private val content = view.findViewById<View>(R.id.loyalty_enrollment_no_thanks_content)
  private val receiptSentLayout: ViewGroup = view.findViewById(R.id.receipt_sent_layout)
  private val receiptSentTitle: TextView =
      view.findViewById(com.squareup.customers.ui.R.id.checkout_receipt_sent_label)
  private val noThanksTextView: TextView =
      view.findViewById(R.id.loyalty_enrollment_no_thanks_text_view)
  private val merchantImage: ImageView = view.findViewById(R.id.loyalty_enrollment_merchant_image)
  private val merchantImageOverlay: View =
      view.findViewById(R.id.loyalty_enrollment_merchant_image_overlay)
  /**
   * The platform's medium animation duration, used as the length of the content fade-in.
   */
  private val animTimeMs = view.resources.getInteger(android.R.integer.config_mediumAnimTime)

  init {
    // This runs once per runner, so later renderings update the content without fading it in
    // again.
    Views.fadeIn(content, animTimeMs)
  }

  /**
   * Only the when picks a branch by background theme; the also block runs after either branch, so
   * the button, texts and receipt area are set for both themes.
   */
  override fun showRendering(
    rendering: LoyaltyNoThanksScreen,
    viewEnvironment: ViewEnvironment
  ) = when (rendering.data.backgroundTheme) {
    is BackgroundTheme.StarsAnimated -> {
      // This is called on every rendering that has the animated-stars theme.
      stars.ensureAnimationStarted()
    }
    is BackgroundTheme.MerchantHeroImage -> {
      merchantImage.loadMerchantBackground(
          merchantImagePicasso,
          rendering.workflowMerchantImage, merchantImageOverlay
      )
    }
  }.exhaustive.also {
    // Back presses are swallowed on this screen.
    view.setBackHandler { }

    // A new listener is set on each rendering so that a click calls the onNewSale of the latest
    // rendering rather than a stale one.
    newSale.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onNewSale()
      }
    })
    newSale.text = rendering.data.newSaleText
    noThanksTextView.text = rendering.data.noThanksText

    // The receipt-sent views found at construction are handed over together with this rendering's
    // receiptSent data.
    renderReceiptSent(
        rendering.data.receiptSent, receiptSentLayout, receiptSentTitle
    )
  }

  class Factory @Inject constructor(
    private val merchantImagePicasso: MerchantImagePicasso
  ) {
    fun create(view: View): LoyaltyNoThanksLayoutRunner {
      return LoyaltyNoThanksLayoutRunner(view, merchantImagePicasso)
    }
  }

  /**
   * Registers the layout under the legacy screen key of LoyaltyNoThanksScreen, so the coordinator
   * builds a runner through factory::create for each inflated view.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      LoyaltyNoThanksScreen::class.asLegacyScreenKey(),
      R.layout.loyalty_no_thanks,
      ScreenHint(),
      InflaterDelegate.Real,
      { layoutRunners, viewEnvironment ->
        LayoutRunnerCoordinator(layoutRunners, factory::create, viewEnvironment)
      }
  )
}
