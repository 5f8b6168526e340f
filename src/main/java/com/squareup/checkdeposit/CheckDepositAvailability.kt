package com.squareup.checkdeposit

/**
 * Whether this app offers depositing a check into the balance.
 */
interface CheckDepositAvailability {
  fun isAvailable(): Boolean
}
