/*
 * Wraps a platform Dialog holding a confirm/cancel layout, choosing the warning layout when
 * critical is true. The constructor inflates the layout and keeps its icon, title, message and two
 * buttons. Both buttons only dismiss until a setter replaces their click listeners. Chained
 * setters evaluate TextModels against the context and style the views. show() and the dialog
 * getter both apply the current DialogType and a fixed-width, wrap-content window layout before
 * displaying or returning the Dialog.
 */
package com.squareup.sqwidgets

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.ui.model.resources.TextModel

open class ConfirmDialog @JvmOverloads constructor(
  private val context: Context,
  critical: Boolean = false
) {
  private var type: DialogType
  private val _dialog: Dialog
  /**
   * Nullable and touched only through safe calls in setImage, so showLogo() does nothing when the
   * inflated layout has no dialog_icon view.
   */
  private val dialogIcon: ImageView?
  private val titleText: TextView
  private val messageText: TextView
  private val dismissButton: TextView
  private val confirmButton: TextView

  init {
    type = DialogType.forContext(context)
    _dialog = Dialog(context)
    val confirmDialogLayout = _dialog.layoutInflater.inflate(
      if (critical) R.layout.warning_confirm_dialog_layout else R.layout.confirm_dialog_layout,
      null
    )
    _dialog.setContentView(confirmDialogLayout)
    _dialog.setCanceledOnTouchOutside(false)

    dialogIcon = confirmDialogLayout.findViewById(R.id.dialog_icon)
    titleText = confirmDialogLayout.findViewById(R.id.title_text)
    messageText = confirmDialogLayout.findViewById(R.id.message_text)
    dismissButton = confirmDialogLayout.findViewById(R.id.dismiss_button)
    confirmButton = confirmDialogLayout.findViewById(R.id.confirm_button)

    // These are the default listeners. The setOnConfirmed, setOnConfirmedBeforeDialogDismiss and
    // setOnDismissedBeforeDialogDismiss setters replace them, and the last call on a button wins.
    dismissButton.setOnClickListener { _dialog.dismiss() }
    confirmButton.setOnClickListener { _dialog.dismiss() }
  }

  /**
   * Each read reapplies the window type and layout, so a caller that shows the Dialog itself still
   * gets the current type. Like show(), it throws if there is no window.
   */
  val dialog: Dialog get() {
    setWindowTypeAndLayout()
    return _dialog
  }

  val isDismissed: Boolean
    get() = !_dialog.isShowing

  fun setTitle(title: TextModel<out CharSequence>): ConfirmDialog {
    titleText.text = title.evaluate(context)
    return this
  }

  fun setMessage(message: TextModel<out CharSequence>): ConfirmDialog {
    messageText.text = message.evaluate(context)
    return this
  }

  fun setConfirmText(confirmText: TextModel<out CharSequence>): ConfirmDialog {
    confirmButton.text = confirmText.evaluate(context)
    return this
  }

  /**
   * Sets the text, then overrides the button's background and text color from resources.
   */
  fun setBlueConfirmButtonAndText(confirmText: TextModel<out CharSequence>): ConfirmDialog {
    setConfirmText(confirmText)
    setConfirmBackgroundColor(com.squareup.marin.R.color.marin_blue)
    setConfirmTextColor(com.squareup.marin.R.color.marin_white)
    return this
  }

  fun setDismissText(dismissText: TextModel<out CharSequence>): ConfirmDialog {
    dismissButton.text = dismissText.evaluate(context)
    return this
  }

  fun setWhiteDismissButton(): ConfirmDialog {
    setDismissBackground(com.squareup.marin.R.drawable.marin_white_border_light_gray)
    return this
  }

  fun setWhiteDismissButtonAndText(dismissText: TextModel<out CharSequence>): ConfirmDialog {
    setDismissText(dismissText)
    setWhiteDismissButton()
    return this
  }

  fun hideCancelButton(): ConfirmDialog {
    dismissButton.visibility = View.GONE
    return this
  }

  fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): ConfirmDialog {
    _dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    return this
  }

  fun setType(type: DialogType): ConfirmDialog {
    this.type = type
    return this
  }

  fun showLogo(): ConfirmDialog {
    setImage(R.drawable.logo_dialog)
    return this
  }

  fun setOnConfirmed(onConfirmed: Runnable): ConfirmDialog {
    // Dismisses first, so the callback runs after the dialog has been dismissed.
    confirmButton.setOnClickListener {
      _dialog.dismiss()
      onConfirmed.run()
    }
    return this
  }

  fun setOnConfirmedBeforeDialogDismiss(onConfirmed: Runnable): ConfirmDialog {
    // Reverse order: the callback runs while the dialog is still showing.
    confirmButton.setOnClickListener {
      onConfirmed.run()
      _dialog.dismiss()
    }
    return this
  }

  fun setOnDismissedBeforeDialogDismiss(onDismissed: Runnable): ConfirmDialog {
    // Replaces the default dismiss-only listener; the callback runs before the dialog closes.
    dismissButton.setOnClickListener {
      onDismissed.run()
      _dialog.dismiss()
    }
    return this
  }

  /**
   * Simulates a click on the confirm button to trigger behavior set through setOnConfirmed().
   */
  fun confirm() {
    // Runs whatever listener the confirm button has at that moment, which is the default dismiss
    // when no setter was called.
    confirmButton.performClick()
  }

  fun show(): ConfirmDialog {
    setWindowTypeAndLayout()
    _dialog.show()
    return this
  }

  fun dismiss() {
    // Guarded so that repeated calls, or calls before show(), do nothing.
    if (_dialog.isShowing) {
      _dialog.dismiss()
    }
  }

  private fun setWindowTypeAndLayout() {
    val window =
      _dialog.window ?: throw IllegalStateException("The current dialog is not attached to a window.")
    type.applyTypeForWindow(window)
    // The width comes from the noho_dialog_width dimension, so, unlike CardDialog, it does not
    // follow the display size; the height wraps the content.
    window.setLayout(
      context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_dialog_width),
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  private fun setConfirmBackgroundColor(colorResourceId: Int) {
    confirmButton.setBackgroundColor(ContextCompat.getColor(context, colorResourceId))
  }

  private fun setConfirmTextColor(colorResourceId: Int) {
    confirmButton.setTextColor(ContextCompat.getColor(context, colorResourceId))
  }

  private fun setDismissBackground(drawableResId: Int) {
    dismissButton.setBackgroundResource(drawableResId)
  }

  private fun setImage(resId: Int) {
    dialogIcon?.setImageResource(resId)
    dialogIcon?.visibility = View.VISIBLE
  }
}
