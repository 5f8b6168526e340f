/*
 * Parcelable states for a detail flow. Three data states each carry a loader snapshot and the
 * checked button type, and one singleton state carries no data. Parcelize lets any state be saved
 * and restored as a whole.
 */
package com.squareup.transferreports

import android.os.Parcelable
import com.squareup.transferreports.TransferReportsLoader.Snapshot
import kotlinx.parcelize.Parcelize

/**
 * States of the transfer reports detail flow.
 */
sealed class TransferReportsDetailState : Parcelable {
  /**
   * All three data states share the same two fields, so a move between them can pass both values
   * along unchanged.
   */
  @Parcelize
  data class LoadingBillEntries(
    val reportsSnapshot: Snapshot,
    val checkedButtonType: ButtonType
  ) : TransferReportsDetailState()

  @Parcelize
  data class ShowingTransferReportsDetail(
    val reportsSnapshot: Snapshot,
    val checkedButtonType: ButtonType
  ) : TransferReportsDetailState()

  @Parcelize
  data class ShowingFeeDetailDialog(
    val reportsSnapshot: Snapshot,
    val checkedButtonType: ButtonType
  ) : TransferReportsDetailState()

  /**
   * As an object with no fields, this state restores from a parcel as the same single instance.
   */
  @Parcelize
  object LoadingTransferReportsDetail : TransferReportsDetailState()
}
