/*
 * Broadcasts save requests keyed by screen class through one shared relay: saveSettings pushes a
 * class, and each listener sees only events for its own class, matched either exactly or as a
 * subtype.
 */
package com.squareup.settingsv2.legacy

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class V2SaveSettingsNotifier @Inject constructor() : SaveSettingsNotifier {
  private val publishRelay: PublishRelay<Class<*>> = PublishRelay.create()

  override fun saveSettings(screenClass: Class<*>) {
    publishRelay.accept(screenClass)
  }

  override fun onSaveSettings(screenClass: Class<*>): Observable<Unit> =
    publishRelay
        .filter { it == screenClass }
        .map { Unit }

  /**
   * Matches subclasses as well, so a listener for a base screen class fires when any subclass is
   * saved.
   */
  override fun onSaveSettingsWithInheritance(screenClass: Class<*>): Observable<Unit> =
      publishRelay
          .filter { screenClass.isAssignableFrom(it) }
          .map { Unit }
}
