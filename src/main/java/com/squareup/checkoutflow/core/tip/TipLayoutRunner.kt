/*
 * Renders the buyer-facing tip selection screen from a TipScreen rendering and sends every button
 * press back through the rendering's onEvent callback. On each showRendering a
 * LocaleOverrideFactory built from the buyer's locale supplies strings, money and percentage
 * formatting, then the action bar, call-to-action text, one primary button per tip option, the
 * secondary custom-tip and no-tip buttons, and the language button are configured. Factory injects
 * TutorialCore, and Binding registers the tip_view layout for TipScreen in the buyer right spot,
 * building runners through Factory.create.
 */
package com.squareup.checkoutflow.core.tip

import android.view.View
import androidx.annotation.StringRes
import com.squareup.checkoutflow.core.tip.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.tipping.TipOption
import com.squareup.tipping.FormattedTipOption
import com.squareup.tipping.TipOptions
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.BuyerActionContainer.PrimaryButtonInfo
import com.squareup.ui.buyer.BuyerActionContainer.SecondaryButtonInfo
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Percentage
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.buyer.language.R as BuyerLanguageR
import com.squareup.checkout.R as CheckoutR

/**
 * Views are looked up once here, so the inflated layout must contain these ids; listeners and
 * button config are set again on every rendering so they capture that rendering's callbacks.
 */
