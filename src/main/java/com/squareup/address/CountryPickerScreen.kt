/*
 * Builds the country picker as an alert dialog listing country names, and hands the tapped country
 * to the address layout runner found in the surrounding Dagger component. The dialog is wrapped in
 * a Single that has already completed.
 */
package com.squareup.address

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/** Picks the country of an address from all the countries, those taking payments first. */
@DialogScreen(CountryPickerScreen.Factory::class)
object CountryPickerScreen : RegisterTreeKey() {
  interface ParentComponent {
    fun addressLayoutRunner(): AddressLayoutRunner
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // Looked up once for each dialog. The runner itself is fetched again on each tap.
      val component =
        Components.componentInParent<ParentComponent>(context, ParentComponent::class.java)
      // The names are mapped from this same list, so a tapped row's index is also its index here.
      val countries = CountryResources.countryCodesOrderedByNameWithPaymentFirst(context.resources)
      val names = countries.map { context.getString(CountryResources.countryName(it)) }
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setItems(names.toTypedArray()) { _: DialogInterface?, i: Int ->
                component.addressLayoutRunner().onPickCountry(countries[i])
              }
              .create()
      )
    }
  }
}
