/*
 * Defines the empty Optionals that seed and reset both relays, plus an extension that exposes the
 * backing bill history.
 */
@file:JvmName("SelectedTransactionKt")

package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.util.Optional

/**
 * These shared constants are the values that `clear` and the mismatch path publish.
 */
val NO_BACKING_SUMMARY: Optional<HistoricalTransactionSummary> = Optional.empty<HistoricalTransactionSummary>()
val NO_BACKING_TRANSACTION: Optional<HistoricalTransaction> = Optional.empty<HistoricalTransaction>()

/** The bill history of the backing transaction, if there is one. */
val SelectedTransaction.backingTransactionAsBillHistory: BillHistory?
  get() = backingTransaction?.let { it.billHistory as BillHistory }
