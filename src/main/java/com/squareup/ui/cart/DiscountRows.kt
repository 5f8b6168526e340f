/*
 * Builds the cart's tax rows. It gathers the taxes applied to non-voided custom surcharges and
 * non-voided items, and counts how many entries carry each tax. Each row is labelled with a
 * parenthesized quantity phrase for one, all or some entries. A separate helper reports whether
 * any non-voided item departs from exactly rule-based taxes.
 */
@file:JvmName("DiscountRows")

package com.squareup.ui.cart

import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.orderentry.R
import com.squareup.payment.Transaction
import com.squareup.util.Res
import java.text.NumberFormat

/**
 * Returns [flag], or true if any non-voided item is not using exactly rule-based taxes.
 */
internal fun Transaction.notExactlyRuleBasedTaxes(flag: Boolean): Boolean {
  // The `or` does not short-circuit, so every item is still visited once the result is true.
  var result = flag
  for (item in getNotVoidedItems()) {
    result = result or !item.usingExactlyRuleBasedTaxes()
  }
  return result
}

internal fun Transaction.getCartFeeRows(res: Res): MutableList<CartFeesModel.CartFeeRow> {
  // Grouping relies on Tax equality, so count is the number of surcharges and items that list that
  // tax.
  return getTaxes().groupingBy { it }
      .eachCount()
      .map { (tax, count) ->
        CartFeesModel.CartFeeRow(tax).apply {
          this.count = count
          name = tax.name
          // This must follow the count assignment because applicableQuantity reads row.count.
          applicableQuantity = applicableQuantity(this, totalRows(), res)
        }
      }
      .sortedWith(CartFeesModel.CartFeeRow.getComparator())
      .toMutableList()
}

private fun Transaction.getCustomSurcharges(): List<Surcharge.CustomSurcharge> {
  return getSurchargeAdapter().nonVoidedCustomSurcharges
}

/**
 * Returns list of all taxes in the transaction (applied to surcharges and sales).
 */
private fun Transaction.getTaxes(): List<Tax> {
  // Only values that are Tax instances survive the filter.
  return (getCustomSurcharges().map { it.appliedTaxes().values } +
      getNotVoidedItems().map { it.appliedTaxes.values })
      .flatten()
      .filterIsInstance<Tax>()
}

private fun Transaction.totalRows(): Int {
  return getCustomSurcharges().size + getCartRowCount()
}

private fun applicableQuantity(
  row: CartFeesModel.CartFeeRow,
  totalRows: Int,
  res: Res
): String {
  // The single-entry case is tested first, so with one row in total a count of 1 yields "one", not
  // "all". With 5 rows, a count of 5 gives "all" and a count of 3 gives the "some" phrase with 3.
  val quantity = (if (row.count == 1) {
    res.getString(R.string.cart_items_one)
  } else if (totalRows == row.count) {
    res.getString(R.string.cart_items_all)
  } else {
    res.phrase(R.string.cart_items_some)
        .put("number", NumberFormat.getIntegerInstance().format(row.count.toLong()))
        .format()
  }).toString()
  return res.phrase(com.squareup.billhistoryui.R.string.parenthesis)
      .put("content", quantity)
      .format()
      .toString()
}
