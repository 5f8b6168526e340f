package com.squareup.settingsv2.legacy

import io.reactivex.Observable

/** Tells settings screens to save, when the page that holds them closes. */
interface SaveSettingsNotifier {
  /** Asks the screens of [screenClass] to save. */
  fun saveSettings(screenClass: Class<*>)

  /** Emits each time the screens of exactly [screenClass] are asked to save. */
  fun onSaveSettings(screenClass: Class<*>): Observable<Unit>

  /** Emits each time the screens of [screenClass] or of a subclass are asked to save. */
  fun onSaveSettingsWithInheritance(screenClass: Class<*>): Observable<Unit>
}
