/*
 * Renders the BLE pairing help screen. The companion registers the pairing_help_view1 layout for
 * PairingHelpScreen and builds its coordinator with PairingHelpCoordinatorFunction. Each rendering
 * wires the action bar, the system back handler and three debounced help links to the screen's
 * callbacks. Views are looked up once, when the runner is constructed. Listeners are set again on
 * every showRendering call, so they always call into the latest rendering.
 */
package com.squareup.cdx.blepairing

import android.view.View
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphTextView
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class PairingHelpLayoutRunner(
  private val view: View
) : LayoutRunner<PairingHelpScreen> {
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      PairingHelpScreen::class.asLegacyScreenKey(),
      com.squareup.cdx.blepairing.impl.R.layout.pairing_help_view1,
      ScreenHint(),
      InflaterDelegate.Real,
      PairingHelpCoordinatorFunction(::PairingHelpLayoutRunner)
  )

  /**
   * These views are found once in the inflated view when the runner is created, then reused for
   * every rendering.
   */
  private val helpVideo = view.findViewById<MarinGlyphTextView>(
      com.squareup.cdx.blepairing.impl.R.id.pairing_help_video)
  private val compatibleDevices = view.findViewById<MarinGlyphTextView>(
      com.squareup.cdx.blepairing.impl.R.id.pairing_help_devices)
  private val supportCenter = view.findViewById<MarinGlyphTextView>(
      com.squareup.cdx.blepairing.impl.R.id.pairing_help_support)
  private val actionBar = view.findViewById<ActionBarView>(
      com.squareup.cdx.blepairing.impl.R.id.stable_action_bar)

  override fun showRendering(
    rendering: PairingHelpScreen,
    viewEnvironment: ViewEnvironment
  ) {
    /**
     * The up button shows an X glyph and calls the same back callback as the system back handler
     * set below.
     */
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X, ResourceString(R.string.pairing_help).evaluate(view.context))
            .showUpButton { rendering.onBackClicked() }
            .build()
    )
    view.setBackHandler { rendering.onBackClicked() }

    helpVideo.onClickDebounced {
      rendering.onLaunchHelpVideoClicked(view.context)
    }
    /**
     * The compatible-devices link and the support-center link both open the same help center
     * article key.
     */
    compatibleDevices.onClickDebounced {
      rendering.onLaunchHelpCenterArticleClicked("HC_BLUETOOTH")
    }
    supportCenter.onClickDebounced {
      rendering.onLaunchHelpCenterArticleClicked("HC_BLUETOOTH")
    }
  }
}
