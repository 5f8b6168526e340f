/*
 * Runs the buyer language picker against the app's buyer locale. Each render reads the current
 * buyer and device locales into props. The child's output updates the locale and is then passed up
 * unchanged.
 */
package com.squareup.buyer.language

import com.squareup.buyer.language.BuyerLanguageSelectionOutput.ExitLanguageSelection
import com.squareup.buyer.language.BuyerLanguageSelectionOutput.LanguageSelected
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class RealGlobalStateBuyerLanguageSelectionWorkflow @Inject constructor(
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : StatelessWorkflow<Unit, BuyerLanguageSelectionOutput, Screen<*, *>>(),
  GlobalStateBuyerLanguageSelectionWorkflow {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    val props = BuyerLanguageSelectionProps(
        buyerLocale = buyerLocaleOverride.buyerLocale,
        deviceLocale = buyerLocaleOverride.deviceLocale
    )
    return context.renderChild(buyerLanguageSelectionWorkflow, props) { output ->
      action {
        // The locale is set before the output, so the parent already sees the new buyer locale
        // when it handles the choice; going back leaves the locale as it was.
        when (output) {
          is LanguageSelected -> buyerLocaleOverride.updateLocale(output.locale)
          ExitLanguageSelection -> Unit
        }
        setOutput(output)
      }
    }
  }
}
