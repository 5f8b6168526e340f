package com.squareup.ui.settings.opentickets

import com.squareup.addons.AddOnsTracker
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.settings.server.Features
import com.squareup.tickets.OpenTicketsSettings
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Combines the various states that indicate whether the Open Tickets add-on
 * category should be visible.
 */
class OpenTicketsAddOnCategoryVisibilityProvider @Inject constructor(
  private val ticketsSettings: OpenTicketsSettings,
  private val features: Features,
  private val addOnTracker: AddOnsTracker
) {

  /**
   * Combines the open tickets setting, feature flags and add-on state into one
   * flow that decides the visibility of [OpenTicketsAddOnCategory].
   * @return a flow of booleans emitted as the inputs change
   */
  fun isVisible(): Flow<Boolean> {

    // Open Tickets can be used when device settings are off and open tickets are allowed.
    val ticketsAllowed: Observable<Boolean> = canUseOpenTickets()

    // When this flag is off, visibility depends only on whether tickets are allowed, and the
    // installed state is ignored.
    val addOnsFlag = features.enabled(Features.Feature.USE_ADD_ONS)

    // Whether the Open Tickets add-on is installed.
    val isOpenTicketsInstalled = addOnTracker.addOnState(AddOnIdentifier.FirstParty(SquareAddOn.OpenTickets))
        .map { it.isInstalled() }

    // Hidden when Open Tickets can't be used; otherwise visible unless add-ons are enabled
    // and the add-on isn't installed.
    return Observables.combineLatest(ticketsAllowed, addOnsFlag, isOpenTicketsInstalled)
        .map { (showTickets, showSettings, isTicketsInstalled) ->
          if (!showTickets) false else if (!showSettings) true else isTicketsInstalled
        }
        .asFlow()
  }

  /**
   * isOpenTicketsAllowed is read each time the DEVICE_SETTINGS flag emits. Example: flag true
   * gives false whatever the tickets setting is.
   */
  private fun canUseOpenTickets(): Observable<Boolean> = features.enabled(Features.Feature.DEVICE_SETTINGS)
      .map { usingDeviceSettings: Boolean ->
        !usingDeviceSettings && ticketsSettings.isOpenTicketsAllowed
      }
}
