/*
 * Reports order notifications as always disabled and is bound in the activity scope as the
 * OrderNotificationsEnabledSetting implementation.
 */
package com.squareup.ordernotifications

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope

@ContributesBinding(ActivityScope::class)
object NoopOrderNotificationsEnabledSetting : OrderNotificationsEnabledSetting {

  private val enabled = false

  override fun isEnabled(): Boolean {
    return enabled
  }

}
