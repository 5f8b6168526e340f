/*
 * Binds each WaitingForLoyaltyScreen rendering to a view inflated from the waiting_for_loyalty
 * layout. The child views are looked up once, when the runner is built. showRendering then styles
 * the waiting text and background for the screen's theme, sets the button and message text, wires
 * the new-sale action and shows the receipt status. Factory supplies the injected image loader to
 * each runner, and Binding registers the screen key, the layout and a coordinator that builds
 * runners through that factory.
 */
package com.squareup.loyalty.enrollment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.customers.ui.R as CustomersR
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme.MerchantHeroImage
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme.StarsAnimated
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.noho.NohoButton
import com.squareup.noho.R as NohoR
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

class WaitingForLoyaltyLayoutRunner(
  private val merchantImagePicasso: MerchantImagePicasso,
  private val view: View
) : LayoutRunner<WaitingForLoyaltyScreen> {
  private val newSale = view.findViewById<NohoButton>(R.id.loyalty_new_sale)
  private val receiptSentLayout = view.findViewById<ViewGroup>(R.id.receipt_sent_layout)
  private val receiptSentTitle= view.findViewById<TextView>(CustomersR.id.checkout_receipt_sent_label)
  private val merchantImage = view.findViewById<ImageView>(R.id.loyalty_enrollment_merchant_image)
  private val merchantImageOverlay = view.findViewById<View>(R.id.loyalty_enrollment_merchant_image_overlay)
  private val waitingTextView = view.findViewById<TextView>(R.id.loyalty_enrollment_progress_bar_text)

  override fun showRendering(
    rendering: WaitingForLoyaltyScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val backgroundTheme = rendering.data.backgroundTheme
    // Used as an expression with exhaustive, so adding a theme subtype fails to compile until this
    // branch handles it.
    when (backgroundTheme) {
      is StarsAnimated -> {
        waitingTextView.setTextColor(ContextCompat.getColor(view.context, NohoR.color.noho_text_hint))
      }
      is MerchantHeroImage -> {
        // Only the hero image theme loads the merchant picture and overlay; the animated stars
        // theme leaves them untouched and uses the hint text color.
        merchantImage.loadMerchantBackground(merchantImagePicasso,
            rendering.workflowMerchantImage, merchantImageOverlay)
        waitingTextView.setTextColor(ContextCompat.getColor(view.context, NohoR.color.noho_text_body))
      }
    }.exhaustive

    // Registers an empty back handler, so a back press on this screen triggers no action.
    view.setBackHandler { }

    // A fresh listener on each rendering makes taps call the latest rendering's onNewSale; the
    // debounced base class filters rapid repeated taps.
    newSale.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onNewSale.invoke()
      }
    })
    newSale.text = rendering.data.newSaleText
    waitingTextView.text = rendering.data.message

    renderReceiptSent(rendering.data.receiptSent, receiptSentLayout, receiptSentTitle)
  }

  /**
   * Builds one runner per inflated view, passing along the image loader that injection provides.
   */
  class Factory @Inject constructor(private val merchantImagePicasso: MerchantImagePicasso) {
    fun create(view: View): WaitingForLoyaltyLayoutRunner {
      return WaitingForLoyaltyLayoutRunner(merchantImagePicasso, view)
    }
  }

  /**
   * Ties the screen's legacy key to its layout and creates a LayoutRunnerCoordinator that builds
   * runners through Factory.create.
   */
  @Suppress("PackagePrivateClassUsedAsPublicApi")
  class Binding(factory: Factory): BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      WaitingForLoyaltyScreen::class.asLegacyScreenKey(),
      R.layout.waiting_for_loyalty,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
