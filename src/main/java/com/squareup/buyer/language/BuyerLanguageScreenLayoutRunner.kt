/*
 * Binds the buyer language layout to a BuyerLanguageScreen rendering. The companion object
 * registers the layout, its spot and a coordinator that builds this runner from the inflated view.
 * The constructor looks up the views once, and showRendering then fills in the title and four
 * language rows and wires taps and back navigation to the rendering's callbacks.
 */
package com.squareup.buyer.language

import android.view.View
import android.widget.TextView
import com.squareup.buyer.language.impl.R
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class BuyerLanguageScreenLayoutRunner(private val view: View) :
  LayoutRunner<BuyerLanguageScreen> {
  override fun showRendering(
    rendering: BuyerLanguageScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Both the up glyph and the system back press go to the same goBack callback.
    upGlyph.onClickDebounced { rendering.goBack() }
    view.setBackHandler { rendering.goBack() }

    title.text = rendering.title.evaluate(view.context)

    // Each call installs click handlers that close over the current rendering, so taps reach the
    // latest onLocaleSelected.
    selectEnglish.configureTextView(rendering.englishDisplay, rendering)
    selectFrench.configureTextView(rendering.frenchDisplay, rendering)
    selectSpanish.configureTextView(rendering.spanishDisplay, rendering)
    selectJapanese.configureTextView(rendering.japaneseDisplay, rendering)
  }

  private val upGlyph: View = view.findViewById(R.id.buyer_actionbar_up_glyph)
  private val selectEnglish: TextView = view.findViewById(R.id.buyer_select_canada_english)
  private val selectFrench: TextView = view.findViewById(R.id.buyer_select_canada_french)
  private val selectSpanish: TextView = view.findViewById(R.id.buyer_select_spanish)
  private val selectJapanese: TextView = view.findViewById(R.id.buyer_select_japanese)
  private val title: MessageView = view.findViewById(R.id.buyer_choose_language_prompt)

  /**
   * Shows the row's display text and, on a debounced tap, reports that row's locale rather than
   * its text.
   */
  private fun TextView.configureTextView(
    localeAndDisplayText: LocaleAndDisplayText,
    rendering: BuyerLanguageScreen
  ) {
    text = localeAndDisplayText.displayText
    onClickDebounced {
      rendering.onLocaleSelected(localeAndDisplayText.locale)
    }
  }

  /**
   * Ties the screen key to the layout resource, shows it in the BELOW spot and passes this
   * runner's constructor to the coordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      BuyerLanguageScreen::class.asLegacyScreenKey(),
      R.layout.buyer_language_select_view,
      ScreenHint(spot = Spots.BELOW),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::BuyerLanguageScreenLayoutRunner, viewEnvironment)
      }
  )
}
