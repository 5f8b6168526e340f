/*
 * Binds a SquareCardOrderSuccessScreen rendering to the success layout by setting the title and
 * button text and sending the back handler, the X up button and the finish button to the
 * rendering's onDone. The companion object ties the screen key to the layout resource and builds a
 * LayoutRunnerCoordinator that creates this runner for each inflated view.
 * CardOrderingSuccessViewBuilder then exposes that binding.
 */
package com.squareup.balance.squarecard.order.success

import android.content.Context
import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class CardOrderingSuccessLayoutRunner(
  private val view: View
) : LayoutRunner<SquareCardOrderSuccessScreen> {

  private val context: Context = view.context
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val titleText: NohoLabel = view.findViewById(R.id.complete_card_title)
  private val finishButton: NohoButton = view.findViewById(R.id.go_to_checking_button)

  override fun showRendering(
    rendering: SquareCardOrderSuccessScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Each showRendering call replaces the handlers, so they always call the latest rendering's
    // onDone.
    view.setBackHandler(rendering.onDone)
    // The existing config is copied and rebuilt so only the up button changes.
    actionBar.config = actionBar.config.buildUpon().apply {
      setUpButton(UpIcon.X) { rendering.onDone() }
    }.build()
    // TextModels are resolved against the view's context here, at render time.
    finishButton.text = rendering.buttonLabel.evaluate(context)
    finishButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onDone()
      }
    })
    titleText.text = rendering.title.evaluate(context)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SquareCardOrderSuccessScreen::class.asLegacyScreenKey(),
      R.layout.square_card_order_success_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CardOrderingSuccessLayoutRunner, viewEnvironment)
      }
  )
}
