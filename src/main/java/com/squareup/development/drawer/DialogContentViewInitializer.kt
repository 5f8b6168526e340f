package com.squareup.development.drawer

import android.app.Dialog
import android.view.View
import android.view.ViewGroup

/** Sets a dialog's content view, so that a build can wrap it (e.g. with a drawer). */
interface DialogContentViewInitializer {
  fun setDialogContentView(dialog: Dialog, view: View) = setDialogContentView(dialog, view, null)

  fun setDialogContentView(
    dialog: Dialog,
    view: View,
    params: ViewGroup.LayoutParams?
  )
}
