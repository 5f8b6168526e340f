package com.squareup.balance.squarecard.disputes.list

/** What the disputes list shows: a spinner while the first page loads, else its rows. */
sealed class UiDisputesListResult {
  object Loading : UiDisputesListResult()

  data class Displaying(val disputes: List<UiTransactionDispute>) : UiDisputesListResult()
}
