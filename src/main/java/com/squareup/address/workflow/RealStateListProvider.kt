/*
 * Builds the state, province or county list for the US, Canada, Ireland and Spain from paired
 * string-array resources. getStatesOrNull checks the supported set first and gives null for a null
 * or other country, while getStates throws for those countries.
 */
package com.squareup.address.workflow

import android.content.res.Resources
import com.squareup.CountryCode
import com.squareup.address.R
import com.squareup.address.StateDetails
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealStateListProvider
@Inject constructor(private val resources: Resources) : StateListProvider {
  // Must stay in step with the branches of getStates, because a country listed here without a
  // branch makes getStatesOrNull throw instead of returning null.
  private val supportedCountries = setOf(
      CountryCode.US,
      CountryCode.CA,
      CountryCode.IE,
      CountryCode.ES
  )

  override fun getStates(countryCode: CountryCode?): List<StateDetails> {
    return when (countryCode) {
      CountryCode.US -> zip(
          resources.getStringArray(R.array.us_states),
          resources.getStringArray(R.array.us_state_abbrevs)
      )
      CountryCode.CA -> zip(
          resources.getStringArray(R.array.ca_provinces),
          resources.getStringArray(R.array.ca_province_abbrevs)
      )
      // Ireland passes the county names as both arrays, so each entry carries the same name in all
      // three fields.
      CountryCode.IE -> zip(
          resources.getStringArray(R.array.ie_counties),
          resources.getStringArray(R.array.ie_counties)
      )
      // Only Spain sets displayFirst, so its third StateDetails field gets the province name
      // rather than the abbreviation.
      CountryCode.ES -> zip(
          resources.getStringArray(R.array.es_provinces),
          resources.getStringArray(R.array.es_province_abbrevs),
          displayFirst = true
      )
      else -> throw IllegalStateException("States/counties lists supported " +
          "only for USA, Canada, Ireland and Spain")
    }
  }

  override fun getStatesOrNull(countryCode: CountryCode?): List<StateDetails>? {
    return if (countryCode != null && hasStateList(countryCode)) {
          getStates(countryCode)
          } else {
            null
          }
  }

  private fun zip(
    displayArray: Array<String>,
    valueArray: Array<String>,
    displayFirst: Boolean = false
  ): List<StateDetails> {
    // Kotlin's zip stops at the shorter array, so arrays of 3 and 2 entries give 2 StateDetails
    // and the extra entry is dropped.
    return displayArray.zip(valueArray)
        .map { StateDetails(it.first, it.second, if (displayFirst) it.first else it.second) }
  }

  private fun hasStateList(countryCode: CountryCode) = supportedCountries.contains(countryCode)
}
