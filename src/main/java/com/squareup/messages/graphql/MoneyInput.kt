/*
 * Pairs a whole-number amount with a currency name as a GraphQL money input.
 */
package com.squareup.messages.graphql

data class MoneyInput(
  val amount: Long,
  val currency: String
)
