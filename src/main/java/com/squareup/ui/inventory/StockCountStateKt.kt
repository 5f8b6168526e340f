/*
 * Turns the inventory load status and a variation's stock facts into the StockCountState the row
 * should show, choosing labels from resources. New variations never show Loading or Error. They
 * fall back to a no-record state because they have no stored count to fetch. On success, the
 * sold-out check comes first, then a missing count, then the formatted count. Account settings
 * decide whether sold-out marking and expiration times are offered at all.
 */
@file:JvmName("StockCountStateKt")

package com.squareup.ui.inventory

import com.squareup.catalog.R
import com.squareup.editinventory.R as EditInventoryR
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus.DISALLOWED
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus.ERROR
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus.LOADING
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus.NOT_REQUESTED
import com.squareup.inventory.EditInventoryStateController.InventoryStockCountsLoadStatus.SUCCESS
import com.squareup.protos.common.Money
import com.squareup.quantity.BigDecimalFormatter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.inventory.StockCountState.Disallow
import com.squareup.ui.inventory.StockCountState.Loaded
import com.squareup.ui.inventory.StockCountState.Loaded.HasStock
import com.squareup.ui.inventory.StockCountState.Loading
import com.squareup.util.Res
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Provider

/**
 * @param isNewVariation To distinguish between a variation that's been previously saved or
 * a new variation that was created in the app.
 */
@Suppress("LongParameterList")
internal fun compileStockCountState(
  inventoryStockCountsLoadStatus: InventoryStockCountsLoadStatus,
  currentStockCount: BigDecimal?,
  currentUnitCost: Money?,
  isSoldOut: Boolean,
  hasExpirationTime: Boolean,
  isNewVariation: Boolean,
  precision: Int,
  unitAbbreviation: String?,
  res: Res,
  localeProvider: Provider<Locale>,
  settings: AccountStatusSettings
): StockCountState {
  val canMarkVariationAsSoldOut = settings.canMarkVariationAsSoldOut()
  // The when covers every load status without an else, so adding a status forces a new branch
  // here.
  return when (inventoryStockCountsLoadStatus) {
    // For a variation already saved, its count is still pending; a new one has nothing to fetch,
    // so it shows the no-record label at once.
    NOT_REQUESTED, LOADING ->
      if (isNewVariation) {
        getNoRecordState(res, canMarkVariationAsSoldOut)
      } else {
        Loading
      }
    SUCCESS -> {
      when {
        // Sold out wins only when the account allows it, no count exists and the variation is
        // flagged; for example, count 5 with isSoldOut true still gives HasStock.
        shouldShowSoldOutState(
            currentStockCount,
            canMarkVariationAsSoldOut, isSoldOut
        ) -> {
          Loaded.SoldOut(
              res.getString(R.string.sold_out),
              if (!settings.canAddScheduledAvailability()) false else hasExpirationTime
          )
        }
        // A successful load with no count means no inventory record exists.
        currentStockCount == null -> getNoRecordState(res, canMarkVariationAsSoldOut)
        else -> {
          val formatter = BigDecimalFormatter(
              localeProvider,
              BigDecimalFormatter.Format.ROUNDING_SCALE
          )
          // The count is formatted with as many padded fraction digits as the unit's precision
          // allows.
          formatter.maxPaddedFractionDigits = precision
          var countDescription = formatter.format(currentStockCount)

          if (!unitAbbreviation.isNullOrBlank()) {
            // A non-breaking space keeps the number and unit together when the label wraps; a null
            // or blank abbreviation leaves the bare number.
            countDescription += "\u00a0$unitAbbreviation"
          }
          HasStock(currentStockCount, currentUnitCost, countDescription)
        }
      }
    }
    // A failed load on a saved variation offers a reload label; a new variation degrades to
    // no-record instead of an error.
    ERROR ->
      if (isNewVariation) {
        getNoRecordState(res, canMarkVariationAsSoldOut)
      } else {
        Loaded.Error(
            res.getString(EditInventoryR.string.stock_count_row_reload_stock_count)
        )
      }
    // The disallowed label depends only on whether the variation is new, not on any stock data.
    DISALLOWED ->
      Disallow(
          if (isNewVariation) {
            res.getString(EditInventoryR.string.stock_count_row_receive_stock)
          } else {
            res.getString(EditInventoryR.string.stock_count_row_view_stock)
          }
      )
  }
}

/**
 * Uses compareTo rather than equals so that scale is ignored: 0.00 counts as zero, and -1
 * qualifies.
 */
internal fun doesVariationHaveZeroOrLessInventory(currentStockCount: BigDecimal?) =
  currentStockCount != null && currentStockCount.compareTo(BigDecimal.ZERO) <= 0

private fun getNoRecordState(
  res: Res,
  canMarkVariationAsSoldOut: Boolean
): Loaded.NoRecord {
  return Loaded.NoRecord(
      if (canMarkVariationAsSoldOut) {
        res.getString(EditInventoryR.string.stock_count_row_manage_stock)
      } else {
        res.getString(EditInventoryR.string.stock_count_row_receive_stock)
      }
  )
}

private fun shouldShowSoldOutState(
  currentStockCount: BigDecimal?,
  canMarkVariationAsSoldOut: Boolean,
  isSoldOut: Boolean
) = when {
  // Without the sold-out permission, the isSoldOut flag is ignored entirely.
  !canMarkVariationAsSoldOut -> false
  currentStockCount == null && isSoldOut -> true
  else -> false
}
