/*
 * Shows a popover as a title-less dialog on a transparent window, placed by a private subclass of
 * BaseAnchoredMarketDialogRunner. The public runner passes onDismiss, contentView, createDialog
 * and the anchor straight to that subclass. The subclass keeps the content in a FrameLayout root.
 * Each time the base class asks, it moves the window's left top corner to the anchor's bottom left
 * corner, at the anchor's width, or centres the window when there are no anchor bounds.
 */
package com.squareup.ui.market.modal

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

/** A runner for a popover: a dialog just below its anchor, as wide as the anchor. */
fun runnerForPopover(context: Context): AnchoredMarketDialogRunner = PopoverDialogRunner(context)

internal class PopoverDialogRunner(context: Context) : AnchoredMarketDialogRunner {
  private val placement = Placement(context)

  override var onDismiss: () -> Unit
    get() = placement.onDismiss
    set(value) {
      placement.onDismiss = value
    }

  override var contentView: View
    get() = placement.contentView
    set(value) {
      placement.contentView = value
    }

  override fun createDialog(context: Context): Dialog = placement.createDialog(context)

  override fun setAnchorView(view: View?) {
    placement.anchorView = view
  }

  private class Placement(context: Context) : BaseAnchoredMarketDialogRunner<FrameLayout, Dialog>() {
    init {
      // The base class's decorView is lateinit and must be set before createDialog, so it is set
      // at construction.
      decorView = FrameLayout(context)
    }

    override var contentView: View
      get() = decorView.getChildAt(0)
      set(value) {
        // Removing the old content keeps exactly one child, so the getter's child 0 is always the
        // current content.
        decorView.removeAllViews()
        (value.parent as? android.view.ViewGroup)?.removeView(value)
        decorView.addView(value)
      }

    override fun doCreateDialog(context: Context, onDismiss: () -> Unit): Dialog =
      Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        (decorView.parent as? android.view.ViewGroup)?.removeView(decorView)
        setContentView(decorView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
        // A tap outside asks for dismissal; the owner closes the popover through its model.
        setOnCancelListener { onDismiss() }
      }

    override fun updateDialogLocation(dialog: Dialog) {
      val window = dialog.window ?: return
      val params = window.attributes
      params.gravity = Gravity.LEFT or Gravity.TOP
      params.height = WindowManager.LayoutParams.WRAP_CONTENT
      // For example, an anchor at screen (40, 300) sized 200 by 48 puts the window at x 40, y 348
      // with width 200.
      if (hasAnchorLocation) {
        params.x = anchorLocation.left
        params.y = anchorLocation.bottom
        params.width = anchorLocation.width()
      } else {
        // Without anchor bounds, x and y are reset so the centred window isn't offset by an
        // earlier placement.
        params.gravity = Gravity.CENTER
        params.x = 0
        params.y = 0
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
      }
      // The attributes are assigned back so the window applies the changed placement.
      window.attributes = params
    }
  }
}
