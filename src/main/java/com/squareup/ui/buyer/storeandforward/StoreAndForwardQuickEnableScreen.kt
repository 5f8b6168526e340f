/*
 * Immutable rendering that holds the quick-enable screen's warning flag, its message text and its
 * two user-action callbacks.
 */
package com.squareup.ui.buyer.storeandforward

import com.squareup.workflow.pos.legacy.LayerRendering

data class StoreAndForwardQuickEnableScreen(
  val showCaDebitWarning: Boolean,
  val offlineModeText: Int,
  val onCancelPayment: () -> Unit,
  val onEnableOfflinePayments: () -> Unit
) : LayerRendering
