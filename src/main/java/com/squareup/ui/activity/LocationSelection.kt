package com.squareup.ui.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.billhistoryui.R
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.MerchantUnit
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * One instance per activity applet scope, so every screen in it shares one selection stream.
 */
@SingleIn(ActivityAppletScope::class)
open class LocationSelection @Inject constructor() {

  /**
   * PublishRelay holds no value. Subscribers only see selections made after they subscribe, and it
   * never errors or completes.
   */
  private val onLocationsSelected: PublishRelay<List<MerchantUnit>> = PublishRelay.create()

  open fun setSelectedLocations(selectedLocations: List<MerchantUnit>) {
    onLocationsSelected.accept(selectedLocations)
  }

  open fun onLocationSelectionChanged(): Observable<List<MerchantUnit>> = onLocationsSelected

  companion object {
    /**
     * Returns true if [selectedLocations] holds more than one location, or a single location
     * other than [currentUnitToken].
     */
    @JvmStatic fun isCrossLocationSelection(
      selectedLocations: List<MerchantUnit>,
      currentUnitToken: String
    ): Boolean {
      // For example, [current] gives false, [other] gives true, and [current, other] gives true.
      return when (selectedLocations.size) {
        // There's no selected location.
        0 -> false

        // A single location is selected; it only counts if it isn't the current location.
        1 -> selectedLocations.single().token != currentUnitToken

        // More than one location is selected.
        else -> true
      }
    }

    /**
     * @param selectedLocations: the selected merchant units
     *
     * @param locationCount: the number of merchant units available
     *
     * @return A string describing the current location selection. This could be:
     * 1. The activity title, if no location is selected.
     * 2. The unit nickname, if a single location is selected.
     * 3. The phrase "All Locations", if all locations are selected.
     * 4. The phrase "n locations", otherwise.
     */
    @JvmStatic fun getLocationTitle(
      selectedLocations: List<MerchantUnit>,
      locationCount: Int,
      res: Res
    ): String {
      // The order of checks matters. With locationCount 1 and one unit selected, the nickname wins
      // over "All Locations". Selecting 3 of 5 gives the phrase with count 3.
      return when {
        // default to the activity title
        selectedLocations.isEmpty() -> res.getString(R.string.transactions_history_activity)

        // if a single unit is selected, return the name of that unit
        selectedLocations.size == 1 -> selectedLocations.single().nickname.orEmpty()

        // if every unit is selected, return the "All Locations" title
        selectedLocations.size == locationCount -> {
          res.getString(R.string.selected_locations_all_locations_title)
        }

        // otherwise return the phrase "n Locations"
        else -> res
            .phrase(R.string.selected_locations_title)
            .put("count", selectedLocations.size)
            .format()
            .toString()
      }
    }
  }
}
