/*
 * Binds a CheckingAccountSplashRendering to the open-checking splash layout. Each showRendering
 * call rewires the back handler, action bar, image, linked terms and disclosure texts, and the
 * debounced next button to the newest rendering. View lookups and the up-button decision happen
 * once in the constructor, so a runner stays tied to one inflated view. The companion registers
 * the layout and runner factory with the legacy view builder.
 */
package com.squareup.balance.squarecard.order.prep.splash

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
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

class CheckingAccountSplashLayoutRunner(private val view: View) : LayoutRunner<CheckingAccountSplashRendering> {
  /**
   * Computed once from the screen size. The up arrow appears only on phones or on portrait screens
   * under 10 inches; otherwise the action bar hides it and only the system back handler calls
   * onBack.
   */
  private val showUpButton: Boolean = view.getScreenSize().isPhoneOrPortraitLessThan10Inches()
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val terms: NohoLabel = view.findViewById(R.id.splash_checking_terms)
  private val nextButton: NohoButton = view.findViewById(R.id.square_checking_get_started_screen)
  private val disclosures = view.findViewById<NohoLabel>(R.id.splash_checking_disclosures)
  private val splashImage = view.findViewById<ImageView>(R.id.splash_screen_image)

  override fun showRendering(
    rendering: CheckingAccountSplashRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Reset on each rendering so system back invokes the current rendering's onBack rather than a
    // stale one.
    view.setBackHandler(rendering.onBack)

    actionBar.config = actionBar.config.buildUpon().apply {
      setTitle(ResourceString(com.squareup.balance.applet.R.string.square_checking))
      if (showUpButton) {
        setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
      } else {
        hideUpButton()
      }
    }.build()

    populateSplashImage(rendering)
    formatTermsOfService(view.context, rendering)
    formatDisclosures(view.context)

    // Replaced on each rendering so taps reach the newest onOpenCheckingClicked, and the debounced
    // listener filters rapid repeated taps.
    nextButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onOpenCheckingClicked()
          }
        }
    )
  }

  private fun populateSplashImage(rendering: CheckingAccountSplashRendering) {
    // The workflow sets this from isCanadaMerchant, so Canadian merchants get the Canada-specific
    // drawable.
    val imageId = if (rendering.showCanadaSplashImage) {
      com.squareup.balance.core.R.drawable.square_card_upsell_image_ca
    } else {
      com.squareup.balance.core.R.drawable.square_card_upsell_image
    }
    splashImage.setImageResource(imageId)
  }

  private fun formatTermsOfService(
    context: Context,
    rendering: CheckingAccountSplashRendering
  ) {
    // The span carries the terms URL and also calls the rendering's terms callback, which the
    // workflow uses only for analytics. It fills the terms_of_service placeholder in the hint
    // string.
    val termsLink = LinkSpan.Builder(context)
        .url(R.string.checking_account_terms_url)
        .onClick { rendering.onTermsOfServiceClicked() }
        .linkColor(com.squareup.noho.R.color.noho_text_row_action_link)
        .clickableText(R.string.order_card_terms_of_service_link_checking)
        .asSpannable()

    terms.text = Phrase.from(context, R.string.order_card_terms_of_service_hint_checking)
        .put("terms_of_service", termsLink)
        .format()

    // Without LinkMovementMethod, the spans in the label would render but would not receive taps.
    terms.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun formatDisclosures(context: Context) {
    // Unlike the terms link, this span has no onClick callback, so tapping it fires no rendering
    // callback.
    val legesLink = LinkSpan.Builder(context)
        .url(R.string.checking_account_diclosure_url)
        .linkColor(com.squareup.marin.R.color.marin_blue)
        .clickableText(R.string.checking_splash_screen_disclosure_link_text)
        .asSpannable()

    disclosures.text = Phrase.from(context, R.string.checking_splash_screen_disclosure)
        .put("disclosures_link", legesLink)
        .format()

    disclosures.movementMethod = LinkMovementMethod.getInstance()
  }

  /**
   * Maps the rendering's legacy screen key to the layout and creates one runner per inflated view
   * through LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CheckingAccountSplashRendering::class.asLegacyScreenKey(),
      R.layout.open_checking_splash_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CheckingAccountSplashLayoutRunner, viewEnvironment)
      }
  )
}
