package com.squareup.checkoutflow.selecttender.tenderoption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The tender options shown first ([primaryOptions]) and those shown under "more". */
@Parcelize
data class TenderOptionLists(
  val primaryOptions: List<TenderOption>,
  val secondaryOptions: List<TenderOption>
) : Parcelable
