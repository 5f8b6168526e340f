/*
 * Carries a balance screen's section data as a workflow layer: display values, labels, flags that
 * pick which sections show, the selected section, and one click callback per section.
 */
package com.squareup.ui.balance.section

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Data-class equality covers the lambda fields too, and lambdas usually compare by identity, so a
 * rendering built with fresh callbacks is unequal to the previous one.
 */
data class BalanceSectionScreen(
  val manageSquareCardValue: String,
  val capitalFlexLoanValue: String,
  val savingsValue: String,
  val manageSquareCardLabel: TextModel<CharSequence>,
  val squareCardDisputesLabel: TextModel<CharSequence>?,
  val unifiedActivitySectionLabel: TextModel<CharSequence>,
  val showManageSquareCardSection: Boolean,
  val showCapitalFlexLoanSection: Boolean,
  val showSavingsSection: Boolean,
  val showSquareCardDisputesSection: Boolean,
  val selectedSection: Section,
  val onUnifiedActivityClicked: () -> Unit,
  val onManageSquareCardClicked: () -> Unit,
  val onCapitalFlexLoanClicked: () -> Unit,
  val onSavingsClicked: () -> Unit,
  val onDisputesClicked: () -> Unit
) : LayerRendering
