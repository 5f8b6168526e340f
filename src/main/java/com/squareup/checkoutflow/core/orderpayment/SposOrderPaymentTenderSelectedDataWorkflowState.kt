package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

/**
 * Workflow state shared between tender-selected data workflows.
 *
 * @param tipBehavior SposTipBehavior for the transaction.
 * @param signatureBehavior SposSignatureBehavior indicating signature requirements for transaction.
 * @param buyerLocale Locale of the buyer.
 * @param autoCompleted whether the payment was auto-completed.
 */
data class SposOrderPaymentTenderSelectedDataWorkflowState(
  val tipBehavior: SposTipBehavior,
  val signatureBehavior: SposSignatureBehavior,
  val buyerLocale: Locale,
  val autoCompleted: Boolean
)
