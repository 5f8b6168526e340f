/*
 * Binds the cancel-card confirmation rendering to its inflated view. The companion object
 * registers the layout under the rendering's screen key. It also wraps each inflated view in a new
 * runner. Every rendering then rewires the back handler, the action bar and the message view, so
 * callbacks from an earlier rendering do not stay attached. System back and the up arrow both call
 * the same onBack.
 */
package com.squareup.balance.squarecard.cancel.confirm

import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class CancelSquareCardConfirmLayoutRunner(
  private val view: View
) : LayoutRunner<CancelSquareCardConfirmRendering> {

  /**
   * Both views are looked up once, when the runner is built, and reused for every rendering.
   */
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val messageView: NohoMessageView = view.findViewById(R.id.cancel_square_card_message)

  override fun showRendering(
    rendering: CancelSquareCardConfirmRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // This is reset on each rendering because each rendering carries its own callbacks.
    view.setBackHandler { rendering.onBack() }
    updateActionBar(rendering)
    updateGlyphMessage(rendering)
  }

  private fun updateGlyphMessage(rendering: CancelSquareCardConfirmRendering) {
    messageView.setMessage(rendering.sorryMessage)
    messageView.setPrimaryButtonText(rendering.buttonLabel)
    // The click goes through a debouncer so that fast repeated taps do not each trigger
    // onCancelCard.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable { rendering.onCancelCard() })
  }

  private fun updateActionBar(rendering: CancelSquareCardConfirmRendering) {
    actionBar.setConfig(
      NohoActionBar.Config.Builder()
          .setTitle(ResourceString(rendering.actionBarTitle))
          .setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
          .build()
    )
  }

  /**
   * Maps the rendering's screen key to this layout and builds a runner for each inflated view
   * through a LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CancelSquareCardConfirmRendering::class.asLegacyScreenKey(),
      R.layout.cancel_square_card_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CancelSquareCardConfirmLayoutRunner, viewEnvironment)
      }
  )
}
