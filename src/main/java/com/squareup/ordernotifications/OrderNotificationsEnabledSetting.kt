package com.squareup.ordernotifications

/** Whether buyers are offered notifications about their order's status. */
interface OrderNotificationsEnabledSetting {
  fun isEnabled(): Boolean
}
