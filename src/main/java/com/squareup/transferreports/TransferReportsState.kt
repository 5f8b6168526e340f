package com.squareup.transferreports

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TransferReportsState : Parcelable {
  /**
   * State while the first batch of transfer reports is being loaded.
   */
  @Parcelize
  object LoadingTransferReports : TransferReportsState()

  /**
   * State in which the loaded transfer reports are shown.
   */
  @Parcelize
  data class ShowingTransferReports(
    val reportsSnapshot: TransferReportsLoader.Snapshot,
    val showCurrentBalanceAndActiveSales: Boolean
  ) : TransferReportsState()

  /**
   * State while more transfer reports are loaded on top of [reportsSnapshot].
   */
  @Parcelize
  data class LoadingMoreTransferReports(
    val reportsSnapshot: TransferReportsLoader.Snapshot
  ) : TransferReportsState()

  /**
   * State in which the detail workflow is running for [detailProps].
   */
  @Parcelize
  data class DelegatingToDetailWorkflow(
    val detailProps: TransferReportsProps.TransferReportsDetailProps,
    val showCurrentBalanceAndActiveSales: Boolean = false
  ) : TransferReportsState()
}
