/*
 * Parcelable entry state pairing keypad props for an amount or percent with the current entry
 * phase; the library service charge stays null unless set.
 */
package com.squareup.checkout.v2.cart.servicecharge

import android.os.Parcelable
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryProps
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariableServiceChargeEntryState(
  val keypadEntryProps: AmountOrPercentEntryProps,
  val phase: EntryPhase,
  val libraryServiceCharge: LibraryItem.ServiceCharge? = null,
) : Parcelable
