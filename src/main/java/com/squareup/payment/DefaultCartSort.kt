package com.squareup.payment

import com.squareup.checkout.CartItem
import java.util.Date

/**
 * Sorts cart items by creation date, then by name, then with voided items first.
 */
class DefaultCartSort {
  companion object {

    /** Sorts CartItems by creation date, name and voided state. */
    @JvmField
    val Comparator = Comparator<CartItem> { lhs, rhs ->
      sortCompare(
          lhs.createdAt, lhs.itemName, lhs.isVoided,
          rhs.createdAt, rhs.itemName, rhs.isVoided
      )
    }

    private fun sortCompare(
      lhsStartDate: Date?,
      lhsName: String?,
      lhsIsVoided: Boolean,
      rhsStartDate: Date?,
      rhsName: String?,
      rhsIsVoided: Boolean
    ): Int {
      // A non-null date or name sorts after a null one; two null values leave that
      // step tied at zero.
      var result = 0
      if (lhsStartDate != null) {
        result = if (rhsStartDate != null) lhsStartDate.compareTo(rhsStartDate) else 1
      } else if (rhsStartDate != null) {
        result = -1
      }
      if (result == 0 && lhsName != null) {
        result = if (rhsName != null) lhsName.compareTo(rhsName) else 1
      } else if (result == 0 && rhsName != null) {
        result = -1
      }
      // Voided state only breaks ties, and voided items come first.
      if (result == 0 && lhsIsVoided != rhsIsVoided) {
        return if (lhsIsVoided) -1 else 1
      }
      return result
    }
  }
}
