@file:JvmName("TransactionIdsKt")

package com.squareup.transactionhistory

/**
 * The ids one transaction is known by: the id the device gave it when it was taken, and the id the
 * server gave it once it got there. A transaction taken offline has no server id until it is
 * processed; one loaded from the server may lack the client id. A blank id counts as none.
 */
data class TransactionIds(
  val clientId: String?,
  val serverId: String?
) {
  companion object {
    @JvmStatic
    fun newTransactionIds(clientId: String?, serverId: String?): TransactionIds =
      TransactionIds(clientId, serverId)
  }
}

/**
 * Whether [other] names the same transaction: true when their client ids or their server ids are
 * equal. Blank ids never match, so two transactions that both lack a server id are not the same
 * for that reason.
 */
fun TransactionIds.atLeastOneIdIsEqual(other: TransactionIds): Boolean =
  sameId(clientId, other.clientId) || sameId(serverId, other.serverId)

private fun sameId(one: String?, two: String?): Boolean =
  !one.isNullOrBlank() && one == two
