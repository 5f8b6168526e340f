/*
 * Lists the steps of stored-balance cancellation as parcelable singletons, so the current step can
 * be saved and restored.
 */
package com.squareup.balance.asdefault.cancel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * States of the stored balance cancellation flow.
 */
internal sealed class CancelStoredBalanceState : Parcelable {

  /**
   * None of the states carries data.
   */
  @Parcelize object DisplayingConfirmDialog : CancelStoredBalanceState()
  @Parcelize object CancellingSquareCard : CancelStoredBalanceState()
  @Parcelize object CancellingSuccess : CancelStoredBalanceState()
  @Parcelize object CancellingFailure : CancelStoredBalanceState()
}
