/*
 * Tracks the currently selected activity item as a required summary plus an optional detailed
 * transaction, keeping each in a private field and mirroring it into a relay that subscribers
 * observe on the main scheduler. Setting a transaction derives and publishes its summary; setting
 * a summary keeps the held transaction only if that transaction's derived summary equals the new
 * one. `update` refreshes the selection only when the incoming transaction shares an id with the
 * current summary, and the tender id setters rewrite both pieces together. Every accessor and
 * mutator first confines itself to the main thread, so callers must stay on it.
 */
package com.squareup.activity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.quantity.PerUnitFormatter
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.atLeastOneIdIsEqual
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.sameIdentities
import com.squareup.transactionhistory.historical.transactionIds
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Optional
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * The class responsible for maintaining the state of the currently selected activity item. The
 * must-have piece of this state is the [HistoricalTransactionSummary]. The nice-to-have piece of
 * this state is the [HistoricalTransaction], which carries the details of the same item.
 *
 * Both pieces are published through relays observed on the main scheduler, and every access uses
 * the thread enforcer to make sure it happens on the main thread.
 */
@SingleIn(ActivityAppletScope::class)
class SelectedTransaction @Inject constructor(
  @param:Main private val mainScheduler: Scheduler,
  @param:Main private val mainThread: ThreadEnforcer,
  private val res: Res,
  private val perUnitFormatter: PerUnitFormatter,
  private val expiryCalculator: ExpiryCalculator
) {
  /**
   * `isSet` and the id getters read only `currentSummary`, so an item counts as selected even when
   * no transaction backs it.
   */
  private var currentSummary: HistoricalTransactionSummary? = null
  private var currentTransaction: HistoricalTransaction? = null

  /**
   * Behavior relays replay their latest value, so a new subscriber immediately gets the current
   * selection, or an empty Optional when nothing has been published yet.
   */
  private val summary = BehaviorRelay.createDefault(NO_BACKING_SUMMARY)
  private val transaction = BehaviorRelay.createDefault(NO_BACKING_TRANSACTION)

  fun summary(): Observable<Optional<HistoricalTransactionSummary>> {
    return summary.observeOn(mainScheduler)
  }

  fun transaction(): Observable<Optional<HistoricalTransaction>> {
    return transaction.observeOn(mainScheduler)
  }

  val isSet: Boolean
    get() {
      mainThread.confine()
      return currentSummary != null
    }

  fun clear() {
    mainThread.confine()
    // Returning early when nothing is selected avoids pushing duplicate empty values to
    // subscribers.
    if (currentSummary == null) {
      return
    }

    currentSummary = null
    currentTransaction = null

    // The summary relay is emptied before the transaction relay.
    summary.accept(NO_BACKING_SUMMARY)
    transaction.accept(NO_BACKING_TRANSACTION)
  }

  fun set(summary: HistoricalTransactionSummary) {
    mainThread.confine()
    // Equality here is `==`, so an equal but distinct summary instance emits nothing.
    if (summary == currentSummary) {
      return
    }

    currentSummary = summary

    // The held transaction survives only if the summary derived from it with the same formatters
    // equals the new summary.
    currentTransaction?.also { backingTransaction ->
      if (summary != backingTransaction.toHistoricalTransactionSummary(
          res,
          perUnitFormatter,
          expiryCalculator
        )
      ) {
        // We have received a new summary that does not match the backing transaction: we cannot
        // risk hydrating the wrong summary from the transaction, so clear the backing transaction.
        currentTransaction = null
        transaction.accept(NO_BACKING_TRANSACTION)
      }
    }

    this.summary.accept(Optional.of(summary))
  }

  fun set(transaction: HistoricalTransaction) {
    mainThread.confine()
    // Both guards compare by reference, first on the wrapper and then on its bill history, so an
    // equal copy still replaces the held transaction.
    if (transaction === currentTransaction) {
      return
    }
    // Nothing to do when the very same bill history instance is already held.
    if (transaction.billHistory as BillHistory === currentTransaction?.let { it.billHistory as BillHistory }) {
      return
    }

    // The transaction is always republished, but the summary only when the derived one differs;
    // re-selecting fresh details of an item whose summary is unchanged emits on the transaction
    // relay alone.
    currentTransaction = transaction
    this.transaction.accept(Optional.of(transaction))

    val summary = transaction.toHistoricalTransactionSummary(res, perUnitFormatter, expiryCalculator)
    if (summary == currentSummary) {
      return
    }
    currentSummary = summary
    this.summary.accept(Optional.of(summary))
  }

  /**
   * Updates the backing transaction and summary if [updated] has the same identity as the
   * current selection.
   */
  fun update(updated: HistoricalTransaction): Boolean {
    mainThread.confine()
    // Rejects items whose client and server ids both differ from the current summary's, and also
    // returns false when nothing is selected.
    if (!sameIdentityAs(updated)) {
      return false
    }

    if (updated === currentTransaction) {
      return false
    }
    // Nothing to do when the very same bill history instance is already held.
    if (updated.billHistory as BillHistory === currentTransaction?.let { it.billHistory as BillHistory }) {
      return false
    }

    // The result is true when either relay emitted.
    var result = false

    // A transaction is replaced only if one was already held; when only a summary is selected,
    // `update` refreshes the summary and leaves the transaction empty.
    if (currentTransaction != null) {
      currentTransaction = updated
      transaction.accept(Optional.of(updated))
      result = true
    }

    val summary = updated.toHistoricalTransactionSummary(res, perUnitFormatter, expiryCalculator)
    if (summary == currentSummary) {
      return result
    }
    currentSummary = summary
    this.summary.accept(Optional.of(summary))
    result = true
    return result
  }

  val clientId: String?
    get() {
      mainThread.confine()
      return currentSummary?.clientId
    }

  fun hasServerId() : Boolean {
    mainThread.confine()
    // Returns false when no summary is selected.
    return currentSummary?.let { it.serverId != "" } ?: false
  }

  val serverId: String?
    get() {
      mainThread.confine()
      return currentSummary?.serverId
    }

  fun hasTenderId() : Boolean {
    mainThread.confine()
    return currentSummary?.let { it.tenderId != "" } ?: false
  }

  val tenderId: String?
    get() {
      mainThread.confine()
      return currentSummary?.tenderId
    }

  fun setTenderId(tenderId: String) {
    mainThread.confine()
    // `check` throws IllegalStateException for a blank tender id before anything is changed.
    check(tenderId.isNotBlank())
    // The summary and the transaction are rewritten independently, and each emits only when its
    // own tender id differs from the new one.
    currentSummary?.also {
      if (tenderId != it.tenderId) {
        val summary = it.copy(tenderId = tenderId)
        currentSummary = summary
        this.summary.accept(Optional.of(summary))
      }
    }
    currentTransaction?.also {
      val billHistory = it.billHistory as BillHistory
      if (billHistory != null && tenderId != billHistory.id.tenderId) {
        val paymentResultWithTenderId =
          BillHistory.Builder(billHistory).setId(billHistory.id.forTenderId(tenderId)).build()
        val transaction = HistoricalTransaction(paymentResultWithTenderId)
        currentTransaction = transaction
        this.transaction.accept(Optional.of(transaction))
      }
    }
  }

  fun clearTenderId() {
    mainThread.confine()

    currentSummary?.also {
      if (it.tenderId != "") {
        val summary = it.copy(tenderId = "")
        currentSummary = summary
        this.summary.accept(Optional.of(summary))
      }
    }

    currentTransaction?.also {
      val billHistory = it.billHistory as BillHistory
      // Clearing happens only when the bill history id still carries a tender id, so a repeated
      // call emits nothing.
      if (billHistory != null && billHistory.id.tenderId != null) {
        val paymentResultWithoutTenderId =
          BillHistory.Builder(billHistory).setId(billHistory.id.withoutTender()).build()
        val transaction = HistoricalTransaction(paymentResultWithoutTenderId)
        currentTransaction = transaction
        this.transaction.accept(Optional.of(transaction))
      }
    }
  }

  val backingSummary: HistoricalTransactionSummary?
    get() {
      mainThread.confine()
      return currentSummary
    }

  val backingTransaction: HistoricalTransaction?
    get() {
      mainThread.confine()
      return currentTransaction
    }

  fun sameIdentityAs(other: HistoricalTransactionSummary?): Boolean {
    mainThread.confine()
    // Delegates to the `sameIdentities` extension, which is called with the summary even when it
    // is null.
    return currentSummary.sameIdentities(other)
  }

  fun sameIdentityAs(other: HistoricalTransaction?): Boolean {
    mainThread.confine()
    if (other == null) {
      return false
    }
    // With no selected summary nothing can match.
    val selected = currentSummary ?: return false

    val summaryIds = selected.transactionIds

    // Ids are rebuilt from the bill history's client and server ids so they can be compared with
    // the summary's ids; a match on at least one of them counts as the same identity.
    val id = (other.billHistory as BillHistory).id.id
    val transactionIds = TransactionIds.newTransactionIds(
        id.client_id,
        id.server_id
    )

    return summaryIds.atLeastOneIdIsEqual(transactionIds)
  }
}
