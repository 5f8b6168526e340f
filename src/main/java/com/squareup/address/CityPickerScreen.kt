package com.squareup.address

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.server.address.PostalLocation
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Picks the city of a postal code among [postalLocations], or none of them to type the city by
 * hand. Not kept in the history, since the locations are not parcelled.
 */
@DialogScreen(CityPickerScreen.Factory::class)
class CityPickerScreen(val postalLocations: List<PostalLocation>) : RegisterTreeKey() {
  interface ParentComponent {
    fun addressLayoutRunner(): AddressLayoutRunner
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val component =
        Components.componentInParent<ParentComponent>(context, ParentComponent::class.java)
      val screen = RegisterTreeKey.get<CityPickerScreen>(context)
      val locations = screen.postalLocations
      val items = locations.map { "${it.city}, ${it.state_abbreviation}" } +
          context.getString(R.string.postal_other)
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setItems(items.toTypedArray()) { _: DialogInterface?, i: Int ->
                val runner = component.addressLayoutRunner()
                if (i < locations.size) runner.onPickCity(locations[i]) else runner.onPickOtherCity()
              }
              .create()
      )
    }
  }
}
