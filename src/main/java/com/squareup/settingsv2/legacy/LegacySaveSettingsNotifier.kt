/*
 * A save-settings notifier that does nothing: saveSettings drops each request, and both listener
 * methods return streams that never emit or complete.
 */
package com.squareup.settingsv2.legacy

import io.reactivex.Observable
import javax.inject.Inject

class LegacySaveSettingsNotifier @Inject constructor() : SaveSettingsNotifier {
  override fun saveSettings(screenClass: Class<*>) {
    // No-op.
  }

  override fun onSaveSettings(screenClass: Class<*>): Observable<Unit> =
    Observable.never()

  override fun onSaveSettingsWithInheritance(screenClass: Class<*>): Observable<Unit> = Observable.never<Unit>()
}
