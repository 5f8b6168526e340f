/*
 * The two selectable kinds; props start on INDIVIDUAL unless told otherwise.
 */
package com.squareup.balance.onboarding.auth.selectbusiness

internal enum class BusinessType {
  INDIVIDUAL, BUSINESS
}
