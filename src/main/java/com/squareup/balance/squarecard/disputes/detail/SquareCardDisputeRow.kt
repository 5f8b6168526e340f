/*
 * Models the kinds of row in a dispute detail list as a sealed, parcelable set, so a whole row
 * list can be written to an Android Parcel.
 */
package com.squareup.balance.squarecard.disputes.detail

import android.os.Parcelable
import com.squareup.balance.squarecard.disputes.data.DisputeEvent
import com.squareup.balance.squarecard.disputes.data.SquareCardDispute
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

sealed class SquareCardDisputeRow : Parcelable {
  /**
   * Every variant supplies its own id; nothing here keeps ids unique within a list.
   */
  abstract val id: Int

  @Parcelize
  data class DisputeDetailRow(
    override val id: Int,
    val dispute: SquareCardDispute
  ) : SquareCardDisputeRow()

  @Parcelize
  data class DisputeEventRow(
    override val id: Int,
    val disputeEvent: DisputeEvent
  ) : SquareCardDisputeRow()

  /**
   * Carries the same event as DisputeEventRow plus a selection flag that the row's creator sets.
   */
  @Parcelize
  data class SelectableDisputeEventRow(
    override val id: Int,
    val disputeEvent: DisputeEvent,
    val isSelected: Boolean
  ) : SquareCardDisputeRow()

  @Parcelize
  data class ProgressTitleRow(
    override val id: Int,
    val label: TextModel<String>
  ) : SquareCardDisputeRow()
}
