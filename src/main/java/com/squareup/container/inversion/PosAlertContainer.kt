/*
 * Shows the screen beneath an AlertContainerScreen and puts each AlertScreen over it in a platform
 * AlertDialog. buildDialog makes an empty dialog and fills it through updateDialog, so a first
 * rendering and every later one are applied by the same code. updateDialog copies one rendering
 * onto its dialog: whether it can be cancelled, its three possible buttons, its message and its
 * title. Each click or cancel is reported through the rendering held when the listener was set.
 */
package com.squareup.container.inversion

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import com.squareup.workflow1.ui.modal.AlertScreen
import com.squareup.workflow1.ui.modal.AlertScreen.Button
import com.squareup.workflow1.ui.modal.AlertScreen.Event

/**
 * Container view for [AlertContainerScreen] renderings: shows the screen beneath, and each
 * [AlertScreen] over it in an [AlertDialog]. Clicks and cancels go to the alert's onEvent; back
 * goes to the screen beneath.
 */
class PosAlertContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : PosModalContainer<AlertScreen>(context, attributeSet), HandlesBack {

  /**
   * Passes back to the first child view and returns whatever HandlesBack.Helper reports for it;
   * the dialogs are not asked.
   */
  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(getChildAt(0))

  override fun buildDialog(
    initialModalRendering: AlertScreen,
    initialViewEnvironment: ViewEnvironment
  ): DialogRef<AlertScreen> {
    val dialog = AlertDialog.Builder(context).create()
    val ref = DialogRef(initialModalRendering, initialViewEnvironment, dialog)
    // Fills the new dialog from the initial rendering at once, so it is never returned blank.
    updateDialog(ref)
    return ref
  }

  override fun updateDialog(dialogRef: DialogRef<AlertScreen>) {
    // The cast holds because buildDialog is the one place these dialogs are made, always as
    // AlertDialog.
    val dialog = dialogRef.dialog as AlertDialog
    val rendering = dialogRef.modalRendering

    if (rendering.cancelable) {
      // The listener captures this rendering, so a cancel reaches the onEvent of the rendering
      // last applied.
      dialog.setOnCancelListener { rendering.onEvent(Event.Canceled) }
      dialog.setCancelable(true)
    } else {
      dialog.setCancelable(false)
    }

    // Walks all three buttons: one the rendering names is set with a click handler that reports
    // ButtonClicked for that button, and one it leaves out is hidden.
    for (button in Button.values()) {
      rendering.buttons[button]?.let { name ->
        dialog.setButton(button.toId(), name) { _, _ ->
          rendering.onEvent(Event.ButtonClicked(button))
        }
      } ?: run {
        // getButton gives null until the dialog has built its views, so the safe call just skips
        // hiding in that case.
        dialog.getButton(button.toId())?.visibility = GONE
      }
    }

    dialog.setMessage(rendering.message)
    dialog.setTitle(rendering.title)
  }

  /**
   * Maps the rendering's button to the DialogInterface constant that setButton and getButton take.
   */
  private fun Button.toId(): Int = when (this) {
    Button.POSITIVE -> DialogInterface.BUTTON_POSITIVE
    Button.NEGATIVE -> DialogInterface.BUTTON_NEGATIVE
    Button.NEUTRAL -> DialogInterface.BUTTON_NEUTRAL
  }

  companion object : ViewFactory<AlertContainerScreen<*>> by BuilderViewFactory(
    AlertContainerScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      PosAlertContainer(contextForNewView).apply {
        // Binds the initial rendering and routes each later AlertContainerScreen to update.
        bindShowRendering(initialRendering, initialViewEnvironment, ::update)
      }
    }
  )
}
