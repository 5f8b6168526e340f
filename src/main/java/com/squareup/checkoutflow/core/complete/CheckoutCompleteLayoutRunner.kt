/*
 * Draws the buyer-facing checkout-complete screen from a CheckoutCompleteScreen rendering. The
 * runner looks up its views once when it is built, adds a circle-check glyph and then, on each
 * showRendering call, updates the merchant background image, action bar, glyph title and message,
 * language button and the click-anywhere handler, in that order. Merchant image loads go through
 * MerchantImagePicasso, and the runner keeps the last image it asked for so it does not reload the
 * same one. Binding ties the screen key to the checkout_complete layout in the buyer's right-hand
 * spot and uses Factory to build one runner for each inflated view.
 */
package com.squareup.checkoutflow.core.complete

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.squareup.checkoutflow.core.complete.impl.R
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.merchantimages.MerchantImageConfiguration
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.buyer.loadAfterMeasure
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Holds views that are looked up once per inflated layout, so a new runner is needed for each new
 * view.
 */
class CheckoutCompleteLayoutRunner(
  private val merchantImagePicasso: MerchantImagePicasso,
  view: View
) : LayoutRunner<CheckoutCompleteScreen> {
  private val context = view.context
  private val buyerActionBar: BuyerNohoActionBar =
      view.findViewById(com.squareup.marin.R.id.buyer_action_bar)
  private val glyphTitle: TextView =
      view.findViewById(com.squareup.checkout.R.id.glyph_title)
  private val glyphMessage: MessageView =
      view.findViewById(com.squareup.checkout.R.id.glyph_message)
  private val checkoutCompleteContent: View =
      view.findViewById(R.id.checkout_complete_content)
  private val languageSelectionButton: MarketTextView =
      view.findViewById(R.id.switch_language_button)
  private val glyphContainer: ViewGroup =
      view.findViewById(com.squareup.checkout.R.id.glyph_container)
  /**
   * The glyph view is inflated here but only added to glyphContainer in addGlyphDrawable, which
   * init calls.
   */
  private val glyph: SquareGlyphView =
      Views.inflate(com.squareup.checkout.R.layout.checkout_glyph_view, glyphContainer) as SquareGlyphView
  private val merchantImage: ImageView =
      view.findViewById(com.squareup.checkout.R.id.merchant_image)

  /**
   * Last image passed to renderMerchantImage, compared by equality so that re-rendering with an
   * equal image does not start a new load.
   */
  private var currentMerchantImage: WorkflowMerchantImage? = null

  init {
    // Back is ignored on this screen.
    view.setBackHandler { }
    addGlyphDrawable()
    if (!ViewCompat.isAttachedToWindow(view)) {
      merchantImagePicasso.cancelRequest(merchantImage)
    } else {
      // Cancel any pending image load once the view leaves the window.
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
          // Unregistering here makes the cancel run on the first detach only, and the listener no
          // longer holds this runner afterwards.
          view.removeOnAttachStateChangeListener(this)
          merchantImagePicasso.cancelRequest(merchantImage)
        }
      })
    }
  }

  private fun addGlyphDrawable() {
    glyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK)
    glyphContainer.addView(glyph)
  }

  /**
   * Each call overwrites every bound view from the rendering, so the view shows only what the
   * newest rendering holds.
   */
  override fun showRendering(
    rendering: CheckoutCompleteScreen,
    viewEnvironment: ViewEnvironment
  ) {
    renderMerchantImage(rendering.merchantImage)
    renderActionBar(rendering.actionBarRendering)
    renderGlyph(rendering.glyphData)
    renderBuyerLanguageSelection(rendering.buyerLanguageState)
    setUpClickAnywhereToExit(rendering.clickAnywhereState)
  }

  private fun renderMerchantImage(merchantImage: WorkflowMerchantImage) {
    // For example, two renderings in a row with equal images give one load; a different image
    // replaces the target and starts a new load.
    if (merchantImage != currentMerchantImage) {
      currentMerchantImage = merchantImage
      val target =
        merchantImagePicasso.load(merchantImage, MerchantImageConfiguration.Darkened)
      // The load waits until the image view has been measured. After it finishes, the content,
      // action bar buttons and language button get translucent or transparent backgrounds so the
      // image shows through them.
      this.merchantImage.loadAfterMeasure(target) {
          checkoutCompleteContent.setBackgroundResource(
              R.color.checkout_complete_merchant_background_translucent
          )
          buyerActionBar.setButtonBackground(
              com.squareup.marin.R.color.marin_transparent
          )
          languageSelectionButton.setBackgroundResource(
              com.squareup.marin.R.color.marin_transparent
          )
        }
    }
  }

  private fun renderActionBar(
    actionBarRendering: BuyerNohoActionBar.BuyerNohoActionBarRendering
  ) {
    buyerActionBar.updateRendering(actionBarRendering)
  }

  private fun renderGlyph(glyphData: CheckoutCompleteProps.GlyphData) {
    // Title is always evaluated, but message may be null, which is passed through to
    // setTextAndVisibility.
    val (title, message) = glyphData
    glyphTitle.text = title.evaluate(context)
    glyphMessage.setTextAndVisibility(message?.evaluate(context))
  }

  private fun renderBuyerLanguageSelection(
    buyerLanguageState: CheckoutCompleteScreen.BuyerLanguageState
  ) {
    languageSelectionButton.apply {
      // The button is made visible on every rendering, and its click listener is replaced, so it
      // always calls the newest rendering's onClick.
      Views.setVisible(this)
      text = buyerLanguageState.buttonText.evaluate(context)
      setCompoundDrawablesRelativeWithIntrinsicBounds(
          languageSelectionButton.context.getDrawable(com.squareup.buyer.language.R.drawable.buyer_language_icon),
          null,
          null,
          null
      )
      setOnClickListener { buyerLanguageState.onClick() }
    }
  }

  private fun setUpClickAnywhereToExit(clickAnywhereState: CheckoutCompleteScreen.ClickAnywhereState) {
    // Only Enabled installs a handler. Disabled only clears the clickable flag and leaves any
    // earlier debounced listener set, and any other state changes nothing.
    if (clickAnywhereState is CheckoutCompleteScreen.ClickAnywhereState.Enabled) {
      checkoutCompleteContent.isClickable = true
      // The debounced listener keeps quick repeated taps from firing onClick many times.
      checkoutCompleteContent.onClickDebounced { clickAnywhereState.onClick() }
    } else if (clickAnywhereState is CheckoutCompleteScreen.ClickAnywhereState.Disabled) {
      checkoutCompleteContent.isClickable = false
    }
  }

  /**
   * Converts the now-inflated [View] to a [CheckoutCompleteLayoutRunner]
   */
  class Factory @Inject constructor(
    private val merchantImagePicasso: MerchantImagePicasso
  ) {
    /**
     * Passes the injected MerchantImagePicasso to a new runner for the given view.
     */
    fun create(view: View): CheckoutCompleteLayoutRunner {
      return CheckoutCompleteLayoutRunner(
          merchantImagePicasso,
          view
      )
    }
  }

  /**
   * Registers the screen with its layout and BUYER_RIGHT spot. The coordinator lambda calls
   * factory.create with each view that is inflated.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CheckoutCompleteScreen::class.asLegacyScreenKey(),
      R.layout.checkout_complete,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, { view: View -> factory.create(view) }, viewEnvironment)
      }
  )
}
