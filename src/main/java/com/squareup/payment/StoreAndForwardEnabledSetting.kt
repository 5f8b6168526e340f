package com.squareup.payment

/** Whether the merchant has store and forward (offline payments) turned on. */
interface StoreAndForwardEnabledSetting {
  fun enabled(): Boolean
}
