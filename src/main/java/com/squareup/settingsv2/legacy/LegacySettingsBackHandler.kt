/*
 * Handles settings back navigation through Flow: goBack, goBackPast and goBackFrom each delegate
 * to the lazily obtained Flow, and screen entry is ignored.
 */
package com.squareup.settingsv2.legacy

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.ContainerTreeKey
import com.squareup.container.goBackFrom
import com.squareup.container.goBackPast
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import dagger.Lazy
import flow.Flow
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class LegacySettingsBackHandler @Inject constructor(
  private val flow: Lazy<Flow>
) : SettingsBackHandler {
  /**
   * Callers push back presses into this relay; this class itself never emits on it.
   */
  override val onBack: PublishRelay<Unit> = PublishRelay.create()

  override fun onEnterScreen(screenClass: Class<*>) {
    // No-op.
  }

  /**
   * Returns Flow's own result for whether the back press was handled.
   */
  override fun goBack(): Boolean = flow.get().goBack()

  override fun goBackPast(screenClass: Class<*>) {
    flow.get().goBackPast(screenClass)
  }

  override fun goBackFrom(screenClass: Class<out ContainerTreeKey>) {
    flow.get().goBackFrom(screenClass)
  }
}
