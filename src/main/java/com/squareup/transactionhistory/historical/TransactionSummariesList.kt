package com.squareup.transactionhistory.historical

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.atLeastOneIdIsEqual
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * The summaries a history loader holds, at most one per transaction, kept in the sort order set
 * with [setSortOrder]. A "safe" replacement swaps the held summary of the same transaction for
 * the new one. Every change is published through [summaries]. Main thread only.
 */
class TransactionSummariesList @Inject constructor(
  @Main private val mainScheduler: Scheduler,
  @Main private val mainThread: ThreadEnforcer
) {
  private val list = mutableListOf<HistoricalTransactionSummary>()
  private var comparator: Comparator<HistoricalTransactionSummary> = HistoricalTransactionComparator
  private val summaries = BehaviorRelay.createDefault<List<HistoricalTransactionSummary>>(emptyList())

  /** A copy of the held summaries after each change, in order. */
  fun summaries(): Observable<List<HistoricalTransactionSummary>> =
    summaries.observeOn(mainScheduler)

  fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>) {
    mainThread.confine()
    this.comparator = comparator
    publish()
  }

  /** The summary of the transaction with [ids], or null. */
  fun getSummary(ids: TransactionIds): HistoricalTransactionSummary? {
    mainThread.confine()
    return list.firstOrNull { it.transactionIds.atLeastOneIdIsEqual(ids) }
  }

  fun addIfNotPresent(summary: HistoricalTransactionSummary): Boolean {
    mainThread.confine()
    if (indexOf(summary) >= 0) return false
    list.add(summary)
    publish()
    return true
  }

  /** Adds each summary, or puts it in the place of the held summary of the same transaction. */
  fun addOrSafelyReplace(newSummaries: List<HistoricalTransactionSummary>) {
    mainThread.confine()
    newSummaries.forEach { put(it) }
    publish()
  }

  /** The pending summaries become exactly [pendingSummaries]; processed ones stay. */
  fun safelyReplacePendingSummaries(pendingSummaries: List<HistoricalTransactionSummary>) {
    mainThread.confine()
    list.removeAll { it.isPending() }
    pendingSummaries.forEach { put(it) }
    publish()
  }

  /** Replaces the held summary of the same transaction; a summary not held is not added. */
  fun safelyReplaceIfPresent(summary: HistoricalTransactionSummary): Boolean {
    mainThread.confine()
    val index = indexOf(summary)
    if (index < 0) return false
    list[index] = summary
    publish()
    return true
  }

  fun safelyReplaceIfPresent(newSummaries: List<HistoricalTransactionSummary>): Boolean {
    mainThread.confine()
    var changed = false
    newSummaries.forEach { summary ->
      val index = indexOf(summary)
      if (index >= 0) {
        list[index] = summary
        changed = true
      }
    }
    if (changed) publish()
    return changed
  }

  /** A transaction that was forwarded gets its server (and tender) ids. */
  fun updateSummaryIdsIfPresent(
    oldIds: TransactionAndTenderIds,
    newIds: TransactionAndTenderIds
  ): Boolean {
    mainThread.confine()
    val index = list.indexOfFirst {
      it.clientId == oldIds.clientId && it.serverId == oldIds.serverId && it.tenderId == oldIds.tenderId
    }
    if (index < 0) return false
    list[index] = list[index].copy(
      clientId = newIds.clientId, serverId = newIds.serverId, tenderId = newIds.tenderId
    )
    publish()
    return true
  }

  /** Publishes the list again when one of [ids] names a held summary; returns whether one did. */
  fun republishIfAnyPresent(ids: List<TransactionIds>): Boolean {
    mainThread.confine()
    if (ids.none { id -> list.any { it.transactionIds.atLeastOneIdIsEqual(id) } }) return false
    publish()
    return true
  }

  fun clearAllSummaries() {
    mainThread.confine()
    list.clear()
    publish()
  }

  private fun put(summary: HistoricalTransactionSummary) {
    val index = indexOf(summary)
    if (index < 0) list.add(summary) else list[index] = summary
  }

  private fun indexOf(summary: HistoricalTransactionSummary): Int =
    list.indexOfFirst { it.sameIdentities(summary) }

  private fun publish() {
    list.sortWith(comparator)
    summaries.accept(list.toList())
  }
}
