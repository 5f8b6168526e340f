/*
 * Bank account holder, number and sort code given as input to this step.
 */
package com.squareup.banklinking.getdirectdebitinfo

data class GetDirectDebitInfoProps(
  val holderName: String,
  val accountNumber: String,
  val sortCode: String
)
