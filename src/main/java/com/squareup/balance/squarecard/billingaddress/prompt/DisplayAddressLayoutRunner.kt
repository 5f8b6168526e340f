/*
 * Draws a DisplayAddressScreen onto the billing address layout each time a new rendering arrives.
 * The nested address rendering goes into a view stub, and the top message text is resolved against
 * the view's context. A single button's label, style and enabled flag follow the rendering's edit
 * mode. Back presses and the action bar's X both call the same onExit callback. The companion
 * object ties the screen class to this layout and runner for the view builder.
 */
package com.squareup.balance.squarecard.billingaddress.prompt

import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

/**
 * Shows a billing address with a button that switches between editing and saving it.
 */
class DisplayAddressLayoutRunner(private val view: View) : LayoutRunner<DisplayAddressScreen> {
  private val context = view.context
  private val actionBar = NohoActionBar.findIn(view)
  private val topMessage = view.findViewById<MessageView>(R.id.view_billing_address_view_top_message)
  private val addressViewStub =
    view.findViewById<WorkflowViewStub>(R.id.view_billing_address_view_stub)
  private val toggleButton =
    view.findViewById<NohoButton>(R.id.view_billing_address_toggle_edit_mode)

  override fun showRendering(
    rendering: DisplayAddressScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Passes the same environment down so the nested address screen renders with this screen's
    // settings.
    addressViewStub.update(rendering.addressScreen, viewEnvironment)
    topMessage.text = rendering.topMessageText.evaluate(context)

    configureButton(rendering)
    view.setBackHandler(rendering.onExit)
    // Starts from the current config so unrelated action bar settings survive each render.
    actionBar.setConfig(actionBar.config.buildUpon().apply {
      setTitle(ResourceString(R.string.view_billing_address_label))
      setUpButton(UpIcon.X, rendering.onExit)
    }.build())
  }

  private fun configureButton(rendering: DisplayAddressScreen) {
    toggleButton.apply {
      // Edit mode shows a primary Save button; otherwise a secondary edit button.
      if (rendering.isInEditMode) {
        text = view.context.getString(com.squareup.common.strings.R.string.save)
        apply(NohoButtonType.PRIMARY)
      } else {
        text = view.context.getString(R.string.billing_address_edit_button_text)
        apply(NohoButtonType.SECONDARY)
      }
      isEnabled = rendering.isButtonEnabled
    }

    // Set again on every render so taps call the latest rendering's callback; debouncing drops
    // repeated rapid taps.
    toggleButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        val button = view as NohoButton

        rendering.onEditOrUpdateButtonTapped()
      }
    })
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
    DisplayAddressScreen::class,
    layoutId = R.layout.square_card_view_billing_address_layout,
    hint = ScreenHint(spot = Spots.HERE_CROSS_FADE),
    runnerConstructor = ::DisplayAddressLayoutRunner
  )
}
