/*
 * Describes each kind of row on the profile configuration screen as a closed set of variants, so
 * screen code can match on every case. Rows carry display data plus callbacks for user actions,
 * and the help text row picks its string resource from the merchant's country.
 */
package com.squareup.crm.settings.configureprofiles.models.view

import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.ui.model.resources.TextModel

sealed class ConfigureProfilesScreenRow {

  /**
   * Returns a two-element list in receiver-first order.
   */
  operator fun plus(otherRow: ConfigureProfilesScreenRow): List<ConfigureProfilesScreenRow> =
      listOf(this, otherRow)

  data class ListHeaderRow(val headerLabel: TextModel<CharSequence>) : ConfigureProfilesScreenRow()

  data class ProfileFieldRow(
    val viewModel: ProfileFieldViewModel,
    val onConfigureField: (String) -> Unit
  ) : ConfigureProfilesScreenRow()

  data class HelpTextRow(private val merchantCountry: CountryCode) : ConfigureProfilesScreenRow() {
    @StringRes
    val helpContentStringId = if (merchantCountry in eu_uk_countries) {
      R.string.configure_profiles_screen_summary_eu_uk
    } else {
      R.string.configure_profiles_screen_summary
    }
  }

  data class AddCustomFieldButtonRow(val onAddCustomField: () -> Unit) : ConfigureProfilesScreenRow()

  companion object {
    /**
     * Lookup set of 28 codes, GB included, used by HelpTextRow.
     */
    val eu_uk_countries = setOf(
        CountryCode.AT, CountryCode.BE, CountryCode.BG, CountryCode.HR, CountryCode.CY,
        CountryCode.CZ, CountryCode.DK, CountryCode.EE, CountryCode.FI, CountryCode.FR,
        CountryCode.DE, CountryCode.GB, CountryCode.GR, CountryCode.HU, CountryCode.IE,
        CountryCode.IT, CountryCode.LV, CountryCode.LT, CountryCode.LU, CountryCode.MT,
        CountryCode.NL, CountryCode.PL, CountryCode.PT, CountryCode.RO, CountryCode.SK,
        CountryCode.SI, CountryCode.ES, CountryCode.SE
    )
  }
}
