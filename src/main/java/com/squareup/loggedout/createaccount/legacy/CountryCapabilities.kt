/*
 * Country capability checks where a null country has no capability.
 */
package com.squareup.loggedout.createaccount.legacy

import com.squareup.CountryCode

/**
 * Util extensions for country capability check
 */
val CountryCode?.hasPayments: Boolean
  get() = this?.hasPayments ?: false

/**
 * Only CA and US return true; every other country, and null, return false.
 */
val CountryCode?.hasFreeReaderPromo: Boolean
  get() = when (this) {
    CountryCode.CA, CountryCode.US -> true
    else -> false
  }
