/*
 * Keeps a mutable map from hardware scales to scales and publishes an immutable copy through a
 * behavior relay after every add or remove.
 */
package com.squareup.scales

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.scales.ScaleTracker.HardwareScale
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

/**
 * Provides a mechanism to track the currently connected scales.
 */
@SingleIn(ActivityScope::class)
class RealScaleTracker @Inject constructor() : ScaleTracker {

  /**
   * Holds the latest published map, which new subscribers receive at once; before the first add or
   * remove they receive nothing.
   */
  private val connectedScalesRelay = BehaviorRelay.create<Map<HardwareScale, Scale>>()
  override val connectedScales: Observable<Map<HardwareScale, Scale>> = connectedScalesRelay.hide()

  private val map = mutableMapOf<HardwareScale, Scale>()

  fun addScale(
    hardwareScale: HardwareScale,
    scale: Scale
  ) {
    Timber.tag(TAG).d("addScale $hardwareScale")

    // Adding the same hardware scale again replaces its entry, and the copy keeps later changes
    // out of maps already published.
    map[hardwareScale] = scale
    connectedScalesRelay.accept(map.toMap())
  }

  fun removeScale(hardwareScale: HardwareScale) {
    Timber.tag(TAG).d("removeScale $hardwareScale")

    // Removing an absent scale still publishes an unchanged copy.
    map.remove(hardwareScale)
    connectedScalesRelay.accept(map.toMap())
  }

  private companion object {
    private const val TAG = "RealScaleTracker"
  }
}
