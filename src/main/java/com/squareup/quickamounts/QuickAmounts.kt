/*
 * Holds the quick amounts for each status and picks the list for the current status. Replacing one
 * status's list keeps the lists for the other statuses in the map.
 */
package com.squareup.quickamounts

import android.os.Parcelable
import com.squareup.money.v2.isZero
import com.squareup.protos.connect.v2.common.Money
import com.squareup.quickamounts.QuickAmountsStatus.AUTO_AMOUNTS
import com.squareup.quickamounts.QuickAmountsStatus.DISABLED
import com.squareup.quickamounts.QuickAmountsStatus.SET_AMOUNTS
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickAmounts(
  val status: QuickAmountsStatus,
  val allAmounts: Map<QuickAmountsStatus, List<Money>>,
  val isEligibleForAutoAmounts: Boolean
) : Parcelable {
  /**
   * A status with no key gives an empty list; for example, EMPTY has status DISABLED and an empty
   * map, so this returns [].
   */
  val amounts: List<Money> get() = allAmounts[status] ?: emptyList()
  /**
   * Zero amounts are dropped; for example, [0, 5, 10] becomes [5, 10].
   */
  val filteredAmounts: List<Money> get() = amounts.filter { !it.isZero }

  val autoAmounts: List<Money> get() = allAmounts[AUTO_AMOUNTS] ?: emptyList()
  val setAmounts: List<Money> get() = allAmounts[SET_AMOUNTS] ?: emptyList()

  fun replaceAmounts(
    status: QuickAmountsStatus = this.status,
    amounts: List<Money>
  ): QuickAmounts {
    // Adding the pair to the map replaces only that status's list and keeps the others. The status
    // field itself is not changed.
    return copy(allAmounts = allAmounts + (status to amounts))
  }

  companion object {
    val EMPTY: QuickAmounts = QuickAmounts(
        status = DISABLED,
        allAmounts = emptyMap(),
        isEligibleForAutoAmounts = false
    )
  }
}
