/*
 * Shows the screen that confirms a Square Card activation is complete, binding a
 * SquareCardActivationCompleteRendering to its inflated view. The back press, the X up button and
 * the continue button all call the rendering's onConfirm, so every exit from the screen reports
 * completion. The companion object registers the layout for the rendering's legacy screen key, and
 * LayoutRunnerCoordinator builds one runner per inflated view.
 */
package com.squareup.balance.squarecard.activate.complete

import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class SquareCardActivationCompleteLayoutRunner(
  private val view: View
) : LayoutRunner<SquareCardActivationCompleteRendering> {
  /**
   * Both views are looked up once when the runner is built; showRendering only rewires their
   * handlers.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val okayButton = view.findById<View>(R.id.square_card_activation_complete_continue_button)

  override fun showRendering(
    rendering: SquareCardActivationCompleteRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // All handlers are rebound on every showRendering, so each one calls the latest rendering's
    // callback rather than the one captured first.
    view.setBackHandler { rendering.onConfirm() }
    updateActionBar(rendering)
    updateLayout(rendering)
  }

  private fun updateLayout(
    rendering: SquareCardActivationCompleteRendering
  ) {
    // A fresh listener replaces the previous one each time, so only one confirm handler is
    // attached.
    okayButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onConfirm.invoke()
          }
        }
    )
  }

  private fun updateActionBar(rendering: SquareCardActivationCompleteRendering) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.card_activation_confirm_card_action_bar))
            .setUpButton(UpIcon.X) { rendering.onConfirm.invoke() }
            .build()
    )
  }

  /**
   * Ties the rendering class to its layout resource and runner factory for the view registry.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SquareCardActivationCompleteRendering::class.asLegacyScreenKey(),
      R.layout.square_card_activation_complete_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::SquareCardActivationCompleteLayoutRunner, viewEnvironment)
      }
  )
}
