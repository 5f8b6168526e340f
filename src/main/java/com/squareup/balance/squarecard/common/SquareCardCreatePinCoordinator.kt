/*
 * Runs the create-PIN screen. attach binds the views once, then subscribes to the screen stream,
 * and each emission re-applies the back handler, action bar, submit listener, message, button text
 * and input watcher from the latest screen. The finish button stays disabled until both PIN fields
 * hold the same value of PIN_LEN characters. Submitting hides the keyboard and sends the first
 * field's value to the screen's onEvent. The subscription is disposed when the view detaches.
 */
package com.squareup.balance.squarecard.common

import android.text.Editable
import android.view.View
import android.widget.TextView
import com.squareup.balance.squarecard.impl.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.disposeOnDetach
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.value
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

/**
 * Coordinator for the square card create pin screen.
 */
internal class SquareCardCreatePinCoordinator(
  private val screens: Observable<out Screen<*, *>>
) : Coordinator() {

  /**
   * bindViews must run before subscribing, because update reads the lateinit views it sets.
   */
  override fun attach(view: View) {
    bindViews(view)
    screens.subscribe {
      update(view, it.unwrapLayerRendering as SquareCardCreatePinScreen)
    }.disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    actionBar = NohoActionBar.findIn(view)
    pinEntry = view.findViewById(R.id.square_card_activation_pin_entry)
    pinConfirmationEntry = view.findViewById(R.id.square_card_activation_pin_confirmation_entry)
    finishButton = view.findViewById(R.id.square_card_activation_submit_pin)
    message = view.findViewById(R.id.square_card_activation_create_pin_message)
  }

  private fun update(
    view: View,
    screen: SquareCardCreatePinScreen
  ) {
    // Each emission re-binds the handlers to the latest screen, so events go to that screen's
    // onEvent.
    view.setBackHandler {
      handleBack(screen)
    }
    updateActionBar(screen)
    updateLayout(view, screen)
    updateMessage(screen.data)
    updateFinishButton(screen.data)
    watchInputs(screen.data)
  }

  private fun updateActionBar(screen: SquareCardCreatePinScreen) {
    val actionBarConfigs = screen.data.actionBarConfigs
    actionBar.setConfig(NohoActionBar.Config.Builder()
        .setTitle(ResourceString(actionBarConfigs.title))
        .setUpButton(actionBarConfigs.icon) { handleBack(screen) }
        .build()
    )
  }

  private fun updateLayout(view: View, screen: SquareCardCreatePinScreen) {
    finishButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(clickedView: View) {
        view.hideSoftKeyboard()
        // Only the first entry is sent; the button can only be enabled when the confirmation
        // already matches it.
        screen.onEvent(SquareCardCreatePinScreen.Event.SubmitPin(pinEntry.value))
      }
    })
  }

  private fun updateMessage(data: SquareCardCreatePinScreen.ScreenData) {
    message.text = data.messageText.evaluate(message.context)
  }

  private fun updateFinishButton(data: SquareCardCreatePinScreen.ScreenData) {
    finishButton.text = data.primaryButtonText.evaluate(finishButton.context)
    // Example: 1234 in both fields enables the button, while 123 in both, or 1234 with 1243,
    // leaves it disabled.
    finishButton.isEnabled =
      pinEntry.value.length == PIN_LEN && pinEntry.value == pinConfirmationEntry.value
  }

  private fun watchInputs(data: SquareCardCreatePinScreen.ScreenData) {
    val watcher = object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        updateFinishButton(data)
      }
    }
    // Removes the previous emission's watcher so each field has only one, tied to the newest data.
    inputWatcher?.let {
      pinEntry.removeTextChangedListener(it)
      pinConfirmationEntry.removeTextChangedListener(it)
    }
    inputWatcher = watcher
    pinEntry.addTextChangedListener(watcher)
    pinConfirmationEntry.addTextChangedListener(watcher)
  }

  private fun handleBack(screen: SquareCardCreatePinScreen) {
    screen.onEvent(SquareCardCreatePinScreen.Event.GoBack)
  }

  private lateinit var actionBar: NohoActionBar
  internal lateinit var pinEntry: TextView
  private lateinit var pinConfirmationEntry: TextView
  private lateinit var finishButton: NohoButton
  private lateinit var message: MessageView
  /**
   * Kept so watchInputs can detach it on the next screen update.
   */
  private var inputWatcher: DebouncedTextWatcher? = null
}

/**
 * The PIN length that both fields must reach before the finish button is enabled.
 */
private const val PIN_LEN = 4
