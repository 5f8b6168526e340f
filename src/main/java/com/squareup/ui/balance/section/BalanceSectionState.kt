/*
 * Holds what the balance section screen shows: which section rows are visible, their value texts
 * and labels, the selected Section, and a disputes label that may be null.
 */
package com.squareup.ui.balance.section

import com.squareup.ui.model.resources.TextModel

data class BalanceSectionState(
  val showManageSquareCardSection: Boolean,
  val showCapitalFlexLoanSection: Boolean,
  val showSavingsSection: Boolean,
  val canShowSquareCardDisputes: Boolean,
  val manageSquareCardValue: String,
  val capitalFlexLoanValue: String,
  val savingsValue: String,
  val manageSquareCardLabel: TextModel<CharSequence>,
  val selectedSection: Section,
  val savingsCustomer: Boolean,
  val squareCardDisputesLabel: TextModel<CharSequence>?
)
