/*
 * Puts PaymentSoundSettingsScreen renderings onto the inflated payment_sound_settings layout. The
 * companion binding ties the screen class to that layout, and LayoutRunnerCoordinator makes one
 * runner for each inflated view. The constructor finds the action bar and the switch row once, and
 * each showRendering call then wires the back handler, the action bar and the switch to the
 * callbacks of that rendering. The order inside showRendering matters: the switch listener is
 * removed before the checked state is set and attached again afterwards.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import android.view.View
import com.squareup.checkoutflow.settings.paymentsounds.impl.R
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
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

/** Shows the payment sound toggle under the settings action bar. */
class PaymentSoundSettingsLayoutRunner(
  private val view: View
) : LayoutRunner<PaymentSoundSettingsScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val allowCardNetworkSoundsRow: NohoCheckableRow =
    view.findViewById(R.id.payment_sound_settings_screen)

  init {
    // Set once here because every rendering shows the row as a switch, so showRendering never
    // changes its type.
    allowCardNetworkSoundsRow.type = CheckType.SWITCH
  }

  override fun showRendering(
    rendering: PaymentSoundSettingsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // System back calls onExit, just as the up button does, so leaving the screen works even when
    // the up button is hidden.
    view.setBackHandler { rendering.onExit() }

    val builder = NohoActionBar.Config.Builder()
      .setTitle(ResourceString(R.string.payment_sounds_title))
    // Without a back button, the up button is hidden rather than left with the previous config's
    // action.
    if (rendering.shouldShowBackButton) {
      builder.setUpButton(UpIcon.BACK_ARROW) { rendering.onExit() }
    } else {
      builder.hideUpButton()
    }
    actionBar.config = builder.build()

    // The listener is cleared while the state is set, so showing a rendering reports no change.
    allowCardNetworkSoundsRow.onCheckedChange = null
    allowCardNetworkSoundsRow.isChecked = rendering.allowCardNetworkSounds
    // The new listener captures this rendering, so later taps go to the newest rendering's
    // callback and never to one from an earlier render.
    allowCardNetworkSoundsRow.onCheckedChange = { _, checked ->
      rendering.onAllowCardNetworkSoundsChanged(checked)
    }
  }

  /**
   * Registers this runner under the screen's legacy key with the default ScreenHint, so the view
   * builder can inflate the layout and bind renderings to it.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    PaymentSoundSettingsScreen::class.asLegacyScreenKey(),
    R.layout.payment_sound_settings,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::PaymentSoundSettingsLayoutRunner, viewEnvironment)
    }
  )
}
