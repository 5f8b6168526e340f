/*
 * Remembers the last screen entered and turns back requests into events on the onBack relay.
 * onEnterScreen must run first for goBackPast and goBackFrom to match.
 */
package com.squareup.settingsv2.legacy

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class V2SettingsBackHandler @Inject constructor(): SettingsBackHandler {
  private var parentScreenClass: Class<*>? = null
  override val onBack: PublishRelay<Unit> = PublishRelay.create()

  override fun onEnterScreen(screenClass: Class<*>) {
    parentScreenClass = screenClass
  }

  override fun goBack(): Boolean {
    onBack.accept(Unit)
    return true
  }

  /**
   * Does nothing when the class differs from the entered screen.
   */
  override fun goBackPast(screenClass: Class<*>) {
    if (screenClass == parentScreenClass) {
      onBack.accept(Unit)
    }
  }

  /**
   * Throws IllegalArgumentException on a mismatch instead of ignoring it.
   */
  override fun goBackFrom(screenClass: Class<out ContainerTreeKey>) {
    require(screenClass == parentScreenClass) {
      "screenClass is not of expected type! " + "\nExpected: ${parentScreenClass!!.simpleName}" + "\nActual: ${screenClass.simpleName}"
    }

    // Emits only after the check has passed.
    onBack.accept(Unit)
  }
}
