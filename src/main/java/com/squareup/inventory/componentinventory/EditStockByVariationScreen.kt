/*
 * An immutable rendering of everything a variation-editing view needs: editable text fields, stock
 * and measurement-unit state, validation results and display flags. It also carries lambdas that
 * the view invokes for user actions. It declares no methods of its own, so each action reaches its
 * handler only through its callback field.
 */
package com.squareup.inventory.componentinventory

import com.squareup.gtin.GtinValidationResult
import com.squareup.items.unit.SelectableUnit
import com.squareup.quantity.UnitDisplayData
import com.squareup.ui.inventory.StockCountState
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * gtinEnabled is the only parameter with a default, so callers may omit it and get false.
 * selectableMeasurementUnits is nullable, which is a separate case from an empty list.
 */
data class EditStockByVariationScreen(
  val name: WorkflowEditableText,
  val readOnlyName: String,
  val price: WorkflowEditableText,
  val gtin: WorkflowEditableText,
  val sku: WorkflowEditableText,
  val autoSkuState: AutoSkuState,
  val stockCountState: StockCountState,
  val measurementUnitDisplayData: UnitDisplayData,
  val selectableMeasurementUnits: List<SelectableUnit>?,
  val sellByVariations: List<SellByVariation>,
  val isNewVariation: Boolean,
  val isActionButtonEnabled: Boolean,
  val shouldShowRemoveVariationButton: Boolean,
  val gtinEnabled: Boolean = false,
  val gtinValidationResult: GtinValidationResult,
  val duplicateSkuValidationResult: DuplicateSkuValidator.DuplicateSkuValidationResult,
  val shouldStopDefaultingVariationName: Boolean,
  val shouldUseReadOnlyNameField: Boolean,
  val onStockCountClicked: () -> Unit,
  val onMeasurementUnitClicked: () -> Unit,
  val onConfirmRemoveVariationClicked: () -> Unit,
  val onGenerateSkuClicked: () -> Unit,
  val onCancel: () -> Unit,
  val onDone: () -> Unit
) : LayerRendering
