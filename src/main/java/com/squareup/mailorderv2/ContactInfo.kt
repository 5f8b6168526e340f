package com.squareup.mailorderv2

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize

/**
 * Contact info data class
 */
@Parcelize
data class ContactInfo(
  val name: String = "",
  val phone: String = "",
  val address: Address = Address.EMPTY
) : Parcelable
