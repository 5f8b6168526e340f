/*
 * Holds the current secure touch mode for one activity scope, starting as RegularMode. The mode
 * goes back to RegularMode on reset and when the scope exits, so the next scope starts from
 * RegularMode.
 */
package com.squareup.securetouch

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.securetouch.SecureTouchMode.RegularMode
import javax.inject.Inject
import mortar.MortarScope

/**
 * An activity scoped source of truth for [CurrentSecureTouchMode]
 * it handles [SecureTouchMode]
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealCurrentSecureTouchMode @Inject constructor() : CurrentSecureTouchMode {
  override var secureTouchMode: SecureTouchMode = RegularMode

  /**
   * Resetting on exit keeps a mode set in this scope from carrying over to later use of the same
   * instance.
   */
  override fun onExitScope() {
    reset()
  }

  override fun reset() {
    secureTouchMode = RegularMode
  }

  override fun onEnterScope(scope: MortarScope) {
    // NOP
  }
}
