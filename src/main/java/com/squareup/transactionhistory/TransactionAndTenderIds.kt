package com.squareup.transactionhistory

/**
 * The ids of one tender of one transaction, as a history row lists it: the transaction's client
 * and server ids and the tender's id. Ids that are unknown are empty strings.
 */
data class TransactionAndTenderIds(
  val clientId: String,
  val serverId: String,
  val tenderId: String
)
