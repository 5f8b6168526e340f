/*
 * Declares a single flag that tells callers whether flex loan features are supported.
 */
package com.squareup.capital.flexloan.featuresupport

interface CapitalFlexLoanFeatureSupport {
  val supported: Boolean
}
