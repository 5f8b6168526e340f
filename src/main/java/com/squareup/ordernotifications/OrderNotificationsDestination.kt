/*
 * Parcelable destination for order notifications in two forms: a bare value, or a value paired
 * with a token. Both forms expose value as displayValue, so displayValue never includes the token.
 */
package com.squareup.ordernotifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrderNotificationsDestination : Parcelable {
  /**
   * Text that should be displayed to the user.
   */
  abstract val displayValue: String

  @Parcelize
  data class Raw(val value: String) : OrderNotificationsDestination() {
    override val displayValue: String = value
  }

  @Parcelize
  data class Obfuscated(
    val token: String,
    val value: String
  ) : OrderNotificationsDestination() {
    override val displayValue: String = value
  }
}
