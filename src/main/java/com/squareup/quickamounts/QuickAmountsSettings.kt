package com.squareup.quickamounts

import io.reactivex.Observable

/**
 * Settings APIs for quick amounts availability on this device.
 */
interface QuickAmountsSettings {
  /**
   * Current amounts for each status.
   */
  fun amounts(): Observable<QuickAmounts>

  /**
   * Error updating amounts.
   */
  fun updateErrors(): Observable<QuickAmountsError>

  /**
   * Retries updating quick amounts.
   */
  fun retry(error: QuickAmountsError)

  /**
   * Sets feature status.
   *
   * Note: Implementations may update the result of [amounts] asynchronously,
   * and should report errors via [updateErrors].
   */
  fun setFeatureStatus(status: QuickAmountsStatus)

  /**
   * Updates [QuickAmounts] corresponding to status [QuickAmountsStatus.SET_AMOUNTS].
   */
  fun updateSetAmounts(setAmounts: QuickAmounts)

  /**
   * Reports pending set amounts, to be flushed later by [flushPendingSetAmounts].
   */
  fun reportPendingSetAmounts(pendingSetAmounts: QuickAmounts?)

  /**
   * Flushes all pending set amounts reported via [reportPendingSetAmounts].
   */
  fun flushPendingSetAmounts()

  /**
   * QuickAmounts does not cap its lists at this size; the limit applies only to how many amounts
   * are shown.
   */
  companion object {

    /**
     * Maximum number of visible quick amounts.
     */
    const val MAX_VISIBLE_AMOUNTS = 3
  }
}
