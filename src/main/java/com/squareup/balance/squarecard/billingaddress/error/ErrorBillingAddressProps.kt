/*
 * Tells the error workflow whether fetching or updating the address failed.
 */
package com.squareup.balance.squarecard.billingaddress.error

sealed class ErrorBillingAddressProps {
  object FetchAddress: ErrorBillingAddressProps()
  object UpdateAddress: ErrorBillingAddressProps()
}
