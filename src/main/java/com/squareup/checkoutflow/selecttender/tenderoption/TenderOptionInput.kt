package com.squareup.checkoutflow.selecttender.tenderoption

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * What a tender option's workflow starts with: the amount it is to collect, and whether the bill
 * is being split across tenders.
 */
@Parcelize
data class TenderOptionInput(
  val amount: Money,
  val isSplitTender: Boolean = false
) : Parcelable
