/*
 * Parcelable redirect action whose single case carries a label and a transaction token.
 */
package com.squareup.balance.activity.data.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DetailRedirectAction : Parcelable {
  @Parcelize
  data class RedirectToTransactions(
    val label: String,
    val transactionToken: String
  ) : DetailRedirectAction()
}
