/*
 * Sets a dialog's content view, handing layout params to the dialog only when the caller supplies
 * them.
 */
package com.squareup.development.drawer

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope

@ContributesBinding(AppScope::class)
object ReleaseDialogContentViewInitializer : DialogContentViewInitializer {
  override fun setDialogContentView(
    dialog: Dialog,
    view: View,
    params: ViewGroup.LayoutParams?
  ) {
    // Null params select the one-argument overload rather than passing null through.
    if (params == null) {
      dialog.setContentView(view)
    } else {
      dialog.setContentView(view, params)
    }
  }
}
