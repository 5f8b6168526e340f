/*
 * Renders the success screen from its props and emits Unit when the merchant confirms. Every
 * render also declares a keyed side effect that logs the screen view. The email comes from the
 * merchant location settings only when a feature flag is on. Analytics is passed in through the
 * assisted Factory, while features and settings come from injection.
 */
package com.squareup.mailorderv2.success

import com.squareup.mailorderv2.MailOrderAnalytics
import com.squareup.mailorderv2.SuccessScreenConfiguration
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.REORDER_READER_IN_APP_EMAIL_CONFIRM
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Presents the final screen after a successful order submission, confirming the order.
 */
class SuccessMailOrderWorkflow @AssistedInject constructor(
  @Assisted private val analytics: MailOrderAnalytics,
  private val features: Features,
  private val settings: AccountStatusSettings
) : StatelessWorkflow<SuccessScreenConfiguration, Unit, Screen<*, *>>() {

  override fun render(
    renderProps: SuccessScreenConfiguration,
    context: RenderContext
  ): Screen<*, *> {

    // The key is fixed, so the workflow runtime starts this logging once while the workflow stays
    // rendered, not on every render pass.
    context.runningSideEffect("log_shipping_order_confirmed") {
      analytics.logShippingOrderConfirmedScreen()
    }

    return SuccessMailOrderLayoutScreen(
        email = obtainEmail(),
        subMessage = renderProps.subMessage,
        helpMessage = renderProps.helpMessage,
        onConfirm = { context.actionSink.send(action { setOutput(Unit) }) }
    ).asLegacyScreen()
  }

  private fun obtainEmail(): String? {
    // When the flag is off, null is returned and the runner leaves the message text unchanged.
    return if (features.isEnabled(REORDER_READER_IN_APP_EMAIL_CONFIRM)) {
      settings.merchantLocationSettings.email
    } else {
      null
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(@Assisted analytics: MailOrderAnalytics): SuccessMailOrderWorkflow
  }
}
