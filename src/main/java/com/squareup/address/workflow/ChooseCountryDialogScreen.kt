/*
 * Describes a country-picking dialog: the country list plus callbacks for a choice and for cancel,
 * with dialogForScreen building the dialog that shows it.
 */
package com.squareup.address.workflow

import android.app.Dialog
import android.content.Context
import com.squareup.CountryCode
import com.squareup.address.CountryDetails
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.LayerDialogRendering

data class ChooseCountryDialogScreen(
  override val displayData: List<CountryDetails>,
  /**
   * Called with the code of the chosen country.
   */
  val onSelected: (CountryCode) -> Unit,
  /**
   * Called when the dialog is canceled.
   */
  val onCanceled: () -> Unit
) : DisplayDataRendering<List<CountryDetails>>, LayerDialogRendering<ChooseCountryDialogScreen> {
  /**
   * The item labels and the index lookup read this instance's displayData, while the callbacks go
   * to the screen argument; the tapped position indexes straight into displayData to pick the
   * country code.
   */
  override val dialogForScreen: (ChooseCountryDialogScreen, Context) -> Dialog = { screen: ChooseCountryDialogScreen, context: Context ->
    ThemedAlertDialog.Builder(context)
        .setItems(
            displayData.map { it.countryName }.toTypedArray<CharSequence>()
        ) { _, which ->
          screen.onSelected(displayData[which].countryCode)
        }
        .setOnCancelListener { screen.onCanceled() }
        .create()
  }
}
