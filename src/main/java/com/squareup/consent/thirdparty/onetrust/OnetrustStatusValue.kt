/*
 * Maps consent states to the integer status codes 1, 0 and -1.
 */
package com.squareup.consent.thirdparty.onetrust

internal enum class OnetrustStatusValue(val intValue: Int) {
  ConsentGiven(1),
  ConsentNotGiven(0),
  NotCollectedOrSdkNotReady(-1),
}
