package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier
import io.reactivex.Observable

/** Follows whether each add-on is installed for the merchant. */
interface AddOnsTracker {
  fun addOnState(addOn: AddOnIdentifier): Observable<AddOnInstallationState>
}
