package com.squareup.balance.squarecard.disputes.data

/** Represents the type of disputes. */
enum class SquareCardDisputeType {
  /**
   * Each SquareCardDisputesListResult carries one of these to mark which list it belongs to.
   */
  IN_PROGRESS,
  RESOLVED,
  ALL
}
