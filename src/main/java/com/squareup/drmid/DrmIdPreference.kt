/*
 * Exposes the stored DrmIdState as a property whose every read and write goes straight to the
 * injected preference, with no cached copy.
 */
package com.squareup.drmid

import com.f2prateek.rx.preferences2.Preference
import javax.inject.Inject

/** The stored [DrmIdState]. */
class DrmIdPreference @Inject constructor(
  private val statePreference: Preference<DrmIdState>
) {
  var state: DrmIdState
    get() = statePreference.get()
    set(value) = statePreference.set(value)
}
