/*
 * Inputs to the disputes list: a user token string and a dispute type.
 */
package com.squareup.balance.squarecard.disputes.list

import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType

class SquareCardDisputesListProps(
  val userToken: String,
  val type: SquareCardDisputeType
)
