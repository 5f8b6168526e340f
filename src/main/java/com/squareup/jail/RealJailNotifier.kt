/*
 * Keeps whether the jail is showing in one state flow per activity scope, toggled by the entering
 * and leaving methods.
 */
package com.squareup.jail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealJailNotifier @Inject constructor() : JailNotifier {

  private val isShowingJail = MutableStateFlow(false)

  /**
   * Returns the mutable flow itself, so callers can observe it and also write to it.
   */
  override fun isShowingJail(): MutableStateFlow<Boolean> {
    return isShowingJail
  }

  /**
   * Marks the jail as showing.
   */
  fun enteringJail() {
    isShowingJail().value = true
  }

  /**
   * Marks the jail as no longer showing.
   */
  fun leavingJail() {
    isShowingJail().value = false
  }
}
