/*
 * Gives the subdivision list for a country, with getStatesOrNull returning null where no list
 * exists.
 */
package com.squareup.address.workflow

import com.squareup.CountryCode
import com.squareup.address.StateDetails

interface StateListProvider {
  fun getStates(countryCode: CountryCode?): List<StateDetails>

  fun getStatesOrNull(countryCode: CountryCode?): List<StateDetails>?
}
