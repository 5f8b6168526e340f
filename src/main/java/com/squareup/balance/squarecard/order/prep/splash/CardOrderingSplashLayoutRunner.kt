/*
 * Binds the card-ordering splash layout to a rendering. Each showRendering call rewires back
 * handling, the debounced order button, the terms-of-service link text, the action bar title and
 * up button, and the splash image. Views are looked up once at construction. The companion object
 * registers this layout and runner under the rendering's legacy screen key so the view builder can
 * create them.
 */
package com.squareup.balance.squarecard.order.prep.splash

import android.text.method.LinkMovementMethod
import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * The splash screen for ordering a Square Card.
 */
class CardOrderingSplashLayoutRunner(
  private val view: View
) : LayoutRunner<CardOrderingSplashRendering> {

  private val orderSquareCard: View = view.findViewById(R.id.order_square_card)
  private val orderSquareCardCardHolderAgreement: TextView =
    view.findViewById(R.id.order_square_card_cardholder_agreement)
  private val actionBar = NohoActionBar.findIn(view)
  private val orderSquareCardSplash: ImageView = view.findViewById(R.id.order_square_card_splash_image)
  /**
   * Computed once from the screen size at construction. Phones, or portrait screens under 10
   * inches, get a back arrow in the action bar; other screens have the up button hidden.
   */
  private val showUpButton = view.getScreenSize().isPhoneOrPortraitLessThan10Inches

  override fun showRendering(
    rendering: CardOrderingSplashRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are reinstalled on every call, so back presses and taps reach the callbacks of the
    // latest rendering rather than an earlier one.
    view.setBackHandler { rendering.onBack() }

    // Clicks arrive through doClick of the debounced listener, which forwards them to the
    // rendering's order callback.
    orderSquareCard.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onOrderSquareCardClicked()
      }
    })

    val context = view.context

    formatTermsOfService(context, rendering)

    actionBar.setConfig(
      actionBar.config.buildUpon().apply {
        setTitle(ResourceString(R.string.square_card))

        if (showUpButton) {
          setUpButton(UpIcon.BACK_ARROW) {
            rendering.onBack()
          }
        } else {
          hideUpButton()
        }
      }.build()
    )

    populateSplashImage(rendering)
  }

  private fun populateSplashImage(rendering: CardOrderingSplashRendering) {
    // The Canada-specific image is used only when showCanadaSplashImage is true; false selects the
    // default image.
    val imageRes = when (rendering.showCanadaSplashImage) {
      true -> R.drawable.order_square_card_splash_image_ca
      else -> R.drawable.order_square_card_splash_image
    }
    orderSquareCardSplash.setImageResource(imageRes)
  }

  private fun formatTermsOfService(
    context: Context,
    rendering: CardOrderingSplashRendering
  ) {
    // Builds a spannable whose link text is blue, points at the terms URL, and also reports the
    // tap through onTermsOfServiceClicked.
    val termsOfService = LinkSpan.Builder(context)
      .url(R.string.order_card_terms_of_service_url)
      .linkColor(com.squareup.marin.R.color.marin_blue)
      .onClick { rendering.onTermsOfServiceClicked() }
      .clickableText(R.string.order_card_terms_of_service_link)
      .asSpannable()

    with(orderSquareCardCardHolderAgreement) {
      // The terms_of_service placeholder in the hint string is replaced by the link spannable.
      text = Phrase.from(context, R.string.order_card_terms_of_service_hint)
        .put("terms_of_service", termsOfService)
        .format()
      // Without LinkMovementMethod, the clickable span in the TextView would not receive taps.
      movementMethod = LinkMovementMethod.getInstance()
    }
  }

  /**
   * LayoutRunnerCoordinator creates a runner for each inflated view through the constructor
   * reference.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    CardOrderingSplashRendering::class.asLegacyScreenKey(),
    R.layout.order_square_card_splash_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::CardOrderingSplashLayoutRunner, viewEnvironment)
    }
  )
}
