package com.squareup.checkout.v2.data.libraryitems.model

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * The fields every [LibraryItem] kind shares.
 */
@Parcelize
data class LibraryItemCommonData(
  val objectId: BackingId,
  val name: String,
  val price: Money? = null,
  val abbreviation: String? = null,
  val displayColor: String = "",
  val categoryId: String? = null,
  val iconText: String? = null
) : Parcelable
