package com.squareup.jail

import com.squareup.ui.main.RegisterTreeKey

/**
 * Register tree keys in the jail "namespace" that should not be accessible if the jail is not in use
 * should extend this class instead of `RegisterTreeKey`.
 */
abstract class InJailMainActivityScope : RegisterTreeKey() {
  /**
   * Final, so a subclass cannot move out from under the jail scope.
   */
  final override fun getParentKey() = JailMainActivityScope
}
