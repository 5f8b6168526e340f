/*
 * Binds the no-offer screen to an inflated layout, and the companion registers the layout resource
 * and a coordinator that makes one runner per view. On each rendering the runner rebuilds the
 * action bar's title and up button, tints the icon, and sends both the back handler and the up
 * arrow to the rendering's onBack callback.
 */
package com.squareup.capital.flexloan.nooffer

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.capital.flexloan.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class CapitalNoOfferLayoutRunner(
  private val view: View
) : LayoutRunner<CapitalNoOfferScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val messageViewIcon = view.findViewById<ImageView>(R.id.capital_no_offer_icon)
  /**
   * Read once per view; in master-detail layouts the up button is hidden, so back arrives only
   * through the back handler.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  override fun showRendering(
    rendering: CapitalNoOfferScreen,
    viewEnvironment: ViewEnvironment
  ) {
    configureActionBar(rendering)
    configureMessageView()

    // Reinstalled on every rendering so back calls the newest rendering's callback instead of an
    // older one.
    view.setBackHandler {
      rendering.onBack()
    }
  }

  private fun configureActionBar(rendering: CapitalNoOfferScreen) {
    // Starting from the current config keeps any action bar settings not changed here.
    val builder = actionBar.config.buildUpon()
    if (showBackButton) {
      builder.setUpButton(UpIcon.BACK_ARROW) {
        rendering.onBack()
      }
    } else {
      builder.hideUpButton()
    }
    actionBar.config = builder
        .setTitle(ResourceString(com.squareup.capital.flexloan.R.string.square_capital))
        .build()
  }

  private fun configureMessageView() {
    // SRC_IN keeps the icon's alpha shape and replaces its colors with the resource color.
    messageViewIcon.colorFilter = PorterDuffColorFilter(
        ContextCompat.getColor(view.context, R.color.capital_no_offer_icon_color),
        PorterDuff.Mode.SRC_IN
    )
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CapitalNoOfferScreen::class.asLegacyScreenKey(),
      R.layout.capital_no_offer_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CapitalNoOfferLayoutRunner, viewEnvironment)
      }
  )
}
