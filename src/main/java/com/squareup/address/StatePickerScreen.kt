/*
 * Describes a dialog screen, keyed by country, that lists that country's states, provinces or
 * counties and reports the picked one to the parent's AddressLayoutRunner. Factory gets the parent
 * component and this screen from the Context, loads two parallel string arrays through
 * statesForCountry, and builds an alert dialog from the names. A tap at index i passes the entry
 * at i in the second array to onPickState. The screen parcels only the country code's enum name
 * and is rebuilt from it.
 */
package com.squareup.address

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(StatePickerScreen.Factory::class)
data class StatePickerScreen(val countryCode: CountryCode) : RegisterTreeKey(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(countryCode.name)
  }

  interface ParentComponent {
    fun addressLayoutRunner(): AddressLayoutRunner
  }

  class Factory : DialogFactory {
    public override fun create(context: Context): Single<Dialog> {
      val component =
        Components.componentInParent<ParentComponent>(context, ParentComponent::class.java)
      val screen = RegisterTreeKey.get<StatePickerScreen>(context)
      val states = statesForCountry(screen.countryCode, context)

      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setItems(
                  states.states
              ) { _: DialogInterface?, i: Int ->
                component.addressLayoutRunner()
                    .onPickState(states.abbreviations[i])
              }
              .create()
      )
    }
  }

  private class CountryStates(
    val states: Array<String>,
    val abbreviations: Array<String>
  ) {
    /**
     * Throws IllegalArgumentException when the two arrays differ in length, so a mismatched
     * resource pair fails when the dialog is built rather than on a tap.
     */
    init {
      require(
        states.size == abbreviations.size
      ) { "States and abbreviations lists have different length." }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StatePickerScreen> =
      object : Parcelable.Creator<StatePickerScreen> {
        override fun createFromParcel(parcel: Parcel): StatePickerScreen {
          // Reads back the name written by writeToParcel; valueOf throws if the string matches no
          // CountryCode constant.
          return StatePickerScreen(CountryCode.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<StatePickerScreen?> {
          return arrayOfNulls(size)
        }
      }

    private fun statesForCountry(
      countryCode: CountryCode,
      context: Context
    ): CountryStates {
      when (countryCode) {
        CountryCode.US -> {
          val states =
            context.resources.getStringArray(R.array.us_states)
          val abbreviations = context.resources.getStringArray(
              R.array.us_state_abbrevs
          )
          return CountryStates(
              states,
              abbreviations
          )
        }
        CountryCode.CA -> {
          val states = context.resources.getStringArray(
              R.array.ca_provinces
          )
          val abbreviations = context.resources.getStringArray(
              R.array.ca_province_abbrevs
          )
          return CountryStates(
              states,
              abbreviations
          )
        }
        CountryCode.IE -> {
          val states =
            context.resources
                .getStringArray(R.array.ie_counties)
          // Ireland uses the county names array for both lists, so a pick reports the full county
          // name.
          val abbreviations =
            context.resources.getStringArray(R.array.ie_counties)
          return CountryStates(
              states,
              abbreviations
          )
        }
        CountryCode.ES -> {
          val states =
            context.resources.getStringArray(R.array.es_provinces)
          val abbreviations = context.resources.getStringArray(
              R.array.es_province_abbrevs
          )
          return CountryStates(
              states,
              abbreviations
          )
        }
        else -> {
          // Any other country throws IllegalStateException, so creating the dialog fails for
          // countries outside these four.
          error("States/counties lists supported only for USA, Canada, Ireland and Spain")
        }
      }
    }
  }
}
