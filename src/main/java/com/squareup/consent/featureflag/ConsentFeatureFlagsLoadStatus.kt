/*
 * Holds one app-wide load status for consent feature flags, which starts at Loading and changes
 * only through updateStatus.
 */
package com.squareup.consent.featureflag

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@SingleIn(AppScope::class)
class ConsentFeatureFlagsLoadStatus @Inject constructor() {
  /**
   * The latest value replaces the previous one for all collectors.
   */
  private val _status = MutableStateFlow(FeatureFlagLoadStatus.Loading)
  val status: StateFlow<FeatureFlagLoadStatus> = _status

  fun updateStatus(flagsLoadStatus: FeatureFlagLoadStatus) {
    _status.value = flagsLoadStatus
  }
}
