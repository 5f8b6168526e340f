package com.squareup.ui.market.ui.toasts

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.squareup.ui.market.ui.mosaic.R

/**
 * Dialog for a [Toast] on the screen. should not be focusable.
 */
internal class ToastDialog(
  context: Context,
  view: ToastDialogContentView
) : Dialog(context, R.style.ToastDialog) {
  /**
   * The dialog uses the ToastDialog style; its window exists from construction, so the flags below
   * apply before the first show.
   */
  init {
    this.setContentView(view)

    // Users shouldn't dismiss the toast by touching outside of it.
    this.setCanceledOnTouchOutside(false)
    window!!.apply {
      // Toast shouldn't gain focus or block touches outside of it.
      addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) // Dialog not receive focus.
      addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) // User can touch outside the dialog's window.
      // The runner computes x and y in full-screen coordinates, which this flag keeps.
      addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) // Position relative to the whole screen.
    }
  }
}
