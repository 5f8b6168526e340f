/*
 * Models the states of editing stock for one item variation as a parcelable sealed hierarchy. Each
 * alert, error or unit-assignment state wraps the EditingVariation it came from, so the editing
 * data stays with it while that state is shown. EditingVariation holds the variation, its
 * inventory data, the selectable units, the duplicate-SKU result and the auto-SKU state. It offers
 * copy-based updates and derives the stock count state.
 */
package com.squareup.inventory.componentinventory

import android.os.Parcelable
import com.squareup.items.unit.SelectableUnit
import com.squareup.receiving.FailureMessage
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.inventory.StockCountState
import com.squareup.ui.inventory.compileStockCountState
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider
import kotlinx.parcelize.Parcelize

/**
 * Every subclass is annotated with Parcelize, so any state can be written to and restored from a
 * Parcel.
 */
sealed class EditStockByVariationState : Parcelable {

  @Parcelize
  data class ShowingDisallowUnitUpdateAlert(
    val editingVariation: EditingVariation
  ) : EditStockByVariationState()

  @Parcelize
  data class AssigningMeasurementUnit(
    val editingVariation: EditingVariation
  ) : EditStockByVariationState()

  @Parcelize
  data class ShowingGtinValidationError(
    val editingVariation: EditingVariation
  ) : EditStockByVariationState()

  /**
   * Keeps the failure message next to the variation that was being edited when SKU generation
   * failed.
   */
  @Parcelize
  data class ShowingSkuGenerationError(
    val editingVariation: EditingVariation,
    val failure: FailureMessage
  ) :
    EditStockByVariationState()

  @Parcelize
  data class ShowingOngoingSkuGenerationWarning(
    val editingVariation: EditingVariation
  ) :
    EditStockByVariationState()

  /** Currently editing state of variation */
  @Parcelize
  data class EditingVariation(
    val stockByVariation: StockByVariation,
    val inventoryInfo: InventoryInfo,
    val selectableMeasurementUnits: List<SelectableUnit>,
    val duplicateSkuValidationResult: DuplicateSkuValidator.DuplicateSkuValidationResult,
    val autoSkuState: AutoSkuState,

    /**
     * Set of generated skus.
     */
    val generatedSkus: Set<String> = emptySet()
  ) : EditStockByVariationState() {

    /** Updates the current stock by variation. */
    fun updateStockByVariation(updatedStockByVariation: StockByVariation):
      EditStockByVariationState {
      // Because it uses copy, every other field is kept as it was, including autoSkuState and
      // generatedSkus.
      return copy(stockByVariation = updatedStockByVariation)
    }

    /**
     * Updates the stock by variation and the auto-generated sku properties.
     */
    fun updateStockByVariationAndAutoSkuProperties(
      updatedStockByVariation: StockByVariation,
      autoSkuState: AutoSkuState,
      updatedGeneratedSkus: Set<String>
    ): EditStockByVariationState {
      // All three fields are replaced in one new state, so the auto-SKU state and the
      // generated-SKU set change together.
      return copy(
        stockByVariation = updatedStockByVariation,
        autoSkuState = autoSkuState,
        generatedSkus = updatedGeneratedSkus
      )
    }

    /**
     * Computes the stock count state.
     */
    fun stockCountState(
      isNewVariation: Boolean,
      precision: Int,
      unitAbbreviation: String,
      res: Res,
      localeProvider: Provider<Locale>,
      settings: AccountStatusSettings
    ): StockCountState {
      // Inside run, stockCountsLoadStatus, stockCount and unitCost are read from inventoryInfo.
      // The sold-out flag comes from stockByVariation, and only whether an expiration time is set
      // is passed on, not the time itself.
      return inventoryInfo.run {
        compileStockCountState(
          stockCountsLoadStatus,
          stockCount,
          unitCost,
          stockByVariation.isSoldOut,
          stockByVariation.soldOutExpirationTime != null,
          isNewVariation,
          precision,
          unitAbbreviation,
          res,
          localeProvider,
          settings
        )
      }
    }
  }
}
