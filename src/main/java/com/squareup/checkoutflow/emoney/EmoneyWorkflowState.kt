package com.squareup.checkoutflow.emoney

import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize

sealed class EmoneyWorkflowState : Parcelable {
  @Parcelize object BrandSelection : EmoneyWorkflowState()

  @Parcelize object CheckBalance : EmoneyWorkflowState()

  fun toSnapshot(): Snapshot = (this as Parcelable).toSnapshot()

  companion object {
    /** The state a snapshot written by [toSnapshot] holds; brand selection if it holds none. */
    fun start(snapshot: Snapshot): EmoneyWorkflowState =
      snapshot.toParcelable<EmoneyWorkflowState>() ?: BrandSelection
  }
}
