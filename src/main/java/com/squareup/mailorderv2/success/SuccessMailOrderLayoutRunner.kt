/*
 * Binds the success layout's three views once and refreshes them from each rendering.
 * showRendering turns off back navigation, shows or hides the two labels depending on their
 * optional text models, sends primary button taps to the rendering's confirm callback, and fills
 * in the email confirmation message only when an email is present. The companion object ties the
 * screen key to the layout resource and has the coordinator build one runner for each inflated
 * view.
 */
package com.squareup.mailorderv2.success

import android.view.View
import com.squareup.debounce.Debouncers.debounce
import com.squareup.mailorderv2.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.phrase.Phrase
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * LayoutRunner that renders a [SuccessMailOrderLayoutScreen].
 */
class SuccessMailOrderLayoutRunner(
  private val view: View
) : LayoutRunner<SuccessMailOrderLayoutScreen> {

  private val orderMessage: NohoMessageView = view.findViewById(R.id.order_message)
  private val orderConfirmedSubmessage: NohoLabel = view.findViewById(R.id.order_confirmed_submessage)
  private val orderConfirmedHelp: NohoLabel = view.findViewById(R.id.order_confirmed_help)

  override fun showRendering(
    rendering: SuccessMailOrderLayoutScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The empty handler means pressing back does nothing, so confirming is the only way out of
    // this screen.
    setBackHandler(view = view) { /* Do nothing */ }

    updateTextHoldingView(
        view = orderConfirmedSubmessage,
        model = rendering.subMessage)

    updateTextHoldingView(
        view = orderConfirmedHelp,
        model = rendering.helpMessage)

    // The listener is set again on every rendering, so a tap always calls the newest rendering's
    // onConfirm. Debouncing keeps a burst of taps from confirming more than once.
    orderMessage.setPrimaryButtonOnClickListener(debounce { rendering.onConfirm() })

    // A null or empty email leaves the message as it was, whether that is the layout's default or
    // an earlier email.
    rendering.email?.takeUnless { it.isEmpty() }?.also {
      orderMessage.setMessage(
          Phrase.from(orderMessage, R.string.order_email_confirmation)
              .put("email", it)
              .format())
    }
  }

  private fun updateTextHoldingView(
    view: NohoLabel,
    model: TextModel<CharSequence>?
  ) {
    // A null model hides the label. Otherwise the label is shown and the text is resolved with the
    // runner's own view context, not the label parameter.
    if (model == null) view.setGone() else {
      view.setVisible()
      view.text = model.evaluate(this.view.context)
    }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SuccessMailOrderLayoutScreen::class.asLegacyScreenKey(),
      R.layout.mail_order_success_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { renderings, environment ->
        LayoutRunnerCoordinator(renderings, ::SuccessMailOrderLayoutRunner, environment)
      })
}
