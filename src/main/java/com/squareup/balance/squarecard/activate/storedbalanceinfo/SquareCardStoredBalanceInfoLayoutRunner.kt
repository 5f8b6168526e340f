/*
 * Binds the stored-balance info rendering to its inflated view. Each showRendering call rewires
 * the continue button, the system back handler and the action bar's X button to the latest
 * rendering's callbacks. It also rebuilds the message text around a clickable link. The companion
 * object registers this layout under the rendering's legacy screen key, so the view builder can
 * inflate it and create the runner through a LayoutRunnerCoordinator.
 */
package com.squareup.balance.squarecard.activate.storedbalanceinfo

import android.content.Context
import android.view.View
import com.squareup.balance.squarecard.impl.R.id.square_card_ordered_deposits_info
import com.squareup.balance.squarecard.impl.R.id.square_card_ordered_deposits_info_continue
import com.squareup.balance.squarecard.impl.R.layout.square_card_ordered_deposits_info_view
import com.squareup.balance.squarecard.impl.R.string.card_ordered_deposits_info_action_bar
import com.squareup.balance.squarecard.impl.R.string.card_ordered_deposits_info_link
import com.squareup.balance.squarecard.impl.R.string.card_ordered_deposits_info_link_url
import com.squareup.balance.squarecard.impl.R.string.card_ordered_deposits_info_message
import com.squareup.debounce.onClickDebounced
import com.squareup.marin.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class SquareCardStoredBalanceInfoLayoutRunner(
  private val view: View
) : LayoutRunner<SquareCardStoredBalanceInfoRendering> {
  private val continueButton: View = view.findById(square_card_ordered_deposits_info_continue)
  private val depositsInfo: MessageView = view.findById(square_card_ordered_deposits_info)

  /**
   * The action bar is looked up once, inside this view, when the runner is built.
   */
  private val actionBar = NohoActionBar.findIn(view)

  override fun showRendering(
    rendering: SquareCardStoredBalanceInfoRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are set again on each rendering so they call the current rendering's callbacks
    // rather than those from the first one shown.
    view.setBackHandler { handleBack(rendering) }
    // The debounced listener drops quick repeat taps, so a double tap does not send onContinue
    // twice.
    continueButton.onClickDebounced {
      rendering.onContinue()
    }

    formatDepositsInfo(view.context, rendering)

    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(card_ordered_deposits_info_action_bar))
            .setUpButton(UpIcon.X) { handleBack(rendering) }
            .build()
    )
  }

  /**
   * The system back handler and the X up button both route here, so the two ways out behave the
   * same.
   */
  private fun handleBack(rendering: SquareCardStoredBalanceInfoRendering) = rendering.onGoBack()

  private fun formatDepositsInfo(
    context: Context,
    rendering: SquareCardStoredBalanceInfoRendering
  ) {
    // The pattern swaps the "learn_more" key in the message for the link text, coloured black;
    // tapping it calls onLearnMore, and the link URL is attached to the span.
    depositsInfo.text = LinkSpan.Builder(context)
        .pattern(card_ordered_deposits_info_message, "learn_more")
        .url(card_ordered_deposits_info_link_url)
        .onClick { rendering.onLearnMore() }
        .clickableText(card_ordered_deposits_info_link)
        .linkColor(R.color.marin_black)
        .asCharSequence()
  }

  /**
   * The binding pairs the rendering's screen key with the layout resource and a default
   * ScreenHint, and passes the runner's constructor to the coordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SquareCardStoredBalanceInfoRendering::class.asLegacyScreenKey(),
      square_card_ordered_deposits_info_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::SquareCardStoredBalanceInfoLayoutRunner, viewEnvironment)
      }
  )
}
