/*
 * Dismissal is stored in a boolean preference, so it lasts beyond this object. Only dismiss writes
 * it, and it writes only true.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import javax.inject.Inject

class RealSetupGuideDismissal @Inject constructor(
  @SetupGuideDismissedPreference private val setupGuideDismissedPreference: Preference<Boolean>
) : SetupGuideDismissal {

  override val isDismissed: Boolean
    get() = setupGuideDismissedPreference.get()

  override fun dismiss() {
    setupGuideDismissedPreference.set(true)
  }
}
