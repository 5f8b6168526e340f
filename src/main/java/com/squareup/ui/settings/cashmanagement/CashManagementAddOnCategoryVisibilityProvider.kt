/*
 * Computes whether the cash management add-on category should appear by joining the add-ons
 * feature flag with the add-on's install state.
 */
package com.squareup.ui.settings.cashmanagement

import com.squareup.addons.AddOnsTracker
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.cashmanagement.CashManagementSettings
import com.squareup.settings.server.Features
import com.squareup.util.rx2.Observables
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class CashManagementAddOnCategoryVisibilityProvider @Inject constructor(
  private val features: Features,
  private val addOnTracker: AddOnsTracker,
  private val cashManagementSettings: CashManagementSettings
) {
  fun isVisible(): Flow<Boolean> {
    val canAccessAddOn = features.enabled(Features.Feature.USE_ADD_ONS)
    val addOnIsInstalled = addOnTracker.addOnState(AddOnIdentifier.FirstParty(SquareAddOn.CashManagement))
      .map { it.isInstalled() }

    // combineLatest emits only after both streams have emitted once, then on each change of
    // either. With add-ons off, the install state is ignored and the current cash management
    // allowance is read instead. Changes to that allowance alone trigger no new value.
    return Observables.combineLatest(canAccessAddOn, addOnIsInstalled)
      .map { (canUseAddOns, isAddOnInstalled) ->
        if (!canUseAddOns) {
          cashManagementSettings.isCashManagementAllowed()
        } else {
          isAddOnInstalled
        }
      }
      .asFlow()
  }
}
