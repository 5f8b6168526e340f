/*
 * Runs the edit-stock-by-variation workflow inside a Mortar scope and links it to the screen
 * container and to other flows. While the scope is active, rendered screens go to the container
 * and workflow results are routed to either the adjust-inventory starter or the output handler.
 * Both subscriptions end when the scope exits.
 */
package com.squareup.inventory.componentinventory

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.common.Money
import com.squareup.ui.inventory.AdjustInventoryStarter
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.RegisterTreeKey
import java.math.BigDecimal
import javax.inject.Inject
import mortar.MortarScope
import org.threeten.bp.Instant

class RealEditStockByVariationWorkflowRunner @Inject constructor(
  private val adjustInventoryStarter: AdjustInventoryStarter,
  viewFactory: EditStockByVariationViewBuilder,
  private val container: PosContainer,
  private val duplicateSkuValidator: DuplicateSkuValidator,
  override val workflow1: EditStockByVariationWorkflow,
  private val outputHandler: EditStockByVariationOutputHandler
) : DynamicPropsWorkflowV2Runner<EditStockByVariationProps, EditStockByVariationOutput>(
  EditStockByVariationWorkflowRunner.NAME, container.nextHistory(), viewFactory
), EditStockByVariationWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Registering ties the validator to this scope's lifecycle, so it is entered and exited along
    // with the runner.
    newScope.register(duplicateSkuValidator)

    // Each new screen map is pushed onto the container stack, and disposeOnExit stops this when
    // the scope ends.
    onUpdateScreens().subscribe { container.pushStack(it) }.disposeOnExit(newScope)

    onResult().subscribe {
      // Adjust-inventory requests are handled here by unpacking every field into the starter, with
      // the scope's tree key as the parent path.
      if (it is EditStockByVariationOutput.AdjustInventoryRequested) {
        startReceiveStockFlow(
            parentPath = RegisterTreeKey.get(newScope),
            variationId = it.variationId,
            variationName = it.variationName,
            variationMerchantCatalogToken = it.variationMerchantCatalogToken,
            currentStockCount = it.currentStockCount,
            currentUnitCost = it.currentUnitCost,
            hasServerStockCount = it.hasServerStockCount,
            isInitiallySoldOut = it.isInitiallySoldOut,
            initialSoldOutExpirationTime = it.initialSoldOutExpirationTime,
            isInitiallyInventoryTracked = it.isInitiallyInventoryTracked,
            precision = it.precision,
            unitAbbreviation = it.unitAbbreviation
        )
      } else {
        // Every other output type is passed on unchanged.
        outputHandler.handleOutput(it)
      }
    }.disposeOnExit(newScope)
  }

  /**
   * Props must be set before ensureWorkflow so the first render sees them. Duplicate SKU checks
   * run only when editing an existing stock-by-variation.
   */
  override fun start(props: EditStockByVariationProps) {
    setProps(props)
    if (props is EditStockByVariationProps.EditExistingStockByVariation) {
      duplicateSkuValidator.validateSkuAndUpdateErrorsBarForVariationGroup(
          props.stockByVariation.sellByVariationNamesByIds,
          props.stockByVariation.sellByVariationSkusByIds,
          props.itemId,
          props.itemName,
          props.allExistingVariationsInItem,
          props.existingSellByVariationIdListsByStockByVariationIds
      )
    }

    // Initial rendering on start
    ensureWorkflow()
  }

  /**
   * Named parameters keep the call site readable. The starter takes the same values positionally
   * in its own order, with hasServerStockCount second.
   */
  private fun startReceiveStockFlow(
    parentPath: RegisterTreeKey,
    variationId: String,
    variationName: String?,
    variationMerchantCatalogToken: String?,
    currentStockCount: BigDecimal?,
    currentUnitCost: Money?,
    hasServerStockCount: Boolean,
    isInitiallySoldOut: Boolean,
    initialSoldOutExpirationTime: Instant?,
    isInitiallyInventoryTracked: Boolean,
    precision: Int,
    unitAbbreviation: String
  ) {
    adjustInventoryStarter.startAdjustInventoryFlow(
        parentPath,
        hasServerStockCount,
        variationId,
        variationName,
        variationMerchantCatalogToken,
        isInitiallySoldOut,
        initialSoldOutExpirationTime,
        isInitiallyInventoryTracked,
        currentStockCount,
        currentUnitCost,
        precision,
        unitAbbreviation
    )
  }
}
