/*
 * From a list of units, derives one representative unit per merchant and a map from each merchant
 * token to that merchant's units.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.Unit

data class UnitsAndMerchants(
  val units: List<Unit> = emptyList()
) {

  /**
   * Keeps the first unit seen for each merchant token, in input order; the scan over kept units
   * makes this quadratic in list size.
   */
  val merchants: List<Unit> = units
      .fold(ArrayList<Unit>(), { merchants, unit ->
        if (merchants.all { it.merchant_token != unit.merchant_token }) {
          merchants.add(unit)
        }
        merchants
      })

  val merchantTokenToUnitList: Map<String, List<Unit>> = units
      .groupBy { it.merchant_token }

  companion object {
    @JvmField
    val EMPTY = UnitsAndMerchants()
  }
}
