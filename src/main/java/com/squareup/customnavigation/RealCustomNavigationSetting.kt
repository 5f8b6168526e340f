package com.squareup.customnavigation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

/**
 * Concrete implementation of [CustomNavigationSetting].  Custom navigation is always reported as
 * enabled.
 */
@ContributesBinding(ActivityScope::class)
class RealCustomNavigationSetting @Inject constructor() : CustomNavigationSetting {
  /**
   * A constant, so nothing at runtime can turn it off.
   */
  override val isCustomNavigationEnabled: Boolean = true
}
