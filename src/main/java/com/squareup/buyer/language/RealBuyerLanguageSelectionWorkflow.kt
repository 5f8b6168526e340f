/*
 * Builds the buyer's language choice screen from the buyer and device locales and keeps no state
 * of its own. Each render keeps the status bar hidden and titles the screen in the buyer locale.
 * It offers English, French and Spanish variants picked for the device's country, plus a fixed
 * Japanese option. Choosing a language or going back is turned straight into an output, so the
 * parent decides what a selection does.
 */
package com.squareup.buyer.language

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.buyer.language.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.statusbar.workers.HideStatusBarWorker
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.asWorker1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import java.util.Locale
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, BuyerLanguageSelectionWorkflow::class)
class RealBuyerLanguageSelectionWorkflow @Inject constructor(
  private val hideStatusBarWorker: HideStatusBarWorker,
  private val localeSelector: BuyerLocaleLanguageSelector
) : StatelessWorkflow<BuyerLanguageSelectionProps, BuyerLanguageSelectionOutput, Screen<*, *>>(),
  BuyerLanguageSelectionWorkflow {

  override fun render(
    props: BuyerLanguageSelectionProps,
    context: RenderContext
  ): Screen<*, *> {
    // The worker's output is dropped; running it only keeps the status bar hidden while this
    // screen is being rendered.
    context.runningWorker(hideStatusBarWorker.asWorker1()) {
      WorkflowAction.noAction()
    }

    // Only the title follows buyerLocale; the options follow deviceLocale. A fr_CA device gets
    // en_CA, fr_CA and the Spanish fallback. Japanese is the same on every device.
    return BuyerLanguageScreen(
        title = LocaleTextModel(
            props.buyerLocale,
            ResourceString(R.string.buyer_choose_language)
      ),
        englishDisplay = localeSelector.getCurrentEnglishLocale(props.deviceLocale)
            .withDisplayText(),
        frenchDisplay = localeSelector.getCurrentFrenchLocale(props.deviceLocale)
            .withDisplayText(),
        spanishDisplay = localeSelector.getCurrentSpanishLocale(props.deviceLocale)
            .withDisplayText(),
        japaneseDisplay = java.util.Locale.JAPANESE.withDisplayText(),
        onLocaleSelected = context.eventHandler { locale: Locale ->
          setOutput(BuyerLanguageSelectionOutput.LanguageSelected(locale))
        },
        goBack = context.eventHandler {
          setOutput(BuyerLanguageSelectionOutput.ExitLanguageSelection)
        }
    ).asLegacyScreen()
  }
}
