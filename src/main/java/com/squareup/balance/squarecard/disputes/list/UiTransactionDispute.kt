package com.squareup.balance.squarecard.disputes.list

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.squarecard.disputes.data.SquareCardDispute
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * Rows shown in the transaction disputes list.
 */
sealed class UiTransactionDispute : Parcelable {
  /**
   * A row to show the status of an individual transaction dispute in the list.
   */
  @Parcelize
  data class DisputeRow(
    val dispute: SquareCardDispute
  ) : UiTransactionDispute()

  /**
   * A row to show static text to the user.
   */
  @Parcelize
  internal data class MessageRow(
    val title: TextModel<String>
  ) : UiTransactionDispute()

  /**
   * A row to show that the Disputes list is batching/throttling its server requests.
   */
  @Parcelize
  internal object BatchingRow : UiTransactionDispute()

  /**
   * A button row to allow the user to retry loading the initial list of Disputes.
   */
  @Parcelize
  internal object RetryLoadingButtonRow : UiTransactionDispute()

  /**
   * A button row to allow the user to retry batching to load more Transaction Disputes.
   */
  @Parcelize
  internal object RetryBatchButtonRow : UiTransactionDispute()
}