class TipLayoutRunner(
  private val view: View,
  tutorialCore: TutorialCore
) : LayoutRunner<TipScreen> {
  private val context = view.context
  private val buyerActionBar: BuyerNohoActionBar = view.findViewById(R.id.buyer_action_bar)
  private val buyerActionContainer: BuyerActionContainer = view.findViewById(
    R.id.noho_buyer_action_container
  )
  private val languageSelectionButton: MarketTextView = view.findViewById(R.id.switch_language_button)

  init {
    // Posted once per runner construction, not on each rendering.
    tutorialCore.post("Shown TipScreen")
  }

  override fun showRendering(
    rendering: TipScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebuilt per rendering so a change of buyer locale is reflected in all text and formatting
    // below.
    val localeFactory = LocaleOverrideFactory(context, rendering.buyerLocale)

    // The system back handler and the X glyph both send ExitTipClicked; only the glyph also hides
    // the keyboard.
    view.setBackHandler { rendering.onEvent(TipScreen.Event.ExitTipClicked) }

    buyerActionBar.setBuyerLocale(rendering.buyerLocale)

    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) {
      Views.hideSoftKeyboard(buyerActionBar)
      rendering.onEvent(TipScreen.Event.ExitTipClicked)
    }
    buyerActionBar.setTitle(rendering.title)
    buyerActionBar.setSubtitle(rendering.subtitle)

    buyerActionContainer.callToAction = FixedText(
      localeFactory.res.getString(getCallToActionStringId(rendering))
    )
    // The formatted list is read by index alongside rendering.tipOptions in
    // createPrimaryActionOptions, so the two must line up.
    val formattedTipOptions = TipOptions.buildFormattedTipOptions(
      rendering.tipOptions,
      localeFactory.moneyFormatter,
      localeFactory.percentageFormatter,
      localeFactory.shortMoneyFormatter
    )
    buyerActionContainer.config =
      BuyerActionContainer.Config(
        createPrimaryActionOptions(
          rendering.onEvent,
          rendering.tipOptions,
          formattedTipOptions
        ),
        createSecondaryActionOptions(rendering, localeFactory)
      )

    languageSelectionButton.text = localeFactory.localeFormatter.displayLanguage()
    val globeDrawable = localeFactory.res.getDrawable(BuyerLanguageR.drawable.buyer_language_icon)
    languageSelectionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
      globeDrawable,
      null,
      null,
      null
    )
    languageSelectionButton.setOnClickListener(
      Debouncers.debounce { rendering.onEvent(TipScreen.Event.BuyerLanguageClicked) }
    )
  }

  /**
   * With auto gratuity the prompt uses the auto-gratuity string instead of the plain add-a-tip
   * string.
   */
  private fun getCallToActionStringId(screen: TipScreen): Int {
    return when {
      screen.hasAutoGratuity -> R.string.auto_gratuity_add_a_tip
      else -> CheckoutR.string.buyer_add_a_tip
    }
  }

  private fun createPrimaryActionOptions(
    onEvent: (TipScreen.Event) -> Unit,
    tipOptions: List<TipOption>,
    formattedTipOptions: List<FormattedTipOption>
  ): List<PrimaryButtonInfo> {
    return mutableListOf<PrimaryButtonInfo>().apply {
      // For an empty tipOptions the range 0..-1 is empty and no primary buttons are added;
      // formattedTipOptions must have at least tipOptions.size entries.
      for (index in 0..tipOptions.size - 1) {
        // A null or empty bottom line leaves the button without a subtitle.
        val bottomLine = when (!formattedTipOptions[index].bottomLine.isNullOrEmpty()) {
          true -> FixedText(formattedTipOptions[index].bottomLine.toString())
          false -> null
        }
        // The callback reads tip_money and percentage from the raw option at click time; a null
        // percentage goes through fromNullableDouble.
        add(
          PrimaryButtonInfo(
            title = FixedText(formattedTipOptions[index].topLine.toString()),
            subtitle = bottomLine,
            callback = {
              Views.hideSoftKeyboard(buyerActionContainer)
              val tipAmount = tipOptions[index].tip_money
              val tipPercentage = Percentage.fromNullableDouble(tipOptions[index].percentage)
              onEvent(TipScreen.Event.TipSelected(tipAmount, tipPercentage))
            }
          )
        )
      }
    }
  }

  private fun createSecondaryActionOptions(
    screen: TipScreen,
    localeFactory: LocaleOverrideFactory
  ): List<SecondaryButtonInfo> {
    @StringRes val customTipRes: Int
    @StringRes val noTipRes: Int

    // Auto gratuity switches the wording to additional tip and no additional tip.
    if (screen.hasAutoGratuity) {
      customTipRes = CheckoutR.string.buyer_tip_additional_tip
      noTipRes = CheckoutR.string.buyer_tip_no_additional_tip
    } else {
      customTipRes = CheckoutR.string.buyer_tip_custom
      noTipRes = CheckoutR.string.buyer_tip_no_tip
    }

    return mutableListOf<SecondaryButtonInfo>().apply {
      // The custom-tip button appears only when isUsingCustomTip, and it comes before no-tip, so
      // the list holds either one or two buttons with no-tip always last.
      if (screen.isUsingCustomTip) {
        add(
            SecondaryButtonInfo(
                title = FixedText(localeFactory.res.getString(customTipRes)),
                callback = { screen.onEvent(TipScreen.Event.CustomTipClicked) })
        )
      }
      // No tip reuses the TipSelected event with a zero amount in the screen's currency and 0
      // percent, just as a primary option would send an amount.
      add(
        SecondaryButtonInfo(
          title = FixedText(localeFactory.res.getString(noTipRes)),
          callback = {
            Views.hideSoftKeyboard(buyerActionContainer)
            screen.onEvent(TipScreen.Event.TipSelected(MoneyBuilder.of(0L, screen.currencyCode),
                Percentage.fromInt(0)))
          }
        )

      )
    }
  }

  /**
   * Lets the binding create runners per view while TutorialCore comes from injection.
   */
  class Factory @Inject constructor(
    private val tutorialCore: TutorialCore
  ) {
    fun create(view: View): TipLayoutRunner = TipLayoutRunner(view, tutorialCore)
  }

  /**
   * The coordinator calls factory::create with the inflated view, so each inflation gets its own
   * TipLayoutRunner.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      TipScreen::class.asLegacyScreenKey(),
      R.layout.tip_view,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
