/*
 * Shows the buyer-facing receipt choice screen and forwards the buyer's taps back to the screen's
 * callbacks. On each rendering, showRendering reloads the merchant background image only when it
 * changed, builds localized strings from the buyer's locale, and fills the action container with
 * primary options (email, text, print) and secondary options (formal print, no receipt). It then
 * lays out the optional language and CCPA buttons, whose alignment depends on whether the other
 * one is showing. Factory supplies the injected helpers for each inflated view, and Binding ties
 * the screen type to its layout and to the buyer right spot.
 */
package com.squareup.checkoutflow.receipt.receiptselection

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.doOnDetach
import com.squareup.address.CountryResources
import com.squareup.checkoutflow.receipt.impl.R
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ActionableText
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.EmailState.EmailEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState.FormalPaperEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsEnabled
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketTextView
import com.squareup.merchantimages.MerchantImageConfiguration
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.text.PhoneNumberHelper
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.BuyerActionContainer.TitleSize.Small
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.loadAfterMeasure
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Takes the already inflated view, looks up its child views once, and keeps them for every later
 * rendering; the tutorial and back handler setup in init runs once per view.
 */
class ReceiptSelectionLayoutRunner(
  private val merchantImagePicasso: MerchantImagePicasso,
  view: View,
  tutorialCore: TutorialCore,
  private val phoneNumberHelper: PhoneNumberHelper,
) : LayoutRunner<ReceiptSelectionScreen> {

  private val context = view.context
  private val buyerActionBar = view.findViewById<BuyerNohoActionBar>(com.squareup.marin.R.id.buyer_action_bar)
  private val buyerActionContainer = view.findViewById<BuyerActionContainer>(R.id.buyer_action_container)
  private val viewCcpaButton = view.findViewById<MarketTextView>(R.id.view_ccpa_button)
  private val viewCcpaButtonContainer = view.findViewById<LinearLayout>(R.id.view_ccpa_button_container)
  private val languageSelectionButton = view.findViewById<MarketTextView>(R.id.switch_language_button)
  private val languageSelectionButtonContainer = view.findViewById<LinearLayout>(R.id.switch_language_button_container)
  private val merchantImage = view.findViewById<ImageView>(com.squareup.checkout.R.id.merchant_image)
  private val receiptContent = view.findViewById<View>(R.id.receipt_content)

  /**
   * The image last sent to Picasso. Comparing against it keeps repeated renderings with the same
   * image from starting a new load.
   */
  private var currentMerchantImage: WorkflowMerchantImage? = null

  init {
    tutorialCore.post("Shown ReceiptSelectionScreen")
    // Back does nothing on this screen.
    view.setBackHandler { }
    // Cancels any pending Picasso request for the merchant image view when the view leaves the
    // window.
    view.doOnDetach {
      merchantImagePicasso.cancelRequest(merchantImage)
    }
  }

  /**
   * Loads the merchant image, displays the correct primary and secondary receipt actions based
   * on the screen's [ReceiptOptionsState] and shows the country's receipt disclaimer as helper
   * text when it isn't blank.
   */
  override fun showRendering(
    rendering: ReceiptSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A new rendering with an equal image skips this block, so the translucent backgrounds set by
    // the earlier load remain in place.
    if (rendering.merchantImage != currentMerchantImage) {
      currentMerchantImage = rendering.merchantImage
      val merchantImageRequest =
        merchantImagePicasso.load(rendering.merchantImage, MerchantImageConfiguration.Darkened)
      merchantImage.loadAfterMeasure(merchantImageRequest) {
        // Once the merchant image has loaded, make the backgrounds over it see-through.
        receiptContent.setBackgroundResource(R.color.buyer_flow_merchant_background_translucent)
        buyerActionBar.setButtonBackground(com.squareup.marin.R.color.marin_transparent)
        languageSelectionButton.setBackgroundResource(com.squareup.marin.R.color.marin_transparent)
        viewCcpaButton.setBackgroundResource(com.squareup.marin.R.color.marin_transparent)
      }
    }
    // Rebuilt on every rendering so that every string and drawable below comes from the buyer's
    // chosen locale, not the device locale.
    val localeOverrideFactory = LocaleOverrideFactory(context, rendering.buyerLocale)
    val res = localeOverrideFactory.res

    buyerActionBar.updateRendering(rendering.actionBarRendering)
    buyerActionContainer.callToAction = rendering.callToAction
    // Both option lists come from the same ReceiptOptionsState, so the primary and secondary
    // buttons always reflect one consistent state.
    val receiptInformationPrimaryActionOptions = createPrimaryActionOptions(rendering.receiptOptionsState, res)
    val receiptInformationSecondaryActionOptions =
      createSecondaryActionOptions(rendering.receiptOptionsState, res, rendering)

    buyerActionContainer.config =
      BuyerActionContainer.Config(
        primaryOptions = receiptInformationPrimaryActionOptions,
        secondaryOptions = receiptInformationSecondaryActionOptions
      )

    // The disclaimer string resource is chosen per country code and resolved through the
    // buyer-locale resources.
    val disclaimer = res.getString(CountryResources.generalReceiptDisclaimerId(rendering.countryCode))

    // A blank disclaimer hides the helper text rather than showing an empty line.
    if (disclaimer.isNotBlank()) {
      buyerActionContainer.helperText = FixedText(disclaimer)
    } else {
      buyerActionContainer.hideHelperText()
    }

    renderBuyerLanguageSelectionButton(rendering, localeOverrideFactory, res)
    renderCcpaButton(rendering, res)
  }

  private fun renderBuyerLanguageSelectionButton(
    rendering: ReceiptSelectionScreen,
    localeOverrideFactory: LocaleOverrideFactory,
    res: Res
  ) {
    // The language and CCPA buttons share one row. When both show, this one is pushed right and
    // the CCPA one left; when only one shows, it is centered.
    languageSelectionButtonContainer.apply {
      gravity =
        if (rendering.ccpaNoticeState is ActionableText.Showing) Gravity.RIGHT
        else Gravity.CENTER
    }
    // The container and the button are both toggled by the same condition, so they are shown or
    // hidden together.
    Views.setVisibleOrGone(
      languageSelectionButtonContainer,
      rendering.buyerLanguageState is ActionableText.Showing
    )
    Views.setVisibleOrGone(
      languageSelectionButton,
      rendering.buyerLanguageState is ActionableText.Showing
    )
    // Text, icon and click handler are set only while the language option is showing.
    rendering.buyerLanguageState.let { buyerLanguageState ->
      if (buyerLanguageState is ActionableText.Showing) {
        languageSelectionButton.apply {
          // Shows the name of the buyer's current language, as formatted for the buyer's locale.
          text = localeOverrideFactory.localeFormatter.displayLanguage()
          setCompoundDrawablesRelativeWithIntrinsicBounds(
            res.getDrawable(com.squareup.buyer.language.R.drawable.buyer_language_icon),
            null,
            null,
            null
          )
          // Debounced, so a quick double tap calls onClick once.
          onClickDebounced { buyerLanguageState.onClick() }
        }
      }
    }
  }

  private fun renderCcpaButton(rendering: ReceiptSelectionScreen, res: Res) {
    rendering.ccpaNoticeState.let { showingCcpaRendering ->
      if (showingCcpaRendering is ActionableText.Showing) {
        // Mirrors the language button: aligned left when the language button also shows, otherwise
        // centered.
        viewCcpaButtonContainer.apply {
          gravity =
            if (rendering.buyerLanguageState is ActionableText.Showing) Gravity.LEFT
            else Gravity.CENTER
          visibility = View.VISIBLE
          viewCcpaButton.visibility = View.VISIBLE
          viewCcpaButton.text = res.getString(R.string.view_ccpa_notice)
          viewCcpaButton.onClickDebounced { showingCcpaRendering.onClick() }
        }
      } else {
        viewCcpaButtonContainer.visibility = View.GONE
        viewCcpaButton.visibility = View.GONE
        // Clears the listener so the hidden button keeps no stale callback from an earlier
        // rendering.
        viewCcpaButton.setOnClickListener(null)
      }
    }
  }

  /**
   * Builds the primary receipt options: email, then text and print when they are enabled.
   */
  private fun createPrimaryActionOptions(
    receiptOptionsState: ReceiptOptionsState,
    res: Res
  ): List<BuyerActionContainer.PrimaryButtonInfo> {
    // The email state is cast to EmailEnabled without a check, so email must always be enabled
    // here; any other state makes the cast throw.
    val receiptInformationPrimaryActionOptions =
      mutableListOf<BuyerActionContainer.PrimaryButtonInfo>()

    (receiptOptionsState.emailState as EmailEnabled).let { eState ->
      val title = FixedText<String>(res.getString(R.string.buyer_receipt_email))

      // No stored email means a button with a title only; otherwise the address appears as the
      // subtitle.
      val subtitle =
        when (val emailForCustomer = eState.emailForCustomer) {
          null -> null
          else -> FixedText(emailForCustomer)
        }

      receiptInformationPrimaryActionOptions.add(
        BuyerActionContainer.PrimaryButtonInfo(
          title = title,
          callback = { eState.onClick() },
          subtitle = subtitle,
          titleSize = Small
        )
      )
    }

    receiptOptionsState.smsState.let { sState ->
      if (sState is SmsEnabled) {
        val title = FixedText<String>(res.getString(R.string.buyer_receipt_text))

        // A missing phone number gives no subtitle. A number that fails validation, such as a
        // partial entry like "555", is shown exactly as typed.
        val subtitle = when (val phoneForCustomer = sState.smsForCustomer) {
          null -> null
          else -> {
            // Valid numbers are shown formatted, anything else as it was entered.
            val formattedPhone =
              if (phoneNumberHelper.isValid(phoneForCustomer)) {
                // Parses the validated number first so it can be reformatted in a standard layout.
                phoneNumberHelper.formatNumber(phoneNumberHelper.parseNumber(phoneForCustomer), false)
              } else {
                null
              }
            FixedText(formattedPhone ?: phoneForCustomer)
          }
        }

        receiptInformationPrimaryActionOptions.add(
          BuyerActionContainer.PrimaryButtonInfo(
            title = title,
            callback = { sState.onClick() },
            subtitle = subtitle,
            titleSize = Small
          )
        )
      }
    }

    // Print has no customer detail to show, so its subtitle is always null.
    receiptOptionsState.paperState.let { pState ->
      if (pState is PaperEnabled) {
        val title = FixedText<String>(res.getString(R.string.buyer_receipt_print))

        receiptInformationPrimaryActionOptions.add(
          BuyerActionContainer.PrimaryButtonInfo(
            title = title,
            callback = { pState.onClick() },
            subtitle = null,
            titleSize = Small
          )
        )
      }
    }

    // Order is email, then text, then print, giving one to three buttons depending on which states
    // are enabled.
    return receiptInformationPrimaryActionOptions
  }

  /**
   * Builds the secondary receipt options: formal print when it is enabled, then no receipt.
   */
  private fun createSecondaryActionOptions(
    receiptOptionsState: ReceiptOptionsState,
    res: Res,
    screen: ReceiptSelectionScreen
  ): List<BuyerActionContainer.SecondaryButtonInfo> {
    val receiptInformationSecondaryActionOptions =
      mutableListOf<BuyerActionContainer.SecondaryButtonInfo>()

    // Formal print, when enabled, comes before no receipt in the secondary list.
    receiptOptionsState.formalPaperState.let { fpState ->
      if (fpState is FormalPaperEnabled) {
        val title =
          FixedText<String>(res.getString(R.string.buyer_receipt_print_formal))

        receiptInformationSecondaryActionOptions.add(
          BuyerActionContainer.SecondaryButtonInfo(
            title = title,
            callback = { fpState.onClick() }
          )
        )
      }
    }

    // No receipt is always added last, so the secondary list holds one or two entries.
    val title = FixedText<String>(res.getString(R.string.buyer_receipt_no_receipt))

    receiptInformationSecondaryActionOptions.add(
      BuyerActionContainer.SecondaryButtonInfo(
        title = title,
        callback = { screen.onNoReceipt() }
      )
    )

    return receiptInformationSecondaryActionOptions
  }

  /**
   * Holds the injected helpers so the coordinator can build a runner from just the inflated view.
   */
  class Factory @Inject constructor(
    private val merchantImagePicasso: MerchantImagePicasso,
    private val tutorialCore: TutorialCore,
    private val phoneNumberHelper: PhoneNumberHelper,
  ) {
    fun create(view: View): ReceiptSelectionLayoutRunner {
      return ReceiptSelectionLayoutRunner(
        merchantImagePicasso,
        view,
        tutorialCore,
        phoneNumberHelper,
      )
    }
  }

  /**
   * Binds the ReceiptSelectionScreen key to receipt_selection_view in the BUYER_RIGHT spot. The
   * coordinator calls factory::create for each inflated view.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    ReceiptSelectionScreen::class.asLegacyScreenKey(),
    R.layout.receipt_selection_view,
    ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
