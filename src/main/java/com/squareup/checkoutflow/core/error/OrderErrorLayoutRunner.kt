/*
 * Binds an OrderErrorScreen to the order_error_workflow layout. The companion registers the layout
 * and this runner for the screen's legacy key. Each showRendering call refreshes the back handler,
 * the buyer action bar, and the message view's title, message and primary button from the latest
 * rendering. Texts are evaluated against the view's context on every update.
 */
package com.squareup.checkoutflow.core.error

import android.view.View
import com.squareup.checkoutflow.core.error.ui.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoMessageView
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows [OrderErrorScreen] in the order_error_workflow layout. */
internal class OrderErrorLayoutRunner(private val view: View) : LayoutRunner<OrderErrorScreen> {
  /**
   * Both views are looked up once, when the runner is created, and reused for every rendering.
   */
  private val buyerActionBar: BuyerNohoActionBar =
    view.findViewById(com.squareup.marin.R.id.buyer_action_bar)
  private val errorMessageView: NohoMessageView =
    view.findViewById(com.squareup.businessinformation.impl.R.id.error_message_view)

  override fun showRendering(
    rendering: OrderErrorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val context = view.context
    view.setBackHandler(rendering.onBack)
    buyerActionBar.updateRendering(rendering.actionBarRendering)
    errorMessageView.setTitle(rendering.title.evaluate(context))
    errorMessageView.setMessage(rendering.message.evaluate(context))
    // The button shows only with a label; without one the action bar's cancel leaves the screen.
    errorMessageView.setPrimaryButtonText(rendering.actionLabel?.evaluate(context))
    // The listener is replaced on each rendering so it always calls the newest onAction, and the
    // debouncer drops rapid repeated taps.
    errorMessageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onAction() })
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    OrderErrorScreen::class.asLegacyScreenKey(),
    R.layout.order_error_workflow,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::OrderErrorLayoutRunner, viewEnvironment)
    }
  )
}
