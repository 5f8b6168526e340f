/*
 * Models the states of the checkout link section: loading, loaded link data, or one of two errors.
 */
package com.squareup.ui.items

sealed interface CheckoutLinkStatus {
  data class CheckoutLinkData @JvmOverloads constructor(
    val url: String,
    val isEnabled: Boolean,
    val exists: Boolean = false
  ) : CheckoutLinkStatus

  sealed interface Error : CheckoutLinkStatus {
    object CheckStatusError : Error
    object UpdateStatusError : Error
  }
  object Loading : CheckoutLinkStatus
}
