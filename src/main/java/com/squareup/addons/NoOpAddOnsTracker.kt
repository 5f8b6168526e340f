package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier
import io.reactivex.Observable
import javax.inject.Inject

/** For builds without add-ons: none is ever installed. */
class NoOpAddOnsTracker @Inject constructor() : AddOnsTracker {
  override fun addOnState(addOn: AddOnIdentifier): Observable<AddOnInstallationState> =
    Observable.just(AddOnInstallationState.NOT_INSTALLED)
}
