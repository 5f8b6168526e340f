/*
 * Shows a dialog that lists a country's legal link names and opens the chosen link in a browser.
 * The screen carries only a CountryCode, which is written to a parcel as its ordinal and read back
 * by CREATOR. Factory finds the screen from the context and reads the name array for that country.
 * When an entry is tapped, it reads the URL array at the same index, fills in any country
 * placeholder, and hands the URL to BrowserLauncher.
 */
package com.squareup.loggedout.createaccount.legacy

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.impl.R
import com.squareup.phrase.Phrase
import com.squareup.util.BrowserLauncher
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import java.util.Locale

@DialogScreen(LegalLinksDialogScreen.Factory::class)
class LegalLinksDialogScreen(internal val countryCode: CountryCode) : ContainerTreeKey(), Parcelable {

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // CREATOR turns this ordinal back into the enum with values()[ordinal], so the write and the
    // read must stay paired.
    parcel.writeInt(countryCode.ordinal)
  }

  @ContributesTo(LoggedOutScope::class)
  interface ParentComponent {
    fun browserLauncher(): BrowserLauncher
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val component = Components.component(context, ParentComponent::class.java)
      val browserLauncher = component.browserLauncher()

      val screen = ContainerTreeKey.get<LegalLinksDialogScreen>(context)

      val factory = ThemedAlertDialog.Builder(context)

      val resources = context.resources

      val entries = resources.getStringArray(
        CountryResources.legalUrlNamesId(
          screen.countryCode
        )
      )
      // The URL array is read inside the click handler and indexed by the tapped position, so it
      // must line up entry for entry with the name array.
      factory.setItems(entries) { _, index ->
        val urls =
          resources.getStringArray(
            CountryResources.legalUrlsId(screen.countryCode)
          )
        var url: String = urls[index]

        // Some legal URLs carry a {country_code} placeholder to fill in.
        if (url.contains("{" + "country_code" + "}")) {
          val phrase = Phrase.from(url)
          // Locale.US keeps the lowercasing the same whatever the device locale is; for example,
          // code US puts "us" in place of the placeholder.
          url =
            phrase.put("country_code", screen.countryCode.name.lowercase(Locale.US))
              .format().toString()
        }
        browserLauncher.launchBrowser(url)
      }.setTitle(R.string.activation_legal_dialog_title)

      val dialog = factory.create()
      return Single.just(dialog)
    }
  }

  companion object {
    @JvmField val CREATOR: ContainerTreeKey.PathCreator<LegalLinksDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel {
        // This reverses doWriteToParcel by reading the ordinal back into a CountryCode.
        return@fromParcel LegalLinksDialogScreen(CountryCode.values()[it.readInt()])
      }
  }
}
