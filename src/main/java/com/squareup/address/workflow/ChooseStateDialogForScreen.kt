/*
 * Builds an alert dialog that lists each state's full name and, on a tap, passes the state entry
 * at the same index to onSelected; cancel calls onCanceled.
 */
package com.squareup.address.workflow

import android.app.AlertDialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog

internal object ChooseStateDialogForScreen : (ChooseStateDialogScreen, Context) -> AlertDialog {
  override fun invoke(
    screen: ChooseStateDialogScreen,
    context: Context
  ): AlertDialog {
    return ThemedAlertDialog.Builder(context)
        .setItems(
            screen.displayData.map { it.fullName }.toTypedArray<CharSequence>()
        ) { _, which ->
          screen.onSelected(screen.displayData[which])
        }
        .setOnCancelListener { screen.onCanceled() }
        .create()
  }
}
