/*
 * Decides whether setup guide entry points appear. The entry point stream combines the feature
 * flag, the incomplete-item state and owner mode, while the support check reads only the flag and
 * the current mode.
 */
package com.squareup.setupguide

import com.squareup.permissions.EmployeeManagementModeDecider
import com.squareup.settings.server.Features
import com.squareup.util.rx2.Observables

import io.reactivex.Observable

import javax.inject.Inject

class RealSetupGuideVisibility @Inject constructor(
  private val features: Features,
  private val setupGuideCache: SetupGuideCache,
  private val setupGuideDismissal: SetupGuideDismissal,
  private val employeeManagementModeDecider: EmployeeManagementModeDecider
) : SetupGuideVisibility {

  override fun shouldShowSetupGuideEntryPoint(): Observable<Boolean> {
    // Dismissal is read only when one of the three sources emits, so dismissing alone produces no
    // new value; distinctUntilChanged drops repeated results.
    return Observables.combineLatest(
      features.enabled(Features.Feature.SETUP_GUIDE),
      setupGuideCache.getHasIncompleteItem(),
      employeeManagementModeDecider
        .mode()
        .map { it.isOwner() }
    ) { setupGuideIsEnabled, hasIncompleteActionItems, isOwner ->
      setupGuideIsEnabled &&
        !setupGuideDismissal.isDismissed &&
        hasIncompleteActionItems &&
        isOwner
    }.distinctUntilChanged()
  }

  override fun shouldShowSetupGuideInSupport(): Boolean{
    return features.isEnabled(Features.Feature.SETUP_GUIDE) &&
      employeeManagementModeDecider.mode.isOwner()
  }

  private fun EmployeeManagementModeDecider.Mode.isOwner() =
    this == EmployeeManagementModeDecider.Mode.OWNER
}
