package com.squareup.payment.offline

/**
 * Whether offline (store-and-forward) mode can be offered to the merchant, that is whether it can
 * be turned on and off as desired, whether or not it is on now.
 */
interface OfflineModeCanBeOffered {
  fun value(): Boolean
}
