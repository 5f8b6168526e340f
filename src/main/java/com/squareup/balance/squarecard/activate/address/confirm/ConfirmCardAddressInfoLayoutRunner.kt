/*
 * Binds the confirm-address screen to each new rendering. On every showRendering it rewires the
 * confirm button to call onSendAddress and rebuilds the action bar with a back arrow that calls
 * onBack. It also pushes the nested address rendering into a view stub and routes the system back
 * gesture to onBack. The companion registers the layout and creates this runner through
 * LayoutRunnerCoordinator.
 */
package com.squareup.balance.squarecard.activate.address.confirm

import android.os.Handler
import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

class ConfirmCardAddressInfoLayoutRunner(
  private val view: View
) : LayoutRunner<ConfirmCardAddressInfoRendering> {

  /**
   * Views are looked up once at construction, and each showRendering only updates them, so these
   * ids must exist in the bound layout.
   */
  private val billingAddress = view.findViewById<WorkflowViewStub>(R.id.square_card_confirm_address)
  private val activateButton = view.findViewById<NohoButton>(R.id.square_card_confirm_address_button)
  private val actionBar = NohoActionBar.findIn(view)

  override fun showRendering(
      rendering: ConfirmCardAddressInfoRendering,
      viewEnvironment: ViewEnvironment
  ) {
    populateButtonLayout(rendering)
    populateActionBar(rendering)
    populateAddressLayout(rendering.address, viewEnvironment)
    // The system back and the action bar up arrow both call the same onBack, so leaving the screen
    // behaves the same from either.
    view.setBackHandler { rendering.onBack() }
  }

  private fun populateActionBar(rendering: ConfirmCardAddressInfoRendering) {
    val actionBarConfig = NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.card_ordered_confirm_address_action_bar))
        .setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
        .build()
    actionBar.setConfig(actionBarConfig)
  }

  private fun populateButtonLayout(rendering: ConfirmCardAddressInfoRendering) {
    // A fresh listener replaces the old one on each rendering, so clicks always reach the latest
    // rendering's callback; the debounced listener filters rapid repeated clicks.
    activateButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onSendAddress()
      }
    })
  }

  private fun populateAddressLayout(
      address: LayerRendering,
      viewEnvironment: ViewEnvironment
  ) {
    // Clearing focus is posted to the current thread's looper, so it runs after this update
    // returns rather than during it.
    billingAddress.update(address, viewEnvironment)
    /*
     * Clear the focus on the billing address.
     */
    Handler().post { billingAddress.clearFocus() }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ConfirmCardAddressInfoRendering::class.asLegacyScreenKey(),
      R.layout.square_card_confirm_address_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ConfirmCardAddressInfoLayoutRunner, viewEnvironment)
      }
  )
}
