/*
 * Parcelable props naming the backing item being entered; the operation mode defaults to saving to
 * the transaction.
 */
package com.squareup.checkout.v2.cart.servicecharge

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariableServiceChargeEntryProps(
  val backingId: BackingId,
  val operationMode: OperationMode = OperationMode.SAVE_TO_TRANSACTION,
) : Parcelable
