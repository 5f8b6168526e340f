package com.squareup.checkout.v2.data.libraryitems.model.discounts

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * A catalog discount as checkout reads it. A percentage discount carries [percentage], an amount
 * discount [amount]; [maximumAmount] caps a percentage discount when set.
 */
@Parcelize
data class LibraryDiscountDetail(
  val id: BackingId,
  val discountType: LibraryDiscountType,
  val applicationMethod: LibraryApplicationMethod,
  val passcodeRequired: Boolean,
  val name: String?,
  val color: String?,
  val percentage: String?,
  val isPercentageDiscount: Boolean,
  val isVariable: Boolean,
  val amount: Money?,
  val maximumAmount: Money?,
  val modifyTaxBasis: LibraryModifyTaxBasis,
  val compOrdinal: Int
) : Parcelable

enum class LibraryApplicationMethod {
  MANUALLY_APPLIED,
  COMP
}

enum class LibraryModifyTaxBasis {
  MODIFY_TAX_BASIS,
  DO_NOT_MODIFY_TAX_BASIS
}
