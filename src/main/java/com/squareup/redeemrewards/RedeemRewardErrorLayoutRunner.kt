/*
 * Shows a reward-redemption error with a title in the action bar and a message label. The up
 * button and the system back both call the rendering's onBack. Binding links the screen key to the
 * error layout and creates one runner per inflated view through LayoutRunnerCoordinator.
 */
package com.squareup.redeemrewards

import android.view.View
import android.widget.TextView
import com.squareup.container.spot.Spots
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.redeemrewards.impl.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class RedeemRewardErrorLayoutRunner(
  private val view: View
) : LayoutRunner<RedeemRewardErrorScreen> {

  /**
   * Both views are looked up once, when the runner is built, so the inflated layout must contain
   * an action bar and errorMessageLabel.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val messageLabel = view.findViewById<TextView>(R.id.errorMessageLabel)

  override fun showRendering(
    rendering: RedeemRewardErrorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The current config is extended rather than replaced, so its other settings stay.
    // backButtonIsX picks the X icon over the back arrow.
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButton(if (rendering.backButtonIsX) UpIcon.X else UpIcon.BACK_ARROW) { rendering.onBack() }
            .setTitle(FixedText(rendering.title))
            .build()
    )

    view.setBackHandler { rendering.onBack() }
    messageLabel.text = rendering.message
  }

  class Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      RedeemRewardErrorScreen::class.asLegacyScreenKey(),
      R.layout.redeem_rewards_error_screen,
      ScreenHint(spot = Spots.HERE_CROSS_FADE),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            ::RedeemRewardErrorLayoutRunner,
            viewEnvironment
        )
      }
  )
}
