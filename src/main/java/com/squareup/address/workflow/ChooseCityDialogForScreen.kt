/*
 * Builds an alert dialog for a ChooseCityDialogScreen and routes each tap back to the screen by
 * its list position, with cancel going to onCanceled.
 */
package com.squareup.address.workflow

import android.app.AlertDialog
import android.content.Context
import com.squareup.address.R
import com.squareup.widgets.dialog.ThemedAlertDialog

internal object ChooseCityDialogForScreen : (ChooseCityDialogScreen, Context) -> AlertDialog {
  override fun invoke(
    screen: ChooseCityDialogScreen,
    context: Context
  ): AlertDialog {
    // The list has one more entry than displayData: with 3 cities, indexes 0 to 2 are cities and
    // index 3 is the "other" entry, so city indexes line up with displayData.
    val choices = screen.displayData.map { it.city } + context.getString(R.string.postal_other)
    return ThemedAlertDialog.Builder(context)
        .setItems(choices.toTypedArray<CharSequence>()) { _, choiceIndex ->
          // The last choice is the "other" entry appended after the cities.
          if (choiceIndex == choices.lastIndex) {
            screen.onOtherSelected()
          } else {
            screen.onCitySelected(screen.displayData[choiceIndex])
          }
        }
        .setOnCancelListener { screen.onCanceled() }
        .create()
  }
}
