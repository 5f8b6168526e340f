/*
 * Shows the failure screen after setting a card PIN fails and reports when the user dismisses it.
 * The weak-passcode flag selects the title, message and button text. Any event from the screen
 * emits Unit to the parent.
 */
package com.squareup.balance.squarecard.activate.pin.failed

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow

import javax.inject.Inject

class SettingPinFailedWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics
) : StatelessWorkflow<SettingPinFailedProps, Unit, Screen<*, *>>() {

  override fun render(
    renderProps: SettingPinFailedProps,
    context: RenderContext
  ): Screen<*, *> {
    // The key does not change, so this log runs once while this screen stays rendered.
    context.runningSideEffect("log_analytics") {
      analytics.logPinEntryErrorScreen()
    }

    // The weak-passcode branch uses its own error strings, including its own button text.
    val failed = if (renderProps.isWeakPasscode) {
      BizBankProgressScreen.ScreenData.Failed(
          ResourceString(R.string.card_ordered_create_pin_weak_error_title),
          ResourceString(R.string.card_ordered_create_pin_weak_error_message),
          R.string.card_ordered_create_pin_weak_error_button_text
      )
    } else {
      // Any other failure uses the generic error strings and the shared okay label.
      BizBankProgressScreen.ScreenData.Failed(
          ResourceString(R.string.card_ordered_create_pin_error_title),
          ResourceString(R.string.card_ordered_create_pin_error_message),
          com.squareup.common.strings.R.string.okay
      )
    }

    // The event value is ignored, so every event from the screen gives the parent the same Unit
    // output.
    return BizBankProgressScreen(
      failed,
      context.eventHandler { _ ->
        setOutput(Unit)
      }
    ).asLegacyScreen()
  }
}
