package com.squareup.rulebasedtaxes.list.edit

import com.squareup.rulebasedtaxes.list.ExemptionRule
import com.squareup.rulebasedtaxes.list.ProductSet
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Rendering for the edit tax screen.
 */
data class EditTaxScreen(
  /**
   * True if this rendering is for creating a new tax. False if editing an existing tax.
   */
  val isNewTax: Boolean,
  /** Whether or not the "save" button is enabled. */
  val isSaveEnabled: Boolean,
  /** Called when the "save" button is tapped. */
  val onSave: () -> Unit,
  val taxEnabled: Boolean,
  val onToggleEnableTax: () -> Unit,
  /** Rendering for the editable tax name field. */
  val nameRendering: WorkflowEditableText,
  /** Rendering for the editable tax percentage field. */
  val percentageRendering: WorkflowEditableText,
  val percentageCursorIndex: Int,
  val percentageHint: String,
  val includeTax: Boolean,
  val onToggleIncludeTax: () -> Unit,
  val itemCategoryIds: Set<String>,
  val onItemsSelector: () -> Unit,
  val serviceCategoryIds: Set<String>,
  val onServicesSelector: () -> Unit,
  val showServicesSelector: Boolean,
  val productSet: ProductSet,
  val customAmounts: Boolean,
  val onToggleCustomAmounts: () -> Unit,
  val legacyTax: Boolean,
  val exemptionRule: ExemptionRule,
  val exemptionValue: String,
  val exemptDiningOptionsCount: Int,
  val onExempt: () -> Unit,
  val showExemptionSection: Boolean,
  /** Whether to show the "delete tax" option. */
  val showDeleteButton: Boolean,
  /** Whether the "delete tax" option is awaiting confirmation. */
  val pendingDelete: Boolean,
  val onCancelPendingDelete: () -> Unit,
  /** Called to delete the currently edited tax. */
  val onDelete: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering
